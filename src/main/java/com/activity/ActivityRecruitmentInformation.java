/*
 * Shows a company's header (logo, name and business) above its list of job postings, both taken
 * from one GET request keyed by company id. onCreate sets up the views, reads the id and sends the
 * request, and a swipe-to-refresh sends the same request again. responseSucceed parses the reply
 * into entity, fills the header through setData, and then shows the postings through getUrlData.
 * Tapping the header opens the company screen for the company id returned by the server.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.MyApplication;
import com.adapter.RecruitmentInformationAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.entity.RecruitmentInformationEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityRecruitmentInformationBinding;

/**
 * 招聘信息
 */
public class ActivityRecruitmentInformation extends BaseActivity implements IHttpRequest , SwipeRefreshLayout.OnRefreshListener{
    private ActivityRecruitmentInformationBinding binding ;
    private RecruitmentInformationAdapter adapter ;
    private String id = "";
    
    /**
     * Latest parsed reply; the header click handler reads the company id from it.
     */
    private RecruitmentInformationEntity entity ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_recruitment_information);
        initToolBar(binding.toolbar);
        initView();
        // Must run before initData, because the request URL uses id.
        getBundler();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView(){
        // Starts with no rows and is attached to the list only in getUrlData, once data has
        // arrived.
        adapter = new RecruitmentInformationAdapter(null,context);
        binding.rvJobLibary.setLayoutManager(new LinearLayoutManager(context));
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context,R.color.app_swipe_color));
        MyApplication.okHttpManage.setRefreshing(binding.swipe,true);
        binding.swipe.setOnRefreshListener(this);
        binding.llCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The header becomes visible only after setData succeeds, so entity is already set
                // when this click can happen.
                bundle.putString("id",entity.getList().getCompany_info().getCompany_id());
                bundle.putString("guideurl","");
                StartActivity(ActivityCompany.class,bundle);
            }
        });
    }

    /**
     * 获取传递的值
     */
    private void getBundler(){
        if (getIntent().getExtras() != null){
            id = getIntent().getExtras().getString("id");
        }

    }

    /**
     * 加载数据
     */
    private void initData(){
        startLoad(1);
        // Request code 0 is the only code that responseSucceed handles; the swipe layout is passed
        // along with the request.
        httpGetRequset(this,"apps/job/recruit_info?company_id="+id,null,binding.swipe,0);
    }

    /**
     * 下啦刷新
     */
    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void responseSucceed(int requestCode, String data, Object tag) {
        stopLoad();
        // Both indicators stop before parsing, so they stop whatever the outcome.
        binding.swipe.setRefreshing(false);
        try {
            JSONObject obj =new JSONObject(data);
            String code = obj.getString("code");
            if (code.equals("40000")) {
               if (requestCode == 0){
                   entity = com.alibaba.fastjson.JSONObject.parseObject(data,RecruitmentInformationEntity.class);
                   setData(entity.getList().getCompany_info());
                   getUrlData();
               }
            }else {
                Toast(obj.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载控件数据
     */
    private void setData(RecruitmentInformationEntity.ListBean.CompanyInfoBean info){
        // A NullPointerException from missing company info skips the rest of this block, so
        // llCompany stays hidden and cannot be clicked. Fields for which CommonUntil.isEmpty is
        // true keep their layout defaults.
        try {
            if (!CommonUntil.isEmpty(info.getLogo())){
                LoadImage(binding.ivLogo,info.getLogo());
            }
            if (!CommonUntil.isEmpty(info.getName())){
                binding.tvName.setText(info.getName());
            }
            if (!CommonUntil.isEmpty(info.getBusiness())){
                binding.tvBusiness.setText(info.getBusiness());
            }
            binding.llCompany.setVisibility(View.VISIBLE);
        }catch (NullPointerException e){
        }
    }

    /**
     * 加载控件数据
     */
    private void getUrlData(){
        // Each reply replaces the whole list with setNewData, and the adapter is then attached to
        // the RecyclerView.
        adapter.setNewData(entity.getList().getRecruit_list());
        binding.rvJobLibary.setAdapter(adapter);
        
    }

}
