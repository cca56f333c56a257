package com.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.view.interfaces.ICollects;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Adds a favourite or removes one for the logged-in member (apps/general/collectAdd,
 * apps/general/collectDel) and tells its ICollects on the main thread when the server accepted it;
 * any other reply shows the server's hint.
 */
public class Collects {

    private static final String BASE_URL = "http://app.backend.example/";

    private final ICollects mICollects;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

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
        Request request = new Request.Builder().url(BASE_URL + url).post(builder.build()).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    final JSONObject json = new JSONObject(response.body().string());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (json.optString("code").equals("40000")) {
                                mICollects.Collect(type);
                            } else {
                                CommonUntil.Toast(context, json.optString("hint"));
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
