package com.adapter;

import android.content.Context;

import com.entity.CompanyPrductEntity;

import java.util.List;

/**
 * 企业产品
 * Two-column product grid of a company: square picture, title, short title and price. The
 * screen opens the product on a tap. The grid is ProductAdapter's.
 */
public class CompanyProductAdapter extends ProductAdapter {

    public CompanyProductAdapter(Context context, List<CompanyPrductEntity.ListBean.ProductListBean> list) {
        super(context, list);
    }
}
