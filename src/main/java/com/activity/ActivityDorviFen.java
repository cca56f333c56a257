/*
 * Loads the list of circle categories from the server and shows one FragmentDorviFen per category
 * in a view pager, with a tab strip for the category titles. onCreate calls requestData, whose
 * OkHttp callback fills the parallel title and id arrays and sends message 1 to the handler, which
 * then runs initFragment. The pager adapter reads those same arrays, so they must be filled before
 * initFragment runs. The search button opens ActivitySearch with a fixed id, and the publish
 * button opens the publish screen only when UserUntil.isLogin returns true.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.base.BaseActivity;
import com.common.UserUntil;
import com.quarevex.FragmentDorviFen;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityDorviFenBinding;

/**
 * 行业圈
 */
public class ActivityDorviFen extends BaseActivity {
    public ActivityDorviFenBinding binding = null;
    /**
     * Set to the current instance in onCreate, so it refers to the most recently created activity
     * of this type, and cleared again when that activity is destroyed.
     */
    public static ActivityDorviFen activityDorviFen;//实例

    /**
     * title and id are parallel: index i of each comes from the same element of the response
     * "list" array, and both stay null until a successful response arrives.
     */
    private String[] title;//标题
    private String[] id;//标题id
    /**
     * Filled in the order of id, so pager position i maps to fragmentlist element i and title[i].
     */
    public List<Fragment> fragmentlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_friend_cicle);
        activityDorviFen = this;

        requestData();

        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "行业圈搜索");
                StartActivity(ActivitySearch.class, bundle);
            }
        });
        binding.publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUntil.isLogin(context)) {
                    StartActivity(ActivityDorviFenPublish.class);
                }
            }
        });
    }

    /**
     * 标题加载fragment
     */
    private void initFragment() {
        // Each fragment gets its category id in its arguments bundle under key "id"; for example,
        // a response with three categories yields three fragments.
        for (int i = 0; i < id.length; i++) {
            FragmentDorviFen dorviFen = new FragmentDorviFen();
            Bundle bundle = new Bundle();
            bundle.putString("id", id[i]);
            dorviFen.setArguments(bundle);

            fragmentlist.add(dorviFen);
        }
        binding.tabstrip.setSelectedTextColor(getResources().getColor(R.color.app_indicator));
        binding.tabstrip.setDividerColor(getResources().getColor(R.color.app_bar));
        binding.tabstrip.setIndicatorColor(getResources().getColor(R.color.app_indicator));
        binding.tabstrip.setIndicatorHeight(2);
        binding.tabstrip.setFadeEnabled(false);
        binding.tabstrip.setTextColor(getResources().getColor(R.color.app_text_dark));

        // The adapter is set first, and the tab strip is then bound to the same pager, whose page
        // titles come from getPageTitle.
        binding.viewpager.setAdapter(new myPagerAdapter(getSupportFragmentManager(), fragmentlist));
        binding.tabstrip.setViewPager(binding.viewpager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only while it still points at this instance, so
        // destroying an older activity does not clear a newer one's reference.
        if (activityDorviFen == this) {
            activityDorviFen = null;
        }
    }

    private void requestData() {
        startLoad(4);
        getHttpCall("apps/circle/category").enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // stopLoad runs first in both callbacks, so the loading indicator ends whatever
                // the outcome.
                stopLoad();
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String content = response.body().string();
                Log(content);
                try {
                    JSONObject object = new JSONObject(content);
                    // Only code 40000 counts as success; any other code shows the server's "hint"
                    // text and builds no tabs.
                    if (object.optInt("code") == 40000) {
                        JSONArray array = object.getJSONArray("list");
                        // Both arrays take the length of the list, so an empty list gives
                        // zero-length arrays and an empty pager.
                        title = new String[array.length()];
                        id = new String[array.length()];

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject o = (JSONObject) array.get(i);
                            title[i] = o.getString("title");
                            id[i] = o.getString("id");
                        }
                        // The fragments are built through the handler rather than here because
                        // this callback runs on an OkHttp worker thread, not the UI thread.
                        handler.sendEmptyMessage(1);
                    } else {
                        Toast(object.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast("网络错误");
                }
            }
        });
    }

    /**
     * Created during field initialisation, so it is bound to the looper of the thread constructing
     * the activity.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initFragment();
            }
        }
    };

    /**
     * 分类重写函数
     */
    class myPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Holds the same list instance as fragmentlist.
         */
        private List<Fragment> fragmentList;

        public myPagerAdapter(FragmentManager fm, List<Fragment> fragmentlist) {
            super(fm);
            this.fragmentList = fragmentlist;

        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from title, not fragmentList; the two lengths match because
            // initFragment creates one fragment per id.
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
