package com.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.custom.ApkUpdate;
import com.zalmevan.view.IWelcome;

/**
 * The program's start: asks the server for the start-up settings, keeps the home template, the newest
 * version, its download and the service phone where the other screens read them, offers the update when
 * the server's version is newer, then opens ActivityAdvertisement with the start-up JSON.
 */
public class ActivityWelcome extends BaseActivity implements IWelcome {

    private String start = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpGetRequset((code, result, entity) -> {
            start = result;
            JSONObject list = JSON.parseObject(result).getJSONObject("list");
            LSharePreference preference = LSharePreference.getInstance(this);
            for (String key : new String[]{"index_template", "android_code", "download_android", "callphone"}) {
                preference.setString(key, list.getString(key));
            }
            if (isNewer(list.getString("android_code"), CommonUntil.getVersionName(this))) {
                new ApkUpdate(this, this).doNewVersionUpdate();
            } else {
                goHome();
            }
        }, "apps/index/start", null, null, 0);
    }

    /** Whether version a ("1.2.0") is newer than version b, comparing number by number. */
    static boolean isNewer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) return diff > 0;
        }
        return false;
    }

    @Override
    public void goHome() {
        Bundle bundle = new Bundle();
        bundle.putString("stringurl", start);
        StartActivity(ActivityAdvertisement.class, bundle);
        finish();
    }
}
