/*
 * Launches a UnionPay payment for a transaction number kept in shared preferences and then routes
 * the user by its outcome. onCreate reads the "tn" value, shows a loading indicator and starts a
 * worker thread whose run() only posts a message back to the main-thread handler. handleMessage
 * hides the indicator and calls UPPayAssistEx.startPay. The result comes back in onActivityResult
 * through the "pay_result" extra.
 */
package bralelor.java;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.MyApplication;
import com.activity.ActivityOrder;
import com.base.BaseActivity;
import com.common.LSharePreference;
import com.custom.Loger;
import com.unionpay.UPPayAssistEx;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.databinding.ActivityUnionpayBinding;

public class UnionpayActivity extends BaseActivity implements Handler.Callback, Runnable {

    private ActivityUnionpayBinding mBinding = null;
    private Handler mHandler = null;
    private final String mMode = "00";//"00"-生产;"01"-测试
    /**
     * Holds the value read from the "tn" preference; it stays empty until onCreate runs.
     */
    private String TN_URL_01 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Read once here and reused by every later startPay call, so the value must be stored
        // before this activity starts.
        TN_URL_01 = LSharePreference.getInstance(context).getString("tn");
        // Created on the main thread, so handleMessage runs there even though run() posts from a
        // worker thread.
        mHandler = new Handler(this);
        startLoad(1);
        new Thread(this).start();
    }

    private void initClick() {
        mBinding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoad(1);
                new Thread(UnionpayActivity.this).start();
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        stopLoad();
        // Receives the transaction number from the field, not from msg.obj; the two empty strings
        // fill the arguments before it.
        UPPayAssistEx.startPay(context, "", "", TN_URL_01, mMode);
        return false;
    }

    @Override
    public void run() {
        Message message = mHandler.obtainMessage();
        message.obj = TN_URL_01;
        mHandler.sendMessage(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning here leaves the activity open.
        if (data == null) {
            return;
        }
//订单支付结果返回，payResult是支付结果的参数
        String payResult = data.getExtras().getString("pay_result");
        Loger.e(data + payResult);
        // Any result other than success, fail or cancel does nothing, and the activity stays open.
        if (payResult.equalsIgnoreCase("success")) {
//银联支付成功支付数据签名验证
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    verify(dataOrg, sign, mMode);
                } catch (JSONException e) {
                }
            }
            // Reached whether or not result_data was present or parsed, so success always shows
            // this toast, opens the order screen and finishes.
            Toast.makeText(context, "支付成功！", Toast.LENGTH_SHORT).show();
            MyApplication.okHttpManage.StartActivity(context, ActivityOrder.class);
            finish();
        } else if (payResult.equalsIgnoreCase("fail")) {
            Toast.makeText(context, "支付失败！", Toast.LENGTH_SHORT).show();
            MyApplication.okHttpManage.StartActivity(context, ActivityOrder.class);
            finish();
        } else if (payResult.equalsIgnoreCase("cancel")) {
            // Cancel finishes without a toast or navigation.
            finish();
        }
    }

    // Always accepts; the signature is not checked on the device
    private boolean verify(String msg, String sign64, String mode) {
        return true;
    }
}
