package weldevo.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import cn.jalnotra.car.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import weldevo.cn.factory.impl.Factory;
import weldevo.cn.http.ApiServices;
import weldevo.cn.http.ApiServicesImpl;
import weldevo.cn.http.Http;
import weldevo.cn.service.LocationService;

/** LocationService in the foreground uploads the position every 10 s, and sends it to the passenger during an order. */
public class PositionReportTest extends MainAppTest {
    final TestScheduler clock = new TestScheduler();

    /** Lets 10 s pass on the app's timers until the condition holds. */
    void tickUntil(Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            return condition.call();
        });
    }

    @Test
    public void positionReported() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        MainActivity a = start().get();
        Notification n = shadowOf(a.getSystemService(NotificationManager.class)).getNotification(110);
        assertTrue((n.flags & Notification.FLAG_FOREGROUND_SERVICE) != 0);

        ApiServices api = new ApiServicesImpl(new Http());
        fix(17.97, 102.61);
        tickUntil(() -> api.getUserInfo(DRIVER).blockingFirst().contains("\"lat\":\"17.97\""));

        offerRide();
        waitFor(() -> a.findViewById(R.id.btn_accept) != null);
        a.findViewById(R.id.btn_accept).performClick();
        waitFor(() -> Factory.getFactory().getOrderManager(a).getCurrentOrder().status == 1);
        fix(17.98, 102.62);
        tickUntil(() -> api.getUserInfo(DRIVER).blockingFirst().contains("\"lat\":\"17.98\"")
                && server.received(PASSENGER).stream().anyMatch(m -> m.contains("LAOS_POSITION") && m.contains("\"latitude\":17.98")));

        // a callback set again keeps one upload loop; the service destroyed keeps none, nor takes fixes
        LocationService service = (LocationService) field(Factory.getFactory().getmap(a), "service");
        service.setCallback(position -> { });
        Thread.sleep(500); // the loop starts once the openid is read on an io thread
        long ticks = logged("get postion="), fixes = logged("get new Location");
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals(ticks + 1, logged("get postion="));
        service.onDestroy();
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        fix(17.99, 102.63);
        assertEquals(ticks + 1, logged("get postion="));
        assertEquals(fixes, logged("get new Location"));
    }

    static long logged(String start) {
        return ShadowLog.getLogsForTag("locationService").stream().filter(l -> l.msg.startsWith(start)).count();
    }
}
