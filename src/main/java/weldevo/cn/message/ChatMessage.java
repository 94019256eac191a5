/*
 * Room entity for one stored chat message. from copies a received Message and marks it as the
 * driver's own when its peopleId matches the driver id, ignoring case.
 */
package weldevo.cn.message;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import websocket.bean.Message;

/**
 * 单条消息
 */
@Entity
public class ChatMessage {
    public  static  String CUSTOMER_GROUP = "1";
    public  String avatar;
    public  String content;
    public   String url;
    public   boolean me;
    public   String peopleId;
    public   String owner;
    public String type;
    public String name;
    public int status;
    /**
     * Null until Room inserts the row and fills in the generated key.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    public String roomId;
    public String driver;
    public static ChatMessage from(Message m,String driverid){
        ChatMessage chatMessage=new ChatMessage();
        chatMessage.avatar=m.avatar;
        chatMessage.content=m.content;
        chatMessage.url=m.url;
        // driverid must be non-null because equalsIgnoreCase is called on it; a null m.peopleId
        // simply yields false.
        chatMessage.me=driverid.equalsIgnoreCase(m.peopleId);
        chatMessage.peopleId=m.peopleId;
        chatMessage.owner=m.peopleId;
        chatMessage.type=m.type;
        chatMessage.name=m.name;
        chatMessage.driver=driverid;
        chatMessage.roomId=m.roomId;
        return  chatMessage;

    }
}
