/*
 * Abstract data-binding type for the list_lift_order_item layout, holding nine child views as
 * final fields. All inflate overloads reach ViewDataBinding.inflateInternal with this layout's ID.
 * All bind overloads reach ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil's default component. The deprecated overloads let a caller pass a component
 * explicitly. The concrete instance comes from the data-binding library, and the constructor only
 * stores the views it is given.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jalnotra.car.R;

public abstract class ListLiftOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout currentPeoples;

  @NonNull
  public final TextView dress;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView leaveTime;

  @NonNull
  public final LinearLayout leftPeoples;

  @NonNull
  public final LinearLayout limitPeoples;

  @NonNull
  public final LinearLayout price;

  @NonNull
  public final TextView userName;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The views are
   * supplied already resolved by the subclass.
   */
  protected ListLiftOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelBtn, LinearLayout currentPeoples, TextView dress, ImageView headImage,
      TextView leaveTime, LinearLayout leftPeoples, LinearLayout limitPeoples, LinearLayout price,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.currentPeoples = currentPeoples;
    this.dress = dress;
    this.headImage = headImage;
    this.leaveTime = leaveTime;
    this.leftPeoples = leftPeoples;
    this.limitPeoples = limitPeoples;
    this.price = price;
    this.userName = userName;
  }

  @NonNull
  public static ListLiftOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which may be null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLiftOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and attaching are both left to inflateInternal, so attachToRoot is honoured as
    // passed. The result is typed by the explicit generic argument.
    return ViewDataBinding.<ListLiftOrderItemBinding>inflateInternal(inflater, R.layout.list_lift_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListLiftOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLiftOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and without attaching, so the returned view is detached.
    return ViewDataBinding.<ListLiftOrderItemBinding>inflateInternal(inflater, R.layout.list_lift_order_item, null, false, component);
  }

  public static ListLiftOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListLiftOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout ID. The cast only holds if the view
    // really was inflated from list_lift_order_item.
    return (ListLiftOrderItemBinding) bind(component, view, R.layout.list_lift_order_item);
  }
}
