/*
 * Runs one ride order at a time, from an incoming offer to payment, and keeps the held order in
 * feeingOrder. An offer from onOrder is shown in a popup at status 0. acceptOrderRes moves it to
 * status 1 and tracks the pickup distance. startOrder moves it to status 2, where location updates
 * add distance and waitRunnable adds wait time. endOrder sets status 3 and prices the trip, and
 * payOrder and feeOrder settle and drop it. Each step can report to the server through
 * getBusiness, update a local Order row on an io thread, and save a JSON snapshot under
 * "RunningOrder"; getLocalOrder and resume use that snapshot to rebuild the order after a restart.
 */
package weldevo.cn.fragment.order;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import cn.jalnotra.car.R;

import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.LinkedList;

import websocket.bean.Command;
import websocket.bean.Laos_Point;
import websocket.bean.RunningFeeOrder;

import weldevo.cn.KApplication;
import weldevo.cn.data.dao.OrderDao;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.map.IMap;
import weldevo.cn.model.Order;
import weldevo.cn.notification.NotificationUtils;
import weldevo.cn.popuwindow.MessagerPopupWindow;
import weldevo.cn.popuwindow.OrderPopupWindow;
import weldevo.cn.popuwindow.RunningOrderPopupwindow;
import weldevo.cn.popuwindow.WaitingOrderPopupwindow;
import weldevo.cn.utils.FeeUtil;
import weldevo.cn.utils.LogUtils;
import weldevo.cn.utils.SharedPreferencesUtils;

/**
 * Acts as its own offer-popup listener, so the popup's accept and cancel land in onOrderAccept and
 * onOrderCancel. It also observes the map's location LiveData itself during a ride, so onChanged
 * adds the trip distance.
 */
public class OrderManagerImpl implements OrderManager, OrderPopupWindow.OrderListener, Observer<IMap.Position> {
    Context context;
    /**
     * Cached offer commands. onOrderAccept clears this list, and onOrderCancel removes the held
     * order's command from it and keeps cancelling while it is not empty.
     */
    LinkedList<Command> orders = new LinkedList<>();
    OrderPopupWindow popupWindow;
    MessagerPopupWindow messagerPopupWindow;
    /**
     * Set when the accepted-order popup is shown, and cleared on a failed acceptance or in
     * feeOrder.
     */
    boolean running = false;
    /**
     * True only from proccessorderStepThree until the trip ends. It gates both distance counting
     * in onChanged and the wait-time ticks.
     */
    boolean feeing = false;
    /**
     * Copied into feeingOrder.waiting by startWaiting and endWaiting, and copied back in resume,
     * so a restored ride keeps its waiting state.
     */
    boolean waiting = false;

    private MediaPlayer mMediaPlayer;
    /**
     * volatile, so the double-checked read in getInstance sees a fully built instance.
     */
    private static volatile OrderManagerImpl orderManager = null;
    IMap.Position customerPosition;
    /**
     * The single held order, or null when none is held. It is written on the main thread and read
     * by save tasks on io threads, hence volatile.
     */
    volatile RunningFeeOrder feeingOrder;

    /**
     * Posts popup work and the wait ticks onto the main thread, whichever thread the caller is on.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    WaitingOrderPopupwindow waitingOrderPopuwindow;
    RunningOrderPopupwindow runningOrderPopupwindow;
    IMap iMap;
    /**
     * Ticks every 5 seconds during a started ride (status 2). While waiting, it adds the seconds
     * since the last tick to waittime. Example: lastWaitTime 100 and now 105 gives waittime += 5
     * and lastWaitTime = 105. When feeing is false or no order is held, it does not post itself
     * again, so the chain stops. A status other than 2 also ends the chain.
     */
    Runnable waitRunnable = new Runnable() {
        @Override
        public void run() {
            if (feeing && feeingOrder != null) {
                if(feeingOrder.status!=2){
                    return ;
                }
                int nowtime = (int) (System.currentTimeMillis() / 1000);

                if (waiting) {
                    // A zero lastWaitTime means endWaiting reset it, so this tick only sets the
                    // stamp and adds nothing.
                    if (feeingOrder.lastWaitTime > 0) {
                        feeingOrder.waittime += nowtime - feeingOrder.lastWaitTime;
                    }
                    feeingOrder.lastWaitTime = nowtime;
                    calcFee();

                }
                // Posts itself again. proccessorderStepThree removes pending callbacks before
                // starting the chain, so only one chain ticks.
                handler.postDelayed(waitRunnable, 5000);
                saveRunningOrder();
            }

        }
    };

