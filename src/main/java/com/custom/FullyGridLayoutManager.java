package com.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A vertical grid layout for a RecyclerView placed inside a scrolling page: the grid measures to
 * its full height (all rows laid out) and leaves vertical scrolling to the page.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
