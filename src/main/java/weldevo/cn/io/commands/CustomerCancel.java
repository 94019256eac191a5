/*
 * Handler for CMD-CHEHUI frames, which go to the order manager's cancelOrder, the same call
 * OrderCancel makes for LAOS_CANCEL.
 */
package weldevo.cn.io.commands;

import android.content.Context;

import websocket.bean.Command;

import weldevo.cn.factory.impl.Factory;

public class CustomerCancel extends BaseCommondExcuter {
    public static final String KEY = "CMD-CHEHUI";

    @Override
    public void processedCommond(Command command, Context context) {
        Factory.getFactory().getOrderManager(context).cancelOrder(command);
    }

    @Override
    public String getCommondKey(Context context) {
        return KEY;
    }
}
