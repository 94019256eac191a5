/*
 * View binding for the activity_main layout. It holds five required children under a FrameLayout
 * root: four FragmentContainerView slots and one FrameLayout. Both inflate overloads create the
 * layout unattached, optionally add it to a parent, and end in bind. bind looks up the children in
 * alphabetical order of field name and fails on the first one absent.
 */
package cn.jalnotra.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import cn.jalnotra.car.R;

public final class ActivityMainBinding implements ViewBinding {
    public final FragmentContainerView fragentChat;
    public final FragmentContainerView fragmentGroupChat;
    public final FragmentContainerView fragmentMain;
    public final FrameLayout fragmentSecond;
    public final FragmentContainerView pendingOrderLayout;
    private final FrameLayout rootView;

    private ActivityMainBinding(FrameLayout rootView, FragmentContainerView fragentChat, FragmentContainerView fragmentGroupChat, FragmentContainerView fragmentMain, FrameLayout fragmentSecond, FragmentContainerView pendingOrderLayout) {
        this.rootView = rootView;
        this.fragentChat = fragentChat;
        this.fragmentGroupChat = fragmentGroupChat;
        this.fragmentMain = fragmentMain;
        this.fragmentSecond = fragmentSecond;
        this.pendingOrderLayout = pendingOrderLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the root by hand means bind gets the layout root even when
        // attaching; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        String missingId;
        // Preset to the first lookup's id, so a missing fragent_chat falls straight through to the
        // shared throw below; each later branch overwrites id with the view that was not found.
        int id = R.id.fragent_chat;
        FragmentContainerView fragentChat = (FragmentContainerView) rootView.findViewById(R.id.fragent_chat);
        // Lookups stop at the first null, so only one missing view is reported. If fragment_main
        // and fragment_second are both absent, for example, the message names fragment_main.
        if (fragentChat != null) {
            FragmentContainerView fragmentGroupChat = (FragmentContainerView) rootView.findViewById(R.id.fragment_group_chat);
            if (fragmentGroupChat != null) {
                FragmentContainerView fragmentMain = (FragmentContainerView) rootView.findViewById(R.id.fragment_main);
                if (fragmentMain != null) {
                    FrameLayout fragmentSecond = (FrameLayout) rootView.findViewById(R.id.fragment_second);
                    if (fragmentSecond != null) {
                        FragmentContainerView pendingOrderLayout = (FragmentContainerView) rootView.findViewById(R.id.pending_order_layout);
                        if (pendingOrderLayout != null) {
                            // Succeeds only when all five lookups found views; the root must be a
                            // FrameLayout or the cast throws.
                            return new ActivityMainBinding((FrameLayout) rootView, fragentChat, fragmentGroupChat, fragmentMain, fragmentSecond, pendingOrderLayout);
                        }
                        id = R.id.pending_order_layout;
                    } else {
                        id = R.id.fragment_second;
                    }
                } else {
                    id = R.id.fragment_main;
                }
            } else {
                id = R.id.fragment_group_chat;
            }
        }
        // getResourceName gives the full package:type/name form of the missing id for the
        // exception message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
