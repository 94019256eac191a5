/*
 * Handler for MESSAGE frames: each one that is a websocket.bean.Message is marked as not sent by
 * this client and handed to the message presenter.
 */
package weldevo.cn.io.commands;

import android.content.Context;

import websocket.bean.Command;

import weldevo.cn.factory.impl.Factory;
import weldevo.cn.utils.LogUtils;

public class Message extends BaseCommondExcuter {

    public static final String KEY = "MESSAGE";

    @Override
    public void processedCommond(Command command, Context context) {
        LogUtils.d("Message", "processedCommond");
        if (command != null && command instanceof websocket.bean.Message) {
            websocket.bean.Message message = (websocket.bean.Message) command;
            // Unlike GroupMessage, no sender check is made here, so every MESSAGE reaches the
            // presenter with me set to false.
            message.me = false;
            Factory.getFactory().getMessagePresenter(context).receiveMessage(message);
        }
    }

    @Override
    public String getCommondKey(Context context) {
        return KEY;
    }
}
