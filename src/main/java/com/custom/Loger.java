package com.custom;

import android.util.Log;

import com.MyApplication;

/**
 * Debug log under one tag, written only when MyApplication.isLog is on.
 */
public class Loger {

    private static final String TAG = "Loger";

    public static void d(Object msg) {
        if (MyApplication.isLog) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        if (MyApplication.isLog) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
