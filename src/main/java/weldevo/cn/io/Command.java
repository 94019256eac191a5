/*
 * Builds the JSON text frames the client sends over the socket. Each static method fills a
 * JSONObject whose "cmd" field names the command and whose "peopleId" names the sender, then
 * returns its toString() for IWeldevoIO.send. The position and join frames take that id from
 * User.openid, while the order and text-message frames ask the factory's user view model for
 * getUid(). A JSONException is printed and the frame is returned with whatever fields were put
 * before it.
 */
package weldevo.cn.io;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import websocket.bean.RunningFeeOrder;

import weldevo.cn.factory.impl.Factory;
import weldevo.cn.model.User;

public class Command {
    /**
     * 上报位置 (LAOS_POSITION)
     */
    public static String createDriverPosition(User user, RunningFeeOrder cc) {
        // Fields of the inner laos_point object; cc.lastPosition must be non-null here, which
        // WebSocketViewModel.sendDriverPosition checks before it calls this method.
        JSONObject object = new JSONObject();
        try {
            object.put("wait_time", cc.waittime);
            object.put("mytime", cc.orderingTime);
            object.put("price", cc.price);
            object.put("point_status", 0);
            object.put("trace_code","0");
            object.put("latitude",cc.lastPosition.latitude);
            object.put("longitude",cc.lastPosition.longitude);
            object.put("time",cc.orderingTime);
            object.put("openid",user.openid);
            // The distance sent depends on the order status: at or below 1 it is welcomeDistance,
            // above 1 it is distance, so status 1 sends welcomeDistance and status 3 sends
            // distance.
            object.put("mydistance",cc.status<=1?cc.welcomeDistance:cc.distance);
            object.put("chepai", "");
            object.put("name", user.name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The outer envelope is built in its own try, so a failure while filling laos_point still
        // leaves cmd, detectionId and peopleId in the frame.
        JSONObject result = new JSONObject();
        try {
            result.put("cmd", "LAOS_POSITION");
            result.put("detectionId", cc.detectionId);
            result.put("peopleId", user.openid);
            result.put("laos_point", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result.toString();
    }


    /**
     * Sent by WebSocketIo.join and again by WebSocketIo after a successful reconnect; it carries
     * only cmd JOIN and the user's openid.
     */
    public static String createJoin(User user) {
        JSONObject result = new JSONObject();
        try {
            result.put("cmd", "JOIN");
            result.put("peopleId", user.openid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Answers an offered order with LAOS_JIEDAN, the order's detectionId and the local uid;
     * createCancelOrder below builds the same shape with LAOS_JUJUE.
     */
    public static String createAcceptOrder(websocket.bean.Command current, Context context) {
        JSONObject result = new JSONObject();
        try {
            result.put("cmd", "LAOS_JIEDAN");
            result.put("peopleId", Factory.getFactory().getUserVm(context).getUid());
            result.put("detectionId", current.detectionId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    public static String createCancelOrder(websocket.bean.Command current, Context context) {
        JSONObject result = new JSONObject();
        try {
            result.put("cmd", "LAOS_JUJUE");
            result.put("peopleId", Factory.getFactory().getUserVm(context).getUid());
            result.put("detectionId", current.detectionId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * 开始计费命令
     */
    public static String startOrder(Context context, websocket.bean.Command command) {
        // start_timestamp is copied from the command as received, not taken from the device clock.
        JSONObject result = new JSONObject();
        try {
            result.put("cmd", "LAOS_KAISHI");
            result.put("detectionId", command.detectionId);
            result.put("peopleId", Factory.getFactory().getUserVm(context).getUid());
            result.put("start_timestamp",command.start_timestamp);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * The detectionId comes from the command held by the RunningFeeOrder, and the frame also
     * carries its end timestamp, final distance and price.
     */
    public static String endOrder(Context context, RunningFeeOrder feeingOrder) {
        JSONObject result = new JSONObject();
        try {
            result.put("cmd", "LAOS_JIESHU");
            result.put("detectionId", feeingOrder.command.detectionId);
            result.put("peopleId", Factory.getFactory().getUserVm(context).getUid());
            result.put("end_timestamp",feeingOrder.end_timestamp);
            result.put("mydistance", feeingOrder.distance);
            result.put("price", feeingOrder.price);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }


    public static String createTextMessage(Context context, String toId, String content) {
        // Returns null instead of a frame when no local driver is stored, so a caller must check
        // before queueing the result.
        User user = Factory.getFactory().getUserVm(context).getLocalDriver();
        if (user==null){
            return null;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("cmd", "MESSAGE");
            result.put("content", content);

            // contents holds a single text item with id "0" that repeats content.
            JSONArray array = new JSONArray();
            JSONObject temp = new JSONObject();
            temp.put("id", "0");
            temp.put("type", "text");
            temp.put("text", content);
            array.put(temp);
            String uid = Factory.getFactory().getUserVm(context).getUid();
            result.put("contents", array);
            // roomid is the receiver id followed directly by the sender uid, so toId "A" and uid
            // "B" give "AB".
            result.put("roomid", toId + uid);
            result.put("type", "text");
            result.put("peopleId", uid);
            result.put("name", user.name);
            // receiverJSON lists the receiver first and then the sender, each as an object holding
            // only peopleId.
            JSONArray arrayi = new JSONArray();
            JSONObject receivetemp = new JSONObject();
            receivetemp.put("peopleId", toId);
            JSONObject ltemp = new JSONObject();
            ltemp.put("peopleId", uid);
            arrayi.put(receivetemp);
            arrayi.put(ltemp);
            result.put("receiverJSON", arrayi);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    public static String createIImageMessage(String toId, String content) {
        return "";
    }


    public static String createVideoMessage(String toId, String content) {
        return "";
    }

}
