/*
 * Handler for GROUP_MESSAGE frames that passes group chat messages from other senders to the group
 * message presenter.
 */
package weldevo.cn.io.commands;

import android.content.Context;

import websocket.bean.Command;

import weldevo.cn.factory.impl.Factory;
import weldevo.cn.utils.LogUtils;

public class GroupMessage extends BaseCommondExcuter {

    public static final String KEY = "GROUP_MESSAGE";

    @Override
    public void processedCommond(Command command, Context context) {
        LogUtils.d("GROUP MESSAGE", "processedCommond");
        // WebSocketIo parses every frame as websocket.bean.Message, so commands from it pass this
        // instanceof check.
        if (command != null && command instanceof websocket.bean.Message) {
            // A message whose peopleId matches the local driver's openid, ignoring case, is this
            // client's own: it is marked me and not passed on. Every other message is marked not
            // me and sent to the presenter.
            if (command.peopleId.equalsIgnoreCase(Factory.getFactory().getUserVm(context).getLocalDriver().openid)){
                ((websocket.bean.Message)command).me=true;
            }else{
                websocket.bean.Message message = (websocket.bean.Message) command;
                message.me = false;
                Factory.getFactory().getGroupMessagePresenter(context).receiveMessage(message);
            }

        }
    }

    @Override
    public String getCommondKey(Context context) {
        return KEY;
    }
}
