// Stand-in for the UnionPay SDK's UPPayAssistEx (not served by any registry here): starts a payment
// for a transaction number. No payment service is reachable here, so nothing is paid: the pay screen
// (com.unionpay.uppay.PayActivity, also a stand-in) answers the calling activity's onActivityResult
// at once with pay_result "fail".
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public final class UPPayAssistEx {

    /** The request code the pay screen's answer comes back with. */
    private static final int REQUEST_CODE = 10;

    private UPPayAssistEx() {
    }

    /** context must be the activity that receives the answer; tn is the transaction number. */
    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(context, PayActivity.class);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }
}
