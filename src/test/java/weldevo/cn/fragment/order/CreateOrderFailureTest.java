package weldevo.cn.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import io.reactivex.plugins.RxJavaPlugins;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jalnotra.car.R;
import weldevo.cn.AppTest;
import weldevo.cn.CommonActivity;
import weldevo.cn.MainActivity;
import weldevo.cn.RxBus;
import weldevo.cn.event.ProcessPendingEvent;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.model.Order;
import weldevo.cn.model.User;
import weldevo.cn.vm.IUserVm;

/** The order form's failure: no server answers, so the form stays open and toasts; the other requests fail as quietly. */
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

    /** On Android an error that reaches RxJava's global handler ends the app. */
    @Test
    public void failedRequestsReachNoGlobalHandler() throws Exception {
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        Application app = RuntimeEnvironment.getApplication();
        signedIn("oLaosDriver0000000001");
        IUserVm vm = Factory.getFactory().getUserVm(app);
        vm.login(); // known locally, so no server is asked
        waitFor(() -> vm.getLocalDriver() != null);
        // the tariff, joining a group, the position upload
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Factory.getFactory().getGroupMessagePresenter(app).startChatWith("2");
        Factory.getFactory().getBusiness(app).uploadPosion(102.61, 17.97);
        // processing a pending order sends its status
        Order pending = new Order();
        pending.detectionId = 5;
        RxBus.getDefault().post(new ProcessPendingEvent(pending));
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.pending_order_layout).findViewById(R.id.ok).performClick();
        // feedback: the text and the screen stay
        Intent intent = new Intent(app, CommonActivity.class).putExtra(CommonActivity.INDEX, 8);
        CommonActivity feedback = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        TextView content = feedback.findViewById(R.id.content);
        content.setText("slow service");
        feedback.findViewById(R.id.ok).performClick();
        // the profile: a failed save reports false
        LiveData<Boolean> saved = vm.save(new User());
        waitFor(() -> Boolean.FALSE.equals(saved.getValue()));
        waitFor(() -> true);
        assertEquals("slow service", content.getText().toString());
        assertFalse(feedback.isFinishing());
        assertEquals(Collections.emptyList(), errors);
    }
}