    public static OrderManager getInstance(Context context) {
        if (orderManager == null) {
            synchronized (OrderManager.class) {
                if (orderManager == null) {
                    orderManager = new OrderManagerImpl( context);
                }
            }
        }
        return orderManager;
    }

    private OrderManagerImpl(Context context) {
        // Only the application context is kept, so the long-lived singleton holds no Activity.
        this.context = context.getApplicationContext();
        iMap=Factory.getFactory().getmap(this.context);
        mMediaPlayer = new MediaPlayer();

    }
    @Override
    public IMap.Position getCustomerCurrentPostion() {
        return customerPosition;
    }

    OrderAction orderAction;
    @Override
    public void addOrderAction(OrderAction orderAction) {
        this.orderAction = orderAction;
    }

    OnFeeValueChange onFeeValueChange;
    @Override
    public void addFeeValueObserver(OnFeeValueChange valueObserver) {
        onFeeValueChange = valueObserver;
    }

    @Override
    public void removeOrderAction(OrderAction orderAction) {
        if (this.orderAction == orderAction) {
            this.orderAction = null;
        }
    }

    @Override
    public void onOrder(final Command command) {
        if (command.detections == null || command.detections.length < 1) {
            return;
        }
        synchronized (OrderManagerImpl.class) {
            if(feeingOrder==null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // When KApplication.kApplication.current is null, the offer only becomes a
                        // notification and no order is taken. An offer taken since this was posted
                        // holds the order, and this one is ignored.
                        if( KApplication.kApplication.current==null){
                            NotificationUtils.getInstance(context).sendNotificaction(command);
                        }else if(feeingOrder==null) {
                            // Plays the offer sound, then builds the held order at status 0 from
                            // the first detection.
                            playaudio("3.mp3");
                            feeingOrder=new RunningFeeOrder();
                            feeingOrder.command=command;
                            feeingOrder.status=0;
                            feeingOrder.peoples=command.detections[0].peoples;
                            feeingOrder.detectionId=command.detectionId;
                            feeingOrder.customer_openid=command.detections[0].from;
                            feeingOrder.customerPosition=new IMap.Position(1,1,command.detections[0].lat,command.detections[0].lon);
                            feeingOrder.upCarAddress=command.detections[0].address;
                            feeingOrder.outCarAddress=command.detections[0].end_address;
                            feeingOrder.jiedan_time=System.currentTimeMillis();
                            // processOrder shows the offer popup only when the map has a location
                            // and detectionId is at least 1. Otherwise the order stays held with
                            // no popup.
                            processOrder();

                        }
                    }
                });
            }
        }
    }
    /**
     * Reuses one MediaPlayer: reset clears the previous clip. An asset is read through its
     * descriptor with start offset and length, because it sits inside the packaged app rather than
     * as its own file.
     */
    private void playaudio(String f) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
        try {
            AssetFileDescriptor assetFileDescriptor = context.getAssets().openFd( f);
            mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mMediaPlayer.start();

    }
    @Override
    public void cancelOrder(Command command) {
        if (command != null && feeingOrder!=null && feeingOrder.detectionId==command.detectionId) {
            onOrderCancel();
        }
    }

    @Override
    public RunningFeeOrder getCurrentOrder() {
        return feeingOrder;
    }
    @Override
    public void startWaiting() {
        waiting = true;
        if(feeingOrder!=null){
            feeingOrder.lastWaitTime = (int) (System.currentTimeMillis() / 1000);
            feeingOrder.waiting=true;
        }
        saveRunningOrder();
    }

    @Override
    public void endWaiting() {
        waiting = false;
        if(feeingOrder!=null){
            feeingOrder.lastWaitTime=0;
            feeingOrder.waiting=false;
        }
        saveRunningOrder();
    }

    @Override
    public boolean isWaiting() {
        return waiting;
    }

    protected void processOrder() {
        if (Factory.getFactory().getmap(context).getLocation() == null) {
            return;
        }
        if (feeingOrder.detectionId < 1) {
            return;
        }


        if (feeingOrder.status ==0) {
            processStepOne();
        }

    }


    @Override
    public void onOrderCancel() {
        orders.remove(feeingOrder.command);
        feeingOrder =null;
        clearLocalOrder();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (waitingOrderPopuwindow != null) {
                    waitingOrderPopuwindow.dismiss();
                }
            }
        });

        // feeingOrder must be set when this runs.
        if (orderAction != null) {
            orderAction.showMessagerToolbar(false);
        }
        // The passenger no longer waits: the driver's position stops going to him.
        iMap.endSendDriverPosition();
        if(customerPosition!=null){
            Factory.getFactory().getmap(context).removePositon(customerPosition);
        }

        if (orders.size() > 0 && orders.getFirst() != null) {
            onOrderCancel();
        }
    }

    @Override
    public void onOrderAccept() {
        orders.clear();//接单成功删除缓存的订单
        Factory.getFactory().getCommondVm(context).accepOrder(feeingOrder.command);
    }

    @Override
    public void startOrder(Command command) {
        Factory.getFactory().getmap(context).clearPosition();



        if(feeingOrder!=null && command.detectionId==feeingOrder.detectionId) {
            if(feeingOrder.welcomeDistance>3000){
                feeingOrder.distance=feeingOrder.welcomeDistance-3000;
            }else{
                feeingOrder.distance=0;
            }
            feeingOrder.status = 2;
            // Start time for orderingTime in calcFee.
            feeingOrder.start_timestamp=System.currentTimeMillis();
            playaudio("start.mp3");
            // A payType of 0 leaves the stored payType unchanged.
            updateLocalOrder(2,0);
            // The snapshot is saved once the server answers, but the ride view opens at once
            // without waiting for that answer.
            Factory.getFactory().getBusiness(context).updateOrderStatus(feeingOrder).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    saveRunningOrder();
                }
            }, Throwable::printStackTrace);
            proccessorderStepThree();

        }



    }
    /**
     * Runs on an io thread and reads feeingOrder when it runs, not when it is called. It updates
     * the first row for the detectionId with status, price and distance, and sets payType only
     * when it is above 0. Nothing is written if no row exists.
     */
    private void updateLocalOrder(final int status,final int payType) {
        Single.just(0).observeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                OrderDao orderDao=Factory.getFactory().getDaoFactory(context).getOrderDao(context);
                Order[] orders=orderDao.getBySId(feeingOrder.detectionId);
                if(orders!=null && orders.length>0){
                    Order order=orders[0];
                    order.status=status;
                    order.price=(float) feeingOrder.price;
                    order.distance = feeingOrder.distance;
                    if(payType>0){
                        order.payType=payType;
                    }
                    orderDao.update(order);
                }

            }
        });
    }

    @Override
    public void endOrder() {
        if(feeingOrder ==null){
            return ;
        }
        feeing=false;

        feeingOrder.status=3;
        playaudio("end.mp3");
        iMap.clearPosition();
        proccessorderStepFour();

    }

    @Override
    public void deleteOrder() {
        if(feeingOrder!=null){
            feeingOrder.status=-1;
            Factory.getFactory().getBusiness(context).updateOrderStatus(feeingOrder).subscribe(s -> { }, Throwable::printStackTrace);
            clearLocalOrder();
        }
        if(customerPosition!=null){
            Factory.getFactory().getmap(context).removePositon(customerPosition);
        }
        feeingOrder=null;
    }

    /**
     * Inserts a status 1 row only when none exists for the detectionId. acceptOrderRes, step two
     * and step three all call this, and they still leave a single row.
     */
    private void addLocalOrder() {
        Single.just(0).observeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                OrderDao orderDao=Factory.getFactory().getDaoFactory(context).getOrderDao(context);
                Order[] orders=orderDao.getBySId(feeingOrder.detectionId);
                if(orders==null || orders.length==0){
                    Order order=new Order();
                    order.from=Factory.getFactory().getUserVm(context).getUid();
                    order.order_type=1;
                    order.time= System.currentTimeMillis();
                    order.status=1;
                    order.upcar_address=feeingOrder.upCarAddress;
                    order.downcar_address=feeingOrder.outCarAddress;
                    order.detectionId=feeingOrder.detectionId;
                    orderDao.add(order);
                }

            }
        });

    }

    @Override
    public void acceptOrderRes(Command command) {
        //接单
        if(feeingOrder!=null && command!=null && command.detectionId>0  && command.detectionId == feeingOrder.detectionId && "1".equals(command.status)){
            feeingOrder.status = 1;
            feeing=false;
            feeingOrder.distance=0;
            feeingOrder.waittime=0;
            updateCustomerPosition(feeingOrder.customerPosition.latitude,feeingOrder.customerPosition.longitude);
            addLocalOrder();
            Factory.getFactory().getBusiness(context).updateOrderStatus(feeingOrder).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    feeingOrder.orderId=s.replace("\"","");
                    saveRunningOrder();
                }
            }, Throwable::printStackTrace);
            proccessorderStepTwo();

        }else{
            // Failure path: the UI is told on the main thread.
            running=false;
            if (orderAction != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        orderAction.onFail("接单失败");
                    }
                });
            }
            // Only the held order is dropped; an answer for no order or another one cancels nothing.
            cancelOrder(command);
        }

    }

    /**
     * Marks the pickup point from the first detection and builds the offer popup with this class
     * as its listener. The popup is shown only if an OrderAction is registered.
     */
    private void processStepOne() {
        updateCustomerPosition(feeingOrder.command.detections[0].lat,feeingOrder.command.detections[0].lon);
        popupWindow = new OrderPopupWindow(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOrderListener(this);
        popupWindow.setCommand(feeingOrder.command);
        if (orderAction!=null) {
            orderAction.show(popupWindow);
        }
    }

    Bitmap customerPositionBitMap = null;
    /**
     * Stores a new Position on every call and copies it into the held order. The marker bitmap is
     * scaled to half size once and reused; an 80 by 80 image becomes 40 by 40.
     */
    private void updateCustomerPosition(double lat,double lon){
        customerPosition = new IMap.Position(1,0,lat,lon);
        if(feeingOrder!=null) {
            feeingOrder.customerPosition = customerPosition;
        }
        if (customerPositionBitMap==null) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.people);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // 设置缩放比例
            float scale = 0.5f;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // 建立新的bitmap，其内容是对原bitmap的缩放后的图
            customerPositionBitMap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                    matrix, true);
        }
        Factory.getFactory().getmap(context).addPosition(customerPosition,customerPositionBitMap);
    }

    /**
     * Shows the waiting popup, opens the chat, resets jiedan_time and starts pickup-distance
     * tracking. observeForever is called on the main thread because LiveData allows observers to
     * be added only there.
     */
    private void proccessorderStepTwo() {
        showAcceptOrderSucc();
        Factory.getFactory().getMessagePresenter(context).startChatWith(feeingOrder.customer_openid);
        feeingOrder.jiedan_time=System.currentTimeMillis();
        LiveData<IMap.Position> location = Factory.getFactory().getmap(context).getLocationData();
        Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                location.observeForever(welcomePostionObsever);
            }
        });

        addLocalOrder();
        saveRunningOrder();
        iMap.clearPosition();
        // The driver position is sent for this order until endSendDriverPosition is called.
        iMap.startSendDriverPosition(feeingOrder);
    }

    /**
     * Does nothing without a held order. It stops pickup tracking, sets feeing, and seeds
     * lastPosition and startPosition from the current location, so the first update measures from
     * there.
     */
    private void proccessorderStepThree() {
        if(feeingOrder==null){
            return ;
        }
        runningOrderPopupwindow = new RunningOrderPopupwindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, context);
        Factory.getFactory().getMessagePresenter(context).startChatWith(feeingOrder.customer_openid);
        LiveData<IMap.Position> location = Factory.getFactory().getmap(context).getLocationData();
        addLocalOrder();
