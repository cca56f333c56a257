/*
 * Hosts a five-tab home screen in which a bottom bar of icon-and-label cells chooses which
 * fragment shows in the tabcontent container. initData builds the fragment array from the stored
 * index_template value, wires the tab views and opens tab 2. After that, tab clicks, one-shot
 * preference flags read in onResume and outside callers of the public switchFragment all go
 * through the same switch path. Each fragment is added once, tagged with its index, and from then
 * on is only shown or hidden, while hiedTag holds the tag of the visible one. The activity also
 * listens on EventBus for a forced-logout message and asks for a second back press before it
 * exits.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseActivity;
import com.base.swipeback.SwipeBackLayout;
import com.common.LSharePreference;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.quarevex.Fragment2;
import com.quarevex.Fragment3;
import com.quarevex.Fragment4;
import com.quarevex.FragmentHome1;
import com.quarevex.FragmentHome2;
import com.quarevex.FragmentInformation;
import com.quarevex.FragmentMy;
import com.quarevex.FragmentNear;
import com.quarevex.FragmentShopClassifyList;
import com.quarevex.FragmentShoppingCart;
import com.dorvifen.RefreshDorviFenEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityMainHomeBinding;

/**
 * 功能：主界面
 */
public class ActivityMainHome extends BaseActivity {

    /**
     * Holds the most recently created instance; it is set in onCreate and cleared in onDestroy.
     */
    public static ActivityMainHome mMainHomeActivity;
    private SwipeBackLayout mSwip;
    public ActivityMainHomeBinding mBinding;
    /**
     * Fragments by tab index 0 to 4, parallel to the icon, label and name arrays; the index, as a
     * string, is also the fragment-manager tag.
     */
    private Fragment[] mFragments;
    private ImageView[] mImageViews;
    private int[] mTabIcons;
    private int[] mTabIconsSelected;
    private TextView[] mTextViews;
    private String[] mName;
    private FragmentManager mFragmentManager;
    /**
     * Tag of the fragment now on screen, the string form of its tab index. It is first set by the
     * switchFragment(2) call at the end of initData, and the click and onResume guards compare
     * against it.
     */
    private String hiedTag;
    private FragmentTransaction mFragmentTransaction;
    /**
     * Static, so the double-press window is shared by every instance of this screen.
     */
    private static Boolean isExit = false;


