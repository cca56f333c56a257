/*
 * Screen for posting a new job recruitment or editing an existing one. onCreate builds the layout,
 * the message dialog, the success toast and the province/city/county wheel dialog, then sends a
 * GET request: tag 2 when an "id" extra is present (edit), otherwise tag 0 (new). responseSucceed
 * dispatches on that tag. In the edit path, a background thread converts the response, and the
 * handler then fills the form and highlights the saved welfare tags. Click handlers are attached
 * only after a successful response. Selector screens return an id/name pair through
 * onActivityResult, and submit validates the form before posting with tag 1.
 */
package com.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.custom.tagGroup.Tag;
import com.custom.tagGroup.TagListView;
import com.custom.tagGroup.TagView;
import com.entity.AddressSaveAllEntity;
import com.entity.PositionInformationEntity;
import com.entity.PostRecruitmentEntity;
import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;
import com.view.wheelview.OnWheelChangedListener;
import com.view.wheelview.WheelView;
import com.view.wheelview.adapter.ArrayWheelAdapter;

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
import org.obvaren.bralelor.databinding.ActivityPostRecruitmentBinding;
import org.obvaren.bralelor.databinding.DialogAddShowBinding;

/**
 * 发布招聘
 */
public class ActivityPostRecruitment extends BaseActivity implements IHttpRequest, OnWheelChangedListener {

    /**
     * Generated binding for the main layout; every form field and button is read through it.
     */
    private ActivityPostRecruitmentBinding binding;
    /**
     * Holds the raw text of the last successful response, or in edit mode the Gson form of the
     * converted entity; it is passed as "data" to every selector screen.
     */
    private String data = "";
    /**
     * Cids of the currently checked welfare tags, kept as strings; submit sends its toString(),
     * e.g. "[3, 7]".
     */
    private List<String> checkList;    //标签效果
    //选择、搜索Data传递
    private String xid = "", xname = "", //性质
            eid = "", ename = "",  //学历要求
            sid = "", sname = "",  //薪资要求
            wid = "", wname = "",  //工作经验
            jid = "", jname = "";  //职位名称
    /**
     * Toast with a custom view, shown once the submit response succeeds, just before the screen
     * finishes.
     */
    private Toast toast;
    /**
     * Model for the new-post response (tag 0), or the edit response converted by A2BThred.
     */
    private PostRecruitmentEntity entity;

    //弹出Dialog布局
    private DialogAddShowBinding showBinding;
    /**
     * The message dialog's view and the dialog itself are built once in initView and reused both
     * for validation errors and for the back confirmation.
     */
    private View mDialogMsgView = null;
    private Dialog mDialogMsg = null;


    /**
     * 省份
     */
    private WheelView wArea;
    /**
     * 城市
     */
    private WheelView wArea_child;
    /**
     * 地区
     */
    private WheelView wArea_child2;
    /**
     * Province names and codes as parallel arrays indexed by the first wheel's position;
     * areacode[i] is the id for area[i].
     */
    private String[] area;
    private String[] areacode;

    /**
     * Selected city, set only by the wheel dialog's OK button or, for the id, by setUpdataData in
     * edit mode.
     */
    private String cityTxt = "";
    private String cityid = "";

    /**
     * Selected province, filled the same way as the city.
     */
    private String proviceText = "";
    private String proviceid = "";

    /**
     * Selected county; countryid is cleared when the chosen city has no counties.
     */
    private String countryText = "";
    private String countryid = "";

    /**
     * Province index to the array of its city names, parallel to area_citycode.
     */
    private HashMap<Integer, String[]> area_city = new HashMap<Integer, String[]>();

    private HashMap<Integer, String[]> area_citycode = new HashMap<Integer, String[]>();

    /**
     * Province index, then city index, to the array of county names; the array can be empty for a
     * city with no counties.
     */
    private HashMap<Integer, HashMap<Integer, String[]>> area_country = new HashMap<Integer, HashMap<Integer, String[]>>();

    private HashMap<Integer, HashMap<Integer, String[]>> area_countrycode = new HashMap<Integer, HashMap<Integer, String[]>>();
    /**
     * Inflated wheel-dialog layout; initArea looks up the OK and Cancel buttons in it.
     */
    private View view;
    private TextView area_tv_ok, area_tv_cancel;
    /**
     * Bottom-sheet style dialog holding the three region wheels, shown when the address field is
     * tapped.
     */
    private Dialog dialog;

