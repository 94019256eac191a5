/*
 * Reuses ChatFragment's screen for a group room by overriding its package-private hooks. Messages
 * come from and go to an IGroupMessagePresenter, and each send carries the stored roomId.
 */
package weldevo.cn.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import weldevo.cn.factory.impl.Factory;
import weldevo.cn.message.ChatMessage;
import weldevo.cn.message.IGroupMessagePresenter;

/**
 * The chat screen of ChatFragment over a group room: "1" customer service, "2" the drivers.
 */
public class GroupChatFragment extends ChatFragment {
    /**
     * Used by every overridden hook; the messagePresenter that super.onCreate still creates is
     * used only by setCustomer.
     */
    IGroupMessagePresenter groupMessagePresenter;
    /**
     * Null until setRoomId is called; the send hooks pass it on as it is.
     */
    String roomId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupMessagePresenter = Factory.getFactory().getGroupMessagePresenter(getContext());
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
        // Call after onCreate, which creates groupMessagePresenter; roomId is stored first, so
        // later sends go to this room.
        groupMessagePresenter.startChatWith(roomId);
        groupMessagePresenter.startChating();
        groupMessagePresenter.clearRead(roomId);
    }

    @Override
    LiveData<ArrayList<ChatMessage>> getChatMessages() {
        return groupMessagePresenter.getChatMessages();
    }

    @Override
    void sendText(String text) {
        groupMessagePresenter.sendTextMessage(text, roomId);
    }

    @Override
    void sendImage(String path) {
        groupMessagePresenter.sendImgMessage(path, roomId);
    }

    @Override
    void sendVoice(String path) {
        groupMessagePresenter.setVoiceMessage(path, roomId);
    }

    @Override
    void chatInFront(boolean front) {
        if (front) {
            groupMessagePresenter.startChating();
        } else {
            groupMessagePresenter.endChating();
        }
    }
}
