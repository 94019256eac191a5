/*
 * Maps layout resource ids and layout tag strings to the generated binding classes for seven
 * data-bound layouts, and bindable ids back to their names. getDataBinder first turns a layout
 * resource id into a small internal index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the expected "layout/<name>_0" string before building the matching
 * BindingImpl. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup. All tables are filled once in static initializers and only read afterwards,
 * and collectDependencies returns the library's base adapters mapper as the single dependency.
 */
package cn.jalnotra.car;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.jalnotra.car.databinding.FragmentChatLayoutBindingImpl;
import cn.jalnotra.car.databinding.FragmentCreateOrderBindingImpl;
import cn.jalnotra.car.databinding.FragmentFeedbackBindingImpl;
import cn.jalnotra.car.databinding.FragmentLicenseBindingImpl;
import cn.jalnotra.car.databinding.FragmentRegistBindingImpl;
import cn.jalnotra.car.databinding.ListLiftOrderItemBindingImpl;
import cn.jalnotra.car.databinding.TitleLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal indexes 1 to 7 are the switch cases in getDataBinder; 0 stays unused because
     * SparseIntArray.get returns 0 for a missing key, which the lookup treats as "not ours".
     */
    private static final int LAYOUT_FRAGMENTCHATLAYOUT = 1;
    private static final int LAYOUT_FRAGMENTCREATEORDER = 2;
    private static final int LAYOUT_FRAGMENTFEEDBACK = 3;
    private static final int LAYOUT_FRAGMENTLICENSE = 4;
    private static final int LAYOUT_FRAGMENTREGIST = 5;
    private static final int LAYOUT_LISTLIFTORDERITEM = 6;
    private static final int LAYOUT_TITLELAYOUT = 7;

    /**
     * Layout resource id to internal index, written only in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        // Capacity 7 matches the seven puts; the puts use literal indexes, which must stay equal
        // to the LAYOUT_ constants above or the switch would pick the wrong binding class.
        SparseIntArray sparseIntArray = new SparseIntArray(7);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        sparseIntArray.put(R.layout.fragment_chat_layout, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_order, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_license, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regist, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_lift_order_item, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_layout, 7);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag;
        int i = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown layoutId reads back as 0, so the method returns null before touching the
        // view.
        if (i <= 0) {
            return null;
        }
        // For a known layout, the root must carry its layout tag; a missing tag is an error, not a
        // mismatch.
        tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the exact tag for its layout, for example index 3 requires
        // "layout/fragment_feedback_0". Any other tag throws IllegalArgumentException naming both
        // the layout and the tag received.
        switch (i) {
            case 1:
                if ("layout/fragment_chat_layout_0".equals(tag)) {
                    return new FragmentChatLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chat_layout is invalid. Received: " + tag);
            case 2:
                if ("layout/fragment_create_order_0".equals(tag)) {
                    return new FragmentCreateOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_order is invalid. Received: " + tag);
            case 3:
                if ("layout/fragment_feedback_0".equals(tag)) {
                    return new FragmentFeedbackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_license_0".equals(tag)) {
                    return new FragmentLicenseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_license is invalid. Received: " + tag);
            case 5:
                if ("layout/fragment_regist_0".equals(tag)) {
                    return new FragmentRegistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_regist is invalid. Received: " + tag);
            case 6:
                if ("layout/list_lift_order_item_0".equals(tag)) {
                    return new ListLiftOrderItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_lift_order_item is invalid. Received: " + tag);
            case 7:
                if ("layout/title_layout_0".equals(tag)) {
                    return new TitleLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
            // Reached only if the lookup held an index above 7, which the static block never
            // stores.
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root variant that builds no binding. It returns null for a null or empty array, an
        // unknown layout, or a first view that has a tag, and throws only when a known layout's
        // first view is untagged.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer num;
        // Null or unknown tags give 0, the same "not found" value the layout lookup uses;
        // "layout/title_layout_0", for example, gives R.layout.title_layout.
        if (tag == null || (num = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for any id outside 0 to 5.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Id to bindable name, using the same numbering as the BR constants.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(6);
            sKeys = sparseArray;
            sparseArray.put(0, "_all");
            sparseArray.put(1, "content");
            sparseArray.put(2, "feedback");
            sparseArray.put(3, "order");
            sparseArray.put(4, "title");
            sparseArray.put(5, "user");
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Tag string to layout resource id, the inverse of getDataBinder's tag check. As a nested
     * class, it is initialized on first use by getLayoutId.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(7);
            sKeys = hashMap;
            hashMap.put("layout/fragment_chat_layout_0", R.layout.fragment_chat_layout);
            hashMap.put("layout/fragment_create_order_0", R.layout.fragment_create_order);
            hashMap.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
            hashMap.put("layout/fragment_license_0", R.layout.fragment_license);
            hashMap.put("layout/fragment_regist_0", R.layout.fragment_regist);
            hashMap.put("layout/list_lift_order_item_0", R.layout.list_lift_order_item);
            hashMap.put("layout/title_layout_0", R.layout.title_layout);
        }
    }
}
