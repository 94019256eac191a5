package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu map SDK's SDKInitializer: keeps the context and coordinate type it gets. */
public class SDKInitializer {
    static Context context;
    static CoordType coordType;

    public static void initialize(Context c) {
        context = c;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
