package com.baidu.platform.comapi.wnplatform.i;

import android.os.Bundle;

/** Stand-in for the Baidu navigation engine's listener of engine messages (f dispatches to it). */
public interface a {
    void a(Bundle extra);

    void a(byte[] data);

    void b(Bundle progress);

    void c(Bundle data);

    void d(Bundle result);

    void e(Bundle data);

    void f(Bundle data);
}
