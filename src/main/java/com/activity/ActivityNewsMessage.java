/*
 * Shows the user's news messages as a paged list with pull-to-refresh, load-more and batch delete.
 * OkHttp callbacks parse each response and post a code to the handler, which updates the list and
 * adapter. The fields page and flag are shared between these steps: when flag is false, the
 * fetched page replaces mList, and when it is true, the page is appended. To delete, the code
 * gathers ids from every loaded item or from the adapter's static selection, posts them, and on
 * success resets to page 1 and reloads.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.CommonCollectAdapter;
import com.adapter.NewsMessageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.NewsMessageEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityNewsMessageBinding;

public class ActivityNewsMessage extends BaseActivity {
	/**
	 * Holds the most recently parsed response.
	 */
	private NewsMessageEntity mEntity = new NewsMessageEntity();
	/**
	 * Backs the adapter; a first page replaces the whole object, and later pages are appended to
	 * it.
	 */
	private List<NewsMessageEntity.ListBean.NewsMessageBean> mList = new ArrayList<>();
	private NewsMessageAdapter newsMessageAdapter;
	/**
	 * The page number is 1-based and is sent as the page query parameter.
	 */
	private int page = 1;
	/**
	 * True while a load-more is running, so results are appended rather than replacing the list.
	 */
	private boolean flag = false ;
	/**
	 * Holds the comma-joined ids that getCheckBoxId builds for the delete request.
	 */
	private String mDataId ="";
	private ActivityNewsMessageBinding mBinding =null ;

	/**
	 * Message codes: 1 means the first page arrived and the adapter is rebuilt; 2 means a further
	 * page was appended; 3 means an empty page, and the no-data view shows only on page 1; 4 means
	 * the delete succeeded, so the selection is cleared and the list reloaded; 5 means a load
	 * failed.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what ==1){
				// loadData builds a new adapter because a first page assigns a new object to
				// mList, and the old adapter would still point at the previous list.
				loadData();
				mBinding.refresh.finishRefresh();
				mBinding.refresh.finishRefreshLoadMore();
			}else if (msg.what ==2){
				mBinding.refresh.finishRefresh();
				mBinding.refresh.finishRefreshLoadMore();
				// A load-more page is appended here, on the main thread, before the redraw.
				if (msg.obj != null) {
					mList.addAll((List<NewsMessageEntity.ListBean.NewsMessageBean>) msg.obj);
				}
				newsMessageAdapter.notifyDataSetChanged();
			}else if (msg.what ==3){
				mBinding.refresh.finishRefresh();
				mBinding.refresh.finishRefreshLoadMore();
				if (page == 1) {
					mBinding.refresh.setVisibility(View.GONE);
					mBinding.rlNodata.setVisibility(View.VISIBLE);
				}
			}else if (msg.what ==4){
				/*刷新页面*/
				NewsMessageAdapter.mDataId.clear();
				// Resets to page 1 in replace mode, so the reloaded first page takes the place of
				// the deleted rows.
				page = 1;
				flag = false;
				initView();
				initData();
			}else if (msg.what ==5){
				// A failed load-more gives its page back, so the next one asks again.
				if (flag && page > 1) {
					page--;
				}
				mBinding.refresh.finishRefresh();
				mBinding.refresh.finishRefreshLoadMore();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mBinding = DataBindingUtil.setContentView(this ,R.layout.activity_news_message);
		super.onCreate(savedInstanceState);
		initToolBar(mBinding.toolbar);
		// Depends on ActivityMyMessage's static activityMyMessage field being set, because it
		// hides that activity's tvnewsMessage view directly.
		ActivityMyMessage.activityMyMessage.mBindng.tvnewsMessage.setVisibility(View.GONE);
		// The refresh listener is attached before the first request is made.
		initView();
		startLoad(4);
		initData();
		initClick();
	}

	private void initClick() {
		/*编辑*/
		mBinding.btnEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The edit toggle only acts when messages are shown.
				if (mList.size() !=0) {
					if (isChecked) {
						// Shows llLayout and switches the adapter's Opearable mode to match the
						// toggle.
						mBinding.llLayout.setVisibility(View.VISIBLE);
						newsMessageAdapter.Opearable(true);
					} else {
						mBinding.llLayout.setVisibility(View.GONE);
						newsMessageAdapter.Opearable(false);
					}
					newsMessageAdapter.notifyDataSetChanged();
				}
			}

		});
		/*全选按钮*/
		mBinding.cbxCollectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// The static id set is cleared because, when select-all is checked,
					// getCheckBoxId reads ids from mList instead.
					NewsMessageAdapter.mDataId.clear();
					newsMessageAdapter.configCheckMap(true);
				} else {
					// If the map holds both true and false, the selection is partial and is kept;
					// only a uniform map is cleared. This way, unchecking select-all while some
					// items are still marked leaves those marks in place.
					if (newsMessageAdapter.getIsCheckMap().containsValue(true) &&
							newsMessageAdapter.getIsCheckMap().containsValue(false)) {
					} else {
						NewsMessageAdapter.mDataId.clear();
						newsMessageAdapter.configCheckMap(false);
					}
				}
				newsMessageAdapter.notifyDataSetChanged();
			}
		});
		/*删除选中的消息*/
		mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new CustomDialog.Builder(ActivityNewsMessage.this)
						.setMessage("确定删除选择的消息？")
						.setNegativeButton("确定删除", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The ids are gathered at the moment the delete is confirmed, not
								// when items are ticked.
								getCheckBoxId();
								Log("删除的id:"+mDataId);
								deleteCollect(mDataId);
								dialog.dismiss();
							}
						}).setPositiveButton("我在想想", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
			}
		});
	}

	private void deleteCollect(String mDataId) {
		// The delete is a form POST with the token and the comma-joined id string.
		FormEncodingBuilder builder = new FormEncodingBuilder();
		builder.add("token", UserUntil.getToken(context));
		builder.add("id", mDataId);
		Call call = getHttpCall("apps/member/newsMessageDel", builder);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {

			}

			@Override
			public void onResponse(Response response) throws IOException {
				String str = response.body().string();
				Log(str);

				try {
					JSONObject jsonObject = new JSONObject(str);
					// The code "40000" means success and sends message 4, which clears the
					// selection and reloads; the server hint is shown toasted in both cases.
					if (jsonObject.optString("code").equals("40000")) {
						handler.sendEmptyMessage(4);
						Toast(jsonObject.optString("hint").toString());
					} else
						Toast(jsonObject.optString("hint").toString());

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void getCheckBoxId() {
		// Cleared so that ids from an earlier delete are not carried over.
		mDataId ="";
		if (mBinding.cbxCollectAll.isChecked()) {
			for (int i = 0; i < mList.size(); i++) {
				// For loaded reply ids 7, 8 and 9, this gives "7,8,9", with no comma after the
				// last id.
				if (i == mList.size() - 1)
					mDataId = mDataId + mList.get(i).getReply_id();
				else
					mDataId = mDataId + mList.get(i).getReply_id() + ",";
			}
		} else {

			// Drops the first and last characters of the selection's string form. For a standard
			// Java collection holding 7 and 9, "[7, 9]" becomes "7, 9", and an empty "[]" becomes
			// "".
			mDataId = NewsMessageAdapter.mDataId.toString().substring(1, NewsMessageAdapter.mDataId.toString().length() - 1);
			Log(CommonCollectAdapter.mDataId.toString());
			Log(mDataId+"---11"+NewsMessageAdapter.mDataId.toString()+"--"+CommonCollectAdapter.mDataId.toString());
		}
	}

	private void initView() {
		// Load-more stays off until a non-empty page turns it on.
		mBinding.refresh.setLoadMore(false);
		mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
			@Override
			public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
				// The list is emptied and redrawn before the request, and edit mode is turned off.
				mList.clear();
				if (newsMessageAdapter != null) {
					newsMessageAdapter.notifyDataSetChanged();
				}
				page =1;
				flag = false;
				mBinding.llLayout.setVisibility(View.GONE);
				mBinding.btnEdit.setChecked(false);
				//刷新
				initData();
			}

			@Override
			public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
				// The page is advanced before the request is made, and append mode is set.
				page++;
				flag=true;
				initData();
			}
		});

	}

	private void initData() {

		// Every load leaves edit mode and hides llLayout.
		mBinding.btnEdit.setChecked(false);
		mBinding.llLayout.setVisibility(View.GONE);

		Call call = getHttpCall("apps/member/newsMessage?token=" +
				UserUntil.getToken(context) +"&page="+page);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				stopLoad();
				// A network failure goes to message 5.
				handler.sendEmptyMessage(5);
			}

			@Override
			public void onResponse(Response response) throws IOException {
				String str = response.body().string();
				Log(str+"json");
				try {
					JSONObject jsonObject = new JSONObject(str);
					if (jsonObject.optString("code").equals("40000")) {
						mEntity = JSON.parseObject(str,NewsMessageEntity.class);
						// An empty page turns off load-more and sends message 3.
						if (mEntity.getList().getNews_message().size() ==0){
							mBinding.refresh.setLoadMore(false);
							Toast("没数据了");
							handler.sendEmptyMessage(3);
						}else{
							mBinding.refresh.setLoadMore(true);
							if (flag) {
								// A later page is passed as the message object, so it is appended
								// in the handler and not here.
								handler.obtainMessage(2, mEntity.getList().getNews_message()).sendToTarget();
							}else{
								// A first page replaces the mList reference; message 1 then builds
								// an adapter around it.
								mList = mEntity.getList().getNews_message();
								handler.sendEmptyMessage(1);
							}
						}
					} else {
						Toast(jsonObject.getString("hint"));
						handler.sendEmptyMessage(5);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(5);
				}
			}
		});
		// This runs as soon as the request is queued, without waiting for the response.
		stopLoad();
	}

	private void loadData() {
		// The adapter is given the select-all checkbox along with the list.
		newsMessageAdapter = new NewsMessageAdapter(context,mList,R.layout.recyclerview_item_msg_industry_circle, mBinding.cbxCollectAll);
		mBinding.rvMsg.setLayoutManager(new LinearLayoutManager(this));
		mBinding.rvMsg.setAdapter(newsMessageAdapter);
		newsMessageAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
			@Override
			public void onItemClick(View view, int position) {
				Bundle bundle =new Bundle();
				// A clicked row opens the reply screen with the item's comment id, while the
				// delete request uses reply ids.
				bundle.putString("id",mList.get(position).getComment_id());
				StartActivity(ActivityInformationReply.class,bundle);
			}

			@Override
			public void onItemLongClick(View view, int position) {
			}
		});
	}
}
