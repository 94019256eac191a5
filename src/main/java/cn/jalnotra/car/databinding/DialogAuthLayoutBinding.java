/*
 * View binding for the dialog_auth_layout layout. It holds a message TextView, left and right
 * Buttons and a title TextView under a ConstraintLayout root. inflate loads the layout unattached
 * and then calls bind, which checks the four views in alphabetical order of field name and reports
 * only the first one missing.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

public final class DialogAuthLayoutBinding implements ViewBinding {
    public final TextView authMessage;
    public final Button leftBtn;
    public final Button rightBtn;
    private final ConstraintLayout rootView;
    public final TextView title;

    private DialogAuthLayoutBinding(ConstraintLayout rootView, TextView authMessage, Button leftBtn, Button rightBtn, TextView title) {
        this.rootView = rootView;
        this.authMessage = authMessage;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogAuthLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAuthLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation so bind gets the dialog layout's root; when attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_auth_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAuthLayoutBinding bind(View rootView) {
        String missingId;
        // Preset to auth_message so that view being missing needs no branch of its own before the
        // throw.
        int id = R.id.auth_message;
        TextView authMessage = (TextView) rootView.findViewById(R.id.auth_message);
        // Each nested check either descends to the next lookup or records the failing id. With
        // auth_message present and left_btn missing, for example, id becomes left_btn and the
        // lookups for right_btn and title never run.
        if (authMessage != null) {
            Button leftBtn = (Button) rootView.findViewById(R.id.left_btn);
            if (leftBtn != null) {
                Button rightBtn = (Button) rootView.findViewById(R.id.right_btn);
                if (rightBtn != null) {
                    TextView title = (TextView) rootView.findViewById(R.id.title);
                    if (title != null) {
                        // All four views were found; the root must be a ConstraintLayout or the
                        // cast fails.
                        return new DialogAuthLayoutBinding((ConstraintLayout) rootView, authMessage, leftBtn, rightBtn, title);
                    }
                    id = R.id.title;
                } else {
                    id = R.id.right_btn;
                }
            } else {
                id = R.id.left_btn;
            }
        }
        // The exception message carries the full resource name of the first missing view.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
