/*
 * Shows a two-tab screen of first- and second-level connections. onCreate binds the layout and
 * sets the toolbar title, then initView builds the two fragments, gives them to a pager adapter
 * and links the tab strip to the pager, which takes each tab label from the adapter's titles.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.BaseActivity;
import com.quarevex.FragmentMyConnectionOne;
import com.quarevex.FragmentMyConnectionTwo;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityMyConnectionBinding;

public class ActivityMyConnection extends BaseActivity {

    private ActivityMyConnectionBinding mBinding = null;
    private List<Fragment> mList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_connection);
        initToolBar(mBinding.toolbar, "我的人脉");
        initView();
    }

    private void initView() {
        mList = new ArrayList<Fragment>();

        mList.add(FragmentMyConnectionOne.newFragmentMyConnectionOne());
        mList.add(FragmentMyConnectionTwo.newFragmentMyConnectionTwo());

        // The adapter must be set before setupWithViewPager below so the tab layout can build one
        // tab per page from getPageTitle.
        mBinding.vpPager.setAdapter(new MyAdapter(getSupportFragmentManager(), mList));
        mBinding.tabLayout.setupWithViewPager(mBinding.vpPager);
        // With a limit of one and only two pages, the page not shown is kept alive rather than
        // destroyed on a swipe.
        mBinding.vpPager.setOffscreenPageLimit(1);
    }

    class MyAdapter extends FragmentPagerAdapter{
        List<Fragment> fragmentList;

        String[] titles = {"一级人脉", "二级人脉"};

        public MyAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from titles, not fragmentList, so both must hold the same number of
            // entries; a third title without a third fragment would make getItem throw.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
