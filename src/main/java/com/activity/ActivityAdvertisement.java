/*
 * Shows either a swipeable set of four intro images or a timed start-up advertisement, chosen by
 * the "stringurl" extra in the launching Intent. The literal "guide" builds the pager directly.
 * Any other value is parsed as a JSON WelcomeEntity, which either shows the pager or shows the ad
 * image with a countdown that opens the main home screen when it runs out. The skip area and the
 * ad image offer earlier exits, and each one cancels the shared countdown first. The timer is also
 * kept in a field so onDestroy can stop it.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.swipeback.SwipeBackLayout;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.WelcomeEntity;
import com.view.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityAdvertisementBinding;

public class ActivityAdvertisement extends BaseActivity {

    private ActivityAdvertisementBinding mBinding = null;

    //引导页
    private ViewPager viewPager;
    private CircleIndicator circleIndicator;
    /**
     * Drawable ids for the pager pages, in order. The index of the last entry (3) decides when the
     * enter button appears.
     */
    private int[] imageViews = new int[]{
            R.mipmap.guide1,
            R.mipmap.guide2,
            R.mipmap.guide3,
            R.mipmap.guide4,
    };
    /**
     * Filled by initData with one ImageView per entry of imageViews. The adapter reads it by
     * position, so it must be filled before the adapter is attached.
     */
    private List<View> viewList;
    private Button mBtn = null;
    private WelcomeEntity mWelcome = new WelcomeEntity();
    /**
     * Holds either the literal "guide" or the JSON text of the welcome data. onPageSelected reads
     * it again to decide whether to toggle the button.
     */
    private String url = "";
    private SwipeBackLayout mSwip;
    /**
     * Set only on the ad path, so it stays null when the pager is shown.
     */
    private CountDownTimer mCountDownTimer = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_advertisement);
        mSwip = getSwipeBackLayout();
        // Swipe-back is switched off so this start-up screen cannot be dismissed by the gesture.
        mSwip.setEnableGesture(false);

        initBundle();

    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a still-running countdown from calling onFinish and opening the
        // home screen after this activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initBundle() {
        // The extra must be present. The exact text "guide" selects the pager, and every other
        // value goes to the JSON path.
        url = getIntent().getExtras().getString("stringurl");
        if (url.equals("guide")) {
            initGuide();
        } else {
            initWelcomeGuide();
        }
    }

    private void initWelcomeGuide() {
        mWelcome = JSON.parseObject(url, WelcomeEntity.class);
        String judge = "guide";
        // The stored guide value is written before it is read, and the read below chooses the
        // branch. An empty value shows the pager and then stores "guide".
        UserUntil.setGuide(context, judge);

        if (UserUntil.getGuide(context).equals("")){
            initGuide();
            UserUntil.setGuide(context, "guide");
        }else {

            mBinding.rvadvertisement.setVisibility(View.VISIBLE);
            mBinding.rvguide.setVisibility(View.GONE);
            mBinding.TvAppName.setText(getString(R.string.app_name)+CommonUntil.getVersionName(context));
            if (mWelcome.getList().getStart_flag().equals("1")){
                LoadImage(mBinding.IvImagead,mWelcome.getList().getStart_img());
                // start_time is read as seconds. For example, "5" becomes a 5000 ms timer that
                // ticks every 1000 ms.
                Long time = Long.parseLong(mWelcome.getList().getStart_time());
                final CountDownTimer countDownTimer = new CountDownTimer(time*1000,1000) {
                    @Override
                    public void onTick(long l) {
                        // l is the remaining milliseconds, and integer division turns it into
                        // whole seconds. For example, 4600 is shown as "4 跳过".
                        mBinding.tvTime.setText(l/1000+" 跳过");
                    }

                    @Override
                    public void onFinish() {
                        StartActivity(ActivityMainHome.class);
                        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                        finish();

                    }
                };
                countDownTimer.start();
                // Stored so onDestroy can cancel it. The click handlers below use the final local
                // copy instead.
                mCountDownTimer = countDownTimer;

                // Skipping cancels the timer so that onFinish does not open the home screen a
                // second time.
                mBinding.flskip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartActivity(ActivityMainHome.class);
                        countDownTimer.cancel();
                        finish();
                    }
                });

                mBinding.IvImagead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Every target screen receives this "guideurl" key, with the id or the url
                        // added below.
                        bundle.putString("guideurl","guideurl");
                        // The first matching keyword wins. The id is the text after "id=", so
                        // "…news_detail?id=12" passes "12".
                        if (mWelcome.getList().getStart_url().contains("news_detail")){
                            bundle.putString("id",mWelcome.getList().getStart_url().toString().split("id=")[1]);
                            StartActivity(ActivityInformationDetails.class,bundle);
                            countDownTimer.cancel();
                            finish();
                        }else if (mWelcome.getList().getStart_url().contains("need_detail")){
                            bundle.putString("id",mWelcome.getList().getStart_url().toString().split("id=")[1]);
                            StartActivity(ActivityAsToBuyDetail.class,bundle);
                            countDownTimer.cancel();
                            finish();
                        }else if (mWelcome.getList().getStart_url().contains("company_home")){
                            bundle.putString("id",mWelcome.getList().getStart_url().toString().split("id=")[1]);
                            StartActivity(ActivityCompany.class,bundle);
                            countDownTimer.cancel();
                            finish();
                        }else if (mWelcome.getList().getStart_url().contains("product_detail")){
                            bundle.putString("id",mWelcome.getList().getStart_url().toString().split("id=")[1]);
                            StartActivity(ActivityProductDetail.class,bundle);
                            countDownTimer.cancel();
                            finish();
                        }else if (!mWelcome.getList().getStart_url().equals("")){
                            bundle.putString("url",mWelcome.getList().getStart_url().toString());
                            StartActivity(ActivityWeb.class,bundle);
                            countDownTimer.cancel();
                            finish();
                        }
                    }
                });
            }else {
                StartActivity(ActivityMainHome.class);
                finish();
            }
        }
    }

    private void initGuide() {
        // initData must run before setAdapter, because getCount reads viewList.size().
        initData();
        mBinding.rvadvertisement.setVisibility(View.GONE);
        mBinding.rvguide.setVisibility(View.VISIBLE);
        mBtn = (Button) findViewById(R.id.btn);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        circleIndicator = (CircleIndicator) findViewById(R.id.indicator);
        // The indicator is bound only after the adapter is set, so it sees all four pages.
        circleIndicator.setViewPager(viewPager);
        initClick();
    }
    private void initClick() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }
            @Override
            public void onPageSelected(int i) {
                // On the "guide" path the button's visibility is never changed here. Otherwise it
                // is shown only on the last page, index 3 of 4, and hidden on every other page.
                if (!url.equals("guide")){
                    if (i == imageViews.length - 1) {
                        mBtn.setVisibility(View.VISIBLE);
                    } else {
                        mBtn.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StartActivity(ActivityMainHome.class);
                finish();
            }
        });
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Each call builds a fresh list, so calling it twice does not duplicate pages.
        viewList = new ArrayList<View>();
        for (int i = 0; i < imageViews.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(imageViews[i]);
            viewList.add(imageView);
        }
    }


    /**
     * Created in the instance initializer when the activity is constructed, before onCreate. This
     * works because viewList is only read when the pager asks for pages.
     */
    PagerAdapter pagerAdapter;

    {
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewList.get(position));
            }

            @Override
            public int getItemPosition(Object object) {
                return super.getItemPosition(object);
            }


            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The page view itself is returned as the key, which is why isViewFromObject
                // compares by identity.
                container.addView(viewList.get(position));
                return viewList.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "title";
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

        };
    }


}
