/*
 * Two tests of the lift-order screen, which is CommonActivity opened with index 5. The first lists
 * a ride already offered at the server and submits the new-trip dialog with the departure missing.
 * It then fills in the dialog and finds the trip at the server under the next order id, and
 * reopens the screen to see both rows and to check that no two views in a row overlap. The second
 * calls the dialog's checked() directly and fixes its fields one at a time, each fix moving the
 * reported error on to the next field.
 */
package weldevo.cn.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jalnotra.car.R;
import weldevo.cn.AppTest;
import weldevo.cn.CommonActivity;
import weldevo.cn.dialog.DialogCreateLiftOrder;
import weldevo.cn.utils.StringUtil;

/** The server's lift orders listed; the new-trip dialog checks its fields and creates the trip at the server. */
public class LiftOrderFragmentTest extends AppTest {

    static CommonActivity open() {
        signedIn("oLaosDriver0000000001"); // the list is asked for under the stored openid
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra(CommonActivity.INDEX, 5);
        return Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
    }

    static void type(Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void liftOrdersListedAndNewTripCreated() throws Exception {
        // The new trip is looked up as offered + 1, so this relies on the server giving
        // consecutive order ids with nothing created in between.
        int offered = server.offerRide("oPassenger0000000001", "Noy", "2055500009", 2, 17.97, 102.61, "Wattay", "Talat Sao");
        CommonActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.order_list);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Wattay ~ Talat Sao", ((TextView) row.findViewById(R.id.dress)).getText().toString());
        assertEquals("Noy", ((TextView) row.findViewById(R.id.user_name)).getText().toString());

        screen.findViewById(R.id.new_travel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.destination, "Vang Vieng");
        dialog.findViewById(R.id.submit).performClick();
        // With only the destination set, submitting toasts the departure hint, because the
        // departure is checked first.
        assertEquals(screen.getString(R.string.pop_departure_hint), ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.place_of_departure, "Nongkhai");
        type(dialog, R.id.boarding_time, "1790000000000");
        type(dialog, R.id.max_passenger_num, "3");
        dialog.findViewById(R.id.submit).performClick();
        // server.order throws NullPointerException while the id is unknown, so that is read as not
        // yet created and the wait keeps polling.
        waitFor(() -> {
            try {
                return server.order(offered + 1) != null;
            } catch (NullPointerException notYet) {
                return false;
            }
        });
        JsonObject trip = server.order(offered + 1);
        assertEquals("Nongkhai", trip.get("address").getAsString());
        assertEquals("Vang Vieng", trip.get("end_address").getAsString());
        assertEquals("1790000000000", trip.get("time").getAsString());
        assertEquals("3", trip.get("peoples").getAsString());

        RecyclerView again = open().findViewById(R.id.order_list);
        waitFor(() -> again.getChildCount() == 2);
        // The time was typed as a millisecond count, and the second row shows it formatted by
        // StringUtil.getTimeString.
        assertEquals(StringUtil.getTimeString(1790000000000L), ((TextView) again.getChildAt(1).findViewById(R.id.leave_time)).getText().toString());
        // the rows, laid out on a 1080x1920 screen, hold no view over another
        int[] ids = {R.id.user_name, R.id.leave_time, R.id.dress, R.id.limit_peoples, R.id.left_peoples, R.id.current_peoples, R.id.price, R.id.cancel_btn};
        // Each pair of the eight views is compared once (j starts after i), which gives 28 pairs
        // per row. The qualifier on the test fixes the screen size, so the laid-out bounds are the
        // same on every run.
        for (int r = 0; r < 2; r++) {
            View item = again.getChildAt(r);
            for (int i = 0; i < ids.length; i++) {
                for (int j = i + 1; j < ids.length; j++) {
                    View a = item.findViewById(ids[i]), b = item.findViewById(ids[j]);
                    assertFalse(a + " over " + b, Rect.intersects(new Rect(a.getLeft(), a.getTop(), a.getRight(), a.getBottom()),
                            new Rect(b.getLeft(), b.getTop(), b.getRight(), b.getBottom())));
                }
            }
        }
    }

    @Test
    public void checksStopAtTheFirstBadField() {
        // checked() returns 0 when all fields pass. Otherwise it returns the hint string id of the
        // first failing field, in this order: departure, destination, boarding time, maximum
        // passengers.
        DialogCreateLiftOrder dialog = new DialogCreateLiftOrder(open());
        assertEquals(R.string.pop_departure_hint, dialog.checked());
        type(dialog, R.id.place_of_departure, "Nongkhai");
        assertEquals(R.string.pop_destination_hint, dialog.checked());
        type(dialog, R.id.destination, "Vang Vieng");
        assertEquals(R.string.pop_boarding_time_hint, dialog.checked());
        type(dialog, R.id.boarding_time, "8:30");
        // A clock-style "8:30" is rejected as the boarding time, while the millisecond count below
        // passes.
        assertEquals(R.string.pop_boarding_time_hint, dialog.checked());
        type(dialog, R.id.boarding_time, "1790000000000");
        assertEquals(R.string.pop_max_passenger_hint, dialog.checked());
        type(dialog, R.id.max_passenger_num, "2.5");
        // A fractional count such as 2.5 fails, and the whole number 3 passes.
        assertEquals(R.string.pop_max_passenger_hint, dialog.checked());
        type(dialog, R.id.max_passenger_num, "3");
        assertEquals(0, dialog.checked());
    }
}
