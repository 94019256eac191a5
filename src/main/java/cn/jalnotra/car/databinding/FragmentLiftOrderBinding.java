/*
 * Wraps the fragment_lift_order layout so callers get typed references to its title bar,
 * new_travel button and order_list view. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves each required id in turn, then either builds the holder or throws an
 * exception naming the first id it could not find.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

public final class FragmentLiftOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleLayoutBinding navigationBar;

  @NonNull
  public final Button newTravel;

  @NonNull
  public final RecyclerView orderList;

  private FragmentLiftOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleLayoutBinding navigationBar, @NonNull Button newTravel,
      @NonNull RecyclerView orderList) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.newTravel = newTravel;
    this.orderList = orderList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiftOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiftOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params, but it makes inflate return the
    // inflated root itself, which bind needs as its top view.
    View root = inflater.inflate(R.layout.fragment_lift_order, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiftOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.navigation_bar;
      View navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }
      // This is reached only after navigation_bar was found, so TitleLayoutBinding.bind never gets
      // a null view.
      TitleLayoutBinding binding_navigationBar = TitleLayoutBinding.bind(navigationBar);

      id = R.id.new_travel;
      Button newTravel = rootView.findViewById(id);
      if (newTravel == null) {
        break missingId;
      }

      id = R.id.order_list;
      RecyclerView orderList = rootView.findViewById(id);
      if (orderList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new FragmentLiftOrderBinding((ConstraintLayout) rootView, binding_navigationBar,
          newTravel, orderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
