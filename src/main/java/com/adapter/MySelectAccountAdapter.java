package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.MySelectAccountEntity;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 选择提现账户
 * One withdrawal account per row: bank logo, bank name (Alipay for type "1"), account number and
 * account holder. A tap hands the row's position to OnItemClickListener.
 */
public class MySelectAccountAdapter extends BaseQuickAdapter<MySelectAccountEntity.ListBean.AccountListBean> {

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MySelectAccountAdapter(Context context, List<MySelectAccountEntity.ListBean.AccountListBean> data) {
        super(context, R.layout.recyclerview_my_select_account_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MySelectAccountEntity.ListBean.AccountListBean item) {
        setAccount(mContext, helper, item);
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnClick(helper.getAdapterPosition());
                }
            }
        });
    }

    /** Fills iv_image, tv_bank_name, tv_account and tv_name of an account row. */
    static void setAccount(Context context, BaseViewHolder helper, MySelectAccountEntity.ListBean.AccountListBean item) {
        // type: 1 Alipay, 2 bank card (FragmentMyAddBankCard).
        helper.setText(R.id.tv_bank_name, "1".equals(item.getType()) ? "支付宝" : item.getBank_card())
                .setText(R.id.tv_account, item.getAccount())
                .setText(R.id.tv_name, item.getTruename());
        new ImageLoad(context).displayImage((ImageView) helper.getView(R.id.iv_image), item.getImg());
    }
}
