package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseViewHolder;

/**
 * Row holder of com.base.BaseCommonAdapter: BaseViewHolder's views and text, and the images of
 * the row.
 */
public class CommonViewolder extends BaseViewHolder {

    private final Context mContext;

    public CommonViewolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    public CommonViewolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /** Loads the picture at url into the ImageView with this id. */
    public CommonViewolder setLoadImage(int viewId, String url) {
        ImageView view = getView(viewId);
        new ImageLoad(mContext).displayImage(view, url);
        return this;
    }
}
