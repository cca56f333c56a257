/*
 * Binds each order-action label on the buyer's order detail screen to a button, highlights the
 * labels that need the user's attention, and turns a tap into a screen launch, a payment call or a
 * POST to an apps/order endpoint. The order id, company id, payment id, product ids and service
 * URL all come from static fields on ActivityOrderDetails, so that screen must fill them before
 * the list is bound. Every POST uses request id 0, and its reply comes back through
 * responseSucceed, which shows the server hint and closes the host activity.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.MyApplication;
import com.activity.ActivityApplySubmit;
import com.activity.ActivityComment;
import com.activity.ActivityLogistics;
import com.activity.ActivityOrderDetails;
import com.activity.CustomerServiceWebActivity;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.common.CommonUntil;
import com.common.PayUtils;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.squareup.okhttp.FormEncodingBuilder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;

/*
 * 订单详情操作按钮适配器
 */
public class OrderDetails4Adapter extends BaseQuickAdapter<String> implements IHttpRequest {
	private PayUtils mPayUtils;
	private HttpRequestPresenter mHttpRequest = null;
	private Context mContext;
	private Activity mActivity;
	/**
	 * Text colours of the first bound button, kept so that labels without a highlight can be
	 * restored on recycled views.
	 */
	private ColorStateList mDefaultTextColors;

	public OrderDetails4Adapter(Context mContext, List<String> data) {
		super(R.layout.recycleview_orderdetails4_item, data);
		this.mContext = mContext;
		// The cast requires the passed Context to be an Activity, or construction throws
		// ClassCastException; this activity is finished after a successful order request.
		this.mActivity = (Activity) mContext;
		// The adapter is its own callback, so replies to mHttpRequest arrive in responseSucceed.
		this.mHttpRequest = new HttpRequestPresenter(this);
		this.mPayUtils = new PayUtils(mContext);
	}

	@Override
	protected void convert(BaseViewHolder mBaseViewHolder, final String s) {

		TextView textView = mBaseViewHolder.getView(R.id.tv_other_left);
		textView.setText(s);
		// Captured only once, on the first bind, while the view still has its layout colours;
		// later binds may get a view that the branch below has recoloured.
		if (mDefaultTextColors == null) {
			mDefaultTextColors = textView.getTextColors();
		}
		// The highlighted labels are remind remittance, remind shipment, confirm payment receipt,
		// review now, pay now and confirm goods receipt.
		if (s.equals("提醒打款") || s.equals("提醒发货") || s.equals("确认收款") || s.equals("立即评价") || s.equals("立即付款") || s.equals("确认收货")) {
			textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_btn));
		} else {
			// Resetting is needed because a reused view may still carry the highlight colour from
			// an earlier label.
			textView.setTextColor(mDefaultTextColors);
		}
		textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shared bundle for the branches that open a screen; the review branch builds its
				// own.
				Bundle bundle = new Bundle();

				if (s.equals("联系商家")) {
					// The customer service page opens only for a logged-in user; otherwise the tap
					// does nothing.
					if (UserUntil.isLogin(mContext)) {
						bundle.putString("url", ActivityOrderDetails.mUserServiceUrl);
						CommonUntil.StartActivity(mContext, CustomerServiceWebActivity.class, bundle);
					}
				} else if (s.equals("删除订单")) {
					CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
					// The delete request is sent only from the confirming button; the other button
					// just dismisses the dialog.
					builder.setMessage("确定删除订单吗？").setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							FormEncodingBuilder params = new FormEncodingBuilder();
							params.add("token", UserUntil.getToken(mContext));
							params.add("id", ActivityOrderDetails.mId);
							// Request id 0 routes the reply to the case in responseSucceed that
							// shows the hint and finishes the activity.
							mHttpRequest.httpPostRequset("apps/order/del", params, null, null, 0);
							dialog.dismiss();
						}
					}).setPositiveButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create();
					builder.create().show();
				} else if (s.equals("立即付款")) {
					mPayUtils.initD(4, ActivityOrderDetails.payment_id, ActivityOrderDetails.mId);
					CommonUntil.Toast(mContext, "立即付款");
				} else if (s.equals("申请退款")) {
					bundle.putString("id", ActivityOrderDetails.mId);
					// A refund application only opens the submit screen with the order id; no
					// request is sent from here.
					MyApplication.okHttpManage.StartActivity(mContext, ActivityApplySubmit.class, bundle);
				} else if (s.equals("提醒发货")) {
					FormEncodingBuilder params = new FormEncodingBuilder();
					params.add("token", UserUntil.getToken(mContext));
					params.add("id", ActivityOrderDetails.mId);
					params.add("company_id", ActivityOrderDetails.mCompanyId);
					mHttpRequest.httpPostRequset("apps/order/remind", params, null, null, 0);
				} else if (s.equals("查看物流")) {
					bundle.putString("id", ActivityOrderDetails.mId);
					MyApplication.okHttpManage.StartActivity(mContext, ActivityLogistics.class, bundle);
				} else if (s.equals("确认收货")) {
					FormEncodingBuilder params = new FormEncodingBuilder();
					params.add("token", UserUntil.getToken(mContext));
					params.add("id", ActivityOrderDetails.mId);
					mHttpRequest.httpPostRequset("apps/order/receive", params, null, null, 0);
				} else if (s.equals("立即评价")) {
					Bundle bundleComment = new Bundle();
					bundleComment.putString("id", ActivityOrderDetails.mId);
					bundleComment.putString("companyid", ActivityOrderDetails.mCompanyId);// 商家id
					// The whole product id list from the details screen is passed so that each
					// product can be reviewed.
					bundleComment.putStringArrayList("productid", ActivityOrderDetails.productIdlist);// 商品id
					MyApplication.okHttpManage.StartActivity(mContext, ActivityComment.class, bundleComment);
				} else if (s.equals("取消退款")) {
					FormEncodingBuilder params = new FormEncodingBuilder();
					params.add("token", UserUntil.getToken(mContext));
					params.add("id", ActivityOrderDetails.mId);
					mHttpRequest.httpPostRequset("apps/order/refundCancle", params, null, null, 0);
				} else if (s.equals("确认收款")) {
					CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
					builder.setMessage("确认收款吗？").setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							FormEncodingBuilder params = new FormEncodingBuilder();
							params.add("token", UserUntil.getToken(mContext));
							params.add("id", ActivityOrderDetails.mId);
							mHttpRequest.httpPostRequset("apps/order/refundConfirm", params, null, null, 0);
							dialog.dismiss();
						}
					}).setPositiveButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create();
					builder.create().show();
				} else if (s.equals("提醒打款")) {
					// Unlike the other order requests, this one sends only company_id and id, with
					// no token.
					FormEncodingBuilder params = new FormEncodingBuilder();
					params.add("company_id", ActivityOrderDetails.mCompanyId);
					params.add("id", ActivityOrderDetails.mId);
					mHttpRequest.httpPostRequset("apps/order/remindRemittance", params, null, null, 0);
				}
			}
		});
	}

	@Override
	public void responseSucceed(int requestId, String response, Object obj) {
		switch (requestId) {
			// Every request in this adapter is sent with id 0, so all replies end up here.
			case 0:
				try {
					JSONObject jsonObject = new JSONObject(response);
					// optString returns an empty string when the reply has no hint, so the toast
					// may be blank, but the activity still closes.
					CommonUntil.Toast(mContext, jsonObject.optString("hint").toString());
					mActivity.finish();
				} catch (JSONException e) {
					// On malformed JSON the stack trace is printed and the activity stays open.
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
	}
}
