package com.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.BaseCompanyFragment;

import java.util.List;

/**
 * Pages of company fragments inside a ScrollableLayout: the layout asks the current page
 * whether its content can still scroll (canScrollVertically) before it scrolls itself.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<BaseCompanyFragment> list;

    public ViewPagerAdapter(FragmentManager fm, List<BaseCompanyFragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public BaseCompanyFragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /** direction: negative for up, positive for down. */
    public boolean canScrollVertically(int position, int direction) {
        return getItem(position).canScrollVertically(direction);
    }
}
