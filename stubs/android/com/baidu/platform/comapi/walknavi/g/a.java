package com.baidu.platform.comapi.walknavi.g;

import com.baidu.mapapi.walknavi.model.RouteGuideKind;

/** Stand-in for the Baidu walking-navigation route guide: keeps the guide kind it is given. */
public class a {
    RouteGuideKind kind;

    public void a(RouteGuideKind kind) {
        this.kind = kind;
    }

    /** The guide's progress ratio: no route runs here, so 0. */
    public float r() {
        return 0;
    }

    public void s() {
    }
}
