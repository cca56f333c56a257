/*
 * Fetches a circle category's posts on an OkHttp background thread and moves every list and view
 * change onto the main thread through handler. handler uses three message kinds: 1 rebuilds the
 * adapter around the list, 2 refreshes the adapter, and 3 undoes a page increment after a failure.
 * setDynamicTypes gives each post a row type before the adapter sees it. Praise and collect
 * results arrive through the DynamicView methods, since this fragment is handed to
 * DynamicPresenterImpl as its view, and they edit list in place. EventBus registration in
 * onActivityCreated is paired with unregistration in onDestroyView.
 */
package com.quarevex;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityDorviFenDetail;
import com.activity.ActivityImageWebPerview;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.dorvifen.RefreshDorviFenEvent;
import com.dorvifen.adapter.FriendCircleAdapter;
import com.dorvifen.mvp.presenter.DynamicPresenterImpl;
import com.dorvifen.mvp.view.DynamicView;
import com.dorvifen.utils.FriendCircleAdapterUtil;
import com.entity.MomentsInfo;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentDorviFenBinding;

/**
 * 行业圈
 * One tab of the circle: the posts of the category under the "id" argument, paged from
 * apps/circle/index, with praise and collect on each row. A row opens the post's detail, whose
 * result updates the row. After a login (RefreshDorviFenEvent) the list is loaded again, since the
 * praise and collect marks belong to the member; so it is when the tab is made visible again.
 */
public class FragmentDorviFen extends BaseFragment implements DynamicView {

    /**
     * Request code for the detail screen; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_DETAIL = 3;
    private FragmentDorviFenBinding binding;
    private String id = "";
    private int page = 1;
    /**
     * Not final, because a page-1 load replaces it with the freshly parsed list. Message 1 must
     * then build a new adapter around the new instance.
     */
    private List<MomentsInfo.ListBean> list = new ArrayList<>();
    private FriendCircleAdapter adapter;
    private DynamicPresenterImpl mPresenter;
    /**
     * Index of the row last opened. onActivityResult writes the detail screen's result back to
     * this index, after checking it is still inside the list in case a reload shrank it.
     */
    private int currentposition = 0;

    /**
     * Created with no looper argument, so it runs on the thread that constructs the fragment.
     * Posts and messages from the OkHttp callback therefore run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message ends the loading indicator and both refresh spinners, so success and
            // failure share this cleanup.
            stopLoad();
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
            if (msg.what == 1) {
                // A new adapter is needed each time page 1 arrives, because list now refers to a
                // different object from the one the old adapter held.
                adapter = FriendCircleAdapterUtil.getAdapter(context, list, mPresenter);
                binding.listview.setAdapter(adapter);
            } else if (msg.what == 2 && adapter != null) {
                adapter.notifyDataSetChanged();
            } else if (msg.what == 3 && page > 1) {
                page--;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_cicle, container, false);
        // The default "" is kept when the argument is absent, so cid is sent empty.
        if (getArguments() != null && getArguments().getString("id") != null) {
            id = getArguments().getString("id");
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter = new DynamicPresenterImpl(this);
        EventBus.getDefault().register(this);
        // Load-more starts off and is switched on only once a page comes back with at least 10
        // posts.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                requestData();
            }
        });
        // i is used as an index into list. currentposition remembers it for onActivityResult.
        binding.listview.setOnItemClickListener((adapterView, view, i, l) -> {
            currentposition = i;
            Intent intent = new Intent(context, ActivityDorviFenDetail.class);
            intent.putExtra("id", list.get(i).getId());
            startActivityForResult(intent, REQUEST_DETAIL);
        });
        startLoad(4);
        requestData();
    }

    private void requestData() {
        // user_id is always sent empty, and cid carries the category id.
        String path = "apps/circle/index?token=" + UserUntil.getToken(context) + "&cid=" + id + "&page=" + page + "&user_id=";
        getHttpCall(path).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                handler.sendEmptyMessage(3);
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // This callback runs off the main thread, which is why the list and view changes
                // below go through handler.
                String data = response.body().string();
                Log(data);
                try {
                    JSONObject json = new JSONObject(data);
                    // Any code other than 40000 is shown as its hint and rolled back the same way
                    // as a network failure.
                    if (json.optInt("code") != 40000) {
                        Toast(json.optString("hint"));
                        handler.sendEmptyMessage(3);
                        return;
                    }
                    // The body is parsed a second time, with fastjson into MomentsInfo, after
                    // org.json has only checked the code.
                    List<MomentsInfo.ListBean> beans = JSON.parseObject(data, MomentsInfo.class).getList();
                    // Row types are set here, still on the background thread, before the beans
                    // reach the list the adapter reads.
                    setDynamicTypes(beans);
                    handler.post(() -> {
                        // For example, 10 posts leave load-more on and 6 posts turn it off.
                        binding.refresh.setLoadMore(beans.size() >= 10);
                        // page is read here on the main thread. Later pages are appended and
                        // signalled with message 2; page 1 swaps the list and sends message 1.
                        if (page > 1) {
                            list.addAll(beans);
                            handler.sendEmptyMessage(2);
                        } else {
                            list = beans;
                            handler.sendEmptyMessage(1);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    /** The row layout follows the post kind, as in the company circle list (also ActivitySearchEnter's circle results). */
    public static void setDynamicTypes(List<MomentsInfo.ListBean> posts) {
        // Each post's share_model picks its type. Only the last branch looks at images: 0 images
        // give 10, 1 image gives 9, and 3 images give 11.
        for (MomentsInfo.ListBean bean : posts) {
            String model = bean.getShare_model();
            if (model.equals("news_detail") || model.equals("company_home")) {
                bean.setDynamicType(13);
            } else if (model.equals("product_detail") || model.equals("need_detail")) {
                bean.setDynamicType(14);
            } else if (model.equals("company_album")) {
                bean.setDynamicType(12);
            } else {
                bean.setDynamicType(bean.getImage().size() == 0 ? 10 : bean.getImage().size() == 1 ? 9 : 11);
            }
        }
    }

