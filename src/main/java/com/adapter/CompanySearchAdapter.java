/*
 * Shows company search results as name, business text and logo. When the logo string is empty, the
 * bundled placeholder is set instead so a recycled row does not keep an old logo. refresh swaps
 * the list the base adapter draws from and redraws.
 */
package com.adapter;

import android.content.Context;

import com.base.BaseCommonAdapter;
import com.common.CommonUntil;
import com.entity.CompanyListEntity;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 企业搜索
 */

public class CompanySearchAdapter extends BaseCommonAdapter<CompanyListEntity.ListBean.CompanyListBean> {
    private int mLayoutId;
    /**
     * Keeps the list given to the constructor; refresh does not update it.
     */
    private List<CompanyListEntity.ListBean.CompanyListBean> mList;
    private Context context;

    public CompanySearchAdapter(Context context, List<CompanyListEntity.ListBean.CompanyListBean> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
        this.context = context;
        this.mLayoutId = mLayoutId;
        this.mList = mDatas;
    }

    @Override
    public void convert(CommonViewolder holder, CompanyListEntity.ListBean.CompanyListBean companyListBean, int position) {
        holder.setText(R.id.tv_name, companyListBean.getName());
        holder.setText(R.id.tv_business, companyListBean.getBusiness());
        if (!CommonUntil.isEmpty(companyListBean.getLogo()))
            holder.setLoadImage(R.id.iv_logo, companyListBean.getLogo());
        else
            holder.setImageResource(R.id.iv_logo, R.mipmap.ic_acquiescent);
    }

    /**
     * 刷新数据
     *
     * @param datas
     */
    public void refresh(List<CompanyListEntity.ListBean.CompanyListBean> datas) {
        // Assigns the inherited mDatas field directly, so the list passed in is the one drawn from
        // then on.
        this.mDatas = datas;
        notifyDataSetChanged();
    }
}
