package weldevo.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import cn.jalnotra.car.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import weldevo.cn.business.IBusiness;
import weldevo.cn.business.impl.Business;
import weldevo.cn.model.User;
import weldevo.cn.utils.SharedPreferencesUtils;

/** Business' openid and user rules, then auto login: a later launch with a known user opens the main screen. */
public class AutoLoginTest extends AppTest {
    static final String ID = "oLaosDriver0000000001";

    @Test
    public void openidRulesAndAutoLogin() throws Exception {
        Business b = Business.getInstance(RuntimeEnvironment.getApplication());
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        b.getOpenid().test().awaitDone(5, TimeUnit.SECONDS).assertErrorMessage("no user login");
        // a short reply (wrong password) is no openid: not stored, NULL_USER
        assertSame(IBusiness.NULL_USER, b.login("driver01", "x").blockingFirst());
        assertNull(prefs.getStr("openId"));
        // no local user: the stored openid
        prefs.setStr("openId", "oLaosDriver0000000002");
        assertEquals("oLaosDriver0000000002", b.getOpenid().blockingFirst());
        // a first login makes a new local user without asking the server for it
        User fresh = b.login("driver01", "laos2024").blockingFirst();
        assertTrue(fresh.isNew);
        assertEquals(ID, fresh.openid);
        assertNull(fresh.name);
        // the local row comes before the stored openid, and is refreshed from the server
        prefs.setStr("openId", null);
        assertEquals(ID, b.getOpenid().blockingFirst());
        User known = b.login().blockingFirst();
        assertFalse(known.isNew);
        assertEquals("Somchai", known.name);

        signedIn(ID);
        WelComeActivity w = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        assertEquals(View.GONE, w.findViewById(R.id.services_license).getVisibility());
        waitFor(w::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }
}
