package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption: keeps what it is given. The client
 * uses the scan span and the auto-notify interval and distance; the rest has no effect here.
 */
public class LocationClientOption {
    /**
     * Only Hight_Accuracy exists here; Baidu's enum also has Battery_Saving and Device_Sensors.
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    LocationMode locationMode;
    String coorType;
    int scanSpan;
    boolean isNeedAddress;
    boolean isNeedLocationDescribe;
    boolean needDeviceDirect;
    boolean locationNotify;
    boolean ignoreKillProcess;
    boolean isNeedLocationPoiList;
    boolean ignoreCacheException;
    boolean openGps;
    boolean isNeedAltitude;
    boolean autoNotify;
    int autoNotifyMinTime;
    int autoNotifyMinDistance;
    int autoNotifySensitivity;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public void setScanSpan(int span) {
        scanSpan = span;
    }

    public void setIsNeedAddress(boolean b) {
        isNeedAddress = b;
    }

    public void setIsNeedLocationDescribe(boolean b) {
        isNeedLocationDescribe = b;
    }

    public void setNeedDeviceDirect(boolean b) {
        needDeviceDirect = b;
    }

    public void setLocationNotify(boolean b) {
        locationNotify = b;
    }

    public void setIgnoreKillProcess(boolean b) {
        ignoreKillProcess = b;
    }

    public void setIsNeedLocationPoiList(boolean b) {
        isNeedLocationPoiList = b;
    }

    public void SetIgnoreCacheException(boolean b) {
        ignoreCacheException = b;
    }

    public void setOpenGps(boolean b) {
        openGps = b;
    }

    public void setIsNeedAltitude(boolean b) {
        isNeedAltitude = b;
    }

    public void setOpenAutoNotifyMode() {
        autoNotify = true;
    }

    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int sensitivity) {
        autoNotify = true;
        autoNotifyMinTime = minTimeInterval;
        autoNotifyMinDistance = minDistance;
        autoNotifySensitivity = sensitivity;
    }
}
