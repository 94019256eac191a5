package com.baidu.navisdk.util.common;

import android.util.Log;

/** Stand-in for the Baidu navigation SDK's LogUtil: writes to Android's log. */
public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
