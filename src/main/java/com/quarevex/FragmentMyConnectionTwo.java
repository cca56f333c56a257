/*
 * Shows the type=2 list of connected members with the same paging flow as the type=1 screen,
 * filling a MyConnectionTwoAdapter. onActivityCreated sets up the list and the refresh listener,
 * then requests page 1. Pull-down resets to page 1 and load-more advances the page.
 * responseSucceed parses a successful reply into mEntity and lets setAdapter either replace or
 * append rows. A reply with fewer than 10 rows ends paging and adds a footer. Failures move page
 * back by one.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.MyConnectionTwoAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.ConnectionEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentMyConnectionTwoBinding;

/**
 *我的联盟会员
 */

public class FragmentMyConnectionTwo extends BaseFragment implements IHttpRequest {
    private FragmentMyConnectionTwoBinding mBinding = null;
    private static FragmentMyConnectionTwo mFragmentMyConnectionTwo;
    /**
     * The token follows this prefix, and initData adds type=2 and the page number.
     */
    private static final String MURL = "apps/member/connection?token=";
    /**
     * The page number requested next, starting at 1. It is raised before a load-more and lowered
     * again when that request fails.
     */
    private int page = 1;
    private boolean flag=false;
    private MyConnectionTwoAdapter mAdapter = null;
    private ConnectionEntity mEntity = null;

    public static FragmentMyConnectionTwo newFragmentMyConnectionTwo() {
        if (mFragmentMyConnectionTwo == null) {
            mFragmentMyConnectionTwo = new FragmentMyConnectionTwo();
        }
        return mFragmentMyConnectionTwo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_connection_two, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (mFragmentMyConnectionTwo == this) {
            mFragmentMyConnectionTwo = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // Reset because a reused static instance may still hold the page reached in an earlier
        // view.
        page = 1;
        // Gives mEntity a value before any reply arrives. responseSucceed replaces it with each
        // parsed page.
        mEntity=new ConnectionEntity();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MyConnectionTwoAdapter(context, null);
        mBinding.rvView.setAdapter(mAdapter);

        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down turns load-more back on, since a short page may have turned it off.
                mBinding.refresh.setLoadMore(true);
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                initData();
            }
        });
    }

    @Override
    public void responseSucceed(int what, String data, Object obj) {
        // Both refresh indicators are finished first, whatever the outcome.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            Object code = jsonObject.opt("code");
            // Matches only when code is the JSON string "40000", because opt returns the value
            // without converting it.
            if (code.equals("40000")) {
                mEntity = JSON.parseObject(data, ConnectionEntity.class);
                setAdapter();
            } else if (page > 1) {
                // Rolls back the page raised by load-more. For example, a rejected page 2 returns
                // page to 1. The first page is never lowered below 1.
                page--;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (page > 1) {
                page--;
            }
        }

    }

    private void initData() {
        httpGetRequset(this, MURL + UserUntil.getToken(context) + "&type=2&page=" + page, null, null, 1);
    }

    private void setAdapter() {
        // Clears any earlier footer so only one footer is ever shown.
        mAdapter.removeAllFooterView();
        if (page == 1) {
            mAdapter.setNewData(mEntity.getList().getMember_list());
        } else {
            mAdapter.addData(mEntity.getList().getMember_list());
            mAdapter.notifyDataSetChanged();
        }
        // Fewer than 10 rows means no further pages. For example, 6 rows on page 2 are appended,
        // load-more is switched off and the footer is added.
        if (mEntity.getList().getMember_list().size() < 10) {
            mBinding.refresh.setLoadMore(false);
            mAdapter.addFooterView(getFooterView());
        }
    }

    private View getFooterView() {
        return View.inflate(context, R.layout.view_footer_load, null);
    }

}