if(welcomePostionObsever!=null){
    location.removeObserver(welcomePostionObsever);
}
        feeing=true;
        feeingOrder.lastPosition = location.getValue();
        feeingOrder.startPosition=feeingOrder.lastPosition;

        // Removing before adding leaves a single registration of this observer, even when resume
        // runs this step again.
        location.removeObserver(this);
        // Drops any pending tick so a repeated call doesn't start a second tick chain.
        handler.removeCallbacks(waitRunnable);


        location.observeForever(this);

        if (orderAction!=null) {
            orderAction.show(runningOrderPopupwindow);
            orderAction.showMessagerToolbar(true);

        }
        // Shows the waiting state, which may come from a restored snapshot.
        runningOrderPopupwindow.setWaiting(feeingOrder.waiting);

        handler.postDelayed(waitRunnable, 5000);
        saveRunningOrder();

        iMap.clearPosition();
        iMap.startSendDriverPosition(feeingOrder);
    }
    /**
     * Stops position sending and distance counting, then prices the trip from distance / 1000f,
     * peoples and waittime: distance 5300 is passed as 5.3. The ride popup is built here only when
     * none exists, as after a restore.
     */
    private void proccessorderStepFour() {
        iMap.endSendDriverPosition();

        feeing = false;

        Factory.getFactory().getMessagePresenter(context).startChatWith(feeingOrder.customer_openid);
        Factory.getFactory().getmap(context).getLocationData().removeObserver(this);
        FeeUtil feeUtil = new FeeUtil();
        if (feeingOrder == null) {
            return;
        }
        double pirce = feeUtil.laos_calprice(feeingOrder.distance / 1000f, feeingOrder.peoples, feeingOrder.waittime);
        feeingOrder.price = (float) pirce;

        if (runningOrderPopupwindow == null) {
            runningOrderPopupwindow = new RunningOrderPopupwindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, context);
            if (orderAction!=null) {
                orderAction.show(runningOrderPopupwindow);
            }
            runningOrderPopupwindow.resume(feeingOrder);
        }
        if (orderAction!=null) {
            orderAction.showMessagerToolbar(false);
        }

        // Marks the local row ended. Once the server update succeeds, the end command is sent and
        // the snapshot saved.
        updateLocalOrder(3,0);
        Factory.getFactory().getBusiness(context).updateOrderStatus(feeingOrder).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                Factory.getFactory().getio(context).send(weldevo.cn.io.Command.endOrder(context,feeingOrder));
                saveRunningOrder();

            }
        }, Throwable::printStackTrace);
    }

    /**
     * Adds up the pickup distance between successive location fixes. The first fix only sets the
     * starting point. welcomeTime is updated with each step.
     */
    private Observer<IMap.Position> welcomePostionObsever = new Observer<IMap.Position>() {
        @Override
        public void onChanged(IMap.Position position) {
            if (feeingOrder == null) {
                return;
            }

            if (feeingOrder.lastWelcomePosition == null) {
                feeingOrder.lastWelcomePosition = position;
            } else {
                feeingOrder.welcomeDistance += Factory.getFactory().getmap(context).getDistance(feeingOrder.lastWelcomePosition, position.latitude, position.longitude);
                feeingOrder.lastWelcomePosition = position;
                // Seconds since the order was taken, as the waiting popup counts them.
                feeingOrder.welcomeTime = (int) ((System.currentTimeMillis() - feeingOrder.jiedan_time) / 1000);

            }
            saveRunningOrder();
        }
    };

    Gson gson = new Gson();
    /**
     * Each save is a separate io task, and at most 10 may wait at once; later requests are skipped
     * while 10 are waiting. A queued task serializes feeingOrder when it runs, not when it is
     * queued. So a skipped request still has its latest state written by a task that runs after
     * it.
     */
    protected void saveRunningOrder() {
        // Both counters are guarded by this manager, one lock for every thread.
        synchronized (this) {
            receivedSaveCount = receivedSaveCount + 1;
            LogUtils.d("OrderManagerImpl","接收到保存指令"+receivedSaveCount);
            LogUtils.d("OrderManagerImpl","指令缓存"+pendingSaveCount);
            // at most 10 queued saves at a time
            if (pendingSaveCount < 10) {
                Single.create(saveRunningOrder).subscribeOn(Schedulers.io()).subscribe();
                pendingSaveCount = pendingSaveCount + 1;
            }
        }
    }

    Integer receivedSaveCount = new Integer(0);
    Integer pendingSaveCount = new Integer(0);
    SingleOnSubscribe<String> saveRunningOrder = new SingleOnSubscribe<String>() {
        @Override
        public void subscribe(SingleEmitter<String> emitter) {
            // The counter drops as soon as a save starts, which frees a slot. The write holds the
            // lock, as clearLocalOrder's does, and a save that runs once the order is gone writes
            // nothing, so a cleared order stays cleared.
            synchronized (OrderManagerImpl.this) {
                pendingSaveCount = pendingSaveCount - 1;
                if (feeingOrder == null) {
                    return;
                }
                try {
                    LogUtils.d("OrderManagerImpl","start on save");
                    String orderString = gson.toJson(feeingOrder);
                    SharedPreferencesUtils.getInstance(context).setStr("RunningOrder", orderString);
                    LogUtils.d("OrderManagerImpl","end on save,orderString.length="+orderString.length());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    };


    /**
     * Shows the waiting popup on the main thread, but only when an OrderAction is registered.
     */
    private void showAcceptOrderSucc() {
        running = true;
        waitingOrderPopuwindow = new WaitingOrderPopupwindow(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        waitingOrderPopuwindow.setCommand(feeingOrder.command);
        if (orderAction!=null) {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    orderAction.show(waitingOrderPopuwindow);
                }
            });
        }
    }


    @Override
    public Single payOrder(int payType) {

        updateLocalOrder(4,payType);
        if(payType==2){
            Single single=Single.create(new SingleOnSubscribe<Boolean>() {
                @Override
                public void subscribe(final SingleEmitter<Boolean> emitter) throws Exception {
                    Factory.getFactory().getBusiness(context).laoCashNotify(feeingOrder.detectionId, Factory.getFactory().getUserVm(context).getUid()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            if(!TextUtils.isEmpty(s)) {
                                String ret = s.replace("\"", "");
                                if ("0".equals(ret) || "1".equals(ret)) {
                                    feeOrder();
                                    emitter.onSuccess(true);
                                } else {
                                    emitter.onSuccess(false);
                                }
                            }else{
                                emitter.onSuccess(false);
                            }
                        }
                    }, throwable -> emitter.onSuccess(false));
                }
            });
            return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        }
        return Single.just(true);
    }

    @Override
    public void onChanged(IMap.Position res) {
        if(res==null){
            return ;
        }


        if (feeing == true && feeingOrder != null) {
            if (isWaiting()) {
                feeingOrder.lastPosition = res;
            } else {
                if(feeingOrder.lastPosition!=null){
                    feeingOrder.onedistance = iMap.getDistance(feeingOrder.lastPosition, res.latitude, res.longitude);
                    if(feeingOrder.onedistance<10000) {
                        feeingOrder.distance += feeingOrder.onedistance;
                        feeingOrder.lastPosition = res;
                        calcFee();
                    }
                }else{
                    feeingOrder.lastPosition=res;
                }




            }
        }
    }

    /**
     * Prices the trip from the distance so far, peoples and waittime. orderingTime is whole
     * seconds since start_timestamp. The registered observer gets the updated order.
     */
    private void calcFee() {
        double pirce = FeeUtil.laos_calprice(feeingOrder.distance / 1000f, feeingOrder.peoples, feeingOrder.waittime);
        feeingOrder.price = pirce;
        feeingOrder.orderingTime= (int) ((System.currentTimeMillis()-feeingOrder.start_timestamp)/1000);
        if (onFeeValueChange != null) {
            onFeeValueChange.onFeeValueChange(feeingOrder);
        }
    }




    @Override
    public void clearLocalOrder() {

        Single.create(new SingleOnSubscribe<Object>() {
            @Override
            public void subscribe(SingleEmitter<Object> emitter) throws Exception {
                synchronized (OrderManagerImpl.this) {
                    SharedPreferencesUtils.getInstance(context).setStr("RunningOrder", "");
                }
                emitter.onSuccess("ok");
            }
        }).observeOn(Schedulers.io()).subscribe();
    }
    @Override
    public void resume(RunningFeeOrder order) {

        if(order==null){
            return ;
        }
        if(order.command==null){
            order.command=new Command();
            order.command.detectionId=order.detectionId;
        }
        synchronized (OrderManagerImpl.class) {
            if (order != null &&( feeingOrder == null || (feeingOrder.status == 0 && feeingOrder.status > 0 && feeingOrder.status < 5 || feeingOrder.customer_openid==null || feeingOrder.customer_openid.equals(order.customer_openid)))) {
                feeingOrder = order;
                waiting=feeingOrder.waiting;
                switch (order.status) {
                    case 0:
                        processStepOne();
                        break;
                    case 1:
                        proccessorderStepTwo();
                        break;
                    case 2:
                        proccessorderStepThree();
                        break;
                    case 3:
                        proccessorderStepFour();
                        break;
                    case 4:

                        proccessorderStepFour();
                        break;
                }
            }
        }
    }

    @Override
    public Single<RunningFeeOrder> getLocalOrder() {
        return Single.create(new SingleOnSubscribe<RunningFeeOrder>() {
            @Override
            public void subscribe(SingleEmitter<RunningFeeOrder> emitter) throws Exception {
                String orderString = SharedPreferencesUtils.getInstance(context).getStr("RunningOrder");
                if (!TextUtils.isEmpty(orderString)) {
                    clearLocalOrder();
                    Gson gson = new Gson();
                    try {
                        RunningFeeOrder order = gson.fromJson(orderString, RunningFeeOrder.class);
                        customerPosition=order.customerPosition;
                        emitter.onSuccess(order);
                    } catch (Exception e) {
                        emitter.onError(new Throwable(""));
                    }
                } else {
                    emitter.onError(new Throwable(""));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void feeOrder() {
        if (orderAction != null && runningOrderPopupwindow != null) {
            orderAction.hidden();
        }
        Factory.getFactory().getmap(context).removePositon(customerPosition);
        Factory.getFactory().getmap(context).clearPosition();
        feeingOrder = null;
        feeing = false;
        running = false;
        waiting = false;
        clearLocalOrder();
    }

    @Override
    public void onCustomerPosition(Laos_Point point) {
        if(feeingOrder!=null && feeingOrder.status<4){
            updateCustomerPosition(point.latitude,point.longitude);
        }
    }
}
