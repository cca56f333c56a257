// Stands in for the Alipay and WeChat Pay app SDKs, which no registry serves: no payment app can be
// reached here, so every payment ends unpaid, the way UnionpayActivity ends a failed payment.
package com.common;

import android.content.Context;
import android.widget.Toast;

import com.MyApplication;
import com.activity.ActivityOrder;

/**
 * Starts the payment of an order the server has prepared: getPayZhF with Alipay, wxApi with WeChat
 * Pay. Neither app is available, so the payment is reported as failed and the member is taken to
 * the order list, where the order stays unpaid.
 */
public class PayFor {

    private final Context mContext;

    public PayFor(Context context) {
        mContext = context;
    }

    /** Alipay: the order's title, number, total, notify URL and the seller's account and id. */
    public void getPayZhF(String title, String orderId, String totalPrice, String notifyUrl,
                          String alipayAccount, String alipayId) {
        unpaid();
    }

    /** WeChat Pay: the parameters of the prepaid order the server made. */
    public void wxApi(String appId, String appSecret, String partnerId, String prepayId,
                      String sign, String nonceStr, String timestamp) {
        unpaid();
    }

    private void unpaid() {
        Toast.makeText(mContext, "支付失败！", Toast.LENGTH_SHORT).show();
        MyApplication.okHttpManage.StartActivity(mContext, ActivityOrder.class);
    }
}
