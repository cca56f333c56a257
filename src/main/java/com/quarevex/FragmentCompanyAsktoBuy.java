/*
 * Shows a paged list of purchase requests for one category id, fetched over HTTP into a
 * pull-to-refresh ListView, and opens a detail screen for a tapped row. Becoming visible or
 * pulling down resets to page 1 and replaces the list; pulling up increments page and appends.
 * requestData enqueues the call, and its callback runs on OkHttp's thread, parses the JSON and
 * posts a what-code to handler. The adapter is created only inside handler, on the thread that
 * created it. flag and page are shared by the listeners, the callback and handler, so both must be
 * set before requestData is called.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.activity.ActivityAsToBuyDetail;
import com.adapter.AskToBuyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseCompanyFragment;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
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

/**
 * describe：企业求购列表
 */

public class FragmentCompanyAsktoBuy extends BaseCompanyFragment {

    private FragmentAsktoBuyBinding binding;

    /**
     * Filled from the "id" argument and sent as cid; stays empty when the fragment has no
     * arguments.
     */
    private String id = "";

    private AskToBuyClassifyEntity entity;
    /**
     * Rows the adapter shows. A page-1 load assigns a new list object here, so the adapter must
     * then be rebuilt by message 1 rather than just notified.
     */
    private List<AskToBuyClassifyEntity.ListBean.NeedListBean> list = new ArrayList<>();
    private com.adapter.AskToBuyListAdapter adapter;
    /**
     * True while the latest request is a load-more: the callback appends its rows instead of
     * replacing them, and message 3 gives the page number back.
     */
    private boolean flag = false;
    private int page = 1;
    /**
     * Search text sent as title; when non-empty, an empty page is reported as no search results
     * and the list is cleared.
     */
    private String title = "";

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

    /**
     * ==============================================================================
     * describe：设置下拉刷新和加载更多
     */

    private void initView() {
        // Load-more stays off until a page with rows arrives.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Clearing before the request makes stale rows vanish at once, because the adapter
                // holds this same list object.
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
                // Example: on page 1 this asks for page 2; if that returns nothing, message 3 sets
                // page back to 1.
                flag = true;
                page += 1;
                requestData();
            }
        });
    }

    /**
     * ==============================================================================
     * describe：设置点击事件
     */

    private void initClick() {
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // i indexes list directly; the row's need_id goes to the detail screen as "id".
                bundle.putString("id", list.get(i).getNeed_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            }
        });
    }

    private void requestData() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // Example: id "5", page 2 and an empty title give apps/index/need?&title=&cid=5&page=2.
        Call call = getHttpCall("apps/index/need?&title=" + title + "&cid=" + id + "&page=" + page);
        Log(builder.toString());
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("网络错误");
                stopLoad();
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Stopped before parsing, so the loading indicator ends whatever the outcome.
                stopLoad();
                String data = response.body().string();
                try {
                    JSONObject json = new JSONObject(data);
                    // Only code 40000 is parsed; any other code shows the server's hint and ends
                    // the indicators through message 3.
                    if (json.optInt("code") == 40000) {
                        entity = JSON.parseObject(data, AskToBuyClassifyEntity.class);
                        if (entity.getList().getNeed_list().size() == 0) {
                            binding.refresh.setLoadMore(false);
                            // With search text, an empty page clears the list and message 2,
                            // carrying no page, redraws the adapter as empty.
                            if (!title.equals("")) {
                                Toast("暂无搜索结果！");
                                list.clear();
                                handler.sendEmptyMessage(2);
                            } else {
                                handler.sendEmptyMessage(3);
                            }
                        } else {
                            binding.refresh.setLoadMore(true);
                            if (flag) {
                                // Rows are appended by message 2 so the list is only changed on
                                // the handler's thread.
                                handler.obtainMessage(2, entity.getList().getNeed_list()).sendToTarget();
                            } else {
                                list = entity.getList().getNeed_list();
                                // A first page of fewer than 10 rows is taken as the last page;
                                // for example, 7 rows turn load-more off.
                                if (list.size() < 10) {
                                    binding.refresh.setLoadMore(false);
                                }
                                handler.sendEmptyMessage(1);
                            }
                        }

                    } else {
                        Toast(json.optString("hint"));
                        handler.sendEmptyMessage(3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable JSON still ends the indicators through message 3.
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the fragment becomes visible it reloads from page 1.
            startLoad(4);
            flag = false;
            page = 1;
            requestData();
        }
    }

    /**
     * Runs on the main thread it was created on. 1 rebuilds the adapter for a replaced list, 2
     * appends the page it carries, if any, and redraws the existing adapter, and 3 stops the refresh indicators
     * and gives a load-more's page back.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                adapter = new AskToBuyListAdapter(context, list);
                binding.listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else if (msg.what == 2) {
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                if (msg.obj != null) {
                    // A message 2 without a page, as sent after an empty search, only redraws.
                    list.addAll((List<AskToBuyClassifyEntity.ListBean.NeedListBean>) msg.obj);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();

                }
            } else if (msg.what == 3) {
                // A load-more that brought nothing gives its page back, so the next one asks again.
                if (flag && page > 1) {
                    page--;
                }
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }

        }
    };

    @Override
    public boolean canScrollVertically(int direction) {
        // True only when the list view exists and can still scroll in that direction.
        return binding.listview != null && binding.listview.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (binding.listview != null) {
            // Continues a fling handed over from outside as a smooth scroll of y pixels; the
            // duration is narrowed to int.
            binding.listview.smoothScrollBy(y, (int) duration);
        }
    }
}
