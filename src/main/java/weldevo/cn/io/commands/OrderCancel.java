/*
 * Handler for frames whose cmd is LAOS_CANCEL with no subCmd, since the key has no CMD- prefix; it
 * calls the order manager's cancelOrder.
 */
package weldevo.cn.io.commands;

import android.content.Context;

import websocket.bean.Command;

import weldevo.cn.factory.impl.Factory;

public class OrderCancel extends BaseCommondExcuter {
    @Override
    public void processedCommond(Command command, Context context) {
        Factory.getFactory().getOrderManager(context).cancelOrder(command);
    }

    @Override
    public String getCommondKey(Context context) {
        return "LAOS_CANCEL";
    }
}
