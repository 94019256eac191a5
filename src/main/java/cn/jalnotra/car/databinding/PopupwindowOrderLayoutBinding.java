/*
 * Maps the views of the popupwindow_order_layout resource to typed final fields, with a
 * ConstraintLayout as the root. Both inflate methods inflate the layout without attaching it,
 * attach it by hand if asked, and pass the layout's own root to bind. bind looks up nine child
 * views by id in a fixed order and stops at the first one that is missing. It either returns a
 * fully filled binding or throws a NullPointerException naming that id. After that, callers read
 * the public fields and use getRoot to place the whole layout.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

public final class PopupwindowOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout distanceLayout;

  @NonNull
  public final TextView peopleNum;

  @NonNull
  public final LinearLayout peopleNumLayout;

  @NonNull
  public final TextView topBg;

  /**
   * Private, so instances come only from bind, which passes nine views that it checked for null.
   * Arguments are positional and six share the TextView type, so swapping two in the call would
   * compile but bind the wrong views.
   */
  private PopupwindowOrderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAccept, @NonNull TextView btnCancel,
      @NonNull LinearLayout customerLayout, @NonNull TextView customerName,
      @NonNull TextView distance, @NonNull LinearLayout distanceLayout,
      @NonNull TextView peopleNum, @NonNull LinearLayout peopleNumLayout,
      @NonNull TextView topBg) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.customerLayout = customerLayout;
    this.customerName = customerName;
    this.distance = distance;
    this.distanceLayout = distanceLayout;
    this.peopleNum = peopleNum;
    this.peopleNumLayout = peopleNumLayout;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and not the parent,
    // even when attaching is requested.
    View root = inflater.inflate(R.layout.popupwindow_order_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowOrderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_accept;
      // findViewById checks rootView itself and then its descendants. A view with this id but a
      // different type throws ClassCastException here instead of breaking out.
      TextView btnAccept = (TextView) rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.customer_layout;
      // The same id name is cast to ConstraintLayout in the messager binding. Each binding casts
      // to the type used in its own layout, and lookups only search this root.
      LinearLayout customerLayout = (LinearLayout) rootView.findViewById(id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = (TextView) rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = (TextView) rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_layout;
      LinearLayout distanceLayout = (LinearLayout) rootView.findViewById(id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.people_num;
      TextView peopleNum = (TextView) rootView.findViewById(id);
      if (peopleNum == null) {
        break missingId;
      }

      id = R.id.people_num_layout;
      LinearLayout peopleNumLayout = (LinearLayout) rootView.findViewById(id);
      if (peopleNumLayout == null) {
        break missingId;
      }

      id = R.id.top_bg;
      TextView topBg = (TextView) rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast fails if the root is not a
      // ConstraintLayout.
      return new PopupwindowOrderLayoutBinding((ConstraintLayout) rootView, btnAccept, btnCancel,
          customerLayout, customerName, distance, distanceLayout, peopleNum, peopleNumLayout,
          topBg);
    }
    // id names the first missing view in lookup order. If both distance and top_bg are absent,
    // only distance is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
