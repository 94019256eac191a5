/*
 * Thin wrappers over android.util.Log's d, e and v levels that write nothing unless the build-time
 * flag BuildConfig.LOG is true.
 */
package weldevo.cn.utils;

import cn.jalnotra.car.BuildConfig;

/**
 * Writes to Android's log while BuildConfig.LOG is true.
 */
public class LogUtils {
    public static void d(String tag, String msg) {
        if (BuildConfig.LOG) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG) {
            android.util.Log.e(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (BuildConfig.LOG) {
            android.util.Log.v(tag, msg);
        }
    }
}
