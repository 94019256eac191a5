/*
 * Handler for replies keyed CMD-LAOS_JIEDAN_RES, that is cmd CMD with subCmd LAOS_JIEDAN_RES; each
 * reply goes to the order manager's acceptOrderRes.
 */
package weldevo.cn.io.commands;

import android.content.Context;

import websocket.bean.Command;

import weldevo.cn.factory.impl.Factory;

public class AcceptOrderRes extends BaseCommondExcuter{
    public static final String KEY = "CMD-LAOS_JIEDAN_RES";
    @Override
    public void processedCommond(Command command, Context context) {
        Factory.getFactory().getOrderManager(context).acceptOrderRes(command);
    }

    @Override
    public String getCommondKey(Context context) {
        return KEY;
    }
}
