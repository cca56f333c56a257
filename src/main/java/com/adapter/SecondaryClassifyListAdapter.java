package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.entity.ProductEntity;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 产品（列表）
 * One product per row: picture on the left, title, short title and price beside it. The screen
 * opens the product on a tap. ProductAdapter's list in a row layout.
 */
public class SecondaryClassifyListAdapter extends ProductAdapter {

    public SecondaryClassifyListAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> list) {
        super(context, list, R.layout.item_secondary_classify_list);
    }

    /** The row's picture, at the size its layout gives it. */
    @Override
    protected void displayImage(ImageView imageView, String url) {
        new ImageLoad(context).displayImage(imageView, url);
    }
}
