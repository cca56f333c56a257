/*
 * Lets the user top up their balance. On create it shows a loader and fetches the available
 * payment methods. The top-up button then passes those methods, together with the entered amount,
 * to PayUtils.initTopUp.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CashierInputFilter;
import com.common.CommonUntil;
import com.common.PayUtils;
import com.common.UserUntil;
import com.entity.PayWayEntity;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityMyTopUpBinding;

public class ActivityMyTopUp extends BaseActivity implements IHttpRequest, View.OnClickListener {
    private ActivityMyTopUpBinding mBinding = null;
    private PayUtils mPayUtils = null;

    /**
     * Until the code-0 response arrives, a tap on the top-up button works with this freshly
     * constructed default.
     */
    private PayWayEntity mPayWayEntity = new PayWayEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_top_up);
        initToolBar(mBinding.toolbar, "我要充值");
        startLoad(1);
        initView();
        initData();
    }

    private void initData() {
        httpGetRequset(this, "apps/member/recharge" + "?token=" + UserUntil.getToken(context), null, null, 0);
    }

    private void initView() {
        mPayUtils = new PayUtils(context);
        //点击充值
        mBinding.btnTopUps.setOnClickListener(this);

        // The filter alone governs the amount's format; onClick itself checks only that the text
        // is non-empty.
        InputFilter[] filters = {new CashierInputFilter()};
        mBinding.editMoney.setFilters(filters);

    }

    @Override
    public void responseSucceed(int number, String response, Object extra) {
        // The loader started in onCreate is stopped for any response, before the request code is
        // checked.
        stopLoad();
        if (number == 0) {
            mPayWayEntity = JSON.parseObject(response, PayWayEntity.class);
        }
    }

    @Override
    public void onClick(View view) {
        //充值请求
        if (view.getId() == R.id.btn_top_ups) {
            if (CommonUntil.isEmpty(mBinding.editMoney.getText().toString())) {
                Toast("请输入金额");
            } else {
                mPayUtils.initTopUp(mPayWayEntity.getList().getPayment_list(), mBinding.editMoney.getText().toString());
            }
        }
    }
}
