/*
 * Builds a titleless dialog from the coupon explanation layout and shows it; its OK button
 * dismisses it.
 */
package com.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import org.obvaren.bralelor.R;

/**
 * The dialog that explains how coupons are used, opened from the coupon lists.
 */
public class ExplainCouponDialog {

    public void initShow(Context context) {
        final Dialog dialog = new Dialog(context);
        // The title feature has to be requested before setContentView below, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_explain_coupon, null);
        view.findViewById(R.id.dialog_explain_coupon_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is final so this listener can capture it.
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
