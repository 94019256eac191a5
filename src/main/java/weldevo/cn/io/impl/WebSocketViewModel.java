/*
 * Links incoming commands to their handlers and outgoing requests to the transport, as one
 * singleton over the factory's IWeldevoIO. init() loads every ICommandExcuter through
 * ServiceLoader, stores each under its key and registers one listener that accepts all commands.
 * Each received command is keyed as cmd or cmd-subCmd and given to the matching handler. join,
 * accepOrder and sendDriverPosition build frames with weldevo.cn.io.Command and queue them on the
 * transport. Commands that arrive before init() find no handler.
 */
package weldevo.cn.io.impl;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.ServiceLoader;

import websocket.bean.Command;
import websocket.bean.RunningFeeOrder;

import weldevo.cn.factory.impl.Factory;
import weldevo.cn.io.IWebSocketViewModel;
import weldevo.cn.io.IWeldevoIO;
import weldevo.cn.model.User;
import weldevo.cn.utils.LogUtils;

public class WebSocketViewModel implements IWebSocketViewModel {
    private static volatile WebSocketViewModel webSocketViewModel;
    Context context;
    HashMap<String, ICommandExcuter> excuters = new HashMap<>();

    private WebSocketViewModel(Context context) {
        this.context = context.getApplicationContext();
        iWeldevoIO = Factory.getFactory().getio(this.context);
    }

    public static WebSocketViewModel getInstance(Context context) {
        if (webSocketViewModel == null) {
            synchronized (WebSocketViewModel.class) {
                if (webSocketViewModel == null) {
                    webSocketViewModel = new WebSocketViewModel(context);
                }
            }
        }
        return webSocketViewModel;
    }

    @Override
    public void init() {
        // Providers come from the service configuration on that class loader; when two handlers
        // share a key the later one replaces the earlier in the map.
        ServiceLoader<ICommandExcuter> s = ServiceLoader.load(ICommandExcuter.class, ICommandExcuter.class.getClassLoader());
        for (ICommandExcuter excuter : s) {
            String key = excuter.getCommondKey(context);
            excuters.put(key, excuter);


        }
        // Removing before adding keeps a single registration when init() runs more than once.
        iWeldevoIO.removeListender(receive);
        iWeldevoIO.addReceiveListener(receive);

    }


    IWeldevoIO iWeldevoIO;

    IWeldevoIO.OnReceive receive = new IWeldevoIO.OnReceive() {

        @Override
        public void onReceive(Command command) {
            executeCommand(command);
        }

        @Override
        public boolean filter(Command command) {
            return true;
        }
    };


    private void executeCommand(Command command) {
        // Same key rule as BaseCommondExcuter, so cmd "CMD" with subCmd "LAOS_CALLCAR" looks up
        // "CMD-LAOS_CALLCAR" and cmd "MESSAGE" with no subCmd looks up "MESSAGE"; keys without a
        // handler are dropped without a log.
        String type = TextUtils.isEmpty(command.subCmd) ? command.cmd : (command.cmd + "-" + command.subCmd);
        ICommandExcuter excuter = excuters.get(type);
        if (excuter != null) {
            excuter.excute(command, context);
        }

    }


    public void join(User u) {
        LogUtils.d("WebSocetVm", " join user");
        iWeldevoIO.join(u);
    }

    @Override
    public void accepOrder(Command current) {
        iWeldevoIO.send(weldevo.cn.io.Command.createAcceptOrder(current, context));
    }

    @Override
    public void sendDriverPosition(User u, RunningFeeOrder o) {
        LogUtils.d("locationService", "sendDriverPosition");
        // createDriverPosition reads latitude and longitude from lastPosition, so an order with no
        // position yet is logged and skipped.
        if (o.lastPosition != null) {
            iWeldevoIO.send(weldevo.cn.io.Command.createDriverPosition(u, o));
        } else {
            LogUtils.d("locationService", "o.lastPosition=null");
        }
    }

    @Override
    public void canelOrder(Command current) {
    }
}
