/*
 * Collects a bank-card withdrawal account (bank, card number, holder name, bank address and an SMS
 * code) and posts it with type "2" to the endpoint the Alipay screen uses. The bank is picked in
 * ActivityMySelectOpenAccount, and onActivityResult stores the choice in mBankCard. setAddData
 * sends nothing until the bank and the three text fields are filled. The SMS-code button runs a
 * 60-second countdown and requests a code for the stored phone. responseSucceed handles both
 * replies, split by what: 0 for the add request, 1 for the SMS request. onDestroy clears the
 * picked bank, the timer and the static instance.
 */
package com.quarevex;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityMySelectOpenAccount;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.squareup.okhttp.FormEncodingBuilder;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentMyAddBankCardBinding;

public class FragmentMyAddBankCard extends BaseFragment implements IHttpRequest {
    private CountDownTimer countDownTimer;
    private FragmentMyAddBankCardBinding mBinding = null;
    private static FragmentMyAddBankCard mFragmentMyAddBankCard;
    /**
     * Holds the bank name returned by the picker. The value "" means none has been picked yet, and
     * setAddData rejects it.
     */
    private String mBankCard = "";
    private static final String MURL_ADD = "apps/member/withdrawalsAccountAdd";
    private static final String MURL_PHONE = "apps/register/smsVerify";

    /**
     * Returns one shared instance, created when none is held; the reference is dropped in
     * onDestroy. Its fields, including mBankCard, carry over between uses.
     */
    public static FragmentMyAddBankCard newFragmentMyAddBankCard() {
        if (mFragmentMyAddBankCard == null) {
            mFragmentMyAddBankCard = new FragmentMyAddBankCard();
        }
        return mFragmentMyAddBankCard;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every later step reads the binding, so it must exist before onActivityCreated.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_add_bank_card, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initClick();
    }

    private void initView() {
        // The SMS-code row is shown only when a phone number is stored under "mphone".
        String mphone = LSharePreference.getInstance(context).getString("mphone").toString();
        if (!mphone.equals("") && mphone != null) {
            mBinding.llPhone.setVisibility(View.VISIBLE);
        }
    }

    private void initClick() {
        mBinding.rlSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult matches request code 0 to pick up the chosen bank.
                StartActivityForResult(ActivityMySelectOpenAccount.class, 0);
            }
        });

        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true return from CommonUntil.onClick drops the press.
                if (CommonUntil.onClick()) {
                    return;
                }
                setAddData();
            }
        });

        mBinding.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown shows the remaining milliseconds divided by 1000. For example,
                // 42300 ms remaining shows "42".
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
                // The button stays disabled until onFinish or setBtnPhone, so a second press
                // cannot start a parallel timer.
                mBinding.btnCode.setEnabled(false);
                startLoad(1);
                initDataPhone();
            }
        });
    }

    private void setAddData() {
        // Checks run in screen order: bank, card number, name, then address. The first missing
        // value shows its toast and returns before initData.
        if (mBankCard.equals("")) {
            Toast("请选择银行");
            return;
        }

        if (CommonUntil.isEmpty(mBinding.etAccount.getText().toString())) {
            Toast("请填写卡号");
            return;
        }
        if (CommonUntil.isEmpty(mBinding.etName.getText().toString())) {
            Toast("请填写姓名");
            return;
        }
        if (CommonUntil.isEmpty(mBinding.etBankAddress.getText().toString())) {
            Toast("请填写开户行所在地址");
            return;
        }
        initData();
    }

    private void initData() {
        // stopLoad in responseSucceed closes this indicator.
        startLoad(1);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("type", "2");//账号类型（1：支付宝，2：银行卡）
        builder.add("account", mBinding.etAccount.getText().toString());//支付宝/银行卡账号
        // Sends the picker's backname string exactly as it was received.
        builder.add("bank_card", mBankCard);//银行
        builder.add("truename", mBinding.etName.getText().toString());//账号姓名
        builder.add("bank_address", mBinding.etBankAddress.getText().toString());//开户行地址
        builder.add("captcha", mBinding.etCode.getText().toString());//验证码
        // what = 0 selects the first branch of responseSucceed.
        httpPostRequset(this, MURL_ADD, builder, null, null, 0);
    }

    private void initDataPhone() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("mphone", LSharePreference.getInstance(context).getString("mphone"));
        // what = 1 selects the SMS branch. The click handler has already started the loading
        // indicator.
        httpPostRequset(this, MURL_PHONE, builder, null, null, 1);
    }

    @Override
    public void responseSucceed(int what, String data, Object obj) {
        // Stopped first so the indicator closes for either request, even if parsing throws.
        stopLoad();
        if (what == 0) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String code = jsonObject.optString("code");
                // Code "40000" shows the hint and finishes the host activity. Other codes show the
                // hint and leave the form filled.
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
        if (what == 1) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String code = jsonObject.optString("code");
                if (code.equals("40000")) {
                    Toast(jsonObject.optString("hint").toString());
                } else {
                    // A non-success SMS reply stops the countdown and re-enables the button so a
                    // code can be requested again.
                    setBtnPhone();
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called only after a code-button press, so countDownTimer has been created.
     */
    private void setBtnPhone() {
        mBinding.btnCode.setText("获取验证码");
        countDownTimer.cancel();
        mBinding.btnCode.setEnabled(true);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent leaves the previous choice in place. resultCode is not checked, so any
        // result that carries data is used.
        if (requestCode == 0 && data != null) {
            String backname = data.getStringExtra("backname");
            mBinding.tvBackName.setText(backname);
            // Setting both fields keeps the visible label and the value initData sends in step.
            mBankCard = backname;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the picked bank and cancels a running countdown. If this is the instance in the
        // static field, that reference is dropped so the next factory call builds a new object.
        mBankCard = "";
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mFragmentMyAddBankCard == this) {
            mFragmentMyAddBankCard = null;
        }
    }
}
