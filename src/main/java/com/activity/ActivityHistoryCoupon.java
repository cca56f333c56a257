/*
 * Lists, page by page, the member's past coupons of the type passed in. onCreate reads the type,
 * attaches the adapter and a pull-to-refresh layout and loads page 1. Each pull-down resets the
 * page to 1 and each pull-up adds one; both go through initData, whose answer arrives in
 * responseSucceed and is handed to setAdapter. A failed later page is rolled back so it is asked
 * for again.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.HistoryCouponAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.HistoryCouponEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityHistoryCouponBinding;

/**
 * 历史优惠券: the member's used and expired coupons of one kind, "type" 1 (指定优惠) or 2 (店铺优惠券)
 * as the coupon tabs pass it.
 */
public class ActivityHistoryCoupon extends BaseActivity implements IHttpRequest {

    private ActivityHistoryCouponBinding mBinding = null;
    private HistoryCouponEntity mEntity = null;
    private HistoryCouponAdapter mAdapter = null;
    /**
     * Sent as is in the query; empty when no extra is given.
     */
    private String type = "";
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_history_coupon);
        initToolBar(mBinding.toolbar, "历史优惠券");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type", "");
        }
        mAdapter = new HistoryCouponAdapter(context, null);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView.setAdapter(mAdapter);
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Turns load-more back on, since setAdapter switches it off once the last page has
                // arrived.
                mBinding.refresh.setLoadMore(true);
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                initData();
            }
        });
        initData();
    }

    private void initData() {
        // There is only one kind of request, so responseSucceed does not check the request code 0.
        httpGetRequset(this, "apps/member/couponHistory?token=" + UserUntil.getToken(context) + "&type=" + type + "&page=" + page, null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object entity) {
        // The indicators stop before parsing, so a body that is not JSON does not leave them
        // spinning.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject json = new JSONObject(response);
            if (json.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(response, HistoryCouponEntity.class);
                setAdapter();
            } else {
                // Undoes the increment of a failed pull-up: page 4 failing goes back to 3. Page 1
                // is never lowered.
                if (page > 1) {
                    page--;
                }
                Toast(json.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Page 1 replaces the rows and later pages append; a page of fewer than 10 is the last. */
    private void setAdapter() {
        if (!mAdapter.showPage(mEntity.getList().getCoupon_list(), page, context)) mBinding.refresh.setLoadMore(false);
    }
}
