/*
 * Panel for an order in progress. It registers a fee callback with OrderManager that refreshes
 * mileage, price, ride time and wait time, and appends a raw row to a debug list. Its buttons
 * toggle waiting, end the ride, delete the order after confirmation, and record a QR-code or cash
 * payment. resume replays a stored order state into the same views. isWaiting tracks the open wait
 * period: doWait flips it and calls OrderManager, while setWaiting changes only the flag and the
 * label.
 */
package weldevo.cn.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalnotra.car.R;
import cn.jalnotra.car.databinding.PopupwindowRunningOrderLayoutBinding;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;

import websocket.bean.RunningFeeOrder;

import weldevo.cn.KApplication;
import weldevo.cn.dialog.AlertDialog;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.fragment.order.OrderManager;
import weldevo.cn.utils.QRCodeUtil;

public class RunningOrderPopupwindow extends BasePopupWindow implements View.OnClickListener{
    OrderManager orderManager;
    Context context;
    /**
     * True while a wait period is open; decides which branch doWait takes next.
     */
    boolean isWaiting;

    /**
     * Whether the debug row list is shown; it starts hidden.
     */
    boolean debug = false;
    public PopupwindowRunningOrderLayoutBinding binding;

    public RunningOrderPopupwindow(int width, int height, Context context) {
        super(context, width, height);
        this.context = context;
        init();
    }

    OrderManager.OnFeeValueChange onFeeValueChange;

    /**
     * feeOrder must be non-null. It refreshes the views through the fee callback, then takes over
     * the stored waiting flag. For status 2, doWait toggles from that flag, so a waiting order
     * ends its wait and a non-waiting one starts a wait. Status 3 runs end(), which calls
     * endOrder; any other status changes nothing more.
     */
    public void resume(RunningFeeOrder feeOrder) {
        onFeeValueChange.onFeeValueChange(feeOrder);
        isWaiting = feeOrder.waiting;
        if (feeOrder.status == 2) {
            doWait();
        }else if (feeOrder.status == 3) {
            end();
        }
    }


    private void init() {
        orderManager = Factory.getFactory().getOrderManager(context);
        // Field initializers such as runningData and priceFormat run before the constructor calls
        // init, so this callback can use them.
        onFeeValueChange = new OrderManager.OnFeeValueChange() {
            @Override
            public void onFeeValueChange(RunningFeeOrder order) {
                if (order == null) return;
                // The distance is treated as metres and shown in km with one decimal: 2360 gives
                // 2.36, shown as "2.4".
                binding.mileage.setText(formatePrice(order.distance / 1000.f));
                binding.priceLayout2.setText(formatePrice((float) order.price));
                // Both times are seconds, shown as hh:mm:ss.
                binding.time.setText(formateRuntime(order.orderingTime));
                binding.waitTime.setText(formateWaitTime(order.waittime));

                // Appends one comma-separated row per update: the last position as [lat:lon] or
                // empty, distance, onedistance, price, ride time and wait time. The adapter is
                // then told to rebuild the list.
                runningData.add((order.lastPosition == null ? "":"["+order.lastPosition.latitude+":"+order.lastPosition.longitude+"]")+","+
                        order.distance+","
                        +order.onedistance+","
                        +order.price+","
                        +order.orderingTime+","
                        +order.waittime);
                ((BaseAdapter)binding.list.getAdapter()).notifyDataSetInvalidated();

            }
        };
        orderManager.addFeeValueObserver(onFeeValueChange);
        binding = PopupwindowRunningOrderLayoutBinding.inflate(LayoutInflater.from(context));
        // A click listener makes the root clickable, so taps on empty parts of the panel are
        // consumed instead of reaching views beneath it; its id matches no case in onClick.
        binding.getRoot().setOnClickListener(this);
        binding.waitLayout.setOnClickListener(this);
        binding.endLayout.setOnClickListener(this);
        binding.delLayout.setOnClickListener(this);

        binding.overLayout.setOnClickListener(this);

        // getValue is unboxed to int, so the unread-count LiveData must already hold a value; the
        // badges are set only here.
        int unReadCount = Factory.getFactory().getMessagePresenter(getContext()).getUnReadCount().getValue();
        if (unReadCount>0) {
            binding.callPassengerPoint.setVisibility(VISIBLE);
            binding.callPassengerPoint1.setVisibility(VISIBLE);
        }

        // The first tap shows the list and switches the label to the close text; the next tap
        // hides the list again.
        binding.debug.setOnClickListener(v -> {
            if (debug) {
                binding.debug.setText(getResources().getString(R.string.open_debug));
                binding.list.setVisibility(GONE);
            } else {
                binding.debug.setText(getResources().getString(R.string.close_debug));
                binding.list.setVisibility(VISIBLE);
            }
            debug = !debug;
        });

        binding.qrcodeLayout.setOnClickListener(this);
        binding.cashLayout.setOnClickListener(this);

        binding.list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return runningData.size();
            }

            @Override
            public Object getItem(int position) {
                return runningData.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    // Each row is the root of R.layout.text, which must be a TextView for the cast
                    // below to succeed.
                    convertView = LayoutInflater.from(context).inflate(R.layout.text,null,false);
                }

                TextView textView = (TextView) convertView;
                String s = (String) getItem(position);
                textView.setText(s);

