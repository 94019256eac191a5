/*
 * Extends Order with a ride-sharing order's own fields and builds their form query string. Fields
 * that share names with Order's, such as id, from, peoples, phone, price and lat/lon, hide the
 * inherited ones. getParams therefore reads these copies, with coordinates as doubles rather than
 * Order's strings. from is declared here but is never sent.
 */
package weldevo.cn.model;

import java.net.URLEncoder;

public class LiftOrder extends Order{
    public String headavitor;
    public int id;
    public  String name;
    public  String need = "多人拼车";
    public  String address;
    public  String end_address;
    public String from;
    public  int peoples;
    public  String laos_phone;
    public  String phone;
    public float myprice;
    public double lat;
    public double lon;
    public double lat2;
    public double lon2;
    public long time;
    public long arrive_time;
    public float price;
    public int min_peoples;


    /**
     * Strings are URL-encoded, and null strings are written as "null". need is sent with its fixed
     * default unless it is set.
     */
    public String getParams() {
        // Numbers use Java's default text form: price 12.5f gives "price=12.5", an unset lat gives
        // "lat=0.0", and id 7 gives "id=7".
        return "id=" + id+
                "&name=" + URLEncoder.encode(String.valueOf(name))+
                "&need="+URLEncoder.encode(String.valueOf(need))+
                "&headavitor="+URLEncoder.encode(String.valueOf(headavitor))+
                "&address=" + URLEncoder.encode(String.valueOf(address))+
                "&end_address="+URLEncoder.encode(String.valueOf(end_address))+
                "&lat="+lat+
                "&lon="+lon+
                "&lat2="+lat2+
                "&lon2="+lon2+
                "&peoples=" + peoples+
                "&phone="+URLEncoder.encode(String.valueOf(phone))+
                "&time="+time+
                "&arrive_time="+arrive_time+
                "&price=" + price+
                "&myprice=" + myprice+
                "&min_peoples=" + min_peoples+
                "&laos_phone="+URLEncoder.encode(String.valueOf(laos_phone));
    }
}
