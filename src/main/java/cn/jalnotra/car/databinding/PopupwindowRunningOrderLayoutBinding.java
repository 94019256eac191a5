/*
 * Maps the views of the popupwindow_running_order_layout resource to typed final fields, so
 * callers can reach them without their own findViewById calls. The root is a LinearLayout. The
 * inflate methods inflate the layout without attaching it, attach it by hand if asked, and pass
 * the layout's root to bind. bind looks up thirty-four child views by id in a fixed order, in the
 * same order as the constructor's parameters. If any is missing, bind throws instead of returning
 * a partly filled binding, so every public field is non-null on any instance. Callers keep the
 * returned object and read fields from it, and getRoot gives back the view bind received.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

public final class PopupwindowRunningOrderLayoutBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; it is the root under which all thirty-four
   * fields were found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptSuccTips;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup. The same holds for the
   * other three border fields.
   */
  @NonNull
  public final View bottomBoarder;

  @NonNull
  public final FrameLayout callPassengerLayout;

  @NonNull
  public final ImageView callPassengerPoint;

  @NonNull
  public final ImageView callPassengerPoint1;

  @NonNull
  public final TextView callPassengerText;

  @NonNull
  public final Button cashLayout;

  @NonNull
  public final TextView debug;

  @NonNull
  public final Button delLayout;

  @NonNull
  public final Button endLayout;

  @NonNull
  public final TextView feeedLayout;

  @NonNull
  public final FrameLayout feeedLayout2;

  @NonNull
  public final ConstraintLayout feeingBottomLayout;

  @NonNull
  public final View leftBoarder;

  /**
   * A ListView, so rows are shown through an adapter that callers set on this field.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final LinearLayout orderMileage;

  @NonNull
  public final LinearLayout orderTime;

  @NonNull
  public final Button overLayout;

  @NonNull
  public final ConstraintLayout priceInfoLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceLayout2;

  @NonNull
  public final TextView priceLayout3;

  @NonNull
  public final LinearLayout priceLayout4;

  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final Button qrcodeLayout;

  @NonNull
  public final View rightBoarder;

  @NonNull
  public final ConstraintLayout runningBottomLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView topBg;

  @NonNull
  public final View topBoarder;

  @NonNull
  public final Button waitLayout;

  @NonNull
  public final TextView waitTime;

  @NonNull
  public final LinearLayout waitTimeLayout;

  /**
   * Private, so only bind can create an instance, after checking each view for null. The
   * thirty-five arguments are positional and many share a type: ten TextViews, six Buttons and
   * four plain Views. Reordering any of them in the call in bind would compile but silently bind
   * the wrong views to these fields.
   */
  private PopupwindowRunningOrderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptSuccTips, @NonNull View bottomBoarder,
      @NonNull FrameLayout callPassengerLayout, @NonNull ImageView callPassengerPoint,
      @NonNull ImageView callPassengerPoint1, @NonNull TextView callPassengerText,
      @NonNull Button cashLayout, @NonNull TextView debug, @NonNull Button delLayout,
      @NonNull Button endLayout, @NonNull TextView feeedLayout, @NonNull FrameLayout feeedLayout2,
      @NonNull ConstraintLayout feeingBottomLayout, @NonNull View leftBoarder, @NonNull ListView list,
      @NonNull TextView mileage, @NonNull LinearLayout orderMileage,
      @NonNull LinearLayout orderTime, @NonNull Button overLayout,
      @NonNull ConstraintLayout priceInfoLayout, @NonNull LinearLayout priceLayout,
      @NonNull TextView priceLayout2, @NonNull TextView priceLayout3,
      @NonNull LinearLayout priceLayout4, @NonNull ImageView qrcodeImg, @NonNull Button qrcodeLayout,
      @NonNull View rightBoarder, @NonNull ConstraintLayout runningBottomLayout,
      @NonNull TextView time, @NonNull TextView topBg, @NonNull View topBoarder,
      @NonNull Button waitLayout, @NonNull TextView waitTime,
      @NonNull LinearLayout waitTimeLayout) {
    this.rootView = rootView;
    this.acceptSuccTips = acceptSuccTips;
    this.bottomBoarder = bottomBoarder;
    this.callPassengerLayout = callPassengerLayout;
    this.callPassengerPoint = callPassengerPoint;
    this.callPassengerPoint1 = callPassengerPoint1;
    this.callPassengerText = callPassengerText;
    this.cashLayout = cashLayout;
    this.debug = debug;
    this.delLayout = delLayout;
    this.endLayout = endLayout;
    this.feeedLayout = feeedLayout;
    this.feeedLayout2 = feeedLayout2;
    this.feeingBottomLayout = feeingBottomLayout;
    this.leftBoarder = leftBoarder;
    this.list = list;
    this.mileage = mileage;
    this.orderMileage = orderMileage;
    this.orderTime = orderTime;
    this.overLayout = overLayout;
    this.priceInfoLayout = priceInfoLayout;
    this.priceLayout = priceLayout;
    this.priceLayout2 = priceLayout2;
    this.priceLayout3 = priceLayout3;
    this.priceLayout4 = priceLayout4;
    this.qrcodeImg = qrcodeImg;
    this.qrcodeLayout = qrcodeLayout;
    this.rightBoarder = rightBoarder;
    this.runningBottomLayout = runningBottomLayout;
    this.time = time;
    this.topBg = topBg;
    this.topBoarder = topBoarder;
    this.waitLayout = waitLayout;
    this.waitTime = waitTime;
    this.waitTimeLayout = waitTimeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowRunningOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowRunningOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root. If it attached,
    // it would return the parent, which bind would then search in place of this root.
    View root = inflater.inflate(R.layout.popupwindow_running_order_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowRunningOrderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.accept_succ_tips;
      // Every lookup searches rootView and its descendants. A view with this id but another type
      // throws ClassCastException here instead of breaking out with a named id.
      TextView acceptSuccTips = (TextView) rootView.findViewById(id);
      if (acceptSuccTips == null) {
        break missingId;
      }

      id = R.id.bottom_boarder;
      // No cast is applied, so the only failure here is a missing id.
      View bottomBoarder = rootView.findViewById(id);
      if (bottomBoarder == null) {
        break missingId;
      }

      id = R.id.call_passenger_layout;
      FrameLayout callPassengerLayout = (FrameLayout) rootView.findViewById(id);
      if (callPassengerLayout == null) {
        break missingId;
      }

      id = R.id.call_passenger_point;
      ImageView callPassengerPoint = (ImageView) rootView.findViewById(id);
      if (callPassengerPoint == null) {
        break missingId;
      }

      id = R.id.call_passenger_point1;
      ImageView callPassengerPoint1 = (ImageView) rootView.findViewById(id);
      if (callPassengerPoint1 == null) {
        break missingId;
      }

      id = R.id.call_passenger_text;
      TextView callPassengerText = (TextView) rootView.findViewById(id);
      if (callPassengerText == null) {
        break missingId;
      }

      id = R.id.cash_layout;
      Button cashLayout = (Button) rootView.findViewById(id);
      if (cashLayout == null) {
        break missingId;
      }

      id = R.id.debug;
      TextView debug = (TextView) rootView.findViewById(id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.del_layout;
      Button delLayout = (Button) rootView.findViewById(id);
      if (delLayout == null) {
        break missingId;
      }

      id = R.id.end_layout;
      Button endLayout = (Button) rootView.findViewById(id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.feeed_layout;
      TextView feeedLayout = (TextView) rootView.findViewById(id);
      if (feeedLayout == null) {
        break missingId;
      }

      id = R.id.feeed_layout_2;
      // The id is feeed_layout_2 while the field is feeedLayout2. The lookup uses the id as
      // declared in the layout, not the field name.
      FrameLayout feeedLayout2 = (FrameLayout) rootView.findViewById(id);
      if (feeedLayout2 == null) {
        break missingId;
      }

      id = R.id.feeing_bottom_layout;
      ConstraintLayout feeingBottomLayout = (ConstraintLayout) rootView.findViewById(id);
      if (feeingBottomLayout == null) {
        break missingId;
      }

      id = R.id.left_boarder;
      View leftBoarder = rootView.findViewById(id);
      if (leftBoarder == null) {
        break missingId;
      }

      id = R.id.list;
      // The view found here must be a ListView or a subclass of it, or the cast throws.
      ListView list = (ListView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mileage;
      TextView mileage = (TextView) rootView.findViewById(id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.order_mileage;
      LinearLayout orderMileage = (LinearLayout) rootView.findViewById(id);
      if (orderMileage == null) {
        break missingId;
      }

      id = R.id.order_time;
      LinearLayout orderTime = (LinearLayout) rootView.findViewById(id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.over_layout;
      Button overLayout = (Button) rootView.findViewById(id);
      if (overLayout == null) {
        break missingId;
      }

      id = R.id.price_info_layout;
      ConstraintLayout priceInfoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (priceInfoLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = (LinearLayout) rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_layout2;
      TextView priceLayout2 = (TextView) rootView.findViewById(id);
      if (priceLayout2 == null) {
        break missingId;
      }

      id = R.id.price_layout3;
      TextView priceLayout3 = (TextView) rootView.findViewById(id);
      if (priceLayout3 == null) {
        break missingId;
      }

      id = R.id.price_layout4;
      LinearLayout priceLayout4 = (LinearLayout) rootView.findViewById(id);
      if (priceLayout4 == null) {
        break missingId;
      }

      id = R.id.qrcode_img;
      ImageView qrcodeImg = (ImageView) rootView.findViewById(id);
      if (qrcodeImg == null) {
        break missingId;
      }

      id = R.id.qrcode_layout;
      Button qrcodeLayout = (Button) rootView.findViewById(id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      id = R.id.right_boarder;
      View rightBoarder = rootView.findViewById(id);
      if (rightBoarder == null) {
        break missingId;
      }

      id = R.id.running_bottom_layout;
      ConstraintLayout runningBottomLayout = (ConstraintLayout) rootView.findViewById(id);
      if (runningBottomLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top_bg;
      // top_bg also exists in the order binding, but lookups only search this root, so the two
      // layouts do not interfere.
      TextView topBg = (TextView) rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_boarder;
      View topBoarder = rootView.findViewById(id);
      if (topBoarder == null) {
        break missingId;
      }

      id = R.id.wait_layout;
      Button waitLayout = (Button) rootView.findViewById(id);
      if (waitLayout == null) {
        break missingId;
      }

      id = R.id.wait_time;
      TextView waitTime = (TextView) rootView.findViewById(id);
      if (waitTime == null) {
        break missingId;
      }

      id = R.id.wait_time_layout;
      LinearLayout waitTimeLayout = (LinearLayout) rootView.findViewById(id);
      if (waitTimeLayout == null) {
        break missingId;
      }

      // Reached only after all thirty-four lookups returned non-null; the cast throws if the given
      // root is not a LinearLayout.
      return new PopupwindowRunningOrderLayoutBinding((LinearLayout) rootView, acceptSuccTips,
          bottomBoarder, callPassengerLayout, callPassengerPoint, callPassengerPoint1,
          callPassengerText, cashLayout, debug, delLayout, endLayout, feeedLayout, feeedLayout2,
          feeingBottomLayout, leftBoarder, list, mileage, orderMileage, orderTime, overLayout,
          priceInfoLayout, priceLayout, priceLayout2, priceLayout3, priceLayout4, qrcodeImg,
          qrcodeLayout, rightBoarder, runningBottomLayout, time, topBg, topBoarder, waitLayout,
          waitTime, waitTimeLayout);
    }
    // Only the first missing view in lookup order is reported. If both debug and time are absent,
    // the message names debug, and time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
