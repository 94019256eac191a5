/*
 * Shows a popup for an accepted order that, while open, follows location fixes and updates the
 * order's travelled distance and elapsed time, plus the remaining distance and minutes to the
 * command's first detection point. init builds the view binding, a list adapter over runningData
 * and a fix observer, then registers that observer on the main thread and adds the layout to the
 * popup. Each fix mutates the current order held by the order manager and appends a coordinate
 * line to the debug list. Start sends the stored command and stops observing. Delete asks for
 * confirmation, deletes the order and dismisses, which also stops observing.
 */
package weldevo.cn.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import cn.jalnotra.car.R;
import cn.jalnotra.car.databinding.PopuwindowAcceptOrderSuccBinding;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import websocket.bean.Command;
import websocket.bean.RunningFeeOrder;

import weldevo.cn.KApplication;
import weldevo.cn.dialog.AlertDialog;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.map.IMap;

public class WaitingOrderPopupwindow extends BasePopupWindow implements View.OnClickListener {
    PopuwindowAcceptOrderSuccBinding binding;
    /**
     * True while the coordinate list is visible; it starts false and the toggle flips it only
     * after updating the button text and list visibility.
     */
    boolean debug=false;
    Command command;
    Context context;
    /**
     * One "[lat:lon]" entry per handled fix; it backs the debug list adapter and only grows while
     * the observer is registered.
     */
    ArrayList<String> runningData=new ArrayList<>();
    Observer<IMap.Position>welcomePostionObsever;
    /**
     * Held so that dismiss and start remove the observer from the same LiveData instance it was
     * registered on.
     */
    LiveData location;
    public WaitingOrderPopupwindow(Context context, int wdith,int height) {
        super(context, wdith, height);
        this.context=context;
        init();
    }

    /**
     * The stored command is what start sends and hands to the order manager; if this is never
     * called, both receive null.
     */
    public void setCommand(Command command){
        this.command=command;
    }

    private void init(){
        binding= PopuwindowAcceptOrderSuccBinding.inflate(LayoutInflater.from(context));
        binding.getRoot().setOnClickListener(this);
        binding.startLayout.setOnClickListener(this);
        binding.deleteLayout.setOnClickListener(this);
        Factory.getFactory().getOrderManager(context).getCurrentOrder();
        binding.list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return runningData.size();
            }

