/*
 * Shows a company's product-center ads as images only, each tied to a product. Tapping a row opens
 * the product detail screen with that product's id under key "id". Unlike the product list
 * adapter, no target size is given for the image.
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
import com.entity.CompanyNewEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class FragmentCompanyNewProductCenterAdapter extends BaseQuickAdapter<CompanyNewEntity.ListBean.AdListBean> {


    private Context mContext;


    public FragmentCompanyNewProductCenterAdapter(Context context, List<CompanyNewEntity.ListBean.AdListBean> data) {
        super(R.layout.recycleview_companynew_productcenter, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyNewEntity.ListBean.AdListBean item) {
        // Captured as final so the click listener can read the ad's product id after convert
        // returns.
        final CompanyNewEntity.ListBean.AdListBean adListBean=item;
        MyApplication.okHttpManage.LoadImage((ImageView) holder.getView(R.id.ivImage), adListBean.getAd_img());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityProductDetail.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", adListBean.getProduct_id());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }

}
