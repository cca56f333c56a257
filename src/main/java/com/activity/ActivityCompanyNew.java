/*
 * Shows a company's shop page: a header with name, business, follower count, images and a follow
 * button, above four tabbed fragments in a scrollable layout. initData loads the detail for
 * mCompanyId, and responseSucceed parses it as method 0 and posts to handler. The handler fills
 * the header and only then builds the tabs through initFragment. The follow button sends an add or
 * remove request as method 1, and the held collect code decides which request the next tap sends.
 * Scroll and fling events from the outer layout go to the fragment on the current page, and the
 * scroll offset is kept across recreation through the saved instance state.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.ViewPagerAdapter;
import com.base.BaseActivity;
import com.base.BaseCompanyFragment;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.CompanyNewEntity;
import com.quarevex.FragmentCompanyAsktoBuy;
import com.quarevex.FragmentCompanyDorviFen;
import com.quarevex.FragmentCompanyHome;
import com.quarevex.FragmentCompanyProductList;
import com.squareup.okhttp.FormEncodingBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityCompanyNewBinding;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;
import ru.noties.scrollable.OnScrollChangedListener;

public class ActivityCompanyNew extends BaseActivity implements IHttpRequest {

    /**
     * Bundle key for the outer layout's scroll offset, written in onSaveInstanceState and read
     * back in onCreate.
     */
    private static final String ARG_LAST_SCROLL_Y = "arg.LastScrollY";
    private ActivityCompanyNewBinding binding = null;

    /**
     * Null until the detail has loaded and initFragment has run; the scroll delegate and fling
     * listener check for that.
     */
    private TabAdapter tabAdapter;

    /**
     * Icons and titles match the four fragments added in initFragment by index, so all three must
     * keep the same order and length.
     */
    private int[]    mIconSelect   = {R.mipmap.dianpushouye, R.mipmap.quanbubaobei,
            R.mipmap.shangjiaqiugou, R.mipmap.dianpudongtai};
    private String[] mTitleSelect = new String[] {"店铺首页", "全部宝贝", "商家求购", "店铺动态"};

    /**
     * Holds the parsed detail; its collect code is also the follow state that the button reads and
     * that method 1 flips.
     */
    private CompanyNewEntity     entity    = new CompanyNewEntity();
    /**
     * Used as the company id when the activity is started without extras.
     */
    private String               mCompanyId = "12";
    /**
     * Appended to on each initFragment call and shared with TabAdapter.
     */
    private List<BaseCompanyFragment> fragmentList = new ArrayList<>();
    /**
     * Every message is treated as a finished detail load; the what value is not checked.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            //店铺信息赋值
            binding.tvTitle.setText(entity.getList().getCompany_info().getName());
            binding.tvTips.setText(entity.getList().getCompany_info().getBusiness());
            binding.tvFocus.setText(entity.getList().getCompany_info().getCollect_count());
            LoadImage(binding.imgCompanyBg, entity.getList().getCompany_info().getBgimg());
            LoadImage(binding.imgHead, entity.getList().getCompany_info().getLogo());
            // Code "40005" means not followed and shows the follow label; any other code shows the
            // followed label.
            if (entity.getList().getCompany_info().getCollect_code().equals("40005")) {
                binding.btnCollect.setText("+关注");
            } else {
                binding.btnCollect.setText("已关注");
            }
            binding.btnCollect.setVisibility(View.VISIBLE);

            //tab赋值
            initFragment();
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_company_new);
        initToolBar(binding.toolbar, "", binding.btnsearch);
        // initBundle must run before initData because the request URL is built from mCompanyId.
        initBundle();
        initClick();
        initData();

        if (savedInstanceState != null) {
            final int y = savedInstanceState.getInt(ARG_LAST_SCROLL_Y);
            // Posted so the restore runs after the current layout pass instead of inside onCreate.
            binding.mScrollableLayout.post(new Runnable() {
                @Override public void run() {
                    binding.mScrollableLayout.scrollTo(0, y);
                }
            });
        }
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mCompanyId = bundle.getString("id");
        }
    }

    private void initClick() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        binding.btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // 40005 sends an add request and 40006 a remove request; any other code makes the
                // tap do nothing.
                if (entity.getList().getCompany_info().getCollect_code().equals("40005")) {
                    collect();
                } else if (entity.getList().getCompany_info().getCollect_code().equals("40006")) {
                    alreadyCollected();
                }
            }
        });
        //设置滑动事件
        binding.mScrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override public boolean canScrollVertically(int direction) {
                // Returns false before the tabs exist; after that the adapter answers for the
                // fragment on the current page.
                return tabAdapter != null
                        && tabAdapter.canScrollVertically(binding.viewpager.getCurrentItem(), direction);
            }
        });

        binding.mScrollableLayout.setOnFlingOverListener(new OnFlingOverListener() {
            @Override
            public void onFlingOver(int y, long duration) {
                //快速滑动时回调
                if (tabAdapter != null) {
                    // Forwards the fling's y and duration to the fragment on the current page.
                    tabAdapter.getItem(binding.viewpager.getCurrentItem()).onFlingOver(y, duration);
                }
            }
        });
        binding.mScrollableLayout.setOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int y, int oldY, int maxY) {
                float tabsTranslationY;
                // Tabs stay in place until the layout passes its maximum scroll, then move down by
                // the overshoot: with maxY 400 and y 450 they shift by 50.
                if (y < maxY) {
                    tabsTranslationY = .0F;
                } else {
                    tabsTranslationY = y - maxY;
                }
                binding.tabs.setTranslationY(tabsTranslationY);
                // The header moves at half the scroll speed using integer division, so y 451 gives
                // 225.
                binding.header.setTranslationY(y / 2);
            }
        });
    }

    private void initData() {
        startLoad(3);
        // The detail request passes the id and token as query parameters and is tagged method 0
        // for responseSucceed.
        String url = "apps/company/detail?id=" + mCompanyId + "&token=" + UserUntil.getToken(
                context);
        httpGetRequset(this, url, CompanyNewEntity.class, null, 0);
    }


    /**
     * Method 0 is the detail load; method 1 is a follow add or remove. For method 1 the label
     * and the held code flip together, so the next tap sends the other request.
     */
    @Override public void responseSucceed(int method, String result, Object object) {
        // Only code "40000" counts as success. If the body is not JSON or lacks code or hint,
        // getString throws, the exception is printed and stopLoad is not reached.
        try {
            JSONObject json = new JSONObject(result);
            String errCode = json.getString("code");
            if (errCode.equals("40000")) {
                stopLoad();
                if (method == 0) {
                    // The body is parsed twice: once with org.json for the code, once with
                    // fastjson for the entity.
                    entity = com.alibaba.fastjson.JSONObject.parseObject(result, CompanyNewEntity.class);
                    // Header filling and tab setup happen in handler, not here.
                    handler.sendEmptyMessage(1);
                } else if (method == 1) {
                    // On success the label and the held code flip together, for example 40005
                    // becomes 40006 and the button then reads as followed.
                    if (entity.getList().getCompany_info().getCollect_code().equals("40005")) {
                        binding.btnCollect.setText("已关注");
                        entity.getList().getCompany_info().setCollect_code("40006");
                    } else {
                        binding.btnCollect.setText("+关注");
                        entity.getList().getCompany_info().setCollect_code("40005");
                    }
                    Toast(json.getString("hint"));
                }
            } else {
                // A failure in either method shows the server's hint and leaves the follow state
                // unchanged.
                stopLoad();
                Toast(json.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initFragment() {
        // One Bundle carrying the company id is shared as arguments by all four fragments.
        Bundle bundle = new Bundle();
        bundle.putString("id", mCompanyId);

        FragmentCompanyHome dynamic = new FragmentCompanyHome();
        dynamic.setArguments(bundle);
        fragmentList.add(dynamic);

        FragmentCompanyProductList fourth = new FragmentCompanyProductList();
        fourth.setArguments(bundle);
        fragmentList.add(fourth);

        FragmentCompanyAsktoBuy firth = new FragmentCompanyAsktoBuy();
        firth.setArguments(bundle);
        fragmentList.add(firth);

        FragmentCompanyDorviFen fifth = new FragmentCompanyDorviFen();
        fifth.setArguments(bundle);
        fragmentList.add(fifth);

        // Fragments are added in the same order as mTitleSelect, so page i matches title i.
        tabAdapter = new TabAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewpager.setAdapter(tabAdapter);

        binding.tabs.setupWithViewPager(binding.viewpager);
        for (int i = 0; i < mTitleSelect.length; i++) {
            // Each tab gets a custom view with icon and title; changeTabSelect and changeTabNormal
            // later look up its title_tv.
            binding.tabs.getTabAt(i).setCustomView(tabAdapter.getTabView(i));
        }

        // Tab 0 is highlighted by hand because the listener is attached afterwards and gets no
        // callback for a tab that is already selected.
        changeTabSelect(binding.tabs.getTabAt(0));

        binding.tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                changeTabSelect(tab);
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {
                changeTabNormal(tab);
            }

            @Override public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void collect() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // The add request sends the company name as title, category 3 and the company id, tagged
        // method 1.
        builder.add("title", entity.getList().getCompany_info().getName());
        builder.add("favorite_category", "3");
        builder.add("aid", mCompanyId);
        builder.add("token", UserUntil.getToken(context));
        String     url    = "apps/general/collectAdd";
        startLoad(3);
        httpPostRequset(this, url, builder, null, null, 1);
    }

    private void alreadyCollected() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // The remove request sends the same id and category as collect but no title, also as
        // method 1, so responseSucceed flips the state.
        builder.add("aid", mCompanyId);
        builder.add("favorite_category", "3");
        builder.add("token", UserUntil.getToken(context));
        String     url    = "apps/general/collectDel";
        startLoad(3);
        httpPostRequset(this, url, builder, null, null, 1);
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        // Stores the outer layout's offset so onCreate can restore it after recreation.
        outState.putInt(ARG_LAST_SCROLL_Y, binding.mScrollableLayout.getScrollY());
        super.onSaveInstanceState(outState);
    }

    /**
     * Serves the company fragments to the pager and builds the icon-and-title view for each tab.
     */
    class TabAdapter extends ViewPagerAdapter {
        private List<BaseCompanyFragment> fragmentList;

        public TabAdapter(FragmentManager fm, List<BaseCompanyFragment> list) {
            super(fm, list);
            this.fragmentList = list;
        }

        @Override public BaseCompanyFragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override public int getCount() {
            // The count comes from mTitleSelect (4), not from the list size, so the list must hold
            // at least four fragments before the pager asks for pages.
            return mTitleSelect.length;
        }

        @Override public CharSequence getPageTitle(int position) {
            return mTitleSelect[position];
        }

        public View getTabView(int position) {
            // Inflated without a parent, then installed on its tab by setCustomView.
            View view = context.getLayoutInflater().inflate(R.layout.icon_layout, null);
            TextView title_tv = (TextView) view.findViewById(R.id.title_tv);
            ImageView img = (ImageView) view.findViewById(R.id.img);
            img.setImageResource(mIconSelect[position]);
            title_tv.setText(mTitleSelect[position]);
            return view;
        }
    }

    private void changeTabSelect(TabLayout.Tab tab) {
        // Colors the title with the indicator color and selects the page whose index matches the
        // title text, for example 商家求购 selects page 2; a title not in mTitleSelect only changes
        // the color.
        TextView text = (TextView) tab.getCustomView().findViewById(R.id.title_tv);
        text.setTextColor(getResources().getColor(R.color.app_indicator));
        if (text.getText().toString().equals("店铺首页")) {
            binding.viewpager.setCurrentItem(0);
        } else if (text.getText().toString().equals("全部宝贝")) {
            binding.viewpager.setCurrentItem(1);
        } else if (text.getText().toString().equals("商家求购")) {
            binding.viewpager.setCurrentItem(2);
        } else if (text.getText().toString().equals("店铺动态")) {
            binding.viewpager.setCurrentItem(3);
        }
    }

    private void changeTabNormal(TabLayout.Tab tab) {
        TextView text = (TextView) tab.getCustomView().findViewById(R.id.title_tv);
        // Resets the title to black when its tab loses selection.
        text.setTextColor(getResources().getColor(R.color.black));
        if (text.getText().toString().equals("店铺首页")) {
            binding.viewpager.setCurrentItem(0);
        } else if (text.getText().toString().equals("全部宝贝")) {
            binding.viewpager.setCurrentItem(1);
        } else if (text.getText().toString().equals("商家求购")) {
            binding.viewpager.setCurrentItem(2);
        } else if (text.getText().toString().equals("店铺动态")) {
            binding.viewpager.setCurrentItem(3);
        }
    }
}
