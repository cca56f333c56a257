/*
 * Binds each product comment to a row showing the author name, time text and content, the avatar
 * loaded from head_pic through MyApplication.okHttpManage, and a star rating taken from praise.
 */
package com.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.MyApplication;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ProductComment;

import java.util.List;

import org.obvaren.bralelor.R;

public class ProductCommentAdapter extends BaseQuickAdapter<ProductComment.ListBean.CommentListBean> {
    public ProductCommentAdapter(List<ProductComment.ListBean.CommentListBean> data) {
        super(R.layout.recyclerview_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductComment.ListBean.CommentListBean item) {
        helper.setText(R.id.name, item.getName());
        // The time and icon ids come from com.cjj.R rather than the app's R, so the row layout
        // must contain views with those ids.
        helper.setText(com.cjj.R.id.time, item.getTime_spec_info());
        helper.setText(R.id.comment, item.getContent());
        MyApplication.okHttpManage.LoadImage((ImageView) helper.getView(com.cjj.R.id.icon), item.getHead_pic());
        String praise = item.getPraise();
        RatingBar rb = helper.getView(R.id.ratingbar);
        // praise must parse as a float. A non-numeric string throws NumberFormatException;
        // an empty or missing praise shows no rating.
        rb.setRating(TextUtils.isEmpty(praise) ? 0f : Float.valueOf(praise));
    }
}
