/*
 * Confirmation popup for an Order passed to setOrder, showing its passenger count. Accept wraps
 * the order in a Command with one detection and hands it to OrderManager.acceptOrderRes; either
 * button then hides the popup.
 */
package weldevo.cn.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.jalnotra.car.R;
import cn.jalnotra.car.databinding.PopupwindowDiyorderSelectLayoutBinding;

import websocket.bean.Command;
import websocket.bean.DetectionBean;

import weldevo.cn.factory.impl.Factory;
import weldevo.cn.model.Order;

public class SelfCreateOrderPopupWindow extends BasePopupWindow implements View.OnClickListener{

    PopupwindowDiyorderSelectLayoutBinding binding;
    Order order;
    Context context;

    public SelfCreateOrderPopupWindow(int width, int height, Context context) {
        super(context, width, height);
        this.context = context;
        init();
    }

    /**
     * Needs a non-null order, and it must be called before accept is tapped, since both read the
     * order's fields.
     */
    public void setOrder(Order order) {
        this.order = order;
        binding.peopleNum.setText(order.peoples+"");
    }

    private void init() {
        binding = PopupwindowDiyorderSelectLayoutBinding.inflate(LayoutInflater.from(context));
        binding.btnAccept.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        addView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_accept:
                // Builds a minimal accepted command: status "1", the order's detectionId on both
                // the command and its single detection, plus the passenger count.
                Command command = new Command();
                command.detectionId = order.detectionId;
                command.status = "1";
                DetectionBean bean  = new DetectionBean();
                bean.id = order.detectionId;
                bean.peoples = order.peoples;
                command.detections = new DetectionBean[]{bean};
                Factory.getFactory().getOrderManager(context).acceptOrderRes(command);
                dismiss();
                break;
        }
    }
}
