/*
 * Shows the wallet balance and a top-up panel on one screen. onCreate and onResume request wallet
 * data tagged 1, and the top-up button requests recharge data tagged 0. responseSucceed splits on
 * that tag: tag 1 fills the balance and the optional activity image, and tag 0 stores the payment
 * ways. The confirm button passes those stored payment ways and the typed amount to PayUtils.
 * Withdraw opens a separate screen.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CashierInputFilter;
import com.common.CommonUntil;
import com.common.PayUtils;
import com.common.UserUntil;
import com.entity.MyWallet;
import com.entity.PayWayEntity;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityMywalletBinding;

/**
 * *****************************************************************************
 * 文件名称 ： ActivityMywallet
 * 描述	： 我的钱包
 *
 *******************************************************************************
 */
public class ActivityMywallet extends BaseActivity implements IHttpRequest {
	private ActivityMywalletBinding mBinding =null;
	private String money ="";
	private PayUtils mPayUtils =null;
	/**
	 * Starts as an empty entity and is replaced only by a tag-0 response, so the confirm button
	 * uses the payment list from the last recharge response.
	 */
	private PayWayEntity mPayWayEntity = new PayWayEntity();
	/**
	 * Replaced each time a tag-1 response is parsed.
	 */
	private MyWallet myWallet = new MyWallet();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mywallet);
		initToolBar(mBinding.toolbar,"我的钱包");
		// The final argument 1 on the request below is the tag that responseSucceed receives as
		// what.
		startLoad(1);
		initView();
		/*获取钱包信息*/
		httpGetRequset(this , "apps/member/wallet?token="+UserUntil.getToken(context) ,null ,null,1);
	}

	/*初始化支付金额*/
	private void initData() {
		startLoad(1);
		// Tag 0 sends this response to the payment-way branch of responseSucceed.
		httpGetRequset(this , "apps/member/recharge?token="+UserUntil.getToken(context) ,null ,null,0);
	}

	private void initView() {
		mPayUtils =new PayUtils(context);

		mBinding.btnBill.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		/*充值*/
		mBinding.btnTopUp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Top-up swaps panels in the same activity and retitles the toolbar, rather than
				// opening a new screen.
				mBinding.llMy.setVisibility(View.GONE);
				mBinding.llTopUp.setVisibility(View.VISIBLE);
				initToolBar(mBinding.toolbar,"我要充值");
				initData();
			}
		});

		mBinding.btnTopUps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A blank amount stops here with a toast, before PayUtils is called.
				if (CommonUntil.isEmpty(mBinding.editMoney.getText().toString())){
					Toast("请输入金额");
				}else {
					// The amount goes to PayUtils as the typed string.
					mPayUtils.initTopUp(mPayWayEntity.getList().getPayment_list() ,mBinding.editMoney.getText().toString());
				}
			}
		});

		mBinding.llTopUp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		mBinding.ivImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});


		/*提现*/
		mBinding.btnWithdraws.setOnClickListener(view->{
			Bundle bundle = new Bundle();
			// The "wallet" extra with value "wallet_cash" tells the withdrawal screen where it was
			// opened from.
			bundle.putString("wallet","wallet_cash");
			StartActivity(ActivityMyWithdrawal.class, bundle);
		});


		// Typed input first goes through CashierInputFilter, so initTopUp only receives text that
		// this filter allowed.
		InputFilter[] filters = {new CashierInputFilter()};
		mBinding.editMoney.setFilters(filters);

	}

	@Override
	public void responseSucceed(int what, String json, Object tag) {
		// The loading indicator is stopped for both tags.
		stopLoad();
		/*我的钱包信息*/
		if (what == 1){
			myWallet = JSON.parseObject(json ,MyWallet.class);
			mBinding.tvMoney.setText("¥ " +myWallet.getList().getBalance().toString());
			// The image loads only when the URL string is non-empty.
			if (!myWallet.getList().getActivity_info().getImg().equals("")){
				LoadImage(mBinding.ivImage ,myWallet.getList().getActivity_info().getImg());
			}
		}
		/*充值信息*/
		if (what == 0){
			mPayWayEntity = JSON.parseObject(json ,PayWayEntity.class);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the first launch makes this request as well
		// as the one in onCreate.
		startLoad(1);
		initView();
		/*获取钱包信息*/
		httpGetRequset(this , "apps/member/wallet?token="+UserUntil.getToken(context) ,null ,null,1);
	}
}
