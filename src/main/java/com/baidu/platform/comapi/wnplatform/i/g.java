/*
 * Handles the MessageCenter ids that f registers, switching on msg.what. Most ids build one
 * payload only when f.listeners is non-null and hand that same object to each non-null listener,
 * each id through a different listener method. Ids 65301, 4110 and 4111 act without listeners,
 * 4098 is passed back to f.a(Message), and 4107 also calls f.c() when j.b() is false.
 */
package com.baidu.platform.comapi.wnplatform.i;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.baidu.platform.comapi.walknavi.b;
import com.baidu.platform.comapi.walknavi.d.j;

/**
 * Built through Handler's no-argument constructor, so messages are handled on the Looper of the
 * thread that creates f.
 */
class g extends Handler {

    /**
     * Its listeners field is read anew on every message, so adds and removals between messages
     * take effect on the next one.
     */
    final f dispatcher;

    g(f dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 65301:
                // Only an arg1 of 0 calls T().s(); any other value does nothing.
                if (msg.arg1 == 0) {
                    if (b.a().T() != null) {
                        b.a().T().s();
                    }
                }
                break;
            case 4098:
                // This goes to f's own dispatch, which notifies the b listeners, not f.listeners.
                dispatcher.a(msg);
                break;
            case 4100:
                // Each case builds its data only when f.listeners is non-null, so nothing is
                // computed without listeners.
                if (dispatcher.listeners != null) {
                    Bundle NeCalcRouteProgData = new Bundle();
                    b.a().G().a(NeCalcRouteProgData);
                    for (a listener : dispatcher.listeners) {
                        if (listener != null) {
                            listener.b(NeCalcRouteProgData);
                        }
                    }
                }
                break;
            case 4101:
                if (dispatcher.listeners != null) {
                    Bundle NeDeleteHistroyFile = new Bundle();
                    // The bundle is filled from the constant 2 and both message args before any
                    // listener sees it.
                    com.baidu.platform.comapi.walknavi.g.b.a.a(
                            NeDeleteHistroyFile, 2, msg.arg1, msg.arg2);
                    for (a listener : dispatcher.listeners) {
                        if (listener != null) {
                            listener.c(NeDeleteHistroyFile);
                        }
                    }
                }
                break;
            case 4102:
                if (dispatcher.listeners != null) {
                    for (a listener : dispatcher.listeners) {
                        if (listener != null) {
                            // No payload: each listener gets f(null).
                            listener.f(null);
                        }
                    }
                }
                break;
            case 4105:
                if (dispatcher.listeners != null) {
                    // The one array from G().l() is handed to every listener in turn.
                    byte[] re = b.a().G().l();
                    for (a listener : dispatcher.listeners) {
                        if (listener != null) {
                            listener.a(re);
                        }
                    }
                }
                break;
            case 4106:
                if (dispatcher.listeners != null) {
                    Bundle re = b.a().G().n();
                    for (a listener : dispatcher.listeners) {
                        if (listener != null) {
                            listener.e(re);
                        }
                    }
                }
                break;
            case 4111:
                // arg1 is an ordinal into RouteGuideKind. A value outside 0 to values().length - 1
                // throws ArrayIndexOutOfBoundsException. Nothing happens unless T() is a
                // walknavi.g.a.
                int vehicleType = msg.arg1;
                if (b.a().T() instanceof com.baidu.platform.comapi.walknavi.g.a) {
                    com.baidu.platform.comapi.walknavi.g.a routeGuide = b.a().T();
                    if (routeGuide != null) {
                        routeGuide.a(RouteGuideKind.values()[vehicleType]);
                    }
                }
                break;
            case 4107:
                if (dispatcher.listeners != null) {
                    Bundle extraBundle = new Bundle();
                    // b.a().a fills the bundle, which then goes to each listener's a(Bundle)
                    // overload.
                    b.a().a(extraBundle);
                    for (a listener : dispatcher.listeners) {
                        if (listener != null) {
                            listener.a(extraBundle);
                        }
                    }
                }

                // Runs whether or not there are listeners.
                if (!j.b()) {
                    dispatcher.c();
                }
                break;
            case 4108:
                if (dispatcher.listeners != null) {
                    Bundle result = new Bundle();
                    b.a().G().c(result);
                    for (a listener : dispatcher.listeners) {
                        if (listener != null) {
                            listener.d(result);
                        }
                    }
                }
                break;
            case 4110:
                // Calls j.a(false) with no listener involved; the message args are ignored.
                j.a(false);
                break;
            default:
                break;
        }
    }
}
