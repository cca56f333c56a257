package com.zalmevan.presenter;

import android.content.Context;

import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.zalmevan.view.OrderManageSearchView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The merchant's actions on one order (the buttons of an order row). Each posts the order id, the
 * value the action needs and the token; the server's hint is shown, and when it accepts (code
 * 40000) the view reloads.
 */
public class OrderManageSearchPresenter implements IHttpRequest {

    private OrderManageSearchView mView;
    private Context context;
    private HttpRequestPresenter httpRequestPresenter;

    public OrderManageSearchPresenter(OrderManageSearchView mView, Context context) {
        this.mView = mView;
        this.context = context;
        httpRequestPresenter = new HttpRequestPresenter(this);
    }

    /** 改价: the new price of an unpaid order. */
    public void changePrice(String id, String price) {
        post("apps/merchantsOrder/changePrice", id, "price", price);
    }

    /** 关闭: closes an unpaid order with one of the server's close reasons. */
    public void closeOrder(String id, String reason) {
        post("apps/merchantsOrder/close", id, "reason", reason);
    }

    /** 备注: the merchant's note on the order. */
    public void remark(String id, String remark) {
        post("apps/merchantsOrder/remark", id, "remark", remark);
    }

    /** 提醒买家: reminds the buyer to confirm receipt. */
    public void remindBuyer(String id) {
        post("apps/merchantsOrder/remind", id, null, null);
    }

    /** 同意打款: agrees to pay out the order. */
    public void agreeRemittance(String id) {
        post("apps/merchantsOrder/remittanceAgree", id, null, null);
    }

    /** 同意退款: agrees to the buyer's refund request. */
    public void agreeRefund(String id) {
        post("apps/merchantsOrder/refundAgree", id, null, null);
    }

    private void post(String url, String id, String key, String value) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("id", id);
        if (key != null) {
            builder.add(key, value);
        }
        builder.add("token", UserUntil.getToken(context));
        httpRequestPresenter.httpPostRequset(url, builder, null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object entity) {
        try {
            JSONObject json = new JSONObject(result);
            CommonUntil.Toast(context, json.optString("hint"));
            if (json.optString("code").equals("40000")) {
                mView.refreshData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