            @Override
            public Object getItem(int i) {
                return runningData.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Reuses the recycled row when one is given; a new row is inflated from the text
                // layout and cast to TextView, so that layout's root must be a TextView.
                if(view==null){
                    view=LayoutInflater.from(context).inflate(R.layout.text,null);
                }
                TextView textView=(TextView)view;
                textView.setText(runningData.get(i));
                return view;
            }
        });
        // The passenger-call label starts with 0 formatted into its string resource.
        binding.callPassengerText.setText(String.format(context.getString(R.string.call_passenger),0));
        // The button names the next action: it reads the open text while the list is hidden and
        // the close text while it is shown.
        binding.debug.setOnClickListener(v -> {
            if(debug){
                binding.debug.setText(getResources().getString(R.string.open_debug));
                binding.list.setVisibility(View.GONE);
            }else{
                binding.debug.setText(getResources().getString(R.string.close_debug));
                binding.list.setVisibility(View.VISIBLE);
            }
            debug=!debug;
        });

        welcomePostionObsever=new Observer<IMap.Position>() {
            @Override
            public void onChanged(IMap.Position position) {
                // The order is fetched anew on each fix, so fixes follow whatever order the
                // manager currently holds; with none, the fix is dropped and is not even added to
                // the debug list.
                RunningFeeOrder order=Factory.getFactory().getOrderManager(context).getCurrentOrder();
                if(order==null) return ;
                order.lastPosition=position;
                // The first fix only seeds lastWelcomePosition; from the second fix on, each leg
                // from the previous fix is added to welcomeDistance and the labels are refreshed.
                if(order.lastWelcomePosition==null){
                    order.lastWelcomePosition=position;
                }else{
                    double distance=Factory.getFactory().getmap(context).getDistance(order.lastWelcomePosition,position.latitude,position.longitude);
                    order.welcomeDistance+=distance;
                    order.lastWelcomePosition=position;
                    // Elapsed seconds since jiedan_time, with both treated as milliseconds before
                    // dividing by 1000.
                    order.welcomeTime=(int)(System.currentTimeMillis()-order.jiedan_time)/1000;
                    // Without a command or detections, the totals above are still kept, but the
                    // labels and the debug list are not updated for this fix.
                    if(order.command==null||order.command.detections==null) return ;
                    // The remaining distance is measured only to the first entry of detections.
                    double remain=Factory.getFactory().getmap(context).getDistance(position,order.command.detections[0].lat,order.command.detections[0].lon);
                    // average speed so far, used to estimate the remaining minutes
                    double speed=(double)order.welcomeDistance/order.welcomeTime;
                    // Minutes left are the remaining metres divided by the average speed in metres
                    // per second, then by 60, rounded up; for example, 1800 m at 5 m/s gives 360
                    // s, which is 6 minutes.
                    int welcomeTime=(int)Math.ceil(remain/speed/60);
                    distance=Math.ceil(remain);
                    String distanceStr;
                    // Above 1000 the value is shown in kilometres with one decimal taken from the
                    // unrounded remainder, so 1534 m becomes "1.5 km"; otherwise it is shown as
                    // whole metres rounded up, so 812.3 becomes "813 m".
                    if(distance>1000){
                        distanceStr= String.format("%.1f",remain/1000)+" km";
                    }else{
                        distanceStr= (int)distance +" m";
                    }
                    binding.distanceWithPassenger.setText("剩余 "+distanceStr);
                    binding.timeWithPassenger.setText("剩余 "+welcomeTime+" 分钟");
                    String wdistanceStr=null;
                    // This uses the same 1000 threshold for the travelled total, but below it the
                    // value is printed as stored, without rounding.
                    if(order.welcomeDistance>1000){
                        wdistanceStr= String.format("%.1f",order.welcomeDistance/1000f)+" km";
                    }else{
                        wdistanceStr= order.welcomeDistance +" m";
                    }
                    binding.welcomeDistance.setText("已行 "+wdistanceStr);
                }
                // The list is refreshed by invalidation after each append, so the debug rows track
                // every handled fix.
                runningData.add("["+position.latitude+":"+position.longitude+"]");
                ((BaseAdapter)binding.list.getAdapter()).notifyDataSetInvalidated();
            }
        };
        location=Factory.getFactory().getmap(context).getLocationData();

        // LiveData.observeForever must be called on the main thread, so registration is posted
        // there rather than done inline.
        Flowable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The observer is removed in start() or when the popup is dismissed.
                        // Until then it keeps receiving fixes.
                        location.observeForever(welcomePostionObsever);
                    }
                });
        addView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {
        // Only the two layout ids act; clicks on the root view fall through the switch without
        // doing anything.
        switch (v.getId()){
            case R.id.start_layout:
                start();
                break;
            case R.id.delete_layout:
                clearOrder();
                break;
        }
    }

    private void clearOrder(){
         // The dialog is built on KApplication.kApplication.current rather than on the popup's own
         // context.
         AlertDialog alertDialog=new AlertDialog(KApplication.kApplication.current);
         alertDialog.setTitle(context.getString(R.string.reset));
         alertDialog.setMessage(context.getString(R.string.reset_order_tips));
         alertDialog.setButtons(context.getString(R.string.go_on),context.getString(R.string.dialog_cancel));
         alertDialog.setListener(new AlertDialog.IAlertDialogListener() {
             @Override
             public void onLeftClicked(View view) {
                 Factory.getFactory().getOrderManager(context).deleteOrder();
                 alertDialog.dismiss();
                 dismiss();
             }

             @Override
             public void onRightClicked(View view) {
                 alertDialog.dismiss();
             }
         });
         alertDialog.show();
    }

    /**
     * A deleted or cancelled order needs no more fixes.
     */
    @Override
    public void dismiss() {
        // Overriding dismiss lets every way of closing the popup, including the delete path,
        // detach the observer.
        super.dismiss();
        if(location!=null&&welcomePostionObsever!=null)
            location.removeObserver(welcomePostionObsever);
    }

    private void chatClick(){

    }

    private void start(){
        // The start command is sent before the order manager is told; the popup stays open but
        // stops tracking fixes.
        Factory.getFactory().getio(context).send(weldevo.cn.io.Command.startOrder(context,command));
        Factory.getFactory().getOrderManager(context).startOrder(command);
        if(location!=null&&welcomePostionObsever!=null)
            location.removeObserver(welcomePostionObsever);
    }

}
