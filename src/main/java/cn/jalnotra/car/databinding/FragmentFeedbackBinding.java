/*
 * Base class that the feedback screen's code holds. It exposes the layout's two buttons, the text
 * field and the nested title-bar binding as final fields, and keeps the Feedback variable that the
 * generated subclass sets. Every static inflate and bind method ends in ViewDataBinding, which
 * inflates or wraps R.layout.fragment_feedback and returns the layout's concrete binding.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jalnotra.car.R;

import weldevo.cn.model.Feedback;

/**
 * Data binding for R.layout.fragment_feedback, with one Feedback variable whose
 * content fills the text field.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText content;

  @NonNull
  public final TitleLayoutBinding navigationBar;

  @NonNull
  public final Button ok;

  /**
   * Read by getFeedback and written only through setFeedback in the subclass, which also schedules
   * the rebind.
   */
  @Bindable
  protected Feedback mFeedback;

  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, EditText content, TitleLayoutBinding navigationBar, Button ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.content = content;
    this.navigationBar = navigationBar;
    this.ok = ok;
  }

  /**
   * Implemented by FragmentFeedbackBindingImpl, which stores the value, sets dirty bit 0x2 and
   * requests a rebind.
   */
  public abstract void setFeedback(@Nullable Feedback feedback);

  @Nullable
  public Feedback getFeedback() {
    return mFeedback;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component; the DataBindingComponent interface declares no
    // members.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast fails if that view's layout maps to a
    // different binding class.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
