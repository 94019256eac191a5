/*
 * Drives LoginActivity through an empty name, an empty password, a wrong password twice and then
 * the right one, then builds MainActivity from the single intent that login queued and switches
 * the language through the settings panel's dialog. The preference store is the state checked
 * along the way: openId after the login, LANGUAGE after each dialog choice. The steps must stay in
 * this order, because the toast count and the queue of started activities build up over the whole
 * test.
 */
package weldevo.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import cn.jalnotra.car.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import weldevo.cn.business.ISetting;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.fragment.MainFragment;
import weldevo.cn.login.LoginActivity;
import weldevo.cn.utils.SharedPreferencesUtils;

/** The login screen against the stand-in's accounts, then the language switch on the main screen. */
@Config(qualifiers = "en")
public class LoginTest extends AppTest {
    @Test
    public void loginThenEnglish() throws Exception {
        // Chinese chosen before shows whatever the device's language (English here)
        Factory.getFactory().getSetting(RuntimeEnvironment.getApplication()).setCurrentLangauge(ISetting.LANGUAGE.CHINESE);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Even under the "en" qualifier, the activity's resources resolve this string to the
        // Chinese text once CHINESE has been saved.
        assertEquals("请输入用户名", a.getString(R.string.input_user_name));
        EditText name = a.findViewById(R.id.regist_user_name), pass = a.findViewById(R.id.regist_pass);
        View login = a.findViewById(R.id.login);
        // With both fields empty, the click only toasts the user name prompt; this is toast 1.
        login.performClick();
        assertEquals(a.getString(R.string.input_user_name), ShadowToast.getTextOfLatestToast());
        name.setText("driver01");
        login.performClick();
        // With a name but no password, the password prompt follows as toast 2.
        assertEquals(a.getString(R.string.input_pass), ShadowToast.getTextOfLatestToast());
        pass.setText("laos2023");
        login.performClick();
        waitFor(() -> a.getString(R.string.pass_error).equals(ShadowToast.getTextOfLatestToast()));
        login.performClick();
        // The same wrong password tried again gives toast 4: two prompts plus two pass_error
        // toasts.
        waitFor(() -> ShadowToast.shownToastCount() == 4);
        // Neither failed try queued a screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        // after two wrong tries, a right login shows no error and opens the main screen once
        pass.setText("laos2024");
        login.performClick();
        waitFor(a::isFinishing);
        // The count is still 4, so a successful login adds no toast.
        assertEquals(4, ShadowToast.shownToastCount());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A second poll coming back empty shows that MainActivity was started only once.
        assertNull(shadowOf(a).getNextStartedActivity());
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(a);
        // the server's quoted openid is kept bare for the next launch
        assertEquals("oLaosDriver0000000001", prefs.getStr("openId"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // the main panel's view made again, as when it comes back from the back stack
        FragmentManager fm = main.getSupportFragmentManager();
        // Detaching and reattaching the panel rebuilds its view, so the clicks below reach
        // listeners bound to the new view.
        MainFragment panel = (MainFragment) fm.findFragmentById(R.id.fragment_main);
        fm.beginTransaction().detach(panel).commitNow();
        fm.beginTransaction().attach(panel).commitNow();
        main.findViewById(R.id.setting_img).performClick();
        TextView label = main.findViewById(R.id.language);
        label.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The close button leaves the saved CHINESE setting untouched.
        d.findViewById(R.id.right_btn).performClick(); // close chooses nothing
        assertFalse(d.isShowing());
        assertEquals("CHINESE", prefs.getStr("LANGUAGE"));
        label.performClick();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.english).performClick();
        assertFalse(d.isShowing());
        assertEquals("ENGLISH", prefs.getStr("LANGUAGE"));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling for 200 ms runs the delayed work that relabels the setting and starts the
        // restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("english", label.getText().toString());
        // restarted from the launcher activity, which now speaks English
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(WelComeActivity.class.getName(), restart.getComponent().getClassName());
        // Drains every other queued start and fails if a second WelComeActivity is among them.
        for (Intent other; (other = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(WelComeActivity.class.getName(), other.getComponent().getClassName()); // once
        }
        WelComeActivity w = Robolectric.buildActivity(WelComeActivity.class, restart).setup().get();
        // The restarted splash now shows its English title.
        assertEquals("Laos Taxi Driver", ((TextView) w.findViewById(R.id.welcome)).getText().toString());
    }
}
