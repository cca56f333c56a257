/*
 * Fills the bottom action bar of the merchant order management screen, giving each label a
 * matching icon; only the refuse-refund entry reacts to taps, opening ActivityRefuseRefund for the
 * order whose id is held statically on ActivityOrderManageDetail.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityOrderManageDetail;
import com.activity.ActivityRefuseRefund;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.OrderDetailsEntity;
import com.zalmevan.presenter.OrderManageDetailPresenter;

import java.util.List;

import org.obvaren.bralelor.R;

/*
 * 订单管理底部适配器
 */
public class OrderManageDetailsAdapter extends BaseQuickAdapter<String> {
	private Context mContext;
	private OrderManageDetailPresenter mPresenter;
	private OrderDetailsEntity mEntity = new OrderDetailsEntity();

	/**
	 * The first parameter is kept as the context that StartActivity launches screens from.
	 */
	public OrderManageDetailsAdapter(Context mActivity, List<String> data, OrderManageDetailPresenter mPresenter, OrderDetailsEntity mEntity) {
		super(R.layout.item_bottom, data);
		this.mContext = mActivity;
		this.mPresenter = mPresenter;
		this.mEntity = mEntity;
	}

	@Override
	protected void convert(BaseViewHolder mBaseViewHolder, final String s) {
		int position = mBaseViewHolder.getLayoutPosition();
		ImageView img = (ImageView) mBaseViewHolder.getView(R.id.img);
		TextView tv = (TextView) mBaseViewHolder.getView(R.id.tv);
		LinearLayout lin = (LinearLayout) mBaseViewHolder.getView(R.id.lin);

		tv.setText(s);

		// A label that matches none of these branches leaves the image as the reused view last had
		// it.
		if (s.equals("改价")) {
			img.setImageResource(R.mipmap.gaijia);
		} else if (s.equals("关闭")) {
			img.setImageResource(R.mipmap.guanbi);
		} else if (s.equals("备注")) {
			img.setImageResource(R.mipmap.bianji);
		} else if (s.equals("联系买家")) {
			img.setImageResource(R.mipmap.lianximaijia);
		} else if (s.equals("发货")) {
			img.setImageResource(R.mipmap.fahuo);
		} else if (s.equals("查看物流")) {
			img.setImageResource(R.mipmap.chakanwuliu);
		} else if (s.equals("提醒买家")) {
			img.setImageResource(R.mipmap.tixingmaijia);
		} else if (s.equals("同意打款")) {
			// Agree-remittance and agree-refund share the same icon.
			img.setImageResource(R.mipmap.tongyituikuan);
		} else if (s.equals("同意退款")) {
			img.setImageResource(R.mipmap.tongyituikuan);
		} else if (s.equals("拒绝退款")) {
			img.setImageResource(R.mipmap.jujuetuikuan);
		}

		// The listener sits on the whole row layout, so a tap anywhere in the item counts.
		lin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The other labels have no tap action in this adapter.
				if (s.equals("拒绝退款")) {
					Bundle bundle = new Bundle();
					bundle.putString("id", ActivityOrderManageDetail.mId);
					StartActivity(ActivityRefuseRefund.class, bundle);
				}
			}
		});
	}

	/**
	 * Builds an explicit intent from the stored context and copies the bundle in as extras before
	 * starting the target screen.
	 */
	protected void StartActivity(Class<?> mActivity, Bundle bundle) {
		Intent intent = new Intent(mContext, mActivity);
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}
}
