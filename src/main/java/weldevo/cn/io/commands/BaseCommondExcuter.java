/*
 * Shared entry point for command handlers: excute rebuilds the key of the incoming command and
 * runs processedCommond only when that key equals the subclass's getCommondKey, otherwise it logs
 * the command.
 */
package weldevo.cn.io.commands;

import android.content.Context;
import android.text.TextUtils;

import websocket.bean.Command;

import weldevo.cn.io.impl.ICommandExcuter;
import weldevo.cn.utils.LogUtils;

public abstract class BaseCommondExcuter implements ICommandExcuter {
    @Override
    public void excute(Command command, Context context) {
        // The key is cmd alone when subCmd is null or empty, else cmd-subCmd, so cmd "CMD" with
        // subCmd "CHEHUI" gives "CMD-CHEHUI".
        String key = TextUtils.isEmpty(command.subCmd)?command.cmd:command.cmd+"-"+command.subCmd;
        if (command!=null&&getCommondKey(context).equals(key)){
            processedCommond(command, context);
            return;
        }
        LogUtils.e("Commond", " get unkown commond :" + command.toString());
    }


    public abstract void processedCommond(Command command,Context context);
}
