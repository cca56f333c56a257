/*
 * Shows a paged list of connected members of type=1 in a pull-to-refresh layout, fetched by GET.
 * The page field drives both the request URL and how setAdapter applies each reply: page 1
 * replaces the rows and later pages append. A page with fewer than 10 rows turns load-more off and
 * adds a footer view. A failed or non-success reply steps page back, so the next load-more asks
 * for the same page again.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.MyConnectionAdapter;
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
import org.obvaren.bralelor.databinding.FragmentMyConnectionOneBinding;

/**
 *我的联盟会员
 */

public class FragmentMyConnectionOne extends BaseFragment implements IHttpRequest {
    private FragmentMyConnectionOneBinding mBinding = null;
    private static FragmentMyConnectionOne mFragmentMyConnectionOne;
    /**
     * The token is appended right after this prefix, followed by the type and page query
     * parameters.
     */
    private static final String MURL = "apps/member/connection?token=";
    /**
     * The 1-based page number sent to the server. It is incremented before a load-more request and
     * rolled back when that request fails.
     */
    private int page = 1;
    private MyConnectionAdapter mAdapter = null;
    private ConnectionEntity mEntity = null;

    public static FragmentMyConnectionOne newFragmentMyConnectionOne() {
        if (mFragmentMyConnectionOne == null) {
            mFragmentMyConnectionOne = new FragmentMyConnectionOne();
        }
        return mFragmentMyConnectionOne;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_connection_one, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (mFragmentMyConnectionOne == this) {
            mFragmentMyConnectionOne = null;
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
        // Reset because the static factory can hand back an instance that still holds a later page
        // from an earlier view.
        page = 1;
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts empty, and setAdapter fills it after the first reply.
        mAdapter = new MyConnectionAdapter(context, null);
        mBinding.rvView.setAdapter(mAdapter);
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Re-enabled on pull-down because setAdapter may have switched it off at the last
                // page.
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
        // Both indicators are closed no matter which gesture started the request.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            Object code = jsonObject.opt("code");
            // opt returns the raw JSON value, so this matches only when code is the string
            // "40000". A numeric 40000 would be an Integer and would not match.
            if (code.equals("40000")) {
                mEntity = JSON.parseObject(data, ConnectionEntity.class);
                setAdapter();
            } else if (page > 1) {
                // Undoes the increment from onRefreshLoadMore. For example, a failed request for
                // page 3 leaves page at 2, so the next load-more asks for 3 again. Page 1 is never
                // lowered.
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
        httpGetRequset(this, MURL + UserUntil.getToken(context) + "&type=1&page=" + page, null, null, 1);
    }

    private void setAdapter() {
        // The previous footer is removed first so that repeated short pages do not stack footers.
        mAdapter.removeAllFooterView();
        if (page == 1) {
            mAdapter.setNewData(mEntity.getList().getMember_list());
        } else {
            mAdapter.addData(mEntity.getList().getMember_list());
            mAdapter.notifyDataSetChanged();
        }
        // Ten rows count as a full page. A page of 4 rows disables load-more and shows the footer,
        // while exactly 10 rows keeps load-more on.
        if (mEntity.getList().getMember_list().size() < 10) {
            mBinding.refresh.setLoadMore(false);
            mAdapter.addFooterView(getFooterView());
        }
    }

    private View getFooterView() {
        return View.inflate(context, R.layout.view_footer_load, null);
    }
}
