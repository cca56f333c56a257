/*
 * Hosts the merchant's order lists as seven tabs. Each tab is a FragmentOrderManager that receives
 * a title and a status id; the fragments are shown in a ViewPager linked to a scrollable
 * TabLayout. A receiver registered for FRAGMENT_REFRESH refreshes the visible tab's fragment when
 * the broadcast's "flag" extra is "true", and onDestroy removes that registration. The search icon
 * opens ActivityOrderManageSearch.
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
import android.view.View;

import com.base.BaseActivity;
import com.common.broadcast.BroadcastManager;
import com.quarevex.FragmentOrderManager;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityOrderManagerBinding;

/**
 * 自营商品页面
 */

public class ActivityOrderManager extends BaseActivity {
    private ActivityOrderManagerBinding mBinding;

    /**
     * The same action name registers the receiver in initFragment and removes it in onDestroy;
     * senders must broadcast this exact string.
     */
    public static final String FRAGMENT_REFRESH = "FRAGMENT_REFRESH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_manager);
        initToolBar(mBinding.toolbar,"自营商品");
        initClick();
        initFragment();
    }

    private void initClick() {
        mBinding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityOrderManageSearch.class);
            }
        });
    }

    private void initFragment() {
        // mList (titles) and idList (status ids) are parallel: index i pairs a title with its id.
        // The ids do not follow tab order; the sixth tab sends "8" and the seventh sends "5".
        List<String> mList = new ArrayList<>();
        List<String> idList = new ArrayList<>();
        List<FragmentOrderManager> fragmentList = new ArrayList<>();
        mList.add("待付款");
        idList.add("0");
        mList.add("待发货");
        idList.add("1");
        mList.add("待收货");
        idList.add("2");
        mList.add("待评价");
        idList.add("3");
        mList.add("退款/售后");
        idList.add("4");
        mList.add("已完成");
        idList.add("8");
        mList.add("已关闭");
        idList.add("5");
        // Each fragment gets its "title" and "id" arguments before it is handed to the adapter.
        for (int i = 0; i < mList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", mList.get(i));
            bundle.putString("id", idList.get(i));
            FragmentOrderManager fragment = new FragmentOrderManager();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // Scrollable mode lets all seven titles fit in a row wider than the screen.
        mBinding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), fragmentList, mList);
        mBinding.viewpager.setAdapter(adapter);
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);
        // The receiver reads the pager's current item, so only the visible tab reloads; for
        // example, while the third tab is shown, fragmentList.get(2), the fragment with status
        // "2", is refreshed.
        BroadcastManager.getInstance(context).addAction(FRAGMENT_REFRESH, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log("123" + intent.getStringExtra("flag"));
                if (intent.getStringExtra("flag").equals("true")) {
                    fragmentList.get(mBinding.viewpager.getCurrentItem()).refresh();
                }
            }
        });
    }

    /**
     * Holds the same two lists built in initFragment; getCount uses the title list, so both lists
     * must be the same length.
     */
    class TabAdapter extends FragmentStatePagerAdapter {
        private List<FragmentOrderManager> fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentOrderManager> fragmentList, List<String> mList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns one of the fragments made in advance instead of creating a new one.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the receiver registered under FRAGMENT_REFRESH.
        super.onDestroy();
        BroadcastManager.getInstance(context).destroy(FRAGMENT_REFRESH);
    }
}
