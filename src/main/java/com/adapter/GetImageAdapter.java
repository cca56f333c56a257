/*
 * Shows a list of image URL strings, loading each into its item through the application's shared
 * okHttpManage, and removes an image from the list when it is tapped.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.MyApplication;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * @Description:上传图片的GridView
 */

public class GetImageAdapter extends BaseQuickAdapter<String> {
    private Context mContext;

    public GetImageAdapter(Context mContext, List<String> data) {
        super(R.layout.listview_image_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, String s) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.imageview_item);
        MyApplication.okHttpManage.LoadImage((ImageView) baseViewHolder.getView(R.id.imageview_item), s);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when tapped, not when bound, so after earlier removals
                // shift items a tap still removes its own image; notifyDataSetChanged then rebinds
                // every item.
                remove(baseViewHolder.getAdapterPosition());
                notifyDataSetChanged();
            }
        });
    }
}
