// Stand-in for the AMap location SDK's AMapLocationClient (not served by any registry here): the
// location device. There is no positioning here; as an emulator is told its place, the place comes
// from the system property amap.location, "lat,lng" or "lat,lng,city" (e.g.
// -Damap.location=31.23,121.47). Once started, the client reports to its listener on the main
// thread at once and then every option interval until stopped: that place with error code 0, or,
// when the property is unset or unreadable, a failed report (error code 13, no fix).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** The error code of a report without a fix. */
    private static final int ERROR_NO_FIX = 13;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onLocationChanged(locate());
            }
            if (mStarted) {
                mHandler.postDelayed(this, mOption.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.mOption = option;
    }

    public void startLocation() {
        if (!mStarted) {
            mStarted = true;
            mHandler.post(mReport);
        }
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mReport);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private static AMapLocation locate() {
        String setting = System.getProperty("amap.location");
        if (setting != null) {
            String[] parts = setting.split(",", 3);
            try {
                if (parts.length >= 2) {
                    return new AMapLocation(0, Double.parseDouble(parts[0].trim()),
                            Double.parseDouble(parts[1].trim()), parts.length == 3 ? parts[2].trim() : "");
                }
            } catch (NumberFormatException e) {
                // unreadable: no fix
            }
        }
        return new AMapLocation(ERROR_NO_FIX, 0, 0, "");
    }
}
