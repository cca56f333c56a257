package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.PayWayEntity;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 充值->选择支付方式
 * One payment method per row: icon, name and a tick. A tap picks the method: mPayId holds its
 * payment_id, which PayUtils reads and clears.
 */
public class PayWayAdapter extends BaseQuickAdapter<PayWayEntity.ListBean.PaymentListBean> {

    /** payment_id of the picked method, "" while none is picked. */
    public static String mPayId = "";

    public PayWayAdapter(Context context, List<PayWayEntity.ListBean.PaymentListBean> data) {
        super(context, R.layout.item_pay_way, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PayWayEntity.ListBean.PaymentListBean item) {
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
