package com.baidu.mapapi;

/** Stand-in for the Baidu map SDK's CoordType (the coordinate system the map works in). */
public enum CoordType {
    GCJ02
}
