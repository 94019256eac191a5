/*
 * Wraps the fee_qrcode_img resource, a FrameLayout root holding one ImageView, so callers reach
 * the image through the qrcodeImg field. inflate creates the tree and defers to bind. bind either
 * finds the image by id or throws with that id's resource name.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

public final class FeeQrcodeImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView qrcodeImg;

  private FeeQrcodeImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView qrcodeImg) {
    this.rootView = rootView;
    this.qrcodeImg = qrcodeImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeQrcodeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeeQrcodeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the FrameLayout itself; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fee_qrcode_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeeQrcodeImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qrcode_img;
      ImageView qrcodeImg = rootView.findViewById(id);
      if (qrcodeImg == null) {
        break missingId;
      }

      // The cast assumes the bound view is the FrameLayout root of this layout.
      return new FeeQrcodeImgBinding((FrameLayout) rootView, qrcodeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
