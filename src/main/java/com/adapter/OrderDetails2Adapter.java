/*
 * Binds each extra-info entry of an order's details to a row of left and right text, each drawn in
 * a colour taken from the entry.
 */
package com.adapter;

import android.graphics.Color;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.OrderDetailsEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class OrderDetails2Adapter extends BaseQuickAdapter<OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean>{


    public OrderDetails2Adapter(List<OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean> data) {
        super(R.layout.recycleview_orderdetails2_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean otherInfoBean) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // any other string, so both colour fields must hold a valid colour.
        helper.setText(R.id.tv_other_left,otherInfoBean.getOther_left())
                .setText(R.id.tv_other_right,otherInfoBean.getOther_right())
                .setTextColor(R.id.tv_other_left, Color.parseColor(otherInfoBean.getOther_left_color()))
                .setTextColor(R.id.tv_other_right,Color.parseColor(otherInfoBean.getOther_right_color()));
    }
}
