package weldevo.cn.io.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import websocket.bean.Command;
import websocket.bean.Message;
import weldevo.cn.MainActivity;
import weldevo.cn.MainAppTest;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.fragment.order.OrderManager;
import weldevo.cn.io.commands.OrderCancel;

/** J35: the socket session of the main screen, and the keys commands are dispatched by. */
public class SocketSessionTest extends MainAppTest {
    static final String JOIN = "{\"cmd\":\"JOIN\",\"peopleId\":\"" + DRIVER + "\"}";

    static long sent(String message) {
        return ShadowLog.getLogsForTag(WebSocketIo.TAG).stream().filter(l -> l.msg.equals("Send :" + message)).count();
    }

    @Test
    public void joinHeartbeatDispatchRejoin() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock); // the heartbeat ticks on demand
        MainActivity a = start().get();
        OrderManager orders = Factory.getFactory().getOrderManager(a);
        waitFor(() -> sent(JOIN) == 1);
        int id = offerRide(); // reaches the driver's openid as JOINed
        waitFor(() -> orders.getCurrentOrder() != null); // CMD-LAOS_CALLCAR reached CallCar
        assertEquals(id, orders.getCurrentOrder().detectionId);

        WebSocketIo.webSocketIo.webSocket.closeBlocking(); // the connection drops
        waitFor(() -> {
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            return sent("{\"peopleId\":\"" + DRIVER + "\",\"cmd\":\"ONHEAR\"}") > 0;
        });
        // the heartbeat found the socket closed: reconnect and JOIN again, after which CMD-CHEHUI arrives
        waitFor(() -> sent(JOIN) == 2);
        waitFor(() -> {
            server.cancel(id);
            return orders.getCurrentOrder() == null;
        });
    }

    @Test
    public void commandKeys() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebSocketViewModel vm = WebSocketViewModel.getInstance(a);
        OrderManager orders = Factory.getFactory().getOrderManager(a);
        Gson gson = new Gson(); // parsed as WebSocketIo parses a message, then handed to the listener it calls
        String offer = "\"detectionId\":7,\"detections\":[{\"id\":7,\"from\":\"oPassenger01\",\"lat\":17.99,\"lon\":102.63}]}";
        for (String dropped : new String[] {"{\"cmd\":\"LAOS_CALLCAR\"," + offer, "{\"cmd\":\"CMD\",\"subCmd\":\"CALLCAR\"," + offer}) {
            vm.receive.onReceive(gson.fromJson(dropped, Message.class));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(orders.getCurrentOrder());
        vm.receive.onReceive(gson.fromJson("{\"cmd\":\"CMD\",\"subCmd\":\"LAOS_CALLCAR\"," + offer, Message.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, orders.getCurrentOrder().detectionId);

        Command cancel = gson.fromJson("{\"cmd\":\"CMD\",\"subCmd\":\"LAOS_CANCEL\",\"detectionId\":7}", Message.class);
        vm.receive.onReceive(cancel); // LAOS_CANCEL's executor is keyed by cmd alone
        new OrderCancel().excute(cancel, a); // and checks the key again itself
        assertNotNull(orders.getCurrentOrder());
        vm.receive.onReceive(gson.fromJson("{\"cmd\":\"LAOS_CANCEL\",\"detectionId\":7}", Message.class));
        assertNull(orders.getCurrentOrder());
    }
}
