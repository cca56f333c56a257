/*
 * Shows a paged news list with an optional image carousel above it, for the type, flags and
 * category id passed in the fragment's arguments. onViewCreated reads those arguments before
 * onActivityCreated and onResume call initData. initData's OkHttp callback parses the reply off
 * the main thread and posts a what-code to mHandler, which does the view work. page and flag are
 * shared by the pull listeners, the callback and the handler: flag marks a load-more, so what 2
 * appends rows while what 1 rebuilds the carousel and adapter. Failures and empty load-mores post
 * what 4 to end the spinner.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityCompany;
import com.activity.ActivityInformationDetails;
import com.activity.ActivityProductDetail;
import com.activity.ActivityWeb;
import com.adapter.InformationAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.FullyLinearLayoutManager;
import com.custom.ImageCycleView;
import com.entity.InformationEntity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentFragmentInformationBinding;

public class FragmentInformation extends BaseFragment {

	private FragmentFragmentInformationBinding mBinding = null;
	/**
	 * Filled from the arguments in onViewCreated; type, flags and id become the type, flags and
	 * categoryid parameters of each request.
	 */
	private String flags = "", id = "", type = "", name = "";
	/**
	 * 1-based page number sent with each request; reset to 1 by pull-down and onResume, raised by
	 * pull-up, and lowered again by what 4.
	 */
	private int page = 1;
	/**
	 * Latest parsed reply, replaced on every successful response, so a carousel tap resolves
	 * against the most recently parsed page.
	 */
	private InformationEntity mEntity = new InformationEntity();
	private InformationAdapter mAdapter = null;
	/**
	 * Backing rows for item clicks: a refresh replaces it with the new page's news list, and what
	 * 2 extends it on load-more.
	 */
	private List<InformationEntity.ListBean.NewslistBean> list = new ArrayList<>();
	/**
	 * True while the pending request is a load-more; it chooses between appending (what 2) and
	 * replacing (what 1), and whether what 4 rolls page back.
	 */
	private Boolean flag = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_information, container, false);
		return mBinding.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initData relies on type, flags and id already read in onViewCreated.
		initView();
		initData();
		initRefresh();
	}

	private void initRefresh() {
		// Load-more starts off; a reply with at least one news item turns it on, and an empty one
		// turns it off again, which stops paging at the end of the list.
		mBinding.refresh.setLoadMore(false);
		mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
			@Override
			public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
				// Pull-down restarts from page 1, and with flag cleared the reply replaces the
				// list.
				flag = false;
				page = 1;
				initData();
			}

			@Override
			public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
				// Pull-up asks for the next page and appends it.
				flag = true;
				page++;
				initData();
			}

		});
	}

	private void initClick() {
		// A fresh adapter is built on every refresh, so this listener is set again each time;
		// position indexes list, which holds the rows the adapter shows.
		mAdapter.setOnItemClickLitener(new InformationAdapter.OnItemClickLitener() {
			@Override
			public void OnItemClick(View view, int position) {
				Bundle bundle = new Bundle();
				bundle.putString("id", list.get(position).getId());
				StartActivity(ActivityInformationDetails.class, bundle);
			}

			@Override
			public void OnItemLongClick(View view, int position) {

			}
		});
	}

	private void initData() {
		// The token is appended only after logging, so the logged path never contains it.
		String use = UserUntil.getToken(context);
		// With type "1", flags "", page 2 and id "7" this gives
		// apps/news/index?type=1&flags=&page=2&categoryid=7; a null argument is concatenated as
		// the text null.
		String path = "apps/news/index?type=" + type + "&flags=" + flags + "&page=" + page + "&categoryid=" + id;
		Log(path);
		getHttpCall(path + "&token=" + use).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				mHandler.sendEmptyMessage(4);
			}

			@Override
			public void onResponse(Response response) throws IOException {
				// Runs off the main thread, so rows and carousel changes go through mHandler.
				final String json = response.body().string();
				Log(json + "Fragment2" + id);
				try {
					JSONObject object = new JSONObject(json);
					// Only code 40000 is parsed; any other code shows the reply's hint and ends
					// the refresh.
					if (object.getInt("code") == 40000) {
						mEntity = JSON.parseObject(json, InformationEntity.class);
						// Empty page: on a load-more nothing is appended, while a refresh still
						// goes through what 1 so the screen is rebuilt with no rows.
						if (mEntity.getList().getNewslist().size() == 0) {
							mBinding.refresh.setLoadMore(false);
							if (flag) {
								mHandler.sendEmptyMessage(4);
							} else {
								list = mEntity.getList().getNewslist();
								mHandler.sendEmptyMessage(1);
							}
						} else {
							// Non-empty page: a load-more passes the new rows in the message for
							// what 2, and a refresh swaps list and rebuilds through what 1.
							mBinding.refresh.setLoadMore(true);
							if (flag) {
								mHandler.obtainMessage(2, mEntity.getList().getNewslist()).sendToTarget();
							} else {
								list = mEntity.getList().getNewslist();
								mHandler.sendEmptyMessage(1);
							}
						}
					} else {
						Toast(object.getString("hint"));
						mHandler.sendEmptyMessage(4);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(4);
				}
			}
		});
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// getArguments() must be non-null here, so the fragment has to be created through the
		// FragmentInformation(Bundle) factory or otherwise given arguments.
		type = getArguments().getString("type");
		id = getArguments().getString("id");
		flags = getArguments().getString("flags");
		name = getArguments().getString("name");
	}

	private void initCycles() {
		// Parallel lists: index i of the titles matches index i of the thumbnails, both in
		// carousel order.
		ArrayList<String> ImageUrl_List = new ArrayList<>();
		ArrayList<String> TextData_List = new ArrayList<>();
		for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
			ImageUrl_List.add(mEntity.getList().getCarousel().get(i).getThumbnail());
			TextData_List.add(mEntity.getList().getCarousel().get(i).getName());
			initCarsuelView(TextData_List, ImageUrl_List);
		}
	}

	public void initCarsuelView(ArrayList<String> TextDatas, ArrayList<String> ImgUrls) {
		ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
			@Override
			public void onImageClick(int position, View imageView) {
				Bundle bundle = new Bundle();
				// The url is tested by substring in this order: news_detail, need_detail,
				// company_home and product_detail open their detail screen with the text after
				// "id=" as the id, so "news_detail?id=42" passes "42"; these urls must contain
				// "id=" or index [1] throws. Any other non-empty url opens in ActivityWeb, and an
				// empty one does nothing.
				if (mEntity.getList().getCarousel().get(position).getUrl().contains("news_detail")) {
					bundle.putString("id", mEntity.getList().getCarousel().get(position).getUrl().toString().split("id=")[1]);
					StartActivity(ActivityInformationDetails.class, bundle);
				} else if (mEntity.getList().getCarousel().get(position).getUrl().contains("need_detail")) {
					bundle.putString("id", mEntity.getList().getCarousel().get(position).getUrl().toString().split("id=")[1]);
					StartActivity(ActivityAsToBuyDetail.class, bundle);
				} else if (mEntity.getList().getCarousel().get(position).getUrl().contains("company_home")) {
					bundle.putString("id", mEntity.getList().getCarousel().get(position).getUrl().toString().split("id=")[1]);
					StartActivity(ActivityCompany.class, bundle);
				} else if (mEntity.getList().getCarousel().get(position).getUrl().contains("product_detail")) {
					bundle.putString("id", mEntity.getList().getCarousel().get(position).getUrl().toString().split("id=")[1]);
					StartActivity(ActivityProductDetail.class, bundle);
				} else if (!mEntity.getList().getCarousel().get(position).getUrl().equals("")) {
					bundle.putString("url", mEntity.getList().getCarousel().get(position).getUrl().toString());
					StartActivity(ActivityWeb.class, bundle);
				}
			}

			@Override
			public void displayImage(String imageURL, ImageView imageView) {
				LoadImage(imageView, imageURL);
			}
		};
		mBinding.iamgeCycleView.setImageResources(TextDatas, ImgUrls, mAdCycleViewListener);
		mBinding.iamgeCycleView.startImageCycle();
	}

	private void initRecyclerView() {
		// The adapter wraps mEntity's news list itself, the same object a refresh assigns to list,
		// so rows appended to list later show here.
		mAdapter = new InformationAdapter(context, mEntity.getList().getNewslist());
		mBinding.recyclerview.setAdapter(mAdapter);
		mBinding.recyclerview.setLayoutManager(new FullyLinearLayoutManager(context));
		initClick();
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that creates the fragment,
	 * normally the main thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				// what 1 is a fresh first page: an empty carousel hides the cycle view, otherwise
				// the carousel is rebuilt.
				if (mEntity.getList().getCarousel().size() != 0) {
					initCycles();
				} else {
					mBinding.iamgeCycleView.setVisibility(View.GONE);
				}
				initRecyclerView();
				mBinding.refresh.finishRefresh();
				mBinding.refresh.finishRefreshLoadMore();

			} else if (msg.what == 2) {
				// Appending works without a new adapter because the adapter holds this same list
				// object.
				list.addAll((List<InformationEntity.ListBean.NewslistBean>) msg.obj);
				mBinding.refresh.finishRefresh();
				mBinding.refresh.finishRefreshLoadMore();
				mAdapter.notifyDataSetChanged();
			} else if (msg.what == 3) {
				mBinding.iamgeCycleView.setVisibility(View.GONE);
				mBinding.refresh.finishRefresh();
				mBinding.refresh.finishRefreshLoadMore();
			} else if (msg.what == 4) {
				// A load-more that brought nothing gives its page back, so the next one asks again.
				if (flag && page > 1) {
					page--;
				}
				mBinding.refresh.finishRefresh();
				mBinding.refresh.finishRefreshLoadMore();
			}
		}
	};

	/**
	 * The bundle should carry type, id, flags and name, which onViewCreated reads.
	 */
	public static Fragment FragmentInformation(Bundle bundle) {
		FragmentInformation fragmentInfomation = new FragmentInformation();
		fragmentInfomation.setArguments(bundle);
		return fragmentInfomation;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each return to the screen reloads page 1 as a refresh, which drops any pages appended
		// before.
		page = 1;
		flag = false;
		initData();
	}

	private void initView() {

	}
}
