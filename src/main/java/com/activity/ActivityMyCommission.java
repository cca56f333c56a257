/*
 * Shows the user's commission figures and opens the withdrawal, withdrawal-record, payment-detail
 * and connection screens. A single GET to apps/member/commission with the token fills the text
 * views in responseSucceed. A swipe gesture starts the same load through onRefresh. onCreate and
 * onResume both call onRefresh, so the figures reload each time the screen comes back to the
 * front.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.MyApplication;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityMyCommissionBinding;

/**
 * 功能描述:我的佣金
 */
public class ActivityMyCommission extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    private ActivityMyCommissionBinding mBinding=null;
    /**
     * Base path of the commission request; initData appends the user's token to it.
     */
    private final static String MUEL="apps/member/commission?token=";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_my_commission);
        initToolBar(mBinding.toolbar,"我的佣金");
        initView();
        onRefresh();
        initClick();
    }

    /**
     * 点击事件
     */
    private void initClick() {
        mBinding.btnTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // The withdrawal screen receives the key "wallet" with the value "withdrawals".
                bundle.putString("wallet","withdrawals");
                StartActivity(ActivityMyWithdrawal.class,bundle);
            }
        });
        mBinding.tvTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // The withdrawal-record screen receives the key "urlshop" with the value "1".
                bundle.putString("urlshop","1");
                StartActivity(ActivityMyWithdrawalsLosgs.class,bundle);
            }
        });
        mBinding.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(ActivityMyPaymentDetails.class);
            }
        });
        mBinding.tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(ActivityMyConnection.class);
            }
        });
    }


    /**
     * 初始化
     */
    private void initView() {

        // Add the underline flag while keeping the paint's other flags.
        mBinding.tvDetail.getPaint().setFlags(mBinding.tvDetail.getPaint().getFlags()|Paint.UNDERLINE_TEXT_FLAG);
        mBinding.tvDetails.getPaint().setFlags(mBinding.tvDetails.getPaint().getFlags()|Paint.UNDERLINE_TEXT_FLAG);
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context,R.color.app_swipe_color));
        MyApplication.okHttpManage.setRefreshing(mBinding.swipe,true);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object model) {
        try {
            // The figures sit under list.commission_info. If either object is missing, the method
            // returns and the values already shown stay as they were. A missing single figure
            // becomes "" through optString, so its view shows only the "¥ " prefix.
            JSONObject list=new JSONObject(result).optJSONObject("list");
            JSONObject jsonObject=list==null?null:list.optJSONObject("commission_info");
            if(jsonObject==null){
                return;
            }
            //总佣金
            jsonObject.optString("commission_all");
            //未入账佣金
            mBinding.tvUnconfirm.setText("¥ "+jsonObject.optString("commission_unconfirm").toString());
            //已提现
            mBinding.tvWithdraw.setText("¥ "+" "+jsonObject.optString("commission_withdraw").toString());

            //转余额
            mBinding.tvTransfer.setText("¥ "+jsonObject.optString("commission_transfer").toString());
            //冻结佣金
            mBinding.tvRest.setText("¥ "+jsonObject.optString("commission_rest").toString());
            //流失佣金
            mBinding.tvLoss.setText("¥ "+jsonObject.optString("commission_loss").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // Request code 0 is the only code this screen uses, and the swipe layout is passed along
        // with the request.
        httpGetRequset(this,MUEL+UserUntil.getToken(context),null,mBinding.swipe,0);

    }

    @Override
    public void onRefresh() {
        initData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, which has already started a load, so a first launch
        // sends the request twice.
        onRefresh();
    }
}
