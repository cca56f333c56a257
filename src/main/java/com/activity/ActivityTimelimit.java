/*
 * Lists the products of a flash-sale activity in a two-column grid below a header with the
 * activity's title, image and countdown. Pages are fetched by number: pull-to-refresh resets to
 * page 1 and load-more increments it, and responseSucceed then replaces or appends the product
 * list. A failed later page rolls the number back, and a page with fewer than 10 products ends
 * loading with a footer.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.adapter.TimeLimitAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.TimeLimitEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityTimelimitBinding;
import org.obvaren.bralelor.databinding.RecyclerviewTiemLimitHeadBinding;

/**
 * 限时秒杀
 */
public class ActivityTimelimit extends BaseActivity implements IHttpRequest {

    private ActivityTimelimitBinding mBinding = null;
    private RecyclerviewTiemLimitHeadBinding mHeadBinding = null;
    private TimeLimitAdapter mAdapter = null;
    private TimeLimitEntity mEntity = null;
    /**
     * The page last requested; on failure it is rolled back so the next load-more asks for the
     * same page again, for example a failed page 3 leaves it at 2.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_timelimit);
        initToolBar(mBinding.toolbar, "限时秒杀");
        initView();
        initData();
    }

    private void initView() {
        // The adapter starts with no data; the header is attached before the adapter reaches the
        // RecyclerView.
        mAdapter = new TimeLimitAdapter(context, null);
        mAdapter.addHeaderView(getHadeView());

        mBinding.rvView.setLayoutManager(new GridLayoutManager(context, 2));
        mBinding.rvView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(2);
        //默认为true，只有第一次加载才会开启动画，false即每次加载都开启动画
        mAdapter.isFirstOnly(false);

        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more is re-enabled because a short last page may have turned it off.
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

    private View getHadeView() {
        View head = View.inflate(context, R.layout.recyclerview_tiem_limit_head, null);
        mHeadBinding = DataBindingUtil.bind(head);
        return head;
    }

    private void initData() {
        // Request code 0 is the only call; the response is parsed again in responseSucceed.
        httpGetRequset(ActivityTimelimit.this, "apps/activity/flash?token=" + UserUntil.getToken(context) + "&page=" + page + "&title=", TimeLimitEntity.class, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object object) {
        // Both indicators are finished since either a refresh or a load-more may be running.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject object1 = new JSONObject(result);
            // opt returns the raw JSON value, so only a string code "40000" matches.
            if ("40000".equals(object1.opt("code"))) {
                mEntity = JSON.parseObject(result, TimeLimitEntity.class);
                setAdapter();
            } else if (page > 1) {
                page--;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (page > 1) {
                page--;
            }
        }
    }

    private void setAdapter() {
        // Any earlier end footer is removed first, so at most one is shown.
        mAdapter.removeAllFooterView();
        if (page == 1) {
            // The header is filled only for page 1 and only when activity info is present.
            if (mEntity.getList().getActivity_info() != null) {
                mHeadBinding.tvTimeLimit.setText(mEntity.getList().getActivity_info().getTitle());
                // The image is square, half the screen width minus 6dp on each side.
                LoadImage(mHeadBinding.image, mEntity.getList().getActivity_info().getImg(), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6));
                // residue_time is taken as seconds and turned into milliseconds, for example 90
                // becomes 90000; the 1L makes the product long so it cannot overflow int.
                mHeadBinding.cvCountdownView.start(mEntity.getList().getActivity_info().getResidue_time()*1L*1000);
            }
            mAdapter.setNewData(mEntity.getList().getProduct_list());
        } else {
            mAdapter.addData(mEntity.getList().getProduct_list());
            mAdapter.notifyDataSetChanged();
        }


        // Fewer than 10 products is treated as the last page: load-more is disabled and the footer
        // added.
        if (mEntity.getList().getProduct_list().size() < 10) {
            mBinding.refresh.setLoadMore(false);
            mAdapter.addFooterView(getFooterView());
        }
    }

    private View getFooterView() {
        return View.inflate(context, R.layout.view_footer_load, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The header countdown is stopped when the screen is destroyed.
        mHeadBinding.cvCountdownView.stop();
    }


}
