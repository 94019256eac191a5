/*
 * Handler for CMD-LAOS_CLIENT_POSITION frames, which pass the customer's laos_point to the order
 * manager.
 */
package weldevo.cn.io.commands;

import android.content.Context;

import websocket.bean.Command;

import weldevo.cn.factory.impl.Factory;

public class ClientPosition extends BaseCommondExcuter {
    public static final String KEY="CMD-LAOS_CLIENT_POSITION";
    @Override
    public void processedCommond(Command command, Context context) {

        // Frames without laos_point are dropped, so onCustomerPosition is never called with null.
        if (command.laos_point!=null){
            Factory.getFactory().getOrderManager(context).onCustomerPosition(command.laos_point);
        }
    }

    @Override
    public String getCommondKey(Context context) {
        return KEY;
    }
}