    private String id = "";
    /**
     * Cache of the parsed region tables, so the asset is parsed only when the cache reports it has
     * not been saved yet.
     */
    private AddressSaveAllEntity saveAllEntity = null;
    /**
     * Parsed edit-mode response; A2BThred and the handler read it after responseSucceed assigns
     * it.
     */
    private PositionInformationEntity iEntity;
    /**
     * Empty for a new post; when non-empty it is added as "id" to the submit form.
     */
    private String recruitId = "";

    /**
     * initDiaog must run before getBundler, because the response handler calls initOnClick, which
     * dereferences area_tv_ok, area_tv_cancel and dialog, all set inside initArea.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_recruitment);
        initToolBar(binding.toolbar);
        initView();
        initDiaog();
        getBundler();
    }

    /**
     * Chooses the mode from the launching intent: with extras, the "id" extra is sent with request
     * tag 2; without extras, tag 0 loads only the blank form data.
     */
    private void getBundler() {
        if (getIntent().getExtras() != null) {
            recruitId = getIntent().getExtras().getString("id");
            initData("apps/job/add_recruit?id=" + recruitId + "&token=" + UserUntil.getToken(context), 2);
        } else {
            initData("apps/job/add_recruit?token=" + UserUntil.getToken(context), 0);
        }
    }

