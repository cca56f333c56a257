/*
 * Binds each commission entry to a row of item_my_pament_details. The bean's strings go straight
 * into tv_title, tv_time and tv_money with no formatting.
 */
package com.adapter;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.MyPaymentDetailsEntity;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 收入明细
 * One commission entry per row: what it was for, when, and the amount.
 */
public class MyPamentDetailsAdapter extends BaseQuickAdapter<MyPaymentDetailsEntity.ListBean.CommissionListBean> {

    public MyPamentDetailsAdapter(List<MyPaymentDetailsEntity.ListBean.CommissionListBean> data) {
        super(R.layout.item_my_pament_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPaymentDetailsEntity.ListBean.CommissionListBean item) {
        // The setters chain because each returns the holder; rows get no click handling here.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getAddtime())
                .setText(R.id.tv_money, item.getMoney());
    }
}
