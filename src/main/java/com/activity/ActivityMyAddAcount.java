/*
 * Shows an add-account screen with two swipeable pages, the bank-card fragment first and the
 * FragmentMyAddAliPay fragment second, and binds a tab strip to the pager so the tab titles come
 * from the adapter's getPageTitle.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.BaseActivity;
import com.quarevex.FragmentMyAddAliPay;
import com.quarevex.FragmentMyAddBankCard;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityMyAddAcountBinding;

/**
 * 功能：添加银行卡那里
 */
public class ActivityMyAddAcount extends BaseActivity {
    private ActivityMyAddAcountBinding mBinding = null;
    private List<Fragment> mList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_add_acount);
        initToolBar(mBinding.toolbar, "添加账户");
        initView();
    }

    /**
     * List order sets page order: position 0 is the bank-card fragment and position 1 is the
     * FragmentMyAddAliPay one.
     */
    private void initView() {
        mList = new ArrayList<>();
        mList.add(FragmentMyAddBankCard.newFragmentMyAddBankCard());
        mList.add(FragmentMyAddAliPay.newFragmentAddAliPay());

        mBinding.vpPager.setAdapter(new MyAdapter(getSupportFragmentManager(), mList));
        mBinding.tabLayout.setupWithViewPager(mBinding.vpPager);
    }

    class MyAdapter extends FragmentPagerAdapter {
        String[] titles = {"添加银行卡", "添加支付宝"};
        List<Fragment> fragmentList;

        public MyAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from titles (2), which matches the two fragments added in
            // initView; getItem and getPageTitle use the same position.
            return titles.length;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