                return convertView;
            }
        });

        Factory.getFactory().getOrderManager(context).getCurrentOrder();

        addView(binding.getRoot());
    }

    /**
     * Splits seconds into hh:mm:ss, and hours are not wrapped at 24: 3725 gives 1 h, 2 min and 5
     * s, shown as "01:02:05".
     */
    private String formateWaitTime(int waittime) {
        int second = waittime%60;
        int minute = waittime/60%60;
        int hour = waittime/3600;

        return  format(hour)+":"+format(minute)+":"+format(second);
    }

    /**
     * Pads only single digits: 7 gives "07", 12 gives "12".
     */
    private String format(int val) {
        return val < 10 ? "0"+val : val+"";
    }

    private String formateRuntime(int orderingTime) {
        int second = orderingTime%60;
        int minute = orderingTime/60%60;
        int hour = orderingTime/3600;

        return  format(hour)+":"+format(minute)+":"+format(second);
    }

    /**
     * At least one integer digit and exactly one decimal: 12 gives "12.0", 0.4 gives "0.4".
     */
    DecimalFormat priceFormat = new DecimalFormat("0.0");
    private String formatePrice(float price) {
        return priceFormat.format(price);
    }

    ArrayList<String>runningData = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Only views whose listener was set in init send clicks here.
        switch (v.getId()) {
            case R.id.wait_layout:
                doWait();
                break;
            case R.id.end_layout:
                // An open wait is closed first, so it ends before the ride does.
                if (isWaiting) {
                    doWait();
                }
                end();
                break;
            // Both layouts lead to the same deletion, which is confirmed first.
            case R.id.del_layout:
            case R.id.over_layout:
                deleteOrder();
                break;
            case R.id.qrcode_layout:
                qrCodePay();
                break;
            case R.id.cash_layout:
                cashPayed();
                break;
            case R.id.call_passenger_layout:
            case R.id.feeed_layout:
                callPassenger();
                break;
        }
    }

    private void qrCodePay() {
        // The payment page address is built from the current order's id, so a current order must
        // exist.
        final String url = "https://www.pay-service.example/shequ/index.php/Page/Wx/laos_webpay?id="+orderManager.getCurrentOrder().orderId;
        binding.qrcodeImg.setVisibility(VISIBLE);
        // post runs the drawing after the layout pass that follows making the image visible.
        binding.qrcodeImg.post(new Runnable() {
            @Override
            public void run() {
                QRCodeUtil.createQRcodeImage(url,binding.qrcodeImg);
                // Payment type 1 is recorded for the QR code; the Boolean result is not used.
                Factory.getFactory().getOrderManager(context).payOrder(1).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                    }
                });
            }
        });
    }

    private void cashPayed() {
        // Payment type 2 is recorded for cash; the popup closes only on true, and false shows an
        // error toast.
        Factory.getFactory().getOrderManager(context).payOrder(2).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    Toast.makeText(context,R.string.services_error,Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(context,R.string.pay_succ,Toast.LENGTH_LONG).show();
                    dismiss();
                }
            }
        });
    }

    private void callPassenger() {
    }

    private void deleteOrder() {
        // Built on the context held in KApplication.kApplication.current rather than on this
        // view's context.
        AlertDialog alertDialog = new AlertDialog(KApplication.kApplication.current);
        alertDialog.setTitle(context.getString(R.string.reset));
        alertDialog.setMessage(context.getString(R.string.reset_order_tips));
        alertDialog.setButtons(context.getString(R.string.go_on), context.getString(R.string.dialog_cancel));
        // The left button (go on) deletes the order and closes both the dialog and the popup; the
        // right button only closes the dialog.
        alertDialog.setListener(new AlertDialog.IAlertDialogListener() {
            @Override
            public void onLeftClicked(View v) {
                orderManager.deleteOrder();
                alertDialog.dismiss();
                dismiss();
            }

            @Override
            public void onRightClicked(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Tells OrderManager the ride has ended and swaps the running buttons for the payment buttons.
     */
    private void end() {
        Toast.makeText(context, context.getString(R.string.end), Toast.LENGTH_LONG).show();
        binding.acceptSuccTips.setText(getResources().getString(R.string.ended_order));
        orderManager.endOrder();
        binding.runningBottomLayout.setVisibility(GONE);
        binding.feeingBottomLayout.setVisibility(VISIBLE);
    }


    /**
     * The same swap as end, but without calling endOrder or changing the tip text.
     */
    public void showFeeingBottomLayout(){
        binding.runningBottomLayout.setVisibility(GONE);
        binding.feeingBottomLayout.setVisibility(VISIBLE);
    }

    /**
     * Restores the running buttons and the start tip.
     */
    public void showRunningBottomLayout(){
        binding.acceptSuccTips.setText(R.string.start);
        binding.runningBottomLayout.setVisibility(VISIBLE);
        binding.feeingBottomLayout.setVisibility(GONE);
    }

    /**
     * Toggle: the label shows the action available next, and OrderManager starts or ends a wait to
     * match.
     */
    private void doWait() {
        if (isWaiting) {
            binding.waitLayout.setText(R.string.wait);
            orderManager.endWaiting();
            isWaiting = false;
        }else {
            binding.waitLayout.setText(R.string.wait_resume);
            orderManager.startWaiting();
            isWaiting = true;
        }
    }

    /**
     * Updates only the flag and the label; OrderManager is not called.
     */
    public void setWaiting(boolean waiting){
        isWaiting = waiting;
        if (!waiting) {
            binding.waitLayout.setText(R.string.wait);
        }else {
            binding.waitLayout.setText(R.string.wait_resume);
        }
    }

    /**
     * Sets isWaiting to true and then calls doWait, which therefore takes the ending branch:
     * endWaiting is called and isWaiting ends up false. Before inflation it does nothing.
     */
    public void showWaiting() {
        if (binding != null){
            isWaiting = true;
            doWait();
        }
    }
}
