package com.adapter.homeadapter;

import android.content.Context;

import com.adapter.CommonViewolder;
import com.base.BaseCommonAdapter;
import com.common.CommonUntil;
import com.entity.HomeOneEntityNew;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 首页->品牌展示
 * A horizontal row of companies: logo (the default picture when it has none) and name. The
 * screen opens the company on a tap.
 */
public class HomeOnePrandAdapter extends BaseCommonAdapter<HomeOneEntityNew.ListBean.CompanyBean> {

    public HomeOnePrandAdapter(Context context, List<HomeOneEntityNew.ListBean.CompanyBean> list) {
        super(context, list, R.layout.item_home_one_prand);
    }

    @Override
    public void convert(CommonViewolder holder, HomeOneEntityNew.ListBean.CompanyBean bean, int position) {
        holder.setText(R.id.tv_name, bean.getName());
        if (CommonUntil.isEmpty(bean.getLogo())) {
            holder.setImageResource(R.id.iv_logo, R.mipmap.ic_acquiescent);
        } else {
            holder.setLoadImage(R.id.iv_logo, bean.getLogo());
        }
    }
}
