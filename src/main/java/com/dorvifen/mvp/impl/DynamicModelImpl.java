/*
 * Sends praise and collect requests for a list item to the server and reports each outcome back to
 * the DynamicView. Each action rewrites the shared url and builder fields, builds a POST with
 * getHttpCall and enqueues it, so the request runs asynchronously and the view callback is invoked
 * from OkHttp's callback thread. Every callback passes the item position, the server's code and
 * hint, and a string flag: "true" after an add and "false" after a remove, so the view can tell
 * which action finished. A network failure reports an empty code with a network-error hint, while
 * a body that is not JSON produces no callback at all.
 */
package com.dorvifen.mvp.impl;

import android.util.Log;

import com.MyApplication;
import com.common.UserUntil;
import com.dorvifen.mvp.CollectModel;
import com.dorvifen.mvp.CommentModel;
import com.dorvifen.mvp.PraiseModel;
import com.dorvifen.mvp.view.DynamicView;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicModelImpl implements PraiseModel, CommentModel, CollectModel {

    /**
     * Receives every refresh callback; it is the same view the presenter holds.
     */
    private DynamicView mView;
    /**
     * Relative endpoint path, reassigned at the start of each action and read within that same
     * call before the request is enqueued.
     */
    private String url;
    /**
     * Form fields for the request being built; each action replaces it with a new builder rather
     * than reusing the previous one.
     */
    private FormEncodingBuilder builder;

    public DynamicModelImpl(DynamicView mView) {
        this.mView = mView;
    }

    @Override
    public void addPraise(int type, final int currentDynamicPos, String pid) {
        // type 1: praise on a news comment
        if (type == 1) {
            this.url = "apps/news/commentPraiseAdd";
        } else {
            // Any type other than 1, such as the 2 that BaseItemDelegate passes, selects the
            // circle praise endpoint.
            this.url = "apps/circle/praiseAdd";
        }
        // The token field is always added, so a user without a stored token still sends the
        // request with an empty token.
        String token = "";
        if (!UserUntil.getToken(MyApplication.getInstance().getApplicationContext()).equals("")) {
            token = UserUntil.getToken(MyApplication.getInstance().getApplicationContext());
        }
        builder = new FormEncodingBuilder();
        builder.add("pid", pid);
        builder.add("token", token);
        // enqueue returns immediately, so the praise result reaches the view only through one of
        // the two callbacks below.
        getHttpCall(url, builder).enqueue(new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                // An empty code tells the view that no server answer exists; the hint carries the
                // network-error text instead.
                mView.refreshPraiseData(currentDynamicPos, "", "网络错误", "true");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body can be read only once; optString then returns an empty string for a
                // missing code or hint instead of throwing.
                String json = response.body().string();
                try {
                    JSONObject model = new JSONObject(json);
                    String code = model.optString("code");
                    String hint = model.optString("hint");
                    mView.refreshPraiseData(currentDynamicPos,code,hint,"true");
                } catch (JSONException e) {
                    // A malformed body is only logged, so the view receives no refreshPraiseData
                    // call for this request.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Mirrors addPraise but posts to the matching delete endpoints, and every result carries the
     * "false" flag.
     */
    @Override
    public void cancelPraise(int type, final int currentDynamicPos, String pid) {
        if (type == 1) {
            this.url = "apps/news/commentPraiseDel";
        } else {
            this.url = "apps/circle/praiseDel";
        }
        String token = "";
        if (!UserUntil.getToken(MyApplication.getInstance().getApplicationContext()).equals("")) {
            token = UserUntil.getToken(MyApplication.getInstance().getApplicationContext());
        }
        builder = new FormEncodingBuilder();
        builder.add("pid",pid);
        builder.add("token", token);
        getHttpCall(url, builder).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                mView.refreshPraiseData(currentDynamicPos, "", "网络错误", "false");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                try {
                    JSONObject model = new JSONObject(json);
                    String code = model.optString("code");
                    String hint = model.optString("hint");
                    mView.refreshPraiseData(currentDynamicPos,code,hint,"false");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void addComment(int type,long dynamicId, long commentId, long categoryId, String content) {
        Log.e("123","添加评论操作");
        this.url = "";
        builder = new FormEncodingBuilder();
        builder.add("","");
        builder.add("","");
        getHttpCall(url, builder).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {

            }
        });
    }

    @Override
    public void delComment(int type,long dynamicId, long commentId, long categoryId) {
        Log.e("123","删除评论操作");
        this.url = "";
        builder = new FormEncodingBuilder();
        builder.add("","");
        builder.add("","");
        getHttpCall(url, builder).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {

            }
        });
    }

    /**
     * Posts title, aid, a fixed favorite_category of "5" and the token; results return through
     * refreshCollectData with the "true" flag.
     */
    @Override
    public void addCollect(final int currentDynamicPos,String title,String aid) {
        this.url = "apps/general/collectAdd";
        String token = "";
        if (!UserUntil.getToken(MyApplication.getInstance().getApplicationContext()).equals("")) {
            token = UserUntil.getToken(MyApplication.getInstance().getApplicationContext());
        }
        builder = new FormEncodingBuilder();
        builder.add("title", title);
        builder.add("favorite_category", "5");
        builder.add("aid", aid);
        builder.add("token", token);
        getHttpCall(url, builder).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                mView.refreshCollectData(currentDynamicPos, "", "网络错误", "true");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                try {
                    JSONObject model = new JSONObject(json);
                    String code = model.optString("code");
                    String hint = model.optString("hint");
                    mView.refreshCollectData(currentDynamicPos, code, hint, "true");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the same fields as addCollect except the title, and reports through refreshCollectData
     * with the "false" flag.
     */
    @Override
    public void delCollect(final int currentDynamicPos,String aid) {
        this.url = "apps/general/collectDel";
        String token = "";
        if (!UserUntil.getToken(MyApplication.getInstance().getApplicationContext()).equals("")) {
            token = UserUntil.getToken(MyApplication.getInstance().getApplicationContext());
        }
        builder = new FormEncodingBuilder();
        builder.add("favorite_category", "5");
        builder.add("aid", aid);
        builder.add("token", token);
        getHttpCall(url, builder).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                mView.refreshCollectData(currentDynamicPos, "", "网络错误", "false");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                try {
                    JSONObject model = new JSONObject(json);
                    String code = model.optString("code");
                    String hint = model.optString("hint");
                    mView.refreshCollectData(currentDynamicPos,code,hint,"false");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates a fresh OkHttpClient for each request and appends path to a fixed base address to
     * form a form-encoded POST. The Call is returned unexecuted, so callers must enqueue or
     * execute it; being protected, it can be overridden to change how requests are sent.
     */
    protected Call getHttpCall(String path, FormEncodingBuilder builder) {
        OkHttpClient httpclient = new OkHttpClient();
        Request request = new Request.Builder()
                .url("https://app.example/" + path)
                .post(builder.build())
                .build();
        Call call = httpclient.newCall(request);
        return call;
    }
}
