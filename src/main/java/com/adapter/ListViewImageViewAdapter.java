/*
 * Shows a list of in-memory bitmaps in a ListView. Each row is inflated once and reused through a
 * tagged holder, and each bind wraps the bitmap at that position as the row image's background.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.BaseAdapter;

import java.util.List;

import org.obvaren.bralelor.R;

public class ListViewImageViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is kept by reference, so getCount and getView always reflect its current size and
     * contents.
     */
    private List<Bitmap> list;
    private Drawable drawable;

    public ListViewImageViewAdapter(Context context, List<Bitmap> list) {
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
        // The row position is used as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        HolderView holderView = null;
        // A new row is inflated only when there is no view to reuse. Its holder is stored as the
        // tag so later binds can skip findViewById.
        if (view == null) {
            holderView = new HolderView();
            view = LayoutInflater.from(context).inflate(R.layout.listview_image_item1, null);
            holderView.imageView = (ImageView) view.findViewById(R.id.imageview_item);
            view.setTag(holderView);
        } else {
            holderView = (HolderView) view.getTag();
        }
        // A new BitmapDrawable is made on every bind. The field only keeps the last one made.
        drawable =  new BitmapDrawable(list.get(position));
        // The bitmap is set as the background, not as the image source, so it fills the view's
        // bounds.
        holderView.imageView.setBackgroundDrawable(drawable);
        return view;
    }

    private class HolderView {
        private ImageView imageView;
    }
}
