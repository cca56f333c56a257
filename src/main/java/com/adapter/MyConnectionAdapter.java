/*
 * Shows connected members, one row each with name, contribution and subtitle text plus an avatar.
 * The row layout's view ids are named for account fields but hold member data here.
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

public class MyConnectionAdapter extends BaseQuickAdapter<ConnectionEntity.ListBean.MemberListBean> {

    private Context mContext;

    public MyConnectionAdapter(Context context, List<ConnectionEntity.ListBean.MemberListBean> datas) {
        super(R.layout.recyclerview_my_select_account_item, datas);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConnectionEntity.ListBean.MemberListBean item) {
        // tv_bank_name takes the name, tv_name the contribution and tv_account the subtitle.
        helper.setText(R.id.tv_bank_name, item.getName())
                .setText(R.id.tv_name, item.getContribute())
                .setText(R.id.tv_account, item.getSub_title());

        ImageView ivImage = helper.getView(R.id.iv_image);

        // The avatar is loaded through the ImageLoad singleton using the stored context.
        ImageLoad.getInstance().displayImage(mContext, ivImage, item.getHead_pic());
    }
}
