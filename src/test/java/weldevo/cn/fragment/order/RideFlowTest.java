/*
 * Takes one accepted ride through the driver's screens. The test feeds position fixes and reads
 * the order manager's popups, the feeingOrder counters, the map overlays and the server's order
 * record. Each stage builds on the one before: accept creates the waiting popup and the saved
 * RunningOrder, and start opens the running popup, whose distance and wait counters move with
 * fixes and looper time. End switches that popup's bottom bar to payment, and the QR and cash
 * buttons settle the order. reachable() runs after accept and after start to check that the map
 * fragment's buttons still take touches while an order panel is shown.
 */
package weldevo.cn.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import cn.jalnotra.car.R;
import weldevo.cn.MainActivity;
import weldevo.cn.utils.SharedPreferencesUtils;

/** One ride from the offer to the cash payment: accept, answer "1", customer position, start, end, QR code, cash "1". */
public class RideFlowTest extends RideTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void rideFromOfferToCash() throws Exception {
        MainActivity a = mainScreen().get();
        // The offer is for 2 passengers, shown below as "2 " with a trailing space.
        int id = server.offerRide(PASSENGER, "Noy", "2055512345", 2, 18.0040, 102.6000, "Wattay", "Talat Sao");
        // offer: sound, customer marker, popup with distance, passengers and name
        waitFor(() -> om.popupWindow != null && om.popupWindow.getParent() != null);
        // The offer sound is checked through the order manager's player, read by reflection.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf((MediaPlayer) field(om, "mMediaPlayer")).getState());
        assertEquals(18.0040, ((LatLng) field(mark(a, "customerOverlay"), "position")).latitude, 1e-9);
        // The first fix is at 17.9660 and the customer at 18.0040: 0.038° of latitude at about 111
        // km per degree gives 4.2 km.
        assertEquals("4.2 km", text(om.popupWindow, R.id.distance));
        assertEquals("2 ", text(om.popupWindow, R.id.people_num));
        assertEquals("Noy", text(om.popupWindow, R.id.customer_name));
        click(om.popupWindow, R.id.btn_accept);
        // accept result: the stand-in answers LAOS_JIEDAN with status "1"
        waitFor(() -> om.waitingOrderPopuwindow != null && om.waitingOrderPopuwindow.getParent() != null);
        assertEquals("1", server.order(id).get("status").getAsString());
        assertEquals(DRIVER, server.order(id).get("driver_openid").getAsString());
        // After the accept, the saved JSON carries status 1.
        waitFor(() -> SharedPreferencesUtils.getInstance(app).getStr("RunningOrder").contains("\"status\":1"));
        waitFor(() -> orderRow(id) != null);
        reachable(a);
        // 18.0040 − 17.9850 = 0.019°, about 2.1 km, which the waiting popup shows as the remaining
        // distance.
        fix(17.9850, 102.6000);
        assertEquals("剩余 2.1 km", text(om.waitingOrderPopuwindow, R.id.distance_with_passenger));
        assertTrue(text(om.waitingOrderPopuwindow, R.id.time_with_passenger).matches("剩余 \\d+ 分钟"));
        // the customer moves; marker follows, dashed line from the driver to him
        server.position(id, 18.0050, 102.6010);
        // Polls until the last driver-to-customer overlay ends at the customer's new latitude. Its
        // first point is the driver's last fix, checked below.
        waitFor(() -> {
            Object l = mark(a, "driverToCustomerOverlay");
            return l != null && ((LatLng) ((List<?>) field(l, "points")).get(1)).latitude == 18.0050;
        });
        Object line = mark(a, "driverToCustomerOverlay");
        assertTrue((Boolean) field(line, "dottedLine"));
        assertEquals(17.9850, ((LatLng) ((List<?>) field(line, "points")).get(0)).latitude, 1e-9);
        assertEquals(102.6010, ((LatLng) field(mark(a, "customerOverlay"), "position")).longitude, 1e-9);
        // start: ~4.2 km driven to the pickup; what is beyond 3000 m starts the trip
        fix(18.0040, 102.6000);
        // the time to the pickup is the time since the accept, in seconds
        assertTrue(om.feeingOrder.welcomeTime <= (System.currentTimeMillis() - om.feeingOrder.jiedan_time) / 1000 + 1);
        click(om.waitingOrderPopuwindow, R.id.start_layout);
        int start = om.feeingOrder.distance;
        // Fixes at 17.9660, 17.9850 and 18.0040 add up to about 4225 m driven to the pickup. Less
        // the 3000 m, that leaves about 1225 m counted at the start, within 10 m.
        assertEquals(1225, start, 10);
        waitFor(() -> server.received(PASSENGER).toString().contains("LAOS_KAISHI"));
        // The start distance reaches the server as mydistance, and the status becomes "2".
        waitFor(() -> server.order(id).get("mydistance").getAsString().equals(String.valueOf(start)));
        assertEquals("2", server.order(id).get("status").getAsString());
        assertTrue(om.runningOrderPopupwindow.getParent() != null);
        reachable(a);
        fix(18.0130, 102.6000); // ~1 km
        fix(18.2000, 102.6000); // a 21 km jump: dropped
        fix(18.0220, 102.6000); // ~1 km from the last kept fix
        // 18.0040 to 18.0130 and 18.0130 to 18.0220 are each 0.009°, about 1000.5 m, so about 2001
        // m are added in all. The 21 km fix adds nothing, because the next step is measured from
        // 18.0130.
        assertEquals(start + 2001, om.feeingOrder.distance, 5);
        // The mileage is the distance in km with one decimal, formatted the same way as the app
        // shows it.
        assertEquals(String.format("%.1f", om.feeingOrder.distance / 1000f), text(om.runningOrderPopupwindow, R.id.mileage));
        assertTrue(om.feeingOrder.price > 0);
        // waiting: fixes add no distance, the 5 s tick adds the seconds waited
        click(om.runningOrderPopupwindow, R.id.wait_layout);
        fix(18.0310, 102.6000);
        // The 1.1 s of real sleep before idling 5 s of looper time lets the tick record at least
        // one waited second, which the assert below needs.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int waited = om.feeingOrder.waittime;
        assertTrue(waited >= 1);
        // The waited seconds appear as hours:minutes:seconds with two digits each.
        assertEquals(String.format("00:00:%02d", waited), text(om.runningOrderPopupwindow, R.id.wait_time));
        assertEquals(start + 2001, om.feeingOrder.distance, 5);
        // A second click ends the wait, so the next tick leaves waittime unchanged.
        click(om.runningOrderPopupwindow, R.id.wait_layout);
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(waited, om.feeingOrder.waittime);
        // end: final fare, status to the server, then LAOS_JIESHU; the bottom bar turns to payment
        click(om.runningOrderPopupwindow, R.id.end_layout);
        waitFor(() -> server.received(PASSENGER).toString().contains("LAOS_JIESHU"));
        JsonObject o = server.order(id);
        assertEquals("3", o.get("status").getAsString());
        // The fare sent on end equals the app's own price, and the wait time goes up as a string.
        assertEquals(om.feeingOrder.price, o.get("price").getAsDouble(), 1e-6);
        assertEquals(String.valueOf(waited), o.get("wait_time").getAsString());
        assertEquals(View.GONE, om.runningOrderPopupwindow.findViewById(R.id.running_bottom_layout).getVisibility());
        assertEquals(View.VISIBLE, om.runningOrderPopupwindow.findViewById(R.id.feeing_bottom_layout).getVisibility());
        // the QR code of the pay url; local order paid by QR
        click(om.runningOrderPopupwindow, R.id.qrcode_layout);
        // Tapping the QR button marks the local row status 4 with payType 1.
        waitFor(() -> orderRow(id).status == 4);
        assertEquals(1, orderRow(id).payType);
        Bitmap qr = ((BitmapDrawable) ((ImageView) om.runningOrderPopupwindow.findViewById(R.id.qrcode_img)).getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are copied out for ZXing to decode the QR content.
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        assertTrue(url.endsWith("laos_webpay?id=" + id));
        // cash: the server's notify answers "1"
        click(om.runningOrderPopupwindow, R.id.cash_layout);
        // A "1" answer to the cash notify clears the current order and shows the pay_succ toast.
        // The popup is hidden and the saved RunningOrder is emptied.
        waitFor(() -> om.getCurrentOrder() == null && a.getString(R.string.pay_succ).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("cash", server.order(id).get("paid").getAsString());
        assertEquals(View.GONE, om.runningOrderPopupwindow.getVisibility());
        waitFor(() -> SharedPreferencesUtils.getInstance(app).getStr("RunningOrder").isEmpty());
    }

    /** On a 1080x1920 screen, a finger on the chat, calls and position buttons reaches them over the order panel. */
    static void reachable(MainActivity a) throws Exception {
        waitFor(() -> true);
        View decor = a.getWindow().getDecorView(), main = a.findViewById(R.id.fragment_main);
        for (int id : new int[]{R.id.chat, R.id.china_phone, R.id.laos_phone, R.id.customer_weizhi, R.id.weizhi}) {
            View v = main.findViewById(id);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // This is the centre of the button in window coordinates, where the touch goes through
            // the decor view.
            float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
            boolean[] reached = {false};
            v.setOnTouchListener((view, e) -> {
                // The listener records only a down event. It returns false, so the button's normal
                // handling runs unchanged.
                reached[0] |= e.getAction() == MotionEvent.ACTION_DOWN;
                return false;
            });
            long t = SystemClock.uptimeMillis();
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            // The cancel ends the gesture without a click, and the listener is removed before the
            // next button.
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, x, y, 0));
            v.setOnTouchListener(null);
            // If a view on top took the down event, this fails with the button's resource name as
            // the message.
            assertTrue(a.getResources().getResourceEntryName(id), reached[0]);
        }
    }
}
