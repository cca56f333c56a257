/*
 * Fills each sale product's cell with its title, short title and price, the price going through
 * TextViewPrice. The picture is loaded at a square size worked out from the screen width. A tap
 * sends the product id under "id" to ActivityProductDetail.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.MyApplication;
import com.activity.ActivityProductDetail;
import com.common.CommonUntil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.TimeLimitEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 限时秒杀
 * Two-column grid of the products on sale: square picture, title, short title and price. A tap
 * opens the product.
 */
public class TimeLimitAdapter extends BaseQuickAdapter<TimeLimitEntity.ListBean.ProductListBean> {

    public TimeLimitAdapter(Context context, List<TimeLimitEntity.ListBean.ProductListBean> data) {
        super(context, R.layout.home_rv_product_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TimeLimitEntity.ListBean.ProductListBean item) {
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getShort_title());
        ((TextViewPrice) helper.getView(R.id.tvmPrice)).setmPrice(item.getPrice());
        // Half the screen width less 6dp, so two cells fit side by side. For example, a 1080-pixel
        // screen at density 3 gives 540 − 18 = 522 pixels per side.
        int size = CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6);
        // Width and height are both size, so the picture is requested square.
        MyApplication.okHttpManage.LoadImage((ImageView) helper.getView(R.id.ivImage), item.getImg(), size, size);
        // Set again on every bind so that a recycled cell opens its current product.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getProduct_id());
                MyApplication.okHttpManage.StartActivity(mContext, ActivityProductDetail.class, bundle);
            }
        });
    }
}
