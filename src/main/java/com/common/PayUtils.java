/*
 * Presents a bottom dialog listing payment methods, then posts either an order submission or a
 * balance top-up to the server with the chosen method's id, and routes the reply to a per-method
 * handler. ind and initTopUp build the dialog through setShowDialog and attach a confirm listener.
 * That listener reads the selection from a static field on the adapter, sends the request with
 * that id as the request code, and clears the selection. responseSucceed, called back by
 * HttpRequestPresenter, dismisses the progress dialog and picks a handler by request code; for
 * code 4, sent through initD, it picks by the stored payment_id instead. Each handler treats a
 * "code" of "40000" as success and otherwise toasts the server's "hint".
 */
package com.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.MyApplication;
import com.activity.ActivityConfirmOrder;
import com.activity.ActivityOrder;
import com.adapter.PayUtilsAdapter;
import com.adapter.PayWayAdapter;
import com.alibaba.fastjson.JSON;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.entity.ConfirmOrderEntity;
import com.entity.PayWayEntity;
import com.entity.UnionpayEntity;
import com.entity.WeiXinEntity;
import com.entity.ZhifubaoEntity;
import com.squareup.okhttp.FormEncodingBuilder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;

import bralelor.java.UnionpayActivity;

/**
 * Implements IHttpRequest and passes itself to its own presenter, so every request it sends comes
 * back through responseSucceed on this instance.
 */
public class PayUtils implements IHttpRequest
{
    private ProgressDialog mProg;
    private PayUtilsAdapter mAdapter;
    private String mPayWay = "";
    private ViewGroup dialogView = null;
    private Context mContext;
    private Activity mAdtivity;
    private Dialog mDialog;
    private TextView mTvPay = null;
    private RecyclerView recyclerView;
    private PayFor mPayFor = null;
    /**
     * The int passed as the last argument of httpPostRequset is the value that responseSucceed
     * uses as requestCode to choose a handler.
     */
    private HttpRequestPresenter mHttpRequest = null;
    private String addressid = "";
    private String subid = "";
    private String kdid = "";
    private String buyermessade = "";
    private ZhifubaoEntity mZhifubaoEntity = new ZhifubaoEntity();
    private WeiXinEntity mWeiXinEntity = new WeiXinEntity();
    private UnionpayEntity mUnionpayEntity = new UnionpayEntity();
    /**
     * Set only by initD and read only for request code 4, so a repeat payment is dispatched by
     * this value rather than by the code.
     */
    private String payment_id = "";
    /**
     * Order submission path used by initClick; mTopUpUrl below is the path used by initClickTopUp.
     */
    private static  final String MURL ="apps/order/submit";
    private static  final String mTopUpUrl ="apps/member/recharge";
    private PayWayAdapter mPayWayAdapter;

    /**
     * The context must be an Activity, because it is cast here. The Dialog made here is replaced
     * in setShowDialog before anything is shown.
     */
    public PayUtils(Context context)
    {
        this.mContext =context;
        mAdtivity = (Activity) context;
        mPayFor = new PayFor(mContext);
        mDialog = new Dialog(mContext);
        mHttpRequest = new HttpRequestPresenter(this);
    }

    /**
     * description 显示选择支付方式的的Dialog
     */
    private void setShowDialog() {
        // Each call inflates a fresh layout and a new Dialog, so recyclerView and mTvPay always
        // refer to the dialog shown most recently, and a listener set on an earlier dialog goes
        // with that dialog.
        dialogView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_pay, null);
        mDialog = new Dialog(mAdtivity, R.style.transparentFrameWindowStyle);
        mDialog.setContentView(dialogView, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        recyclerView  = (RecyclerView) dialogView.findViewById(R.id.rv_view);
        mTvPay = (TextView) dialogView.findViewById(R.id.tv_confirm);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle); // 添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // The y offset is set to the full display height (a display 1920 pixels tall gives 1920);
        // subtracting 0 leaves the value unchanged. x is 0 and the width fills the screen.
        final int cMakeBottom = mAdtivity.getWindowManager().getDefaultDisplay().getHeight() - 0;
        lp.y = cMakeBottom;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * Order checkout entry point. It shows the dialog with the order's payment list, then
     * initClick reads the stored order fields and coupon ids and wires the confirm button.
     */
    public void ind(List<ConfirmOrderEntity.ListBean.PaymentListBean> list) {

        setShowDialog();

        mAdapter = new PayUtilsAdapter(mContext,list);
        recyclerView.setAdapter(mAdapter);
        initClick();
    }

    /**
     * Top-up entry point. It fills the same dialog through PayWayAdapter, and money is sent as the
     * "money" form field exactly as given.
     */
    public void initTopUp(List<PayWayEntity.ListBean.PaymentListBean> list,String money) {

        setShowDialog();

        mPayWayAdapter = new PayWayAdapter(mContext,list);
        recyclerView.setAdapter(mPayWayAdapter);
        initClickTopUp(money,list);
    }

