/*
 * Concrete binding for list_lift_order_item that declares no variables and observes no fields. A
 * static table gives each child ID a slot number. The public constructor has mapBindings fill an
 * array of ten views, where slot 0 is the root ConstraintLayout. It then passes the slots to the
 * superclass in that constructor's parameter order. Binding state is one dirty-flag word guarded
 * by synchronized(this): invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * clears it without updating any view.
 */
package cn.jalnotra.car.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.jalnotra.car.R;

public class ListLiftOrderItemBindingImpl extends ListLiftOrderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null and does not descend into include tags.
        sIncludes = null;
        // Slots 1 to 9 are keyed by view ID. For example, cancel_btn maps to 7, so bindings[7] is
        // cast to Button and becomes cancelBtn. Slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dress, 1);
        sViewsWithIds.put(R.id.leave_time, 2);
        sViewsWithIds.put(R.id.limit_peoples, 3);
        sViewsWithIds.put(R.id.left_peoples, 4);
        sViewsWithIds.put(R.id.current_peoples, 5);
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.cancel_btn, 7);
        sViewsWithIds.put(R.id.head_image, 8);
        sViewsWithIds.put(R.id.user_name, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ListLiftOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is the root slot plus the nine ID slots. A new ID would need both a
        // table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListLiftOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            , (ImageView) bindings[8]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to locate the root, so the view does not
        // keep it after binding.
        this.mboundView0.setTag(null);
        // Links the binding to the root view, so the binding can later be looked up from the view
        // itself.
        setRootTag(root);
        // Marks the binding dirty right after construction, so a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, since the layout has no variables that would need their
                // own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock as the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId, without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so this step only resets the flags, which
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
