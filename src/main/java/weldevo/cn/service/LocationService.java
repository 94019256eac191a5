/*
 * Runs a bound service that owns the location client, keeps the latest fix and uploads it on a
 * timer. A caller binds, gets the service through LocationBinder and calls setCallback. On first
 * use, setCallback configures and starts the client; on every call it puts the service in the
 * foreground and restarts the upload loop. Each fix from MyLocationListener replaces position and
 * is passed to the callback. Every ten seconds the loop uploads position if set and, between
 * startSendDriverPosition and endSendDriverPosition, also sends the driver position through the
 * websocket model. onDestroy stops the client and the loop.
 */
package weldevo.cn.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import websocket.bean.RunningFeeOrder;

import weldevo.cn.KApplication;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.io.IWebSocketViewModel;
import weldevo.cn.map.BaiduMap;
import weldevo.cn.map.IMap;
import weldevo.cn.model.User;
import weldevo.cn.notification.NotificationUtils;
import weldevo.cn.utils.LogUtils;

public class LocationService extends Service{
    public class LocationBinder extends Binder {
        public LocationService getService(){
            return LocationService.this;
        }
    }
    /**
     * Each service instance has a single binder, and getService hands back that same instance.
     */
    private LocationBinder locationBinder=new LocationBinder();
    String TAG="locationService";
    private Callback callback;
    Context context;
    private static volatile  BaiduMap baiduMap;
    IMap iMap;
    IMap.PostionAction postionAction;
    public LocationClient mLocationClient = null;
    KApplication app;

    @Override
    public void onCreate(){
        Log.i(TAG,"onCreate - Thread ID = " + Thread.currentThread().getId());
        super.onCreate();
        app = (KApplication) getApplication();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        Log.i(TAG,"onStartCommand - startId = " + startId + ", Thread ID = " + Thread.currentThread().getId());
        // Started mode keeps the superclass default; location work begins only through
        // setCallback.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG,"onBind - Thread ID = " + Thread.currentThread().getId());
        return locationBinder;
    }

    @Override
    public void onDestroy(){
        Log.i(TAG,"onDestroy - Thread ID = " + Thread.currentThread().getId());
        // true also removes the notification that setCallback posted.
        stopForeground(true);
        // Fixes and uploads end with the service.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (sendDisposable != null) {
            sendDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * The client is created only on the first call. Every call still starts the foreground
     * notification and an upload loop in place of the one before.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
        // init also sets context, which the notification and the upload loop below read.
        if(mLocationClient==null)
            init(LocationService.this);
        // The same notification id is used on every call, so repeated calls update one foreground
        // notification instead of adding more.
        startForeground(110,NotificationUtils.getInstance(context).carRunInBackgroundNotification());
        sendCarPosition();
    }

    public interface Callback{
        void onReceiveLocation(IMap.Position position);
    }

    /**
     * The loop reads these fields on its next tick, so websocket sends begin within about ten
     * seconds.
     */
    public void startSendDriverPosition(IWebSocketViewModel webSocketViewModel1, User user1, RunningFeeOrder order){
        this.webSocketViewModel=webSocketViewModel1;
        this.user=user1;
        this.order=order;
        sendDriverPositonFlag=true;
    };

    /**
     * This only clears the flag; the stored model, user and order stay set for a later start.
     */
    public void endSendDriverPosition(){
        sendDriverPositonFlag=false;
    };

    IWebSocketViewModel webSocketViewModel;

    User user;

    RunningFeeOrder order;

    boolean sendDriverPositonFlag=false;
    /**
     * Written by the location listener and read from the io thread inside the upload loop.
     */
    volatile IMap.Position position;
    /**
     * The running upload loop.
     */
    Disposable sendDisposable;

    private void init(Context context){
        this.context=context;
        mLocationClient = new LocationClient(context);
        LocationClientOption option=new LocationClientOption();
        MyLocationListener myListener = new MyLocationListener();
        LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
        option.setLocationMode(tempMode);//设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("WGS84");//设置返回的定位结果坐标系
        // The request interval in milliseconds passed to the client.
        int span=1000;
        option.setScanSpan(span);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setIsNeedLocationDescribe(true);//设置是否需要地址描述
        option.setNeedDeviceDirect(true);//设置是否需要设备方向结果
        option.setLocationNotify(true);//设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(true);//设置是否在stop的时候杀死定位SDK的进程
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.SetIgnoreCacheException(true);//设置是否收集CRASH信息
        option.setOpenGps(true);//设置是否开启Gps定位
        option.setIsNeedAltitude(false);//设置定位时是否需要海拔信息
        option.setOpenAutoNotifyMode();//开启自动回调位置模式
        option.setOpenAutoNotifyMode(3000,1,1);//自动回调的最短间隔、最短距离和灵敏度
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myListener);
        // start begins periodic fixes, and requestLocation asks for one immediately, without
        // waiting a full interval.
        mLocationClient.start();
        mLocationClient.requestLocation();
        LogUtils.d(TAG,"baidumap start location");
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location){

            LogUtils.d(TAG,"get new Location");
            // Each fix replaces the shared position, built from accuracy radius, direction,
            // latitude and longitude in that order.
            position=new IMap.Position(location.getRadius(),location.getDirection(),location.getLatitude(),location.getLongitude());
            if(callback!=null){
                callback.onReceiveLocation(position);
            }
            // Nothing follows this check, so a null current activity only adds a log line; the fix
            // and callback above are unaffected.
            if(KApplication.kApplication.current==null){
                LogUtils.d(TAG," KApplication.kApplication.current == null");
                return ;
            }

        }
    }

    private void sendCarPosition(){
        // Each value emitted by getOpenid starts a loop; the value itself is not used.
        Factory.getFactory().getBusiness(context).getOpenid()
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The first tick comes after 10 s, then one every 10 s.
                        // take(Integer.MAX_VALUE) does not end it in practice; the next loop or
                        // onDestroy disposes it.
                        Observable.interval(10,10, TimeUnit.SECONDS)
                                .take(Integer.MAX_VALUE)
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // A new loop disposes the previous one here, so repeated
                                        // setCallback calls replace the running loop instead of
                                        // adding another.
                                        if (sendDisposable != null) {
                                            sendDisposable.dispose();
                                        }
                                        sendDisposable = d;
                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        Log.d("locationService","get postion="+position);
                                        // The upload takes longitude before latitude, and a tick
                                        // before the first fix uploads nothing.
                                        if(position!=null)
                                        Factory.getFactory().getBusiness(context).uploadPosion(position.longitude,position.latitude);
                                        Log.d("locationService","sendDriverPositonFlag="+sendDriverPositonFlag+";webSocketViewModel="+(webSocketViewModel==null?"null":"not null")+";user="+(user==null?"null":"not null")+";order="+(order==null?"null":"not null"));
                                        // The websocket send needs all three references set and
                                        // the flag raised; clearing the flag stops sends without
                                        // dropping the references.
                                        if(order!=null&&user!=null&&webSocketViewModel!=null&&sendDriverPositonFlag)
                                            webSocketViewModel.sendDriverPosition(user,order);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                });
    }
}
