/*
 * Fetches the member page with a GET carrying the token and passes the outcome straight to
 * MemberView. The callbacks run on OkHttp's background thread, not the main thread, so the view
 * must switch threads itself before touching its widgets.
 */
package com.zalmevan.presenter;

import android.content.Context;

import com.common.UserUntil;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zalmevan.view.MemberView;

import java.io.IOException;

/**
 * Loads the member page (member info and its function sections). The view gets the raw reply on
 * the network thread and checks its code itself.
 */
public class MemberPresenter {

    private MemberView mView;
    private Context context;

    public MemberPresenter(MemberView mView, Context context) {
        this.mView = mView;
        this.context = context;
    }

    public void load() {
        Request request = new Request.Builder()
                .url("https://app.backend.example/apps/member/index?token=" + UserUntil.getToken(context))
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A request that never got a reply is reported as 400.
                mView.getError(400);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (response.isSuccessful()) {
                    // Only a 2xx status passes the body on; any other status passes just its code.
                    mView.getRefreshView(response.body().string());
                } else {
                    mView.getError(response.code());
                }
            }
        });
    }
}
