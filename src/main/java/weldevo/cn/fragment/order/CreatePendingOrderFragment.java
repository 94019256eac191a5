/*
 * Reuses the create-order screen with isPending set, so save() submits type 2 and also stores the
 * order locally.
 */
package weldevo.cn.fragment.order;

public class CreatePendingOrderFragment extends CreateOrderFragment {

    public CreatePendingOrderFragment() {
        isPending = true;
    }


}
