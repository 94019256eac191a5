/*
 * Fills every field of the order form, which is CommonActivity opened with index 2, picks a
 * boarding time through its dialog and submits. It then waits for the form to finish and for the
 * main screen's order manager to hold a current order. That order's id is used to read the
 * server's record field by field, so each form input must reach the server under the name asserted
 * here.
 */
package weldevo.cn.fragment.order;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.jalnotra.car.R;
import weldevo.cn.AppTest;
import weldevo.cn.CommonActivity;
import weldevo.cn.MainActivity;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.vm.IUserVm;

/** The order form's typed fields and passenger count reach the server; success closes the form and resumes the order. */
public class CreateOrderFragmentTest extends AppTest {

    @Test
    public void formCreatesAndResumesTheOrder() throws Exception {
        signedIn("oLaosDriver0000000001");
        IUserVm vm = Factory.getFactory().getUserVm(RuntimeEnvironment.getApplication());
        vm.login();
        waitFor(() -> vm.getLocalDriver() != null);
        // Built before the form, because the checks below read this screen's order manager and its
        // fragment_second container after the form closes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = new Intent(main, CommonActivity.class).putExtra(CommonActivity.INDEX, 2);
        CommonActivity form = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        type(form, R.id.passenger_name, "Noy");
        type(form, R.id.passenger_chinese_phone, "13900000009");
        type(form, R.id.passenger_laos_phone, "2055500009");
        type(form, R.id.place_of_departure, "Wattay");
        type(form, R.id.destination, "Talat Sao");
        type(form, R.id.passenger_num, "3");
        form.findViewById(R.id.boarding_time_txt).performClick();
        // The positive button accepts the dialog's preset time, and the text it leaves in
        // boarding_time becomes the expected arrive_time_str, so the test never has to compute a
        // time itself.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String time = ((TextView) form.findViewById(R.id.boarding_time)).getText().toString();
        form.findViewById(R.id.ok).performClick();

        waitFor(form::isFinishing);
        // the quick-create's resume: the running order holds the server's id and the waiting popup is shown
        waitFor(() -> Factory.getFactory().getOrderManager(main).getCurrentOrder() != null);
        int id = Factory.getFactory().getOrderManager(main).getCurrentOrder().detectionId;
        // Status "1" is sent after creation, so the record is read only once that status shows,
        // not as soon as the id appears.
        waitFor(() -> "1".equals(server.order(id).get("status").getAsString()));
        JsonObject o = server.order(id);
        assertEquals("Noy", o.get("ownername").getAsString());
        assertEquals("13900000009", o.get("ownerphone").getAsString());
        assertEquals("2055500009", o.get("owner_laos_phone").getAsString());
        assertEquals("Wattay", o.get("address").getAsString());
        assertEquals("Talat Sao", o.get("end_address").getAsString());
        assertEquals(time, o.get("arrive_time_str").getAsString());
        // The count typed as "3" arrives as the string "3", and order_type "1" comes from the form
        // itself, since the test types no order type.
        assertEquals("3", o.get("peoples").getAsString());
        assertEquals("1", o.get("order_type").getAsString());
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.fragment_second)).getChildCount() == 1);

    }

    static void type(CommonActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }
}
