package com.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file. A missing string reads as "", a missing boolean as false and a
 * missing int as 0.
 */
public class LSharePreference {

    private static final String FILE = "LSharePreference";
    private final SharedPreferences mPreferences;

    private LSharePreference(Context context) {
        mPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The preferences of the application context's file (Android keeps that file loaded once). */
    public static LSharePreference getInstance(Context context) {
        return new LSharePreference(context.getApplicationContext());
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void setString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }
}
