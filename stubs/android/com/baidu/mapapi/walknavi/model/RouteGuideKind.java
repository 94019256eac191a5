package com.baidu.mapapi.walknavi.model;

/** Stand-in for the Baidu walking-navigation SDK's RouteGuideKind: the kind of a guidance step. */
public enum RouteGuideKind {
    NONE, FRONT, RIGHT_FRONT, RIGHT, RIGHT_BACK, BACK, LEFT_BACK, LEFT, LEFT_FRONT, START, DEST
}
