/*
 * Shows a licence String in a text view, one way only. setContent stores the string, sets bit 0x2
 * under the lock and requests a rebind; the title bar's change callback sets 0x1 the same way.
 * executeBindings takes and clears the bits together, sets the text when 0x2 or 0x4 is present,
 * and then runs the nested title-bar binding. The constructor finishes with invalidateAll, so the
 * first pass shows the current string.
 */
package cn.jalnotra.car.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Slots: 0 is the root, 1 the licence text bound to content (tag binding_1), 2 the included
 * title_layout. Dirty bits: 0x1 navigationBar, 0x2 content, 0x4 a full invalidate.
 */
public class FragmentLicenseBindingImpl extends FragmentLicenseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root, the text view and the included title bar, matching the count
        // passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {2},
            new int[] {cn.jalnotra.car.R.layout.title_layout});
        // Null because no view in this layout is located by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits set until invalidateAll in the constructor replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentLicenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLicenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, navigationBar under id 0; arguments follow
        // FragmentLicenseBinding's parameter order: content, then navigationBar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (cn.jalnotra.car.databinding.TitleLayoutBinding) bindings[2]
            );
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.navigationBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough: 0x4 makes the next pass set the text regardless of other
                // bits.
                mDirtyFlags = 0x4L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the "content" variable
        if (1 == variableId) {
            // A non-String value under id 1 throws ClassCastException; null clears the text on the
            // next pass.
            setContent((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers under id 1, matching setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationBar((cn.jalnotra.car.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationBar(cn.jalnotra.car.databinding.TitleLayoutBinding NavigationBar, int fieldId) {
        // Any fieldId other than 0 leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Cleared together with the read, so a setContent during the pass is kept for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null string is passed on as is, so setText empties the view unless it is already
        // empty.
        java.lang.String content = mContent;

        // 0x6 covers both a content change (0x2) and a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: after setContent the flags are 0x2, and 0x2 & 0x6 = 0x2, so the text is
            // set. After the constructor they are 0x4, and 0x4 & 0x6 = 0x4, so the text is set as
            // well.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, content);
        }
        // Always executed, so pending work in the title bar is applied on every pass of this
        // binding.
        executeBindingsOn(navigationBar);
    }
}