    @Override
    public void refreshPraiseData(int position, String code, String hint, String isAdd) {
        Toast(hint);
        if (code.equals("40000")) {
            MomentsInfo.ListBean bean = list.get(position);
            // praise_count holds a numeric string, and the new count is derived from it. For
            // example, "5" with isAdd "true" becomes "6", and with any other isAdd becomes "4".
            int count = Integer.parseInt(bean.getPraise_count());
            // isAdd is compared as text, and only "true" counts as adding. praise_code becomes
            // "40008" after adding and "40007" otherwise, the same pair onActivityResult writes.
            bean.setPraise_code(isAdd.equals("true") ? "40008" : "40007");
            bean.setPraise_count(String.valueOf(isAdd.equals("true") ? count + 1 : count - 1));
            // The refresh goes through the handler like the page loads do, whichever thread the
            // presenter calls back on.
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void refreshCollectData(int position, String code, String hint, String isAdd) {
        Toast(hint);
        if (code.equals("40000")) {
            // Same scheme as praise: "40006" after adding and "40005" after removing, with no
            // count to change.
            list.get(position).setCollect_code(isAdd.equals("true") ? "40006" : "40005");
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void showPhoto(ArrayList<String> photos, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", photos);
        bundle.putInt("position", position);
        bundle.putString("flag", "flagtwo");
        StartActivity(ActivityImageWebPerview.class, bundle);
    }

    /** The detail screen hands back the post's comment count, praise and collect state. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must pass: the right request code, an OK result, a data intent, and a
        // position still inside the list after any reload.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK && data != null && currentposition < list.size()) {
            MomentsInfo.ListBean bean = list.get(currentposition);
            bean.setComment_count(data.getStringExtra("commentcount"));
            bean.setPraise_count(data.getStringExtra("praisecount"));
            bean.setPraise_code(data.getBooleanExtra("praise", false) ? "40008" : "40007");
            bean.setCollect_code(data.getBooleanExtra("collect", false) ? "40006" : "40005");
            // Redraws only the row for this post's id instead of notifying the whole adapter.
            adapter.updateSingleRow(binding.listview, bean.getId());
        }
    }

    /**
     * Told it is visible again (after a post is published or deleted), it reloads page 1; not before
     * its view is made, which loads the first page itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            // page is reset to 1 so the reload replaces the list through message 1 rather than
            // appending to it.
            page = 1;
            requestData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDorviFenEvent event) {
        // Only an event with an empty message reloads; this tab ignores any other message.
        if (event.getMsg().equals("")) {
            page = 1;
            requestData();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches registering in onActivityCreated. A view rebuilt from the
        // back stack therefore registers again without being registered twice.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
