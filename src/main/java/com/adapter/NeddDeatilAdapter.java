package com.adapter;

import android.content.Context;

import com.entity.NeddDeatilEntity;

import java.util.List;

/**
 * 求购详情->推荐求购
 * Two-column grid of other ask-to-buy requests: square picture, title, short title and price.
 * The screen opens the request on a tap. The grid is ProductAdapter's.
 */
public class NeddDeatilAdapter extends ProductAdapter {

    public NeddDeatilAdapter(Context context, List<NeddDeatilEntity.ListBean.RecommendBean> list) {
        super(context, list);
    }
}
