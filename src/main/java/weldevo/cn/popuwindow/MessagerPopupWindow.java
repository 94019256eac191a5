/*
 * Popup with call buttons for the current order's passenger. At construction it reads the first
 * detection of the current order and hides each of the two phone buttons whose number is missing.
 * A visible button dials its number directly, so the buttons reflect the order as it was when the
 * popup was built.
 */
package weldevo.cn.popuwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import cn.jalnotra.car.databinding.PopupwindowMessagerLayoutBinding;

import com.baidu.navisdk.util.common.LogUtil;

import websocket.bean.RunningFeeOrder;

import weldevo.cn.factory.impl.Factory;
import weldevo.cn.fragment.order.OrderManager;
import weldevo.cn.utils.LogUtils;

public class MessagerPopupWindow extends BasePopupWindow{
    OrderManager orderManager;
    Context context;

    public PopupwindowMessagerLayoutBinding binding;

    public MessagerPopupWindow(int width, int height, Context context) {
        // The popup is always sized 200 by 500, whatever width and height are passed in.
        super(context, 200 ,500);
        this.context = context;
        init();
    }

    private void init() {
        orderManager = Factory.getFactory().getOrderManager(context);

        binding = PopupwindowMessagerLayoutBinding.inflate(LayoutInflater.from(context));

        // Taken once; the click handlers below dial from this snapshot, not from whatever the
        // current order is later.
        final RunningFeeOrder feeingOrder = Factory.getFactory().getOrderManager(context).getCurrentOrder();
        // Any missing link hides the button: no order, no command, null or empty detections, or a
        // null number. A present number is dialed as it is, even if empty.
        if (feeingOrder == null || feeingOrder.command == null || feeingOrder.command.detections == null || feeingOrder.command.detections.length <=0
                ||feeingOrder.command.detections[0].ownerphone == null) {
            binding.chinaPhone.setVisibility(GONE);
        }else {
            binding.chinaPhone.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_CALL places the call without the dialer's confirmation and needs the
                    // CALL_PHONE permission; NEW_TASK lets startActivity work from a context that
                    // is not an activity.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    LogUtil.d("WaitingOrderPopupwindow","p="+feeingOrder.command.detections[0].ownerphone);
                    intent.setData(Uri.parse("tel:"+feeingOrder.command.detections[0].ownerphone));
                    context.startActivity(intent);
                }
            });
        }


        // Same chain of checks, for the second number field.
        if (feeingOrder == null || feeingOrder.command == null || feeingOrder.command.detections == null || feeingOrder.command.detections.length <=0
                || feeingOrder.command.detections[0].owner_laos_phone == null) {
            binding.laosPhone.setVisibility(GONE);
        }else {
            binding.laosPhone.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    LogUtils.d("WaitingOrderPopupwindow","p="+feeingOrder.command.detections[0].owner_laos_phone);
                    intent.setData(Uri.parse("tel:"+ feeingOrder.command.detections[0].owner_laos_phone));
                    context.startActivity(intent);
                }
            });
        }

        // The inflated layout becomes the only child of this FrameLayout.
        addView(binding.getRoot());
    }

    public void resume(RunningFeeOrder feeOrder) {

    }


}
