/*
 * Shows one resume's details, fetched by the "id" extra from the add_resume endpoint, and reloads
 * them on every onResume and on every pull-to-refresh. A successful code-0 reply is parsed into
 * ResumePreviewEntity, fills the text fields and image strip, and only then wires the click
 * listeners. Until the first successful load, edit and phone taps therefore do nothing. When the
 * "edit" extra is true, an edit button opens ActivityAddResume with the same id, and returning
 * from it triggers onResume, so the preview reloads.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.MyApplication;
import com.adapter.ListViewImageViewsAdapter2;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.ResumePreviewEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityResumePreviewBinding;

/**
 * 简历预览
 */
public class ActivityResumePreview extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {

    private ActivityResumePreviewBinding binding;
    private ResumePreviewEntity entity;
    /**
     * The resume id is sent as resume_id. It stays "" when there are no extras.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resume_preview);
        initToolBar();
        // getBundler runs here, before the first onResume, so initData always sees the id.
        getBundler();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not in onCreate, makes edits saved in ActivityAddResume appear on
        // return.
        initData();
    }

    private void getBundler() {
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
            boolean isEdit = getIntent().getExtras().getBoolean("edit", false);
            if (isEdit)
                binding.edit.setVisibility(View.VISIBLE);
        }
    }


    private void initView() {
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        // The spinner is shown at once, because onResume starts a load straight after onCreate.
        MyApplication.okHttpManage.setRefreshing(binding.swipe, true);
        binding.swipe.setOnRefreshListener(this);
        // ORing in the underline flag keeps the existing paint flags and marks the phone number as
        // tappable.
        binding.tvtel.getPaint().setFlags(binding.tvtel.getPaint().getFlags()|Paint.UNDERLINE_TEXT_FLAG);
    }

    protected void initToolBar() {
        StatusBarCompat2.setStatusBarColor(context);
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_home_color));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back_w);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * This is called after every successful load, so the listeners are set again each time. The
     * dial dialog reads entity when tapped, so it always uses the latest loaded data.
     */
    private void initOnClick() {
        binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                StartActivity(ActivityAddResume.class, bundle);
            }
        });

        binding.tvtel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage("确定拨打电话吗？").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button ("确定") dials, and it only calls when the number is
                        // non-empty. The dialog closes either way.
                        if (!CommonUntil.isEmpty(entity.getList().getResume_detail().getTelephone()))
                            CommonUntil.callPhone(context, entity.getList().getResume_detail().getTelephone());
                        dialog.dismiss();
                    }
                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create();
                builder.create().show();
            }
        });
    }

    @Override
    public void onRefresh() {
        initData();
    }

    private void initData() {
        startLoad(1);
        httpGetRequset(ActivityResumePreview.this, "apps/job/add_resume"
                + "?token=" + UserUntil.getToken(context) + "&resume_id=" + id, null, binding.swipe, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object tag) {
        // The swipe spinner and the loader stop on every reply, whether or not it succeeded.
        binding.swipe.setRefreshing(false);
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // "40000" is the success code. Any other code only shows the server's hint, and the
            // fields keep their previous values.
            if (jsonObject.getString("code").equals("40000")) {
                if (requestCode == 0) {
                    entity = com.alibaba.fastjson.JSONObject.parseObject(result, ResumePreviewEntity.class);
                    setData(entity.getList().getResume_detail());
                    initOnClick();
                }
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setData(ResumePreviewEntity.ListBean.ResumeDetailBean resumeDetail) {
        // Without a head picture, the default drawable is shown instead.
        if (!CommonUntil.isEmpty(resumeDetail.getHead_pic()))
            LoadImage(binding.ivHead, resumeDetail.getHead_pic());
        else {
            binding.ivHead.setImageDrawable(
                    getResources().getDrawable(R.mipmap.ic_acquiescent));
        }
        // Each field is set only when its value is non-empty. An empty value leaves whatever the
        // view already shows, including text from an earlier load.
        if (!CommonUntil.isEmpty(resumeDetail.getName()))
            binding.name.setText(resumeDetail.getName());
        if (!CommonUntil.isEmpty(resumeDetail.getJob_category_name()))
            binding.tvjobname.setText(resumeDetail.getJob_category_name());
        if (!CommonUntil.isEmpty(resumeDetail.getSex_name()))
            binding.tvsex.setText(resumeDetail.getSex_name());
        // Age is shown only when a birth date exists, but the displayed number comes from getAge,
        // not from the date string.
        if (!CommonUntil.isEmpty(resumeDetail.getBirth_date()))
            binding.tvage.setText(String.valueOf(resumeDetail.getAge()));
        if (!CommonUntil.isEmpty(resumeDetail.getTelephone()))
            binding.tvtel.setText(resumeDetail.getTelephone());
        if (!CommonUntil.isEmpty(resumeDetail.getAddress()))
            binding.tvaddress.setText(resumeDetail.getAddress());
        if (!CommonUntil.isEmpty(resumeDetail.getEducation_name()))
            binding.tved.setText(resumeDetail.getEducation_name());
        if (!CommonUntil.isEmpty(resumeDetail.getSalary_name()))
            binding.tvsalary.setText(resumeDetail.getSalary_name());
        if (!CommonUntil.isEmpty(resumeDetail.getWork_time_name()))
            binding.tvyear.setText(resumeDetail.getWork_time_name());
        if (!CommonUntil.isEmpty(resumeDetail.getGood_field()))
            binding.tvgood.setText(resumeDetail.getGood_field());
        if (!CommonUntil.isEmpty(resumeDetail.getExperience_desc()))
            binding.tvdesc.setText(resumeDetail.getExperience_desc());
        // The image strip gets a new adapter only when there is at least one image. An empty list
        // leaves any earlier adapter in place.
        if (resumeDetail.getImages().size() > 0) {
            ListViewImageViewsAdapter2 adapter = new ListViewImageViewsAdapter2(context, resumeDetail.getImages());
            binding.horizontialListview.setAdapter(adapter);
        }
    }
}
