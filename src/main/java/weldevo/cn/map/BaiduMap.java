/*
 * Keeps one process-wide map helper that starts and binds LocationService, then receives each
 * location the service reports through a callback. Each location is kept as the latest position
 * and posted to a LiveData for observers. Driver-position sending is forwarded to the bound
 * service together with the factory's command and user view models, and is skipped until the
 * binding has delivered the service. A vector of recorded positions serves as a trace that callers
 * append to, read and clear. Marker add and remove calls go to the one registered PostionAction,
 * and distances come from the map SDK's DistanceUtil.
 */
package weldevo.cn.map;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Vector;

import websocket.bean.RunningFeeOrder;

import weldevo.cn.BaseActivity;
import weldevo.cn.KApplication;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.service.LocationService;
import weldevo.cn.utils.LogUtils;

public class BaiduMap implements IMap<MapView>{
    public LocationClient mLocationClient = null;
    /**
     * Fed with postValue, so the service callback may run off the main thread; it holds no value
     * until the first location arrives.
     */
    MutableLiveData<Position> postionMutableLiveData=new MutableLiveData<>();
    LocationClient locationClient;
    /**
     * Latest position from the service; it stays null until the first callback, and that null is
     * what getLocation returns meanwhile.
     */
    Position position;
    /**
     * volatile so that the double-checked lock in getInstance lets other threads see a fully built
     * instance.
     */
    private volatile static BaiduMap baiduMap;
    /**
     * A Vector, so each add, clear and read synchronizes on the vector itself; readPositions hands
     * out this same instance, not a copy.
     */
    private Vector<Position> positions =new Vector<>();
    /**
     * Null until onServiceConnected runs, which is why the driver-position methods check it and
     * otherwise do nothing.
     */
    LocationService service;
    /**
     * Only one listener is held; a later addPositionAction replaces the earlier one.
     */
    PostionAction postionAction;
    /**
     * The service is both started and bound, so it stays alive on its own start rather than only
     * while bound.
     */
    private BaiduMap(Context context) {

        this.context=context;
        Intent i=new Intent(context,LocationService.class);
        context.startService(i);
        context.bindService(new Intent(context, LocationService.class), new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                BaiduMap.this.locationBinder = (LocationService.LocationBinder) service;
                BaiduMap.this.service = BaiduMap.this.locationBinder.getService();
                // The callback is registered only once the binding has connected, so locations
                // reach this object only from then on.
                BaiduMap.this.service.setCallback(new LocationService.Callback() {
                    @Override
                    public void onReceiveLocation(IMap.Position location) {
                        LogUtils.d("locationService","received location from service:"+location.toString());
                        position=location;
                        postionMutableLiveData.postValue(position);
                        BaseActivity baseActivity=KApplication.kApplication.current;
                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogUtils.d("locationService","onServiceDisconnected:"+name);
            }
        }, Context.BIND_AUTO_CREATE);

    }
    private LocationService.LocationBinder locationBinder ;
    /**
     * The context of the first call starts and binds the service and stays in use for the life of
     * the instance; contexts passed to later calls are ignored.
     */
    public static  BaiduMap getInstance(Context context){

        if(baiduMap==null){
            synchronized(BaiduMap.class){
                if(baiduMap==null){
                    baiduMap=new BaiduMap(context);

                }

            }

        }
        return baiduMap;
    }
    /**
     * Context from the first getInstance call, used for the service binding and for factory
     * lookups.
     */
    Context context;

    @Override
    public void startSendDriverPosition(RunningFeeOrder runningFeeOrder) {
        // A call made before the service connects is dropped, not queued.
        if(this.service!=null)
        this.service.startSendDriverPosition(Factory.getFactory().getCommondVm(context), Factory.getFactory().getUserVm(context).getLocalDriver(),runningFeeOrder);
    }
    @Override
    public void endSendDriverPosition() {
        if(this.service!=null)
            this.service.endSendDriverPosition();
    }
    @Override
    public void stopLocation() {

        if(mLocationClient!=null){
            mLocationClient.stop();
        }
    // The field is cleared whether or not a client was there, so relocation does nothing until a
    // client is set again.
    mLocationClient=null;

    }

    @Override
    public void relocation() {
        if(mLocationClient!=null){
            mLocationClient.requestLocation();
        }
    }

    @Override
    public Position getLocation() {
        return this.position;
    }
    @Override
    public LiveData<Position> getLocationData() {
        return this.postionMutableLiveData;
    }

    @Override
    public void resume(Context context) {

    }
    public void clearTrace(){
        positions.clear();
    }
    @Override
    public void addPosition(Position position, Bitmap icon) {
        LatLng point = new LatLng(position.latitude,position.longitude);
        MarkerOptions option = new MarkerOptions()
                .position(point);
        if(icon!=null){
            option.icon(BitmapDescriptorFactory.fromBitmap(icon));
        }

        // The position and bitmap go to the registered PostionAction, if there is one.
        if(postionAction!=null){
            postionAction.onAddPoint(position,icon);
        }
    }

    @Override
    public void removePositon(Position position) {
        if(postionAction!=null){
            postionAction.onRemovePoint(position);
        }
    }

    @Override
    public void addPositionAction(PostionAction postionAction) {
        this.postionAction=postionAction;
    }

    @Override
    public Vector<Position> readPositions() {
        return positions;
    }

    @Override
    public void recordPosition(Position position) {
        LogUtils.d("locationService","recordPosition");
       positions.add(position);
    }

    @Override
    public void clearPosition() {
        positions.clear();
    }

    @Override
    public double getDistance(IMap.Position startPoint, double latitude, double longitude) {
        // -1 marks a missing start point; otherwise the result is DistanceUtil's distance between
        // the two coordinates.
        if(startPoint==null){
            return -1;
        }
        LatLng start=new LatLng(startPoint.latitude,startPoint.longitude);
        LatLng end=new LatLng(latitude,longitude);
        return DistanceUtil.getDistance(start,end);
    }

}
