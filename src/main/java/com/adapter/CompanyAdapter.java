package com.adapter;

import android.content.Context;

import com.base.BaseCommonAdapter;
import com.entity.CompanyEntity;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 企业主页九宫格
 * One cell per navigation entry of the company: its icon and title. The screen decides by the
 * entry's company_flag what a tap opens.
 */
public class CompanyAdapter extends BaseCommonAdapter<CompanyEntity.ListBean.CompanyNavigationBean> {

    public CompanyAdapter(Context context, List<CompanyEntity.ListBean.CompanyNavigationBean> list) {
        super(context, list, R.layout.item_company);
    }

    @Override
    public void convert(CommonViewolder holder, CompanyEntity.ListBean.CompanyNavigationBean bean, int position) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setLoadImage(R.id.iv_icon, bean.getIcon());
    }
}
