/*
 * Binds product rows for comment management, showing title, image, price prefixed with a yuan
 * sign, and stock and sales counts. Each row has two tap areas that both pass the row's product_id
 * under the key "id". The child area opens the product detail screen and the comment area opens
 * that product's comment list. Both navigations go through
 * MyApplication.okHttpManage.StartActivity with the context given to the constructor.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MyApplication;
import com.activity.ActivityProductDetail;
import com.activity.ActivityProductManageCommentList;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.ProductManageNewEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 评论管理
 */

public class CommentManageAdapter extends BaseQuickAdapter<ProductManageNewEntity.ListBean.ProductListBean> {

    private Context context;
    /**
     * The empty initial list is replaced in the constructor, so this field refers to the same list
     * object the caller passed in.
     */
    public List<ProductManageNewEntity.ListBean.ProductListBean> data = new ArrayList<>();

    public CommentManageAdapter(Context context, List<ProductManageNewEntity.ListBean.ProductListBean> data) {
        super(R.layout.item_comment_manage, data);
        this.context = context;
        this.data = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductManageNewEntity.ListBean.ProductListBean item) {
        ImageView img = helper.getView(R.id.img);
        TextView title = helper.getView(R.id.tv_name);
        TextView price = helper.getView(R.id.tv_price);
        TextView stock = helper.getView(R.id.count_stock);
        TextView sale = helper.getView(R.id.count_sale);
        LinearLayout linComment = helper.getView(R.id.lin_comment);
        LinearLayout linChild = helper.getView(R.id.lin_child);

        title.setText(item.getTitle());
        LoadImage(img, item.getImg());
        // Only a yuan sign and a space are prepended; the price text from the item is shown
        // unformatted.
        price.setText("¥ "+item.getPrice());
        stock.setText(item.getNum());
        sale.setText(item.getSale_num());
        linChild.setOnClickListener(new View.OnClickListener() {//商品详情
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id",item.getProduct_id());
                MyApplication.okHttpManage.StartActivity(context, ActivityProductDetail.class, bundle);
            }
        });
        linComment.setOnClickListener(new View.OnClickListener() {//评论列表
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id",item.getProduct_id());
                MyApplication.okHttpManage.StartActivity(context, ActivityProductManageCommentList.class, bundle);
            }
        });

    }
    /**
     * Creates a new ImageLoad with the adapter's context on every call, so each bound row gets its
     * own loader instance.
     */
    protected void LoadImage(ImageView imageView, String image) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, image);
    }

}
