/*
 * Binds job recruitment rows: the category name, post time, place, salary and head count each go
 * into a text view, and tapping a row opens ActivityPositionInformation with that recruit's id.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.MyApplication;
import com.activity.ActivityPositionInformation;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.RecruitmentInformationEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class RecruitmentInformationAdapter extends BaseQuickAdapter<RecruitmentInformationEntity.ListBean.RecruitListBean> {

    Context context;

    public RecruitmentInformationAdapter(List<RecruitmentInformationEntity.ListBean.RecruitListBean> data, Context context) {
        super(R.layout.recyclerview_item_apply_job, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, final RecruitmentInformationEntity.ListBean.RecruitListBean rlb) {
        holder.setText(R.id.title, rlb.getJob_category_name());
        holder.setText(R.id.time, rlb.getAddtime());
        // City and county names are joined with no separator between them.
        holder.setText(R.id.address, rlb.getCity_name() + rlb.getCounty_name());
        holder.setText(R.id.money, rlb.getSalary());
        // The head count follows the Chinese label "人数：", meaning number of people.
        holder.setText(R.id.num, "人数：" + rlb.getRecruit_number());
        // The listener is set on the whole row view and reads the bound rlb, which is final so the
        // anonymous class can use it. The recruit id goes under the key "id".
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", rlb.getRecruit_id());
                MyApplication.okHttpManage.StartActivity(context,ActivityPositionInformation.class,bundle);
            }
        });

    }
}
