/*
 * Sends the product detail and add-to-cart requests with OkHttp, each carrying the user's token
 * from UserUntil, and hands the raw reply bodies back through the listener. Both requests go
 * through enqueue, which runs the call on OkHttp's thread and posts the outcome onto the main
 * looper through mainHandler, so the listener's methods run on the UI thread. onLoadComplete is
 * never called from here.
 */
package com.zalmevan.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.common.UserUntil;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zalmevan.OnLoadCompleteListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests of the product detail screen: the product itself and adding it to the shopping cart.
 * Replies go to the listener raw (onLoadRequest), on the main thread; a failed request gives
 * onLoadError.
 */
public class ProductDetailModel implements BaseModel {

    private static final String BASE_URL = "https://app.backend.example/";

    private Context context;
    private String productId;
    /**
     * Bound to the main looper; the network callbacks post through it so the listener never runs
     * on OkHttp's thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public ProductDetailModel(Context context, String productId) {
        this.context = context;
        this.productId = productId;
    }

    @Override
    public void loadData(OnLoadCompleteListener listener) {
        // The product id and the token are joined into the query string as they are.
        enqueue(new Request.Builder()
                .url(BASE_URL + "apps/product/detail?id=" + productId + "&token=" + UserUntil.getToken(context))
                .build(), listener);
    }

    /**
     * Posts the chosen spec and quantity (the caller's map, sent as it is) with the token.
     */
    public void addShop(OnLoadCompleteListener listener, HashMap<String, String> hashMap) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        // The token is added after the caller's entries; a "token" key already in the map is sent
        // as well, as a second field.
        builder.add("token", UserUntil.getToken(context));
        enqueue(new Request.Builder().url(BASE_URL + "apps/cart/add").post(builder.build()).build(), listener);
    }

    private void enqueue(Request request, final OnLoadCompleteListener listener) {
        // Each request builds its own OkHttpClient.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Every transport failure gets the same fixed message; the exception is
                        // not passed on.
                        listener.onLoadError("网络错误");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read on the background thread before posting, because string() does
                // blocking I/O. No status check is made, so error pages also reach onLoadRequest.
                final String body = response.body().string();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadRequest(body);
                    }
                });
            }
        });
    }
}
