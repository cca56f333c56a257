/*
 * Shows news categories as swipeable tabs. onCreate binds the toolbar, pager and tab strip, then
 * initData asks the server for the category list. The OkHttp callback runs off the main thread, so
 * on success it only stores the parsed entity in mEntity and signals mHandler. mHandler then runs
 * setData on the main thread to build one FragmentInformation page and one tab title per category.
 * The views must be bound in onCreate before setData runs, because setData uses them directly.
 */
package com.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.adapter.InformationclassAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.custom.PagerSlidingTabStrip;
import com.entity.InformationclassEntity;
import com.quarevex.FragmentInformation;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;

/**
 * 资讯
 */

public class ActivityInformations extends BaseActivity {

    private InformationclassEntity mEntity = new InformationclassEntity();

    private Toolbar mToolbar = null;
    private ViewPager mViewPager = null;
    private PagerSlidingTabStrip mPagerSlidingTabStrip = null;
    private ImageView mImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informations);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mPagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabstrip);
        mImageView = (ImageView) findViewById(R.id.iv_img);
        initToolBar(mToolbar, getResources().getString(R.string.title_information), mImageView);

        initData();
    }

    private void initData() {
        startLoad(4);
        // The request is asynchronous: onCreate returns at once, and the pager stays empty until
        // setData runs.
        getHttpCall("apps/news/category").enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // On a network failure the loader is hidden and no tabs are built; nothing here
                // retries the request.
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                // string() reads and consumes the whole body, so the text is kept in str and
                // reused for both parses below.
                String str = response.body().string();
                Log(str + "Fragment2");
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // Only a response whose code is the integer 40000 is applied and any other
                    // code is ignored; a missing or non-numeric code throws JSONException, which
                    // is caught and only printed.
                    if (jsonObject.getInt("code") == 40000) {
                        mEntity = JSON.parseObject(str, InformationclassEntity.class);
                        // This callback is not on the main thread, so the view work is handed to
                        // mHandler instead of calling setData here.
                        mHandler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so it binds to the main looper and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    setData();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds parallel lists indexed by category position, so index i in every list describes the
     * same category. For categories A (cid 1) and B (cid 2) this gives titles [A, B] and two
     * fragments whose bundles carry id 1 and id 2.
     */
    private void setData() {

        List<String> mListTitle = new ArrayList<String>();
        List<String> mListCid = new ArrayList<String>();
        List<String> mListCname = new ArrayList<String>();
        List<String> mListType = new ArrayList<String>();
        List<String> mListFlags = new ArrayList<String>();
        List<Map<String, String>> mListMap = new ArrayList<Map<String, String>>();
        List<Fragment> mListFragment = new ArrayList<Fragment>();

        // An empty category list leaves the pager with no pages and the strip with no tabs.
        for (int i = 0; i < mEntity.getList().size(); i++) {
            mListCid.add(mEntity.getList().get(i).getCid());
            mListFlags.add(mEntity.getList().get(i).getFlags());
            mListType.add(mEntity.getList().get(i).getType());
            mListCname.add(mEntity.getList().get(i).getCname());

            Map<String, String> mMap = new HashMap<String, String>();
            mListTitle.add(mEntity.getList().get(i).getCname());
            mMap.put("name", mEntity.getList().get(i).getCname());
            mMap.put("id", mEntity.getList().get(i).getCid());
            mMap.put("flags", mEntity.getList().get(i).getFlags());
            mMap.put("type", mEntity.getList().get(i).getType());
            mListMap.add(mMap);
        }
        for (int i = 0; i < mListCid.size(); i++) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("id", mListCid.get(i));
            bundle1.putString("type", mListType.get(i));
            bundle1.putString("flags", mListFlags.get(i));
            bundle1.putString("name", mListCname.get(i));
            mListFragment.add(FragmentInformation.FragmentInformation(bundle1));
        }

        // Titles and fragments go in the same order, so page i pairs with the name of category i.
        mViewPager.setAdapter(new InformationclassAdapter(getSupportFragmentManager(),
                mListTitle, mListFragment));
        // Linked only after setAdapter, so the pager already holds its pages; the calls below only
        // set colours, indicator height and fade.
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setSelectedTextColor(ContextCompat.getColor(context, R.color.app_indicator));// 选择TIAB的颜色
        mPagerSlidingTabStrip.setDividerColor(ContextCompat.getColor(context, R.color.app_bar));//间隔颜色
        mPagerSlidingTabStrip.setIndicatorColor(ContextCompat.getColor(context, R.color.app_indicator));// 底下指示器的颜色
        mPagerSlidingTabStrip.setIndicatorHeight(2);//height
        mPagerSlidingTabStrip.setFadeEnabled(false);
        mPagerSlidingTabStrip.setTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
    }

}
