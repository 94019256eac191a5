package weldevo.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.jalnotra.car.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import websocket.bean.RunningFeeOrder;
import weldevo.cn.dialog.LanguageDialog;
import weldevo.cn.event.ProcessPendingEvent;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.model.Order;
import weldevo.cn.utils.FeeUtil;
import weldevo.cn.utils.SharedPreferencesUtils;

/** Options menu, fare tariff, back key. */
public class MainActivityTest extends MainAppTest {
    @Test
    public void optionsOpenTheirScreens() throws Exception {
        MainActivity a = start().get();
        // Each pair holds a button id and the CommonActivity.INDEX it must send; for example,
        // regist_icon opens page 1.
        int[][] options = {{R.id.regist_icon, 1}, {R.id.timely_order_txt, 3}, {R.id.pending_order_icon, 4},
                {R.id.lift_order_txt, 5}, {R.id.user_report_icon, 8}, {R.id.services_license_txt, 9}};
        for (int[] o : options) {
            Thread.sleep(400); // taps closer together than this are ignored
            a.findViewById(o[0]).performClick();
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(CommonActivity.class.getName(), i.getComponent().getClassName());
            // The default of 0 is not among the expected indexes, so a missing extra fails the
            // check.
            assertEquals(o[1], i.getIntExtra(CommonActivity.INDEX, 0));
        }
        a.findViewById(R.id.language).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LanguageDialog);

        a.findViewById(R.id.create_order_icon).performClick();
        // The order is created asynchronously, so the test polls the order manager until it holds
        // one.
        waitFor(() -> Factory.getFactory().getOrderManager(a).getCurrentOrder() != null);
        RunningFeeOrder o = Factory.getFactory().getOrderManager(a).getCurrentOrder();
        assertEquals(DRIVER, server.order(o.detectionId).get("from").getAsString());
        // the main screen's customer position button: an order of one's own has no customer position
        a.findViewById(R.id.customer_weizhi).performClick();
        assertEquals(a.getString(R.string.car_not_exists), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cachedTariffUntilTheServerAnswers() throws Exception {
        // The cached tariff is written before the activity is built, so onCreate can only take
        // prices from it.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).setStr("feeinit", "{\"day_base_price\":90,\"night_base_price\":90}");
        synchronized (server) { // the stand-in answers nothing while this is held
            Robolectric.buildActivity(MainActivity.class).setup();
            // Inside the lock no reply can arrive; a delta of 0 demands exactly 100.
            assertEquals(100, FeeUtil.laos_calprice(0, 1, 0), 0); // cached base 90 + the default other fee 10
        }
        waitFor(() -> FeeUtil.laos_calprice(0, 1, 0) < 30); // the seeded tariff: 20 by day, 25 by night, no other fee
        // the reply is cached right after it is applied, on the same io thread
        waitFor(() -> SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getStr("feeinit").contains("\"day_base_price\":20.0"));
    }

    @Test
    public void backClosesChatThenPendingThenAsks() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View chat = a.findViewById(R.id.fragent_chat), pending = a.findViewById(R.id.pending_order_layout);
        chat.setVisibility(View.VISIBLE); // as ShowChatEvent leaves it
        // The event opens the pending layout; idling the main looper delivers it before the back
        // presses start.
        RxBus.getDefault().post(new ProcessPendingEvent(new Order()));
        shadowOf(Looper.getMainLooper()).idle();
        // The first back press hides only the chat and leaves the pending layout showing.
        a.onBackPressed();
        assertEquals(View.INVISIBLE, chat.getVisibility());
        assertEquals(View.VISIBLE, pending.getVisibility());
        // The second back press hides the pending layout.
        a.onBackPressed();
        assertEquals(View.INVISIBLE, pending.getVisibility());
        a.onBackPressed();
        // The third back press opens the quit dialog; right_btn dismisses it and keeps the
        // activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        // left_btn in the same dialog confirms, and the activity finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.left_btn).performClick();
        assertTrue(a.isFinishing());
    }
}
