/*
 * Contract for the group chat presenter; the parameters named from or to carry a room id.
 * UnreadMessage holds one room's id and its current unread count, which is set to zero when that
 * room is read, opened or left.
 */
package weldevo.cn.message;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import websocket.bean.Message;

public interface IGroupMessagePresenter {

    public static String CUSTOMER_GROUP="1";
    public static String DRIVER_GROUP="2";
    public void receiveMessage(Message message);
    public LiveData<ArrayList<ChatMessage>> getChatMessages();
    public void startChatWith(String from);
    public void sendTextMessage( String message,  String to);
    public void sendImgMessage(String localPic,  String to);
    public void endChating(String to);
    public void setVoiceMessage( String voice,  String to);
    public LiveData<UnreadMessage> getUnReadCount();
    public void startChating();
    public void endChating();
    public void startUnread();
    public void clearRead(String from);
    class UnreadMessage{
        String roomId;
        Integer counter;

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public Integer getCounter() {
            return counter;
        }

        public void setCounter(Integer counter) {
            this.counter = counter;
        }

        public UnreadMessage(String roomId, Integer counter) {
              this.roomId=roomId;
              this.counter=counter;
        }
    }
}
