/*
 * Lists coupons in the same card layout and amount format as MyCouponAdapter. Here the card's
 * button becomes an enter-store button that opens the company page of the coupon's company.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import com.MyApplication;
import com.activity.ActivityCompany;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.MyCouponEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.bralelor.R;

public class MyCouponShopAdapter extends BaseQuickAdapter<MyCouponEntity.ListBean.CouponListBean> {

    private Context mContext;

    public MyCouponShopAdapter(Context context, List<MyCouponEntity.ListBean.CouponListBean> datas) {
        super(R.layout.recycleview_get_coupon_item, datas);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponEntity.ListBean.CouponListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_condition, item.getCondition())
                .setText(R.id.tv_effect_time, item.getEffect_time());

        TextViewPrice tv = helper.getView(R.id.tv_money);
        tv.setmPrice(item.getMoney(), 25, 13, true, true);

        Button btnGet = helper.getView(R.id.btn_get);
        // The label 进店使用 (use in store) and a dedicated background replace the layout's button
        // defaults at every bind.
        btnGet.setText("进店使用");
        btnGet.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_btn_coupon_shop));
        // The listener captures the item bound now, and each bind replaces it. A recycled button
        // therefore opens the company of the coupon it currently shows, passing that company id as
        // the "id" extra.
        btnGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getCompany_id());
                MyApplication.okHttpManage.StartActivity(mContext, ActivityCompany.class, bundle);
            }
        });
    }
}
