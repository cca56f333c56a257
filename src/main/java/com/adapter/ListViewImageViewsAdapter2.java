/*
 * Shows a list of image paths in a ListView, with a delete button per row that edits the shared
 * list in place. Tapping a row opens a preview of all the paths starting at that position. An
 * empty or null path leaves its row blank instead of loading it.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.MyApplication;
import com.activity.ActivityImageWebPerview;
import com.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;

public class ListViewImageViewsAdapter2 extends BaseAdapter {
    private Context context;
    private List<String> list;

    public ListViewImageViewsAdapter2(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        HolderView holderView = null;
        // The row is inflated once, and the holder is kept in the view tag for reuse.
        if (view == null) {
            holderView = new HolderView();
            view = LayoutInflater.from(context).inflate(R.layout.listview_image_item, null);
            holderView.imageView = (ImageView) view.findViewById(R.id.imageview_item);
            holderView.mIvDelete = (ImageView) view.findViewById(R.id.ivDelete);
            view.setTag(holderView);
        } else {
            holderView = (HolderView) view.getTag();
        }

        String path = list.get(position);
        // TextUtils.isEmpty treats both null and "" as empty. Those paths clear the image, so a
        // reused row does not keep an old picture.
        if (!TextUtils.isEmpty(path)) {
            LoadImage(holderView.imageView, path);
            holderView.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            holderView.imageView.setImageDrawable(null);
        }

        // The delete listener is set again on each bind with the current position. Removing an
        // item shifts the later items down one place, and notifyDataSetChanged rebinds the rows so
        // each one captures its new index.
        holderView.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(position);
                notifyDataSetChanged();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The cast needs the list to really be an ArrayList, or putStringArrayList throws
                // ClassCastException. Empty paths are passed on to the preview too.
                bundle.putStringArrayList("list", (ArrayList<String>) list);
                // The preview opens at the tapped position. The flag is sent as "flagtwo".
                bundle.putInt("position", position);
                bundle.putString("flag", "flagtwo");
                MyApplication.okHttpManage.StartActivity(context, ActivityImageWebPerview.class, bundle);
            }
        });
        return view;
    }

    private class HolderView {
        private ImageView imageView, mIvDelete;
    }

    /**
     * Returns the live list, so the caller sees any paths that were deleted.
     */
    public List<String> getList() {
        return list;
    }
}
