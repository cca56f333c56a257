/*
 * Screen for creating or editing a job seeker's resume. It loads option data from
 * apps/job/add_resume, lets the user fill fields through chooser screens, a date dialog, a sex
 * dialog, a three-wheel region picker and an image picker, and then posts the whole form back to
 * the same endpoint. With an "id" extra it loads that resume as request type 2, converts it on a
 * worker thread and fills the form; without one it loads blank options as type 0. Click listeners
 * are attached only after a load reply reports code 40000. Picked images are Base64-encoded off
 * the UI thread and uploaded, and the returned URLs are collected in mData for the submit.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.adapter.ListViewImageViewsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.GetImgUrlBase64;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.entity.AddResumeEntity;
import com.entity.AddressSaveAllEntity;
import com.entity.GetImageUrlEntity;
import com.entity.UpdateResumeEntity;
import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.view.DateTimeDialogOnlyYMD;
import com.view.wheelview.OnWheelChangedListener;
import com.view.wheelview.WheelView;
import com.view.wheelview.adapter.ArrayWheelAdapter;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityAddResumeBinding;
import org.obvaren.bralelor.databinding.DialogAddShowBinding;
import org.obvaren.bralelor.databinding.DialogChooseSexBinding;

/**
 * 添加简历
 */
public class ActivityAddResume extends BaseActivity implements IHttpRequest, OnWheelChangedListener {
    /**
     * Empty means a new resume. When the launching intent carries an id, the load request asks for
     * that resume and upload sends it as resume_id, so the server updates it instead of adding
     * one.
     */
    private String recruitId = "";//简历id
    /**
     * Raw JSON of the load reply, or after an edit load the Gson form of the converted entity; it
     * is passed unchanged to every chooser screen as its "data" extra.
     */
    private String data = "";// 请求一的数据
    private AddResumeEntity entity;//请求一的实体
    private UpdateResumeEntity iEntity;//修改简历的实体
    /**
     * Each chooser keeps an id/name pair: the name is shown in the form and the id is what upload
     * posts, so both must be set together.
     */
    private String xid = "";//选择职位id
    private String xname = "";//选择职位name
    private String eid = "";//选择期望薪资的id
    private String ename = "";//选择期望薪资的name
    private String sid = "";//选择最快到岗时间的id
    private String sname = "";//选择最快到岗时间的name
    private String wid = "";//选择之前薪资的id
    private String wname = "";//选择之前薪资的name
    private String jid = "";//选择学历的id
    private String jname = "";//选择学历的name
    /**
     * Holds "1" for 男 and "0" for 女, set by the sex dialog or by an edit load; it stays empty when
     * nothing has been picked, and upload sends it as is.
     */
    private String sex = "";//填写性别
    private ActivityAddResumeBinding binding;

    //dialogsex
    private DialogChooseSexBinding sexBinding;
    private AlertDialog dialogsex;

    /**
     * Filled from each successful image upload reply; the submit path reads URLs from mData
     * through the adapter, not from this entity.
     */
    private GetImageUrlEntity mEntity = new GetImageUrlEntity();
    /**
     * URLs of images already on the server: those of an edited resume plus each batch returned by
     * getImageUrl. Message 1 rebuilds the adapter from this list.
     */
    List<String> mData = new ArrayList<String>();
    /**
     * Bitmaps decoded from the latest picker result on a worker thread; message 3 checks its size
     * to decide whether the add button stays visible.
     */
    List<Bitmap> list;

    /**
     * Comma-joined image URLs rebuilt on each submit, with a trailing comma: URLs u1 and u2 give
     * "u1,u2,".
     */
    private String uploadImages = "";//添加到上传的url

    /**
     * Picker result intent kept so the decoding thread can read it after onActivityResult returns.
     */
    private Intent mSelectPathdata;//图片
    private static final int REQUEST_IMAGE = 200;
    private ArrayList<String> mSelectPath;
    ListViewImageViewsAdapter adapter;


    private View mDialogMsgView = null;
    private Dialog mDialogMsg = null;
    private DialogAddShowBinding showBinding;

    private static final int REQUEST_ONE = 100;
    private static final int REQUEST_ID = 300;

    /**
     * Custom-view toast centered on screen, built in initView from dialog_submit_ok.
     */
    private Toast toast;



