/*
 * Checks message dispatch with a dynamic proxy that implements both listener interfaces a and b.
 * The proxy records each call as the method name plus its first parameter's simple type, and keeps
 * the first argument. Messages go through MessageCenter.postMessage, and the main looper is
 * drained after each one, so every dispatch is recorded before the next assert.
 */
package com.baidu.platform.comapi.wnplatform.i;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.baidu.mapsdkplatform.comapi.map.MessageCenter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import weldevo.cn.AppTest;

/** Engine messages registered by f with the map SDK's MessageCenter reach f's listeners. */
public class NavigationDispatchTest extends AppTest {
    final List<String> calls = new ArrayList<>();
    final List<Object> args = new ArrayList<>();

    @Test
    public void dispatchesEngineMessagesUntilReleased() throws Exception {
        // Returning null fits only methods with void or object results; a primitive return type
        // would make the proxy throw.
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{a.class, b.class}, (p, m, x) -> {
            calls.add(m.getName() + ":" + m.getParameterTypes()[0].getSimpleName());
            args.add(x[0]);
            return null;
        });
        f nav = new f();
        nav.ready();
        post(4098, 2, 0); // no guide listener yet: dropped
        post(4098, 4, 0); // but the route data is still handed on
        assertEquals(1, field(com.baidu.platform.comapi.walknavi.b.a().U(), "routeType"));
        nav.a((a) listener);
        nav.a((b) listener);
        // Seven ids, each posted with arg1 7 and arg2 8, should yield the first seven expected
        // entries in posting order.
        for (int what : new int[]{4100, 4101, 4102, 4105, 4106, 4107, 4108}) {
            post(what, 7, 8);
        }
        // Guide values 2 to 7 should yield the six Message entries that follow.
        for (int guide : new int[]{2, 3, 4, 5, 6, 7}) {
            post(4098, guide, 0);
        }
        assertEquals(Arrays.asList("b:Bundle", "c:Bundle", "f:Bundle", "a:byte[]", "e:Bundle", "a:Bundle", "d:Bundle",
                "b:Message", "c:Message", "d:Message", "e:Message", "f:Message", "g:Message"), calls);
        // args index 1 belongs to the second recorded call, whose Bundle must carry the posted
        // arg1 of 7.
        assertEquals(7, ((Bundle) args.get(1)).getInt("arg1"));

        nav.release();
        post(4100, 0, 0);
        post(4098, 2, 0);
        // Still 13: neither post after release may reach the proxy.
        assertEquals(13, calls.size());
        // the engine-ready id keeps no released handler either
        assertEquals(0, ((Map<Integer, List<?>>) field(new MessageCenter(), "handlers")).get(65301).size());
    }

    static void post(int what, int arg1, int arg2) {
        MessageCenter.postMessage(what, arg1, arg2);
        // Robolectric queues main-looper work; idle runs it now, so each post is handled before
        // the next line.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
