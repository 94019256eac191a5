/*
 * Concrete binding for fragment_chat_layout. A static table maps view ids and the included title
 * layout to slots 0 to 25; mapBindings fills a 26-entry array from the inflated tree, and the
 * private constructor casts each slot into the matching superclass field. The only observed local
 * field is the nested navigationBar binding, so a change there sets a dirty bit, and rebinding
 * clears the flags and runs the nested binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner forward to navigationBar so both bindings stay in step.
 */
package cn.jalnotra.car.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentChatLayoutBindingImpl extends FragmentChatLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 covers slot 0 for the root plus slots 1 to 25. The include entry says the view in
        // slot 0 holds a title_layout include, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {1},
            new int[] {cn.jalnotra.car.R.layout.title_layout});
        // Each id gets the slot that its constructor argument reads. For example, bar_bottom goes
        // to slot 2, which becomes barBottom.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.jalnotra.car.R.id.bar_bottom, 2);
        sViewsWithIds.put(cn.jalnotra.car.R.id.rl_bottom, 3);
        sViewsWithIds.put(cn.jalnotra.car.R.id.btn_set_mode_voice, 4);
        sViewsWithIds.put(cn.jalnotra.car.R.id.btn_set_mode_keyboard, 5);
        sViewsWithIds.put(cn.jalnotra.car.R.id.ll_press_to_speak, 6);
        sViewsWithIds.put(cn.jalnotra.car.R.id.rl_text_msg, 7);
        sViewsWithIds.put(cn.jalnotra.car.R.id.et_text_msg, 8);
        sViewsWithIds.put(cn.jalnotra.car.R.id.btn_more, 9);
        sViewsWithIds.put(cn.jalnotra.car.R.id.btn_send, 10);
        sViewsWithIds.put(cn.jalnotra.car.R.id.ll_more, 11);
        sViewsWithIds.put(cn.jalnotra.car.R.id.ll_emoji_container, 12);
        sViewsWithIds.put(cn.jalnotra.car.R.id.vp_emoji, 13);
        sViewsWithIds.put(cn.jalnotra.car.R.id.ll_btn_container, 14);
        sViewsWithIds.put(cn.jalnotra.car.R.id.ll_image_album, 15);
        sViewsWithIds.put(cn.jalnotra.car.R.id.iv_chat_photo_album, 16);
        sViewsWithIds.put(cn.jalnotra.car.R.id.ll_image_camera, 17);
        sViewsWithIds.put(cn.jalnotra.car.R.id.iv_chat_shoot, 18);
        sViewsWithIds.put(cn.jalnotra.car.R.id.lv_message, 19);
        sViewsWithIds.put(cn.jalnotra.car.R.id.rl_voice_recording_container, 20);
        sViewsWithIds.put(cn.jalnotra.car.R.id.iv_voice_recording_anim, 21);
        sViewsWithIds.put(cn.jalnotra.car.R.id.tv_voice_recording_hint, 22);
        sViewsWithIds.put(cn.jalnotra.car.R.id.img_container, 23);
        sViewsWithIds.put(cn.jalnotra.car.R.id.big_img, 24);
        sViewsWithIds.put(cn.jalnotra.car.R.id.img_back, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentChatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case in onFieldChange.
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (weldevo.cn.utils.ScaleView) bindings[24]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ListView) bindings[19]
            , (cn.jalnotra.car.databinding.TitleLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        // Registers the included binding as contained, so its updates are driven from this one.
        setContainedBinding(this.navigationBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so after invalidation only bit 0x2 is set. A pending
                // 0x1 from navigationBar is dropped because the nested binding is invalidated on
                // the next line as well.
                mDirtyFlags = 0x2L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same monitor its writers use; the nested binding is checked
        // only after that lock is released.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id without storing anything, since this class holds no variables
        // to set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only observed slot, the navigationBar binding; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationBar((cn.jalnotra.car.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationBar(cn.jalnotra.car.databinding.TitleLayoutBinding NavigationBar, int fieldId) {
        // 0 is the "all properties" field id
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
        synchronized(this) {
            // Flags are cleared before the nested binding runs, so a change arriving during that
            // run sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(navigationBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationBar
        flag 1 (0x2L): null
    flag mapping end*/
}
