package weldevo.cn.model;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.net.URLEncoder;

@Entity(tableName = "laos_order")
public class Order {
    /**
     * Integer, so it stays null until Room assigns a key on insert, and getParam then writes
     * "id=null".
     */
    @PrimaryKey(autoGenerate = true)
    public  Integer id;
    public String receiverJSON;
    public String owner_laos_phone;
    public String ownername;
    public String ownerheadavitor;
    public String phone;
    public int distance;
    public int status;
    public long time;
    public int order_type;
    public long arrive_time;// 期望到达时间
    public String arrive_time_str;// 期望到达时间
    public int country;
    public String from;
    public int now_peoples;
    public int peoples;
    public String ownerphone;
    public String laos_phone;
    public int sex;
    /**
     * Coordinates are held as strings and written into the query as they are.
     */
    public String lon;
    public String lon2;
    public String lat;
    public String lat2;
    public float price;
    public String address;
    public String upcar_address;
    public String end_address;
    public String downcar_address;
    public String need;// 说明
    public int detectionId;
    /**
     * Defaults to 0 and is not part of getParam.
     */
    public int payType = 0;


    /**
     * ownername, need, address, end_address and arrive_time_str are URL-encoded, and a null or
     * empty value becomes "": null need gives "need=", "a b" gives "need=a+b". Other strings go in
     * raw, with null written as "null". phone, laos_phone, price, ownerheadavitor, the car
     * addresses, detectionId and payType are left out.
     */
    public String getParam() {
        String name = TextUtils.isEmpty(ownername) ? "" : URLEncoder.encode(ownername);
        return "id=" + id+
                "&ownername=" + name+
                "&from="+from+
                "&receiverJSON="+receiverJSON+
                "&need="+(TextUtils.isEmpty(need) ? "" : URLEncoder.encode(need))+
                "&address="+(TextUtils.isEmpty(address) ? "" : URLEncoder.encode(address))+//出发地
                "&end_address="+(TextUtils.isEmpty(end_address) ? "" : URLEncoder.encode(end_address))+//目的地
                "&ownerphone="+ownerphone+
                "&owner_laos_phone="+owner_laos_phone+
                "&distance=" +distance+
                "&status=" + status+
                "&time=" + time+
                "&order_type=" + order_type+
                "&arrive_time="+arrive_time+
                "&arrive_time_str="+ (TextUtils.isEmpty(arrive_time_str) ? "" : URLEncoder.encode(arrive_time_str))+
                "&country="+country+
                "&now_peoples="+now_peoples+
                "&peoples="+peoples+
                "&sex="+sex+
                "&lat="+lat+
                "&lon="+lon+
                "&lon2="+lon2+
                "&lat2="+lat2;
    }
}
