/*
 * Edits an HTML detail text and puts uploaded pictures into it. Pictures are picked through
 * MultiImageSelectorActivity. onActivityResult decodes them on a worker thread and sends message
 * 1, and the handler then calls getImageUrl on the main thread. The upload answer is turned into
 * img tags kept in mImages, and message 2 inserts them at the cursor. mImages is the only state
 * shared between the network callback and the handler.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.base.BaseActivity;
import com.common.GetImgUrlBase64;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityImageViewTextBinding;

/**
 * 图文详情
 * Edits the rich-text detail handed over under "imgtv" (HTML). Pictures picked on the device are
 * uploaded through apps/general/uploadImage and put in at the cursor as img tags. Saving hands the
 * text back under "name".
 */
public class ActivityImageViewText extends BaseActivity {

    /**
     * Request code that onActivityResult uses to recognise the picker's result.
     */
    private static final int REQUEST_IMAGE = 2;
    private ActivityImageViewTextBinding mBinding;
    /**
     * Written by the upload callback just before message 2 and read by the handler; holds the tags
     * of the last upload only.
     */
    private String mImages = "";

    /**
     * Created on the main thread, so the work it does for messages from the worker and network
     * threads runs there, where the EditText may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getImageUrl();
            } else if (msg.what == 2) {
                // getSelectionStart returns -1 when the field has no cursor; clamping to 0 puts
                // the pictures at the start instead of failing.
                int start = Math.max(mBinding.etContent.getSelectionStart(), 0);
                mBinding.etContent.getText().insert(start, mImages);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_view_text);
        initToolBar(mBinding.toolbar, "图文详情");
        String imgtv = getIntent().getStringExtra("imgtv");
        if (imgtv != null) {
            mBinding.etContent.setText(imgtv);
            // Puts the cursor at the end, so pictures added without moving it go after the
            // existing text.
            mBinding.etContent.setSelection(imgtv.length());
        }
        mBinding.btnAddImg.setOnClickListener(v -> {
            Intent intent = new Intent(context, MultiImageSelectorActivity.class);
            intent.putExtra("show_camera", true);
            // Allows up to 9 pictures in one pick, with a camera option.
            intent.putExtra("max_select_count", 9);
            startActivityForResult(intent, REQUEST_IMAGE);
        });
        mBinding.btnSave.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("name", mBinding.etContent.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The pictures are decoded off the main thread; the upload starts once they are.
            new Thread(() -> {
                // Message 1 is sent only when decoding gave a result; otherwise no upload happens.
                if (GetImgUrlBase64.getImageWay(data) != null) {
                    mHandler.sendEmptyMessage(1);
                }
            }).start();
        }
    }

    private void getImageUrl() {
        startLoad(2);
        // As the other upload screens do: a list of suffixes loses its trailing comma.
        String suffix = GetImgUrlBase64.getSuffix().length() > 4 ? GetImgUrlBase64.getSuffix().substring(0,
                GetImgUrlBase64.getSuffix().length() - 1) : GetImgUrlBase64.getSuffix();
        // The trimmed suffix is the one sent: "jpg,png," becomes "jpg,png", while "jpg" stays as
        // it is because only strings longer than 4 are cut.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("img_stream", GetImgUrlBase64.getBase64());
        builder.add("suffix", suffix);
        // This callback runs off the main thread, so the result reaches the EditText only through
        // the handler.
        getHttpCall("apps/general/uploadImage", builder).enqueue(new Callback() {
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
                        JSONArray urls = json.optJSONObject("list").optJSONArray("imgUrl");
                        StringBuilder images = new StringBuilder();
                        // A missing imgUrl array yields an empty string, so the insert adds
                        // nothing; each address becomes its own paragraph, e.g. two addresses give
                        // two <p><img/></p> blocks.
                        for (int i = 0; urls != null && i < urls.length(); i++) {
                            images.append("<p><img src=\"").append(urls.optString(i)).append("\"/></p>");
                        }
                        mImages = images.toString();
                        mHandler.sendEmptyMessage(2);
                    } else {
                        Toast(json.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
