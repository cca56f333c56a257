/*
 * Shows a paged list of recommended companies, filtered by the text in the search box. The search
 * button and pull-to-refresh reset `page` to 1 and request again, while load-more raises `page`
 * first. Each request URL-encodes the search text and sends a GET with task id 0.
 * `responseSucceed` parses a reply whose code is "40000" into `entity`, and `setAdapter` then
 * replaces or extends the list. On any other code, `page` is stepped back so the same page can be
 * asked for again.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.EnterpriseRecruitmentAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.entity.EnterpriseRecruitmentEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityEnterpriseRecruitmentBinding;

public class ActivityEnterpriseRecruitment extends BaseActivity implements IHttpRequest{

    private ActivityEnterpriseRecruitmentBinding binding;
    private EnterpriseRecruitmentAdapter adapter;
    /**
     * One-based page number of the request in flight; the search button and refresh set it to 1,
     * and load-more raises it before asking.
     */
    private int page=1;
    private EnterpriseRecruitmentEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_enterprise_recruitment);
        initToolBar(binding.toolbar);
        initFocusChangeView();
        initView();
        initData();
        initOnClick();
    }

    private void initView(){
        // The adapter starts with no rows; the first successful reply fills it through setAdapter.
        adapter = new EnterpriseRecruitmentAdapter(null,context);
        binding.rvView.setLayoutManager(new LinearLayoutManager(context));
        binding.rvView.setAdapter(adapter);
    }

    private void initOnClick(){
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.refresh.setLoadMore(true);
                page = 1;
                initData();
            }
        });
        // Load-more starts enabled; setAdapter turns it off after a short page, and search or
        // refresh turn it back on.
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                binding.refresh.setLoadMore(true);
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Example: page 3 is requested and the reply code is not "40000", so page drops
                // back to 2 and the next pull asks for 3 again.
                page++;
                initData();
            }
        });
    }

    private void initFocusChangeView(){
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    binding.edittext.translationLeft(true);
                }else{
                    binding.edittext.translationLeft(false);
                }
            }
        });
    }

    private void initData(){
        // Paired with stopLoad, which is the first thing responseSucceed does.
        startLoad(1);
        String name = binding.edittext.getText().toString();
        try {
            // Encoding keeps spaces and non-ASCII search text intact in the query string; UTF-8 is
            // always supported in Java, so the catch should not run.
            name = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Task id 0 is the only id that responseSucceed acts on.
        httpGetRequset(this,"apps/job/recommend_company?&name="+name+"&page="+page,null,null,0);
    }

    @Override
    public void responseSucceed(int taskId, String json, Object entity) {
        stopLoad();
        // Both are finished so the spinner stops whichever gesture started the request.
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws if "code" is absent; the catch below then leaves the list as it
            // was.
            if (jsonObject.getString("code").equals("40000")){
                switch (taskId){
                    case 0:
                        this.entity = JSON.parseObject(json,EnterpriseRecruitmentEntity.class);
                        setAdapter();
                        break;
                }
            }else{
                // The check keeps page from going below 1 when a first-page request fails.
                if (page > 1) {
                    page--;
                }
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter(){
        // The footer is removed first and only added back below when this page is the last.
        adapter.removeAllFooterView();
        if (page==1){
            // Page 1 replaces the rows, for example after a new search; later pages append.
            adapter.setNewData(this.entity.getList().getCompany_list());
        }else{
            adapter.addData(this.entity.getList().getCompany_list());
            adapter.notifyDataSetChanged();
        }
        // A short page means there is nothing more to load
        if (entity.getList().getCompany_list().size()<10){
            // Example: a page of 7 companies turns load-more off and shows the footer, while a
            // full page of 10 keeps it on, and an empty next page then ends it.
            binding.refresh.setLoadMore(false);
            adapter.addFooterView(getFooterView());
        }
    }

    private View getFooterView(){
        // A new footer view is inflated on each call, with no parent.
        return View.inflate(context,R.layout.view_footer_load,null);
    }
}
