package com.adapter.homeadapter;

import android.content.Context;

import com.adapter.CommonViewolder;
import com.base.BaseCommonAdapter;
import com.common.CommonUntil;
import com.entity.HomeOneEntityNew;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 首页->资讯
 * One news item per row: title, date and picture (hidden when it has none). The screen opens the
 * news on a tap.
 */
public class HomeOneInformationAdapter extends BaseCommonAdapter<HomeOneEntityNew.ListBean.NewsBean> {

    public HomeOneInformationAdapter(Context context, List<HomeOneEntityNew.ListBean.NewsBean> list) {
        super(context, list, R.layout.item_home_one_information);
    }

    @Override
    public void convert(CommonViewolder holder, HomeOneEntityNew.ListBean.NewsBean bean, int position) {
        holder.setText(R.id.tvTitle, bean.getTitle());
        holder.setText(R.id.tvTime, bean.getAddtime());
        boolean hasImage = !CommonUntil.isEmpty(bean.getImg());
        holder.setVisible(R.id.ivImage, hasImage);
        if (hasImage) {
            holder.setLoadImage(R.id.ivImage, bean.getImg());
        }
    }
}
