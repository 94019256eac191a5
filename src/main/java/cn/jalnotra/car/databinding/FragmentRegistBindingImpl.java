/*
 * Implements the registration binding. Two static tables tell mapBindings where each view of
 * fragment_regist goes in a 21-slot array, and the constructor hands those slots to the superclass
 * fields. A long bit mask records what needs rebinding: setUser and invalidateAll set bits and
 * request a rebind. executeBindings later takes and clears the mask under the object lock and,
 * when the user or everything is dirty, checks the male or fale button from user.sex. The included
 * navigation bar binding is invalidated, given the lifecycle owner and rebound alongside this one.
 */
package cn.jalnotra.car.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jalnotra.car.R;

public class FragmentRegistBindingImpl extends FragmentRegistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one included title_layout, and its binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {2},
            new int[] {cn.jalnotra.car.R.layout.title_layout});
        // Maps view ids to slots 3 to 20; slot 1 is not listed and is handed to the superclass as
        // the sex group, whose tag the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.jalnotra.car.R.id.name, 3);
        sViewsWithIds.put(cn.jalnotra.car.R.id.age, 4);
        sViewsWithIds.put(cn.jalnotra.car.R.id.your_id, 5);
        sViewsWithIds.put(cn.jalnotra.car.R.id.your_chinese_phone, 6);
        sViewsWithIds.put(cn.jalnotra.car.R.id.your_laos_phone, 7);
        sViewsWithIds.put(cn.jalnotra.car.R.id.your_driver_license, 8);
        sViewsWithIds.put(cn.jalnotra.car.R.id.your_car_id, 9);
        sViewsWithIds.put(cn.jalnotra.car.R.id.your_car_type, 10);
        sViewsWithIds.put(cn.jalnotra.car.R.id.your_drive_years, 11);
        sViewsWithIds.put(cn.jalnotra.car.R.id.your_drive_years_txt, 12);
        sViewsWithIds.put(cn.jalnotra.car.R.id.your_car_license, 13);
        sViewsWithIds.put(cn.jalnotra.car.R.id.male, 14);
        sViewsWithIds.put(cn.jalnotra.car.R.id.fale, 15);
        sViewsWithIds.put(cn.jalnotra.car.R.id.location, 16);
        sViewsWithIds.put(cn.jalnotra.car.R.id.location_button, 17);
        sViewsWithIds.put(cn.jalnotra.car.R.id.driver_code, 18);
        sViewsWithIds.put(cn.jalnotra.car.R.id.btn_ok, 19);
        sViewsWithIds.put(cn.jalnotra.car.R.id.services_license, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means the navigation bar changed, 0x2 the user was set, 0x4 everything was
     * invalidated. It starts with all bits set until the constructor's invalidateAll narrows it to
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 21-element array the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentRegistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One tracked local field (id 0, the navigation bar); the slot indices must match the
        // tables above, e.g. bindings[19] is btn_ok and bindings[2] the included title binding.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[19]
            , (android.view.View) bindings[18]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.EditText) bindings[3]
            , (cn.jalnotra.car.databinding.TitleLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child binding so its changes reach onFieldChange here.
        setContainedBinding(this.navigationBar);
        this.sex.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the sex group even if setUser
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops pending 0x1 or 0x2 bits, but 0x4 alone still
                // passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's own mask is non-zero or if the child still has work.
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
        // Any id other than the user's returns false and changes nothing.
        boolean variableSet = true;
        // 5 is the binding id of the "user" variable
        if (5 == variableId) {
            setUser((weldevo.cn.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable weldevo.cn.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers of this binding that the user variable changed, before the
        // rebind runs.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the navigation bar, is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationBar((cn.jalnotra.car.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationBar(cn.jalnotra.car.databinding.TitleLayoutBinding NavigationBar, int fieldId) {
        // fieldId 0 sets bit 0x1, which lies outside the 0x6 mask, so it does not reapply the sex
        // selection; only the child rebind at the end runs.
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
            // Taking and clearing the mask under the lock means a setUser arriving mid-rebind sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int javaLangStringUserSexMale3MaleViewFaleViewSex = 0;
        boolean userSexMale = false;
        weldevo.cn.model.User user = mUser;

        // Runs when the user was set or everything was invalidated. After construction the mask is
        // 0x4 and mUser is null, so userSexMale stays false and fale gets checked.
        if ((dirtyFlags & 0x6L) != 0) {

                if (user != null) {
                    // read user.sex
                    int userSex = user.sex;
                    userSexMale = (userSex)==(1);
                }
            // 0x10 and 0x8 record which branch was taken; nothing later in this method reads them.
            if((dirtyFlags & 0x6L) != 0) {
                if(userSexMale) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // sex 1 checks the male button, anything else the female one
                javaLangStringUserSexMale3MaleViewFaleViewSex = ((userSexMale) ? (R.id.male) : (R.id.fale));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Selects the radio button with the given id within the sex group.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.sex, javaLangStringUserSexMale3MaleViewFaleViewSex);
        }
        // The child binding is rebound on every pass, whatever the mask says.
        executeBindingsOn(navigationBar);
    }
}
