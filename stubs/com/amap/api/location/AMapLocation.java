// Stand-in for the AMap location SDK's AMapLocation (not served by any registry here): one location
// report, a plain value. Error code 0 is a fix (latitude, longitude, city); any other code is a
// failed report.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final int mErrorCode;
    private final String mCity;

    AMapLocation(int errorCode, double latitude, double longitude, String city) {
        super("amap");
        this.mErrorCode = errorCode;
        this.mCity = city;
        setLatitude(latitude);
        setLongitude(longitude);
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    /** The city name, "" when not known. */
    public String getCity() {
        return mCity;
    }
}
