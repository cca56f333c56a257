/*
 * Loads one news item and lets a member collect it, share it, comment on it and open a comment's
 * replies. OkHttp answers arrive off the main thread, so requestData and post only parse and store
 * them, then send a message for the handler to update the views. Message 1 draws everything from
 * mEntity, 2 flips the stored collect code without reloading, and 3 clears the input and reloads
 * the whole item. mEntity is null until the first load succeeds, which is why the collect and
 * share taps check it first.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.adapter.DorviFenCommentAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.InformationDetailsEntity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityInformationDetailsBinding;

/**
 * 资讯详情
 * Shows the news item "id" from apps/news/detail: title, time, its HTML text and its comments. A
 * member can collect it (favorite category 1, as My Collect lists news), share it to the circle,
 * comment on it, and open a comment to see and write replies. Opened from the start-up ad
 * ("guideurl" "guideurl"), leaving it opens the home screen.
 */
public class ActivityInformationDetails extends BaseActivity {

    private ActivityInformationDetailsBinding mBinding;
    private String id = "";
    /**
     * Compared with the literal "guideurl" in back(); empty when the extra is missing.
     */
    private String guideurl = "";
    private InformationDetailsEntity mEntity;

    /** 1: the detail arrived; 2: the collect state flipped; 3: a comment was added. */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                showDetail();
            } else if (msg.what == 2) {
                InformationDetailsEntity.ListBean.DetailBean detail = mEntity.getList().getDetail();
                // Flips locally after a successful request: 40006 becomes 40005 and any other code
                // becomes 40006, so the next tap sends the opposite request.
                detail.setCollect_code(detail.getCollect_code().equals("40006") ? "40005" : "40006");
                showCollect();
            } else if (msg.what == 3) {
                // The reload refreshes both the comment list and the comment count.
                mBinding.editText.setText("");
                requestData();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_information_details);
        initToolBar(mBinding.toolbar, "资讯详情");
        mBinding.toolbar.setNavigationOnClickListener(v -> back());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id", "");
            guideurl = bundle.getString("guideurl", "");
        }
        // Sets the encoding the WebView falls back on when decoding text, so the Chinese content
        // shows correctly.
        mBinding.webView.getSettings().setDefaultTextEncodingName("utf-8");
        initClick();
        // The indicator started here is stopped by requestData's callback on either outcome.
        startLoad(1);
        requestData();
    }

    private void initClick() {
        mBinding.ivCollect.setOnClickListener(v -> {
            if (mEntity != null && UserUntil.isLogin(context)) {
                collect();
            }
        });
        mBinding.tvShare.setOnClickListener(v -> {
            if (mEntity != null && UserUntil.isLogin(context)) {
                InformationDetailsEntity.ListBean.DetailBean detail = mEntity.getList().getDetail();
                Bundle bundle = new Bundle();
                bundle.putString("share_model", "news_detail");
                bundle.putString("data_id", id);
                bundle.putString("content", detail.getTitle());
                // The Bundle needs an ArrayList, so the images are copied into one; no images
                // gives an empty list.
                bundle.putStringArrayList("list", detail.getImage() == null
                        ? new ArrayList<String>() : new ArrayList<>(detail.getImage()));
                StartActivity(ActivityDorviFenPublish.class, bundle);
            }
        });
        mBinding.send.setOnClickListener(v -> {
            if (UserUntil.isLogin(context)) {
                String content = mBinding.editText.getText().toString().trim();
                if (CommonUntil.isEmpty(content)) {
                    Toast("请输入评论内容");
                } else {
                    sendComment(content);
                }
            }
        });
        // The position indexes mEntity's comment list, which is the list handed to the adapter in
        // showDetail.
        mBinding.listview.setOnItemClickListener((parent, view, position, l) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mEntity.getList().getComment().get(position).getComment_id());
            StartActivity(ActivityInformationReply.class, bundle);
        });
    }

    private void requestData() {
        getHttpCall("apps/news/detail?id=" + id + "&token=" + UserUntil.getToken(context)).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String result = response.body().string();
                Log(result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(result, InformationDetailsEntity.class);
                        mHandler.sendEmptyMessage(1);
                    } else {
                        Toast(json.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showDetail() {
        InformationDetailsEntity.ListBean.DetailBean detail = mEntity.getList().getDetail();
        mBinding.tvTitle.setText(detail.getTitle());
        mBinding.tvTime.setText(detail.getAddtime());
        // The content is loaded as a string of HTML in UTF-8 rather than from an address.
        mBinding.webView.loadDataWithBaseURL(null, detail.getContent(), "text/html", "utf-8", null);
        mBinding.tvCommentCount.setText("评论(" + detail.getComment_count() + ")");
        showCollect();
        // A new adapter is made on each load, so a reload after commenting replaces the whole
        // list.
        mBinding.listview.setAdapter(new DorviFenCommentAdapter(context, mEntity.getList().getComment()));
    }

    private void showCollect() {
        mBinding.ivCollect.setImageResource(mEntity.getList().getDetail().getCollect_code().equals("40006")
                ? R.mipmap.collecttrue : R.mipmap.collectfalse);
    }

    private void collect() {
        InformationDetailsEntity.ListBean.DetailBean detail = mEntity.getList().getDetail();
        // Any code other than 40006 means not collected, so the tap adds; 40006 removes.
        boolean add = !detail.getCollect_code().equals("40006");
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("aid", id);
        builder.add("favorite_category", "1");
        builder.add("token", UserUntil.getToken(context));
        // Only the add request carries the title.
        if (add) {
            builder.add("title", detail.getTitle());
        }
        post(add ? "apps/general/collectAdd" : "apps/general/collectDel", builder, 2);
    }

    private void sendComment(String content) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("id", id);
        builder.add("content", content);
        builder.add("token", UserUntil.getToken(context));
        // On success, message 3 clears the input and reloads the item.
        post("apps/news/comment", builder, 3);
    }

    /** Posts the form; on success message "what" goes to the handler. The hint is shown either way. */
    private void post(String path, FormEncodingBuilder builder, final int what) {
        // Started for every post and stopped in either callback.
        startLoad(1);
        getHttpCall(path, builder).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String result = response.body().string();
                Log(result);
                try {
                    JSONObject json = new JSONObject(result);
                    Toast(json.optString("hint"));
                    if (json.optString("code").equals("40000")) {
                        mHandler.sendEmptyMessage(what);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void back() {
        // Only when the screen was opened with guideurl set to "guideurl" does leaving start the
        // home screen before this one finishes.
        if ("guideurl".equals(guideurl)) {
            StartActivity(ActivityMainHome.class);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            // Returning true consumes the back key, so no default finish runs alongside back().
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
