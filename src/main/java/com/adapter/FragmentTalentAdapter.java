/*
 * Feeds a ViewPager with ready-made FragmentTalentList pages and their tab titles, paired by
 * index.
 */
package com.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quarevex.FragmentTalentList;

import java.util.List;

public class FragmentTalentAdapter extends FragmentPagerAdapter {

    /**
     * Indexed in step with fragmentTitle; there must be a title for every fragment, or
     * getPageTitle throws for the missing index.
     */
    List<FragmentTalentList> fragmentTalentLists;
    List<String> fragmentTitle;

    public FragmentTalentAdapter(FragmentManager fm, List<FragmentTalentList> fragmentTalentLists, List<String> fragmentTitle) {
        super(fm);
        this.fragmentTalentLists = fragmentTalentLists;
        this.fragmentTitle = fragmentTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // each list instance is handed over once per page.
        return fragmentTalentLists.get(position);
    }


    @Override
    public int getCount() {
        return fragmentTalentLists.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentTitle.get(position);
    }

}
