package com.common;

import android.content.Context;

import com.MyApplication;
import com.base.http.OkHttpManage;
import com.squareup.okhttp.FormEncodingBuilder;
import com.view.interfaces.ICollects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a favourite or removes one for the logged-in member (apps/general/collectAdd,
 * apps/general/collectDel) through the app's OkHttpManage and tells its ICollects when the server
 * accepted it; any other reply shows the server's hint.
 */
public class Collects {

    private final ICollects mICollects;

    public Collects(ICollects iCollects) {
        mICollects = iCollects;
    }

    /**
     * Posts the favourite: title (left out when null), favorite_category, aid and the member's
     * token. On success ICollects.Collect(type) is called: 1 after adding, 2 after removing.
     */
    public void collect(final Context context, String url, String title, String favoriteCategory, String aid, final int type) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        if (title != null) {
            builder.add("title", title);
        }
        builder.add("favorite_category", favoriteCategory);
        builder.add("aid", aid);
        builder.add("token", UserUntil.getToken(context));
        MyApplication.okHttpManage.setHttpRequestParams(OkHttpManage.POST, url, builder, null, null, 0);
        MyApplication.okHttpManage.setOnRequestListener((requestType, status, result, entity) -> {
            try {
                JSONObject json = new JSONObject(result);
                if (json.optString("code").equals("40000")) {
                    mICollects.Collect(type);
                } else {
                    CommonUntil.Toast(context, json.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }
}
