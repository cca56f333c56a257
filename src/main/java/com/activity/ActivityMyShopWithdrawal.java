/*
 * Shows a merchant's withdrawable balance and links to the withdrawal history and the withdrawal
 * form. The balance is fetched with a GET on create and again on each pull-to-refresh.
 * responseSucceed reads only the "withdrawals" field of the "list" object and writes it into
 * tvRest.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityMyShopWithdrawalBinding;

public class ActivityMyShopWithdrawal extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    private ActivityMyShopWithdrawalBinding mBinding = null;
    /**
     * Relative path; the user token is appended right after "token=".
     */
    private final static String MURL = "apps/merchants/assets?token=";  //我的财富 （商家）资产

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_shop_withdrawal);
        initToolBar(mBinding.toolbar, "我的财富");
        initView();
        onRefresh();
        initClick();
    }

    private void initClick() {
        //提现记录
        mBinding.tvTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Any value other than "1" makes ActivityMyWithdrawalsLosgs load the merchant log
                // URL rather than the member one.
                bundle.putString("urlshop", "2");
                StartActivity(ActivityMyWithdrawalsLosgs.class, bundle);
            }
        });
        //我要提现
        mBinding.btnTopUps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                StartActivity(ActivityMyWithdrawal.class);
            }
        });
    }

    private void initView() {
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
    }

    @Override
    public void onRefresh() {
        initData();
    }

    private void initData() {
        // Request code 0 is the only code this screen sends and the only one responseSucceed
        // handles.
        httpGetRequset(this, MURL + UserUntil.getToken(context), null, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int number, String response, Object extra) {
        if (number == 0) {
            try {
                JSONObject json = new JSONObject(response);
                JSONObject optJSON = json.optJSONObject("list");
                // With no "list" object the method returns early, and tvRest keeps whatever it
                // showed before.
                if (optJSON == null) {
                    return;
                }
                // optString yields an empty string when the field is absent, so the label then
                // reads just "¥ ". A value of "120.50" is shown as "¥ 120.50".
                String rest = optJSON.optString("withdrawals");
                mBinding.tvRest.setText("¥ " + rest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
