/*
 * Runs one pending-order cycle on the main screen of a logged-in driver. The test submits the
 * order form twice, then checks the local rows, the server's copies and the main screen's list.
 * Tapping a list row opens a read-only panel. Its back button only hides the panel, cancel deletes
 * the order, and ok makes it the order manager's current order and marks it started on the server.
 * The shared `main` field must be set before `create` runs, because each form intent is built on
 * it.
 */
package weldevo.cn.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import cn.jalnotra.car.R;
import weldevo.cn.AppTest;
import weldevo.cn.CommonActivity;
import weldevo.cn.MainActivity;
import weldevo.cn.data.dao.OrderDao;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.model.Order;

/** Pending orders created with the form; the main screen's list shows one read-only from the main screen's list, deletes or processes it. */
public class PendingOrderTest extends AppTest {
    /**
     * The same literal as RideTest's DRIVER. It is used both to log in and to read back this
     * driver's unstarted pending rows.
     */
    static final String ID = "oLaosDriver0000000001";
    MainActivity main;

    @Test
    public void pendingOrdersAreCreatedListedDeletedAndProcessed() throws Exception {
        loggedIn(ID);
        // a main screen destroyed before this one takes no more of the bus's events
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        // This is the screen the rest of the test reads. create() builds its form intents from it,
        // so it has to be assigned before the first create call.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        create("Noy", "2");
        create("Kham", ""); // a blank passenger count is not checked: the order still goes out
        RecyclerView list = main.findViewById(R.id.list);
        // Each submitted form becomes one list row, and the rows load asynchronously. The next
        // line checks that the local load was logged exactly twice, once per created order.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(2, ShadowLog.getLogsForTag("Main").stream().filter(l -> l.msg.equals("loadLocalOrder")).count());
        OrderDao dao = Factory.getFactory().getDaoFactory(main).getOrderDao(main);
        // The read goes through io() so it runs off the main thread. Index 0 holds the order
        // created second and index 1 the one created first, as the name assert below shows.
        Order[] local = io(() -> dao.getUnStartPendingOrder(ID));
        assertEquals("Kham", local[0].ownername);
        assertEquals(2, local[0].order_type);
        // On the server both orders carry order_type "2". A passenger count of "2" goes up
        // unchanged, while the blank count goes up as "0".
        assertEquals("2", server.order(local[1].detectionId).get("order_type").getAsString());
        assertEquals("2", server.order(local[1].detectionId).get("peoples").getAsString());
        assertEquals("0", server.order(local[0].detectionId).get("peoples").getAsString());

        View panel = main.findViewById(R.id.pending_order_layout);
        TextView name = panel.findViewById(R.id.passenger_name);
        // Opens the panel for the first created order. It shows the form's name and departure, and
        // its name field is disabled.
        tap(list, "Noy");
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Noy", name.getText().toString());
        assertEquals("Wattay", ((TextView) panel.findViewById(R.id.place_of_departure)).getText().toString());
        assertFalse(name.isEnabled());
        // Back only hides the panel and leaves the row in place. The later delete still finds it
        // and brings the count from 2 to 1.
        panel.findViewById(R.id.back).performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        tap(list, "Noy");
        panel.findViewById(R.id.cancel).performClick(); // delete
        assertEquals(View.INVISIBLE, panel.getVisibility());
        waitFor(() -> list.getChildCount() == 1);

        tap(list, "Kham");
        panel.findViewById(R.id.ok).performClick(); // process
        assertEquals(View.INVISIBLE, panel.getVisibility());
        // Processing hands this pending order to the order manager as the current order. The
        // server status then becomes "1", the row leaves the list, and the second fragment gains
        // one child.
        assertEquals(local[0].detectionId, Factory.getFactory().getOrderManager(main).getCurrentOrder().detectionId);
        waitFor(() -> "1".equals(server.order(local[0].detectionId).get("status").getAsString()));
        waitFor(() -> list.getChildCount() == 0 && ((ViewGroup) main.findViewById(R.id.fragment_second)).getChildCount() == 1);
    }

    /**
     * Opens the form activity at index 4 over `main`, fills name, departure and passenger count,
     * and submits with ok. It returns only once the form is finishing, so the next step sees the
     * submitted order.
     */
    void create(String name, String peoples) throws Exception {
        Intent intent = new Intent(main, CommonActivity.class).putExtra(CommonActivity.INDEX, 4);
        CommonActivity form = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        ((TextView) form.findViewById(R.id.passenger_name)).setText(name);
        ((TextView) form.findViewById(R.id.place_of_departure)).setText("Wattay");
        ((TextView) form.findViewById(R.id.passenger_num)).setText(peoples);
        form.findViewById(R.id.ok).performClick();
        waitFor(form::isFinishing);
    }

    /**
     * Clicks every row whose text equals the name; if no row matches, nothing is clicked. Each
     * child is cast to TextView, so every row must be one.
     */
    static void tap(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
        // Runs the work the click posted, so the panel's visibility and texts can be asserted
        // straight after tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
