/*
 * Lets the user edit a company's name, summary and logo and send them to the server. initBundle
 * fills the form from the launching intent's extras, including the current logo URL. Tapping the
 * logo area first asks for storage and camera permissions. It then opens a one-image picker,
 * converts the result on a worker thread with GetImgUrlBase64, and uploads it. mHandler brings
 * each step back to the main thread: message 3 starts the upload and message 1 shows the returned
 * URL. The edit button posts the form with mImageUrl, so the logo sent stays the original one
 * until an upload succeeds.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.GetImgUrlBase64;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.entity.GetImageUrlEntity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityCompanyIntroduceEditBinding;

public class ActivityCompanyIntroduceEdit extends BaseActivity {
    private ActivityCompanyIntroduceEditBinding mBinding = null;

    /**
     * Company id from the "id" extra, sent as the id field of the edit request; stays empty when
     * the activity starts without extras.
     */
    private String mCompanyId = "";
    /**
     * Parsed upload response, replaced on each successful upload and read by message 1, which
     * takes the first entry of its image URL list.
     */
    private GetImageUrlEntity mEntity = new GetImageUrlEntity();
    /**
     * Logo URL that upIntroduce submits: first taken from the "logo" extra, then overwritten by
     * the first URL of each successful upload.
     */
    private String mImageUrl = "";
    /**
     * Request code that ties the picker result in onActivityResult back to selectImage.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * When non-empty, passed to the picker as its preselected paths.
     */
    private       ArrayList<String> mSelectPath;
    /**
     * Picker result kept for the worker thread started in onActivityResult, which reads it after
     * that callback has returned.
     */
    private       Intent            mSelectPathdata;
    /**
     * Bitmaps produced by getImageWay; only checked for null before the upload is started.
     */
    private       List<Bitmap>      list;
    /**
     * Created on the main thread along with the activity, so its messages run there: 1 after a
     * successful upload, 3 after the picked image has been converted.
     */
    private       Handler           mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Shows the first returned URL and keeps it for the next submit; a later upload
                // replaces it again.
                LoadImage(mBinding.ivLogo, mEntity.getList().getImgUrl().get(0));
                mImageUrl = mEntity.getList().getImgUrl().get(0);
            }

            if (msg.what == 3) {
                // Called from here rather than from the worker thread, so startLoad and the
                // request both start on the main thread.
                getImageUrl();
            }
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_introduce_edit);
        initToolBar(mBinding.toolbar);
        // initBundle has to follow setContentView because it writes into the bound views.
        initBundle();
        initClick();
    }

    private void initClick() {
        mBinding.ivAddLogo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Storage and camera access are requested on every tap; the picker opens only from
                // onGranted.
                AndPermission.with(context)
                        .runtime()
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.CAMERA")
                        .onGranted(new Action<List<String>>() {
                            @Override public void onAction(List<String> permissions) {
                                selectImage();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override public void onAction(List<String> permissions) {
                                // A plain refusal does nothing; only when the user has chosen
                                // never to be asked again does the dialog offer to open the system
                                // settings page.
                                if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                                    CustomDialog.Builder customBuilder = new CustomDialog.Builder(
                                            context);
                                    customBuilder.setMessage(
                                            "打开相册需开启手机存储、相机权限，是否确认开启？")
                                            .setNegativeButton("取消",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog,
                                                                            int which) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                            .setPositiveButton("确定",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog,
                                                                            int which) {
                                                            Loger.d(
                                                                    "请前往系统设置页面给予相关权限");
                                                            Loger.e(
                                                                    "请前往系统设置页面给予相关权限");
                                                            // Opens this app's permission settings page, since a
                                                            // runtime request can no longer show a prompt here.
                                                            AndPermission.with(context)
                                                                    .runtime()
                                                                    .setting()
                                                                    .start();
                                                            dialog.dismiss();
                                                        }
                                                    }).create();
                                    customBuilder.create().show();
                                }
                            }
                        })
                        .start();
            }
        });

        mBinding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                upIntroduce();
            }
        });
    }

    private void upIntroduce() {
        startLoad(2);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // Name and summary are trimmed before sending; the logo is whatever mImageUrl holds at tap
        // time, for example the extra's URL if no new image was uploaded.
        builder.add("id",mCompanyId);
        builder.add("name",mBinding.etName.getText().toString().trim());
        builder.add("summary",mBinding.etContent.getText().toString().trim());
        builder.add("logo",mImageUrl);
        builder.add("token",UserUntil.getToken(context));
        getHttpCall("apps/company/introductionEdit",builder).enqueue(new Callback() {
            @Override public void onFailure(Request request, IOException e) {
                // A network failure only hides the loading indicator; no message is shown and the
                // screen stays open.
                stopLoad();
            }

            @Override public void onResponse(Response response) throws IOException {
                stopLoad();
                String s = response.body().string();
                try {
                    JSONObject object = new JSONObject(s);
                    // Code "40000" means success: the server's hint is shown and the screen
                    // closes, while any other code shows the hint and keeps the form for another
                    // try.
                    if (object.optString("code").equals("40000")) {
                        Toast(object.optString("hint"));
                        finish();
                    } else {
                        Toast(object.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not JSON lands here with a generic submit-failed message.
                    Toast("提交失败");
                }
            }
        });
    }
    void selectImage() {
        // Configures the picker for a single image with the camera option shown.
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 1);
        // A previous selection is passed as the default only when it holds at least one path.
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);//默认选择
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            // A cancelled pick leaves the shown logo and mImageUrl unchanged.
            if (resultCode == RESULT_OK) {
                mSelectPathdata = data;
                // Image decoding and encoding run off the main thread; the upload is then handed
                // back through message 3.
                new Thread(new Runnable() {
                    @Override public void run() {
                        list = GetImgUrlBase64.getImageWay(mSelectPathdata);
                        // A null list means no image was read, so no upload starts.
                        if (null != list) {
                            mHandler.sendEmptyMessage(3);
                        }
                    }
                }).start();
            }
        }
    }


    private void getImageUrl() {
        startLoad(2);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // These values are read only after getImageWay has run for the latest pick, because
        // message 3 is sent from that thread once it returns.
        builder.add("img_stream", GetImgUrlBase64.getBase64());
        builder.add("suffix", GetImgUrlBase64.getSuffix());
        getHttpCall("apps/general/uploadImage", builder).enqueue(new Callback() {
            @Override public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("图片上传失败");
            }

            @Override public void onResponse(Response response) throws IOException {
                stopLoad();
                String s = response.body().string();
                Log(s);
                try {
                    JSONObject object = new JSONObject(s);
                    // On success the body is parsed a second time with fastjson into the entity,
                    // and message 1 moves the URL handling to the main thread; other codes show
                    // the hint and keep the old logo.
                    if (object.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(s, GetImageUrlEntity.class);
                        mHandler.sendEmptyMessage(1);
                    } else {
                        Toast(object.optString("hint"));
                    }
                } catch (JSONException e) {
                    // An unparseable body is only printed: the loader is already stopped and the
                    // old logo stays in place.
                    e.printStackTrace();
                }
            }
        });
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the form stays blank and mCompanyId stays empty.
        if (null == bundle)
            return;
        String logo = bundle.getString("logo");
        mBinding.etName.setText(bundle.getString("companyname"));
        mBinding.etContent.setText(bundle.getString("companyin"));
        mCompanyId = bundle.getString("id");
        // The same logo URL becomes the default submitted value, so saving without picking a new
        // image sends it again.
        mImageUrl = bundle.getString("logo");
        LoadImage(mBinding.ivLogo, bundle.getString("logo"));
    }
}
