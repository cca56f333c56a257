// Stand-in for the AMap location SDK's AMapLocationListener (not served by any registry here):
// receives each location report of an AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
