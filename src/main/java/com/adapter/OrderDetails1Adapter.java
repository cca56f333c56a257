/*
 * Binds each product of an order's details to a row showing its picture, name, spec, unit price
 * and quantity. Tapping a row opens that product's page.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.MyApplication;
import com.activity.ActivityProductDetail;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.OrderDetailsEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class OrderDetails1Adapter extends BaseQuickAdapter <OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean> {

    /**
     * Kept so the row click listener can start the product screen.
     */
    private Context mContext;
    public OrderDetails1Adapter(Context context,List<OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean> data) {
        super(R.layout.recycleview_confirm_order_shop_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean productListBean) {
        // Prefixes the price with "¥ " and the count with a Latin "x"; for example, unitprice "8"
        // and nums "3" display as "¥ 8" and "x3".
        helper.setText(R.id.child_name,productListBean.getGoodname())
                .setText(R.id.child_type,productListBean.getSpec_info())
                .setText(R.id.child_price,"¥ "+productListBean.getUnitprice())
                .setText(R.id.child_count,"x"+productListBean.getNums());
        ImageView img = helper.getView(R.id.img_child);
        MyApplication.okHttpManage.LoadImage(img,productListBean.getGpic());
        // The listener covers the whole row and passes the product's goodid under "id".
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id",productListBean.getGoodid());
                MyApplication.okHttpManage.StartActivity(mContext, ActivityProductDetail.class,bundle);
            }
        });
    }
}
