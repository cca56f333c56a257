/*
 * Binds coupon rows showing the condition text, the end time and the coupon amount without its
 * decimal part. The row background uses the item's colour when one is given. Tapping a row opens
 * the coupon collection screen through MyApplication.okHttpManage.StartActivity.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MyApplication;
import com.activity.ActivityGetCoupon;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.CompanyEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class CompanyCouponAdapter extends BaseQuickAdapter<CompanyEntity.ListBean.CompanyCouponBean> {
    private Context mContext;
    public CompanyCouponAdapter(Context context, List<CompanyEntity.ListBean.CompanyCouponBean> data) {
        super(R.layout.recycleview_company_coupon_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEntity.ListBean.CompanyCouponBean item) {
       helper.setText(R.id.tv_title1, item.getCondition())
             .setText(R.id.tv_title2, item.getEnd_time());
        TextView tvPrice = helper.getView(R.id.tv_price);
        LinearLayout llBg=helper.getView(R.id.ll_bg);
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // text it cannot parse. A blank value keeps whatever background the row view already has.
        if (!item.getBgcolor().toString().equals("")){
            llBg.setBackgroundColor(Color.parseColor(item.getBgcolor().toString()));
        }
        String price = item.getMoney();
        // Only the integer part is displayed; for example, "20.00" shows "20", while "5" is shown
        // as is.
        if (price.contains(".")){
            String[] strPrice = price.split("\\.");
            tvPrice.setText(strPrice[0]);
        }else {
            tvPrice.setText(item.getMoney());
        }
        llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Bundle bundle=new Bundle();
                // The companyid extra carries no company id from this item; every row opens the
                // same screen with the same bundle.
                bundle.putString("companyid","");
                MyApplication.okHttpManage.StartActivity(mContext, ActivityGetCoupon.class,bundle);
            }
        });

    }
}
