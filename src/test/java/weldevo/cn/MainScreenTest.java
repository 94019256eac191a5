/*
 * Walks driver01's main screen. The same MainActivity runs from the title check, through two GPS
 * fixes that update the position label and the map centre, to toggling the option panel. It ends
 * with a ride offer, after which the customer button centres the map on the passenger. The map
 * centre is read by reflection after each step.
 */
package weldevo.cn;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import cn.jalnotra.car.R;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import weldevo.cn.factory.impl.Factory;

/** The main screen: title, the driver's position on the map, the option panel, the position buttons. */
public class MainScreenTest extends MainAppTest {
    /** Where the map stand-in was last centred (it keeps the update in a field). */
    static LatLng centre(MainActivity a) throws Exception {
        // The centre is read from the map's mapStatus.target field, reached by reflection.
        return (LatLng) field(field(((MapView) a.findViewById(R.id.bmapView)).getMap(), "mapStatus"), "target");
    }

    @Test
    public void mainScreen() throws Exception {
        MainActivity a = start().get();
        // The title is app_title followed by the version label and 27 in parentheses.
        assertEquals(a.getString(R.string.app_title) + "(" + a.getString(R.string.version) + "27)", ((TextView) a.findViewById(R.id.title)).getText().toString());
        View me = a.findViewById(R.id.weizhi);
        me.performClick();
        // Before any fix arrives, the own-position button only toasts car_not_exists.
        assertEquals(a.getString(R.string.car_not_exists), ShadowToast.getTextOfLatestToast());

        TextView postion = a.findViewById(R.id.postion);
        fix(17.97, 102.61);
        // The label reads "[ n ]lon,lat", where n counts the fixes from 0.
        waitFor(() -> postion.getText().toString().equals("[ 0 ]102.61,17.97"));
        assertEquals(17.97, centre(a).latitude, 0); // the first fix recentres
        fix(17.98, 102.62);
        waitFor(() -> postion.getText().toString().equals("[ 1 ]102.62,17.98"));
        assertEquals(17.97, centre(a).latitude, 0); // later ones don't
        me.performClick();
        // The button recentres the map on the latest fix, 17.98.
        assertEquals(17.98, centre(a).latitude, 0);

        View options = a.findViewById(R.id.option_layout);
        a.findViewById(R.id.setting_img).performClick();
        assertEquals(View.VISIBLE, options.getVisibility());
        a.findViewById(R.id.setting_img).performClick();
        assertEquals(View.GONE, options.getVisibility());

        offerRide();
        waitFor(() -> Factory.getFactory().getOrderManager(a).getCurrentOrder() != null);
        me.performClick();
        a.findViewById(R.id.customer_weizhi).performClick();
        // The customer button centres the map on the offered pickup at 17.99.
        assertEquals(17.99, centre(a).latitude, 0);
    }
}
