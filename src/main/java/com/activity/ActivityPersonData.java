/*
 * Profile-editing screen that takes a MemberEntity from the launching intent's extras, shows its
 * fields, lets the user change name, email, job, sex, region and avatar, and posts the whole form
 * to apps/member/memberInfoEdit. Name, email, verification and job edits go through child
 * activities whose results come back in onActivityResult, while sex and region are picked in
 * dialogs. The region picker is three linked wheels fed by index-keyed province/city/district
 * arrays, which are loaded from AddressSaveAllEntity or parsed from the bundled city.json. An
 * avatar change runs permission request, image selector, background encoding, handler message 4,
 * upload, handler message 1, and then the new URL is stored and displayed. onCreate must keep its
 * order: the area arrays must exist before initView resolves the address text, and the dialogs and
 * bindings built in initView must exist before initClick attaches listeners.
 */
package com.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.GetImgUrlBase64;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.entity.AddressSaveAllEntity;
import com.entity.GetImageUrlEntity;
import com.entity.MemberEntity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.quarevex.FragmentMy;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.view.wheelview.OnWheelChangedListener;
import com.view.wheelview.WheelView;
import com.view.wheelview.adapter.ArrayWheelAdapter;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityPersonDataBinding;
import org.obvaren.bralelor.databinding.DialogChooseSexBinding;
import org.obvaren.bralelor.databinding.DialogResetPwdBinding;

/**
 * 个人资料界面
 */
public class ActivityPersonData extends BaseActivity implements OnWheelChangedListener {
    private ActivityPersonDataBinding mBinding = null;
    /**
     * Stays null unless the intent carries extras; the password row's click handler reads it
     * without a null check.
     */
    private MemberEntity myInfo = null;
    /**
     * Starts as the profile's avatar URL, is replaced by the first URL the upload returns, and is
     * sent as head_pic by upLoadData.
     */
    private String head_pic = "";//头像图片地址
    private GetImageUrlEntity mEntity = new GetImageUrlEntity();
    /**
     * The job id and name come from the profile and are overwritten by the result of the job
     * picker (request code 101).
     */
    private String jobid = "";
    private String jobname = "";
    /**
     * Holds "1" or "2", matching the 男/女 labels set by the sex dialog; it stays empty if the
     * profile has no sex and nothing is picked.
     */
    private String sex = "";

    /**
     * These region ids are what upLoadData sends; they come from the profile and change only when
     * the region dialog's OK is pressed.
     */
    private String province_id = "";
    private String city_id = "";
    private String area_id = "";
    private String p_head_pic_url;
    private String p_username;
    private String p_company_name;
    private String p_mobile;
    private String p_mail;
    private GoogleApiClient client;

