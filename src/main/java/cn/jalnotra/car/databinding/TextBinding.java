/*
 * Wraps the text layout, whose root is itself a TextView, so bind needs no child lookup and only
 * checks and casts the given view.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

public final class TextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView orderName;

  private TextBinding(@NonNull TextView rootView, @NonNull TextView orderName) {
    this.rootView = rootView;
    this.orderName = orderName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null argument would produce a binding
    // holding nulls instead of failing here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    // rootView and orderName end up as the same TextView object; a root of any other type throws
    // ClassCastException at the casts.
    return new TextBinding((TextView) rootView, textView);
  }
}
