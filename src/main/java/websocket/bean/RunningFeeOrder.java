/*
 * Mutable state of one order, with its positions, times, price and its Command, all kept in public
 * fields. The two has-phone checks look only at the first detection of command.
 */
package websocket.bean;

import android.text.TextUtils;

import weldevo.cn.map.IMap;

public class RunningFeeOrder {
    public int status;
    public int distance;
    public IMap.Position destination;
    public IMap.Position customerPosition;
    public IMap.Position startPosition;
    public IMap.Position lastPosition;
    public IMap.Position lastWelcomePosition;
    public long start_timestamp;
    public long end_timestamp;
    public double price;
    public String orderId;
    public int detectionId;
    public String customer_openid;
    public String upCarAddress;
    public String outCarAddress;
    public Command command;
    public int orderingTime;
    public int waittime;
    public long jiedan_time;
    public int peoples;
    public int welcomeDistance = 0;// 接客距离
    public int welcomeTime = 0;// 接客时间
    public boolean hasOwnerPhone(){
        // False when command or detections is null, when detections is empty, or when the first
        // entry's ownerphone is null or zero-length; later entries are never checked.
        return command != null && command.detections != null && command.detections.length > 0 &&
                !TextUtils.isEmpty(command.detections[0].ownerphone);
    }
    public boolean hasLaosPhone(){
        // Same chain, tested on owner_laos_phone.
        return command != null && command.detections != null && command.detections.length > 0 &&
                !TextUtils.isEmpty(command.detections[0].owner_laos_phone);
    }
    
    public double onedistance;

    
    public int lastWaitTime = 0;
    // 是否需要等待
    public boolean waiting = false;

}
