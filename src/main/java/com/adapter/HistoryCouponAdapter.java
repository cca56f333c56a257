/*
 * Lists past coupons in the coupon item layout, showing title, condition, effective time and
 * amount, with the get button removed.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.HistoryCouponEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * @Description:历史优惠券
 */

public class HistoryCouponAdapter extends BaseQuickAdapter<HistoryCouponEntity.ListBean.CouponListBean> {
    private Context mContext;

    public HistoryCouponAdapter(Context context, List<HistoryCouponEntity.ListBean.CouponListBean> data) {
        super(R.layout.recycleview_get_coupon_item, data);
        // The context is kept in mContext.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryCouponEntity.ListBean.CouponListBean item) {
        // The setters chain because each returns the helper, so the three text fields fill in one
        // statement.
        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_condition, item.getCondition()).setText(R.id.tv_effect_time, item.getEffect_time());
        ((TextViewPrice) helper.getView(R.id.tv_money)).setmPrice(item.getMoney(), 25, 13, true, true);
        // GONE rather than INVISIBLE, so the button also gives up its space in the item.
        Button btnGet = (Button) helper.getView(R.id.btn_get);
        btnGet.setVisibility(View.GONE);//隐藏按钮
    }
}
