package weldevo.cn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import weldevo.cn.factory.impl.Factory;
import weldevo.cn.model.User;

/** The main screen of driver01, reached the way a later launch reaches it. */
public abstract class MainAppTest extends AppTest {
    protected static final String DRIVER = "oLaosDriver0000000001", PASSENGER = "oPassenger01";

    /** Known from an earlier launch (local row + stored openid): the splash logs in and opens MainActivity. */
    protected static ActivityController<MainActivity> start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        User u = new User();
        u.openid = DRIVER;
        io(() -> {
            Factory.getFactory().getDaoFactory(app).getUserDao(app).add(u);
            return u;
        });
        signedIn(DRIVER);
        WelComeActivity w = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        waitFor(() -> shadowOf(w).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(w).getNextStartedActivity()).setup();
    }

    /** A passenger asks for a ride at 17.99,102.63; the stand-in offers it to drivers that have JOINed. */
    protected static int offerRide() throws Exception {
        int[] id = new int[1];
        int before = server.received(DRIVER).size();
        waitFor(() -> {
            id[0] = server.offerRide(PASSENGER, "Noy", "2055511111", 1, 17.99, 102.63, "Talat Sao", "Wattay");
            return server.received(DRIVER).size() > before;
        });
        return id[0];
    }
}
