/*
 * Signs in a driver, lets the user view model store a local row and then refresh it from the
 * server, and checks that the main screen shows the personal-information toast and opens
 * CommonActivity on page 1. There the prefilled form takes a Chinese phone, refuses OK until the
 * licence box is ticked, and saves. The new phone must then show in the server's user info and in
 * the local row, beside the unchanged name.
 */
package weldevo.cn.fragment.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jalnotra.car.R;
import weldevo.cn.AppTest;
import weldevo.cn.CommonActivity;
import weldevo.cn.MainActivity;
import weldevo.cn.data.dao.UserDao;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.http.ApiServicesImpl;
import weldevo.cn.http.Http;
import weldevo.cn.model.User;
import weldevo.cn.vm.IUserVm;

/** A driver without a phone is sent to the profile form, which saves to the server and the local table. */
public class RegistFragmentTest extends AppTest {
    static final String ID = "oLaosDriver0000000002";

    @Test
    public void emptyPhoneLeadsToTheProfileWhichIsSaved() throws Exception {
        signedIn(ID);
        IUserVm vm = Factory.getFactory().getUserVm(RuntimeEnvironment.getApplication());
        // the first start keeps a local row; the next start refreshes it from the server
        vm.login();
        // The row appears later, so the test polls for it.
        waitFor(() -> vm.getLocalDriver() != null);
        vm.login();
        waitFor(() -> "Bounmy".equals(vm.getLocalDriver().name));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen starts the form later, so the test polls until an activity is queued and
        // only then checks the toast.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_pesonal_information), ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The extra reads as 0 when absent, so 1 proves the page was chosen.
        assertEquals(1, intent.getIntExtra(CommonActivity.INDEX, 0));

        CommonActivity form = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        EditText name = form.findViewById(R.id.name), phone = form.findViewById(R.id.your_chinese_phone);
        assertEquals("Bounmy", name.getText().toString());
        assertEquals("2055500002", ((EditText) form.findViewById(R.id.your_laos_phone)).getText().toString());
        assertEquals("VTE 5678", ((EditText) form.findViewById(R.id.your_car_id)).getText().toString());
        phone.setText("13800000002");
        form.findViewById(R.id.btn_ok).performClick();
        // A first OK with the licence box unticked gets this toast.
        assertEquals(form.getString(R.string.agree_license), ShadowToast.getTextOfLatestToast());
        ((CheckBox) form.findViewById(R.id.services_license)).setChecked(true);
        form.findViewById(R.id.btn_ok).performClick();
        // Saving ends later, and the saved toast marks when it has.
        waitFor(() -> form.getString(R.string.regist_saved).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new ApiServicesImpl(new Http()).getUserInfo(ID).blockingFirst().contains("\"phone\":\"13800000002\""));
        UserDao dao = Factory.getFactory().getDaoFactory(form).getUserDao(form);
        User[] local = io(() -> dao.getUserByOpenId(ID));
        assertEquals("13800000002", local[0].phone);
        assertEquals("Bounmy", local[0].name);
    }
}
