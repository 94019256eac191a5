/*
 * View binding for the activity_welcome layout. bind finds two required TextViews,
 * services_license then welcome, inside a FrameLayout root, and both inflate overloads load the
 * layout before handing the root to bind.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

public final class ActivityWelcomeBinding implements ViewBinding {
    public final TextView servicesLicense;
    private final FrameLayout rootView;
    public final TextView welcome;

    private ActivityWelcomeBinding(FrameLayout rootView, TextView servicesLicense, TextView welcome) {
        this.rootView = rootView;
        this.servicesLicense = servicesLicense;
        this.welcome = welcome;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added by hand when requested, so bind always sees the layout
        // root; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWelcomeBinding bind(View rootView) {
        String missingId;
        // Preset to the first id checked, so a missing services_license reaches the throw with
        // this id unchanged.
        int id = R.id.services_license;
        TextView servicesLicense = (TextView) rootView.findViewById(R.id.services_license);
        if (servicesLicense != null) {
            TextView welcome = (TextView) rootView.findViewById(R.id.welcome);
            if (welcome != null) {
                return new ActivityWelcomeBinding((FrameLayout) rootView, servicesLicense, welcome);
            }
            // Reached only when services_license was found but welcome was not.
            id = R.id.welcome;
        }
        // The thrown NullPointerException names the missing view by its full resource name rather
        // than its numeric id.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
