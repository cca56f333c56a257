package com.adapter.homeadapter;

import android.content.Context;

import com.adapter.ProductAdapter;
import com.entity.HomeOneEntityNew;

import java.util.List;

/**
 * 首页->为你推荐
 * Two-column grid of recommended products: square picture, title, short title and price. The
 * screen opens the product on a tap. The grid is ProductAdapter's.
 */
public class HomeOneProductAdapter extends ProductAdapter {

    public HomeOneProductAdapter(Context context, List<HomeOneEntityNew.ListBean.ProductBean> list) {
        super(context, list);
    }
}
