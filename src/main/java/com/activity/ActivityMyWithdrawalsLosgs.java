/*
 * Pages through withdrawal records from either the member or the merchant log endpoint, chosen by
 * the "urlshop" extra. page is shared state: pull-to-refresh resets it to 1, and load-more
 * increments it before initData requests that page. A successful response on page 1 replaces the
 * list and sets the two summary amounts; on later pages it appends to the list. A page shorter
 * than 10 records disables further loading and adds an end footer.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.MyWithdrawalsLosgsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.MyWithdrawalsLosgsEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityWithdrawalsLosgsBinding;

public class ActivityMyWithdrawalsLosgs extends BaseActivity implements IHttpRequest {
    private ActivityWithdrawalsLosgsBinding mBinding = null;
    private final static String MURL = "apps/member/withdrawalsLosgs?token=";
    private final static String MURLSHOP = "apps/merchants/withdrawalsLogs?token=";
    private MyWithdrawalsLosgsEntity mEntity = null;
    /**
     * Current page, starting at 1. When a later page's response is not a success the page is
     * decremented again, so the next load-more retries it: a failed page 3 drops back to 2, and
     * the next pull asks for 3 again.
     */
    private int page = 1;
    private MyWithdrawalsLosgsAdapter mAdapter = null;
    /**
     * "1" selects the member URL; anything else, such as the "2" sent by ActivityMyShopWithdrawal,
     * selects the merchant URL.
     */
    private String mFlag = "";//判断是哪个url

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_withdrawals_losgs);
        initToolBar(mBinding.toolbar, "提现记录");
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityAddStandards.class);
            }
        });
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Re-enabled because an earlier short page may have turned load-more off.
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

    private void initView() {
        // The extras bundle is read without a null check, so callers have to start this screen
        // with an "urlshop" extra.
        mFlag = getIntent().getExtras().getString("urlshop");
        mAdapter = new MyWithdrawalsLosgsAdapter(context, null);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView.setAdapter(mAdapter);
    }

    private void initData() {
        String url = "";
        if (mFlag.equals("1")) {
            url = MURL;
        } else {
            url = MURLSHOP;
        }
        httpGetRequset(this, url + UserUntil.getToken(context) + "&page=" + page, null, null, 0);
    }

    @Override
    public void responseSucceed(int number, String response, Object extra) {
        // Both refresh animations are ended for every response, whichever gesture started the
        // request.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject json = new JSONObject(response);
            // opt returns the raw value, so only a JSON string "40000" matches; a numeric code
            // would not.
            if (json.opt("code").equals("40000")) {
                mEntity = JSON.parseObject(response, MyWithdrawalsLosgsEntity.class);
                setAdapter();
            } else if (page > 1) {
                page--;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        // Clears the end footer first, so a refresh after reaching the last page does not stack a
        // second one.
        mAdapter.removeAllFooterView();
        if (page == 1) {
            // The two summary amounts are set only when exactly two entries come back, taken in
            // list order.
            if (mEntity.getList().getCommission_info().size() == 2) {
                mBinding.tvPriceZ.setmPrice(mEntity.getList().getCommission_info().get(0).getMoney(), 25, 15, false);
                mBinding.tvPriceD.setmPrice(mEntity.getList().getCommission_info().get(1).getMoney(), 25, 15, false);
            }
            mAdapter.setNewData(mEntity.getList().getWithdrawals_list());
        } else {
            mAdapter.addData(mEntity.getList().getWithdrawals_list());
            mAdapter.notifyDataSetChanged();
        }
        // A page with fewer than 10 records is treated as the last one; for example, 7 records
        // disables load-more and shows the footer.
        if (mEntity.getList().getWithdrawals_list().size() < 10) {
            mBinding.refresh.setLoadMore(false);
            mAdapter.addFooterView(getFooterView());
        }
    }

    private View getFooterView() {
        View footer = View.inflate(context, R.layout.view_footer_load, null);
        return footer;
    }

}
