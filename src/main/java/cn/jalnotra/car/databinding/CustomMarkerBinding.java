/*
 * View binding for the custom_marker layout: a FrameLayout root with one required TextView whose
 * id is R.id.welcome, the same id constant activity_welcome's binding looks up.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

public final class CustomMarkerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView welcome;

    private CustomMarkerBinding(FrameLayout rootView, TextView welcome) {
        this.rootView = rootView;
        this.welcome = welcome;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static CustomMarkerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomMarkerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, then added manually if asked, so bind always
        // receives the inflated root; a null parent with attachToParent true would throw.
        View root = inflater.inflate(R.layout.custom_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomMarkerBinding bind(View rootView) {
        TextView welcome = (TextView) rootView.findViewById(R.id.welcome);
        // A missing welcome view throws NullPointerException with the id's resource name instead
        // of returning a half-filled binding.
        if (welcome == null) {
            String missingId = rootView.getResources().getResourceName(R.id.welcome);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to FrameLayout, so a different root type fails with ClassCastException.
        return new CustomMarkerBinding((FrameLayout) rootView, welcome);
    }
}
