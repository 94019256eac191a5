/*
 * Popup for an incoming order that offers accept and cancel. At construction it subscribes to the
 * map's location LiveData and, on each fix, shows the distance to the pickup point stored by
 * setCommand; dismiss removes that observer again. A click informs the optional OrderListener and
 * then hides the popup, while dismiss(Command) closes it only for the matching order.
 */
package weldevo.cn.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import cn.jalnotra.car.R;
import cn.jalnotra.car.databinding.PopupwindowOrderLayoutBinding;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import websocket.bean.Command;

import weldevo.cn.KApplication;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.map.IMap;

public class OrderPopupWindow extends BasePopupWindow implements View.OnClickListener{
    Command command;

    PopupwindowOrderLayoutBinding binding;
    OrderListener orderListener;

    Context context;

    public OrderPopupWindow(Context context, int width, int height) {
        super(context, width, height);
        this.context = context;
        init();
    }

    public void setOrderListener(OrderListener orderListener) {
        this.orderListener = orderListener;
    }

    /**
     * Pickup coordinates from setCommand; both stay 0.0 until it is called, so any fix that
     * arrives earlier is measured to that point.
     */
    double lat;
    double lon;
    /**
     * Shows the distance to the pickup on each fix until the popup is dismissed.
     */
    Observer<IMap.Position> observer;
    private void init() {
        observer = new Observer<IMap.Position>() {
            @Override
            public void onChanged(IMap.Position position) {
                IMap map = Factory.getFactory().getmap(context);
                double distance = map.getDistance(position, lat, lon);

                // Rounded up to whole metres; above 1000 the text switches to km with one decimal.
                // Examples: 850.2 gives "851 m", 1000.0 gives "1000 m", and 1234.0 gives 1234,
                // which is over 1000, so "1.2 km".
                int i = (int) Math.ceil(distance);
                String message = "" + i + " m";
                if (i > 1000) {
                    // String.format uses the default locale, so the decimal separator may be a
                    // comma.
                    message = String.format("%.1f",distance/1000) + " km";
                }
                binding.distance.setText(message);
            }
        };

        final LiveData<IMap.Position> locationData = Factory.getFactory().getmap(context).getLocationData();
        // observeForever must be called on the main thread; observeOn posts the registration
        // there, so it happens after init returns, not during it.
        Flowable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        locationData.observeForever(observer);
                    }
                });

        // Inflates with the context held in KApplication.kApplication.current, not with the
        // constructor's context.
        binding = PopupwindowOrderLayoutBinding.inflate(LayoutInflater.from(KApplication.kApplication.current));
        binding.btnCancel.setOnClickListener(this);
        binding.btnAccept.setOnClickListener(this);
        addView(binding.getRoot());
    }

    public void setCommand(Command command) {
        // A null command, or a call before inflation, is ignored. A non-null command must carry at
        // least one detection, because detections[0] is read.
        if (binding == null || command == null) return;
        this.command = command;
        lat = command.detections[0].lat;
        lon = command.detections[0].lon;
        binding.peopleNum.setText(command.detections[0].now_peoples + " ");
        binding.customerName.setText(command.detections[0].ownername);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the observer ends the observeForever registration; until then the LiveData
        // keeps delivering fixes to this view.
        Factory.getFactory().getmap(context).getLocationData().removeObserver(observer);
    }

    public void dismiss(Command command) {
        // With no command set, any call closes the popup; otherwise only a command with the same
        // detectionId does, and null is ignored.
        if (this.command == null) {
            dismiss();
            return;
        }
        if (command == null || command.detectionId != this.command.detectionId) return;
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // The listener is optional; the popup hides in either case.
                if (orderListener != null) {
                    orderListener.onOrderCancel();
                }
                dismiss();
                break;
            case R.id.btn_accept:
                if (orderListener != null) {
                    orderListener.onOrderAccept();
                }
                dismiss();
                break;
        }
    }

    public interface OrderListener {
        void onOrderCancel();
        void onOrderAccept();
    }
}