    /**
     * Request code for the image selector; it must differ from the other codes used here (2, 3, 4,
     * 7 and 101).
     */
    private static final int REQUEST_IMAGE = 1;//选择图片
    /**
     * Holds the selector's result intent so the worker thread started in onActivityResult can read
     * it.
     */
    private Intent mSelectPathdata;
    private ArrayList<String> mSelectPath;
    private List<Bitmap> list;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so its
     * messages run there. Worker threads and network callbacks post message 4 once an image is
     * prepared and message 1 once the upload response is parsed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Only the first returned URL is used, which matches the selector being limited to
                // one image.
                head_pic = mEntity.getList().getImgUrl().get(0);
                LoadImage(mBinding.ivHeadPic, head_pic);
            }
            if (msg.what == 4) {
                getImageUrl();
            }

        }
    };
    /**
     * These bindings and dialogs are created at the end of initView and used by listeners in
     * initClick.
     */
    private DialogChooseSexBinding sexBinding;
    private AlertDialog dialogsex;
    private DialogResetPwdBinding resetPwdBinding;
    private AlertDialog restPwdDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created first because every later init step reads views through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_person_data);
        initToolBar(mBinding.toolbar);
        initDiaog();
        initView();
        initClick();
    }

    /**
     * Inflates the region dialog layout and finds its three wheels before initArea, which needs
     * them to set adapters and build the dialog.
     */
    private void initDiaog() {
        view = View.inflate(this, R.layout.dialog_select_area, null);
        wArea = (WheelView) view.findViewById(R.id.id_area);
        wArea_child = (WheelView) view.findViewById(R.id.id_area_child);
        wArea_child2 = (WheelView) view.findViewById(R.id.id_area_child2);

        initArea();
    }

    /**
     * Attaches all click handlers. It depends on sexBinding and resetPwdBinding from initView and
     * on area_tv_ok and area_tv_cancel from initArea, so it must run after both.
     */
    private void initClick() {
        // Passes the current name to the editor; the edited name comes back under request code 2
        // and is written into etUsername.
        mBinding.rlName.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("requestCode", 2);
            bundle.putString("name", mBinding.etUsername.getText().toString());
            bundle.putString("title", "修改姓名");
            StartActivityForResult(ActivityUpdateInfo.class, bundle, 2);
        });
        mBinding.rlCard.setOnClickListener(view -> {
            // The verification editor opens only while the label reads 未认证; once it shows 已认证, a
            // tap does nothing.
            if (mBinding.etQq.getText().toString().equals("未认证")) {
                Bundle bundle = new Bundle();
                bundle.putInt("requestCode", 3);
                bundle.putString("name", mBinding.etQq.getText().toString());
                bundle.putString("title", "实名认证");
                StartActivityForResult(ActivityUpdateInfo.class, bundle, 3);
            }

        });
        // onActivityResult branches on the request code 4 passed to StartActivityForResult, not on
        // the requestCode value put into the bundle.
        mBinding.rlEmail.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("requestCode", 2);
            bundle.putString("name", mBinding.etEmail.getText().toString());
            bundle.putString("title", "修改邮箱");
            StartActivityForResult(ActivityUpdateInfo.class, bundle, 4);
        });
        // Hands the current job id and name to the picker so it can preselect them; the choice
        // returns under request code 101.
        mBinding.rlJob.setOnClickListener(view -> {
            Bundle bundle = new Bundle();

            bundle.putString("ids", jobid);
            bundle.putString("name", jobname);
            StartActivityForResult(ActivityJobCatrgory.class, bundle, 101);
        });
        mBinding.rlSex.setOnClickListener(view -> {
            dialogsex.show();
        });
        // A radio check both records the code and updates the label, then closes the dialog, so
        // one tap completes the choice.
        sexBinding.grsex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb1:
                    sex = "1";
                    mBinding.etSex.setText("男");
                    break;
                case R.id.rb2:
                    sex = "2";
                    mBinding.etSex.setText("女");

                    break;
            }
            dialogsex.dismiss();
        });
        mBinding.rlSign.setOnClickListener(view -> {
            // Only a non-empty utype other than "0" shows the reset-password dialog; "0" or empty
            // opens ActivityResetPassword instead.
            if (!myInfo.getList().getMember_info().getUtype().equals("0") && !myInfo.getList().getMember_info().getUtype().equals("")) {
                restPwdDialog.show();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("requestCode", 7);
                bundle.putString("name", mBinding.etSign.getText().toString());
                bundle.putString("title", "重置密码");
                StartActivityForResult(ActivityResetPassword.class, bundle, 7);
            }
        });

        //头像
        mBinding.rlHead.setOnClickListener(view -> {
            //6.0以上动态权限申请
            Log("xx初始化点击 编辑图片");
            // On grant the image selector opens directly. On denial, the dialog offering the
            // system settings page appears only when the permissions are permanently denied; a
            // plain denial does nothing.
            AndPermission.with(context)
                    .runtime()
                    .permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            selectImage();
                        }
                    }).onDenied(new Action<List<String>>() {
                @Override
                public void onAction(List<String> permissions) {
                    if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(context);
                        builder.setMessage("打开相册需开启手机存储、相机权限，是否确认开启？");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //取消

                                dialog.dismiss();
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Loger.d("请前往系统设置页面给予相关权限");
                                Loger.e("请前往系统设置页面给予相关权限");
                                AndPermission.with(context)
                                        .runtime()
                                        .setting()
                                        .start();
                                dialog.dismiss();
                            }
                        });
                        builder.create();
                        builder.create().show();
                    }
                }
            }).start();

        });

        // The upload is asynchronous, so the result code is set right away, before the server
        // answers; the activity finishes only when the response reports success.
        mBinding.btnOk.setOnClickListener(view -> {
            //上传资料
            upLoadData();
            setResult(FragmentMy.RESULT_FRAGMENTMY);
            Log("xx上传资料");
        });
        //地区点击
        mBinding.rlAddress.setOnClickListener(view -> {
            dialog.show();
        });
        //选择框：确定
        area_tv_ok.setOnClickListener(view -> {
            // Reads the three wheels' current indices into the parallel name and code arrays. For
            // example, province index 2, city index 1 and district index 0 give area[2],
            // area_city.get(2)[1] and area_country.get(2).get(1)[0], with the ids taken from the
            // matching code arrays.
            proviceText = area[wArea.getCurrentItem()];
            proviceid = areacode[wArea.getCurrentItem()];
            cityTxt = this.area_city.get(wArea.getCurrentItem())[wArea_child.getCurrentItem()];
            cityid = this.area_citycode.get(wArea.getCurrentItem())[wArea_child.getCurrentItem()];
            int lenArr = this.area_country.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem()).length;
            // Cities with zero districts show only province and city text, and the district id
            // is cleared.
            if (lenArr > 0) {
                countryText = this.area_country.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem())[wArea_child2.getCurrentItem()];
                countryid = this.area_countrycode.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem())[wArea_child2.getCurrentItem()];
                mBinding.etAddress.setText(proviceText + cityTxt + countryText);
            } else {
                countryid = "";
                mBinding.etAddress.setText(proviceText + cityTxt);
            }

            // The ids used for upload are copied only here on OK; cancel leaves the previous ids
            // and text untouched.
            province_id = proviceid;
            city_id = cityid;
            area_id = countryid;


            dialog.dismiss();
        });
        //选择框：取消
        area_tv_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        resetPwdBinding.btnok.setOnClickListener(view -> {
            restPwdDialog.dismiss();
        });


    }

    /**
     * Sends every field on each call, using empty strings where nothing was set. The phone comes
     * from the displayed text, and the region, job and sex come from fields, not from views.
     */
    private void upLoadData() {
        //进行数据上传
        FormEncodingBuilder fb = new FormEncodingBuilder();
        fb.add("name", mBinding.etUsername.getText().toString().trim());
        fb.add("head_pic", head_pic);
        fb.add("token", UserUntil.getToken(context));
        fb.add("profession", jobid);

        fb.add("profession_name", jobname);
        fb.add("mphone", mBinding.tvPhone.getText().toString().trim());
        fb.add("email", mBinding.etEmail.getText().toString().trim());
        fb.add("province_id", province_id);
        fb.add("city_id", city_id);
        fb.add("area_id", area_id);
        fb.add("sex", sex);

        // The request runs on OkHttp's thread. A failure is only logged; a response whose code is
        // "40000" shows the hint and finishes the screen, and any other code shows the hint and
        // keeps the screen open.
        getHttpCall("apps/member/memberInfoEdit", fb).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log("xxonFailure");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body can be read only once, so it is stored in a string before logging and
                // parsing.
                String string = response.body().string();
                Log("xx" + string);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(string);
                    if (jsonObject.optString("code").equals("40000")) {
                        Toast(jsonObject.optString("hint"));

                        Log("xx成功");
                        finish();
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
     * Fills the views from the serialized MemberEntity in the extras. Without extras no field is
     * set, but the sex and password dialogs are still built so initClick can use them.
     */
    private void initView() {
        //数据
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            myInfo = (MemberEntity) bundle.getSerializable("myInfo");
            p_head_pic_url = myInfo.getList().getMember_info().getHead_pic();
            head_pic = myInfo.getList().getMember_info().getHead_pic();
            p_username = myInfo.getList().getMember_info().getUsername();
            p_company_name = myInfo.getList().getMember_info().getCompany_name();
            p_mobile = myInfo.getList().getMember_info().getMobile();
            province_id = myInfo.getList().getMember_info().getProvince_id();
            city_id = myInfo.getList().getMember_info().getCity_id();
            area_id = myInfo.getList().getMember_info().getArea_id();
            String signature = myInfo.getList().getMember_info().getSignature();
            if (!CommonUntil.isEmpty(myInfo.getList().getMember_info().getSex())) {
                sex = myInfo.getList().getMember_info().getSex();
                // Any non-empty sex other than "1" is labelled 女.
                mBinding.etSex.setText(sex.equals("1") ? "男" : "女");
            }


            jobid = myInfo.getList().getMember_info().getProfession();
            jobname = myInfo.getList().getMember_info().getProfession_name();
            mBinding.etJob.setText(jobname);

            String p_mail = myInfo.getList().getMember_info().getEmail();
            // An authentication value of "0" shows 未认证, which keeps the verification row
            // clickable; any other value shows 已认证.
            if (myInfo.getList().getMember_info().getAuthentication().equals("0")) {
                mBinding.etQq.setText("未认证");
            } else {
                mBinding.etQq.setText("已认证");
            }
            // The email row is made visible only when the profile has an email.
            if(!CommonUntil.isEmpty(p_mail)){
                mBinding.rlEmail.setVisibility(View.VISIBLE);
                mBinding.etEmail.setText(p_mail);
            }
            if (!CommonUntil.isEmpty(p_mobile)) {
                mBinding.tvPhone.setText(p_mobile);
            }
            if (!CommonUntil.isEmpty(signature)) {
                mBinding.etSign.setText(signature);
            }
            if (!CommonUntil.isEmpty(p_username)) {
                mBinding.etUsername.setText(p_username);
            } else {
                // An empty username is replaced by the placeholder label 姓名, which upLoadData
                // would then send as the name.
                mBinding.etUsername.setText("姓名");
            }
            if (!CommonUntil.isEmpty(p_head_pic_url)) {
                // The avatar is loaded at 50dp square; without a URL a default background is shown
                // instead.
                LoadImage(mBinding.ivHeadPic, p_head_pic_url, CommonUntil.dip2px(context, 50), CommonUntil.dip2px(context, 50));
            } else {
                mBinding.ivHeadPic.setBackgroundResource(R.mipmap.ic_acquiescent);
            }

            // Turns the saved ids into display text, which needs at least province and city; the
            // area arrays are already loaded because initDiaog runs before initView.
            if (!CommonUntil.isEmpty(province_id) && !CommonUntil.isEmpty(city_id) ) {

                getAddressText();
            }
        }
        // The sex and reset-password dialogs are inflated and bound here so initClick can attach
        // listeners to their views.
        View sexview = LayoutInflater.from(context).inflate(R.layout.dialog_choose_sex, null);
        dialogsex = new AlertDialog.Builder(context)
                .setView(sexview).create();
        sexBinding = DataBindingUtil.bind(sexview);
        View pwdview = LayoutInflater.from(context).inflate(R.layout.dialog_reset_pwd, null);
        restPwdDialog = new AlertDialog.Builder(context)
                .setView(pwdview).create();
        resetPwdBinding = DataBindingUtil.bind(pwdview);
    }

    /**
     * Searches the province codes for province_id, then that province's city codes for city_id,
     * then that city's district codes for area_id, stopping each loop at its first match. Any
     * level that is not found keeps its previous text, which starts as "". For example, a match at
     * areacode[3] and area_citycode.get(3)[1] sets cityTxt to area_city.get(3)[1].
     */
    private void getAddressText() {
        int length = area.length;
        for (int i = 0; i < length; i++) {
            if (areacode[i].equals(province_id)) {
                proviceText = area[i];
                int len = area_citycode.get(i).length;
                for (int j = 0; j < len; j++) {
                    if (area_citycode.get(i)[j].equals(city_id)) {
                        cityTxt = area_city.get(i)[j];
                        // Districts are searched only when an area id exists and the city has at
                        // least one district.
                        if(!CommonUntil.isEmpty(area_id) ){
                            int len2 = area_country.get(i).get(j).length;
                            if (len2 > 0) {

                                int len3 = area_countrycode.get(i).get(j).length;
                                for (int k = 0; k < len3; k++) {
                                    if (area_countrycode.get(i).get(j)[k].equals(area_id)) {
                                        countryText = area_country.get(i).get(j)[k];
                                        break;
                                    }
                                }
                            }
                        }

                        break;
                    }
                }
                break;
            }

        }
        mBinding.etAddress.setText(proviceText + cityTxt + countryText);
    }


    //处理各页面返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {//选择图片回调
            if (resultCode == RESULT_OK) {
                mSelectPathdata = data;
                // Decoding the chosen image runs off the main thread; message 4 then moves the
                // upload start back to the handler, and nothing happens if no bitmaps come back.
                new Thread(() -> {
                    list = GetImgUrlBase64.getImageWay(mSelectPathdata);
                    if (null != list) {
                        //上传图片
                        handler.sendEmptyMessage(4);
                    }
                }).start();
            }
        } else if (requestCode == 2) {
            if (data != null) {
                String name = data.getExtras().getString("name");//修改结果
                mBinding.etUsername.setText(name);
            }
        } else if (requestCode == 3) {
            if (data != null) {
                String name = data.getExtras().getString("name");//修改结果
                // Name and card are read but not used; only the verification label changes.
                String card = data.getExtras().getString("card");//修改结果

                mBinding.etQq.setText("已认证");
            }
        } else if (requestCode == 4) {
            if (data != null) {
                String name = data.getExtras().getString("name");//修改结果
                mBinding.etEmail.setText(name);
            }
        } else if (requestCode == 101) {
            if (data != null) {
                // The id and name are always overwritten with what the picker returned, but the
                // label is updated only when the id is non-empty.
                jobid = data.getExtras().getString("id");//修改结果
                jobname = data.getExtras().getString("name");//修改结果
                if (!CommonUntil.isEmpty(jobid)) {
                    mBinding.etJob.setText(jobname);
                }
            }
        }
    }

    //根据图片字节流 获取服务器地址
    private void getImageUrl() {
        startLoad(2);
        FormEncodingBuilder fb = new FormEncodingBuilder();
        String Base64 = GetImgUrlBase64.getBase64();
        String suffix = GetImgUrlBase64.getSuffix();
        fb.add("img_stream", Base64);
        fb.add("suffix", suffix);
        getHttpCall("apps/general/uploadImage", fb).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String string = response.body().string();
                Log(string);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(string);
                    if (jsonObject.optString("code").equals("40000")) {
                        // The full response is mapped to GetImageUrlEntity and handed to the
                        // handler with message 1, which reads the URL from it.
                        mEntity = JSON.parseObject(string, GetImageUrlEntity.class);
                        handler.sendEmptyMessage(1);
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
     * Opens the selector in single-pick mode with the camera option; a previous selection is
     * passed as the default only when one exists.
     */
    void selectImage() {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 1);

        if (null != mSelectPath && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * Uses the arrays cached in AddressSaveAllEntity when it reports them saved; otherwise it
     * parses city.json and marks them saved. The initial adapters read index 0 of the city and
     * district maps, so at least one province with one city must be present.
     */
    private void initArea() {
        saveAllEntity = AddressSaveAllEntity.newInstance(getApplication());
        if (saveAllEntity.isSave()) {
            area = saveAllEntity.getArea();
            areacode = saveAllEntity.getAreacode();
            area_city = saveAllEntity.getArea_city();
            area_citycode = saveAllEntity.getArea_citycode();
            area_country = saveAllEntity.getArea_country();
            area_countrycode = saveAllEntity.getArea_countrycode();
        } else {
            String proviceData = readFromAsset(this);
            province(proviceData);
            saveAllEntity.setSave(true);
        }
        // Only the province and city wheels get listeners, since no other wheel depends on the
        // district wheel.
        wArea.addChangingListener(this);
        wArea_child.addChangingListener(this);
        wArea.setVisibleItems(5);
        wArea.setViewAdapter(new ArrayWheelAdapter(this, area));

        wArea_child.setViewAdapter(new ArrayWheelAdapter<String>(this, area_city.get(0)));

        wArea_child2.setViewAdapter(new ArrayWheelAdapter<String>(this, area_country.get(0).get(0)));
        area_tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        area_tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        // The dialog is a third of the screen tall, and its window y is set to the display height
        // so it sits at the bottom.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUntil.getScreenHeight(this) / 3));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Loads city.json through the class loader under the assets/ path and joins the lines without
     * separators, then strips carriage returns and tabs. Any exception is printed and null is
     * returned.
     */
    public String readFromAsset(Context context) {
        String jsonString;
        BufferedReader in = null;
        try {
            InputStream is = context.getClass().getClassLoader().getResourceAsStream("assets/city.json");
            in = new BufferedReader(new InputStreamReader(is));
            StringBuffer buffer = new StringBuffer();
            String line = "";
            while ((line = in.readLine()) != null) {
                buffer.append(line);
            }
            jsonString = buffer.toString();
            jsonString = jsonString.replaceAll("\r", "");
            jsonString = jsonString.replaceAll("\t", "");

            return jsonString;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private TextView area_tv_ok;
    private TextView area_tv_cancel;
    private View view;
    private WheelView wArea;
    private WheelView wArea_child;
    private WheelView wArea_child2;
    private Dialog dialog;
    /**
     * area and areacode are parallel arrays indexed by province position.
     */
    private String[] area;
    private String[] areacode;
    /**
     * These hold the last chosen or resolved names and ids; getAddressText and the dialog's OK
     * handler both write them.
     */
    private String cityTxt = "";
    private String cityid = "";
    private String proviceText = "";
    private String proviceid = "";
    private String countryText = "";
    private String countryid = "";
    /**
     * Keyed by province index, the value is that province's city names; area_citycode holds the
     * matching ids at the same positions.
     */
    private HashMap<Integer, String[]> area_city = new HashMap<Integer, String[]>();

    private HashMap<Integer, String[]> area_citycode = new HashMap<Integer, String[]>();

    /**
     * Keyed by province index and then city index, the value is that city's district names;
     * area_countrycode mirrors it with ids.
     */
    private HashMap<Integer, HashMap<Integer, String[]>> area_country = new HashMap<Integer, HashMap<Integer, String[]>>();

    private HashMap<Integer, HashMap<Integer, String[]>> area_countrycode = new HashMap<Integer, HashMap<Integer, String[]>>();
    private AddressSaveAllEntity saveAllEntity = null;

    /**
     * Parses list.regions, where each region's child array holds cities and each city's child
     * array holds districts, and does so only when the top-level code is "40000". Empty input
     * returns early. For example, a region at index 2 with three cities yields area_city.get(2)
     * with three names and area_country.get(2) with keys 0 to 2.
     */
    public void province(String proviceData) {
        if (proviceData.length() == 0) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(proviceData);
            if (jsonObj.optString("code").equals("40000")) {
                JSONObject list = jsonObj.optJSONObject("list");
                JSONArray regions = list.optJSONArray("regions");
                area = new String[regions.length()];
                areacode = new String[regions.length()];
                // area and areacode are handed to saveAllEntity before the loop below fills them.
                saveAllEntity.setArea(area);
                saveAllEntity.setAreacode(areacode);
                for (int i = 0; i < regions.length(); i++) {
                    JSONObject options1 = regions.optJSONObject(i);
                    String name = options1.optString("name");
                    String regions_id = options1.optString("regions_id");
                    area[i] = name;
                    areacode[i] = regions_id;
                    Log.e("aa", " sheng " + area);
                    JSONArray city = options1.optJSONArray("child");
                    String[] array = new String[city.length()];
                    String[] arraycode = new String[city.length()];
                    HashMap<Integer, String[]> hashMap = new HashMap<Integer, String[]>();
                    HashMap<Integer, String[]> hashMapcode = new HashMap<Integer, String[]>();
                    for (int j = 0; j < city.length(); j++) {
                        JSONObject options2 = city.optJSONObject(j);
                        String name1 = options2.optString("name");
                        String regions_id1 = options2.optString("regions_id");
                        array[j] = name1;
                        arraycode[j] = regions_id1;
                        JSONArray countryjson = options2.optJSONArray("child");
                        String[] country = new String[countryjson.length()];
                        String[] countrycode = new String[countryjson.length()];
                        for (int k = 0; k < countryjson.length(); k++) {
                            JSONObject options3 = countryjson.optJSONObject(k);
                            String name3 = options3.optString("name");
                            String reg3 = options3.optString("regions_id");
                            country[k] = name3;
                            countrycode[k] = reg3;
                        }
                        hashMap.put(j, country);
                        hashMapcode.put(j, countrycode);
                    }
                    area_country.put(i, hashMap);
                    area_countrycode.put(i, hashMapcode);
                    area_city.put(i, array);
                    area_citycode.put(i, arraycode);

                    // The maps are handed to saveAllEntity again after each province is added.
                    saveAllEntity.setArea_country(area_country);
                    saveAllEntity.setArea_countrycode(area_countrycode);
                    saveAllEntity.setArea_city(area_city);
                    saveAllEntity.setArea_citycode(area_citycode);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == wArea) {
            wArea_child.setViewAdapter(new ArrayWheelAdapter<String>(this, area_city.get(wArea.getCurrentItem())));
            wArea_child.setCurrentItem(0);
            wArea_child2.setViewAdapter(new ArrayWheelAdapter<String>(this, area_country.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem())));
            wArea_child2.setCurrentItem(0);
        }

        if (wheel == wArea_child) {

            wArea_child2.setViewAdapter(new ArrayWheelAdapter<String>(this, area_country.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem())));
            wArea_child2.setCurrentItem(0);
        }


    }
}
