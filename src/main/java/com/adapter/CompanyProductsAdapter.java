/*
 * Binds company products to rows inflated from recycleview_company_product_item. Each row shows
 * the title, sale count, a price handed to the custom TextViewPrice, and a square image whose side
 * is half the screen width minus dip2px(6). BaseQuickAdapter calls convert once per bound row.
 * Tapping a row opens ActivityProductDetail, with the product id passed under "id".
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.MyApplication;
import com.activity.ActivityProductDetail;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.common.CommonUntil;
import com.entity.CompanyEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.bralelor.R;

//企业的商品列表
public class CompanyProductsAdapter extends BaseQuickAdapter<CompanyEntity.ListBean.ProductListBean> {
    private Context mContext;
    public CompanyProductsAdapter(Context context, List<CompanyEntity.ListBean.ProductListBean> data) {
        super(R.layout.recycleview_company_product_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyEntity.ListBean.ProductListBean recommendProdcutBean) {
        holder.setText(R.id.tvTitle, recommendProdcutBean.getTitle())
                .setText(R.id.tv_smn,recommendProdcutBean.getSale_num());

        ((TextViewPrice)holder.getView(R.id.tvmPrice)).setmPrice(recommendProdcutBean.getPrice());


        MyApplication.okHttpManage.LoadImage((ImageView) holder.getView(R.id.ivImage), recommendProdcutBean.getImg(), CommonUntil
                .getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext,6), CommonUntil
                .getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext,6));

        //事件
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("id", recommendProdcutBean.getProduct_id());
                MyApplication.okHttpManage.StartActivity(mContext, ActivityProductDetail.class, bundle);
            }
        });
    }
}
