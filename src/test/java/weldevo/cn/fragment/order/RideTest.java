package weldevo.cn.fragment.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.jalnotra.car.R;
import weldevo.cn.AppTest;
import weldevo.cn.MainActivity;
import weldevo.cn.factory.impl.Factory;
import weldevo.cn.model.Order;
import weldevo.cn.vm.IUserVm;

/** The main screen of a signed-in driver01, joined to the ride socket, with a first position fix. */
public abstract class RideTest extends AppTest {
    static final String DRIVER = "oLaosDriver0000000001", PASSENGER = "oPassenger0000000001";
    Context app = RuntimeEnvironment.getApplication();
    OrderManagerImpl om;

    ActivityController<MainActivity> mainScreen() throws Exception {
        signedIn(DRIVER);
        IUserVm vm = Factory.getFactory().getUserVm(app);
        vm.login(); // a first start adds the driver's local row, the next one fills it from the server
        waitFor(() -> vm.getLocalDriver() != null);
        vm.login();
        waitFor(() -> !TextUtils.isEmpty(vm.getLocalDriver().phone));
        ActivityController<MainActivity> a = Robolectric.buildActivity(MainActivity.class).setup();
        om = (OrderManagerImpl) OrderManagerImpl.getInstance(app);
        fix(17.9660, 102.6000);
        waitFor(() -> ((Map<?, ?>) field(server, "peers")).containsKey(DRIVER) && om.iMap.getLocation() != null);
        return a;
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** The left ("go on"/"give up") or right button of the latest app dialog. */
    static void dialogButton(boolean left) {
        ShadowDialog.getLatestDialog().findViewById(left ? R.id.left_btn : R.id.right_btn).performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The local order row for a detection id (Room refuses the main thread). */
    Order orderRow(int id) {
        Order[] rows = io(() -> Factory.getFactory().getDaoFactory(app).getOrderDao(app).getBySId(id));
        return rows.length == 0 ? null : rows[0];
    }

    /** The options of the main fragment's last overlay in the named list, if it is still on the map. */
    static Object mark(MainActivity a, String list) throws Exception {
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.fragment_main);
        List<?> l = (List<?>) field(f, list);
        Object last = l.isEmpty() ? null : l.get(l.size() - 1);
        BaiduMap map = ((MapView) f.getView().findViewById(R.id.bmapView)).getMap();
        return last != null && ((List<?>) field(map, "overlays")).contains(last) ? field(last, "options") : null;
    }
}
