/*
 * Binds member entries exactly as MyConnectionAdapter does: same layout, same field-to-view
 * mapping and same avatar loading. A change to one row format needs the other checked.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.ConnectionEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class MyConnectionTwoAdapter extends BaseQuickAdapter<ConnectionEntity.ListBean.MemberListBean> {

    private Context mContext;

    public MyConnectionTwoAdapter(Context context, List<ConnectionEntity.ListBean.MemberListBean> datas) {
        super(R.layout.recyclerview_my_select_account_item, datas);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConnectionEntity.ListBean.MemberListBean item) {
        // tv_bank_name takes the name, tv_name the contribution and tv_account the subtitle. The
        // avatar follows through ImageLoad.
        helper.setText(R.id.tv_bank_name, item.getName())
                .setText(R.id.tv_name, item.getContribute())
                .setText(R.id.tv_account, item.getSub_title());

        ImageView ivImage = helper.getView(R.id.iv_image);

        ImageLoad.getInstance().displayImage(mContext, ivImage, item.getHead_pic());
    }
}
