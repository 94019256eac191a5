/*
 * Binds the create-order screen to an Order in both directions. Forward, executeBindings copies
 * six String fields of the order into six text fields. Backward, six InverseBindingListeners copy
 * typed text into the same fields of the order. setOrder and the included title bar's change
 * callback set bits in mDirtyFlags under the instance lock and request a rebind; executeBindings
 * takes and clears the bits in one locked step and updates only what they select. The constructor
 * needs the 12-slot view array that mapBindings fills, and it ends with invalidateAll so the first
 * pass sets the texts and installs the text watchers.
 */
package cn.jalnotra.car.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Slots: 0 is the root, 1 to 6 the text views two-way bound to the order (tags binding_1 to
 * binding_6), 7 the included title_layout, 8 to 11 the views with ids only. Dirty bits: 0x1
 * navigationBar, 0x2 order, 0x4 a full invalidate.
 */
public class FragmentCreateOrderBindingImpl extends FragmentCreateOrderBinding {

    /**
     * Records that slot 7 in the root (slot 0) is inflated from title_layout, so mapBindings
     * stores a nested TitleLayoutBinding there instead of a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 12 to match the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {7},
            new int[] {cn.jalnotra.car.R.layout.title_layout});
        // mapBindings looks these ids up in the inflated tree and stores each matching view at its
        // paired slot; every slot number must stay below 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.jalnotra.car.R.id.boarding_time_txt, 8);
        sViewsWithIds.put(cn.jalnotra.car.R.id.passenger_num, 9);
        sViewsWithIds.put(cn.jalnotra.car.R.id.cancel, 10);
        sViewsWithIds.put(cn.jalnotra.car.R.id.ok, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true from creation; the constructor's
     * invalidateAll then narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    // Inverse Binding Event Handlers: text typed into a field is written back into the order.
    private androidx.databinding.InverseBindingListener passengerNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change of passengerName, reads the text as a String and writes it
        // straight into the order's public field. No dirty bit is set, so the edit causes no
        // rebind back into the view. Text set by executeBindings also fires this listener, which
        // writes the same content back into the order.
        @Override
        public void onChange() {
            // Inverse of order.ownername
            //         is order.ownername = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passengerName);
            // localize variables for thread safety
            // order
            weldevo.cn.model.Order order = mOrder;

            // With no order set, the typed text is dropped; the five listeners below use the same
            // null check.
            if ((order) != (null)) {
                order.ownername = callbackArg_0;
            }
        }
    };
    private androidx.databinding.InverseBindingListener passengerChinesePhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of order.ownerphone
            //         is order.ownerphone = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passengerChinesePhone);
            // localize variables for thread safety
            // order
            weldevo.cn.model.Order order = mOrder;

            if ((order) != (null)) {
                order.ownerphone = callbackArg_0;
            }
        }
    };
    private androidx.databinding.InverseBindingListener passengerLaosPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of order.owner_laos_phone
            //         is order.owner_laos_phone = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passengerLaosPhone);
            // localize variables for thread safety
            // order
            weldevo.cn.model.Order order = mOrder;

            if ((order) != (null)) {
                order.owner_laos_phone = callbackArg_0;
            }
        }
    };
    private androidx.databinding.InverseBindingListener boardingTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of order.arrive_time_str
            //         is order.arrive_time_str = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(boardingTime);
            // localize variables for thread safety
            // order
            weldevo.cn.model.Order order = mOrder;

            if ((order) != (null)) {
                order.arrive_time_str = callbackArg_0;
            }
        }
    };
    private androidx.databinding.InverseBindingListener placeOfDepartureandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of order.address
            //         is order.address = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(placeOfDeparture);
            // localize variables for thread safety
            // order
            weldevo.cn.model.Order order = mOrder;

            if ((order) != (null)) {
                order.address = callbackArg_0;
            }
        }
    };
    private androidx.databinding.InverseBindingListener destinationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of order.end_address
            //         is order.end_address = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(destination);
            // localize variables for thread safety
            // order
            weldevo.cn.model.Order order = mOrder;

            if ((order) != (null)) {
                order.end_address = callbackArg_0;
            }
        }
    };

    /**
     * Entry point used by the binder mapper: mapBindings walks the inflated root and fills a
     * 12-slot array from the binding tags, the include table and the id table, then the private
     * constructor takes that array.
     */
    public FragmentCreateOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCreateOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of locally observed fields, the included navigationBar under local id 0.
        // Each slot is cast to a view class, so if the layout's view types change, this throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (cn.jalnotra.car.databinding.TitleLayoutBinding) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.boardingTime.setTag(null);
        this.destination.setTag(null);
        this.passengerChinesePhone.setTag(null);
        this.passengerLaosPhone.setTag(null);
        this.passengerName.setTag(null);
        this.placeOfDeparture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links navigationBar to this binding, so its rebind requests are served by this binding's
        // pass, which runs executeBindingsOn(navigationBar).
        setContainedBinding(this.navigationBar);
        // Attaches this binding to the root view, so a later lookup of the root's binding returns
        // this object.
        setRootTag(root);
        // Calls the override below, which also invalidates navigationBar and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 already makes executeBindings redo every text and
                // watcher, so earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        // The nested title bar is invalidated as well, so it also redoes its bindings on the next
        // pass.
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
        // The nested binding is checked outside the lock; pending work there counts as pending
        // here too.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the "order" variable
        if (3 == variableId) {
            // A value of another class under id 3 throws ClassCastException. Null is accepted and
            // clears all six fields on the next pass.
            setOrder((weldevo.cn.model.Order) variable);
        }
        else {
            // Unknown ids return false, which tells the caller that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable weldevo.cn.model.Order Order) {
        // The field is written before the bit is set; executeBindings reads mOrder only after
        // taking the bits, so the pass that this bit triggers sees the new order.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's property observers under id 3, the same id that setVariable
        // accepts.
        notifyPropertyChanged(3);
        // Schedules executeBindings. Several setter calls made before it runs collapse into one
        // pass, because their bits are ORed together.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included title bar uses the same lifecycle owner.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is navigationBar, the only observed field given the count of 1 passed to
        // the super constructor; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationBar((cn.jalnotra.car.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationBar(cn.jalnotra.car.databinding.TitleLayoutBinding NavigationBar, int fieldId) {
        // Only fieldId 0 counts as a change: it sets 0x1 and returns true, so a rebind is
        // requested. Other field ids are ignored.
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
            // Reading and clearing happen in one locked step, so a setter that runs during this
            // pass sets its bit again and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderOwnername = null;
        java.lang.String orderOwnerphone = null;
        java.lang.String orderOwnerLaosPhone = null;
        java.lang.String orderArriveTimeStr = null;
        java.lang.String orderAddress = null;
        java.lang.String orderEndAddress = null;
        // Read once into a local, so one pass works on a single order even if setOrder runs
        // meanwhile.
        weldevo.cn.model.Order order = mOrder;

        // 0x6 covers both an order change (0x2) and a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null order all six locals stay null and setText receives null; the
                // adapter leaves a field that is already empty alone and clears any other.
                if (order != null) {
                    // read order.ownername
                    orderOwnername = order.ownername;
                    // read order.ownerphone
                    orderOwnerphone = order.ownerphone;
                    // read order.owner_laos_phone
                    orderOwnerLaosPhone = order.owner_laos_phone;
                    // read order.arrive_time_str
                    orderArriveTimeStr = order.arrive_time_str;
                    // read order.address
                    orderAddress = order.address;
                    // read order.end_address
                    orderEndAddress = order.end_address;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerName, orderOwnername);
            // The adapter's setText compares with the current text and returns without touching
            // the view when the content is equal, so rebinding the same order does not refire the
            // write-back listeners. Example: after setOrder the flags are 0x2; 0x2 & 0x6 = 0x2, so
            // the texts are set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerChinesePhone, orderOwnerphone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passengerLaosPhone, orderOwnerLaosPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boardingTime, orderArriveTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeOfDeparture, orderAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destination, orderEndAddress);
        }
        // The text watchers are set once, on the full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passengerName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passengerNameandroidTextAttrChanged);
            // setTextWatcher gives each field a TextWatcher that calls its listener on every
            // change. This runs only under 0x4, so an order change (0x2 & 0x4 = 0) does not
            // reinstall the watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passengerChinesePhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passengerChinesePhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passengerLaosPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passengerLaosPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.boardingTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, boardingTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.placeOfDeparture, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, placeOfDepartureandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.destination, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, destinationandroidTextAttrChanged);
        }
        // Runs the title bar's pending bindings on every pass, whatever bits were set, because its
        // rebind requests arrive through this binding.
        executeBindingsOn(navigationBar);
    }
}
