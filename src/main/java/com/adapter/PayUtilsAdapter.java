package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ConfirmOrderEntity;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 提交订单->选择支付方式
 * One payment method per row: icon, name and a tick. A tap picks the method: mPayId holds its
 * payment_id, which PayUtils reads and clears.
 */
public class PayUtilsAdapter extends BaseQuickAdapter<ConfirmOrderEntity.ListBean.PaymentListBean> {

    /** payment_id of the picked method, "" while none is picked. */
    public static String mPayId = "";

    public PayUtilsAdapter(Context context, List<ConfirmOrderEntity.ListBean.PaymentListBean> data) {
        super(context, R.layout.item_pay_way, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConfirmOrderEntity.ListBean.PaymentListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        new ImageLoad(mContext).displayImage((ImageView) helper.getView(R.id.iv_img), item.getImg());
        ((CheckBox) helper.getView(R.id.cbx)).setChecked(mPayId.equals(item.getPayment_id()));
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayId = item.getPayment_id();
                notifyDataSetChanged();
            }
        });
    }
}
