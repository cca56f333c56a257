// Stand-in for the AMap location SDK's AMapLocationClientOption (not served by any registry here):
// how an AMapLocationClient locates: the interval between reports (its one mode changes nothing).
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private long mInterval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /** Milliseconds between two reports. */
    public AMapLocationClientOption setInterval(long interval) {
        this.mInterval = interval;
        return this;
    }

    long getInterval() {
        return mInterval;
    }
}
