/*
 * Binds each withdrawal record to a row of item_my_withdrawals_losgs. Account, time, amount and
 * status are copied from the bean into four text views, with no formatting or click handling.
 */
package com.adapter;

import android.content.Context;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.MyWithdrawalsLosgsEntity;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 提现记录
 * One withdrawal per row: the account paid to, when, the amount and its state.
 */
public class MyWithdrawalsLosgsAdapter extends BaseQuickAdapter<MyWithdrawalsLosgsEntity.ListBean.WithdrawalsListBean> {

    public MyWithdrawalsLosgsAdapter(Context context, List<MyWithdrawalsLosgsEntity.ListBean.WithdrawalsListBean> data) {
        super(context, R.layout.item_my_withdrawals_losgs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWithdrawalsLosgsEntity.ListBean.WithdrawalsListBean item) {
        // tv_status shows getStatus exactly as the bean holds it; no state code is turned into
        // text here.
        helper.setText(R.id.tv_account, item.getAccount())
                .setText(R.id.tv_time, item.getAddtime())
                .setText(R.id.tv_money, item.getMoney())
                .setText(R.id.tv_status, item.getStatus());
    }
}
