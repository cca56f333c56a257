package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MyApplication;
import com.activity.ActivityOrderManageDetail;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.OrderManagerEntity;
import com.zalmevan.presenter.OrderManageSearchPresenter;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 订单管理->搜索结果
 * One order per row: order number, state, its products and the order total. A tap opens the
 * order in ActivityOrderManageDetail, where it is handled: the row itself offers no order action,
 * so the presenter and close reasons the screen passes are not used.
 */
public class OrderManageSearchAdapter extends BaseQuickAdapter<OrderManagerEntity.ListBean.OrderListBean> {

    public OrderManageSearchAdapter(Context context, OrderManageSearchPresenter mPresenter,
                                    List<OrderManagerEntity.ListBean.OrderListBean> data, List<String> closeReasonList) {
        super(context, R.layout.item_order_manage_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderManagerEntity.ListBean.OrderListBean item) {
        helper.setText(R.id.tv_order_sn, item.getOrder_sn())
                .setText(R.id.order_status, item.getStatus())
                .setText(R.id.tv_money, item.getOrder_bottom());
        LinearLayout linProduct = helper.getView(R.id.lin_product);
        // A recycled row still holds the products of the order it showed before.
        linProduct.removeAllViews();
        if (item.getProduct_list() != null) {
            for (OrderManagerEntity.ListBean.OrderListBean.ProductListBean product : item.getProduct_list()) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item_order_product, linProduct, false);
                new ImageLoad(mContext).displayImage((ImageView) view.findViewById(R.id.img_child), product.getGpic());
                ((TextView) view.findViewById(R.id.child_name)).setText(product.getGoodname());
                ((TextView) view.findViewById(R.id.child_type)).setText(product.getSpec_info());
                ((TextView) view.findViewById(R.id.child_price)).setText("¥ " + product.getUnitprice());
                ((TextView) view.findViewById(R.id.child_count)).setText("×" + product.getNums());
                linProduct.addView(view);
            }
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getOrder_id());
                MyApplication.okHttpManage.StartActivity(mContext, ActivityOrderManageDetail.class, bundle);
            }
        });
    }
}
