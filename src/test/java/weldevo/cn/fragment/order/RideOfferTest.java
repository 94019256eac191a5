/*
 * Covers the order manager's offer and cancel paths against the ride socket server. A receive
 * listener records every command the app takes, so waitGot can wait for commands that change
 * nothing visible. One activity goes through background, restart and destroy. While it is stopped,
 * an offer becomes a notification and a command saved in the "SP" preferences, which the restart
 * consumes to show the offer popup. Later offers cover a second offer being ignored, the driver's
 * own cancel, losing the ride to another driver's socket, a passenger cancel sent through the
 * server and through OrderCancel, and a fresh start.
 */
package weldevo.cn.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;

import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import cn.jalnotra.car.R;
import websocket.bean.Command;
import weldevo.cn.KApplication;
import weldevo.cn.MainActivity;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.io.IWeldevoIO;
import weldevo.cn.io.commands.OrderCancel;
import weldevo.cn.notification.NotificationUtils;
import weldevo.cn.utils.SharedPreferencesUtils;

/** An offer in the background, an offer cancelled, an accept refused, a ride withdrawn and the next start; an offer is ignored and a cancel too unless it is the held order's. */
public class RideOfferTest extends RideTest {
    /** Commands the app took off the socket, each after its executor ran. */
    final List<Command> got = new CopyOnWriteArrayList<>();

