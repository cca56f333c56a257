/*
 * Binds logistics tracking entries, each with a status text and a time, beside a dot. Only the row
 * at layout position 0 gets the dark dot, which marks it as the first entry, and every other row
 * gets the light circle.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.LogisticsEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsEntity.ListBean.ExpressListBean> {

    public LogisticsAdapter(Context context, List<LogisticsEntity.ListBean.ExpressListBean> items) {
        // This superclass constructor takes the context as well as the layout and items.
        super(context, R.layout.recycler_item_logistics, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsEntity.ListBean.ExpressListBean item, int position) {
        /**绑定物流数据到holder上*/
        ImageView mIvPosition = (ImageView) helper.getView(R.id.logistics_img);
        // The views are looked up by id on each bind.
        TextView mTvText = (TextView) helper.getView(R.id.logistics_tv);
        TextView mTvTime = (TextView) helper.getView(R.id.logistics_time);

        mTvText.setText(item.getContext());
        mTvTime.setText(item.getTime());

        // The first row is chosen by the holder's layout position, not by the position parameter.
        if (helper.getLayoutPosition() == 0) {
            //第一条数据，小圆点为深色
            mIvPosition.setImageResource(R.mipmap.logistics_true);
        } else {
            //不是第一条数据，小圆点为浅色
            mIvPosition.setImageResource(R.drawable.btn_circle_background);
        }
    }
}
