/*
 * Typed view access for the popupwindow_diyorder_select_layout layout, whose root is a
 * ConstraintLayout. The layout holds seven children: two buttons, two text values, their two
 * LinearLayout containers, and the top_bg text view. inflate builds the tree and passes it to
 * bind. bind resolves every child by ID in a fixed order and only then calls the private
 * constructor. If any lookup returns null, bind throws a NullPointerException naming that view's
 * resource, so a returned binding never holds a null field.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

public final class PopupwindowDiyorderSelectLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because getRoot returns that type, unlike the LinearLayout roots of
   * the other view bindings.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout distanceLayout;

  @NonNull
  public final TextView peopleNum;

  @NonNull
  public final LinearLayout peopleNumLayout;

  @NonNull
  public final TextView topBg;

  private PopupwindowDiyorderSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel, @NonNull TextView distance,
      @NonNull LinearLayout distanceLayout, @NonNull TextView peopleNum,
      @NonNull LinearLayout peopleNumLayout, @NonNull TextView topBg) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.distance = distance;
    this.distanceLayout = distanceLayout;
    this.peopleNum = peopleNum;
    this.peopleNumLayout = peopleNumLayout;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowDiyorderSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowDiyorderSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params during inflation, and the explicit addView below
    // does the attaching. If attachToParent is true and parent is null, that call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.popupwindow_diyorder_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowDiyorderSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup. For example, if people_num is absent, id holds
    // R.id.people_num when the block breaks, and btn_accept through distance_layout have already
    // been found. Reaching the return means all seven views were found.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = rootView.findViewById(R.id.btn_accept);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(R.id.distance);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_layout;
      LinearLayout distanceLayout = rootView.findViewById(R.id.distance_layout);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.people_num;
      TextView peopleNum = rootView.findViewById(R.id.people_num);
      if (peopleNum == null) {
        break missingId;
      }

      id = R.id.people_num_layout;
      LinearLayout peopleNumLayout = rootView.findViewById(R.id.people_num_layout);
      if (peopleNumLayout == null) {
        break missingId;
      }

      id = R.id.top_bg;
      TextView topBg = rootView.findViewById(R.id.top_bg);
      if (topBg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws a ClassCastException.
      return new PopupwindowDiyorderSelectLayoutBinding((ConstraintLayout) rootView, btnAccept,
          btnCancel, distance, distanceLayout, peopleNum, peopleNumLayout, topBg);
    }
    // getResourceName gives the readable name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
