/*
 * Collects a lift order from a form with departure, destination, boarding time and passenger
 * count, checks it, and hands it to a lift-order view model. A submit click runs checked(). On
 * success, the text fields are parsed into an Order and passed to create; otherwise a long toast
 * shows the string resource that checked returned.
 */
package weldevo.cn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import cn.jalnotra.car.R;
import cn.jalnotra.car.databinding.DialogNewTravelBinding;

import java.util.regex.Pattern;

import weldevo.cn.factory.impl.Factory;
import weldevo.cn.model.Order;
import weldevo.cn.vm.ILiftOrderViewModel;

public class DialogCreateLiftOrder extends Dialog implements View.OnClickListener {
    DialogNewTravelBinding binding;
    ILiftOrderViewModel iLiftOrderViewModel;
    Pattern pattern;

    public DialogCreateLiftOrder(Context context) {
        super(context);
        initView();
        // Anchored digits-only pattern: "15" matches, while "", "-3", "1.5" and " 7" do not. In
        // Java, \d without Unicode flags means ASCII 0-9 only.
        pattern = Pattern.compile("^\\d+$");
        iLiftOrderViewModel = Factory.getFactory().getLiftOrderVm(context);
    }

    public DialogCreateLiftOrder(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public DialogCreateLiftOrder(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        binding = DialogNewTravelBinding.inflate(LayoutInflater.from(getContext()));
        binding.submit.setOnClickListener(this);
        setContentView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {
        if (v == binding.submit) {
            // 0 means every check passed; any other value is a string resource id, and generated
            // resource ids are never 0.
            int r = checked();
            if (r == 0) {
                Order order = new Order();
                order.address = binding.placeOfDeparture.getText().toString();
                order.end_address = binding.destination.getText().toString();
                // Both parses depend on checked() having accepted only digit strings in these two
                // fields.
                order.time = Long.parseLong(binding.boardingTime.getText().toString());
                order.peoples = Integer.parseInt(binding.maxPassengerNum.getText().toString());
                // The dialog is not dismissed here and stays open after create is called.
                iLiftOrderViewModel.create(order);
            } else {
                Toast.makeText(getContext(), getContext().getString(r), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Checks run in order and the first failure returns the text of the field to fix. The
     * passenger count has no separate empty check, because the pattern already rejects "".
     */
    public int checked() {
        if (TextUtils.isEmpty(binding.placeOfDeparture.getText().toString())) {
            return R.string.pop_departure_hint;
        } else if (TextUtils.isEmpty(binding.destination.getText().toString())) {
            return R.string.pop_destination_hint;
        } else if (TextUtils.isEmpty(binding.boardingTime.getText().toString())) {
            return R.string.pop_boarding_time_hint;
        } else if (!pattern.matcher(binding.boardingTime.getText().toString()).find()) {
            return R.string.pop_boarding_time_hint;
        } else if (!pattern.matcher(binding.maxPassengerNum.getText().toString()).find()) {
            return R.string.pop_max_passenger_hint;
        }
        return 0;
    }
}
