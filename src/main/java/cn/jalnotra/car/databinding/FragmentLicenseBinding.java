/*
 * Base class for the licence screen's binding. It exposes the text view and the nested title-bar
 * binding as final fields, and keeps the String that the generated subclass shows. Every static
 * inflate and bind method resolves R.layout.fragment_license through ViewDataBinding, which picks
 * the concrete binding for that layout.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jalnotra.car.R;

/**
 * Data binding for R.layout.fragment_license, with one String variable, the licence
 * text shown in content.
 */
public abstract class FragmentLicenseBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TitleLayoutBinding navigationBar;

  /**
   * Returned by getContent; only the subclass's setContent writes it, and that method also marks
   * it dirty.
   */
  @Bindable
  protected String mContent;

  protected FragmentLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TitleLayoutBinding navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.navigationBar = navigationBar;
  }

  /**
   * FragmentLicenseBindingImpl stores the value, sets bit 0x2 and requests a rebind.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLicenseBinding>inflateInternal(inflater, R.layout.fragment_license, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller has to attach getRoot() itself.
    return ViewDataBinding.<FragmentLicenseBinding>inflateInternal(inflater, R.layout.fragment_license, null, false, component);
  }

  @NonNull
  public static FragmentLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLicenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the given view was not inflated from fragment_license.
    return (FragmentLicenseBinding)bind(component, view, R.layout.fragment_license);
  }
}
