package com.baidu.platform.comapi.wnplatform.i;

import android.os.Message;

/** Stand-in for the Baidu navigation engine's listener of guide messages (f dispatches to it). */
public interface b {
    void b(Message msg);

    void c(Message msg);

    void d(Message msg);

    void e(Message msg);

    void f(Message msg);

    void g(Message msg);
}
