/*
 * News tab that tints its toolbar, wires search and test buttons, and loads the news categories.
 * initData fetches the categories on OkHttp's thread. Code 40000 parses the body into mEntity and
 * sends message 1; a network failure sends message 2 with an error text. The main-thread Handler
 * either shows that text as a toast or builds a ViewPager with one FragmentInformation per
 * category and links the tab strip to it. Other codes and JSON errors send no message, so the
 * pager stays unset.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.activity.ActivitySearch;
import com.adapter.InformationclassAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.common.StatusBarCompat2;
import com.entity.InformationclassEntity;
import com.squareup.okhttp.Call;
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
import org.obvaren.bralelor.databinding.Fragment2Binding;

import bralelor.java.UnionpayActivity;

/**
 * 资讯
 */

public class Fragment2 extends BaseFragment {
    private Fragment2Binding mBinding = null;
    /**
     * Replaced by initData on success and read by setData once message 1 arrives.
     */
    private InformationclassEntity mEntity = new InformationclassEntity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment2, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarCompat2.setStatusBarColor(context);
        StatusBarCompat2.setStatusBarColor(context);
        initToolBar();
        initData();
        initClick();
    }

    private void initToolBar() {
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
    }

    private void initClick() {
        mBinding.btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(UnionpayActivity.class);
            }
        });

        mBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The search screen gets the fixed text "资讯搜索" (news search) under the key "id".
                bundle.putString("id", "资讯搜索");
                StartActivity(ActivitySearch.class, bundle);
            }
        });
    }

    private void initData() {
        startLoad(4);
        Call call = getHttpCall("apps/news/category");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                // what 2 carries the error text as obj; the handler shows String.valueOf(obj) as a
                // toast.
                mHandler.obtainMessage(2, "网络错误").sendToTarget();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String responseBody = response.body().string();
                Log(responseBody + "Fragment2");
                try {
                    JSONObject jb = new JSONObject(responseBody);
                    // getInt throws JSONException when "code" is missing or not numeric; the catch
                    // below logs it and no message is sent.
                    int code = jb.getInt("code");
                    if (code == 40000) {
                        // The raw body is parsed a second time, this time by fastjson into the
                        // entity.
                        mEntity = JSON.parseObject(responseBody, InformationclassEntity.class);
                        mHandler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The response can arrive after the fragment has left its activity. The message is
            // then dropped, since the toast and setData both need the activity.
            if (getActivity() == null) {
                return;
            }
            if (msg.what == 2) {
                Toast.makeText(getActivity(), String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
            }
            if (msg.what == 1) {

                setData();
            }
        }
    };

    /**
     * The lists are parallel by index, so titles.get(i) is the tab title for fragments.get(i). Each page
     * gets the category's cid, type, flags and cname under the keys "id", "type", "flags" and
     * "name". An empty category list gives a pager with no pages.
     */
    private void setData() {
        List<String> titles = new ArrayList<>();
        List<String> cname = new ArrayList<>();
        List<String> types = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        List<String> flags = new ArrayList<>();
        List<Map<String, String>> data = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mEntity.getList().size(); i++) {
            ids.add(mEntity.getList().get(i).getCid());
            flags.add(mEntity.getList().get(i).getFlags());
            types.add(mEntity.getList().get(i).getType());
            cname.add(mEntity.getList().get(i).getCname());
            Map<String, String> map = new HashMap<String, String>();

            titles.add(mEntity.getList().get(i).getCname());
            map.put("name", mEntity.getList().get(i).getCname());
            map.put("id", mEntity.getList().get(i).getCid());
            map.put("flags", mEntity.getList().get(i).getFlags());
            map.put("type", mEntity.getList().get(i).getType());
            data.add(map);
        }
        // ids, types, flags and cname were filled in the same loop, so index i refers to one
        // category in all four lists.
        for (int i = 0; i < ids.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("id", ids.get(i));
            bundle.putString("type", types.get(i));
            bundle.putString("flags", flags.get(i));
            bundle.putString("name", cname.get(i));
            // Each page gets its own Bundle through the FragmentInformation factory, so the pages
            // do not share argument objects.
            fragments.add(FragmentInformation.FragmentInformation(bundle));
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        mBinding.viewpager.setAdapter(new InformationclassAdapter(getChildFragmentManager(), titles, fragments));
        // setViewPager creates tabs from the adapter's titles, so the styling calls after it apply
        // to those tabs.
        mBinding.tabstrip.setViewPager(mBinding.viewpager);
        mBinding.tabstrip.setSelectedTextColor(ContextCompat.getColor(getActivity(), R.color.app_indicator));
        mBinding.tabstrip.setDividerColor(ContextCompat.getColor(getActivity(), R.color.app_bar));
        mBinding.tabstrip.setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.app_indicator));
        mBinding.tabstrip.setIndicatorHeight(2);
        mBinding.tabstrip.setFadeEnabled(false);
        mBinding.tabstrip.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_text_dark));
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
