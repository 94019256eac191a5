package websocket.bean;

import java.util.List;

/**
 * Serializable record of one detection, kept as an element of Command.detections, with public
 * fields and no behavior. RunningFeeOrder checks ownerphone and owner_laos_phone on the first
 * element only.
 */
public class DetectionBean implements java.io.Serializable {
  public int fb;
  public String jiance_hangye;
  public int order_type;
  public String ownerheadavitor;
  public String ownername;
  public String ownerphone;
  public String ownerpicture;
  public String selected_customer;
  public String end_address;
  public String status;
  public String voiceurl;
  public String worker_openid;
  public String worker_phone;
  public int worker_time;
  public String yangpin_name;
  public String zizhi;
  public double start_time;
  public double end_time;
  public String worker_address;
  public String address;


  public String gongzhonghao_openid;

  public double lat2;
  public double lon2;
  public int country;
  public int  jiance_xingzhi;
  public int manyuan;
  public int chehui;

  public String worker_headavitor;
  public String worker_name;
  public double worker_lat;
  public double worker_lon;
  public String worker_laos_phone;
  public String owner_laos_phone;
  public int peoples;
  public int now_peoples;
  public float distance;
  public int arrive_time;


  public String phone;
  public double lon;
  public double lat;
  public int id;
  public float price;
  public int priceunit;
  public String out_trade_no;
  public String need;
  /**
   * receiverJSON and receivers are separate fields; nothing in this class keeps them in step.
   */
  public String receiverJSON;
  public List<PeopleBean> receivers;

  public String lang;
  public String vediourl;
  public String vediothumburl;
  public int sex;
  public String signer;
  public int fanwei;
  public String from;
  public String name;
  public double time;

}
