/*
 * Handler for new ride requests keyed CMD-LAOS_CALLCAR; each request is handed to the order
 * manager's onOrder.
 */
package weldevo.cn.io.commands;

import android.content.Context;

import websocket.bean.Command;

import weldevo.cn.factory.impl.Factory;

public class CallCar extends BaseCommondExcuter {
    public static final String KEY="CMD-LAOS_CALLCAR";

    @Override
    public String getCommondKey(Context context) {
        this.context = context;
        return KEY;
    }


    Context context;
    @Override
    public void processedCommond(Command command, Context context) {
       Factory.getFactory().getOrderManager(context).onOrder(command);
    }
}
