package com.baidu.platform.comapi.walknavi.g.b;

/** Stand-in for the Baidu walking-navigation settings: the navigation mode (0 until set). */
public class b {
    public static int a;
}
