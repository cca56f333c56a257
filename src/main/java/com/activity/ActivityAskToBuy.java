/*
 * Pages through one company's ask-to-buy list from apps/company/needList into a ListView inside a
 * MaterialRefreshLayout. The counter page is shared by the refresh listener and responseSucceed.
 * Pull-to-refresh resets it to 1 and turns loading more back on, load-more raises it before
 * requesting, and a rejected reply steps it back. Page 1 replaces mList while later pages append
 * to it. mList is the list handed to the adapter, and the click handler reads rows from it by
 * position.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.adapter.AskToBuyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.AskToBuyClassifyEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityAskToBuyBinding;

/**
 * 企业求购: the ask-to-buy requests of one company (ActivityCompany's company_need entry: "id",
 * "title"), page by page; a tap opens the request.
 */
public class ActivityAskToBuy extends BaseActivity implements IHttpRequest {

    private ActivityAskToBuyBinding mBinding = null;
    private List<AskToBuyClassifyEntity.ListBean.NeedListBean> mList = new ArrayList<>();
    private AskToBuyListAdapter mAdapter = null;
    private String mCompanyId = "";
    /**
     * One-based page number sent with every request.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ask_to_buy);
        Bundle bundle = getIntent().getExtras();
        // Falls back to "" when the caller passes no "id".
        mCompanyId = bundle.getString("id", "");
        initToolBar(mBinding.toolbar, bundle.getString("title", "求购"));
        mAdapter = new AskToBuyListAdapter(context, mList);
        mBinding.listview.setAdapter(mAdapter);
        mBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle data = new Bundle();
                // The position indexes mList directly, so rows must stay in the order they were
                // appended.
                data.putString("id", mList.get(position).getNeed_id());
                StartActivity(ActivityAsToBuyDetail.class, data);
            }
        });
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Turned back on because a short final page turns loading more off.
                mBinding.refresh.setLoadMore(true);
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Raised before the request; responseSucceed lowers it again if the server rejects
                // the page.
                page++;
                initData();
            }
        });
        startLoad(2);
        initData();
    }

    private void initData() {
        httpGetRequset(this, "apps/company/needList?id=" + mCompanyId + "&token=" + UserUntil.getToken(context) + "&page=" + page, null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object entity) {
        stopLoad();
        // Both spinners are stopped whichever gesture started the request, since this method does
        // not know which one did.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject json = new JSONObject(response);
            if (json.optString("code").equals("40000")) {
                List<AskToBuyClassifyEntity.ListBean.NeedListBean> needs =
                        JSON.parseObject(response, AskToBuyClassifyEntity.class).getList().getNeed_list();
                // Example: after a refresh, page is 1, so the list is cleared and then refilled; a
                // load-more with page 3 appends after the rows of pages 1 and 2.
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(needs);
                mAdapter.notifyDataSetChanged();
                // A page of fewer than 10 is the last.
                if (needs.size() < 10) {
                    mBinding.refresh.setLoadMore(false);
                }
            } else {
                // Example: load-more moved page from 2 to 3 and the server refused, so page goes
                // back to 2 and the next load-more asks for 3 again; the guard keeps it at least
                // 1.
                if (page > 1) {
                    page--;
                }
                Toast(json.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
