package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's Overlay: one thing on the map, made from its options. */
public class Overlay {
    final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }
}
