/*
 * Lists companies from apps/company/index in a ListView, filtered by category id and a typed name,
 * one page at a time. Search, pull-to-refresh and load-more each set the shared page before
 * calling requestData, and search also sets mTitle. responseSucceed then replaces or extends list,
 * which the adapter reads directly, so a notify is enough to redraw.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;

import com.adapter.ShopClassifyAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.entity.ShopClassifyEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityShopClassifyBinding;

/**
 * 商家列表: the companies of one company category ("id", from the home page), or of all when no id
 * is given, searched by name and paged; a tap opens the company.
 */
public class ActivityShopClassify extends BaseActivity implements IHttpRequest {

    private ActivityShopClassifyBinding mBinding;
    /**
     * Empty means no category filter: cid is sent blank.
     */
    private String mId = "";
    /**
     * Changes only when the search button is pressed, so refresh and load-more keep the last
     * searched name.
     */
    private String mTitle = "";
    private int page = 1;
    private final List<ShopClassifyEntity.ListBean.CompanyListBean> list = new ArrayList<>();
    private ShopClassifyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_classify);
        initToolBar(mBinding.toolbar, "商家");
        Bundle bundle = getIntent().getExtras();
        // A missing bundle or a missing id both leave mId as "".
        if (bundle != null && bundle.getString("id") != null) {
            mId = bundle.getString("id");
        }
        mAdapter = new ShopClassifyAdapter(context, list);
        mBinding.listview.setAdapter(mAdapter);
        mBinding.listview.setOnItemClickListener((parent, view, position, id) -> {
            Bundle company = new Bundle();
            // list backs the adapter, so position maps straight to its company.
            company.putString("id", list.get(position).getCompany_id());
            StartActivity(ActivityCompany.class, company);
        });
        mBinding.btnSearch.setOnClickListener(v -> {
            mTitle = mBinding.edittext.getText().toString().trim();
            page = 1;
            startLoad(1);
            requestData();
        });
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                requestData();
            }
        });
        startLoad(1);
        requestData();
    }

    private void requestData() {
        // Uri.encode percent-encodes the typed name, so a space becomes %20; mId is appended
        // unencoded.
        httpGetRequset(this, "apps/company/index?title=" + Uri.encode(mTitle) + "&cid=" + mId + "&page=" + page, ShopClassifyEntity.class, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object entity) {
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject json = new JSONObject(result);
            if (!json.optString("code").equals("40000")) {
                Toast(json.optString("hint"));
                // Undoes the load-more increment so the failed page is asked for again; page 1
                // stays 1.
                if (page > 1) {
                    page--;
                }
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        List<ShopClassifyEntity.ListBean.CompanyListBean> companies = ((ShopClassifyEntity) entity).getList().getCompany_list();
        // Page 1 replaces the rows, a further page adds to them; a page under 10 rows is the last.
        if (page == 1) {
            list.clear();
            // The empty-result toast appears only for a named search; an empty category with no
            // name just shows an empty list.
            if (companies.isEmpty() && !mTitle.equals("")) {
                Toast("暂无搜索结果！");
            }
        }
        list.addAll(companies);
        mBinding.refresh.setLoadMore(companies.size() >= 10);
        mAdapter.notifyDataSetChanged();
    }
}
