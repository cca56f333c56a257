// Stand-in for the AMap SDK's LatLng (not served by any registry here): a latitude/longitude pair,
// a plain value.
package com.amap.api.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
