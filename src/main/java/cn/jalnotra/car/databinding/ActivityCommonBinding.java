/*
 * View binding for the activity_common layout. inflate loads the layout, and bind looks up its one
 * required child, the FragmentContainerView fragment_main, keeping it with the FrameLayout root.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

public final class ActivityCommonBinding implements ViewBinding {
    public final FragmentContainerView fragmentMain;
    private final FrameLayout rootView;

    private ActivityCommonBinding(FrameLayout rootView, FragmentContainerView fragmentMain) {
        this.rootView = rootView;
        this.fragmentMain = fragmentMain;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCommonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view afterwards, so bind always receives the layout's
        // own root rather than the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCommonBinding bind(View rootView) {
        FragmentContainerView fragmentMain = (FragmentContainerView) rootView.findViewById(R.id.fragment_main);
        // A missing fragment_main fails at once with a NullPointerException carrying the id's full
        // resource name.
        if (fragmentMain == null) {
            String missingId = rootView.getResources().getResourceName(R.id.fragment_main);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to FrameLayout, so a layout with another root type fails here with
        // ClassCastException.
        return new ActivityCommonBinding((FrameLayout) rootView, fragmentMain);
    }
}
