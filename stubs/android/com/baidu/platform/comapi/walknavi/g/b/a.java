package com.baidu.platform.comapi.walknavi.g.b;

import android.os.Bundle;

/** Stand-in for a Baidu walking-navigation helper: puts a message's type and arguments in a bundle. */
public class a {
    public static void a(Bundle bundle, int type, int arg1, int arg2) {
        bundle.putInt("type", type);
        bundle.putInt("arg1", arg1);
        bundle.putInt("arg2", arg2);
    }
}
