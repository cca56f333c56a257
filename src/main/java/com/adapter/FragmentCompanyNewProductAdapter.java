/*
 * Shows a company's products with title, price and image, and opens the product detail screen for
 * the tapped product. The image is loaded through the shared okHttpManage helper at a square size
 * derived from the screen width. The bean is captured as final so the click listener can still
 * read its product id after convert returns.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.MyApplication;
import com.activity.ActivityProductDetail;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.common.CommonUntil;
import com.entity.CompanyNewEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.bralelor.R;

public class FragmentCompanyNewProductAdapter extends BaseQuickAdapter<CompanyNewEntity.ListBean.ProductListBean> {


    private Context mContext;


    public FragmentCompanyNewProductAdapter(Context context, List<CompanyNewEntity.ListBean.ProductListBean> data) {
        super(R.layout.home_rv_product_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyNewEntity.ListBean.ProductListBean item) {
        final CompanyNewEntity.ListBean.ProductListBean recommendProdcutBean = item;
        // The title fills both tvTitle and tvContent.
        holder.setText(R.id.tvTitle,recommendProdcutBean.getTitle())
                .setText(R.id.tvContent,recommendProdcutBean.getTitle());
        // The price goes to the custom TextViewPrice through setmPrice rather than setText.
        TextViewPrice mPrice = ((TextViewPrice) holder.getView(R.id.tvmPrice));
        mPrice.setmPrice(recommendProdcutBean.getPrice());
        // Width and height are both half the screen width minus CommonUntil.dip2px(6); with a
        // screen width of 1080 and dip2px returning 18 that gives 540 - 18 = 522.
        MyApplication.okHttpManage.LoadImage((ImageView) holder.getView(R.id.ivImage), recommendProdcutBean.getImg(),
                CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6),
                CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityProductDetail.class);
                Bundle bundle = new Bundle();
                // The product id travels under key "id" in a Bundle attached to the intent.
                bundle.putString("id", recommendProdcutBean.getProduct_id());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }

}
