/*
 * Binds the products inside one order group, each with its name, spec text, unit price prefixed
 * with "¥ ", quantity prefixed with "x", and an image loaded through the shared okHttpManage.
 * ConfirmOrderAdapter creates a new instance for each group row it binds, backed by that group's
 * product list.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.MyApplication;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ConfirmOrderEntity;

import java.util.List;

import org.obvaren.bralelor.R;

//确认订单的二级列表
public class ConfirmOrderListAdapter extends BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.ProductListBean> {
    private Context mContext;
    public ConfirmOrderListAdapter(Context context, List<ConfirmOrderEntity.ListBean.OrderListBean.ProductListBean> data) {
        super(R.layout.recycleview_confirm_order_shop_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ConfirmOrderEntity.ListBean.OrderListBean.ProductListBean productListBean) {
        // For example, a unit price of "15" and a count of 2 display "¥ 15" and "x2".
        holder.setText(R.id.child_name, productListBean.getGoodname())
                .setText(R.id.child_type, productListBean.getSpec_info())
                .setText(R.id.child_price, "¥ " + productListBean.getUnitprice())
                .setText(R.id.child_count, "x" + productListBean.getNums());
        MyApplication.okHttpManage.LoadImage((ImageView) holder.getView(R.id.img_child), productListBean.getGpic());
    }
}
