/*
 * Checks how the main screen resumes a running order saved as JSON under the RunningOrder
 * preference. On the first start a dialog appears, and giving up clears the saved string and
 * leaves no current order. On a second start with the same JSON, continuing restores the order
 * into the order manager, together with its mileage, the payment bar and the map markers built
 * from the saved positions. The test then checks the cash path's error toast and that
 * updateOrderStatus sends a status 4 order as 3.
 */
package weldevo.cn.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jalnotra.car.R;
import websocket.bean.RunningFeeOrder;
import weldevo.cn.MainActivity;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.map.IMap;
import weldevo.cn.utils.SharedPreferencesUtils;

/** A saved running order on the next start; give up, then continue; the cash payment's error toast; status 4 goes out as 3. */
public class ResumeOrderTest extends RideTest {
    @Test
    public void giveUpThenContinue() throws Exception {
        // what a previous run saved: an ended trip waiting for its payment
        RunningFeeOrder saved = new RunningFeeOrder();
        // With status 3, the restored popup shows feeing_bottom_layout, which is asserted after
        // the continue.
        saved.status = 3;
        saved.detectionId = 9999; // the server no longer knows it
        saved.orderId = "9999";
        saved.customer_openid = PASSENGER;
        saved.peoples = 2;
        // 3226 m is shown as "3.2" in the mileage field once the order is resumed.
        saved.distance = 3226;
        saved.waittime = 30;
        // customerPosition becomes the customer marker's position and lastPosition the dashed
        // line's first point; both are checked by latitude after the continue.
        saved.customerPosition = new IMap.Position(1, 0, 18.0040, 102.6000);
        saved.lastPosition = new IMap.Position(5, 0, 18.0220, 102.6000);
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(app);
        prefs.setStr("RunningOrder", new Gson().toJson(saved));
        ActivityController<MainActivity> c = mainScreen();
        // The dialog appears only after setup, so the wait polls until it exists and is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_content), text(first.getWindow().getDecorView(), R.id.message));
        dialogButton(true); // give up
        // Giving up writes an empty string, not null, and drops the current order.
        assertEquals("", prefs.getStr("RunningOrder"));
        assertNull(om.getCurrentOrder());
        // the next start, with the order saved again
        c.pause().stop().destroy();
        prefs.setStr("RunningOrder", new Gson().toJson(saved));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The check against `first` keeps the wait from passing on the dialog already dismissed on
        // the first start.
        waitFor(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
        dialogButton(false); // continue
        waitFor(() -> om.runningOrderPopupwindow != null && om.runningOrderPopupwindow.getParent() != null);
        assertEquals(9999, om.getCurrentOrder().detectionId);
        assertEquals("3.2", text(om.runningOrderPopupwindow, R.id.mileage));
        assertEquals(View.VISIBLE, om.runningOrderPopupwindow.findViewById(R.id.feeing_bottom_layout).getVisibility());
        // Doubles are compared with a 1e-9 tolerance. Markers are read by reflection through
        // mark().
        assertEquals(18.0040, ((LatLng) field(mark(a, "customerOverlay"), "position")).latitude, 1e-9);
        List<?> ends = (List<?>) field(mark(a, "driverToCustomerOverlay"), "points");
        assertEquals(18.0220, ((LatLng) ends.get(0)).latitude, 1e-9);
        assertEquals(View.VISIBLE, a.findViewById(R.id.fragment_main).findViewById(R.id.customer_layout).getVisibility());
        // cash: the server's cash notify has no answer for it
        click(om.runningOrderPopupwindow, R.id.cash_layout);
        // The server has no order 9999, so the cash path ends in the services_error toast. The
        // order stays current, as the next line shows.
        waitFor(() -> a.getString(R.string.services_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9999, om.getCurrentOrder().detectionId);
        // Business.updateOrderStatus: a QR-paid order (4) is sent as status 3
        RunningFeeOrder paid = new RunningFeeOrder();
        paid.status = 4;
        paid.detectionId = server.offerRide(PASSENGER, "Noy", "2055512345", 1, 18.0040, 102.6000, "Wattay", "Talat Sao");
        // blockingFirst waits for the first result, so the server record can be read right after.
        Factory.getFactory().getBusiness(app).updateOrderStatus(paid).blockingFirst();
        assertEquals("3", server.order(paid.detectionId).get("status").getAsString());
    }
}
