/*
 * Feeds a ViewPager one prebuilt Fragment per category. The page count comes from fragments, and
 * titles are looked up by the same index, so titles must be at least as long as fragments or
 * getPageTitle throws IndexOutOfBoundsException for the extra pages.
 */
package com.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 资讯分类页
 * One page per news category: titles.get(i) is the tab title of fragments.get(i).
 */
public class InformationclassAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments;

    public InformationclassAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
