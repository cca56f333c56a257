/*
 * Lists recruiting companies with a logo, name and business text. BaseQuickAdapter calls convert
 * once per bound row. Tapping a row opens ActivityRecruitmentInformation, with the company id
 * passed under "id".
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
import com.entity.EnterpriseRecruitmentEntity;

import java.util.List;

import org.obvaren.bralelor.R;

//招聘企业的列表数据
public class EnterpriseRecruitmentAdapter extends BaseQuickAdapter<EnterpriseRecruitmentEntity.ListBean.CompanyListBean> {
    Context context;
    public EnterpriseRecruitmentAdapter(List<EnterpriseRecruitmentEntity.ListBean.CompanyListBean> data, Context context) {
        super(R.layout.recyclerview_company_search_item,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final EnterpriseRecruitmentEntity.ListBean.CompanyListBean companyListBean) {
        // A logo is requested only when non-empty; otherwise the image view is cleared.
        if (!CommonUntil.isEmpty(companyListBean.getLogo()))
            MyApplication.okHttpManage.LoadImage((ImageView) holder.getView(R.id.iv_logo),companyListBean.getLogo());
        else
            ((ImageView) holder.getView(R.id.iv_logo)).setImageDrawable(null);
        holder.setText(R.id.tv_name,companyListBean.getName());
        holder.setText(R.id.tv_business,companyListBean.getBusiness());
        // The listener is replaced on each bind, so a recycled row opens the company it currently
        // shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", companyListBean.getCompany_id());
                MyApplication.okHttpManage.StartActivity(context, ActivityRecruitmentInformation.class,bundle);
            }
        });
    }
}
