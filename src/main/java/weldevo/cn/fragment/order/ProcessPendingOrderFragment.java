/*
 * Shows a pending order in the create-order layout with every input disabled, and hands each
 * button press to an Action set by the host. Back closes, the cancel button (relabelled delete)
 * deletes, and OK processes the order. The order may be set before or after the view exists,
 * because setOrder and onCreateView each bind it once the other side is ready.
 */
package weldevo.cn.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jalnotra.car.R;
import cn.jalnotra.car.databinding.FragmentCreateOrderBinding;

import weldevo.cn.fragment.BaseFragment;
import weldevo.cn.model.Order;

public class ProcessPendingOrderFragment extends BaseFragment implements View.OnClickListener {
    FragmentCreateOrderBinding fragmentCreateOrderBinding;
    Order order;
    Action action;

    public void setAction(Action action) {
        this.action = action;
    }

    /**
     * If called before onCreateView, the order is only stored, and onCreateView binds it later.
     */
    public void setOrder(Order order) {
        this.order = order;
        if (fragmentCreateOrderBinding != null) {
            fragmentCreateOrderBinding.setOrder(order);
            // The passenger count is written as text by hand, so 3 becomes "3".
            fragmentCreateOrderBinding.passengerNum.setText(order.peoples + "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentCreateOrderBinding = FragmentCreateOrderBinding.inflate(inflater);
        fragmentCreateOrderBinding.navigationBar.title.setText(R.string.option_pending_order);
        // Fields are disabled so the order can be viewed but not edited here.
        fragmentCreateOrderBinding.passengerName.setEnabled(false);
        fragmentCreateOrderBinding.passengerChinesePhone.setEnabled(false);
        fragmentCreateOrderBinding.passengerLaosPhone.setEnabled(false);
        fragmentCreateOrderBinding.boardingTime.setEnabled(false);
        fragmentCreateOrderBinding.passengerNum.setEnabled(false);
        fragmentCreateOrderBinding.placeOfDeparture.setEnabled(false);
        fragmentCreateOrderBinding.destination.setEnabled(false);
        fragmentCreateOrderBinding.navigationBar.back.setOnClickListener(this);
        fragmentCreateOrderBinding.boardingTimeTxt.setOnClickListener(this);
        fragmentCreateOrderBinding.cancel.setOnClickListener(this);
        fragmentCreateOrderBinding.cancel.setText(R.string.delete);
        fragmentCreateOrderBinding.ok.setOnClickListener(this);
        fragmentCreateOrderBinding.ok.setTextColor(getContext().getColor(R.color.navigation_bg));

        if (order != null) {
            fragmentCreateOrderBinding.setOrder(order);
            fragmentCreateOrderBinding.passengerNum.setText(order.peoples + "");
        }

        return fragmentCreateOrderBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // With no Action set, every button press is ignored.
        switch (v.getId()) {
            case R.id.back:
                if (action != null)
                    action.close();
                break;
            case R.id.cancel:
                if (action != null)
                    action.delete(order);
                break;
            case R.id.ok:
                if (action != null)
                    action.process(order);
                break;

        }
    }

    /**
     * Implemented by the host. process and delete receive the order shown, which is null if
     * setOrder was never called.
     */
    public interface Action {

        void process(Order order);

        void delete(Order order);

        void close();


    }
}
