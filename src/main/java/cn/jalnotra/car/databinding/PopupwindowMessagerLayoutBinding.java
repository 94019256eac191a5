/*
 * Maps the views of the popupwindow_messager_layout resource to typed final fields, so callers can
 * reach them without their own findViewById calls. The inflate methods inflate the layout and then
 * hand its root to bind. bind can also be called directly on a view that already holds the layout.
 * bind looks up seven child views by id and builds the object only when all of them are found.
 * getRoot returns the same root view that bind received.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

import com.baidu.navisdk.ui.widget.RoundImageView;

public final class PopupwindowMessagerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final ImageView chinaPhone;

  @NonNull
  public final ConstraintLayout customerLayout;

  @NonNull
  public final ImageView kefu;

  @NonNull
  public final ImageView laosPhone;

  @NonNull
  public final RoundImageView userIcon2;

  @NonNull
  public final FrameLayout userIconLayout2;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned non-null.
   */
  private PopupwindowMessagerLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView chat,
      @NonNull ImageView chinaPhone, @NonNull ConstraintLayout customerLayout,
      @NonNull ImageView kefu, @NonNull ImageView laosPhone, @NonNull RoundImageView userIcon2,
      @NonNull FrameLayout userIconLayout2) {
    this.rootView = rootView;
    this.chat = chat;
    this.chinaPhone = chinaPhone;
    this.customerLayout = customerLayout;
    this.kefu = kefu;
    this.laosPhone = laosPhone;
    this.userIcon2 = userIcon2;
    this.userIconLayout2 = userIconLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowMessagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowMessagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. When it
    // attaches, LayoutInflater returns the parent, so this keeps the layout's own root as the
    // value passed to bind.
    View root = inflater.inflate(R.layout.popupwindow_messager_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowMessagerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chat;
      // A view that has this id but another type makes the cast throw ClassCastException before
      // the null check is reached.
      ImageView chat = (ImageView) rootView.findViewById(id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.china_phone;
      ImageView chinaPhone = (ImageView) rootView.findViewById(id);
      if (chinaPhone == null) {
        break missingId;
      }

      id = R.id.customer_layout;
      ConstraintLayout customerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.kefu;
      ImageView kefu = (ImageView) rootView.findViewById(id);
      if (kefu == null) {
        break missingId;
      }

      id = R.id.laos_phone;
      ImageView laosPhone = (ImageView) rootView.findViewById(id);
      if (laosPhone == null) {
        break missingId;
      }

      id = R.id.user_icon2;
      RoundImageView userIcon2 = (RoundImageView) rootView.findViewById(id);
      if (userIcon2 == null) {
        break missingId;
      }

      id = R.id.user_icon_layout2;
      FrameLayout userIconLayout2 = (FrameLayout) rootView.findViewById(id);
      if (userIconLayout2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws if the given root is not a
      // LinearLayout.
      return new PopupwindowMessagerLayoutBinding((LinearLayout) rootView, chat, chinaPhone,
          customerLayout, kefu, laosPhone, userIcon2, userIconLayout2);
    }
    // id still holds the lookup that failed. For example, if chat is absent, getResourceName
    // returns the name in the package:id/chat form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
