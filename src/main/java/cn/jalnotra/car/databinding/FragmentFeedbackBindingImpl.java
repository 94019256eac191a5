/*
 * Binds the feedback screen in one direction only: executeBindings copies feedback.content into
 * the content field, and nothing writes edits back. setFeedback and the title bar's change
 * callback set bits in mDirtyFlags under the lock and request a rebind. executeBindings takes and
 * clears the bits in one locked step, updates the text when 0x2 or 0x4 is set, and always runs the
 * nested title-bar binding. The constructor ends with invalidateAll so that the first pass fills
 * the field.
 */
package cn.jalnotra.car.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Slots: 0 is the root, 1 the content field bound to feedback.content (tag binding_1), 2 the
 * included title_layout, 3 and 4 the buttons. Dirty bits: 0x1 navigationBar, 0x2 feedback, 0x4 a
 * full invalidate.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the count passed to mapBindings; slot 2 receives a nested
        // TitleLayoutBinding rather than a plain view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {2},
            new int[] {cn.jalnotra.car.R.layout.title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.jalnotra.car.R.id.cancel, 3);
        sViewsWithIds.put(cn.jalnotra.car.R.id.ok, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed local field, navigationBar under id 0. The slots are passed in
        // the parameter order of FragmentFeedbackBinding: cancel, content, navigationBar, ok.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (cn.jalnotra.car.databinding.TitleLayoutBinding) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Routes the title bar's rebind requests through this binding, whose pass ends with
        // executeBindingsOn(navigationBar).
        setContainedBinding(this.navigationBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x4 alone makes the next pass refresh the text, so earlier
                // bits are not needed.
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
        // 2 is the binding id of the "feedback" variable
        if (2 == variableId) {
            // A value of another class under id 2 throws ClassCastException; null clears the field
            // on the next pass.
            setFeedback((weldevo.cn.model.Feedback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedback(@Nullable weldevo.cn.model.Feedback Feedback) {
        this.mFeedback = Feedback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers under id 2, the id that setVariable accepts.
        notifyPropertyChanged(2);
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
        // Only fieldId 0 counts as a change of the title bar; any other id returns false and sets
        // no bit.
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
            // Taking and clearing the bits together under the lock keeps bits set during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feedbackContent = null;
        weldevo.cn.model.Feedback feedback = mFeedback;

        // 0x6 covers both a feedback change (0x2) and a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // A null feedback leaves feedbackContent null, so setText clears the field, or
                // leaves it alone if it is already empty.
                if (feedback != null) {
                    // read feedback.content
                    feedbackContent = feedback.content;
                }

            // Example: setFeedback gives flags 0x2, and 0x2 & 0x6 = 0x2, so the text is updated.
            // Flags of only 0x1 give 0x1 & 0x6 = 0, so the text is left as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, feedbackContent);
        }
        // Runs on every pass, so the title bar's own changes are applied even when only bit 0x1
        // was set.
        executeBindingsOn(navigationBar);
    }
}
