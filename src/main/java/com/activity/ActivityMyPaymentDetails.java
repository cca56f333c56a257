/*
 * Shows the user's income records in a paged, pull-to-refresh list. initView creates one empty
 * adapter up front. Each refresh or load-more sets page and calls initData, and responseSucceed
 * parses the reply and has setAdapter either replace the rows for page 1 or append them for later
 * pages.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.MyPamentDetailsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.MyPaymentDetailsEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityMyPaymentDetailsBinding;

public class ActivityMyPaymentDetails extends BaseActivity implements IHttpRequest{

    private static final String MURL = "apps/member/commissionDetail?token=";

    private ActivityMyPaymentDetailsBinding mBinding = null;
    private int page = 1;
    private MyPaymentDetailsEntity mEntity = null;
    private MyPamentDetailsAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_payment_details);
        initToolBar(mBinding.toolbar, "收入明细");
        initView();
        initData();
    }

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Made once here with no data so setAdapter can always call it; later pages reuse this
        // same instance.
        mAdapter = new MyPamentDetailsAdapter(null);
        mBinding.rvView.setAdapter(mAdapter);

        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Turns load more back on, since setAdapter turns it off after a short page.
                mBinding.refresh.setLoadMore(true);
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page += 1;
                initData();
            }
        });
    }

    private void initData() {
        httpGetRequset(this, MURL + UserUntil.getToken(context) + "&page=" + page, null, null, 0);
    }

    @Override
    public void responseSucceed(int what, String result, Object tag) {
        // Both spinners are stopped before parsing, so they end even when the reply carries an
        // error code or is not valid JSON.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject object = new JSONObject(result);
            if (object.opt("code").equals("40000")) {
                mEntity = JSON.parseObject(result, MyPaymentDetailsEntity.class);
                setAdapter();
            } else if (page > 1) {
                page--;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        // Clears any earlier footer first, so only one sits at the end of the list.
        mAdapter.removeAllFooterView();
        if (page == 1) {
            mAdapter.setNewData(mEntity.getList().getCommissionList());
        } else {
            mAdapter.addData(mEntity.getList().getCommissionList());
            mAdapter.notifyDataSetChanged();
        }
        // Fewer than 10 rows marks the last page: paging stops and an end footer is shown.
        if (mEntity.getList().getCommissionList().size() < 10) {
            mBinding.refresh.setLoadMore(false);
            mAdapter.addFooterView(getFooterView());
        }
    }

    private View getFooterView() {
        return View.inflate(context, R.layout.view_footer_load, null);
    }

}
