/*
 * Shows a company's coupons with amount and condition, tinting each row with the coupon's own
 * background colour. Tapping any row opens the coupon-getting screen through the shared
 * okHttpManage helper, passing a companyid extra.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.MyApplication;
import com.activity.ActivityGetCoupon;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.CompanyNewEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class FragmentCompanyNewCouponAdapter extends BaseQuickAdapter<CompanyNewEntity.ListBean.CompanyCouponBean> {


    private Context mContext;


    public FragmentCompanyNewCouponAdapter(Context context, List<CompanyNewEntity.ListBean.CompanyCouponBean> data) {
        super(R.layout.recycleview_companynew_coupon, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyNewEntity.ListBean.CompanyCouponBean item) {
        final CompanyNewEntity.ListBean.CompanyCouponBean bean = item;
        // The end time goes through setTag on the end_time view, not setText.
        holder.setText(R.id.price, bean.getMoney())
                .setText(R.id.condition, bean.getCondition()).setTag(R.id.end_time, bean.getEnd_time());

        LinearLayout lin = holder.getView(R.id.lin);
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on
        // text it cannot parse.
        lin.setBackgroundColor(Color.parseColor(bean.getBgcolor().toString()));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The companyid extra is the same empty value whichever coupon was tapped.
                bundle.putString("companyid", "");
                MyApplication.okHttpManage.StartActivity(mContext, ActivityGetCoupon.class, bundle);

            }
        });

    }

}
