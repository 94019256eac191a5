/*
 * Logs in as driver01, opens the main screen and drives two popups by hand. The messenger popup's
 * phone buttons start nothing while no order is held, then dial the two numbers of the held
 * offer's detection, the Laos one with ACTION_CALL. The self-created-order popup hides on cancel,
 * shows an order's passenger count, and on accept raises the current order's status and puts a
 * WaitingOrderPopupwindow into the fragment_second container.
 */
package weldevo.cn.popuwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.jalnotra.car.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import websocket.bean.Command;
import websocket.bean.DetectionBean;
import websocket.bean.RunningFeeOrder;

import weldevo.cn.AppTest;
import weldevo.cn.MainActivity;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.fragment.order.OrderManager;
import weldevo.cn.model.Order;

/** The popups nothing in the app opens, built and used as written. */
public class PopupTest extends AppTest {
    @Test
    public void callButtonsAndSelfCreatedOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Factory.getFactory().getUserVm(app).login("driver01", "laos2024");
        waitFor(() -> Factory.getFactory().getUserVm(app).getLocalDriver() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        shadowOf(main).clearNextStartedActivities(); // the registration screen (the local driver has no phone)
        // no current order: the call buttons dial nothing
        new MessagerPopupWindow(0, 0, main).binding.chinaPhone.performClick();
        // Null means the click started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        // an offer held by the order manager (status 0), as a restart resumes one
        RunningFeeOrder held = new RunningFeeOrder();
        held.detectionId = 9;
        held.customer_openid = "oPassenger09";
        held.command = new Command();
        held.command.detectionId = 9;
        DetectionBean d = new DetectionBean();
        d.ownerphone = "8613900000009";
        d.owner_laos_phone = "8562055599999";
        d.lat = 17.97;
        d.lon = 102.6;
        // Both numbers the popup dials are set only here, on the detection.
        held.command.detections = new DetectionBean[]{d};
        OrderManager orders = Factory.getFactory().getOrderManager(app);
        orders.resume(held);

        MessagerPopupWindow messager = new MessagerPopupWindow(0, 0, main);
        messager.binding.chinaPhone.performClick();
        // Only the data is checked for this button; the Laos one below is also checked to use
        // ACTION_CALL.
        assertEquals("tel:8613900000009", shadowOf(main).getNextStartedActivity().getDataString());
        messager.binding.laosPhone.performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:8562055599999", call.getDataString());

        SelfCreateOrderPopupWindow self = new SelfCreateOrderPopupWindow(-1, -2, main);
        self.binding.btnCancel.performClick();
        // Cancel hides the popup itself.
        assertEquals(View.GONE, self.getVisibility());
        Order order = new Order();
        order.detectionId = 9;
        order.peoples = 3;
        self.setOrder(order);
        assertEquals("3", self.binding.peopleNum.getText().toString());
        self.binding.btnAccept.performClick();
        // The held offer was resumed at status 0, and accept moves the current order to 1.
        assertEquals(1, orders.getCurrentOrder().status);
        // The waiting popup is added to the container later, so the test polls for it.
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.fragment_second)).getChildAt(0) instanceof WaitingOrderPopupwindow);
    }
}
