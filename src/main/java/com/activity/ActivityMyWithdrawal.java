/*
 * Withdrawal form that loads the chosen account and the maximum withdrawable amount, then posts a
 * withdrawal request. The "wallet" extra picks the mode: the default "withdrawals" uses the member
 * withdrawals endpoints with an "id" parameter, and any other value uses the wallet_cash endpoints
 * with "typeid". Request code 0 carries the account data and code 1 carries the submit result.
 * Picking another account goes through ActivityMySelectAccount and onActivityResult, which stores
 * the new id and reloads. mId is shared by the GET, the POST and the account picker, and stays
 * empty until a response or a selection fills it.
 */
package com.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;

import com.MyApplication;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CashierInputFilter;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.entity.Withdrawals;
import com.squareup.okhttp.FormEncodingBuilder;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityMyWithdrawalBinding;
import org.obvaren.bralelor.databinding.DialogResetPwdBinding;

//提现
public class ActivityMyWithdrawal extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    private ActivityMyWithdrawalBinding mBinding = null;
    private AlertDialog restPwdDialog;
    private DialogResetPwdBinding resetPwdBinding;
    /**
     * GET paths carry the token in the query string, while the POST paths in setPastCommission
     * send it as a form field.
     */
    private static final String MURL = "apps/member/withdrawals?token=";
    private static final String MURLSHOP = "";
    private static final String WURL = "apps/member/wallet_cash?token=";
    /**
     * Starts empty, so the first GET sends an empty id. It is then set from the response and from
     * the account picker.
     */
    private String mId = "";
    private String mType = "";
    private String wallet = "withdrawals";
    private Withdrawals mWithdrawals = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_withdrawal);
        initToolBar(mBinding.toolbar, "我要提现");
        initView();
        // Must run before onRefresh, because initData picks the URL from wallet.
        getBundler();
        onRefresh();
        // Runs after initView, which creates the dialog binding that the dialog button listener is
        // attached to.
        initClick();
    }

    private void getBundler() {
        if (getIntent().getExtras() != null) {
            wallet = getIntent().getExtras().getString("wallet");
        }
    }

    private void initClick() {
        //选择或管理银行卡
        mBinding.llSelect.setOnClickListener(view -> {
            StartActivityForResult(ActivityMySelectAccount.class, 0);
        });

        //确定提现
        mBinding.btnTopUps.setOnClickListener(view -> {
            // An empty amount does nothing here. The "please enter an amount" toast lives in
            // setPastCommission, which this path never reaches with empty text.
            if (!CommonUntil.isEmpty(mBinding.editMoney.getText().toString().trim())) {
                //先和获取的提现金额比较大小
                double gfees = Double.valueOf(mWithdrawals.getList().getAccount_info().getWithdrawals_money());
                double gmoney = Double.valueOf(mBinding.editMoney.getText().toString().trim());
                // Only an amount strictly above the server's limit shows the insufficient-balance
                // dialog. With a limit of 100.00, an entry of 150 opens the dialog, while 100 goes
                // on to submit.
                if (gmoney > gfees) {
                    restPwdDialog.show();
                } else {
                    setPastCommission();
                }
            }
        });
        //弹出框知道了
        resetPwdBinding.btnok.setOnClickListener((v -> {
            restPwdDialog.dismiss();
        }));
    }

    private void setPastCommission() {
        // No request is sent without an account id, which comes from the code-0 response or the
        // picker.
        if (CommonUntil.isEmpty(mId)) {
            Toast("请选择提现账户");
            return;
        }
        if (CommonUntil.isEmpty(mBinding.editMoney.getText().toString().trim())) {
            Toast("请输入提现金额");
            return;
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));
        // Both modes post the amount as "commission", but the id field name and the endpoint
        // differ by mode; both use request code 1.
        if (wallet.equals("withdrawals")) {
            builder.add("id", mId);
            builder.add("commission", mBinding.editMoney.getText().toString().trim());
            httpPostRequset(this, "apps/member/withdrawals", builder, null, mBinding.swipe, 1);
        } else {
            builder.add("typeid", mId);
            builder.add("commission", mBinding.editMoney.getText().toString().trim());
            httpPostRequset(this, "apps/member/wallet_cash", builder, null, mBinding.swipe, 1);

        }

    }

    private void initView() {
        mWithdrawals = new Withdrawals();
        InputFilter[] filters = {new CashierInputFilter()};
        mBinding.editMoney.setFilters(filters);
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        //设置刷新
        MyApplication.okHttpManage.setRefreshing(mBinding.swipe, true);

        //弹窗
        View login = LayoutInflater.from(context).inflate(R.layout.dialog_reset_pwd, null);
        // The dialog is built once and reused: the submit handler only shows it, and its button
        // dismisses it.
        restPwdDialog = new AlertDialog.Builder(context).setView(login).create();
        resetPwdBinding = DataBindingUtil.bind(login);
        resetPwdBinding.tvMessage.setText("您的余额不足提现哦~");
        resetPwdBinding.btnok.setText("我知道了");
    }

    @Override
    public void responseSucceed(int number, String response, Object extra) {
        //获取银行卡
        if (number == 0) {
            mWithdrawals = JSON.parseObject(response, Withdrawals.class);
            // Caches the account's mobile number under "mphone" in shared preferences.
            LSharePreference.getInstance(context).setString("mphone", mWithdrawals.getList().getMobile().toString());
            if (!CommonUntil.isEmpty(mWithdrawals.getList().getAccount_info().getImg())) {
                LoadImage(mBinding.ivImg, mWithdrawals.getList().getAccount_info().getImg());
            }
            mBinding.tvAccount.setText(mWithdrawals.getList().getAccount_info().getAccount());
            // Adopting the server's account id means later reloads and the submission both target
            // the account shown on screen.
            mId = mWithdrawals.getList().getAccount_info().getAccount_id();
            mBinding.tvWithdrawalsMoney.setText("(最多可提现 ¥" + mWithdrawals.getList().getAccount_info().getWithdrawals_money() + ")");
        }

        else if (number == 1) {
            try {
                JSONObject json = new JSONObject(response);
                // Code "40000" counts as success: the hint is shown and the form closes. Any other
                // code shows the hint and keeps the form open.
                if (json.optString("code").equals("40000")) {
                    Toast(json.optString("hint").toString());
                    finish();
                }
                else {
                    Toast(json.optString("hint").toString());
                }
            } catch (JSONException e)

            {
                e.printStackTrace();
            }
        }
    }


    /**
     * 加载数据
     */
    private void initData() {
        Log(mId + "----0-0-0");
        // Uses the same mode split as the POST: "&id=" for withdrawals, "&typeid=" otherwise.
        if (wallet.equals("withdrawals")) {
            httpGetRequset(this, MURL + UserUntil.getToken(context) + "&id=" + mId, null, mBinding.swipe, 0);
        } else {
            httpGetRequset(this, WURL + UserUntil.getToken(context) + "&typeid=" + mId, null, mBinding.swipe, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the RESULT_CANCELED reply from
        // ActivityMySelectAccount is accepted. If that screen closes without a selection, data is
        // null and the current account stays.
        if (requestCode == 0 && data != null) {
            Bundle bundl = data.getBundleExtra("selectaccount");
            String id = bundl.getString("selectaccount_id");
            String type = bundl.getString("selectaccount_type");
            mType = type;
            mId = id;
            Log(id + "---" + type);
            // Reloads so the account label, image and withdrawable limit reflect the newly chosen
            // account.
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
