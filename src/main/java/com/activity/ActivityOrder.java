/*
 * Shows the order list as six tabs, one FragmentOrder for each order status, each given a title
 * and a status id in its arguments. The "index" extra sets which tab opens first. While the screen
 * exists, a BroadcastManager receiver on the ORDER action refreshes the fragment on the current
 * page when the intent carries flag "true". The receiver is removed in onDestroy.
 */
package com.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.base.BaseActivity;
import com.common.broadcast.BroadcastManager;
import com.quarevex.FragmentOrder;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityOrderBinding;

/**
 * *****************************************************************************
 * 文件名称 ： ActivityOrder
 *
 * *     描述 ：  我的订单页面
 *******************************************************************************
 */
public class ActivityOrder extends BaseActivity{
    /**
     * 广播
     */
    public final static String ORDER = "ORDER" ;
    private ActivityOrderBinding mBinding =null;
    /**
     * Defaults to 0, the "全部" tab, when the "index" extra is missing.
     */
    private int index =0;
    /**
     * Kept in the same order as fragmentTitle, so position i in both lists is the same tab.
     */
    private List<FragmentOrder>  fragmentList = new ArrayList<>();
    private List<String> fragmentTitle =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this  ,R.layout.activity_order);
        initToolBar(mBinding.toolbar ,"我的订单" ,mBinding.img);
        index =getIntent().getIntExtra("index" ,0);
        initFragment();
        BroadcastManager.getInstance(context).addAction(ORDER, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Senders must put a "flag" string extra. Only the value "true" triggers a
                // refresh, and only the fragment on the currently shown page refreshes.
                if (intent.getStringExtra("flag").equals("true")){
                    fragmentList.get(mBinding.viewpager.getCurrentItem()).refreshData();
                }
            }
        });
    }




    private void initFragment() {
        /*全部*/
        List<String> mIndex = new ArrayList<>();
        fragmentTitle.add("全部");
        // The "全部" tab uses id "-2", and the following tabs use "0" to "4" in the order they are
        // added.
        mIndex.add("-2");

        /*待付款*/
        fragmentTitle.add("待付款");
        mIndex.add("0");

        /*待发货*/
        fragmentTitle.add("待发货");
        mIndex.add("1");

        /*待收货*/
        fragmentTitle.add("待收货");
        mIndex.add("2");

        /*待评价*/
        fragmentTitle.add("待评价");
        mIndex.add("3");

        /*退款中*/
        fragmentTitle.add("退款中");
        mIndex.add("4");

        // Each iteration pairs title i with id i under the argument keys "title" and "id".
        for (int i =0 ;i< fragmentTitle.size() ;i++){
            Bundle bundle = new Bundle();
            bundle.putString("title" ,fragmentTitle.get(i));
            bundle.putString("id" ,mIndex.get(i));
            FragmentOrder collectUser = new FragmentOrder();
            collectUser.setArguments(bundle);
            fragmentList.add(collectUser);
        }

        /*可滑动*/
        mBinding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The adapter is given the same list objects that this activity holds.
        TabAdapter adapter1 = new TabAdapter(getSupportFragmentManager(), fragmentList,fragmentTitle );
        mBinding.viewpager.setAdapter(adapter1);
        // This is set before the tabs are bound. ViewPager clamps an index outside 0 to 5 to the
        // nearest tab.
        mBinding.viewpager.setCurrentItem(index);
        // The tab labels come from the adapter's getPageTitle.
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the ORDER receiver registered in onCreate.
        BroadcastManager.getInstance(context).destroy(ORDER);
    }

    /**
     * ViewPager适配器
     */
    class TabAdapter extends FragmentStatePagerAdapter {

        private List<FragmentOrder> fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentOrder> fragmentList, List<String> mList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the titles list; both lists hold six entries.
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position);

        }
    }
}
