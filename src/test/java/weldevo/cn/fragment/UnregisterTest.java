/*
 * Logs a driver in, opens the main screen, presses unregister and confirms it in the dialog. Once
 * the activity is finishing, it checks three places: the server's user-info answer, the stored
 * preferences and the local user table.
 */
package weldevo.cn.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.jalnotra.car.R;
import weldevo.cn.AppTest;
import weldevo.cn.MainActivity;
import weldevo.cn.data.dao.UserDao;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.http.ApiServicesImpl;
import weldevo.cn.http.Http;
import weldevo.cn.utils.SharedPreferencesUtils;

/** The main screen's unregister, confirmed, removes the driver at the server and here, and closes. */
public class UnregisterTest extends AppTest {
    static final String ID = "oLaosDriver0000000001";

    @Test
    public void confirmedUnregisterRemovesTheDriver() throws Exception {
        loggedIn(ID);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.unregist_button).performClick();
        // The confirm is the dialog's right button, and every check waits on isFinishing, so they
        // run only after the activity has begun closing.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        waitFor(main::isFinishing);
        // For a removed driver, the server's user info comes back as the empty JSON array text.
        assertEquals("[]", new ApiServicesImpl(new Http()).getUserInfo(ID).blockingFirst());
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(main);
        assertNull(prefs.getStr("openId"));
        assertNull(prefs.getStr("agree"));
        UserDao dao = Factory.getFactory().getDaoFactory(main).getUserDao(main);
        assertEquals(0, io(dao::getAll).length);
    }
}
