/*
 * Shows the purchase-request list for one category, filtered by the search text typed in the host
 * ActivityAskToBuyClassify. Each time the page becomes visible, it restarts from page 1.
 * Pull-to-refresh does the same, and load-more asks for the next page. Replies arrive on OkHttp's
 * thread and are parsed with fastjson. They are then passed to the handler as messages that
 * rebuild or extend the list and resize the host's pager. flag records whether the request in
 * flight is a load-more, and page and flag are read again when the reply comes back.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityAskToBuyClassify;
import com.adapter.AskToBuyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.entity.AskToBuyClassifyEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentAsktoBuyBinding;

public class FragmentAsktoBuy extends BaseFragment {

    private FragmentAsktoBuyBinding binding;
    /**
     * The category sent as cid. It stays "" when the fragment has no arguments.
     */
    private String id = "";
    private AskToBuyListAdapter adapter;
    private AskToBuyClassifyEntity entity;
    /**
     * Backs the adapter. Message 1 replaces the reference and builds a new adapter over it, while
     * message 2 appends to the same object the adapter already holds.
     */
    private List<AskToBuyClassifyEntity.ListBean.NeedListBean> list = new ArrayList<>();
    /**
     * True while the current request is a load-more. The reply and message 3 read it to choose
     * between appending and replacing.
     */
    private boolean flag = false;
    private int page = 1;
    /**
     * The search text, refreshed from the host's edit text each time the page becomes visible.
     */
    private String title = "";

    public FragmentAsktoBuy() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_askto_buy, container, false);

        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initClick();
    }

    private void initView() {
        // Load-more stays off until a reply with rows turns it on.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Clearing and notifying right away empties the visible list before the new first
                // page arrives.
                if (list != null) {
                    list.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                flag = false;
                page = 1;
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                page++;
                requestData();
            }
        });
    }

    private void initClick() {
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // position indexes list, the object the current adapter was built over, so a row
                // maps to its own need id.
                bundle.putString("id",list.get(position).getNeed_id());
                StartActivity(ActivityAsToBuyDetail.class,bundle);
            }
        });

    }

    private void requestData() {
        FormEncodingBuilder b = new FormEncodingBuilder();
        // For title "", id "5" and page 2 this requests "apps/index/need?&title=&cid=5&page=2".
        // Uri.encode percent-escapes the search text, e.g. a space becomes %20.
        Call call = getHttpCall("apps/index/need?&title=" + Uri.encode(title) + "&cid=" + id + "&page=" + page);
        Log(b.toString());
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("网络错误");
                stopLoad();
                // Message 3 stops the spinners and, for a load-more, rolls page back.
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String result = response.body().string();
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.optInt("code") == 40000) {
                        entity = JSON.parseObject(result, AskToBuyClassifyEntity.class);
                        // Empty page: load-more turns off. On a search's first page, the old rows
                        // are cleared and the adapter refreshed (message 2) so the list shows
                        // nothing. Otherwise only the spinners stop (message 3).
                        if (entity.getList().getNeed_list().size() == 0) {
                            binding.refresh.setLoadMore(false);
                            if (!title.equals("") && !flag) {
                                Toast("暂无搜索结果！");
                                // The clear runs on the handler's thread, and message 2 is sent
                                // from inside it, so the refresh always follows the clear. The
                                // message carries no rows, so nothing is appended.
                                handler.post(() -> {
                                    list.clear();
                                    handler.sendEmptyMessage(2);
                                });
                            } else {
                                handler.sendEmptyMessage(3);
                            }
                        } else {
                            binding.refresh.setLoadMore(true);
                            if (flag) {//加载更多
                                // The new rows ride as msg.obj and are appended on the handler's
                                // thread by message 2.
                                handler.obtainMessage(2, entity.getList().getNeed_list()).sendToTarget();
                            } else {
                                // A first page replaces the list reference, so message 1 must
                                // build a new adapter over it.
                                list = entity.getList().getNeed_list();
                                // For example, a first page of 6 rows switches load-more off,
                                // since no further page is expected.
                                if (list.size() < 10) {
                                    binding.refresh.setLoadMore(false);
                                }
                                handler.sendEmptyMessage(1);
                            }
                        }

                    } else {
                        Toast(obj.optString("hint"));
                        handler.sendEmptyMessage(3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply is handled like a failure, so the spinners stop and a
                    // load-more's page is given back.
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each visit reloads from page 1 with the host's current search text. This needs
            // ActivityAskToBuyClassify's static instance to be set.
            startLoad(4);
            title = ActivityAskToBuyClassify.activityAskToBuyClassify.binding.edittext.getText().toString();
            flag = false;
            page = 1;
            requestData();
        }
    }

    /**
     * Message codes: 1 puts a fresh adapter on a replaced list, 2 appends the page it carries, if
     * any, and refreshes the existing adapter, 3 stops the spinners and gives a load-more's page
     * back, and 4 resizes the host pager.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                // A new adapter is needed because list may now be a different object than the old
                // adapter holds.
                adapter = new AskToBuyListAdapter(context, list);
                binding.listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Message 4 runs after the adapter is set, so the height is measured from the new
                // rows.
                handler.sendEmptyMessage(4);
            } else if (msg.what == 2) {
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                // A null obj comes from the empty-search path, where the list was already cleared.
                // Only the refresh remains.
                if (msg.obj != null) {
                    list.addAll((List<AskToBuyClassifyEntity.ListBean.NeedListBean>) msg.obj);
                }
                // adapter is still null if message 1 has never run, e.g. when the first reply was
                // empty.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                handler.sendEmptyMessage(4);
            } else if (msg.what == 3) {
                // A load-more that brought nothing gives its page back, so the next one asks again.
                if (flag && page > 1) {
                    page--;
                }
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }else if(msg.what==4 && ActivityAskToBuyClassify.activityAskToBuyClassify != null){
                // The list's total height is measured from its children and copied onto the host
                // activity's pager, so the pager's height follows this page's row count. A reply
                // that comes after the host is closed has no pager to resize.
                CommonUntil.setListViewHeightBasedOnChildren(binding.listview);
                int height= CommonUntil.setListViewHeightBasedOnChildren1(binding.listview);
                ViewGroup.LayoutParams p=ActivityAskToBuyClassify.activityAskToBuyClassify.binding.pager.getLayoutParams();
                p.height=height;
                ActivityAskToBuyClassify.activityAskToBuyClassify.binding.pager.setLayoutParams(p);
            }
        }
    };
}
