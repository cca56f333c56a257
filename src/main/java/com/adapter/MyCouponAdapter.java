/*
 * Lists the user's coupons in the coupon-card layout, filling the title, spending condition,
 * validity time and amount.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.MyCouponEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.bralelor.R;

public class MyCouponAdapter extends BaseQuickAdapter<MyCouponEntity.ListBean.CouponListBean> {

    private Context mContext;

    public MyCouponAdapter(Context context, List<MyCouponEntity.ListBean.CouponListBean> datas) {
        super(R.layout.recycleview_get_coupon_item, datas);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponEntity.ListBean.CouponListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_condition, item.getCondition())
                .setText(R.id.tv_effect_time, item.getEffect_time());

        TextViewPrice tv = helper.getView(R.id.tv_money);
        // setmPrice is called with 25, 13, true, true, the same arguments MyCouponShopAdapter
        // uses, so both coupon lists render the amount alike.
        tv.setmPrice(item.getMoney(), 25, 13, true, true);

        Button btnGet = helper.getView(R.id.btn_get);
        // The layout's button is hidden at every bind, so rows in this list have no tappable
        // action.
        btnGet.setVisibility(View.GONE);

    }
}
