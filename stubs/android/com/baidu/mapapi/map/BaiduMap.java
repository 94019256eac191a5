package com.baidu.mapapi.map;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays added to it and what its setters get. */
public class BaiduMap {
    final List<Overlay> overlays = new ArrayList<>();
    boolean myLocationEnabled;
    MapStatusUpdate mapStatus;
    Bitmap compassIcon;
    MyLocationData myLocationData;
    MyLocationConfiguration myLocationConfiguration;

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(options);
        overlays.add(overlay);
        return overlay;
    }

    public void removeOverLays(List<Overlay> list) {
        overlays.removeAll(list);
    }

    public void clear() {
        overlays.clear();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update;
    }

    /**
     * Sets the status at once, like setMapStatus; Baidu's map animates to it.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update;
    }

    public void setCompassIcon(Bitmap icon) {
        compassIcon = icon;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }
}
