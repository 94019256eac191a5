package com.baidu.platform.comapi.wnplatform.i;

/** Stand-in for the Baidu navigation engine's callback of f (registered with walknavi.b.R()). */
class h implements com.baidu.platform.comapi.wnplatform.k.b {
    final f dispatcher;

    h(f dispatcher) {
        this.dispatcher = dispatcher;
    }
}
