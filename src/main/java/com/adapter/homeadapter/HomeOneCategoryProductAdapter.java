package com.adapter.homeadapter;

import android.content.Context;

import com.entity.HomeOneEntityNew;

import java.util.List;

/**
 * 首页->商品类别
 * One cell per product category: its icon and name. The screen opens the category on a tap.
 * The cells are HomeOneCategoryAdapter's.
 */
public class HomeOneCategoryProductAdapter extends HomeOneCategoryAdapter {

    public HomeOneCategoryProductAdapter(Context context, List<HomeOneEntityNew.ListBean.ProductCategoryBean> list) {
        super(context, list);
    }
}
