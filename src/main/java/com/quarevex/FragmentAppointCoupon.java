/*
 * Lists the user's coupons of type "1" page by page, with pull-to-refresh and load-more. initData
 * sends a GET built from the token, page and type. responseSucceed parses a "40000" reply into
 * MyCouponEntity, and setAdapter replaces the rows on page 1 or appends them on later pages. page
 * is shared by both paths: refresh resets it to 1, load-more increments it, and a non-success
 * reply on a later page gives the increment back. A page of fewer than 10 coupons is treated as
 * the last one.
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
import com.adapter.MyCouponAdapter;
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
import org.obvaren.bralelor.databinding.FragmentFragmentAppointCouponBinding;

public class FragmentAppointCoupon extends BaseFragment implements IHttpRequest {
    private FragmentFragmentAppointCouponBinding mBinding = null;
    /**
     * Ends in "token=", so the token value is appended directly after it.
     */
    private static final String MURL = "apps/member/couponList?token=";
    private MyCouponEntity mEntity = null;
    private int page = 1;
    private boolean flag = false;
    private MyCouponAdapter mAdapter = null;

    public FragmentAppointCoupon() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_appoint_coupon, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.tvCouponHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("type","1");
                StartActivity(ActivityHistoryCoupon.class,bundle);
            }
        });
        mBinding.tvTishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ExplainCouponDialog().initShow(context);
            }
        });
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A short earlier page may have switched load-more off, so a fresh start turns it
                // back on.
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
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data. The first reply fills it through setNewData.
        mAdapter = new MyCouponAdapter(context, null);
        mBinding.rvView.setAdapter(mAdapter);
        // ORs in the underline flag so the paint's existing flags stay set.
        mBinding.tvCouponHistory.getPaint().setFlags(mBinding.tvCouponHistory.getPaint().getFlags()|Paint.UNDERLINE_TEXT_FLAG);
    }

    private void initData() {
        // For page 2 this requests "apps/member/couponList?token=<token>&page=2&type=1". Request
        // code 0 and the null tag are passed back to responseSucceed unused.
        httpGetRequset(this, MURL + UserUntil.getToken(context) + "&page=" + page + "&type=" + "1", null, null, 0);
    }

    @Override
    public void responseSucceed(int requsetCode, String response, Object tag) {
        // Both spinners stop before parsing, whatever the outcome, since either gesture may have
        // started this request.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject obj = new JSONObject(response);
            // Succeeds only when "code" equals the string "40000".
            if (obj.opt("code").equals("40000")) {
                mEntity = JSON.parseObject(response, MyCouponEntity.class);
                setAdapter();
            } else if (page > 1) {
                page--;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        // The footer is removed first, so a repeated short page does not stack a second footer.
        mAdapter.removeAllFooterView();
        if (page == 1) {
            // The will-expire text is taken only from the first page's reply.
            mBinding.tvWillExpire.setText(mEntity.getList().getWill_expire());
            mAdapter.setNewData(mEntity.getList().getCoupon_list());
        } else {
            mAdapter.addData(mEntity.getList().getCoupon_list());
            mAdapter.notifyDataSetChanged();
        }
        // For example, a page of 7 coupons is taken as the end: load-more is switched off and the
        // end footer is shown.
        if (mEntity.getList().getCoupon_list().size() < 10) {
            mBinding.refresh.setLoadMore(false);
            mAdapter.addFooterView(getFooterView());
        }
    }

    private View getFooterView() {
        View footer = View.inflate(context, R.layout.view_footer_load, null);
        return footer;
    }

}
