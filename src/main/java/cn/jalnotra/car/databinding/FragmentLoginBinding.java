/*
 * Wraps the fragment_login layout and exposes its login button, two EditText fields and their two
 * TextView labels as final typed fields. inflate builds the view tree and passes it to bind. bind
 * checks the five ids in a fixed order. It then returns a holder around the LinearLayout root, or
 * throws NullPointerException naming the first id it did not find.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText registPass;

  @NonNull
  public final TextView registPassText;

  @NonNull
  public final EditText registUserName;

  @NonNull
  public final TextView registUserText;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Button login,
      @NonNull EditText registPass, @NonNull TextView registPassText,
      @NonNull EditText registUserName, @NonNull TextView registUserText) {
    this.rootView = rootView;
    this.login = login;
    this.registPass = registPass;
    this.registPassText = registPassText;
    this.registUserName = registUserName;
    this.registUserText = registUserText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so the root's layout_
    // attributes stay unapplied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, so bind
    // receives the LinearLayout it casts. parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this addView call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Example: if regist_pass_text is absent, login and regist_pass are found first. id then holds
    // R.id.regist_pass_text when the break runs, and regist_user_name and regist_user_text are
    // never searched.
    missingId: {
      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.regist_pass;
      EditText registPass = rootView.findViewById(id);
      if (registPass == null) {
        break missingId;
      }

      id = R.id.regist_pass_text;
      TextView registPassText = rootView.findViewById(id);
      if (registPassText == null) {
        break missingId;
      }

      id = R.id.regist_user_name;
      EditText registUserName = rootView.findViewById(id);
      if (registUserName == null) {
        break missingId;
      }

      id = R.id.regist_user_text;
      TextView registUserText = rootView.findViewById(id);
      if (registUserText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, login, registPass, registPassText,
          registUserName, registUserText);
    }
    // getResourceName turns the recorded integer id into its package:type/entry name for the
    // message. It throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
