/*
 * Drives a company-membership screen that either shows the current application status or lets the
 * user fill in, edit and submit a company profile. onCreate reads the launch bundle to choose a
 * mode, then requests the company detail. The status and detail requests, image uploads and the
 * submit run as OkHttp callbacks off the main thread; they store results in fields and hand
 * control to the handler by message code, which updates the views. Picking an image goes from a
 * picker activity to onActivityResult, then goImageWay on a worker thread, then an upload whose
 * returned URL is stored in a field and shown. postApply reads every form field plus those stored
 * URLs, coordinates and category, and posts them in one form.
 */
package com.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import com.adapter.ListViewImageViewsAdapter;
import com.adapter.ListViewImageViewsAdapter2;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.GetImgUrlBase64;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.entity.ApplyBackBean;
import com.entity.CompanyEditDetailEntity;
import com.entity.CompanyStatusEntity;
import com.entity.GetImageUrlEntity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityApplyCompanyBinding;


/**
 * State lives in fields shared by click listeners, onActivityResult and the handler. Network
 * callbacks write some of them (the two entities and status) on OkHttp's thread, then post a
 * message so the handler reads them on the main thread.
 */
public class ActivityApplyCompany extends BaseActivity {

    /**
     * Passed to each picker as default_list only when it is non-null and has entries; otherwise
     * the picker opens with no preselection.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Compared against "-1", "1", "2" and "3". It starts empty, so the apply button does nothing
     * until initBundle or a status response sets it.
     */
    private String status = "";
    private String service_phone = "";
    private String notice = "";
    private String reason = "";
    /**
     * Picker request codes. 2, 3 and 4 are also reused as handler message codes that carry the
     * upload result for the logo, company background and introduction background.
     */
    private static final int REQUEST_IMAGE_LOGO = 2;
    private static final int REQUEST_IMAGE_COMPANY_BG = 3;
    private static final int REQUEST_IMAGE_INTRODUCE_BG = 4;
    /**
     * The certificate code is never a message code: its results go through goImageWay with index
     * -1, then messages 7 and 5.
     */
    private static final int REQUEST_IMAGE_CERT = 5;
    private ActivityApplyCompanyBinding mBinding = null;
    /**
     * Overwritten with the parsed response of each certificate upload.
     */
    private GetImageUrlEntity mEntity = new GetImageUrlEntity();
    /**
     * Bitmaps returned by GetImgUrlBase64.getImageWay on the worker thread in goImageWay; replaced
     * on every pick.
     */
    private List<Bitmap> list = new ArrayList<>();

