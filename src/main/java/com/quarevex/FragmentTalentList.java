/*
 * Lists recommended talents, filtered by job category, province, city, county and state. The
 * filters come from the arguments and can be replaced through update(). A load runs when the page
 * becomes visible, on pull to refresh, on the public onRefresh and on load-more. Each path goes
 * through initData, which sends page as the request code. responseSucceed stops the loader and
 * indicators, and on success hands the parsed entity to setAdapter. setAdapter replaces the rows
 * on page 1 and appends otherwise, and a page under 10 rows ends load-more with a footer.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.TalentListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.TalentListEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentTalentListBinding;

/**
 * 人才广场fragment
 */
public class FragmentTalentList extends BaseFragment implements IHttpRequest {
    private FragmentTalentListBinding binding;
    private TalentListAdapter adapter;
    private TalentListEntity entity;
    /**
     * Filter values, empty by default. If an argument key is missing, Bundle.getString gives null,
     * which is concatenated into the URL as the text "null".
     */
    private String job_category_id = "",province_id = "",city_id = "",county_id ="",state = "";
    private int  page = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_talent_list, container, false);
        // Arguments are read at view creation, before initView and before any request.
        getArgument();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // a pager shows its first page before attaching it: that page loads here, once attached
        if (getUserVisibleHint()) setUserVisibleHint(true);
    }

    private void getArgument(){
        if (getArguments() != null){
            job_category_id = getArguments().getString("job_category_id");
            province_id = getArguments().getString("province_id");
            city_id = getArguments().getString("city_id");
            county_id = getArguments().getString("county_id");
            state = getArguments().getString("state");
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Starts with null data; rows arrive through setNewData or addData in setAdapter.
        adapter = new TalentListAdapter(null,context);
        binding.rvView.setLayoutManager(new LinearLayoutManager(context));
        binding.rvView.setAdapter(adapter);
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Refresh re-enables load-more, which a short page may have switched off, and
                // starts again from page 1.
                binding.refresh.setLoadMore(true);
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is advanced before asking; a non-success answer for this page rolls it
                // back.
                page++;
                initData();
            }
        });
    }

    /**
     * 数据请求
     */
    private void initData(){
        // Paired with stopLoad at the start of responseSucceed.
        startLoad(1);
        // Every filter is appended as is, even when empty. Example: page 2 and province_id "3"
        // with the others empty gives
        // "...&page=2&province_id=3&city_id=&county_id=&state=&job_category_id=".
        String url = "apps/job/recommend_talent?token=" + UserUntil.getToken(context)+ "&page=" + page +
                "&province_id=" + province_id +"&city_id=" + city_id + "&county_id=" + county_id + "&state=" + state + "&job_category_id="+job_category_id ;
        Log(url);
        httpGetRequset(this,url,null,null,page);

    }

    @Override
    public void responseSucceed(int requestCode, String json, Object tag) {
        stopLoad();
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        Log(json);
        try {
            JSONObject object = new JSONObject(json);
            if (object.getString("code").equals("40000")){
                // initData issues the requested page as request code; responses for another page are skipped.
                if (requestCode == page){
                    entity = JSON.parseObject(json,TalentListEntity.class);
                    setAdapter();
                }
            }else {
                // Rolls back only when the failed answer is for the current page, so a stale
                // failure cannot move page.
                if (requestCode == page && page > 1){
                    page--;
                }
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void setAdapter(){
        adapter.removeAllFooterView();
        // Page 1 replaces every row; later pages append to the end.
        if (page == 1){
            adapter.setNewData(entity.getList().getResume_list());
        }else {
            adapter.addData(entity.getList().getResume_list());
            adapter.notifyDataSetChanged();
        }
        // Fewer than 10 resumes marks the last page. Example: 6 rows turn load-more off and add
        // the footer.
        if (entity.getList().getResume_list().size() < 10){
            binding.refresh.setLoadMore(false);
            adapter.addFooterView(getFooterView());
        }
    }

    private View getFooterView(){
        return View.inflate(context, R.layout.view_footer_load,null);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped while context is still null; onActivityCreated repeats the call once the
        // fragment is set up. binding is checked separately because only the load-more reset needs
        // it.
        if (isVisibleToUser && context != null){
            if (binding != null) binding.refresh.setLoadMore(true);
            page = 1;
            initData();
        }
    }

    /**
     * Only stores the new filters and sends no request; a later onRefresh or visibility change
     * loads with them.
     */
    public void update(String job_category_id,String province_id,String city_id,String county_id,String state){
        this.job_category_id = job_category_id;
        this.province_id = province_id;
        this.city_id = city_id;
        this.county_id = county_id;
        this.state = state;
    }

    /**
     * Reloads from page 1 with the current filters and re-enables load-more when the view exists.
     */
    public void onRefresh() {
        if (binding != null) binding.refresh.setLoadMore(true);
        page = 1;
        initData();
    }

}