    /**
     * 充值
     * @param money
     * @param data
     */
    private void initClickTopUp(final String money, final List<PayWayEntity.ListBean.PaymentListBean> data) {

        mTvPay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The progress dialog is shown only when the list has entries, and the prompt
                // branch below dismisses it under the same check.
                if (data.size()>0){
                    mProg = ProgressDialog.show(mContext, "", "正在加载中...", false);
                }
                FormEncodingBuilder builder = new FormEncodingBuilder();
                builder.add("money", money);
                builder.add("token", UserUntil.getToken(mContext));
                // Ids "1", "2", "3" and "5" are sent both as the payment_id field and as the
                // request code. responseSucceed maps these codes to initWeiXin, initZhiFuBao,
                // initYue and initUnionpay. Any other value leaves the dialog open and asks the
                // user to choose.
                if (PayWayAdapter.mPayId.equals("3")) {
                    builder.add("payment_id", "3");
                    mHttpRequest.httpPostRequset(mTopUpUrl, builder, null, null, 3);
                    mDialog.dismiss();
                } else if (PayWayAdapter.mPayId.equals("1")) {
                    builder.add("payment_id", "1");
                    mHttpRequest.httpPostRequset(mTopUpUrl, builder, null, null, 1);
                    mDialog.dismiss();
                } else if (PayWayAdapter.mPayId.equals("2")) {
                    builder.add("payment_id", "2");
                    mHttpRequest.httpPostRequset(mTopUpUrl, builder, null, null, 2);
                    mDialog.dismiss();
                } else if (PayWayAdapter.mPayId.equals("5")) {
                    builder.add("payment_id", "5");
                    mHttpRequest.httpPostRequset(mTopUpUrl, builder, null, null, 5);
                    mDialog.dismiss();
                }else {
                    if (data.size()>0){
                        mProg.dismiss();
                    }
                    CommonUntil.Toast(mContext, "请选择支付方式!");
                }
                // Clearing the shared static selection means a second tap without choosing again
                // falls into the prompt branch instead of resending the last method.
                PayWayAdapter.mPayId="";
            }
        });

    }

    /**
     * 再次支付
     * @param type
     * @param paymentId
     */
    public void initD( int type ,final String paymentId,String mOrderId) {

        // Repeat payment for an existing order: only the order id and token are posted, and type
        // becomes the request code. When type is 4, the reply is routed by paymentId, which is
        // kept in payment_id.
        mProg = ProgressDialog.show(mContext, "", "正在加载中...");
        payment_id = paymentId;
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("id", mOrderId);
        builder.add("token",UserUntil.getToken(mContext));
        mHttpRequest.httpPostRequset("apps/order/paynow", builder, null, null,type);

    }
    private void initClick() {
        String coupon_ids = "";
        // Joins every order entry's coupon id with commas, in list order. For coupon ids "12" and
        // "0" the loop gives "12,0,", and the substring below trims it to "12,0". An entry reset
        // in SelectCouponDialog carries "0".
        for (int i = 0; i < ActivityConfirmOrder.mEntity.getList().getOrder_list().size(); i++) {
            coupon_ids += ActivityConfirmOrder.mEntity.getList().getOrder_list().get(i).getCouponId() + ",";

        }
        coupon_ids = coupon_ids.substring(0, coupon_ids.length() - 1);
        final String finalCoupon_id = coupon_ids;
        // The address, sub id, freight id and buyer message are read from LSharePreference once,
        // when the dialog opens, and the listener captures them along with finalCoupon_id. Changes
        // made after that point and before the tap are therefore not sent.
        addressid = LSharePreference.getInstance(mContext).getString("addressid");
        subid = LSharePreference.getInstance(mContext).getString("subid");
        kdid = LSharePreference.getInstance(mContext).getString("kdid");
        buyermessade = LSharePreference.getInstance(mContext).getString("buyermessade");
        Log.e("xx", addressid);
        Log.e("xx", subid);
        Log.e("xx", kdid);
        Log.e("xx", buyermessade + "---00-11");
        mTvPay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                mProg = ProgressDialog.show(mContext, "", "正在加载中...");
                FormEncodingBuilder builder = new FormEncodingBuilder();
                builder.add("address_id", addressid);
                builder.add("subid", subid);
                builder.add("freight_id", kdid);
                builder.add("buyer_message", buyermessade);
                builder.add("token", UserUntil.getToken(mContext));
                builder.add("coupon_id", finalCoupon_id);
                // Uses the same id-to-request-code mapping as the top-up path, but posts to MURL
                // with the order fields. Here the progress dialog is always shown first, so the
                // prompt branch always has one to dismiss.
                if (PayUtilsAdapter.mPayId.equals("3")) {
                    builder.add("payment_id", "3");
                    mHttpRequest.httpPostRequset(MURL, builder, null, null, 3);
                    Log.e("qq", addressid + "--" + subid + "--" + kdid + "--" + buyermessade + "--" + finalCoupon_id + ("--3"));
                    mDialog.dismiss();
                } else if (PayUtilsAdapter.mPayId.equals("1")) {
                    builder.add("payment_id", "1");
                    mHttpRequest.httpPostRequset(MURL, builder, null, null, 1);
                    mDialog.dismiss();
                } else if (PayUtilsAdapter.mPayId.equals("2")) {
                    builder.add("payment_id", "2");
                    mHttpRequest.httpPostRequset(MURL, builder, null, null, 2);
                    mDialog.dismiss();
                } else if (PayUtilsAdapter.mPayId.equals("5")) {
                    builder.add("payment_id", "5");
                    mHttpRequest.httpPostRequset(MURL, builder, null, null, 5);
                    mDialog.dismiss();
                }else {
                    mProg.dismiss();
                    CommonUntil.Toast(mContext, "请选择支付方式!");
                }
                // Reset so that each confirmation needs a fresh choice in the adapter.
                PayUtilsAdapter.mPayId="";
            }
        });
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object callbackPamrmeter) {
        // Dismissed before dispatch on every successful reply, whatever the request code.
        mProg.dismiss();
        if (requestCode == 3) {
            initYue(response);
        } else if (requestCode == 1) {
            initWeiXin(response);
        } else if (requestCode == 2) {
            initZhiFuBao(response);
        } else if (requestCode == 5) {
            initUnionpay(response);
        }else if (requestCode ==4){
            if (payment_id.equals("1")){
                initWeiXin(response);
            }
            else if (payment_id.equals("2")){
                initZhiFuBao(response);
            }
            else if (payment_id.equals("3")){
                initYue(response);
            }
            else if (payment_id.equals("5")){
                initUnionpay(response);
            }
        }
    }

    private void initUnionpay(String responseMsg) {
        try {
            JSONObject jb = new JSONObject(responseMsg);
            // "code" is read with optString, so a missing field gives an empty string and takes
            // the hint branch.
            if (jb.optString("code").equals("40000")) {
                mUnionpayEntity = JSON.parseObject(responseMsg, UnionpayEntity.class);
                // The "tn" value reaches UnionpayActivity through LSharePreference rather than an
                // intent extra, so it is written before the activity is started.
                LSharePreference.getInstance(mContext).setString("tn",mUnionpayEntity.getList().getPay_param().getTn());
                CommonUntil.StartActivity(mContext,UnionpayActivity.class);
            } else {
                CommonUntil.Toast(mContext, jb.optString("hint").toString());
            }
            Log.e("xx", responseMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void initZhiFuBao(String responseMsg) {
        try {
            JSONObject jb = new JSONObject(responseMsg);
            if (jb.optString("code").equals("40000")) {
                mZhifubaoEntity = JSON.parseObject(responseMsg, ZhifubaoEntity.class);
                // Passes the six pay_param fields from the parsed reply to PayFor.getPayZhF in
                // this order: title, order id, total price, notify url, account and id.
                mPayFor.getPayZhF(mZhifubaoEntity.getList().getPay_param().getProduct_title(), mZhifubaoEntity.getList().getPay_param().getOrder_id(),
                        mZhifubaoEntity.getList().getPay_param().getOrder_total_price(), mZhifubaoEntity.getList().getPay_param().getNotify_url(),
                        mZhifubaoEntity.getList().getPay_param().getAlipay_account(),
                        mZhifubaoEntity.getList().getPay_param().getAlipay_id());
            } else {
                CommonUntil.Toast(mContext, jb.optString("hint").toString());
            }
            Log.e("xx", responseMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initWeiXin(String responseMsg) {
        try {
            JSONObject jb = new JSONObject(responseMsg);
            // On success, the seven pay_param fields from the reply go to PayFor.wxApi in the
            // order shown, and the parsed entity is kept in mWeiXinEntity.
            if (jb.optString("code").equals("40000")) {
                mWeiXinEntity = JSON.parseObject(responseMsg, WeiXinEntity.class);
                mPayFor.wxApi(mWeiXinEntity.getList().getPay_param().getAppid(), mWeiXinEntity.getList().getPay_param().getWeixin_appsecret(),
                        mWeiXinEntity.getList().getPay_param().getPartnerid(), mWeiXinEntity.getList().getPay_param().getPrepayid(),
                        mWeiXinEntity.getList().getPay_param().getSign(), mWeiXinEntity.getList().getPay_param().getNoncestr(),
                        mWeiXinEntity.getList().getPay_param().getTimestamp());
            } else {
                CommonUntil.Toast(mContext, jb.optString("hint").toString());
            }
            Log.e("xx", responseMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initYue(String responseMsg) {
        try {
            JSONObject jb = new JSONObject(responseMsg);
            // Balance payment makes no follow-up call through PayFor; the server's hint is toasted
            // whether or not the code is "40000".
            if (jb.optString("code").equals("40000")) {
                CommonUntil.Toast(mContext, jb.optString("hint").toString());
                // Both branches open ActivityOrder and finish ActivityConfirmOrder.
                MyApplication.okHttpManage.StartActivity(mContext,ActivityOrder.class);
                MyApplication.getInstance().finishActivity(ActivityConfirmOrder.class);

            } else {
                CommonUntil.Toast(mContext, jb.optString("hint").toString());
                MyApplication.okHttpManage.StartActivity(mContext,ActivityOrder.class);
                MyApplication.getInstance().finishActivity(ActivityConfirmOrder.class);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