    private CompanyStatusEntity companyStatusEntity = new CompanyStatusEntity();
    /**
     * Adapter for certificates uploaded in this session. Message 5 rebuilds it over mData, and
     * postApply reads it to build the cert string.
     */
    private ListViewImageViewsAdapter adapter;
    /**
     * Adapter for certificate URLs that came with the company detail (message 8); its entries are
     * also included in the submitted cert string.
     */
    private ListViewImageViewsAdapter2 horizonListadapter;
    /**
     * Comma-joined certificate URLs, each followed by a comma. postApply rebuilds it from both
     * adapters before sending it as cert.
     */
    private String mCarouselUrl = "";
    /**
     * Image URLs returned by the upload endpoint or loaded from the detail, sent unchanged by
     * postApply; empty until one of those fills them.
     */
    private String bgimg = "";
    private String logo = "";
    private String introduction_bgimg = "";
    /**
     * List shown by the session certificate adapter; getImageCert points it at the adapter's
     * current list and appends new URLs to it.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Copies of the form's text fields. postApply refreshes them from the views at its start, and
     * message 8 fills two of them from the detail.
     */
    private String etCompanyName;
    private String etCompanybusiness;
    private String etAddress;
    private String etContactMy;
    private String etPhone1;
    private String etPhone2;
    private String etWeChat;
    /**
     * Coordinates as strings, set by the map picker or the detail. postApply substitutes fixed
     * defaults only when both are empty.
     */
    private String lat = "";
    private String lng = "";
    private String etWebsite;
    private String etContent;
    /**
     * Company id used by the detail request, the submit and the company photo screen. It comes
     * from the bundle in manage mode or from the status response (message 1); otherwise it stays
     * empty.
     */
    private String cid = "";
    private CompanyEditDetailEntity companyEditDetailEntity = new CompanyEditDetailEntity();
    /**
     * Carries the picker request code from goImageWay to message 6, because sendEmptyMessage has
     * no payload.
     */
    private int indexs = 0;
    private String company_category_id = "";
    private String company_category_name = "";
    /**
     * Request and result code pairs for the map and category screens. They are only compared in
     * onActivityResult, so sharing numbers with handler messages 1, 6 and 7 causes no clash.
     */
    public static final int REQUEST_MAP = 0;
    public static final int RESULT_MAP = 1;
    public static final int REQUEST_CATEGORY = 6;
    public static final int RESULT_CATEGORY = 7;
    /**
     * Set only in the manage branch of initBundle; message 13 uses it to choose between an
     * EventBus post and setResult(5).
     */
    private boolean flag = false;//是编辑界面返回的：true 不是：false:
    private boolean editable = false;//编辑：true
    /**
     * Mode string from the bundle: "company_apply", "company_status", or any other value for
     * manage mode.
     */
    private String company_apply = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_company);
        initToolBar(mBinding.toolbar);
        // initBundle must run before requestDetail so that a cid from the bundle goes into the
        // detail URL. In apply and status modes cid is still empty when that request is sent.
        initBundle();

        requestDetail();
        // Listeners are attached after the mode is set. They read status, cid and the entities
        // when clicked, not now.
        initClick();
    }

    /**
     * Chooses one of three modes. With no extras, or company_apply "company_status", it fetches
     * the status. "company_apply" shows the apply panel at once with status "-1". Any other value
     * manages company cid, and editable decides whether the submit and image edit buttons appear.
     */
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            editable = bundle.getBoolean("editable");
            Log("xx editable  " + editable);
            company_apply = bundle.getString("company_apply");
            Log("xx company_apply " + company_apply);
            // Both early returns skip reading cid and leave flag false, so a later submit from
            // these modes ends with setResult(5) rather than the EventBus post.
            if (company_apply.equals("company_apply")) {
                status = "-1";
                mBinding.rlApply.setVisibility(View.VISIBLE);
                mBinding.btnApply.setText("申请成为会员");
                mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply);
                mBinding.tvNotice.setText("您还没有成为我们的会员");
                mBinding.toolTitle.setText("企业会员");

                return;
            } else if (company_apply.equals("company_status"))//替身为状态界面的
            {
                getCompanyStatus();
                return;
            }

            cid = bundle.getString("cid");
            // Both branches show the form and background area under the same title. The
            // non-editable branch also hides the submit button and the logo and background edit
            // buttons.
            if (editable) {
                mBinding.toolTitle.setText("管理企业会员");
                mBinding.zsvView.setVisibility(View.VISIBLE);
                mBinding.rlBgimg.setVisibility(View.VISIBLE);
                mBinding.toButton.setVisibility(View.VISIBLE);
            } else {
                mBinding.toolTitle.setText("管理企业会员");
                mBinding.zsvView.setVisibility(View.VISIBLE);
                mBinding.rlBgimg.setVisibility(View.VISIBLE);
                mBinding.toButton.setVisibility(View.GONE);
                mBinding.editCompanyBgimg.setVisibility(View.GONE);
                mBinding.editLogoHead.setVisibility(View.GONE);
            }

            // Marks the screen as opened for managing an existing company; see message 13.
            flag = true;
        } else {
            getCompanyStatus();
        }

    }

    /**
     * Fetches the editable company detail (categories, stored field values, cert list) for the
     * current cid. Only a response with code "40000" is parsed. Any other code, a network failure
     * or malformed JSON leaves companyEditDetailEntity unchanged and sends no message.
     */
    private void requestDetail() {

        String url = "apps/company/add?token=" + UserUntil.getToken(context) + "&id=" + cid;
        Log("ss url apps/company/add?id=" + cid);
        getHttpCall(url).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Runs on OkHttp's callback thread, so only the entity is written here; all view
                // work is deferred to message 8 on the main thread.
                String json = response.body().string();
                Log("xx 企业申请、修改请求详情数据  " + json);
                try {
                    JSONObject object = new JSONObject(json);
                    String code = object.optString("code");
                    if (code.equals("40000")) {
                        companyEditDetailEntity = JSON.parseObject(json, CompanyEditDetailEntity.class);
                        handler.sendEmptyMessage(8);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
        });
    }


    /**
     * The success code parses into companyStatusEntity and triggers message 1. Any other code sets
     * status to "-1", and message 9 shows the apply panel. A network failure is ignored and leaves
     * the screen as it was.
     */
    private void getCompanyStatus() {
        String url = "apps/company/status?token=" + UserUntil.getToken(context);
        Log("xx getCompanyStatus apps/company/status");
        getHttpCall(url).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                Log("xx" + "json" + "   " + json);
                try {
                    JSONObject object = new JSONObject(json);
                    String code = object.optString("code");
                    if (code.equals("40000")) {
                        companyStatusEntity = JSON.parseObject(json, CompanyStatusEntity.class);
                        handler.sendEmptyMessage(1);
                    } else {
                        status = "-1";
                        handler.sendEmptyMessage(9);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


        });
    }


    /**
     * Submits the whole form in one POST to apps/company/add. Text fields are read from the views
     * here; image URLs, coordinates, category and cid come from fields set earlier by the handler
     * and onActivityResult.
     */
    private void postApply() {
        etCompanyName = mBinding.etCompanyName.getText().toString().trim();
        etCompanybusiness = mBinding.etCompanybusiness.getText().toString().trim();
        etAddress = mBinding.etAddress.getText().toString().trim();
        etContactMy = mBinding.etContactMy.getText().toString().trim();
        etPhone1 = mBinding.etPhone1.getText().toString().trim();
        etPhone2 = mBinding.etPhone2.getText().toString().trim();
        etWeChat = mBinding.etWeChat.getText().toString().trim();
        etWebsite = mBinding.etWebsite.getText().toString().trim();
        etContent = mBinding.etContent.getText().toString().trim();

        // The fixed defaults replace the coordinates only when both are empty. One empty and one
        // set are sent as they are.
        if (lat.equals("") && lng.equals("")) {
            lat = "39.9150490000";
            lng = "116.4039580000";
        }
        // Reset first so each submit rebuilds cert from the adapters: newly uploaded certificates
        // first, then those from the detail, each with a trailing comma. Example: adapter [a, b]
        // and horizonListadapter [c] give "a,b,c,"; with neither adapter present the value is "".
        mCarouselUrl = "";
        if (adapter != null) {
            for (int i = 0; i < adapter.getList().size(); i++) {
                mCarouselUrl = mCarouselUrl + adapter.getList().get(i).toString() + ",";
            }
        }
        if (horizonListadapter != null) {
            for (int i = 0; i < horizonListadapter.getList().size(); i++) {
                mCarouselUrl = mCarouselUrl + horizonListadapter.getList().get(i).toString() + ",";
            }
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", cid);
        builder.add("company_category_id", company_category_id);
        builder.add("company_category_name", company_category_name);
        builder.add("name", etCompanyName);
        builder.add("logo", logo);
        builder.add("bgimg", bgimg);
        builder.add("introduction_bgimg", introduction_bgimg);
        builder.add("business", etCompanybusiness);
        builder.add("summary", etContent);
        // linkid comes from the detail response, so submitting expects requestDetail to have
        // filled companyEditDetailEntity first.
        builder.add("linkid", companyEditDetailEntity.getList().getDetail().getLinkid());
        Log("xx linkid  " + companyEditDetailEntity.getList().getDetail().getLinkid());
        builder.add("address", etAddress);
        Log("xx 提交所在地  " + etAddress);
        builder.add("contact_user", etContactMy);
        builder.add("site", etWebsite);
        builder.add("subphone", etPhone1);
        builder.add("telephone", etPhone2);
        builder.add("lng", lng);
        builder.add("lat", lat);
        builder.add("wechat", etWeChat);
        builder.add("cert", mCarouselUrl);

        Log("cert--------", mCarouselUrl + "");
        // The success code shows the server hint and posts message 13 to leave the screen. Any
        // other code only shows the hint and keeps the form open for correction.
        getHttpCall("apps/company/add", builder).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("提交失败，请检查网络");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                Log("xx jsonh  " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.optString("code");
                    if (code.equals("40000")) {
                        Toast(jsonObject.optString("hint"));
                        Log("xx提交成功  " + jsonObject.optString("hint"));
                        handler.sendEmptyMessage(13);
                    } else {
                        Toast(jsonObject.optString("hint"));
                        Log("xx返回提示信息  " + jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Attaches every listener. The four image buttons share one pattern: request storage and
     * camera permissions and launch the matching picker on grant. On a denial marked as permanent
     * they offer a dialog that opens the app's permission settings; an ordinary denial does
     * nothing.
     */
    private void initClick() {
        mBinding.rlCompanyCategory.setOnClickListener(vi -> {
            // Categories come from the detail response. A null or empty list shows a notice
            // instead of opening ActivityCategory. The current id and name are passed along with
            // the list.
            if (companyEditDetailEntity.getList().getCategory() == null || companyEditDetailEntity.getList().getCategory().isEmpty()) {
                Toast("暂无分类！");
            } else {
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("cate_array", (Serializable) companyEditDetailEntity.getList().getCategory());
                bundle1.putString("company_category_id", company_category_id);
                bundle1.putString("company_category_name", company_category_name);
                Loger.e("xx 企业分类" + companyEditDetailEntity.getList().getCategory().size());
                StartActivityForResult(ActivityCategory.class, bundle1, REQUEST_CATEGORY);

            }

        });
        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When CommonUntil.onClick() returns true the click is dropped and nothing is
                // submitted.
                if (CommonUntil.onClick()) return;
                postApply();

            }
        });

        mBinding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log("xxx点击申请企业会员");
                // "-1" opens the form (message 11). "1" and "2", where the button reads 确定, close
                // the screen (message 12). Any other value, such as "3" or the initial empty
                // string, does nothing.
                if (status.equals("-1")) {
                    handler.sendEmptyMessage(11);
                } else if (status.equals("1")) {
                    handler.sendEmptyMessage(12);
                } else if (status.equals("2")) {
                    handler.sendEmptyMessage(12);
                }
            }
        });
        mBinding.btnFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads the detail with the cid from the status response, then shows the form.
                // The detail arrives asynchronously, so message 8 refills the fields after the
                // form is already visible.
                requestDetail();// 修改失败状态 点击重新申请
                handler.sendEmptyMessage(11);
            }
        });

        mBinding.btnServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage("确定拨打客服电话咨询？");
                builder.setNegativeButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The number is read when the dial button is pressed, so it needs a
                        // successful status response first. The negative slot carries the dial
                        // action and the positive slot cancels.
                        service_phone = companyStatusEntity.getList().getInfo().getService_phone();
                        Log("ss 拨打电话 " + service_phone);
                        CommonUntil.callPhone(context, service_phone);
                        dialogInterface.dismiss();

                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();

            }
        });
        // Picks up to five certificate images; the result arrives in onActivityResult under
        // REQUEST_IMAGE_CERT.
        mBinding.imgAddCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndPermission.with(context)
                        .runtime()
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                setAddCert();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // The settings dialog appears only for a permanent denial. A plain
                                // denial closes silently, and the user can tap again to be asked
                                // anew.
                                if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                                    builder.setMessage("打开相册需开启手机存储、相机权限，是否确认开启？");
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Loger.d("请前往系统设置页面给予相关权限");
                                            Loger.e("请前往系统设置页面给予相关权限");
                                            AndPermission.with(context)
                                                    .runtime()
                                                    .setting()
                                                    .start();
                                            dialogInterface.dismiss();
                                        }
                                    }).create();
                                    builder.create().show();

                                }
                            }
                        }).start();
            }
        });

        // Offers two sources. Item 0 goes through the same permission check to the single-image
        // picker. Item 1 opens ActivityCompanyPhoto with the current cid and does not change
        // introduction_bgimg here.
        mBinding.ivIntroductionBgimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 选择本地图片 or 企业相册
                String[] sex = {"本地选择", "公司相册"};
                new AlertDialog.Builder(context)
                        .setTitle("选择简介背景图")
                        .setItems(sex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Log("xx which  " + i);
                                if (i == 0) {

                                    AndPermission.with(context)
                                            .runtime()
                                            .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                                            .onGranted(new Action<List<String>>() {
                                                @Override
                                                public void onAction(List<String> permissions) {

                                                    setIntroductionBgimg();
                                                }
                                            })
                                            .onDenied(new Action<List<String>>() {
                                                @Override
                                                public void onAction(List<String> permissions) {
                                                    if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                                                        CustomDialog.Builder builder = new CustomDialog.Builder(context);
                                                        builder.setMessage("打开相册需开启手机存储、相机权限，是否确认开启？");
                                                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                dialogInterface.dismiss();
                                                            }
                                                        });
                                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                Loger.d("请前往系统设置页面给予相关权限");
                                                                Loger.e("请前往系统设置页面给予相关权限");
                                                                AndPermission.with(context)
                                                                        .runtime()
                                                                        .setting()
                                                                        .start();
                                                                dialogInterface.dismiss();
                                                            }
                                                        }).create();
                                                        builder.create().show();

                                                    }
                                                }
                                            }).start();


                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", cid);
                                    StartActivity(ActivityCompanyPhoto.class, bundle);
                                }
                            }
                        }).show();

            }
        });

        // Logo edit button; its picker result returns under REQUEST_IMAGE_LOGO and ends in message
        // 2.
        mBinding.editLogoHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndPermission.with(context)
                        .runtime()
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                selectLogoImage();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                                    builder.setMessage("打开相册需开启手机存储、相机权限，是否确认开启？");
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Loger.d("请前往系统设置页面给予相关权限");
                                            Loger.e("请前往系统设置页面给予相关权限");
                                            AndPermission.with(context)
                                                    .runtime()
                                                    .setting()
                                                    .start();
                                            dialogInterface.dismiss();
                                        }
                                    }).create();
                                    builder.create().show();

                                }
                            }
                        }).start();
            }
        });
        // Company background edit button; its picker result returns under REQUEST_IMAGE_COMPANY_BG
        // and ends in message 3.
        mBinding.editCompanyBgimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndPermission.with(context)
                        .runtime()
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                setComapnyBgImage();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {

                                if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                                    builder.setMessage("打开相册需开启手机存储、相机权限，是否确认开启？");
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Loger.d("请前往系统设置页面给予相关权限");
                                            Loger.e("请前往系统设置页面给予相关权限");
                                            AndPermission.with(context)
                                                    .runtime()
                                                    .setting()
                                                    .start();
                                            dialogInterface.dismiss();
                                        }
                                    }).create();
                                    builder.create().show();

                                }
                            }
                        }).start();
            }
        });
        // Location permissions gate the map screen. Its address, lat and lng return under
        // REQUEST_MAP with RESULT_MAP.
        mBinding.tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndPermission.with(ActivityApplyCompany.this)
                        .runtime()
                        .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")// 申请GPS权限
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                StartActivityForResult(ActivitySetAddressMap.class, REQUEST_MAP);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                if (AndPermission.hasAlwaysDeniedPermission(ActivityApplyCompany.this, permissions)) {
                                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                                    builder.setMessage("需开启手机定位权限，是否确认开启？");
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Loger.d("请前往系统设置页面给予相关权限");
                                            Loger.e("请前往系统设置页面给予相关权限");
                                            AndPermission.with(ActivityApplyCompany.this)
                                                    .runtime()
                                                    .setting()
                                                    .start();
                                            dialogInterface.dismiss();
                                        }
                                    }).create();
                                    builder.create().show();

                                }
                            }
                        }).start();

            }
        });

    }

    /**
     * The four picker launchers differ only in max_select_count (5 here, 1 for the others) and the
     * request code, which onActivityResult uses to route the chosen images.
     */
    private void setAddCert() {

        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 5);
        intent.putExtra("select_count_mode", 1);
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE_CERT);
    }

    /**
     * Single-image picker for the introduction background; its upload result becomes message 4.
     */
    private void setIntroductionBgimg() {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 1);
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE_INTRODUCE_BG);
    }

    /**
     * Single-image picker for the company background; its upload result becomes message 3.
     */
    private void setComapnyBgImage() {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 1);
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE_COMPANY_BG);
    }

    /**
     * Single-image picker for the logo; its upload result becomes message 2.
     */
    private void selectLogoImage() {

        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 1);
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE_LOGO);

    }

    /**
     * Routes results by request code. Map and category results need their own result codes
     * (RESULT_MAP, RESULT_CATEGORY). Image results need RESULT_OK, and anything else, such as a
     * cancelled pick, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_MAP && resultCode == RESULT_MAP) {
            String result = data.getStringExtra("map_address");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            Log("xxlat  " + lat);
            Log("xxlng  " + lng);
            Log("xxaddress   " + result);
            // Only the address text and coordinates change here; the user can still edit the
            // address field before submitting.
            mBinding.etAddress.setText(result);

        } else if (requestCode == REQUEST_IMAGE_LOGO) {
            if (resultCode == Activity.RESULT_OK) {
                goImageWay(REQUEST_IMAGE_LOGO, data);
            }
        } else if (requestCode == REQUEST_IMAGE_COMPANY_BG) {
            if (resultCode == Activity.RESULT_OK) {
                goImageWay(REQUEST_IMAGE_COMPANY_BG, data);
            }


        } else if (requestCode == REQUEST_IMAGE_INTRODUCE_BG) {
            if (resultCode == Activity.RESULT_OK) {
                goImageWay(REQUEST_IMAGE_INTRODUCE_BG, data);
            }

        } else if (requestCode == REQUEST_IMAGE_CERT) {
            if (resultCode == Activity.RESULT_OK) {
                // -1 marks a certificate, sending it down the multi-image path (message 7) instead
                // of the single-URL path (message 6).
                goImageWay(-1, data);
            }
        } else if (requestCode == REQUEST_CATEGORY && resultCode == RESULT_CATEGORY) {

            company_category_id = data.getStringExtra("category_id");
            company_category_name = data.getStringExtra("category_name");
            Log("xx  company_category_id " + company_category_id);
            // The label only shows whether a category was chosen ("已选择") or not ("请选择"); the name
            // itself is never displayed.
            if (!CommonUntil.isEmpty(company_category_name)) {
                mBinding.tvCompanyCategory.setText("已选择");
            } else {
                mBinding.tvCompanyCategory.setText("请选择");
            }
        }

    }

    // 获取图片
    private void goImageWay(final int index, final Intent data) {
        // Stored before the thread starts so message 6 can pass the request code on to
        // getImageUrl.
        indexs = index;
        // The upload methods read GetImgUrlBase64.getBase64() and getSuffix() with no arguments,
        // so they rely on what getImageWay left there. Each message is sent only after getImageWay
        // returns, which keeps that order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (index != -1) {
                    list.clear();
                    list = GetImgUrlBase64.getImageWay(data);
                    handler.sendEmptyMessage(6);
                } else {
                    list.clear();
                    list = GetImgUrlBase64.getImageWay(data);
                    handler.sendEmptyMessage(7);
                }
            }
        }).start();
    }


    /**
     * Uploads one certificate image while a loading indicator shows. Before the request it points
     * mData at the adapter's current list when that list is non-empty. The returned URLs are then
     * appended after the existing certificates, and message 5 rebuilds the adapter over the
     * combined list.
     */
    private void getImageCert() {
        startLoad(2);

        mCarouselUrl = "";
        if (adapter != null) {
            for (int i = 0; i < adapter.getList().size(); i++) {
                mCarouselUrl = mCarouselUrl + adapter.getList().get(i).toString() + ",";
            }
            if (adapter != null && adapter.getList().size() > 0) {
                mData = adapter.getList();

            }
        }
        String suffix;
        // A suffix longer than four characters loses its last character; one of four or fewer is
        // sent unchanged. For example, a five-character suffix becomes four characters.
        // getImageUrl sends the suffix untouched.
        if (GetImgUrlBase64.getSuffix().length() > 4) {
            suffix = GetImgUrlBase64.getSuffix().substring(0, GetImgUrlBase64.getSuffix().length() - 1);
        } else {
            suffix = GetImgUrlBase64.getSuffix();
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("img_stream", GetImgUrlBase64.getBase64());
        builder.add("suffix", suffix);
        Log(suffix + "===");
        getHttpCall("apps/general/uploadImage", builder).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // stopLoad runs first in both callbacks, so the indicator closes whatever the
                // outcome.
                stopLoad();
                Toast("上传失败，请检查网络");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String json = response.body().string();
                Log(json);

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.optString("code");
                    if (code.equals("40000")) {
                        mEntity = JSON.parseObject(json, GetImageUrlEntity.class);
                        // The URLs are read from list.imgUrl in the raw JSON; each is added to
                        // mCarouselUrl with a trailing comma and collected into urls.
                        JSONObject jsonObject1 = jsonObject.optJSONObject("list");
                        JSONArray Array = jsonObject1.optJSONArray("imgUrl");
                        final List<String> urls = new ArrayList<>();
                        for (int i = 0; i < Array.length(); i++) {
                            if (i == Array.length() - 1) {
                                mCarouselUrl = mCarouselUrl + Array.get(i).toString() + ",";
                            } else {
                                mCarouselUrl = mCarouselUrl + Array.get(i).toString() + ",";
                            }
                            // Every returned URL is collected here and appended to mData, the list
                            // behind the adapter built by message 5, on the main thread.
                            urls.add(Array.get(i).toString());
                        }
                        Log(Array.length());
                        Log(mCarouselUrl);
                        // The append and the adapter rebuild are queued together, so message 5
                        // always sees the new URLs.
                        handler.post(() -> {
                            mData.addAll(urls);
                            handler.sendEmptyMessage(5);
                        });
                    } else {

                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // 上传图片并获取图片url
    private void getImageUrl(final int index) {
        // Uploads the single selected image and passes the parsed response to the handler under
        // the same code as the picker request, so messages 2, 3 and 4 store the URL into logo,
        // bgimg or introduction_bgimg. Any other index drops the result. Unlike getImageCert, no
        // loading indicator is shown.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("img_stream", GetImgUrlBase64.getBase64());
        builder.add("suffix", GetImgUrlBase64.getSuffix());
        getHttpCall("apps/general/uploadImage", builder).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("上传失败，请检查网络");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                Log(json);

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.optString("code");
                    if (code.equals("40000")) {
                        GetImageUrlEntity entity = JSON.parseObject(json, GetImageUrlEntity.class);
                        if (index == REQUEST_IMAGE_LOGO) {

                            handler.obtainMessage(REQUEST_IMAGE_LOGO, entity).sendToTarget();
                        } else if (index == REQUEST_IMAGE_COMPANY_BG) {

                            handler.obtainMessage(REQUEST_IMAGE_COMPANY_BG, entity).sendToTarget();
                        } else if (index == REQUEST_IMAGE_INTRODUCE_BG) {

                            handler.obtainMessage(REQUEST_IMAGE_INTRODUCE_BG, entity).sendToTarget();
                        }
                    } else {

                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
        });
    }


    /**
     * Built during activity construction on the main thread, so it runs every view update the
     * network callbacks request. Codes: 1 status loaded, 2 to 4 single-image upload done, 5
     * rebuild certificate list, 6 and 7 start an upload, 8 detail loaded, 9 no status, 11 show
     * form, 12 close, 13 submit succeeded.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Copies the status fields out of the response. The cid set here is what later detail
            // requests and the submit use.
            if (msg.what == 1) {
                status = companyStatusEntity.getList().getInfo().getStatus();
                service_phone = companyStatusEntity.getList().getInfo().getService_phone();
                notice = companyStatusEntity.getList().getInfo().getNotice();
                reason = companyStatusEntity.getList().getInfo().getReason();
                cid = companyStatusEntity.getList().getInfo().getCompany_id();
                Log("ss cid " + cid);
                Log("ss status " + status);
                Log("ss service_phone " + service_phone);
                Log("ss notice " + notice);
                Log("ss reason " + reason);
                mBinding.tvNotice.setText(notice);


                // "-1" offers the apply button. "1" and "2" hide the form and show 确定 with
                // different icons. "3" shows the failure panel. Any other value changes only the
                // notice text.
                if (status.equals("-1")) {
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.btnApply.setText("申请企业会员");
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply);
                } else if (status.equals("1")) {
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.zsvView.setVisibility(View.INVISIBLE);
                    mBinding.btnApply.setText("确定");
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply_post_suc);
                } else if (status.equals("2")) {
                    mBinding.rlApply.setVisibility(View.VISIBLE);
                    mBinding.zsvView.setVisibility(View.INVISIBLE);
                    mBinding.btnApply.setText("确定");
                    mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply_suc);
                } else if (status.equals("3")) {
                    // Shows the server's reason in the failure panel; btnFail then reloads the
                    // detail and reopens the form.
                    mBinding.rlFail.setVisibility(View.VISIBLE);
                    mBinding.toButton.setVisibility(View.GONE);
                    mBinding.rlApply.setVisibility(View.GONE);
                    mBinding.zsvView.setVisibility(View.GONE);
                    mBinding.tvFailReson.setText(reason);
                    mBinding.ivFail.setBackgroundResource(R.mipmap.ic_apply_fail);
                }
            }


            // Takes the first URL of imgUrl. The logo is drawn only when non-empty; the two
            // background images below are drawn without that check.
            if (msg.what == REQUEST_IMAGE_LOGO) {
                logo = ((GetImageUrlEntity) msg.obj).getList().getImgUrl().get(0);
                if (!CommonUntil.isEmpty(logo)) {
                    LoadImage(mBinding.ivHead, logo);
                    Log("xx logo设置完成 " + logo);
                }
            } else if (msg.what == REQUEST_IMAGE_COMPANY_BG) {
                bgimg = ((GetImageUrlEntity) msg.obj).getList().getImgUrl().get(0);
                Log("xx  bgimg设置完成 " + bgimg);
                LoadImage(mBinding.ivBgimg, bgimg);
            } else if (msg.what == REQUEST_IMAGE_INTRODUCE_BG) {
                introduction_bgimg = ((GetImageUrlEntity) msg.obj).getList().getImgUrl().get(0);
                Log("xx introduction_bgimg设置完成 " + introduction_bgimg);
                LoadImage(mBinding.ivIntroductionBgimg, introduction_bgimg);
            } else if (msg.what == 5) {
                // A new adapter is built each time over mData instead of refreshing the old one.
                adapter = new ListViewImageViewsAdapter(context, mData);
                mBinding.horizontialListviewcert.setAdapter(adapter);
            } else if (msg.what == 6) {
                // indexs still holds the picker code stored by goImageWay.
                getImageUrl(indexs);
            } else if (msg.what == 7) {
                getImageCert();
            } else if (msg.what == 8) {
                // Fills the form from the detail. Text fields are overwritten only by non-empty
                // values, so anything typed before the response arrives survives where the server
                // field is empty.
                logo = companyEditDetailEntity.getList().getDetail().getLogo();
                if (!CommonUntil.isEmpty(logo)) {
                    LoadImage(mBinding.ivHead, logo);
                }
                bgimg = companyEditDetailEntity.getList().getDetail().getBgimg();

                if (!CommonUntil.isEmpty(bgimg)) {
                    LoadImage(mBinding.ivBgimg, bgimg);
                }
                // This local shadows the field, which is why the field itself is assigned further
                // down through ActivityApplyCompany.this.
                String introduction_bgimg = companyEditDetailEntity.getList().getDetail().getIntroduction_bgimg();
                if (!TextUtils.isEmpty(introduction_bgimg)) {
                    LoadImage(mBinding.ivIntroductionBgimg, introduction_bgimg);
                }

                etContactMy = companyEditDetailEntity.getList().getDetail().getContact_user();

                if (!CommonUntil.isEmpty(etContactMy)) {
                    mBinding.etContactMy.setText(etContactMy);
                }
                // Coordinates come straight from the detail; postApply replaces them with defaults
                // only when both are empty strings.
                lat = companyEditDetailEntity.getList().getDetail().getLat();
                lng = companyEditDetailEntity.getList().getDetail().getLng();

                ActivityApplyCompany.this.introduction_bgimg = companyEditDetailEntity.getList().getDetail().getIntroduction_bgimg();
                etCompanybusiness = companyEditDetailEntity.getList().getDetail().getBusiness();
                mBinding.etCompanybusiness.setText(etCompanybusiness);
                // The stored category becomes the preselection passed to ActivityCategory and is
                // sent again by postApply unless the user picks another.
                company_category_id = companyEditDetailEntity.getList().getDetail().getCompany_category_id();
                company_category_name = companyEditDetailEntity.getList().getDetail().getCompany_category_name();
                if (!CommonUntil.isEmpty(company_category_name)) {
                    mBinding.tvCompanyCategory.setText("已选择");
                }

                if (!CommonUntil.isEmpty(companyEditDetailEntity.getList().getDetail().getName())) {
                    mBinding.etCompanyName.setText(companyEditDetailEntity.getList().getDetail().getName());
                }
                if (!CommonUntil.isEmpty(companyEditDetailEntity.getList().getDetail().getAddress())) {
                    mBinding.etAddress.setText(companyEditDetailEntity.getList().getDetail().getAddress());
                }
                if (!CommonUntil.isEmpty(companyEditDetailEntity.getList().getDetail().getSummary())) {
                    mBinding.etContent.setText(companyEditDetailEntity.getList().getDetail().getSummary());
                }
                if (!CommonUntil.isEmpty(companyEditDetailEntity.getList().getDetail().getSubphone())) {
                    mBinding.etPhone1.setText(companyEditDetailEntity.getList().getDetail().getSubphone());
                }
                if (!CommonUntil.isEmpty(companyEditDetailEntity.getList().getDetail().getTelephone())) {
                    mBinding.etPhone2.setText(companyEditDetailEntity.getList().getDetail().getTelephone());
                }


                if (!CommonUntil.isEmpty(companyEditDetailEntity.getList().getDetail().getWechat())) {
                    mBinding.etWeChat.setText(companyEditDetailEntity.getList().getDetail().getWechat());
                }
                if (!CommonUntil.isEmpty(companyEditDetailEntity.getList().getDetail().getSite())) {
                    mBinding.etWebsite.setText(companyEditDetailEntity.getList().getDetail().getSite());
                }


                // Server-side certificates go into the second adapter and list. Those added in
                // this session go into adapter and mData, and postApply sends both.
                if (companyEditDetailEntity.getList().getDetail().getCert().size() == 0) {

                    mBinding.llCert.setVisibility(View.GONE);
                } else {


                    mBinding.llCert.setVisibility(View.VISIBLE);
                    List<String> list = companyEditDetailEntity.getList().getDetail().getCert();
                    horizonListadapter = new ListViewImageViewsAdapter2(context, list);
                    mBinding.horizontialListview1.setAdapter(horizonListadapter);

                }


            } else if (msg.what == 9) {
                // Same panel as status "-1" in message 1, used when the status request returns a
                // non-success code.
                mBinding.rlApply.setVisibility(View.VISIBLE);
                mBinding.btnApply.setText("申请企业会员");
                mBinding.ivApply.setBackgroundResource(R.mipmap.ic_apply);

            } else if (msg.what == 11)//申请
            {

                // Hides the failure and apply panels and shows the form with its submit button;
                // reached from the apply button with status "-1" and from btnFail.
                mBinding.rlFail.setVisibility(View.GONE);

                mBinding.rlApply.setVisibility(View.GONE);
                mBinding.zsvView.setVisibility(View.VISIBLE);
                mBinding.toButton.setVisibility(View.VISIBLE);

                mBinding.zsvView.fullScroll(ScrollView.FOCUS_UP);//滚动到顶部
            } else if (msg.what == 12)//确定
            {

                finish();
            } else if (msg.what == 13)//提交成功
            {


                // flag separates a screen opened to manage an existing company, which posts
                // ApplyBackBean with status true on EventBus, from the status and apply flow,
                // which returns result code 5 to its caller.
                if (flag) {
                    ApplyBackBean data = new ApplyBackBean(true);
                    data.setStatus(true);
                    EventBus.getDefault().post(data);
                    finish();
                    Log("xx  提交成功 返回企业主页 ");

                } else {
                    Log("xx  提交成功 返回刷新 ");

                    setResult(5);
                    finish();
                }


            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
