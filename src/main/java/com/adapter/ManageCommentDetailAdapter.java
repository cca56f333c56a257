/*
 * Binds comment entries into list rows. Each row gets a heading chosen from the entry's type code,
 * and the entry's content text below it.
 */
package com.adapter;

import android.content.Context;
import android.widget.TextView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ProductManageCommentDetailEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class ManageCommentDetailAdapter extends BaseQuickAdapter<ProductManageCommentDetailEntity.ListBean.CommentListBean> {
    public ManageCommentDetailAdapter(Context context, List<ProductManageCommentDetailEntity.ListBean.CommentListBean> datas) {
        super(R.layout.recycler_item_managecommentdetail, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductManageCommentDetailEntity.ListBean.CommentListBean item) {
        TextView tvTop = helper.getView(R.id.title);
        TextView tvContent = helper.getView(R.id.content);
        // Type "1" labels an original review, "2" a reply and "3" a buyer's follow-up review. Any
        // other code leaves the heading text as it was. getType() must be non-null, or equals
        // throws.
        if (item.getType().equals("1")) {
            tvTop.setText("评论详情：");
        } else if (item.getType().equals("2")) {
            tvTop.setText("我的回复：");
        } else if (item.getType().equals("3")) {
            tvTop.setText("买家追评：");
        }
        tvContent.setText(item.getContent());
    }
}
