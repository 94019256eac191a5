/*
 * Serializable profile of one person, as held in Command.driver and DetectionBean.receivers.
 * Public fields can be set directly, while the private ones have no accessors in this class.
 * Strings start as null except cmd, which starts as ME, and jiance_hangye and jiance_zizhi, which
 * start as the text 0.
 */
package websocket.bean;

public class PeopleBean  implements java.io.Serializable {

    /**
     * WX and APP hold the strings 2 and 1, not numbers.
     */
    public static final String WX ="2";
    public static final String APP ="1";
    // 识别码
    public  String peopleId;
    private  String openid;
    private  String gongzhonghao_openid;
    // 名称
    private String name;
    public String intro;
    public String des;
    // 验证
    private int validate;

    private String xiaoqu ;
    // 纬度
    private double lat;
    // 经度
    private double lon;
    // 状态
    private int status;
    // 年龄
    private int age;
    // 性别
    private int sex;
    // 点赞数
    private int zans;
    // 图片
    private String picture;
    // 头像
    private String headavitor;
    //  单位
    private String company;

    // 距离
    private int distance;
    public String cmd="ME";

    public String room;

    private int agree;
    public String owner;
    private String address;
    private int online;
    private int fanwei;
    private int jiance_xingzhi;
    private String jiance_hangye="0";
    private String jiance_zizhi="0";

    // 电话
    public  String phone;
    public  String work;
    public  String worktel;

    // 车辆信息
    private String chepai;
    private double car_lat;
    private double car_lon;
    private String car_picture;
    private String car_type;

    private String ttype;

    //  备注
    public  String remark;
    public String city;

}
