/*
 * Feeds a grid with one cell per picture URL, inflating item_circle_grid_img and loading each URL
 * into the cell's SuperImageView. reSetData swaps the list and redraws, so one adapter can serve
 * whichever post is bound to its grid row.
 */
package com.dorvifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorvifen.widget.SuperImageView;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * The pictures of a circle post, one cell each.
 */
public class GridViewAdapter extends BaseAdapter {

    private Context context;
    private List<String> images;

    public GridViewAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    /** Shows another post's pictures in the same grid. */
    public void reSetData(List<String> images) {
        // The list is held by reference, not copied.
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public String getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps its inflated layout; only its picture is loaded again for the new
        // position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_grid_img, parent, false);
        }
        ((SuperImageView) convertView.findViewById(R.id.img)).loadImageDefault(images.get(position));
        return convertView;
    }
}