    @Test
    public void offersAndCancels() throws Exception {
        ActivityController<MainActivity> c = mainScreen();
        // filter returns true, so every command lands in `got`, including commands the order
        // manager leaves unused.
        Factory.getFactory().getio(app).addReceiveListener(new IWeldevoIO.OnReceive() {
            public void onReceive(Command command) {
                got.add(command);
            }

            public boolean filter(Command command) {
                return true;
            }
        });
        // customer_layout is visible only while an accepted order is held, and it is checked after
        // each cancel.
        View toolbar = c.get().findViewById(R.id.fragment_main).findViewById(R.id.customer_layout);
        // app in the background: the offer becomes a notification and a saved command
        c.pause().stop();
        // With no current activity, the offer takes the background path: a notification plus a
        // saved command.
        assertNull(KApplication.kApplication.current);
        int a = offer();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(nm).getNotification(R.layout.popupwindow_order_layout) != null);
        Notification n = shadowOf(nm).getNotification(R.layout.popupwindow_order_layout);
        assertEquals("LAOS_CALLCAR", n.getChannelId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf((MediaPlayer) field(NotificationUtils.getInstance(app), "mMediaPlayer")).getState());
        // The saved command holds the offer's detection id, which the restart reads back.
        assertEquals(a, new Gson().fromJson(app.getSharedPreferences("SP", 0).getString("command", null), Command.class).detectionId);
        assertNull(om.getCurrentOrder());
        c.restart().resume();
        // The restart reads and removes the saved command. The looper is then idled 2 s before the
        // popup is awaited.
        assertNull(app.getSharedPreferences("SP", 0).getString("command", null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> om.popupWindow != null && om.popupWindow.getParent() != null);
        assertEquals(a, om.getCurrentOrder().detectionId);
        // another offer while one is held is ignored
        int b = offer();
        // The second offer did reach the app, so keeping `a` as current shows it was ignored, not
        // lost.
        waitGot("LAOS_CALLCAR", b);
        assertEquals(a, om.getCurrentOrder().detectionId);
        // cancel dismisses the offer
        click(om.popupWindow, R.id.btn_cancel);
        assertNull(om.getCurrentOrder());
        waitFor(() -> om.popupWindow.getVisibility() == View.GONE && toolbar.getVisibility() == View.GONE);
        // another driver took the ride first; the answer is "0"
        int d = offer();
        waitFor(() -> om.getCurrentOrder() != null);
        // A second socket client on the same chat endpoint, with empty callbacks, acts as another
        // driver.
        WebSocketClient rival = new WebSocketClient(URI.create(server.url.replace("http", "ws") + "/wss/jcy/websocket/chat")) {
            public void onOpen(ServerHandshake h) {
            }

            public void onMessage(String m) {
            }

            public void onClose(int code, String reason, boolean remote) {
            }

            public void onError(Exception e) {
            }
        };
        rival.connectBlocking();
        // The accept is sent under another driver id, so the server's status is already "1" before
        // this driver taps accept.
        rival.send("{\"cmd\":\"LAOS_JIEDAN\",\"peopleId\":\"oLaosDriver0000000002\",\"detectionId\":" + d + "}");
        waitFor(() -> "1".equals(server.order(d).get("status").getAsString()));
        click(om.popupWindow, R.id.btn_accept);
        // The refused accept ends in this toast text with no current order.
        waitFor(() -> "接单失败".equals(ShadowToast.getTextOfLatestToast()) && om.getCurrentOrder() == null);
        // the passenger withdraws the accepted ride; a cancel for another ride is ignored
        int e = offer();
        waitFor(() -> om.getCurrentOrder() != null);
        click(om.popupWindow, R.id.btn_accept);
        waitFor(() -> om.waitingOrderPopuwindow != null && om.waitingOrderPopuwindow.getParent() != null);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(app);
        waitFor(() -> !TextUtils.isEmpty(prefs.getStr("RunningOrder")));
        Object service = field(Factory.getFactory().getmap(app), "service");
        // Position sending, read by reflection from the map's service, is switched on while an
        // accepted ride is held.
        assertEquals(true, field(service, "sendDriverPositonFlag"));
        // Cancelling `b`, which the app does not hold, still delivers a CHEHUI command. Waiting
        // for it ensures that `e` staying current is not just a race.
        server.cancel(b);
        waitGot("CHEHUI", b);
        assertEquals(e, om.getCurrentOrder().detectionId);
        server.cancel(e);
        waitFor(() -> om.getCurrentOrder() == null);
        waitFor(() -> om.waitingOrderPopuwindow.getVisibility() == View.GONE && toolbar.getVisibility() == View.GONE);
        assertEquals("", prefs.getStr("RunningOrder"));
        assertEquals(false, field(service, "sendDriverPositonFlag")); // the position no longer goes to him
        // the same for LAOS_CANCEL, as the socket hands it to its executor
        int f = offer();
        waitFor(() -> om.getCurrentOrder() != null);
        // Calls the LAOS_CANCEL executor directly with a parsed Command, so its effect is seen
        // without waiting: `b` changes nothing, while `f` clears the current order.
        new OrderCancel().excute(new Gson().fromJson("{\"cmd\":\"LAOS_CANCEL\",\"detectionId\":" + b + "}", Command.class), app);
        assertEquals(f, om.getCurrentOrder().detectionId);
        new OrderCancel().excute(new Gson().fromJson("{\"cmd\":\"LAOS_CANCEL\",\"detectionId\":" + f + "}", Command.class), app);
        assertNull(om.getCurrentOrder());
        waitFor(() -> om.popupWindow.getVisibility() == View.GONE);
        // the next start has no withdrawn ride to offer (a saved one is asked for after 2 s)
        c.pause().stop().destroy();
        Robolectric.buildActivity(MainActivity.class).setup();
        // 3 s of real time outlasts the 2 s delay before a saved order is asked for. After that,
        // no dialog and no current order are expected.
        Thread.sleep(3000);
        waitFor(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(om.getCurrentOrder());
    }

    /**
     * Waits until a received command matches both the sub-command and the detection id.
     */
    void waitGot(String subCmd, int id) throws Exception {
        waitFor(() -> got.stream().anyMatch(c -> subCmd.equals(c.subCmd) && c.detectionId == id));
    }

    /**
     * Each call posts an offer from the same passenger for 1 passenger and returns the id the
     * server gives it.
     */
    int offer() {
        return server.offerRide(PASSENGER, "Noy", "2055512345", 1, 18.0040, 102.6000, "Wattay", "Talat Sao");
    }
}
