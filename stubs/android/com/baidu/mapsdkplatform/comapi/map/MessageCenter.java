package com.baidu.mapsdkplatform.comapi.map;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Baidu map SDK's MessageCenter: keeps the handlers registered per message id and
 * delivers a message of an id to each of them (through the handler's queue).
 */
public class MessageCenter {
    private static final Map<Integer, List<Handler>> handlers = new HashMap<>();

    public static synchronized void registMessage(int what, Handler handler) {
        List<Handler> list = handlers.get(what);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(what, list);
        }
        list.add(handler);
    }

    public static synchronized void unregistMessage(int what, Handler handler) {
        List<Handler> list = handlers.get(what);
        if (list != null) {
            list.remove(handler);
        }
    }

    /** Delivers message what (with arg1, arg2) to every handler registered for what. */
    public static synchronized void postMessage(int what, int arg1, int arg2) {
        List<Handler> list = handlers.get(what);
        if (list != null) {
            for (Handler handler : list) {
                handler.obtainMessage(what, arg1, arg2).sendToTarget();
            }
        }
    }
}