    private WheelView wArea, wArea_child, wArea_child2;
    private View view;
    private TextView area_tv_ok, area_tv_cancel;

    /**
     * area and areacode are parallel arrays indexed by province position, so a wheel index reads a
     * name and its id at the same slot.
     */
    private String area[], cityTxt = "", cityid = "", areacode[]; //省,城市,乡镇,省id,市id;
    private String proviceText = "", proviceid = "";
    private String countryText = "", countryid = "";
    /**
     * City names keyed by province index; for example area_city.get(2)[1] is the second city of
     * the third province.
     */
    private HashMap<Integer, String[]> area_city = new HashMap<Integer, String[]>();  //市
    private HashMap<Integer, String[]> area_citycode = new HashMap<Integer, String[]>();  //市id
    /**
     * County names keyed first by province index and then by city index, so
     * area_country.get(2).get(1) lists the counties of that city; an empty array means the city
     * has none.
     */
    private HashMap<Integer, HashMap<Integer, String[]>> area_country = new HashMap<Integer, HashMap<Integer, String[]>>(); //乡镇
    private HashMap<Integer, HashMap<Integer, String[]>> area_countrycode = new HashMap<Integer, HashMap<Integer, String[]>>(); //乡镇id

    private Dialog dialog;
    private String id = "";
    /**
     * Parsed region tables shared through AddressSaveAllEntity.newInstance, so once saved they are
     * reused instead of reading city.json again.
     */
    private AddressSaveAllEntity saveAllEntity = null;


    /**
     * Created with the activity, so its messages run on the UI thread; worker threads and OkHttp
     * callbacks post here before touching views. Message 1 shows mData, 3 follows image decoding,
     * 20 follows edit-data conversion.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter = new ListViewImageViewsAdapter(context, mData);
                binding.horizontialListview.setAdapter(adapter);
            }
            if (msg.what == 3) {
                // Eight images is the picker's maximum, so the add button is hidden once the
                // decoded batch reaches it.
                if (list.size() >= 8) {
                    binding.imgAddDetail.setVisibility(View.GONE);
                } else {
                    binding.imgAddDetail.setVisibility(View.VISIBLE);
                }
                // Uploads the batch just decoded; the returned URLs are appended to mData, which
                // then posts message 1.
                getImageUrl();

            }
            if (msg.what == 20) {
                // iEntity was set by the type 2 reply before the worker thread started, and the
                // thread only sends 20 after converting it, so it is not null here.
                setUpdataData(iEntity.getList().getResume_detail());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the load reply arrives, since responseSucceed and the
        // handler write into its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_resume);
        initView();
        initToolBar(binding.toolbar);
        // Starts the network load; its reply calls initOnClick, which uses the dialogs from
        // initView and the region views from initDiaog.
        getBundler();
        initDiaog();
    }


    /**
     * Prepares the sex chooser, the message dialog and the success toast once, so later taps only
     * show or dismiss them.
     */
    private void initView() {
        View dialogsexview = LayoutInflater.from(context).inflate(R.layout.dialog_choose_sex, null);
        dialogsex = new AlertDialog.Builder(context).setView(dialogsexview).create();
        sexBinding = DataBindingUtil.bind(dialogsexview);
        mDialogMsgView = LayoutInflater.from(context).inflate(R.layout.dialog_add_show, null);
        mDialogMsg = new android.support.v7.app.AlertDialog.Builder(context).setView(mDialogMsgView).create();
        showBinding = DataBindingUtil.bind(mDialogMsgView);
        View dialogOK = LayoutInflater.from(context).inflate(R.layout.dialog_submit_ok, null);
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(dialogOK);
    }


    /**
     * The request type chosen here decides how responseSucceed parses the reply: 2 loads an
     * existing resume by id, 0 loads only the empty form options.
     */
    private void getBundler() {
        if (getIntent().getExtras() != null) {
            recruitId = getIntent().getExtras().getString("id");
            initData("apps/job/add_resume?token=" + UserUntil.getToken(context) + "&resume_id=" + recruitId, 2);
        } else {
            initData("apps/job/add_resume?token=" + UserUntil.getToken(context), 0);
        }
    }


