/*
 * Declares the map service used by the app, generic in the map view type T. It covers location
 * control with a LiveData of positions, driver-position sending for a running order, a recorded
 * trace of positions, marker add and remove passed to a PostionAction, and the distance between
 * two points. Position is a plain mutable holder.
 */
package weldevo.cn.map;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import java.util.Vector;

import websocket.bean.RunningFeeOrder;

public interface IMap <T>{


    public void startSendDriverPosition(RunningFeeOrder runningFeeOrder);
    public void endSendDriverPosition();

    public class Position{

        /**
         * Argument order differs from field order: ac goes to radius, dr to direction, tu to
         * latitude and lo to longitude.
         */
        public Position(float ac,float dr,double tu,double lo){
            latitude=tu;
            longitude=lo;
            radius=ac;
            direction=dr;
        }
        public double latitude;  // 纬度
        public double longitude;
        public float radius;
        public float direction;

        @Override
        public String toString() {
            return "Position{" +
                    "latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", radius=" + radius +
                    ", direction=" + direction +
                    '}';
        }
    }
    public void stopLocation();
    public void relocation();
    public Position getLocation();

    public LiveData<Position> getLocationData();

    public void resume(Context context);
    public void addPosition(Position position, Bitmap icon);
    public void removePositon(Position position);
    public void addPositionAction(PostionAction postionAction);
    public Vector<Position> readPositions();
    public void recordPosition( Position position);
    public void clearPosition();
    /**
     * BaiduMap returns -1 when startPoint is null.
     */
    public double getDistance(IMap.Position startPoint,double latitude, double longitude);
    /**
     * Receives the points passed to addPosition and removePositon.
     */
    interface PostionAction{
        public void onAddPoint(IMap.Position position,Bitmap icon);
        public void onRemovePoint(IMap.Position position);
    }

}
