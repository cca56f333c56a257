/*
 * Shows the circle categories as tabs, each tab holding its own list page. Once the activity is
 * created, the category list is fetched from "apps/circle/category". On a 40000 code, the reply's
 * "list" fills the parallel title and id arrays. Message 1 then goes to the handler, and
 * initFragment builds the pages and binds the tab strip to the pager. The search button opens
 * ActivitySearch. The publish button opens the publish screen only for a logged-in user. The
 * static fragment4 holds the instance whose view was created most recently.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityDorviFenPublish;
import com.activity.ActivitySearch;
import com.base.BaseFragment;
import com.common.UserUntil;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.Fragment4Binding;

/**
 * 行业圈
 */
public class Fragment4 extends BaseFragment {
    /**
     * Set in onCreateView; every later view access goes through it, so it must not be used before
     * that callback.
     */
    public Fragment4Binding binding = null;
    /**
     * Overwritten on each onCreateView, so it refers to the latest instance, not necessarily one
     * still attached.
     */
    public static Fragment4 fragment4;
    /**
     * The pager adapter gets this same list object, so its getItem reads from it; initFragment
     * clears it before refilling.
     */
    public List<Fragment> fragmentlist = new ArrayList<>();
    /**
     * Parallel to id: index i labels the tab whose page gets id[i]. Both are null until the first
     * successful reply.
     */
    private String[] title;
    private String[] id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment4, container, false);
        // Published statically only after the view exists, so a reader of fragment4 finds binding
        // set.
        fragment4=this;
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolBar();
        // The request is asynchronous, so the click listeners below are attached before any tabs
        // exist.
        requestData();
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The "id" extra carries a fixed label rather than a category id, so the search
                // screen gets a source marker in that key.
                bundle.putString("id", "行业圈搜索");
                StartActivity(ActivitySearch.class, bundle);
            }
        });
        //发布
        binding.publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isLogin returns false, nothing further happens in this listener.
                if (UserUntil.isLogin(context)) {
                    StartActivity(ActivityDorviFenPublish.class);
                }
            }
        });
    }

    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
    }

    /**
     * Builds one FragmentDorviFen per category id and passes that id under "id". Runs only from
     * handler message 1, after title and id are filled.
     */
    private void initFragment() {
        fragmentlist.clear();
        for (int i = 0; i < id.length; i++) {
            FragmentDorviFen fragment = new FragmentDorviFen();
            Bundle bundel = new Bundle();
            bundel.putString("id", id[i]);
            fragment.setArguments(bundel);
            fragmentlist.add(fragment);
        }
        binding.tabstrip.setSelectedTextColor(getResources().getColor(R.color.app_indicator));
        binding.tabstrip.setDividerColor(getResources().getColor(R.color.app_bar));
        binding.tabstrip.setIndicatorColor(getResources().getColor(R.color.app_indicator));
        // 设置Tab底部线的高度
        binding.tabstrip.setIndicatorHeight(2);
        binding.tabstrip.setFadeEnabled(false);
        binding.tabstrip.setTextColor(getResources().getColor(R.color.app_text_bar));
        // Pages nest inside this fragment, so their transactions use the child fragment manager
        // rather than the activity's.
        binding.viewpager.setAdapter(new myPagerAdapter(getChildFragmentManager(), fragmentlist));
        // Bound after setAdapter so the strip can read the page count and titles from the adapter.
        binding.tabstrip.setViewPager(binding.viewpager);
    }

    class myPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragmentList;

        public myPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        public int getCount() {
            // Uses title's length. It matches id and fragmentlist because all three are sized from
            // the same JSON array, e.g. 3 categories give 3 tabs.
            return title.length;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            //重写这个方法，将设置每个Tab的标题
            return title[position];
        }
    }

    private void requestData() {
        startLoad(4);
        Call call = getHttpCall("apps/circle/category");
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Runs on both paths so the loading indicator never stays up after the call ends.
                stopLoad();
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String result=response.body().string();
                Log(result);
                try {
                    JSONObject object=new JSONObject(result);
                    // Only code 40000 counts as success. Any other code shows the server's "hint"
                    // and builds no tabs.
                    if(object.optInt("code")==40000){
                        JSONArray array=object.getJSONArray("list");
                        title=new String[array.length()];
                        id=new String[array.length()];

                        for(int i=0;i<array.length();i++){
                            // getString throws JSONException when "title" or "id" is missing. That
                            // lands in the catch, no message is sent, and no tabs are built.
                            JSONObject datajson=(JSONObject)array.get(i);
                            title[i]=datajson.getString("title");
                            id[i]=datajson.getString("id");
                        }
                        // The arrays are filled on OkHttp's callback thread. The handler, bound to
                        // the looper of the thread that created the fragment, builds the views.
                        handler.sendEmptyMessage(1);
                    }else {
                        Toast(object.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initFragment();
            }
        }
    };

}
