package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.InformationclassAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.dorvifen.utils.InputMethodUtils;
import com.entity.AskToBuyCategoryEntity;
import com.quarevex.FragmentAsktoBuy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityAskToBuyClassifyBinding;

/**
 * 求购: one FragmentAsktoBuy page per ask-to-buy category ("全部" first), searched by the text of
 * edittext. The pages read that text and resize the pager through activityAskToBuyClassify.
 * 发布 opens the request form (ActivityAddAskToBuy) for a logged-in member; back from it, the shown
 * page reloads.
 */
public class ActivityAskToBuyClassify extends BaseActivity implements IHttpRequest {

    public static ActivityAskToBuyClassify activityAskToBuyClassify;
    public ActivityAskToBuyClassifyBinding binding = null;
    private static final int REQUEST_ADD = 1;
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ask_to_buy_classify);
        activityAskToBuyClassify = this;
        initToolBar(binding.toolbar);
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.edittext.translationLeft(hasFocus);
            }
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.hideInputMethod(binding.edittext);
                // The shown page reloads from page 1 with the search text when it is made visible.
                if (!mFragments.isEmpty()) {
                    mFragments.get(binding.pager.getCurrentItem()).setUserVisibleHint(true);
                }
            }
        });
        binding.btnRelease.setOnClickListener(v -> {
            if (UserUntil.isLogin(context)) {
                StartActivityForResult(ActivityAddAskToBuy.class, REQUEST_ADD);
            }
        });
        startLoad(4);
        httpGetRequset(this, "apps/index/needCategory", null, null, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD && !mFragments.isEmpty()) {
            mFragments.get(binding.pager.getCurrentItem()).setUserVisibleHint(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityAskToBuyClassify == this) {
            activityAskToBuyClassify = null;
        }
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object entity) {
        stopLoad();
        try {
            JSONObject json = new JSONObject(response);
            if (json.optString("code").equals("40000")) {
                setPager(JSON.parseObject(response, AskToBuyCategoryEntity.class).getList());
            } else {
                Toast(json.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each page gets its category id as "id"; "全部" gets "", which asks for every category.
     */
    private void setPager(List<AskToBuyCategoryEntity.ListBean> categories) {
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        mFragments.add(newPage(""));
        for (AskToBuyCategoryEntity.ListBean category : categories) {
            titles.add(category.getName());
            mFragments.add(newPage(category.getCategory_id()));
        }
        binding.pager.setAdapter(new InformationclassAdapter(getSupportFragmentManager(), titles, mFragments) {
            @Override
            public void setPrimaryItem(final ViewGroup container, int position, Object object) {
                // A page loads when it is made the visible one, which needs it attached; a page
                // that is not added yet is made the visible one on the pager's next pass.
                if (((Fragment) object).isAdded()) {
                    super.setPrimaryItem(container, position, object);
                } else {
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            container.requestLayout();
                        }
                    });
                }
            }
        });
        binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabs.setupWithViewPager(binding.pager);
    }

    private static Fragment newPage(String categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", categoryId);
        FragmentAsktoBuy fragment = new FragmentAsktoBuy();
        fragment.setArguments(bundle);
        return fragment;
    }
}