    /**
     * The toast duration of 0 equals Toast.LENGTH_SHORT, and its gravity centres it on the screen;
     * the inflated success view replaces the default toast layout.
     */
    private void initView() {
        checkList = new ArrayList<>();
        mDialogMsgView = LayoutInflater.from(context).inflate(R.layout.dialog_add_show, null);
        mDialogMsg = new AlertDialog.Builder(context).setView(mDialogMsgView).create();
        showBinding = DataBindingUtil.bind(mDialogMsgView);
        binding.tagviewtype.initStyle(R.layout.tag, R.drawable.tag_bg);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_submit_ok, null);
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(0);
        toast.setView(view);
    }

    /**
     * Starts the loading indicator before the asynchronous GET; responseSucceed stops it, and
     * requestType comes back to it as Tag.
     */
    private void initData(String url, int requestType) {
        startLoad(1);
        httpGetRequset(this, url, null, null, requestType);
    }

    /**
     * Builds the region wheels from the dialog layout, then initArea fills them and creates the
     * dialog around the same view.
     */
    private void initDiaog() {
        view = View.inflate(this, R.layout.dialog_select_area, null);
        wArea = (WheelView) view.findViewById(R.id.id_area);
        wArea_child = (WheelView) view.findViewById(R.id.id_area_child);
        wArea_child2 = (WheelView) view.findViewById(R.id.id_area_child2);
        initArea();
    }

    /**
     * Wires every click handler. It is called from responseSucceed after a successful response, so
     * nothing on the form reacts until the first load succeeds.
     */
    private void initOnClick() {
        binding.tagviewtype.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                // Toggling a tag: a tag already in checkList gets the unchecked colours and is
                // removed; otherwise its cid is added and setCheckedTag restyles it with the
                // selected background and white text.
                if (checkList.contains(String.valueOf(tag.getId()))) {
                    tagView.setTextColor(getResources().getColor(R.color.app_text_dark));
                    tagView.setBackgroundResource(R.drawable.tag_checked_pressed);
                    tag.setChecked(false);
                    checkList.remove(String.valueOf(tag.getId()));
                } else {
                    checkList.add(String.valueOf(tag.getId()));
                    binding.tagviewtype.setCheckedTag(checkList, tagView, tag, R.drawable.tag_checked_pressed, R.drawable.tag_bg_select, getResources().getColor(R.color.app_text_dark), getResources().getColor(R.color.app_text_white));
                }
                Log("id==" + checkList.toString());
            }
        });
        showBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogMsg.dismiss();
            }
        });
        showBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a dialog whose title text equals the back-confirmation string closes the
                // screen; any other use of the dialog, such as validation errors, just dismisses
                // it.
                if (showBinding.title.getText().toString().equals("确认返回")) {
                    mDialogMsg.dismiss();
                    mDialogMsg.cancel();
                    finish();
                } else
                    mDialogMsg.dismiss();
            }
        });
        binding.address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });
        area_tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four lookups use the current wheel positions. For example, province 2 and
                // city 0 read area[2], areacode[2], area_city.get(2)[0] and
                // area_citycode.get(2)[0].
                proviceText = area[wArea.getCurrentItem()];
                proviceid = areacode[wArea.getCurrentItem()];
                cityTxt = area_city.get(wArea.getCurrentItem())[wArea_child.getCurrentItem()];
                cityid = area_citycode.get(wArea.getCurrentItem())[wArea_child.getCurrentItem()];
                // Cities without counties have an empty county array, so the county is read only
                // when one exists; otherwise countryid is cleared and the address shows only
                // province and city.
                if (area_country.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem()).length > 0) {
                    countryText = area_country.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem())[wArea_child2.getCurrentItem()];
                    countryid = area_countrycode.get(wArea.getCurrentItem()).get(wArea_child.getCurrentItem())[wArea_child2.getCurrentItem()];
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
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the title and sets the incomplete-form message before the checks, so the
                // same dialog text is used whichever field is empty.
                showBinding.title.setVisibility(View.INVISIBLE);
                showBinding.msg.setText("信息不完善，不能提交信息，继续去完善信息~");
                // Fields are checked in a fixed order and the first empty one stops the submit, so
                // at most one dialog is shown per tap.
                if (CommonUntil.isEmpty(binding.jobname.getText().toString())) {
                    mDialogMsg.show();
                    return;
                }
                if (CommonUntil.isEmpty(binding.jobxingz.getText().toString())) {
                    mDialogMsg.show();
                    return;
                }
                if (CommonUntil.isEmpty(binding.address.getText().toString())) {
                    mDialogMsg.show();
                    return;
                }
                if (CommonUntil.isEmpty(binding.tel.getText().toString())) {
                    mDialogMsg.show();
                    return;
                }
                if (CommonUntil.isEmpty(binding.name.getText().toString())) {
                    mDialogMsg.show();
                    return;
                }
                if (CommonUntil.isEmpty(binding.email.getText().toString())) {
                    mDialogMsg.show();
                    return;
                }
                if (CommonUntil.isEmpty(binding.education.getText().toString())) {
                    mDialogMsg.show();
                    return;
                }
                if (CommonUntil.isEmpty(binding.num.getText().toString())) {
                    mDialogMsg.show();
                    return;
                }
                if (CommonUntil.isEmpty(binding.salary.getText().toString())) {
                    mDialogMsg.show();
                    return;
                }
                if (CommonUntil.isEmpty(binding.workyear.getText().toString())) {
                    mDialogMsg.show();
                    return;
                }
                if (CommonUntil.isEmpty(binding.description.getText().toString())) {
                    mDialogMsg.show();
                    return;
                }
                upload();
            }
        });

        // Each selector passes the shared data, the current name and id, and a requestCode (1 to
        // 5). The same code comes back in onActivityResult, which decides which id/name pair and
        // field are updated.
        binding.jobxingz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("data", data);
                bundle.putString("name", xname);
                bundle.putString("id", xid);
                bundle.putInt("requestCode", 1);
                StartActivityForResult(ActivityJobHuntingChoose.class, bundle, 1);
            }
        });
        binding.education.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("data", data);
                bundle.putString("name", ename);
                bundle.putString("id", eid);
                bundle.putInt("requestCode", 2);
                StartActivityForResult(ActivityJobHuntingChoose.class, bundle, 2);
            }
        });
        binding.salary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("data", data);
                bundle.putString("name", sname);
                bundle.putString("id", sid);
                bundle.putInt("requestCode", 3);
                StartActivityForResult(ActivityJobHuntingChoose.class, bundle, 3);
            }
        });
        binding.workyear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("data", data);
                bundle.putString("name", wname);
                bundle.putString("id", wid);
                bundle.putInt("requestCode", 4);
                StartActivityForResult(ActivityJobHuntingChoose.class, bundle, 4);
            }
        });
        // The job name uses a different selector screen and an extra title, but returns through
        // the same onActivityResult path with code 5.
        binding.jobname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("data", data);
                bundle.putString("name", jname);
                bundle.putString("id", jid);
                bundle.putInt("requestCode", 5);
                bundle.putString("title", "职位名称");
                StartActivityForResult(ActivitySelectJob.class, bundle, 5);
            }
        });
    }

    /**
     * Posts the form with request tag 1. Selector fields send the stored ids, not the displayed
     * names, while the address goes as its displayed text together with the province, city and
     * county ids.
     */
    private void upload() {
        startLoad(1);
        FormEncodingBuilder form = new FormEncodingBuilder();
        form.add("token", UserUntil.getToken(context));
        form.add("job_category_id", jid);
        form.add("working_property", xid);
        form.add("detail_address", binding.address.getText().toString());
        form.add("telephone", binding.tel.getText().toString());
        form.add("contacter", binding.name.getText().toString());
        form.add("email", binding.email.getText().toString());
        form.add("education_require", eid);
        form.add("recruit_number", binding.num.getText().toString());
        form.add("salary", sid);
        form.add("work_time", wid);
        form.add("job_desc", binding.description.getText().toString());
        // Sent in list string form, e.g. "[2, 5]" for two checked tags, or "[]" when none is
        // checked.
        form.add("welfare_id", checkList.toString());
        form.add("province_id", proviceid);
        form.add("city_id", cityid);
        form.add("county_id", countryid);
        // Only an edit carries the record id; a new post leaves it out.
        if (!CommonUntil.isEmpty(recruitId))
            form.add("id", recruitId);
        httpPostRequset(this, "apps/job/add_recruit", form, null, null, 1);
    }

    /**
     * Every response, including the submit reply, overwrites data first. Only a "code" of "40000"
     * is handled by Tag; any other code shows its "hint" text, and a JSON parse failure is only
     * printed.
     */
    @Override
    public void responseSucceed(int Tag, String result, Object object) {
        stopLoad();
        data = result;
        try {
            JSONObject js = new JSONObject(result);
            if (js.getString("code").equals("40000")) {
                if (Tag == 0) {
                    // Tag 0 (new post): the response is parsed into PostRecruitmentEntity and its
                    // welfare list becomes the tag views.
                    entity = com.alibaba.fastjson.JSONObject.parseObject(result, PostRecruitmentEntity.class);
                    setData();
                } else if (Tag == 1) {
                    toast.show();
                    finish();
                } else if (Tag == 2) {
                    // Tag 2 (edit): the form is not filled here. A2BThred converts the entity off
                    // the main thread and posts message 2, and the handler then fills the form.
                    iEntity = com.alibaba.fastjson.JSONObject.parseObject(data, PositionInformationEntity.class);
                    new Thread(new A2BThred()).start();
                }
                // Runs after each successful response, so listeners are attached again after each
                // one; this includes the submit reply, which has already called finish.
                initOnClick();
            } else {
                Toast(js.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies an existing record into the form. Each id/name pair is assigned only when its name is
     * non-empty, so a blank value from the server leaves the empty default in place rather than
     * storing an id without a label.
     */
    private void setUpdataData(PositionInformationEntity.ListBean.RecruitDetailBean bean) {
        if (!CommonUntil.isEmpty(bean.getJob_category_name())) {
            jid = bean.getJob_category_id();
            jname = bean.getJob_category_name();
            binding.jobname.setText(jname);
        }
        if (!CommonUntil.isEmpty(bean.getWorking_property_name())) {
            xid = bean.getWorking_property();
            xname = bean.getWorking_property_name();
            binding.jobxingz.setText(xname);
        }
        // The address ids are taken from the record as they are, without moving the wheels, so
        // reopening the wheel dialog still starts at the first entries.
        if (!CommonUntil.isEmpty(bean.getDetail_address())) {
            proviceid=bean.getProvince_id();
            cityid=bean.getCity_id();
            countryid=bean.getCounty_id();
            binding.address.setText(bean.getDetail_address());
        }
        if (!CommonUntil.isEmpty(bean.getTelephone())) {
            binding.tel.setText(bean.getTelephone());
        }
        if (!CommonUntil.isEmpty(bean.getContacter())) {
            binding.name.setText(bean.getContacter());
        }
        if (!CommonUntil.isEmpty(bean.getEmail())) {
            binding.email.setText(bean.getEmail());
        }
        if (!CommonUntil.isEmpty(bean.getEducation_require_name())) {
            eid = bean.getEducation_require();
            ename = bean.getEducation_require_name();
            binding.education.setText(ename);
        }
        if (!CommonUntil.isEmpty(bean.getRecruit_number())) {
            binding.num.setText(bean.getRecruit_number());
        }
        if (!CommonUntil.isEmpty(bean.getSalary_name())) {
            sid = bean.getSalary();
            sname = bean.getSalary_name();
            binding.salary.setText(sname);
        }
        if (!CommonUntil.isEmpty(bean.getWork_time_name())) {
            wid = bean.getWork_time();
            wname = bean.getWork_time_name();
            binding.workyear.setText(wname);
        }
        if (!CommonUntil.isEmpty(bean.getJob_desc())) {
            binding.description.setText(bean.getJob_desc());
        }
        setWelfare(bean);

    }

    /**
     * Rebuilds the welfare tags from the edit response and fills a fresh checkList with the cids
     * the record already has. Styling is deferred to message 1, which is sent on the last
     * iteration so it runs after all tags exist; an empty welfare list sends nothing.
     */
    private void setWelfare(PositionInformationEntity.ListBean.RecruitDetailBean bean) {
        int length = iEntity.getList().getWelfare().size();
        checkList = new ArrayList<>();
        binding.tagviewtype.removeAllViews();
        for (int i = 0; i < length; i++) {
            PositionInformationEntity.ListBean.WelfareBean wb = iEntity.getList().getWelfare().get(i);
            Tag tag = new Tag();
            // The tag id is parsed from the cid string, so a non-numeric cid throws
            // NumberFormatException.
            tag.setId(Integer.parseInt(wb.getCid()));
            tag.setTitle(wb.getName());
            tag.setChecked(false);
            binding.tagviewtype.addTag(tag);
            if (bean.getWelfare_id().contains(wb.getCid()))
                checkList.add(wb.getCid());
            if (i == length - 1)
                handler.sendEmptyMessage(1);
        }

    }

    /**
     * Background step of the edit flow. After a 500 ms sleep it converts iEntity into
     * PostRecruitmentEntity with modelA2B, stores the Gson JSON of the result in data for the
     * selectors, and posts message 2. Nothing is posted if either entity is null.
     */
    private class A2BThred implements Runnable {
        @Override
        public void run() {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (iEntity != null) {
                entity = CommonUntil.modelA2B(iEntity, PostRecruitmentEntity.class);
                if (entity != null) {
                    Gson gson = new Gson();
                    data = gson.toJson(entity);
                    handler.sendEmptyMessage(2);
                }
            }
        }
    }

    /**
     * Created in a field initializer, so it is bound to the thread that constructs the activity,
     * and messages from A2BThred and setWelfare are handled there. Message 2 fills the form, which
     * calls setWelfare, which later sends message 1 to apply the checked styling.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                binding.tagviewtype.setCheckedTag(checkList, null, null, R.drawable.tag_checked_pressed, R.drawable.tag_bg_select, getResources().getColor(R.color.app_text_dark), getResources().getColor(R.color.app_text_white));
            }
            if (msg.what == 2) {
                setUpdataData(iEntity.getList().getRecruit_detail());
            }
        }
    };


    /**
     * New-post path: adds one unchecked tag per welfare entry. checkList stays empty until the
     * user taps tags.
     */
    private void setData() {
        for (int i = 0; i < entity.getList().getWelfare().size(); i++) {
            Tag tag = new Tag();
            tag.setId(Integer.parseInt(entity.getList().getWelfare().get(i).getCid()));
            tag.setTitle(entity.getList().getWelfare().get(i).getName());
            tag.setChecked(false);
            binding.tagviewtype.addTag(tag);
        }
    }

    /**
     * resultCode is not checked; any returned intent with data updates the field chosen by
     * requestCode, and a null intent (for example, on back) leaves the fields unchanged. Codes
     * outside 1 to 5 are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 1:
                    xid = data.getExtras().getString("id");
                    xname = data.getExtras().getString("name");
                    binding.jobxingz.setText(xname);
                    break;
                case 2:
                    eid = data.getExtras().getString("id");
                    ename = data.getExtras().getString("name");
                    binding.education.setText(ename);
                    break;
                case 3:
                    sid = data.getExtras().getString("id");
                    sname = data.getExtras().getString("name");
                    binding.salary.setText(sname);
                    break;
                case 4:
                    wid = data.getExtras().getString("id");
                    wname = data.getExtras().getString("name");
                    binding.workyear.setText(wname);
                    break;
                case 5:
                    jid = data.getExtras().getString("id");
                    jname = data.getExtras().getString("name");
                    binding.jobname.setText(jname);
                    break;
            }
        }
    }


    /**
     * Loads the region tables from the cache when it reports saved data; otherwise it parses the
     * city asset and marks the cache as saved. The wheels then start at index 0, which needs
     * province 0 and its first city to exist.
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
            String sh = readFromAsset(this);
            province(sh);
            saveAllEntity.setSave(true);
        }
        wArea.addChangingListener(this);
        wArea_child.addChangingListener(this);
        wArea.setVisibleItems(5);
        wArea.setViewAdapter(new ArrayWheelAdapter<String>(this, area));
        wArea_child.setViewAdapter(new ArrayWheelAdapter<String>(this, area_city.get(0)));
        wArea_child2.setViewAdapter(new ArrayWheelAdapter<String>(this, area_country.get(0).get(0)));

        area_tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        area_tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        // The dialog is a third of the screen tall and full width. Its y is set to the display
        // height, and it is dismissed by touching outside it.
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, CommonUntil.getScreenHeight(this) / 3));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Reads assets/city.json through the class loader, joins the lines without separators and
     * strips carriage returns and tabs; it returns null on any exception after printing it.
     */
    public String readFromAsset(Context context) {
        BufferedReader bufReader = null;
        try {
            InputStream inputStream = context.getClass().getClassLoader().getResourceAsStream("assets/" + "city" + ".json");
            bufReader = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";

            StringBuffer strBuffer = new StringBuffer();
            while ((line = bufReader.readLine()) != null) {
                strBuffer.append(line);
            }

            return strBuffer.toString().replaceAll("\r", "").replaceAll("\t", "");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 初始化省市
     */
    public void province(String str) {
        // An empty string leaves every table unset and returns early.
        if (str.length() == 0) {
            return;
        }
        try {
            JSONObject json = new JSONObject(str);
            if (json.optString("code").equals("40000")) {
                JSONObject json2 = json.optJSONObject("list");
                JSONArray array = json2.optJSONArray("regions");
                area = new String[array.length()];
                areacode = new String[array.length()];
                saveAllEntity.setArea(area);
                saveAllEntity.setAreacode(areacode);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);

                    String proviceName = jsonObject.optString("name");
                    String proviceCode = jsonObject.optString("regions_id");
                    area[i] = proviceName;
                    areacode[i] = proviceCode;
                    Log.e("aa", " sheng " + area);
                    JSONArray array2 = jsonObject.optJSONArray("child");
                    String[] cityName = new String[array2.length()];
                    String[] cityCode = new String[array2.length()];

                    HashMap<Integer, String[]> country = new HashMap<Integer, String[]>();

                    HashMap<Integer, String[]> countrycode = new HashMap<Integer, String[]>();

                    for (int j = 0; j < array2.length(); j++) {

                        JSONObject jsonObject2 = array2.optJSONObject(j);
                        String city = jsonObject2.optString("name");
                        String citycode = jsonObject2.optString("regions_id");
                        cityName[j] = city;
                        cityCode[j] = citycode;
                        JSONArray array3 = jsonObject2.optJSONArray("child");
                        String[] countryCa = new String[array3.length()];
                        String[] countryCb = new String[array3.length()];

                        for (int k = 0; k < array3.length(); k++) {
                            JSONObject jsonObject3 = array3.optJSONObject(k);
                            String ca = jsonObject3.optString("name");
                            String cb = jsonObject3.optString("regions_id");
                            countryCa[k] = ca;
                            countryCb[k] = cb;
                        }
                        // Keyed by city index j, so area_country.get(i).get(j) gives the counties
                        // of city j in province i.
                        country.put(j, countryCa);
                        countrycode.put(j, countryCb);
                    }

                    area_country.put(i, country);
                    area_countrycode.put(i, countrycode);

                    area_city.put(i, cityName);
                    area_citycode.put(i, cityCode);
                    // These cache setters run after every province, so the cache is updated each
                    // time another province is added.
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

    /**
     * A province change swaps in that province's cities and the counties of the city at the
     * current child position, then resets both lower wheels to 0. A city change swaps in only its
     * counties and resets the county wheel.
     */
    @Override
    public void onChanged(WheelView arg0, int arg1, int arg2) {
        if (arg0 == wArea) {
            wArea_child.setViewAdapter(new ArrayWheelAdapter<String>(this, area_city.get(wArea.getCurrentItem())));
            wArea_child.setCurrentItem(0);
            wArea_child2.setViewAdapter(new ArrayWheelAdapter<String>(this, area_country.get(wArea.getCurrentItem())
                    .get(wArea_child.getCurrentItem())));
            wArea_child2.setCurrentItem(0);
        }
        if (arg0 == wArea_child) {
            wArea_child2.setViewAdapter(new ArrayWheelAdapter<String>(this, area_country.get(wArea.getCurrentItem())
                    .get(wArea_child.getCurrentItem())));
            wArea_child2.setCurrentItem(0);
        }

    }


}
