package com.dorvifen.adapteritem;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dorvifen.adapter.GridViewAdapter;
import com.dorvifen.utils.UIHelper;
import com.dorvifen.viewholder.BaseItemDelegate;
import com.dorvifen.widget.SuperImageView;
import com.entity.MomentsInfo;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;

/**
 * A post with pictures (type 11): one picture is shown large, more in a grid (2 columns for four,
 * else 3). Tapping a picture opens the preview through the presenter, so it does nothing without
 * one.
 */
public class ItemWithImg extends BaseItemDelegate implements AdapterView.OnItemClickListener {

    /** Height of a grid cell, as in item_circle_grid_img. */
    private static final int CELL_DP = 100;

    private SuperImageView imgSingle;
    private GridView grid;
    private GridViewAdapter gridAdapter;
    private List<String> images;

    @Override
    public int getViewRes() {
        return R.layout.item_circle_img;
    }

    @Override
    protected void bindData(int curPos, View view, MomentsInfo.ListBean info, int dynamicType) {
        if (imgSingle == null) {
            imgSingle = (SuperImageView) view.findViewById(R.id.img_single);
            grid = (GridView) view.findViewById(R.id.item_grid);
            grid.setOnItemClickListener(this);
            imgSingle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPhoto(0);
                }
            });
        }
        images = info.getImage();
        if (images.size() == 1) {
            imgSingle.setVisibility(View.VISIBLE);
            grid.setVisibility(View.GONE);
            imgSingle.loadImageDefault(images.get(0));
        } else {
            imgSingle.setVisibility(View.GONE);
            grid.setVisibility(images.size() == 0 ? View.GONE : View.VISIBLE);
            int columns = images.size() == 4 ? 2 : 3;
            grid.setNumColumns(columns);
            // A grid inside a list row measures a single row, so its height is set for all rows.
            int rows = (images.size() + columns - 1) / columns;
            grid.getLayoutParams().height = rows * UIHelper.dipToPx(context, CELL_DP);
            if (gridAdapter == null) {
                gridAdapter = new GridViewAdapter(context, images);
                grid.setAdapter(gridAdapter);
            } else {
                gridAdapter.reSetData(images);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showPhoto(position);
    }

    private void showPhoto(int position) {
        if (getPresenter() != null) {
            getPresenter().shoPhoto(new ArrayList<>(images), position);
        }
    }
}
