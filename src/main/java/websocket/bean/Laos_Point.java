/*
 * Public-field point record, Serializable because Command.laos_point stores one and Command
 * implements Serializable.
 */
package websocket.bean;

public class Laos_Point implements java.io.Serializable {

    public int mytime;
    public double    latitude;
    public double    longitude;
    public int point_status;
    public float mydistance;
    public int   time;
    public String openid;
    public String chepai;
    public String name;
    public String trace_code;
    public int wait_start;
    public int wait_end;
    public int wait_time;
}
