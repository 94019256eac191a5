package weldevo.cn.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jalnotra.car.R;
import weldevo.cn.AppTest;
import weldevo.cn.CommonActivity;

/** J9's failure: no server answers, so the form stays open and toasts. */
public class CreateOrderFailureTest extends AppTest {

    /** The app reads the setting when it starts: here it names a loopback port nobody listens on. */
    @BeforeClass
    public static void noServer() throws Exception {
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("ride.server", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + closed.getLocalPort());
        }
    }

    @Test
    public void failedCreateToasts() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra(CommonActivity.INDEX, 2);
        CommonActivity form = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        form.findViewById(R.id.ok).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("创建失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
