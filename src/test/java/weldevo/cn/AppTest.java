package weldevo.cn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.StandIn;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.service.LocationService;
import weldevo.cn.utils.SharedPreferencesUtils;
import weldevo.cn.vm.IUserVm;

/** The app under Robolectric against the stand-in ride service; each test class is a fresh JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandIn server;

    /** Before the Application is created, so the app reads the service setting pointing here. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.shared();
    }

    /** Robolectric binds no service by itself: the app's LocationService goes to its binders. */
    @Before
    public void host() {
        // Robolectric's media player plays only what it is told of: every sound is one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), LocationService.class), service.onBind(null));
    }

    /** Runs the main looper until the condition holds: the app works on io threads and sockets. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    /** Room refuses the main thread: a test's own queries run on an io thread. */
    protected static <T> T io(Callable<T> query) {
        return Single.fromCallable(query).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Stand-ins and the app keep their state package-private; tests read it here. */
    protected static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static long fixTime;

    /** A GPS fix, 5 s after the last one (the location client asks for 3 s apart at least). */
    protected static void fix(double lat, double lon) throws Exception {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5);
        l.setElapsedRealtimeNanos(fixTime += 5_000_000_000L);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(l);
        waitFor(() -> true);
    }

    /** What the app keeps after a login and the agreement, so the next start logs in by itself. */
    protected static void signedIn(String openid) {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setStr("agree", "1");
        prefs.setStr("openId", openid);
    }

    /** Signed in and logged in, as the splash leaves it before the main screen opens. */
    protected static void loggedIn(String openid) throws Exception {
        signedIn(openid);
        IUserVm vm = Factory.getFactory().getUserVm(RuntimeEnvironment.getApplication());
        vm.login();
        waitFor(() -> openid.equals(vm.getUid()));
    }
}
