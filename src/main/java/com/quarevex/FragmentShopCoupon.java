/*
 * Lists the user's shop coupons (type=2) in a RecyclerView with pull to refresh and paging.
 * initData builds the couponList URL from the UserUntil token and the current page. It sends the
 * request through the base class's httpGetRequset, with this fragment as the IHttpRequest
 * listener. responseSucceed stops both indicators, and on success hands the parsed entity to
 * setAdapter. setAdapter replaces the rows on page 1 and appends them on later pages, and a page
 * shorter than 10 ends paging with a footer.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityHistoryCoupon;
import com.adapter.MyCouponShopAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.ExplainCouponDialog;
import com.common.UserUntil;
import com.entity.MyCouponEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentFragmentShopCouponBinding;

/**
 * 商铺优惠券
 */
public class FragmentShopCoupon extends BaseFragment implements IHttpRequest {
    private static final String MURL = "apps/member/couponList?token=";

    private FragmentFragmentShopCouponBinding mBinding = null;

    private MyCouponEntity mEntity = null;
    /**
     * The page number sent. Load-more advances it before asking, and refresh resets it to 1.
     */
    private int page = 1;
    private MyCouponShopAdapter mAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_shop_coupon, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initClick();
        Log("11111");
    }

    private void initClick() {
        //历史优惠券
        mBinding.tvCouponHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                StartActivity(ActivityHistoryCoupon.class, bundle);
            }
        });

        //说明界面
        mBinding.tvTishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExplainCouponDialog dialog = new ExplainCouponDialog();
                dialog.initShow(context);
            }
        });
    }

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with null data; rows arrive through setNewData or addData in setAdapter.
        mAdapter = new MyCouponShopAdapter(context, null);
        mBinding.rvView.setAdapter(mAdapter);

        //历史优惠券加下划线
        mBinding.tvCouponHistory.getPaint().setFlags(mBinding.tvCouponHistory.getPaint().getFlags()|Paint.UNDERLINE_TEXT_FLAG);
        //刷新
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Re-enables load-more, which a short page may have switched off.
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

    /**
     * 数据请求
     */
    private void initData() {
        // Example: page 3 ends the URL with "&page=3&type=2". Request code 0 is not checked in
        // responseSucceed.
        String url = "apps/member/couponList?token=" + UserUntil.getToken(context) + "&page=" + page + "&type=2";
        httpGetRequset(this, url, null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String json, Object tag) {
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject result = new JSONObject(json);
            // opt returns the raw JSON value, so success here needs "code" to be the string
            // "40000"; equals compares it with a String.
            if (result.opt("code").equals("40000")) {
                mEntity = JSON.parseObject(json, MyCouponEntity.class);
                setAdapter();
            } else if (page > 1) {
                page--;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据适配
     */
    private void setAdapter() {
        // The footer is removed before every update, so a footer left by an earlier short page is
        // not kept or doubled.
        mAdapter.removeAllFooterView();
        if (page == 1) {
            // The will-expire text is updated only with the first page.
            mBinding.tvWillExpire.setText(mEntity.getList().getWill_expire());
            mAdapter.setNewData(mEntity.getList().getCoupon_list());
        } else {
            mAdapter.addData(mEntity.getList().getCoupon_list());
            mAdapter.notifyDataSetChanged();
        }
        // Fewer than 10 coupons marks the last page. Example: 4 coupons turn load-more off and add
        // the footer, while exactly 10 keep it on.
        if (mEntity.getList().getCoupon_list().size() < 10) {
            mBinding.refresh.setLoadMore(false);
            mAdapter.addFooterView(getFooterView());
        }
    }

    /**
     * Inflates a new footer view with no parent on every call.
     */
    private View getFooterView() {
        return View.inflate(context, R.layout.view_footer_load, null);
    }
}
