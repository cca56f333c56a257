/*
 * Coupon picker screen: it titles the toolbar, gives rvView a vertical linear layout, then calls
 * initData and initClick, whose bodies are empty, so no adapter is bound yet.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.base.BaseActivity;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.entity.ConfirmOrderEntity;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivitySelectCouponBinding;

/**
 * 选择优惠券
 */

public class ActivitySelectCoupon extends BaseActivity {


    private ActivitySelectCouponBinding mBinding = null;

    private BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean> mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_coupon);

        // The toolbar title reads "select coupon".
        initToolBar(mBinding.toolbar, "选择优惠券");

        initView();
        initData();
        initClick();
    }

    private void initView() {
        // One coupon per row, top to bottom.
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initClick() {
    }

    private void initData() {
    }
}
