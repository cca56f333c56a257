package com.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.activity.ActivityLogin;

/**
 * The member's login state, kept in LSharePreference: Login marks the member logged in and the
 * token (and the other values of the login reply) are stored beside it; OutLogin clears them.
 * isLogin answers whether a member is logged in and, when none is, opens the login screen.
 */
public class UserUntil {

    private static final String IS_LOGIN = "isLogin";
    private static final String TOKEN = "token";
    private static final String RTOKEN = "rtoken";
    private static final String RID = "rid";
    private static final String AUTHENTICATION = "authentication";
    private static final String GUIDE = "guide";
    private static final String GID = "gid";

    public static void Login(Context context) {
        LSharePreference.getInstance(context).setBoolean(IS_LOGIN, true);
    }

    /** Logs the member out: the login mark and every value of the login reply are cleared. */
    public static void OutLogin(Context context) {
        LSharePreference preference = LSharePreference.getInstance(context);
        preference.setBoolean(IS_LOGIN, false);
        preference.setString(TOKEN, "");
        preference.setString(RTOKEN, "");
        preference.setString(RID, "");
        preference.setString(AUTHENTICATION, "");
    }

    /**
     * True when a member is logged in. Otherwise the login screen is opened (as a new task when
     * context is not an activity) and false is returned.
     */
    public static boolean isLogin(Context context) {
        if (LSharePreference.getInstance(context).getBoolean(IS_LOGIN)) {
            return true;
        }
        Intent intent = new Intent(context, ActivityLogin.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /** The member's token, or "" when none is logged in. */
    public static String getToken(Context context) {
        return LSharePreference.getInstance(context).getString(TOKEN);
    }

    public static void setToken(Context context, String token) {
        LSharePreference.getInstance(context).setString(TOKEN, token);
    }

    public static void setRToken(Context context, String rtoken) {
        LSharePreference.getInstance(context).setString(RTOKEN, rtoken);
    }

    public static void setRid(Context context, String rid) {
        LSharePreference.getInstance(context).setString(RID, rid);
    }

    /** The member's company authentication state from the login reply ("1" authenticated, "0" not). */
    public static String getAuthentication(Context context) {
        return LSharePreference.getInstance(context).getString(AUTHENTICATION);
    }

    public static void setAuthentication(Context context, String authentication) {
        LSharePreference.getInstance(context).setString(AUTHENTICATION, authentication);
    }

    /** "" until the guide pages have been shown once. */
    public static String getGuide(Context context) {
        return LSharePreference.getInstance(context).getString(GUIDE);
    }

    public static void setGuide(Context context, String guide) {
        LSharePreference.getInstance(context).setString(GUIDE, guide);
    }

    /** The job-hunting gid the server gave last, or "". */
    public static String getGid(Context context) {
        return LSharePreference.getInstance(context).getString(GID);
    }

    public static void setGid(Context context, String gid) {
        LSharePreference.getInstance(context).setString(GID, gid);
    }
}
