/*
 * Binds recommended talent rows, each with a round head picture and a job category name. Tapping a
 * row opens that talent's resume preview and passes the resume id.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.MyApplication;
import com.activity.ActivityResumePreview;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.common.CommonUntil;
import com.custom.RoundImageView;
import com.entity.JobHuntingEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class JobHuntingPrandAdapter extends BaseQuickAdapter<JobHuntingEntity.ListBean.RecommendTalentBean> {
    Context context;
    public JobHuntingPrandAdapter(List<JobHuntingEntity.ListBean.RecommendTalentBean> items, Context context) {
        super(R.layout.recyclerview_company_hlv_item, items);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, JobHuntingEntity.ListBean.RecommendTalentBean item) {
        // When the head picture URL is empty, the image is cleared instead of loaded, so a reused
        // view does not keep the previous person's picture.
        if(!CommonUntil.isEmpty(item.getHead_pic())){
            MyApplication.okHttpManage.LoadImage((RoundImageView) helper.getView(R.id.ivImage),item.getHead_pic());
        }else{
            ((RoundImageView) helper.getView(R.id.ivImage)).setImageDrawable(null);
        }
        // The label shows the job category name, not a person's name.
        helper.setText(R.id.tvName,item.getJob_category_name());
        // The listener is set again on each bind and captures the item now bound, so the resume it
        // opens always matches the row.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The resume id goes under the key "id" for ActivityResumePreview.
                bundle.putString("id",item.getResume_id());
                MyApplication.okHttpManage.StartActivity(context, ActivityResumePreview.class,bundle);
            }
        });
    }
}
