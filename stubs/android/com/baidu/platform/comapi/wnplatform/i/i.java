package com.baidu.platform.comapi.wnplatform.i;

/** Stand-in for the Baidu navigation engine's callback of f (registered with walknavi.b.S() or V()). */
class i implements com.baidu.platform.comapi.wnplatform.c.b {
    final f dispatcher;

    i(f dispatcher) {
        this.dispatcher = dispatcher;
    }
}
