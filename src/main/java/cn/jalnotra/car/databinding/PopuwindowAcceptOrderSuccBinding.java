/*
 * Gives typed access to the views of the popuwindow_accept_order_succ layout. Both inflate
 * overloads build the view tree and pass it to bind, which looks up each required child of a
 * ConstraintLayout root by id and hands them to the private constructor. Either all fifteen child
 * views are stored or no instance is created: a missing child makes bind throw instead of leaving
 * a null field.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

public final class PopuwindowAcceptOrderSuccBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only reader.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptSuccTips;

  @NonNull
  public final LinearLayout callPassengerLayout;

  @NonNull
  public final ImageView callPassengerPoint;

  @NonNull
  public final TextView callPassengerText;

  @NonNull
  public final TextView debug;

  @NonNull
  public final Button deleteLayout;

  @NonNull
  public final LinearLayout distanceLayout;

  @NonNull
  public final TextView distanceWithPassenger;

  @NonNull
  public final ListView list;

  @NonNull
  public final Button startLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeWithPassenger;

  @NonNull
  public final TextView topBg;

  @NonNull
  public final TextView welcomeDistance;

  @NonNull
  public final LinearLayout welcomeDistanceLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null as the
   * annotations state.
   */
  private PopuwindowAcceptOrderSuccBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptSuccTips, @NonNull LinearLayout callPassengerLayout,
      @NonNull ImageView callPassengerPoint, @NonNull TextView callPassengerText,
      @NonNull TextView debug, @NonNull Button deleteLayout, @NonNull LinearLayout distanceLayout,
      @NonNull TextView distanceWithPassenger, @NonNull ListView list, @NonNull Button startLayout,
      @NonNull LinearLayout timeLayout, @NonNull TextView timeWithPassenger,
      @NonNull TextView topBg, @NonNull TextView welcomeDistance,
      @NonNull LinearLayout welcomeDistanceLayout) {
    this.rootView = rootView;
    this.acceptSuccTips = acceptSuccTips;
    this.callPassengerLayout = callPassengerLayout;
    this.callPassengerPoint = callPassengerPoint;
    this.callPassengerText = callPassengerText;
    this.debug = debug;
    this.deleteLayout = deleteLayout;
    this.distanceLayout = distanceLayout;
    this.distanceWithPassenger = distanceWithPassenger;
    this.list = list;
    this.startLayout = startLayout;
    this.timeLayout = timeLayout;
    this.timeWithPassenger = timeWithPassenger;
    this.topBg = topBg;
    this.welcomeDistance = welcomeDistance;
    this.welcomeDistanceLayout = welcomeDistanceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuwindowAcceptOrderSuccBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuwindowAcceptOrderSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout params while attachment
    // is decided separately. A true attachToParent then needs a non-null parent, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.popuwindow_accept_order_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuwindowAcceptOrderSuccBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id of the view that
    // was not found and can name it in the exception.
    int id;
    // Each lookup below stores its id first, then breaks out of this labeled block on null;
    // reaching the return means all fifteen views were present. For example, if
    // call_passenger_point is absent the third check breaks with id equal to
    // R.id.call_passenger_point, and the later lookups are skipped.
    missingId: {
      id = R.id.accept_succ_tips;
      TextView acceptSuccTips = rootView.findViewById(id);
      if (acceptSuccTips == null) {
        break missingId;
      }

      id = R.id.call_passenger_layout;
      LinearLayout callPassengerLayout = rootView.findViewById(id);
      if (callPassengerLayout == null) {
        break missingId;
      }

      id = R.id.call_passenger_point;
      ImageView callPassengerPoint = rootView.findViewById(id);
      if (callPassengerPoint == null) {
        break missingId;
      }

      id = R.id.call_passenger_text;
      TextView callPassengerText = rootView.findViewById(id);
      if (callPassengerText == null) {
        break missingId;
      }

      id = R.id.debug;
      TextView debug = rootView.findViewById(id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      Button deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.distance_layout;
      LinearLayout distanceLayout = rootView.findViewById(id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.distance_with_passenger;
      TextView distanceWithPassenger = rootView.findViewById(id);
      if (distanceWithPassenger == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.start_layout;
      Button startLayout = rootView.findViewById(id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_with_passenger;
      TextView timeWithPassenger = rootView.findViewById(id);
      if (timeWithPassenger == null) {
        break missingId;
      }

      id = R.id.top_bg;
      TextView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.welcome_distance;
      TextView welcomeDistance = rootView.findViewById(id);
      if (welcomeDistance == null) {
        break missingId;
      }

      id = R.id.welcome_distance_layout;
      LinearLayout welcomeDistanceLayout = rootView.findViewById(id);
      if (welcomeDistanceLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children exist.
      return new PopuwindowAcceptOrderSuccBinding((ConstraintLayout) rootView, acceptSuccTips,
          callPassengerLayout, callPassengerPoint, callPassengerText, debug, deleteLayout,
          distanceLayout, distanceWithPassenger, list, startLayout, timeLayout, timeWithPassenger,
          topBg, welcomeDistance, welcomeDistanceLayout);
    }
    // getResourceName turns the integer id into its full resource name, so the message identifies
    // the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
