package weldevo.cn.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.jalnotra.car.R;
import weldevo.cn.MainActivity;
import weldevo.cn.popuwindow.BasePopupWindow;
import weldevo.cn.utils.SharedPreferencesUtils;

/** Quick-create, reset from the waiting and the running popup, a trip started under 3000 m, paid online. */
public class CreateAndResetTest extends RideTest {
    MainActivity a;

    @Test
    public void createResetAndPaidOnline() throws Exception {
        a = mainScreen().get();
        // quick-create: created at the server, status 1 sent, resumed into the waiting popup
        int id = create();
        waitFor(() -> server.order(id).has("wait_time"));
        assertEquals("1", server.order(id).get("status").getAsString());
        assertEquals(DRIVER, server.order(id).get("customer_openid").getAsString());
        waitFor(() -> SharedPreferencesUtils.getInstance(app).getStr("RunningOrder").contains("\"detectionId\":" + id));
        // reset from the waiting popup: confirm, status -1 to the server, running order cleared
        reset(om.waitingOrderPopuwindow, R.id.delete_layout, id);
        // with nothing driven to the pickup the trip starts at 0 m; reset from the running popup
        int second = create();
        click(om.waitingOrderPopuwindow, R.id.start_layout);
        waitFor(() -> om.runningOrderPopupwindow != null && om.runningOrderPopupwindow.getParent() != null);
        assertEquals(2, om.feeingOrder.status);
        assertEquals(0, om.feeingOrder.distance);
        reset(om.runningOrderPopupwindow, R.id.del_layout, second);
        // the passenger paid online during the trip
        int third = create();
        click(om.waitingOrderPopuwindow, R.id.start_layout);
        waitFor(() -> om.runningOrderPopupwindow.getVisibility() == View.VISIBLE);
        server.pay(third);
        waitFor(() -> om.getCurrentOrder() == null && om.runningOrderPopupwindow.getVisibility() == View.GONE);
        waitFor(() -> SharedPreferencesUtils.getInstance(app).getStr("RunningOrder").isEmpty());
    }

    int create() throws Exception {
        click(a.findViewById(R.id.fragment_main), R.id.create_order_icon);
        waitFor(() -> om.getCurrentOrder() != null && om.waitingOrderPopuwindow.getParent() != null
                && om.waitingOrderPopuwindow.getVisibility() == View.VISIBLE);
        return om.getCurrentOrder().detectionId;
    }

    void reset(BasePopupWindow popup, int button, int id) throws Exception {
        click(popup, button);
        assertEquals(a.getString(R.string.reset_order_tips), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message));
        dialogButton(true);
        assertNull(om.getCurrentOrder());
        assertEquals(View.GONE, popup.getVisibility());
        waitFor(() -> "-1".equals(server.order(id).get("status").getAsString()));
        waitFor(() -> SharedPreferencesUtils.getInstance(app).getStr("RunningOrder").isEmpty());
    }
}
