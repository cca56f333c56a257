/*
 * Shows company categories as a row of tabs above a pager holding one list page per category. When
 * the activity is created it stores itself in a static field, which the item pages use to reach
 * its binding. It then empties its lists and requests the categories. The OkHttp callback fills
 * three parallel lists (ids, names, logos) and sends message 1, so the handler builds the pages
 * and the adapter on the main thread. The search button makes the current page reload using the
 * search box text. Scrolling moves the tab strip and its bottom view between two holder layouts.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.base.BaseFragment;
import com.common.CommonUntil;
import com.custom.MyScrollView;
import com.custom.ViewPagerIndicator;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentFragmentShopClassifyListBinding;

/**
 * 企业分类列表界面
 */
public class FragmentShopClassifyList extends BaseFragment implements MyScrollView.ScrollViewListener {
    /**
     * Public because FragmentShopClassifyListItem reaches the pager and the search box through the
     * static instance and this binding.
     */
    public FragmentFragmentShopClassifyListBinding binding = null;
    /**
     * Category names. Index i in mDatas, imgs and ids always refers to the same category, and
     * mDatas.size() also sets the page count.
     */
    private List<String> mDatas = new ArrayList<String>();
    private List<String> imgs = new ArrayList<String>();
    private List<String> ids = new ArrayList<String>();
    private List<Fragment> fragmentlist = new ArrayList<>();
    /**
     * Set in onActivityCreated and overwritten by whichever instance ran it last; every item page
     * reads the parent through this field.
     */
    public static FragmentShopClassifyList fragmentShopClassifyList;
    private ViewPagerIndicator mTabStrip;
    private LinearLayout mGroupTop1, mGroupTop2;//顶部占位
    private float TabHitht;//TAB的高度
    private View bottom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_shop_classify_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assigned before the category request, so it is in place before any item page exists,
        // because pages are only built after the response.
        fragmentShopClassifyList = this;
        initView();
        // The loader started here is stopped by stopLoad in both callbacks of requestClassifyData.
        startLoad(4);
        // Emptied before the request, so running again on the same instance starts from empty
        // lists and does not append a second copy of every category.
        ids.clear();
        mDatas.clear();
        imgs.clear();
        fragmentlist.clear();
        requestClassifyData();
        initClick();
    }

    /**
     * 初始化view
     */
    private void initView() {
        mTabStrip = binding.indicator;
        bottom = binding.bottom;
        mGroupTop1 = binding.groupTop1;
        mGroupTop2 = binding.groupTop2;
        TabHitht = binding.indicator.getHeight();
    }

    /**
     * 创建Fragment
     */
    private void initFragment() {
        // Builds one item page per category name and passes that category's id under "id", which
        // the item reads in its onCreateView.
        for (int i = 0; i < mDatas.size(); i++) {
            FragmentShopClassifyListItem fragment = new FragmentShopClassifyListItem();
            Bundle bundle1 = new Bundle();
            bundle1.putString("id", ids.get(i));
            fragment.setArguments(bundle1);
            fragmentlist.add(fragment);
        }

        // Titles and logos go to the indicator in the same index order as the fragments, so tab i
        // matches page i.
        binding.indicator.setTabItemTitles(mDatas, imgs);
        myPagerAdapter myadapter = new myPagerAdapter(getChildFragmentManager(), fragmentlist);
        binding.pager.setAdapter(myadapter);
        binding.indicator.setViewPager(binding.pager, 0);
        // The scroll listener is attached only here, after the tabs exist, so onScrollChanged
        // never moves an empty strip.
        binding.mScrollView.setScrollViewListener(this);
    }


    private void initClick() {
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves focus off the search box first. Then setUserVisibleHint(true) on the
                // current page makes it re-read the box text as its title and reload from page 1.
                // The isEmpty guard covers categories that are not loaded yet or came back empty.
                clearFouse();
                if (!fragmentlist.isEmpty()) {
                    fragmentlist.get(binding.pager.getCurrentItem()).setUserVisibleHint(true);
                }
            }
        });

        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.edittext.translationLeft(true);
                } else {
                    binding.edittext.translationLeft(false);
                }
            }
        });
    }

    /**
     * 滑动监听
     *
     * @param scrollView
     * @param x
     * @param y
     * @param oldx
     * @param oldy
     */
    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The switch point is half of groupTop2's height. Example: groupTop2 200 px tall gives i =
        // 100, so y = 150 moves the strip into mGroupTop1 and y = 80 moves it back.
        int i = binding.groupTop2.getHeight() / 2;
        if (y > i) {
            // The parent check makes the move happen only when the threshold is crossed. Clearing
            // the old holder first is required because Android refuses to add a view that still
            // has a parent.
            if (mTabStrip.getParent() != mGroupTop1) {
                mGroupTop2.removeAllViews();
                binding.indicator.setImgGone(false, mDatas, imgs);
                mGroupTop1.addView(mTabStrip);
                mGroupTop1.addView(bottom);
            }
        } else {
            if (mTabStrip.getParent() != mGroupTop2) {
                mGroupTop1.removeAllViews();
                binding.indicator.setImgGone(true, mDatas, imgs);
                mGroupTop2.addView(mTabStrip);
                mGroupTop2.addView(bottom);
            }
        }
    }

    /**
     * 获取分类信息
     */
    private void requestClassifyData() {
        // OkHttp runs these callbacks off the main thread, so list pages are built only through
        // the handler.
        getHttpCall("apps/company/category?").enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String str = response.body().string();
                Log(str);
                try {
                    JSONObject object = new JSONObject(str);
                    int code = object.optInt("code");
                    // Only code 40000 counts as success. Any other code shows the server's "hint"
                    // text and builds no pages.
                    if (code == 40000) {
                        JSONObject object1 = object.getJSONObject("list");
                        JSONArray array = object1.getJSONArray("category");
                        // The lists are filled here, before message 1 is sent. If a getString
                        // throws partway through, the catch skips the message, so no pages are
                        // built.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject ob = array.getJSONObject(i);
                            ids.add(ob.getString("category_id"));
                            mDatas.add(ob.getString("name"));
                            imgs.add(ob.getString("logo"));
                        }
                        handler.sendEmptyMessage(1);
                    } else {
                        Toast(object.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 清除焦点
     */
    private void clearFouse() {
        // lineTop is made focusable before requestFocus, because requestFocus has no effect on a
        // view that cannot take focus.
        CommonUntil.isKeyboard(context, binding.edittext);
        binding.lineTop.setFocusable(true);
        binding.lineTop.setFocusableInTouchMode(true);
        binding.lineTop.requestFocus();
    }


    /**
     * Created during field initialisation with the no-argument constructor, so it is bound to the
     * creating thread's looper and initFragment runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initFragment();
            }
        }
    };

    /**
     * Serves the same list object as fragmentlist; position i returns the page for category i.
     */
    class myPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragmentList;

        public myPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragmentList.get(arg0);
        }

        @Override
        public int getCount() {
            // The count comes from mDatas, not from fragmentList. The two match because
            // initFragment adds exactly one fragment per name.
            return mDatas.size();
        }

        // 重写这个方法，将设置每个Tab的标题
        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the position as text; the indicator gets its real tab titles separately
            // through setTabItemTitles.
            return position + "";
        }
    }
}
