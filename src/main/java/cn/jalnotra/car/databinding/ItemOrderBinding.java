/*
 * Holds typed references to the views of one order row from item_order: a FrameLayout root
 * containing the item ConstraintLayout, a line view and text views for adress, distance, price,
 * status, time and type. inflate inflates without attaching, optionally adds the view to the
 * parent, and hands it to bind. bind resolves the eight views in a fixed order and returns a
 * binding only when every one is found, otherwise it throws naming the first missing id.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adress;

  /**
   * Inner layout that holds the row's content, separate from the FrameLayout root.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final View line;

  @NonNull
  public final TextView orderDistance;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderType;

  private ItemOrderBinding(@NonNull FrameLayout rootView, @NonNull TextView adress,
      @NonNull ConstraintLayout item, @NonNull View line, @NonNull TextView orderDistance,
      @NonNull TextView orderPrice, @NonNull TextView orderStatus, @NonNull TextView orderTime,
      @NonNull TextView orderType) {
    this.rootView = rootView;
    this.adress = adress;
    this.item = item;
    this.line = line;
    this.orderDistance = orderDistance;
    this.orderPrice = orderPrice;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
    this.orderType = orderType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row's own root; attaching through the inflater would
    // return parent instead.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      // Adding to parent happens before bind, so the view is already attached when its children
      // are looked up, and parent must be non-null in this case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break id names the view that was
    // missing; later views are not searched.
    missingId: {
      id = R.id.adress;
      // The cast throws ClassCastException if a view with this id exists but is not a TextView.
      TextView adress = (TextView) rootView.findViewById(id);
      if (adress == null) {
        break missingId;
      }

      id = R.id.item;
      ConstraintLayout item = (ConstraintLayout) rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.order_distance;
      TextView orderDistance = (TextView) rootView.findViewById(id);
      if (orderDistance == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = (TextView) rootView.findViewById(id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = (TextView) rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = (TextView) rootView.findViewById(id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = (TextView) rootView.findViewById(id);
      if (orderType == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a FrameLayout or the cast
      // throws.
      return new ItemOrderBinding((FrameLayout) rootView, adress, item, line, orderDistance,
          orderPrice, orderStatus, orderTime, orderType);
    }
    // If, say, order_price is missing, the first four lookups pass and the exception names
    // R.id.order_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
