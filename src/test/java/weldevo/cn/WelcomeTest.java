package weldevo.cn;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CALL_PHONE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.os.Looper;
import android.widget.TextView;

import cn.jalnotra.car.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import weldevo.cn.login.LoginActivity;
import weldevo.cn.utils.SharedPreferencesUtils;

/** App start with a saved language; the agreement on first launch, going on to the auto login with no user. */
@Config(application = WelcomeTest.SavedEnglish.class)
public class WelcomeTest extends AppTest {
    /** Android keeps the preferences between launches; Robolectric starts each test with none. */
    public static class SavedEnglish extends KApplication {
        @Override
        public void onCreate() {
            getSharedPreferences(Constant.SP_NAME, MODE_PRIVATE).edit().putString("LANGUAGE", "ENGLISH").commit();
            super.onCreate();
        }
    }

    static final String EXTRA = "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS";

    /** The agreement dialog over a new splash, once its text has come from the server. */
    static Dialog agreement(WelComeActivity w) throws Exception {
        waitFor(() -> w.authString != null);
        TextView link = w.findViewById(R.id.services_license);
        assertEquals("Service agreement", link.getText().toString());
        link.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(R.id.auth_message)).getText().toString().startsWith("司机服务协议"));
        return d;
    }

    @Test
    public void startAgreementAndPermissions() throws Exception {
        KApplication app = KApplication.getInstance();
        assertEquals("en", app.getResources().getConfiguration().locale.getLanguage());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("LAOS_CALLCAR"));
        waitFor(() -> new File(Constant.BASE_STORAGE + "/.voice").isDirectory());
        assertEquals(Constant.BASE_STORAGE + "/.voice", Constant.AUDIO_DIR);
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(app);

        WelComeActivity declined = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        agreement(declined).findViewById(R.id.left_btn).performClick();
        assertTrue(declined.isFinishing());
        assertNull(prefs.getStr("agree"));

        ActivityController<WelComeActivity> c = Robolectric.buildActivity(WelComeActivity.class).setup();
        WelComeActivity w = c.get();
        agreement(w).findViewById(R.id.right_btn).performClick();
        assertEquals("1", prefs.getStr("agree"));
        // no user yet: the login result counts one of the two events
        waitFor(() -> w.loginStat.get() == 1);
        ShadowActivity s = shadowOf(w);
        // the permission dialog pauses the splash; resumed, it still waits for the permissions
        c.pause().resume();
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals(1, w.loginStat.get());
        ShadowActivity.PermissionsRequest asked = s.getLastRequestedPermission();
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, EXTRA, CALL_PHONE}, asked.requestedPermissions);
        // Android hands the user's answers to the activity; a denial it may ask about again toasts and asks again
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        for (String p : asked.requestedPermissions) {
            pm.setShouldShowRequestPermissionRationale(p, true);
        }
        w.onRequestPermissionsResult(200, asked.requestedPermissions, new int[]{-1, -1, -1, -1});
        assertEquals(app.getString(R.string.permition), ShadowToast.getTextOfLatestToast());
        assertNotSame(asked, asked = s.getLastRequestedPermission());
        // denied for good, it toasts and asks no more
        for (String p : asked.requestedPermissions) {
            pm.setShouldShowRequestPermissionRationale(p, false);
        }
        int toasts = ShadowToast.shownToastCount();
        w.onRequestPermissionsResult(200, asked.requestedPermissions, new int[]{-1, -1, -1, -1});
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertSame(asked, s.getLastRequestedPermission());
        // then granted in the system's settings, but for the extra location commands
        pm.setShouldShowRequestPermissionRationale(EXTRA, true);
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, CALL_PHONE);
        w.onRequestPermissionsResult(200, asked.requestedPermissions, new int[]{0, 0, -1, 0});
        asked = s.getLastRequestedPermission();
        assertArrayEquals(new String[]{EXTRA}, asked.requestedPermissions);
        // a denial of the extra location commands alone is let through: the splash delay starts
        s.clearNextStartedActivities();
        w.onRequestPermissionsResult(200, asked.requestedPermissions, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(s.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), s.getNextStartedActivity().getComponent().getClassName());
        assertTrue(w.isFinishing());
    }
}
