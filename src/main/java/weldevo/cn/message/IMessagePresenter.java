/*
 * Contract for a chat presenter like IGroupMessagePresenter, except that the send methods and
 * clearRead take no room argument and the unread count is a bare Integer.
 */
package weldevo.cn.message;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import websocket.bean.Message;

public interface IMessagePresenter {

    public void receiveMessage(Message message);
    public LiveData<ArrayList<ChatMessage>> getChatMessages();
    public void startChatWith(String from);
    public void sendTextMessage( String message);
    public void sendImgMessage(String localPic);
    public void endChating(String to);
    public void setVoiceMessage( String voice);
    public LiveData<Integer> getUnReadCount();
    public void startChating();
    public void endChating();
    public void startUnread();
    public void clearRead();

}
