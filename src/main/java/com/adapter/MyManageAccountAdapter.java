package com.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.MySelectAccountEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 管理提现账户
 * The account rows of MySelectAccountAdapter, each with a check box; mDataId holds the
 * account_id of every ticked row, which the screen deletes.
 */
public class MyManageAccountAdapter extends BaseQuickAdapter<MySelectAccountEntity.ListBean.AccountListBean> {

    /** account_id of the ticked rows. Static, so the screen reads it through the class. */
    public static List<String> mDataId = new ArrayList<>();

    public MyManageAccountAdapter(Context context, List<MySelectAccountEntity.ListBean.AccountListBean> data) {
        super(context, R.layout.item_my_manage_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MySelectAccountEntity.ListBean.AccountListBean item) {
        MySelectAccountAdapter.setAccount(mContext, helper, item);
        final CheckBox cbx = helper.getView(R.id.cbx);
        cbx.setChecked(mDataId.contains(item.getAccount_id()));
        cbx.setOnClickListener(v -> {
            if (cbx.isChecked()) {
                if (!mDataId.contains(item.getAccount_id())) {
                    mDataId.add(item.getAccount_id());
                }
            } else {
                mDataId.remove(item.getAccount_id());
            }
        });
    }
}
