/*
 * Declares the typed views of the fragment_create_order resource and one bindable Order variable
 * on top of the data binding runtime. The static inflate and bind overloads ask ViewDataBinding to
 * create the concrete binding for this layout id. That binding passes the looked-up text views,
 * edit fields, buttons and the nested title-layout binding through the protected constructor.
 * Callers supply data through setOrder, which the concrete subclass implements, and read it back
 * with getOrder.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jalnotra.car.R;

import weldevo.cn.model.Order;

public abstract class FragmentCreateOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView boardingTime;

  @NonNull
  public final TextView boardingTimeTxt;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText destination;

  @NonNull
  public final TitleLayoutBinding navigationBar;

  @NonNull
  public final Button ok;

  @NonNull
  public final EditText passengerChinesePhone;

  @NonNull
  public final EditText passengerLaosPhone;

  @NonNull
  public final EditText passengerName;

  @NonNull
  public final EditText passengerNum;

  @NonNull
  public final EditText placeOfDeparture;

  @Bindable
  protected Order mOrder;

  /**
   * _localFieldCount is passed straight to the runtime; the other arguments are views already
   * mapped by the concrete binding, stored as given.
   */
  protected FragmentCreateOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView boardingTime, TextView boardingTimeTxt, Button cancel, EditText destination,
      TitleLayoutBinding navigationBar, Button ok, EditText passengerChinesePhone,
      EditText passengerLaosPhone, EditText passengerName, EditText passengerNum,
      EditText placeOfDeparture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardingTime = boardingTime;
    this.boardingTimeTxt = boardingTimeTxt;
    this.cancel = cancel;
    this.destination = destination;
    this.navigationBar = navigationBar;
    this.ok = ok;
    this.passengerChinesePhone = passengerChinesePhone;
    this.passengerLaosPhone = passengerLaosPhone;
    this.passengerName = passengerName;
    this.passengerNum = passengerNum;
    this.placeOfDeparture = placeOfDeparture;
  }

  /**
   * Left to the concrete binding that inflate and bind return; getOrder only reads back whatever
   * mOrder holds.
   */
  public abstract void setOrder(@Nullable Order Order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root, if given, supplies layout parameters and receives the view
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateOrderBinding>inflateInternal(inflater, R.layout.fragment_create_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the view is created detached and must be added to a container by
    // the caller.
    return ViewDataBinding.<FragmentCreateOrderBinding>inflateInternal(inflater, R.layout.fragment_create_order, null, false, component);
  }

  @NonNull
  public static FragmentCreateOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout. The runtime picks the binding class for the
    // layout id, and the cast narrows it to this type.
    return (FragmentCreateOrderBinding)bind(component, view, R.layout.fragment_create_order);
  }
}
