package com.baidu.platform.comapi.wnplatform.i;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.baidu.platform.comapi.walknavi.b_2;
import com.baidu.platform.comapi.walknavi.d.j;
import com.baidu.platform.comapi.walknavi.g.a_2;

/**
 * Created without a Looper argument, so it uses the Looper of the thread that constructs f, and
 * that thread must have one.
 */
class g extends Handler {

    final f a_4;

    g(f dispatcher) {
        this.a_4 = dispatcher;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 65301:
                // Only arg1 == 0 calls s(). Other values are ignored.
                if (msg.arg1 == 0) {
                    if (b_2.a().T() != null) {
                        b_2.a().T().s();
                    }
                }
                break;
            case 4098:
                // This goes to f's private dispatch, which notifies the b listeners, not f.a.
                f.access$5100(a_4, msg);
                break;
            case 4100:
                // Each case builds its data only when f.a is non-null, so nothing is computed
                // without listeners.
                if (a_4.a != null) {
                    Bundle NeCalcRouteProgData = new Bundle();
                    b_2.a().G().a(NeCalcRouteProgData);
                    for (a listener : a_4.a) {
                        if (listener != null) {
                            listener.b(NeCalcRouteProgData);
                        }
                    }
                }
                break;
            case 4101:
                if (a_4.a != null) {
                    Bundle NeDeleteHistroyFile = new Bundle();
                    com.baidu.platform.comapi.walknavi.g.b.a.a(
                            NeDeleteHistroyFile, 2, msg.arg1, msg.arg2);
                    for (a listener : a_4.a) {
                        if (listener != null) {
                            listener.c(NeDeleteHistroyFile);
                        }
                    }
                }
                break;
            case 4102:
                if (a_4.a != null) {
                    for (a listener : a_4.a) {
                        if (listener != null) {
                            // Listeners get null here, not a bundle.
                            listener.f(null);
                        }
                    }
                }
                break;
            case 4105:
                if (a_4.a != null) {
                    // One array instance is shared by every listener.
                    byte[] re = b_2.a().G().l();
                    for (a listener : a_4.a) {
                        if (listener != null) {
                            listener.a(re);
                        }
                    }
                }
                break;
            case 4106:
                if (a_4.a != null) {
                    Bundle re = b_2.a().G().n();
                    for (a listener : a_4.a) {
                        if (listener != null) {
                            listener.e(re);
                        }
                    }
                }
                break;
            case 4111:
                // arg1 is an ordinal into RouteGuideKind. A value outside 0 to values().length - 1
                // throws ArrayIndexOutOfBoundsException. Nothing happens unless T() is an a_2.
                int vehicleType = msg.arg1;
                if (b_2.a().T() instanceof a_2) {
                    a_2 routeGuide = (a_2)b_2.a().T();
                    if (routeGuide != null) {
                        routeGuide.a(RouteGuideKind.values()[vehicleType]);
                    }
                }
                break;
            case 4107:
                if (a_4.a != null) {
                    // One bundle is filled once and shared, so a listener that changes it affects
                    // later ones.
                    Bundle extraBundle = new Bundle();
                    b_2.a().a(extraBundle);
                    for (a listener : a_4.a) {
                        if (listener != null) {
                            listener.a(extraBundle);
                        }
                    }
                }

                // This runs after the listeners, and also when none are registered.
                if (!j.b()) {
                    a_4.c();
                }
                break;
            case 4108:
                if (a_4.a != null) {
                    Bundle result = new Bundle();
                    b_2.a().G().c(result);
                    for (a listener : a_4.a) {
                        if (listener != null) {
                            listener.d(result);
                        }
                    }
                }
                break;
            case 4110:
                // Only calls j.a(false). No listener is notified.
                j.a(false);
                break;
            default:
                break;
        }
    }
}
