/*
 * Three tests of CommonActivity screens chosen by the INDEX extra, each run with the driver logged
 * in by the @Before method. Index 3 lists orders from the local database, index 8 sends feedback,
 * and index 9 shows the agreement text from the server. The helpers build a screen through
 * setup(), or hand back its controller when a test must drive the lifecycle itself.
 */
package weldevo.cn.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.jalnotra.car.R;
import weldevo.cn.AppTest;
import weldevo.cn.CommonActivity;
import weldevo.cn.data.dao.OrderDao;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.model.Order;
import weldevo.cn.utils.StringUtil;

/** Order list, feedback and licence: the CommonActivity screens of a logged-in driver. */
public class OrderScreensTest extends AppTest {
    static final String ID = "oLaosDriver0000000001";

    @Before
    public void driver() throws Exception {
        loggedIn(ID);
    }

    static CommonActivity open(int index) {
        return screen(index).get();
    }

    static ActivityController<CommonActivity> screen(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra(CommonActivity.INDEX, index);
        return Robolectric.buildActivity(CommonActivity.class, intent).setup();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void orderListShowsLocalOrdersOrTheEmptyText() throws Exception {
        // Opened before any order is stored, so this screen must keep showing the empty text; the
        // orders added next appear only in a screen opened afterwards.
        CommonActivity empty = open(3);
        Order paid = new Order(), started = new Order();
        paid.from = started.from = ID;
        paid.upcar_address = "Wattay";
        paid.downcar_address = "Talat Sao";
        paid.time = 1_700_000_000_000L;
        started.time = paid.time - 60_000;
        paid.price = 35.5f;
        paid.distance = 4200;
        paid.status = 4;
        started.status = 2;
        paid.order_type = 2;
        started.order_type = 1;
        OrderDao dao = Factory.getFactory().getDaoFactory(empty).getOrderDao(empty);
        // The insert runs on the io scheduler and is awaited, so both rows exist before the second
        // screen asks for them.
        Completable.fromAction(() -> dao.add(paid, started)).subscribeOn(Schedulers.io()).blockingAwait();

        RecyclerView list = open(3).findViewById(R.id.order_list);
        waitFor(() -> list.getChildCount() == 2);
        // paid was added first and is 60 000 ms later than started, and it is expected at position
        // 0.
        View first = list.findViewHolderForAdapterPosition(0).itemView, second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Wattay ~ Talat Sao", text(first, R.id.adress));
        assertEquals(StringUtil.getTimeString(paid.time), text(first, R.id.order_time));
        // Price 35.5f shows as "¥35.5" and distance 4200 as "4200m". Status 4 maps to the payed
        // text and order_type 2 to pending, while status 2 maps to started_order and order_type 1
        // to timely.
        assertEquals("¥35.5", text(first, R.id.order_price));
        assertEquals("4200m", text(first, R.id.order_distance));
        assertEquals(empty.getString(R.string.payed), text(first, R.id.order_status));
        assertEquals(empty.getString(R.string.pending), text(first, R.id.order_type));
        String unknown = empty.getString(R.string.unknown);
        // started has no addresses, so each side falls back to the unknown string.
        assertEquals(unknown + " ~ " + unknown, text(second, R.id.adress));
        assertEquals(empty.getString(R.string.started_order), text(second, R.id.order_status));
        assertEquals(empty.getString(R.string.timely), text(second, R.id.order_type));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_text).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.order_list).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedbackIsSentThankedAndClosed() throws Exception {
        CommonActivity screen = open(8);
        EditText content = screen.findViewById(R.id.content);
        content.setText("车很干净 thanks & 100% = +1");
        screen.findViewById(R.id.ok).performClick();
        waitFor(screen::isFinishing);
        assertEquals("谢谢您的意见", ShadowToast.getTextOfLatestToast());
        assertEquals("", content.getText().toString());
        // The server's recorded feedback is read by reflection, one map per request. The openid
        // arrives as given, and the content arrives unchanged, including the non-ASCII text and
        // the characters &, %, = and +.
        List<Map<String, String>> sent = (List<Map<String, String>>) field(server, "feedback");
        assertEquals(ID, sent.get(0).get("openid"));
        assertEquals("车很干净 thanks & 100% = +1", sent.get(0).get("content"));

        // the screen left before the reply: the reply changes nothing there
        ActivityController<CommonActivity> left = screen(8);
        content = left.get().findViewById(R.id.content);
        content.setText("again");
        // The click and the whole pause, stop and destroy run inside the lock, so any reply can
        // arrive only after the screen is destroyed.
        synchronized (server) { // the stand-in answers nothing while this is held
            left.get().findViewById(R.id.ok).performClick();
            left.pause().stop().destroy();
        }
        // After the second request is recorded, the sleep and the last wait give a late reply time
        // to act. The text must stay, and the toast count must stay at one, the thank-you from the
        // first send.
        waitFor(() -> sent.size() == 2);
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals("again", content.getText().toString());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void licenceShowsTheServersAgreement() throws Exception {
        TextView content = open(9).findViewById(R.id.content);
        waitFor(() -> content.getText().length() > 0);
        // Only the agreement's first line is checked, as a prefix of the loaded text.
        assertTrue(content.getText().toString().startsWith("司机服务协议\n"));
    }
}
