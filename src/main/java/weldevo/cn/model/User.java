/*
 * A Room entity keyed by lid that holds one user or driver profile: identity ids, contact details,
 * car data, role and location. getSaveParam turns most of these fields into a form query string
 * for a save request.
 */
package weldevo.cn.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.net.URLEncoder;

@Entity
public class User {
    //属性
    public String owner;// 代叫车标识(代叫车司机才有)
    /**
     * A separate field from the key lid. getSaveParam sends id, never lid.
     */
    public  int id;
    public  int car_id;
    public String url; // 验证地址
    @PrimaryKey
    public int lid;
    /**
     * Defaults to true and is not part of getSaveParam.
     */
    public boolean isNew = true;// 判断是新用户还是老用户
    public String laos_openid;
    public String openid;
    public String gongzhonghao_openid;
    public String headavitor;
    public String name;
    public String address;
    public String usercode;
    public String phone;
    public String laos_phone;
    public String picture;
    public String intro_picture; // 公司简介
    public String chepai;
    public String car_code;
    public String driver_code;
    public String car_type;
    public int car_age;
    public int online;
    public int status ;
    public int age;
    public int car_level; // 车型级别
    public int car_member;// 载人数
    public int driver; // 1为司机 0为用户
    /**
     * Defaults to 1 and is always sent by getSaveParam.
     */
    public int sex = 1;
    public int ttype = 2;// ttype 1 驾校 ttype 2 出租车  ttype  3 物流  ttype  4 普通用户
    public String company;
    public String city;
    public int agree;
    public double lat;
    public double lon;




    /**
     * agree is the only field with a getter and setter, though the field itself is also public.
     */
    public int getAgree() {
        return agree;
    }

    public void setAgree(int agree) {
        this.agree = agree;
    }

    /**
     * laos_openid and gongzhonghao_openid are both sent with openid's value, and wx is always 2.
     * Name, address and the phones are URL-encoded, and null strings become "null".
     */
    public  String getSaveParam(){
        // Only name, address, laos_phone and phone are encoded: name "a b" gives "name=a+b". Other
        // strings go in raw, so a null chepai gives "chepai=null". Numbers use default text, so
        // lat 0 gives "lat=0.0". url, lid, isNew, headavitor, intro_picture, status, company and
        // city are not sent.
        return "name=" + URLEncoder.encode(String.valueOf(name))+
        "&picture="+picture+
        "&address=" + URLEncoder.encode(String.valueOf(address))+
        "&usercode="+usercode+
        "&lon="+lon+
        "&lat="+lat+
        "&laos_openid="+openid+
        "&driver_code="+driver_code+
        "&gongzhonghao_openid="+openid+
        "&laos_phone="+URLEncoder.encode(String.valueOf(laos_phone))+
        "&phone="+URLEncoder.encode(String.valueOf(phone))+
        "&chepai="+chepai+
        "&car_code="+car_code+
        "&car_type="+car_type+
        "&car_age="+car_age+
        "&online=" + online+
        "&age="+age+
        "&car_level="+car_level+
        "&car_id="+car_id+
        "&car_member="+car_member+
        "&driver="+driver+
        "&sex="+sex+
        "&id="+id+
        "&wx=2&ttype="+ttype+
        "&owner="+owner+
        "&agree="+agree+
        "&openid="+openid;
    }




}
