/*
 * Shows a two-tab coupon screen, one tab for designated-offer coupons and one for shop coupons.
 * onCreate binds the layout and toolbar, then initView fills a fragment list, attaches a pager
 * adapter and ties the tab layout to the pager, whose labels come from the adapter's titles.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.BaseActivity;
import com.quarevex.FragmentAppointCoupon;
import com.quarevex.FragmentShopCoupon;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityMyCouponBinding;

public class ActivityMyCoupon extends BaseActivity {

    private ActivityMyCouponBinding mBinding = null;

    private String[] title = {"指定优惠", "店铺优惠券"};

    private FragmentAppointCoupon mFragmentAppointCoupon = new FragmentAppointCoupon();
    private FragmentShopCoupon mFragmentShopCoupon = new FragmentShopCoupon();

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_coupon);
        initToolBar(mBinding.toolbar, "我的优惠券");
        initView();
    }

    private void initView() {
        fragmentList.add(mFragmentAppointCoupon);
        fragmentList.add(mFragmentShopCoupon);

        // The adapter builds and holds its own two fragment instances in its constructor, so the
        // pages shown are those instances and not the entries added to fragmentList above.
        mBinding.vpPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mBinding.vpPager.setOffscreenPageLimit(1);
        // Linking the tabs after the adapter is set lets the tab layout create one tab per page,
        // with titles from getPageTitle.
        mBinding.tablayout.setupWithViewPager(mBinding.vpPager);
    }

    class MyAdapter extends FragmentPagerAdapter{
        String[] titles = {"指定优惠", "店铺优惠券"};

        List<Fragment> fragmentList = new ArrayList<>();

        public MyAdapter(FragmentManager fm) {
            super(fm);

            fragmentList.add(new FragmentAppointCoupon());
            fragmentList.add(new FragmentShopCoupon());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titles directly, so titles needs at least as many entries as the count the
            // adapter reports.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count follows the adapter's own list, which holds two, while getPageTitle reads
            // titles, so both must grow together.
            return fragmentList.size();
        }
    }
}
