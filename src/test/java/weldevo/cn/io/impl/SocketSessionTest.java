package weldevo.cn.io.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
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
import weldevo.cn.io.IWeldevoIO;
import weldevo.cn.io.commands.OrderCancel;

/** The socket session of the main screen, and the keys commands are dispatched by. */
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
        // messages reach the listeners in the order they arrived, also two that wait while a
        // listener is busy; one that a listener fails on stops none after it
        WebSocketIo io = WebSocketIo.webSocketIo;
        List<String> got = new CopyOnWriteArrayList<>();
        CountDownLatch busy = new CountDownLatch(1);
        io.addReceiveListener(new IWeldevoIO.OnReceive() {
            public void onReceive(Command command) {
                got.add(((Message) command).content);
                try {
                    busy.await(got.size() == 1 ? 10 : 0, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                if (got.size() == 3) {
                    throw new IllegalStateException("a listener fails");
                }
            }

            public boolean filter(Command command) {
                return "MESSAGE".equals(command.cmd);
            }
        });
        server.chat(PASSENGER, DRIVER, "text", "first");
        waitFor(() -> got.size() == 1);
        server.chat(PASSENGER, DRIVER, "text", "b");
        server.chat(PASSENGER, DRIVER, "text", "a");
        waitFor(() -> io.recevqueue.size() == 2);
        busy.countDown();
        server.chat(PASSENGER, DRIVER, "text", "after");
        waitFor(() -> got.size() == 4);
        assertEquals(Arrays.asList("first", "b", "a", "after"), got);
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

        // stopped, then started again: the session sends once more
        io.stop();
        waitFor(() -> !io.sendThread.isAlive());
        io.start();
        io.send("{\"cmd\":\"MESSAGE\",\"peopleId\":\"" + DRIVER + "\",\"receiverJSON\":[{\"peopleId\":\"" + PASSENGER + "\"}],\"content\":\"again\"}");
        waitFor(() -> server.received(PASSENGER).stream().anyMatch(m -> m.contains("again")));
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
        // a second offer before the main thread has taken the first is ignored too
        vm.receive.onReceive(gson.fromJson("{\"cmd\":\"CMD\",\"subCmd\":\"LAOS_CALLCAR\"," + offer, Message.class));
        vm.receive.onReceive(gson.fromJson("{\"cmd\":\"CMD\",\"subCmd\":\"LAOS_CALLCAR\"," + offer.replace(":7", ":8"), Message.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, orders.getCurrentOrder().detectionId);
        // an accept answer for another order drops nothing
        String refused = "{\"cmd\":\"CMD\",\"subCmd\":\"LAOS_JIEDAN_RES\",\"status\":\"0\",\"detectionId\":8}";
        vm.receive.onReceive(gson.fromJson(refused, Message.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, orders.getCurrentOrder().detectionId);

        Command cancel = gson.fromJson("{\"cmd\":\"CMD\",\"subCmd\":\"LAOS_CANCEL\",\"detectionId\":7}", Message.class);
        // commands of one order are equal and hash alike, whatever else they hold
        assertTrue(new HashSet<>(Arrays.asList(orders.getCurrentOrder().command)).contains(cancel));
        vm.receive.onReceive(cancel); // LAOS_CANCEL's executor is keyed by cmd alone
        new OrderCancel().excute(cancel, a); // and checks the key again itself
        assertNotNull(orders.getCurrentOrder());
        orders.removeOrderAction(a); // and with no screen registered for the order
        vm.receive.onReceive(gson.fromJson("{\"cmd\":\"LAOS_CANCEL\",\"detectionId\":7}", Message.class));
        assertNull(orders.getCurrentOrder());
        // nor does one with no order held
        vm.receive.onReceive(gson.fromJson(refused, Message.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(orders.getCurrentOrder());

        // released, the session still takes sends
        WebSocketIo.webSocketIo.release();
        WebSocketIo.webSocketIo.send(JOIN);
    }
}
