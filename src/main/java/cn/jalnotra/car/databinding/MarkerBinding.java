/*
 * Binds the marker layout: a LinearLayout root holding the img_hotel_image image and the
 * tv_hotel_price text. inflate builds the view and calls bind. bind finds both children by ID and
 * returns an immutable binding, or throws a NullPointerException naming the first child it cannot
 * find.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

public final class MarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHotelImage;

  @NonNull
  public final TextView tvHotelPrice;

  private MarkerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHotelImage,
      @NonNull TextView tvHotelPrice) {
    this.rootView = rootView;
    this.imgHotelImage = imgHotelImage;
    this.tvHotelPrice = tvHotelPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView does that when asked. A null parent combined with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break reports the ID that failed. img_hotel_image is
    // checked before tv_hotel_price.
    missingId: {
      id = R.id.img_hotel_image;
      ImageView imgHotelImage = rootView.findViewById(R.id.img_hotel_image);
      if (imgHotelImage == null) {
        break missingId;
      }

      id = R.id.tv_hotel_price;
      TextView tvHotelPrice = rootView.findViewById(R.id.tv_hotel_price);
      if (tvHotelPrice == null) {
        break missingId;
      }

      // Requires the marker layout's root to be a LinearLayout; otherwise the cast throws.
      return new MarkerBinding((LinearLayout) rootView, imgHotelImage, tvHotelPrice);
    }
    // Reports the missing view by its resource name rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
