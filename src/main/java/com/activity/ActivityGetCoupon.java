/*
 * Lists, page by page, the coupons a member can still receive, and lets them receive one. onCreate
 * reads the company id, attaches GetCouponAdapter and a pull-to-refresh layout, then loads page 1.
 * initData and receive both send their answers to the shared responseSucceed, which tells them
 * apart by request code. The page field is shared by the refresh listener, initData and
 * responseSucceed: it is set before each list request and rolled back when a later page fails.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import com.adapter.MyCouponAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.MyCouponEntity;
import com.squareup.okhttp.FormEncodingBuilder;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityGetCouponBinding;

/**
 * 领取优惠券: the coupons the member can still receive from the company given as "companyid" (every
 * company's when it is empty). Receiving one takes it off the list.
 */
public class ActivityGetCoupon extends BaseActivity implements IHttpRequest {

    /**
     * Request codes passed with each call and handed back to responseSucceed, which branches on
     * them to tell a list page from a receive result.
     */
    private static final int REQUEST_LIST = 0;
    private static final int REQUEST_RECEIVE = 1;

    private ActivityGetCouponBinding mBinding = null;
    private MyCouponEntity mEntity = null;
    private GetCouponAdapter mAdapter = null;
    /**
     * Sent as is in the query and stays empty when the extra is missing.
     */
    private String mCompanyId = "";
    /**
     * 1-based page of the next list request; it is changed only right before a call to initData or
     * after a failed page.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_get_coupon);
        initToolBar(mBinding.toolbar, "领取优惠券");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCompanyId = bundle.getString("companyid", "");
        }
        mAdapter = new GetCouponAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView.setAdapter(mAdapter);
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Turns load-more back on, since setAdapter switches it off after the last page,
                // so a pull-down after reaching the end can page again.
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

    /**
     * Builds the GET query from the token, the company id and the current page; the answer comes
     * back with REQUEST_LIST.
     */
    private void initData() {
        httpGetRequset(this, "apps/member/couponReceiveList?token=" + UserUntil.getToken(context) + "&companyid=" + mCompanyId + "&page=" + page, null, null, REQUEST_LIST);
    }

    /**
     * Posts the coupon id with the token; the loading indicator started here is stopped in the
     * REQUEST_RECEIVE branch of responseSucceed.
     */
    private void receive(String couponId) {
        startLoad(1);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("id", couponId);
        builder.add("token", UserUntil.getToken(context));
        httpPostRequset(this, "apps/member/couponReceive", builder, null, null, REQUEST_RECEIVE);
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object entity) {
        // Both refresh indicators stop before parsing, whatever the request code, so they also
        // stop when the body is not valid JSON.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject json = new JSONObject(response);
            // Only code 40000 counts as success, for both kinds of request.
            boolean ok = json.optString("code").equals("40000");
            if (requestCode == REQUEST_RECEIVE) {
                stopLoad();
                Toast(json.optString("hint"));
                // A received coupon leaves the list, so the list starts again from page 1.
                if (ok) {
                    mBinding.refresh.setLoadMore(true);
                    page = 1;
                    initData();
                }
            } else if (ok) {
                mEntity = JSON.parseObject(response, MyCouponEntity.class);
                setAdapter();
            } else {
                // Undoes the increment of a failed pull-up so the next one asks for the same page
                // again: page 3 failing sets page back to 2, and the next load-more requests 3.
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

    /** The coupon row of MyCouponAdapter, with its button shown to receive the coupon. */
    private class GetCouponAdapter extends MyCouponAdapter {

        /**
         * Starts with no rows; setAdapter fills them through showPage.
         */
        GetCouponAdapter() {
            super(context, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MyCouponEntity.ListBean.CouponListBean item) {
            super.convert(helper, item);
            Button btnGet = helper.getView(R.id.btn_get);
            // Set on every bind because rows are reused; the listener captures this row's item, so
            // a tap receives the coupon shown in that row.
            btnGet.setVisibility(View.VISIBLE);
            btnGet.setText("领取");
            btnGet.setOnClickListener(v -> receive(item.getCoupon_id()));
        }
    }
}
