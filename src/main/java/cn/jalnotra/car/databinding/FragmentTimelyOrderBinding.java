/*
 * Holds typed references to the views of fragment_timely_order: a ConstraintLayout root containing
 * diver, empty_text, an included navigation bar and the order_list RecyclerView. inflate inflates
 * without attaching, optionally adds the result to the parent, and then delegates to bind. bind
 * looks each view up by id in a fixed order and builds the object only when all of them are found,
 * otherwise it throws with the name of the first missing id.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

public final class FragmentTimelyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View diver;

  @NonNull
  public final TextView emptyText;

  /**
   * Wraps the included title layout, bound from its own view in bind.
   */
  @NonNull
  public final TitleLayoutBinding navigationBar;

  @NonNull
  public final RecyclerView orderList;

  private FragmentTimelyOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View diver,
      @NonNull TextView emptyText, @NonNull TitleLayoutBinding navigationBar,
      @NonNull RecyclerView orderList) {
    this.rootView = rootView;
    this.diver = diver;
    this.emptyText = emptyText;
    this.navigationBar = navigationBar;
    this.orderList = orderList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.fragment_timely_order, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelyOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this labeled block with id still holding the id that failed;
    // reaching the return means all four were found.
    missingId: {
      id = R.id.diver;
      View diver = rootView.findViewById(id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = (TextView) rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      View navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }
      // The nested binding is built before order_list is checked, so a missing order_list discards
      // it and throws.
      TitleLayoutBinding binding_navigationBar = TitleLayoutBinding.bind(navigationBar);

      id = R.id.order_list;
      RecyclerView orderList = (RecyclerView) rootView.findViewById(id);
      if (orderList == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown.
      return new FragmentTimelyOrderBinding((ConstraintLayout) rootView, diver, emptyText,
          binding_navigationBar, orderList);
    }
    // For example, if empty_text is absent, id equals R.id.empty_text and the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
