/*
 * A lazily created single instance holding one SharedPreferences, with string get and set and a
 * clear that removes every key.
 */
package weldevo.cn.utils;

import android.content.Context;
import android.content.SharedPreferences;

import weldevo.cn.Constant;

/**
 * Stored settings, all in the one preferences file Constant.SP_NAME.
 */
public class SharedPreferencesUtils {
    private static SharedPreferencesUtils instance;
    private final SharedPreferences sp;

    private SharedPreferencesUtils(Context context) {
        // Takes the application context because the instance outlives any Activity passed in; the
        // first caller's context fixes the file.
        sp = context.getApplicationContext().getSharedPreferences(Constant.SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesUtils(context);
        }
        return instance;
    }

    /**
     * Null when the key was never set.
     */
    public String getStr(String key) {
        return sp.getString(key, null);
    }

    public void setStr(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following getStr
        // already sees the value.
        sp.edit().putString(key, value).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
