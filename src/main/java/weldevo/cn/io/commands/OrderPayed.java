/*
 * Handler for CMD-LAOS_PAYED; it calls the order manager's feeOrder and does not pass the command
 * on.
 */
package weldevo.cn.io.commands;

import android.content.Context;

import websocket.bean.Command;

import weldevo.cn.factory.impl.Factory;

public class OrderPayed extends BaseCommondExcuter {
    private static final String KEY ="CMD-LAOS_PAYED";
    @Override
    public void processedCommond(Command command, Context context) {
        Factory.getFactory().getOrderManager(context).feeOrder();
    }

    @Override
    public String getCommondKey(Context context) {
        return KEY;
    }
}
