package com.baidu.platform.comapi.walknavi;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu walking-navigation engine's entry point (b.a()) and the parts it hands
 * out. No route is computed here: the parts keep what they are given, and data asked of the engine
 * comes back empty.
 */
public class b {
    private static final b INSTANCE = new b();
    private final Listeners<com.baidu.platform.comapi.wnplatform.c.b> mode1Listeners = new Listeners<>();
    private final Listeners<com.baidu.platform.comapi.wnplatform.c.b> mode3Listeners = new Listeners<>();
    private final Listeners<com.baidu.platform.comapi.wnplatform.k.b> callbacks = new Listeners<>();
    private final Engine engine = new Engine();
    private final com.baidu.platform.comapi.walknavi.g.a guide = new com.baidu.platform.comapi.walknavi.g.a();
    private final RouteData routeData = new RouteData();

    public static b a() {
        return INSTANCE;
    }

    /** Listeners of navigation mode 1. */
    public Listeners<com.baidu.platform.comapi.wnplatform.c.b> S() {
        return mode1Listeners;
    }

    /** Listeners of navigation mode 3. */
    public Listeners<com.baidu.platform.comapi.wnplatform.c.b> V() {
        return mode3Listeners;
    }

    public Listeners<com.baidu.platform.comapi.wnplatform.k.b> R() {
        return callbacks;
    }

    public Engine G() {
        return engine;
    }

    public com.baidu.platform.comapi.walknavi.g.a T() {
        return guide;
    }

    public RouteData U() {
        return routeData;
    }

    /** Adds the extra data of a guide update: none without an engine. */
    public void a(Bundle extra) {
    }

    public static class Listeners<T> {
        final List<T> list = new ArrayList<>();

        public void a(T listener) {
            list.add(listener);
        }

        public void b(T listener) {
            list.remove(listener);
        }
    }

    public static class Engine {
        int mode;

        public void d(int mode) {
            this.mode = mode;
        }

        public Bundle b(int routeType) {
            return new Bundle();
        }

        public void a(Bundle progress) {
        }

        public void c(Bundle result) {
        }

        public byte[] l() {
            return new byte[0];
        }

        public Bundle n() {
            return new Bundle();
        }
    }

    public static class RouteData {
        Bundle data;
        int routeType;

        public void a(Bundle data, int routeType) {
            this.data = data;
            this.routeType = routeType;
        }
    }
}