    /*初始化*/
    private void initData(String url, int request) {
        // The loading animation is stopped in responseSucceed; startLoad(1) and startLoad(2) are
        // the two kinds used in this class.
        startLoad(1);//加载动画
        httpGetRequset(this, url, null, null, request);
    }


    /*init Dialog  最新弹框之地址弹框*/
    private void initDiaog() {
        // The dialog view is inflated here, but initArea builds the Dialog around it and looks up
        // its ok and cancel buttons.
        view = View.inflate(this, R.layout.dialog_select_area, null);
        wArea = (WheelView) view.findViewById(R.id.id_area);
        wArea_child = (WheelView) view.findViewById(R.id.id_area_child);
        wArea_child2 = (WheelView) view.findViewById(R.id.id_area_child2);

        initArea();
    }

    /**
     * Runs after every successful reply, so listeners are set again each time; until the first
     * success no field responds to taps.
     */
    private void initOnClick() {

        // 提示弹框按钮事件
        showBinding.cancle.setOnClickListener(v -> mDialogMsg.dismiss());
        showBinding.confirm.setOnClickListener(v -> {
            // Only a dialog titled 确认返回 closes the screen; with any other title, confirm just
            // hides the dialog.
            if (showBinding.title.getText().toString().equals("确认返回")) {
                mDialogMsg.dismiss();
                mDialogMsg.cancel();
                finish();
            } else {
                mDialogMsg.dismiss();
            }

        });
        //工作地址
        binding.address.setOnClickListener(v -> dialog.show());
        area_tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three wheel positions index area, area_city and area_country directly,
                // because onChanged keeps the child wheels loaded for the current parent.
                proviceText = area[wArea.getCurrentItem()];        // 省
                proviceid = areacode[wArea.getCurrentItem()];       //省id
                cityTxt = area_city.get(wArea.getCurrentItem())[wArea_child.getCurrentItem()];    //城市
                cityid = area_citycode.get(wArea.getCurrentItem())[wArea_child.getCurrentItem()]; //城市id

                // A city with no counties has an empty array, so the county is skipped, countryid
                // is cleared and only province plus city text are shown.
                if (area_country.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem()).length > 0) {
                    countryText = area_country.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem())[wArea_child2.getCurrentItem()];   //乡镇
                    countryid = area_countrycode.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem())[wArea_child2.getCurrentItem()]; //乡镇id

                    binding.address.setText(proviceText + cityTxt + countryText);
                } else {
                    countryid = "";
                    binding.address.setText(proviceText + cityTxt);
                }
                dialog.dismiss();
            }
        });

        area_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        //职位名称
        binding.addjobname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each chooser screen gets the full option JSON plus the current id and name so it
                // can mark the present choice; its result comes back to onActivityResult under the
                // same request code.
                Bundle bundler = new Bundle();
                bundler.putString("data", data);
                bundler.putString("name", xname);
                bundler.putString("id", xid);
                bundler.putInt("requestCode", 6);
                StartActivityForResult(ActivityJobHuntingChoose.class, bundler, 6);
            }
        });
        //出生年月日
        binding.birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //单独选择 年月日
                DateTimeDialogOnlyYMD dialogyear = new DateTimeDialogOnlyYMD(context, new DateTimeDialogOnlyYMD.MyOnDateSetListener() {
                    @Override
                    public void onDateSet(Date date) {
                        // Both the picked day and today are formatted to yyyy-MM-dd and parsed
                        // back, which drops the time of day so the comparison works on whole days.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String str = formatter.format(date);
                        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
                        String t = ft.format(new Date());
                        //String转Calendar类型
                        Calendar c1 = Calendar.getInstance(), c2 = Calendar.getInstance();
                        try {
                            c1.setTime(formatter.parse(str));
                            c2.setTime(ft.parse(t));
                        } catch (ParseException e) {
                            System.err.println("格式不正确");
                        }
                        // Zero means today and below zero an earlier day, and both are accepted; a
                        // later day is refused with a toast and the field keeps its old text.
                        int result = c1.compareTo(c2);
                        if (result == 0) {
                            binding.birthday.setText(str);
                        } else if (result < 0) {
                            binding.birthday.setText(str);


                        } else {
                            Toast("出生年月日不能大于当前时间");
                        }
                    }


                }, true, true, true);
                dialogyear.show();
            }
        });
        //性别

        binding.tvsex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogsex.show();
            }
        });
        // Picking either radio button stores the code, shows the label and closes the dialog at
        // once.
        sexBinding.grsex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb1:
                    sex = "1";
                    binding.tvsex.setText("男");
                    break;
                case R.id.rb2:
                    sex = "0";
                    binding.tvsex.setText("女");
                    break;
            }
            dialogsex.dismiss();
        });

        //期望薪资
        binding.jobmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundler = new Bundle();
                bundler.putString("data", data);
                bundler.putString("name", ename);
                bundler.putString("id", eid);
                bundler.putInt("requestCode", 7);
                StartActivityForResult(ActivityJobHuntingChoose.class, bundler, 7);
            }
        });

        //最快到岗时间 work_time

        binding.workTime.setOnClickListener(v -> {
            Bundle bundler = new Bundle();
            bundler.putString("data", data);
            bundler.putString("name", sname);
            bundler.putString("id", sid);
            bundler.putInt("requestCode", 8);
            StartActivityForResult(ActivityJobHuntingChoose.class, bundler, 8);

        });

        //之前薪资


        binding.beforeSalary.setOnClickListener(v -> {
            Bundle bundler = new Bundle();
            bundler.putString("data", data);
            bundler.putString("name", wname);
            bundler.putString("id", wid);
            bundler.putInt("requestCode", 9);
            StartActivityForResult(ActivityJobHuntingChoose.class, bundler, 9);

        });

        //选择学历

        binding.education.setOnClickListener(v -> {
            Bundle bundler = new Bundle();
            bundler.putString("data", data);
            bundler.putString("name", jname);
            bundler.putString("id", jid);
            bundler.putInt("requestCode", 10);
            StartActivityForResult(ActivityJobHuntingChoose.class, bundler, 10);

        });


        /*选择图片*/
        binding.imgAddDetail.setOnClickListener(v ->
                AndPermission.with(context)
                        .runtime()
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // The picker opens while the adapter holds fewer than 8 images;
                                // without an adapter, or with 8 or more in it, mData's count
                                // decides instead.
                                if (adapter != null && adapter.getList().size() < 8) {
                                    selectImage();
                                } else {
                                    if (mData.size() < 8) {
                                        selectImage();
                                    } else {
                                        Toast("只能选择8张图片,请删除，再选择");
                                    }

                                }
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Only a permanent denial offers a dialog leading to the system
                                // settings page; an ordinary denial does nothing.
                                if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                                    CustomDialog.Builder mBuiler = new CustomDialog.Builder(context);
                                    mBuiler.setMessage("打开相册需开启手机存储、相机权限，是否确认开启？").setNegativeButton("取消",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).setPositiveButton("确定",
                                            new DialogInterface.OnClickListener() {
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
                                            }).create();
                                    mBuiler.create().show();

                                }
                            }
                        }).start()
        );

        /*提交*/
        binding.btnSubmit.setOnClickListener(v -> {
            //提交dilog
            showBinding.title.setVisibility(View.INVISIBLE);
            showBinding.msg.setText("信息不完善，不能提交信息，继续去完善信息~");

            //添加选择的图片url
            uploadImages = "";
            // upload is called once, after the last URL has been appended, so the form always
            // carries the full list; with no images it is called at once with an empty string.
            if (adapter != null && adapter.getList().size() > 0) {
                for (int i = 0; i < adapter.getList().size(); i++) {
                    uploadImages = uploadImages + adapter.getList().get(i) + ",";

                    if (i == adapter.getList().size() - 1) {
                        upload();
                    }
                }
            } else {
                upload();
            }
        });

    }

    /**
     * Posts every field as form data; choices go as their ids and free-text fields as their
     * current view text. The reply comes back to responseSucceed as request type 1.
     */
    private void upload() {
        startLoad(1);//加载动画
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));// token
        builder.add("job_category_id", xid);
        builder.add("name", binding.name.getText().toString());
        builder.add("birth_date", binding.birthday.getText().toString());
        builder.add("sex", sex);
        builder.add("salary", eid);
        builder.add("work_time", sid);
        builder.add("education_require", jid);
        builder.add("telephone", binding.tel.getText().toString());
        builder.add("address", binding.address.getText().toString());
        builder.add("province_id", proviceid);
        builder.add("city_id", cityid);
        builder.add("county_id", countryid);
        builder.add("good_field", binding.goodField.getText().toString());
        builder.add("before_position", binding.oldjob.getText().toString());
        builder.add("before_salary", wid);
        builder.add("experience_desc", binding.experienceDesc.getText().toString());
        builder.add("images", uploadImages);
        Log.e("job_category_id======", xid);
        Log.e("name=====", binding.name.getText().toString());
        Log.e("birth_date======", binding.birthday.getText().toString());
        Log.e("sex=========", sex);
        Log.e("salary======", eid);
        Log.e("work_time=======", sid);
        Log.e("education_require======", jid);
        Log.e("telephone=====", binding.tel.getText().toString());
        Log.e("address=====", binding.address.getText().toString());
        Log.e("province_id===", proviceid);
        Log.e("city_id===", cityid);
        Log.e("county_id==========", countryid);
        Log.e("good_field=============", binding.goodField.getText().toString());
        Log.e("before_position====", binding.oldjob.getText().toString());
        Log.e("before_salary========", wid);
        Log.e("experience_desc===", binding.experienceDesc.getText().toString());
        Log.e("images=======", uploadImages);

        // resume_id is sent only when editing, which tells the server to update that resume rather
        // than add a new one.
        if (!CommonUntil.isEmpty(recruitId)) {
            builder.add("resume_id", recruitId);
            Log.e("id=========", recruitId);
        }
        httpPostRequset(this, "apps/job/add_resume", builder, null, null, 1);
    }

    @Override
    public void responseSucceed(int requestType, String successMsg, Object object) {
        // Handles all three request types: 0 for the new-form load, 1 for the submit and 2 for the
        // edit load. A code of "40000" marks success; any other code only shows the server's hint.
        stopLoad();
        // The chooser screens receive data as their "data" extra, so it holds the option lists of
        // the load request; the submit's reply (request type 1) is not kept.
        if (requestType != 1) data = successMsg;
        try {
            JSONObject object1 = new JSONObject(successMsg);
            if (object1.getString("code").equals("40000")) {
                if (requestType == 0) {
                    // Only the new-form load is parsed straight into AddResumeEntity; an edit load
                    // takes the conversion path through A2BThred.
                    entity = com.alibaba.fastjson.JSONObject.parseObject(data, AddResumeEntity.class);

                } else if (requestType == 1) {

                    Toast(object1.optString("hint"));

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("vis", false);
                    intent.putExtras(bundle);
                    // Result code 1 with vis set to false is what the calling screen receives
                    // after a successful save; the screen then closes.
                    setResult(1, intent);
                    finish();


                } else if (requestType == 2) {
                    iEntity = com.alibaba.fastjson.JSONObject.parseObject(data, UpdateResumeEntity.class);
                    // Conversion and re-serialization run on a worker thread, which hands the form
                    // filling back to the handler with message 20.
                    new Thread(new A2BThred()).start();
                }
                // Listeners are attached only after a success, so a failed load leaves the form
                // unresponsive to taps.
                initOnClick();
            } else {
                Toast(object1.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Chooser results are read only when an intent came back; a chooser closed without one
        // leaves the current choice as it was.
        if (data != null) {
            switch (requestCode) {
                case 6:
                    xid = data.getExtras().getString("id");
                    xname = data.getExtras().getString("name");
                    // The job name view is set to size 15 when a name is shown, both here and when
                    // an edit load fills it.
                    binding.addjobname.setTextSize(15);
                    binding.addjobname.setText(xname);
                    break;
                case 7:
                    eid = data.getExtras().getString("id");
                    ename = data.getExtras().getString("name");
                    binding.jobmoney.setText(ename);
                    break;
                case 8:
                    sid = data.getExtras().getString("id");
                    sname = data.getExtras().getString("name");
                    binding.workTime.setText(sname);
                    break;
                case 9:
                    wid = data.getExtras().getString("id");
                    wname = data.getExtras().getString("name");
                    binding.beforeSalary.setText(wname);
                    break;
                case 10:
                    jid = data.getExtras().getString("id");
                    jname = data.getExtras().getString("name");
                    binding.education.setText(jname);
                    break;
            }
        }
        Thread thread = null;

        // Only a successful picker result is decoded. Decoding runs on a new thread, and a null
        // list means nothing is uploaded and the handler is not told.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            mSelectPathdata = data;
            thread = new Thread(() -> {
                list = GetImgUrlBase64.getImageWay(mSelectPathdata);
                if (list != null) {
                    mHandler.sendEmptyMessage(3);
                }
            });
            thread.start();

        }
    }


    //简历修改 简历返回时 data 的值
    /*更新简历*/
    private class A2BThred implements Runnable {
        /**
         * Waits 500 ms, converts the edit reply into an AddResumeEntity with CommonUntil.modelA2B,
         * and rewrites data as that entity's Gson JSON so the choosers read the same structure as
         * a new-form load. Message 20 then fills the form.
         */
        @Override
        public void run() {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (iEntity != null) {
                entity = CommonUntil.modelA2B(iEntity, AddResumeEntity.class);
                if (entity != null) {
                    Gson gs = new Gson();
                    data = gs.toJson(entity);
                    mHandler.sendEmptyMessage(20);
                }
            }

        }
    }

    /**
     * Each field is filled only when the reply has a non-empty value. Ids are copied together with
     * names, and only when the name is present, so a choice shows only when it can also be
     * submitted.
     */
    private void setUpdataData(UpdateResumeEntity.ListBean.ResumeDetailBean resumeDetailBean) {
        try {
            if (!CommonUntil.isEmpty(resumeDetailBean.getJob_category_name())) {
                xid = resumeDetailBean.getJob_category_id();
                xname = resumeDetailBean.getJob_category_name();
                binding.addjobname.setTextSize(15);
                binding.addjobname.setText(xname);
            }
            if (!CommonUntil.isEmpty(resumeDetailBean.getName())) {
                binding.name.setText(resumeDetailBean.getName());
            }
            if (!CommonUntil.isEmpty(resumeDetailBean.getBirth_date())) {
                binding.birthday.setText(resumeDetailBean.getBirth_date());
            }
            if (!CommonUntil.isEmpty(resumeDetailBean.getSex_name())) {
                // The sex comes back as a label: "男" maps to "1" and any other non-empty label to
                // "0".
                if (resumeDetailBean.getSex_name().equals("男")) {
                    sex = "1";
                    binding.tvsex.setText("男");
                } else {
                    sex = "0";
                    binding.tvsex.setText("女");
                }
            }
            if (!CommonUntil.isEmpty(resumeDetailBean.getEducation_name())) {
                jid = resumeDetailBean.getEducation_require();
                jname = resumeDetailBean.getEducation_name();
                binding.education.setText(jname);
            }
            if (!CommonUntil.isEmpty(resumeDetailBean.getSalary_name())) {

                eid = resumeDetailBean.getSalary();
                ename = resumeDetailBean.getSalary_name();
                binding.jobmoney.setText(ename);
            }
            if (!CommonUntil.isEmpty(resumeDetailBean.getWork_time_name())) {

                sid = resumeDetailBean.getWork_time();
                sname = resumeDetailBean.getWork_time_name();
                binding.workTime.setText(sname);
            }

            if (!CommonUntil.isEmpty(resumeDetailBean.getTelephone())) {
                binding.tel.setText(resumeDetailBean.getTelephone());
            }
            // The region ids are taken as a set with the address text, so a later submit keeps
            // them even if the region dialog is never opened.
            if (!CommonUntil.isEmpty(resumeDetailBean.getAddress())) {
                proviceid = resumeDetailBean.getProvince_id();
                cityid = resumeDetailBean.getCity_id();
                countryid = resumeDetailBean.getCounty_id();
                binding.address.setText(resumeDetailBean.getAddress());
            }

            if (!CommonUntil.isEmpty(resumeDetailBean.getGood_field())) {
                binding.goodField.setText(resumeDetailBean.getGood_field());
            }
            if (!CommonUntil.isEmpty(resumeDetailBean.getBefore_position())) {
                binding.oldjob.setText(resumeDetailBean.getBefore_position());
            }
            if (!CommonUntil.isEmpty(resumeDetailBean.getExperience_desc())) {
                binding.experienceDesc.setText(resumeDetailBean.getExperience_desc());
            }
            if (!CommonUntil.isEmpty(resumeDetailBean.getBefore_salary_name())) {
                wid = resumeDetailBean.getBefore_salary();
                wname = resumeDetailBean.getBefore_salary_name();
                binding.beforeSalary.setText(wname);
            }
            // Existing image URLs replace mData, and message 1 shows them; later uploads append to
            // this same list.
            if (resumeDetailBean.getImages().size() > 0) {
                mData = resumeDetailBean.getImages();
                mHandler.sendEmptyMessage(1);
            }
        } catch (Exception e) {

        }


    }


    /*选择图片*/
    void selectImage() {
        // The picker allows up to 8 images with the camera offered; default_list is passed only
        // when earlier selections were kept.
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照  
        intent.putExtra("show_camera", true);
        // 最大图片选择数量  
        intent.putExtra("max_select_count", 8);
        // 设置选择模式
        intent.putExtra("select_count_mode", 1);
        // 默认选择  
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * Sends the picked images as Base64 with their file suffix, reading GetImgUrlBase64's static
     * getBase64 and getSuffix after getImageWay has run in the decoding thread.
     */
    private void getImageUrl() {

        startLoad(2);//加载动画
        // A suffix longer than 4 characters loses its last character; one of 4 or fewer is sent
        // whole.
        String subSuffix = (GetImgUrlBase64.getSuffix().length()) > 4 ? GetImgUrlBase64.getSuffix().substring(0, GetImgUrlBase64.getSuffix().length() - 1) : GetImgUrlBase64.getSuffix();

        //上传到sever 参数
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("img_stream", GetImgUrlBase64.getBase64());
        builder.add("suffix", subSuffix);

        final Call call = getHttpCall("apps/general/uploadImage", builder);

        // The callback runs off the UI thread, so the new URLs go into mData and the adapter is
        // rebuilt on the UI thread through message 1.
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("图片上传失败，请重试");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String responseBody = response.body().string();
                Log(responseBody);
                try {
                    JSONObject object = new JSONObject(responseBody);
                    // On success every URL in list.imgUrl is appended to mData, so earlier images
                    // stay and the new batch follows them.
                    if (object.optString("code").equals("40000")) {

                        mEntity = JSON.parseObject(responseBody, GetImageUrlEntity.class);
                        JSONObject objecturl = object.optJSONObject("list");
                        JSONArray objectArray = objecturl.optJSONArray("imgUrl");
                        for (int i = 0; i < objectArray.length(); i++) {
                            mData.add(objectArray.get(i).toString());
                        }

                        Log(mData);
                        mHandler.sendEmptyMessage(1);

                    } else {
                        Toast(object.optString("hint"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Builds the region tables and the bottom dialog that holds the three wheels. The tables come
     * from the saved entity when it reports saved; otherwise city.json is parsed and the entity is
     * marked saved.
     */
    private void initArea() {
        saveAllEntity = AddressSaveAllEntity.newInstance(getApplication());
        if (saveAllEntity.isSave()) {
            area = saveAllEntity.getArea();
            areacode = saveAllEntity.getAreacode();
            area_city = saveAllEntity.getArea_city(); //市
            area_citycode = saveAllEntity.getArea_citycode();
            area_country = saveAllEntity.getArea_country();
            area_countrycode = saveAllEntity.getArea_countrycode();

        } else {

            province(readFromAsset(this));
            saveAllEntity.setSave(true);

        }

        // Only the province and city wheels report changes, since only they have dependents to
        // reload.
        wArea.addChangingListener(this);
        wArea_child.addChangingListener(this);
        wArea.setVisibleItems(5);
        wArea.setViewAdapter(new ArrayWheelAdapter<String>(this, area));
        // Starting adapters show the first province's cities and that city's counties, matching
        // the wheels' initial positions of zero.
        wArea_child.setViewAdapter(new ArrayWheelAdapter<String>(this, area_city.get(0)));
        wArea_child2.setViewAdapter(new ArrayWheelAdapter<String>(this, area_country.get(0).get(0)));

        area_tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        area_tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        // The dialog content is full width and one third of the screen height.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUntil.getScreenHeight(this)/3));
        Window window = dialog.getWindow();  //得到dialog的窗体

        window.setWindowAnimations(R.style.Dialog_animstyle);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The window's y offset is set to the full display height, and the dialog animates in with
        // Dialog_animstyle.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);

    }

    /*
* 从asset路径下读取对应文件转String输出
*/

    public String readFromAsset(Context context) {

        try {
            // The file is read through the class loader at assets/city.json, not through the
            // AssetManager.
            InputStream is = context.getClass().getClassLoader().getResourceAsStream("assets/city.json");
            try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(is))) {
                String line = "";
                StringBuffer Result = new StringBuffer();
                while ((line = bufReader.readLine()) != null)
                    Result.append(line);
                // Lines are joined without separators, and carriage returns and tabs are removed.
                // Any failure, such as a missing file, returns null.
                return Result.toString().replaceAll("\r", "").replaceAll("\t", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //读取json数据
    public void province(String result) {
        // An empty string leaves the tables unset and returns early.
        if (result.length() == 0) return;
        try {

            //初始化省的json
            JSONObject jsonObject = new JSONObject(result);  //转JSONObject对象

            // The region file uses the same "40000" success code as the server replies; with any
            // other code nothing is parsed.
            if ((jsonObject.optString("code")).equals("40000")) {

                JSONObject oregio = jsonObject.optJSONObject("list");
                //省
                JSONArray regio = oregio.optJSONArray("regions");     //获取json里面标记为"regions"的JSONArray对象

                // Both province arrays get one slot per region entry, and each nested level uses
                // the same positions for names and ids, so a wheel index reads both.
                area = new String[regio.length()];
                areacode = new String[regio.length()];

                saveAllEntity.setArea(area);
                saveAllEntity.setAreacode(areacode);
                for (int i = 0; i < regio.length(); i++) {
                    JSONObject jobj = regio.optJSONObject(i);
                    //省
                    String cityName = jobj.optString("name");

                    //省id
                    String cityId = (jobj.optString("regions_id"));

                    area[i] = cityName;
                    areacode[i] = cityId;
                    Log.e("aa", " sheng " + area);

                    JSONArray city1 = jobj.optJSONArray("child"); //市

                    String[] shi = new String[city1.length()];
                    String[] shiid = new String[city1.length()];

                    HashMap<Integer, String[]> qu = new HashMap<Integer, String[]>();//县,区
                    HashMap<Integer, String[]> quid = new HashMap<>();  //县,区id


                    for (int j = 0; j < city1.length(); j++) {
                        JSONObject cityobj = city1.optJSONObject(j);
                        //市
                        String shiname = cityobj.optString("name");

                        //市id
                        String citiId = (cityobj.optString("regions_id"));

                        shi[j] = shiname;
                        shiid[j] = citiId;

                        JSONArray city2 = cityobj.optJSONArray("child"); //区,县

                        String[] quxian = new String[city2.length()];
                        String[] qxid = new String[city2.length()];


                        for (int k = 0; k < city2.length(); k++) {
                            JSONObject cityobj2 = city2.optJSONObject(k);
                            //区或者县
                            String quxname = cityobj2.optString("name");

                            //区或者县id
                            String qxId = (cityobj2.optString("regions_id"));

                            quxian[k] = quxname;
                            qxid[k] = qxId;
                        }
                        // Counties are keyed by the city's position j inside this province, giving
                        // the two-level lookup area_country.get(i).get(j).
                        qu.put(j, quxian);
                        quid.put(j, qxid);
                    }
                    area_country.put(i, qu);
                    area_countrycode.put(i, quid);


                    area_city.put(i, shi); //市
                    area_citycode.put(i, shiid);

                    // The saved entity is handed the maps after each province, so it ends up with
                    // the complete tables once the loop finishes.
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


        // Changing the province reloads its cities, resets the city wheel to 0, and then loads the
        // counties of that first city. The lookup therefore never mixes a new province with an old
        // city index.
        if (wheel == wArea) {
            wArea_child.setViewAdapter(new ArrayWheelAdapter<String>(this, area_city.get(wArea.getCurrentItem())));
            wArea_child.setCurrentItem(0);

            wArea_child2.setViewAdapter(new ArrayWheelAdapter<String>(this, area_country.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem())));
            wArea_child2.setCurrentItem(0);

        }
        // Changing the city reloads only the county wheel and resets it to its first entry.
        if (wheel == wArea_child) {
            wArea_child2.setViewAdapter(new ArrayWheelAdapter<String>(this, area_country.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem())));
            wArea_child2.setCurrentItem(0);

        }
    }
}
