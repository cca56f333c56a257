/*
 * Collects an Alipay-style withdrawal account (account, name and an SMS code) and posts it to the
 * member account endpoint. A separate button requests an SMS code for the phone number stored in
 * shared preferences. Both requests report back through responseSucceed, told apart by the what
 * value: 0 for the account add and 1 for the SMS request. The code button starts a 60-second
 * countdown that keeps the button disabled. A non-success SMS reply or onDestroyView cancels that
 * timer, and onFinish re-enables the button. One instance is kept in a static field, which
 * onDestroy clears.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.squareup.okhttp.FormEncodingBuilder;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentAddAliPayBinding;

/**
 * 添加支付宝
 */

public class FragmentMyAddAliPay extends BaseFragment implements IHttpRequest {
    /**
     * A new timer is created on each code-button press. setBtnPhone and onDestroyView read it, so
     * it stays null until that button has been pressed once.
     */
    private CountDownTimer countDownTimer;
    private FragmentAddAliPayBinding mBinding = null;
    private static FragmentMyAddAliPay mFragmentAddAliPay;
    private static final String MURL_ADD = "apps/member/withdrawalsAccountAdd";
    private static final String MURL_PHONE = "apps/register/smsVerify";

    /**
     * Returns one shared instance, created on the first call. Later calls get the same object,
     * with whatever state it already holds, until that instance is destroyed.
     */
    public static FragmentMyAddAliPay newFragmentAddAliPay() {
        if (mFragmentAddAliPay == null) {
            mFragmentAddAliPay = new FragmentMyAddAliPay();
        }
        return mFragmentAddAliPay;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to exist before onActivityCreated, where initView and initClick read its
        // views.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_ali_pay, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onTick and onFinish from writing to the button of a view being
        // torn down. The null check covers a view destroyed before the code button was ever
        // pressed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mFragmentAddAliPay == this) {
            mFragmentAddAliPay = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initClick();
    }

    private void initView() {
        // The phone row is shown only when a number is stored under "mphone". initDataPhone sends
        // that same value.
        String mphone = LSharePreference.getInstance(context).getString("mphone").toString();
        if (!mphone.equals("") && mphone != null) {
            mBinding.llPhone.setVisibility(View.VISIBLE);
        }
    }

    private void initClick() {
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CommonUntil.onClick returns true, the press is dropped and no request is
                // sent.
                if (CommonUntil.onClick()) {
                    return;
                }
                setAddData();
            }
        });

        mBinding.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The span is 60000 ms with a 1000 ms interval, and onTick receives the remaining
                // milliseconds. For example, a tick at 59400 ms shows "59" and one at 800 ms shows
                // "0". onFinish then restores the label.
                countDownTimer = new CountDownTimer(60000, 1000) {//总时长,间隔,
                    @Override
                    public void onTick(long l) {
                        mBinding.btnCode.setText(l / 1000 + "");
                    }

                    @Override
                    public void onFinish() {
                        mBinding.btnCode.setText("获取验证码");
                        mBinding.btnCode.setEnabled(true);
                    }
                };
                countDownTimer.start();
                // The button is disabled right away so a second press cannot start a parallel
                // timer. It is re-enabled by onFinish or by setBtnPhone.
                mBinding.btnCode.setEnabled(false);
                // stopLoad at the top of responseSucceed closes this loading indicator.
                startLoad(1);
                initDataPhone();
            }
        });
    }

    private void setAddData() {
        // Account and name are checked in that order. The first blank one shows its toast and
        // returns before any request is made.
        if (CommonUntil.isEmpty(mBinding.etAccount.getText().toString())) {
            Toast("请填写支付宝账号");
            return;
        }
        if (CommonUntil.isEmpty(mBinding.etName.getText().toString())) {
            Toast("请填写实姓名");
            return;
        }
        initData();
    }

    private void initData() {
        // Paired with stopLoad in responseSucceed.
        startLoad(1);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));
        // Sending type "1" with empty bank_card and bank_address gives the same form fields that
        // the bank card screen sends with type "2".
        builder.add("type", "1");//账号类型（1：支付宝，2：银行卡）
        builder.add("account", mBinding.etAccount.getText().toString());//支付宝/银行卡账号
        builder.add("bank_card", "");//银行
        builder.add("truename", mBinding.etName.getText().toString());//账号姓名
        builder.add("bank_address", "");//开户行地址
        builder.add("captcha", mBinding.etCode.getText().toString());//验证码
        // what = 0 routes the reply to the first branch of responseSucceed.
        httpPostRequset(this, MURL_ADD, builder, null, null, 0);


    }

    private void initDataPhone() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("mphone", LSharePreference.getInstance(context).getString("mphone"));
        // what = 1 routes the reply to the SMS branch. No loading is started here because the
        // click handler already called startLoad.
        httpPostRequset(this, MURL_PHONE, builder, null, null, 1);
    }

    @Override
    public void responseSucceed(int what, String data, Object obj) {
        // stopLoad runs for both request kinds before parsing, so the indicator closes even when
        // the body is not valid JSON.
        stopLoad();
        if (what == 0) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String code = jsonObject.optString("code");
                // Only the code string "40000" takes the success path. That path shows the
                // server's hint and finishes the host activity, closing the screen. Any other code
                // shows the hint and keeps the form as filled.
                if (code.equals("40000")) {
                    Toast(jsonObject.optString("hint").toString());
                    context.finish();
                } else {
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (what==1){
            try {
                JSONObject jsonObject = new JSONObject(data);
                String code = jsonObject.optString("code");
                // On success the countdown keeps running. On any other code, setBtnPhone cancels
                // it so a new code can be requested at once.
                if (code.equals("40000")) {
                    Toast(jsonObject.optString("hint").toString());
                } else {
                    setBtnPhone();
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Reached only from the what = 1 branch, which follows a code-button press, so countDownTimer
     * has been created by then.
     */
    private void setBtnPhone() {
        mBinding.btnCode.setText("获取验证码");
        countDownTimer.cancel();
        mBinding.btnCode.setEnabled(true);
    }
}
