/*
 * Declares the binding for the registration form in R.layout.fragment_regist. Its public final
 * fields hold the form's views, including text inputs, the sex radio group with its male and fale
 * buttons, a checkbox, a confirm button and the included navigation bar. A bindable User, set
 * through setUser, supplies the data shown. The static inflate and bind factories go through
 * ViewDataBinding, and FragmentRegistBindingImpl below fills the fields in its constructor and
 * applies the user on each rebind.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jalnotra.car.R;

import weldevo.cn.model.User;

public abstract class FragmentRegistBinding extends ViewDataBinding {
  @NonNull
  public final EditText age;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final View driverCode;

  @NonNull
  public final RadioButton fale;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationButton;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final EditText name;

  /**
   * Binding of the included title layout; the implementation invalidates it, passes on the
   * lifecycle owner and rebinds it together with this binding.
   */
  @NonNull
  public final TitleLayoutBinding navigationBar;

  @NonNull
  public final AppCompatCheckBox servicesLicense;

  /**
   * Only view the user variable writes to: on a rebind, the checked button is picked from
   * user.sex.
   */
  @NonNull
  public final RadioGroup sex;

  @NonNull
  public final EditText yourCarId;

  @NonNull
  public final EditText yourCarLicense;

  @NonNull
  public final EditText yourCarType;

  @NonNull
  public final EditText yourChinesePhone;

  @NonNull
  public final EditText yourDriveYears;

  @NonNull
  public final TextView yourDriveYearsTxt;

  @NonNull
  public final EditText yourDriverLicense;

  @NonNull
  public final EditText yourId;

  @NonNull
  public final EditText yourLaosPhone;

  /**
   * Last value passed to setUser; null until then, and read again on every rebind, so the most
   * recent value set is the one shown.
   */
  @Bindable
  protected User mUser;

  /**
   * _localFieldCount is how many observable fields this binding tracks; the implementation passes
   * 1, for navigationBar.
   */
  protected FragmentRegistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText age, Button btnOk, View driverCode, RadioButton fale, TextView location,
      TextView locationButton, RadioButton male, EditText name, TitleLayoutBinding navigationBar,
      AppCompatCheckBox servicesLicense, RadioGroup sex, EditText yourCarId,
      EditText yourCarLicense, EditText yourCarType, EditText yourChinesePhone, EditText yourDriveYears,
      TextView yourDriveYearsTxt, EditText yourDriverLicense, EditText yourId,
      EditText yourLaosPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.btnOk = btnOk;
    this.driverCode = driverCode;
    this.fale = fale;
    this.location = location;
    this.locationButton = locationButton;
    this.male = male;
    this.name = name;
    this.navigationBar = navigationBar;
    this.servicesLicense = servicesLicense;
    this.sex = sex;
    this.yourCarId = yourCarId;
    this.yourCarLicense = yourCarLicense;
    this.yourCarType = yourCarType;
    this.yourChinesePhone = yourChinesePhone;
    this.yourDriveYears = yourDriveYears;
    this.yourDriveYearsTxt = yourDriveYearsTxt;
    this.yourDriverLicense = yourDriverLicense;
    this.yourId = yourId;
    this.yourLaosPhone = yourLaosPhone;
  }

  /**
   * Implementations store the user, mark it dirty and request a rebind rather than updating the
   * views right away.
   */
  public abstract void setUser(@Nullable User user);

  /**
   * Returns the stored value only; it does not trigger a rebind.
   */
  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<FragmentRegistBinding>inflateInternal(inflater, R.layout.fragment_regist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentRegistBinding>inflateInternal(inflater, R.layout.fragment_regist, null, false, component);
  }

  public static FragmentRegistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if the view was inflated from
    // fragment_regist.
    return (FragmentRegistBinding)bind(component, view, R.layout.fragment_regist);
  }
}
