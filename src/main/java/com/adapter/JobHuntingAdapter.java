/*
 * Binds company recruitment rows, each with a logo and a company name. Tapping a row opens the
 * company's recruitment page and passes the company id in a Bundle.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.MyApplication;
import com.activity.ActivityRecruitmentInformation;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.common.CommonUntil;
import com.entity.JobHuntingEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class JobHuntingAdapter extends BaseQuickAdapter<JobHuntingEntity.ListBean.CompanyRecruitBean> {
Context context;
    public JobHuntingAdapter(List<JobHuntingEntity.ListBean.CompanyRecruitBean> items, Context context) {
        // The context is kept so the click handler can start the next activity from it.
        super(R.layout.recyclerview_company_hunt_item, items);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, JobHuntingEntity.ListBean.CompanyRecruitBean item) {
        if(!CommonUntil.isEmpty(item.getCompany_logo())){
            // The logo is loaded only for a non-empty URL. Otherwise the image view is cleared.
            MyApplication.okHttpManage.LoadImage((ImageView) helper.getView(R.id.ivImage),item.getCompany_logo());
        }else{
            ((ImageView) helper.getView(R.id.ivImage)).setImageDrawable(null);
        }
        // The name is set on every bind, so a reused row always shows the current company.
        helper.setText(R.id.tvName,item.getCompany_name());
        // The listener is replaced on every bind, and it captures the current item. A reused row
        // therefore opens the company it now shows.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // ActivityRecruitmentInformation reads the company id under the key "id".
                bundle.putString("id",item.getCompany_id());
                MyApplication.okHttpManage.StartActivity(context, ActivityRecruitmentInformation.class,bundle);
            }
        });
    }
}
