/*
 * Shows the user's circle posting history as a paged list, with pull-to-refresh and load-more.
 * requestData fetches one page using the token and the page counter. Its callback parses the page
 * with fastjson and signals the handler: message 1 puts a new adapter over the first page, message
 * 2 appends a later page, and message 3 reveals the end-of-list marker. flag records whether a
 * request is a load-more. It decides between messages 1 and 2, and whether a failed request rolls
 * page back. Refresh and onResume both reset to page 1.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import com.adapter.DorviFenHistoryAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.entity.DorviFenHistoryEntity;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityDorviFenHistoryBinding;

/**
 * 行业圈发布历史
 */

public class ActivityDorviFenHistory extends BaseActivity {
    private ActivityDorviFenHistoryBinding binding;
    /**
     * Replaced by the first page's list on message 1, so the adapter built there wraps this same
     * list, and message 2 appends to it.
     */
    private List<DorviFenHistoryEntity.ListBean.CircleBean> list = new ArrayList<DorviFenHistoryEntity.ListBean.CircleBean>();
    /**
     * A one-based page number sent to the server. It is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int page = 1;
    private DorviFenHistoryAdapter adapter;
    private DorviFenHistoryEntity bean;
    /**
     * A footer inflated once in initToolBar; rel is its bottom marker, shown only after an empty
     * page comes back.
     */
    private View view;
    private RelativeLayout rel;
    private Boolean flag = false;//第一次加载，true为加载更多

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_cicle_history);

        initToolBar();
        initView();
    }

    /**
     * 工具条
     */
    private void initToolBar() {
        StatusBarCompat2.setStatusBarColor(context);
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        view = View.inflate(context, R.layout.list_item_friendciclehistorybottom, null);
        rel = (RelativeLayout) view.findViewById(R.id.listview_bottom);
    }

    private void initView() {
        // Load-more stays off until a non-empty page arrives.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
//                刷新
                rel.setVisibility(View.GONE);
                // Clearing the list and notifying at once empties the visible rows while the
                // reload is in flight.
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
//                加载更多
                flag = true;
                // For example, with pages 1 and 2 shown, page becomes 3; if that request fails,
                // onFailure sets it back to 2.
                page++;
                requestData();

            }
        });

    }

    /**
     * 发布历史数据
     */
    private void requestData() {
        // The callback below runs off the UI thread, so list changes are handed to the handler.
        getHttpCall("apps/circle/histroy?&token=" + UserUntil.getToken(context) + "&page=" + page).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Only a load-more rolls the page back; a failed first load leaves page at 1.
                if (flag) {
                    page--;
                }
                // Both finish calls are made because either a refresh or a load-more may be in
                // progress.
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                Toast("网络出错");
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String content = response.body().string();
                Log(content);
                try {
                    JSONObject object = new JSONObject(content);
                    if (object.optInt("code") == 40000) {
                        bean = JSON.parseObject(content, DorviFenHistoryEntity.class);
                        // An empty page turns load-more off and reveals the end marker. For
                        // example, asking for page 3 when only two exist ends paging. page keeps
                        // that number until a refresh or resume resets it.
                        if (bean.getList().getCircle().size() == 0) {
                            binding.refresh.setLoadMore(false);
                            Toast("没数据了！");
                            handler.sendEmptyMessage(3);
                        } else {
                            binding.refresh.setLoadMore(true);
                            if (flag) {
                                // Message 2 appends this page to the list the adapter already holds,
                                // then calls notifyDataSetChanged.
                                handler.obtainMessage(2, bean.getList().getCircle()).sendToTarget();
                            } else {
                                // Used only for the first page: list now holds the parsed list
                                // itself, and message 1 builds the adapter over it.
                                list = bean.getList().getCircle();
                                handler.sendEmptyMessage(1);
                            }

                        }
                    } else {
                        // For a code other than 40000, the indicators stop and no message is sent.
                        binding.refresh.finishRefresh();
                        binding.refresh.finishRefreshLoadMore();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    binding.refresh.finishRefresh();
                    binding.refresh.finishRefreshLoadMore();
                    Toast("网络出错");
                }
            }
        });
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                // A new adapter is created for every first-page load, wrapping the list just
                // assigned in onResponse.
                adapter = new DorviFenHistoryAdapter(context, list);
                // 底部视图只添加一次
                if (binding.listview.getFooterViewsCount() == 0) {
                    binding.listview.addFooterView(view);
                }
                binding.listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else if (msg.what == 2) {
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                // The cast matches the object passed with obtainMessage(2, ...). The adapter must
                // already exist from an earlier message 1.
                list.addAll((List<DorviFenHistoryEntity.ListBean.CircleBean>) msg.obj);
                adapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                // Reveals the end-of-list marker inside the footer.
                rel.setVisibility(View.VISIBLE);
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }
        }
    };

    @Override
    protected void onResume() {
        // This also runs right after onCreate and makes the first load, so each resume reloads
        // the list from page 1.
        super.onResume();
        // With flag false, the reload takes the message 1 path, and a failure does not change
        // page.
        flag = false;
        page = 1;
        startLoad(4);
        requestData();
    }
}
