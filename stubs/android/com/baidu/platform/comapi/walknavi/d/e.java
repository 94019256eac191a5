package com.baidu.platform.comapi.walknavi.d;

/** Stand-in for a Baidu walking-navigation state: d() tells whether it is on (off until set). */
public class e {
    private static final e INSTANCE = new e();
    boolean on;

    public static e c() {
        return INSTANCE;
    }

    public boolean d() {
        return on;
    }
}
