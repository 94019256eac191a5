/*
 * Contract for a handler that WebSocketViewModel stores under the key returned by getCommondKey.
 */
package weldevo.cn.io.impl;

import android.content.Context;

import websocket.bean.Command;

public interface ICommandExcuter {
    void excute(Command command,Context context);

    String getCommondKey(Context context);
}
