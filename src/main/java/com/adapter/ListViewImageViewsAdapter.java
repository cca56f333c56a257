/*
 * Shows a list of image paths in a ListView. Each row loads its image, has a delete button that
 * removes that path from the shared list and refreshes, and when tapped opens a full-size preview
 * of all the images starting at the tapped one. The list is the caller's own object, so deletions
 * are seen through getList.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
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

public class ListViewImageViewsAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public ListViewImageViewsAdapter(Context context, List<String> list) {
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
        // The row and holder are created once and then reused through the view tag.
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
        // The path is passed straight to LoadImage without an empty check.
        LoadImage(holderView.imageView, path);
        holderView.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The delete listener is reset on every bind, so it removes the position the row now
        // shows. For example, deleting at 1 in [a,b,c] leaves [a,c], and notifyDataSetChanged
        // rebinds the rows.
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
                // The cast needs the list to be an ArrayList at runtime, or putStringArrayList
                // throws ClassCastException.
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
     * Returns the same list object, so it includes any deletions made through the rows.
     */
    public List<String> getList() {
        return list;
    }
}
