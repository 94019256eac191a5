/*
 * Serializable payload for one websocket command: the string constants name command and status
 * values, and the public fields carry whatever a given command needs, from chat message and point
 * to detection list, driver and prices. Identity is by detectionId alone through equals and
 * hashCode, so two commands about the same detection compare equal whatever else they hold.
 */
package websocket.bean;

public class Command implements java.io.Serializable {
    @Override
    public String toString() {
        // Prints only peopleId, cmd, subCmd and room; no other field appears in this text.
        return "Command{" +
                "peopleId='" + peopleId + '\'' +
                ", cmd=" + cmd +
                ", subCmd='" + subCmd + '\'' +
                ", room=" + room +
                '}';
    }

    /**
     * Every constant down to LAOS_JIESHU, and every one from LINGHUO on, has a value equal to its
     * own name.
     */
    public static final String ONHEART="ONHEART";

    public static final java.lang.String CHEHUI ="CHEHUI";
    public static final String CMD ="CMD";
    public static final java.lang.String MESSAGE ="MESSAGE";
    public static final java.lang.String CLOSED ="CLOSED";


    /**
     * Same value as the default of PeopleBean.cmd.
     */
    public static final String ME= "ME";
    public static final java.lang.String JOIN ="JOIN";
    public static final java.lang.String LOGIN ="LOGIN";
    public static final java.lang.String LOGOUT ="LOGOUT";
    public static final java.lang.String LIVE =   "LIVE";
    public static final java.lang.String MESSAGELIST =   "MESSAGELIST";

    public static final String TOALL ="TOALL";
    public static final java.lang.String LIVE_VEDIO = "LIVE_VEDIO";

    public static final java.lang.String LIVE_AUDIO = "LIVE_AUDIO";

    public static final java.lang.String LAOS_CLIENT_POSITION ="LAOS_CLIENT_POSITION";
    public static final java.lang.String LAOS_CHANGE = "LAOS_CHANGE";

    public static final java.lang.String LAOS_CANCEL = "LAOS_CANCEL";       //取消订单
    public static final java.lang.String LAOS_CALLCAR = "LAOS_CALLCAR";       //呼叫

    public static final java.lang.String LAOS_CALL_FANYI = "LAOS_CALL_FANYI";       //呼叫翻译
    public static final java.lang.String LAOS_FANYI_JIEDAN = "LAOS_FANYI_JIEDAN";   //翻译接单
    public static final java.lang.String LAOS_FANYI_JIEDAN_RES = "LAOS_FANYI_JIEDAN_RES";   // 翻译接单响应


    public static final java.lang.String LAOS_POSITION ="LAOS_POSITION";

    public static final java.lang.String LAOS_JIEDAN ="LAOS_JIEDAN";        // 接受订单
    public static final java.lang.String LAOS_JIEDAN_RES ="LAOS_JIEDAN_RES";
    public static final java.lang.String LAOS_JUJUE ="LAOS_JUJUE";
    public static final java.lang.String LAOS_KAISHI ="LAOS_KAISHI";
    public static final java.lang.String LAOS_WARNING ="LAOS_WARNING";
    public static final java.lang.String LAOS_JIESHU ="LAOS_JIESHU";        //结束



    /**
     * Unlike the other constants, these values drop the STATUS_ prefix: STATUS_WAIT holds WAIT.
     */
    public static final java.lang.String STATUS_CANCEL_OK ="CANCEL_OK";
    public static final java.lang.String STATUS_WAIT ="WAIT";
    public static final java.lang.String STATUS_REQ_OK ="REQ_OK";

    public static final java.lang.String LINGHUO ="LINGHUO";
    public static final java.lang.String ROOMS ="ROOMS";

    public static final java.lang.String XUNGENG ="XUNGENG";
    public static final java.lang.String MYLINGHUO ="MYLINGHUO";
    /**
     * An instance field set among the constants; it is serialized with the rest of the object.
     */
    public float mydistance;


    //  满员
    public static final java.lang.String MANYUAN ="MANYUAN";

    public static final java.lang.String CHOOSE_FINISHED = "CHOOSE_FINISHED";
    public static final java.lang.String LINGHUO_RECEIVED_OK = "LINGHUO_RECEIVED_OK";
    public static final java.lang.String LINGHUO_NOTIFY_FINISHED = "LINGHUO_NOTIFY_FINISHED";

    public static final java.lang.String SOMEONE_DO = "SOMEONE_DO";
    public static final java.lang.String SOMEONEUN_DO = "SOMEONEUN_DO";
    public static final java.lang.String UNDO = "UNDO";
    public static final java.lang.String DO = "DO";
    public static final java.lang.String GROUP_MESSAGE = "GROUP_MESSAGE";

    public static final java.lang.String LAOS_PAYED = "LAOS_PAYED";

    public static final java.lang.String RTC_CANCEL = "RTC_CANCEL";
    public static final java.lang.String RTC_FINISH = "RTC_FINISH";

    /**
     * Laos_Point, Message, DetectionBean and PeopleBean all implement Serializable, which Java
     * serialization of a Command requires for non-null values in these fields.
     */
    public Laos_Point laos_point;
    /**
     * Message extends Command, so a command can carry a nested command here, and that one can
     * carry its own.
     */
    public Message message;
    public String cmd;
    public String subCmd;
    public String room;
    public  String status;
    public String peopleId;
    public int detectionId;
       public String  receiver_headavitor;
       public String  receiver_openid;
       public String    receiver_name;
       public String    sender_headavitor;
       public String    sender_openid;
       public String    sender_name;
       public  double start_lon;
       public  double start_lat;
       public  double end_lon;
       public  double end_lat;
       public  int start_timestamp;
       public  int end_timestamp;
    /**
     * RunningFeeOrder reads only element 0 of this array in its phone checks.
     */
    public   DetectionBean[]  detections;
       public  String playUrl;
       public PeopleBean driver;
       public float price;
    public int sended;
    public int renshu;
    public int shijirenshu;
    public String roomId;

    public String driver_openid;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Command other = (Command) obj;
        if (this.detectionId != other.detectionId)
            return false;
        return true;
    }
    @Override
    public int hashCode() {
        // Only detectionId, the one field equals compares, so equal commands hash alike.
        return java.util.Objects.hash(detectionId);
    }

    /**
     * The only accessor; room is also public and read directly elsewhere.
     */
    public String getRoom() {
        return room;
    }

}