    /**
     * All fragment instances are created up front with the activity, and initData picks five of
     * them for the tabs.
     */
    private FragmentHome1 mHome1 = new FragmentHome1();
    private FragmentHome2 mHome2 = new FragmentHome2();
    private Fragment2 mFragment2 = new Fragment2();
    private Fragment3 mFragment3 = new Fragment3();
    private Fragment4 mFragment4 = new Fragment4();
    private FragmentNear fragmentNear = new FragmentNear();
    private FragmentShopClassifyList fragmentShopClassifyList = new FragmentShopClassifyList();
    private FragmentInformation fragmentInformation = new FragmentInformation();
    private FragmentShoppingCart mFragmentShoppingCart = new FragmentShoppingCart();
    private FragmentMy mFragmentMy = new FragmentMy();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_home);
        mSwip = getSwipeBackLayout();
        // Turns off the swipe-to-go-back gesture on the main screen.
        mSwip.setEnableGesture(false);
        StatusBarCompat2.setStatusBarColor(context);
        // Registered here and unregistered in onDestroy, so the logout event reaches this instance
        // only while it is alive.
        EventBus.getDefault().register(this);
        mMainHomeActivity = this;
        // initData must run before any click can arrive, since it fills the arrays the handlers
        // rely on and sets hiedTag through the first switch.
        initData();
        initClick();
    }

    /**
     * 各种点击事件
     */
    private void initClick() {
        // Each tab click returns early when that tab is already showing; without the guard,
        // switchFragment would show the current fragment and then hide it in the same transaction.
        mBinding.mRelOne.setOnClickListener(view -> {
            if (hiedTag.equals("0")) {
                return;
            }
            switchFragment(0);
        });

        mBinding.mRelTwo.setOnClickListener(view -> {
            if (hiedTag.equals("1")) {
                return;
            }
            switchFragment(1);
        });

        mBinding.mRelThree.setOnClickListener(view -> {
            if (hiedTag.equals("2")) {
                return;
            }

            switchFragment(2);
        });

        mBinding.mRelFour.setOnClickListener(view -> {
            if (hiedTag.equals("3")) {
                return;
            }
            switchFragment(3);
        });

        mBinding.mRelMy.setOnClickListener(view -> {
            // The My tab switches only when UserUntil.isLogin reports a logged-in user. If that
            // call throws a NullPointerException, the login screen is opened instead.
            try {
                if (UserUntil.isLogin(context)) {
                    if (hiedTag.equals("4")) {
                        return;
                    }
                    switchFragment(4);
                }
            } catch (NullPointerException e) {
                StartActivity(ActivityLogin.class);
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    private void initData() {

        setNames();

        // index_template picks the middle tab's fragment: "1" puts mHome2 at index 2 and "2" puts
        // mHome1 there, and the other four slots are the same in both cases.
        if (LSharePreference.getInstance(context).getString("index_template").equals("1")) {
            mFragments = new Fragment[]{mFragment2, fragmentNear, mHome2, mFragment4, mFragmentMy};
        } else if (LSharePreference.getInstance(context).getString("index_template").equals("2")) {
            mFragments = new Fragment[]{mFragment2, fragmentNear, mHome1, mFragment4, mFragmentMy};
        }


        // Indexed like mImageViews: mTabIcons[i] is the normal image for tab i and
        // mTabIconsSelected[i] is its highlighted image.
        mTabIcons = new int[]
                {
                        R.mipmap.onen, R.mipmap.twon, R.mipmap.threen, R.mipmap.fourn, R.mipmap.myn
                };
        mTabIconsSelected = new int[]
                {
                        R.mipmap.ones, R.mipmap.twos, R.mipmap.threes, R.mipmap.fours, R.mipmap.mys
                };

        mImageViews = new ImageView[]
                {
                        mBinding.mOne, mBinding.mTwo, mBinding.mThree, mBinding.mFour, mBinding.mMy
                };

        mTextViews = new TextView[]
                {
                        mBinding.tvOne, mBinding.tvTwo, mBinding.tvThree, mBinding.tvFour, mBinding.tvMy
                };

        // Opens on tab 2, which also sets hiedTag to "2".
        switchFragment(2);

    }

    private void setNames() {
        mName = new String[]
                {
                        "资讯", "企业", "首页", "行业圈", "我的"
                };

        mBinding.tvOne.setText(mName[0]);
        mBinding.tvTwo.setText(mName[1]);
        mBinding.tvThree.setText(mName[2]);
        mBinding.tvFour.setText(mName[3]);
        mBinding.tvMy.setText(mName[4]);
    }

    /**
     * Example: the first move from tab 2 to tab 0 finds no fragment tagged "0", so mFragments[0]
     * is added under that tag, the fragment tagged "2" is hidden and hiedTag becomes "0". A later
     * return to tab 2 only shows the fragment that already exists.
     */
    public void switchFragment(int tag) {
        setColor(tag);
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        Fragment mFragment = mFragmentManager.findFragmentByTag(tag + "");
        if (mFragment == null) {
            mFragmentTransaction.add(R.id.tabcontent, mFragments[tag], tag + "");
        } else {
            mFragmentTransaction.show(mFragment);
        }
        Fragment f = mFragmentManager.findFragmentByTag(hiedTag);
        if (f != null) {
            mFragmentTransaction.hide(f);
        }
        hiedTag = tag + "";

        // commitAllowingStateLoss lets the switch commit without throwing even when it runs after
        // the activity's state has been saved.
        mFragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Resets all five tabs to the normal icon and dark text, then gives only tab pos the selected
     * icon and the highlight colour.
     */
    private void setColor(int pos) {
        for (int i = 0; i < mTabIcons.length; i++) {
            mImageViews[i].setBackgroundResource(mTabIcons[i]);
            mTextViews[i].setTextColor(ContextCompat.getColor(this, R.color.app_text_dark));
        }
        mTextViews[pos].setTextColor(ContextCompat.getColor(this, R.color.app_home_color));
        mImageViews[pos].setBackgroundResource(mTabIconsSelected[pos]);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Preference flags set elsewhere ask for a tab when this screen resumes, and each flag is
        // cleared once read so it acts only once. A flag whose tab is already showing returns from
        // onResume at once, so the flags after it stay set until the next resume.
        if (LSharePreference.getInstance(this).getBoolean("isOne")) {
            LSharePreference.getInstance(this).setBoolean("isOne", false);
            if (hiedTag.equals("0")) {
                return;
            }
            switchFragment(0);
        }
        if (LSharePreference.getInstance(this).getBoolean("isTwo")) {
            LSharePreference.getInstance(this).setBoolean("isTwo", false);
            if (hiedTag.equals("1")) {
                return;
            }
            switchFragment(1);
        }
        if (LSharePreference.getInstance(this).getBoolean("isThree")) {
            LSharePreference.getInstance(this).setBoolean("isThree", false);
            if (hiedTag.equals("2")) {
                return;
            }
            switchFragment(2);
        }
        if (LSharePreference.getInstance(this).getBoolean("isFour")) {
            LSharePreference.getInstance(this).setBoolean("isFour", false);
            if (hiedTag.equals("3")) {
                return;
            }
            switchFragment(3);
        }
        if (LSharePreference.getInstance(this).getBoolean("isMy")) {
            LSharePreference.getInstance(this).setBoolean("isMy", false);
            if (hiedTag.equals("4")) {
                return;
            }
            switchFragment(4);
        }
    }

    /**
     * The empty body writes nothing to outState and does not call the superclass.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press sets isExit and shows a toast, and a Handler clears the flag after
        // 2000 ms. A second press inside that window ends the process with System.exit(0). Every
        // key, back included, returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit == false) {
                isExit = true;
                Toast("再按一次退出程序");
                new Handler().postDelayed(() -> isExit = false, 2000);
            } else {
                System.exit(0);
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDorviFenEvent event) {
        // Only the "gotohome" message is acted on: a toast reports a login on another device, the
        // user is logged out, and a fresh home screen replaces this one.
        if (event.getMsg().equals("gotohome")) {
            Toast("您的账号在其他设备登录，请重新登录");
            UserUntil.OutLogin(context);
            StartActivity(ActivityMainHome.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // If a newer instance has already replaced mMainHomeActivity, which can happen when the
        // event handler starts a new home screen before this one finishes, that reference is kept.
        if (mMainHomeActivity == this) {
            mMainHomeActivity = null;
        }
    }


}
