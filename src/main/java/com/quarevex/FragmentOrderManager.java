/*
 * Loads the orders in one state from apps/merchantsOrder/index, page by page, using the member
 * token, a page counter and the state taken from the fragment's arguments. A pull-down, refresh()
 * and the view interface's refreshData all reset to page 1 through onRefresh, and the adapter's
 * load-more goes to the next page through onLoadMoreRequested. The OkHttp callback runs off the
 * main thread, so both outcomes are posted to the UI thread. There, showPage builds a fresh
 * adapter for page 1 or appends to the existing one. A refused or failed later page steps the
 * counter back.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.MyApplication;
import com.adapter.OrderManageSearchAdapter;
import com.base.BaseFragment;
import com.common.UserUntil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.entity.OrderManagerEntity;
import com.zalmevan.presenter.OrderManageSearchPresenter;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zalmevan.view.OrderManageSearchView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentOrderManagerBinding;

/**
 * One tab of ActivityOrderManager: the merchant's orders in the state given as "id" (its "title"
 * names the tab), one page at a time, as ActivityOrderManageSearch lists its results.
 */
public class FragmentOrderManager extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, OrderManageSearchView {

    private FragmentOrderManagerBinding binding = null;
    private OrderManageSearchAdapter adapter = null;
    private OrderManageSearchPresenter mPresenter;
    private String state = "";
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_manager, container, false);
        // The fragment must be created with an arguments bundle holding "id"; it is read once,
        // when the view is made.
        state = getArguments().getString("id");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter = new OrderManageSearchPresenter(this, context);
        binding.swipe.setOnRefreshListener(this);
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_text_price));
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        MyApplication.okHttpManage.setRefreshing(binding.swipe, true);
        onRefresh();
    }

    /**
     * Reloads the first page (ActivityOrderManager calls it for the shown tab on its refresh
     * broadcast).
     */
    public void refresh() {
        onRefresh();
    }

    private void initData() {
        // The reply is fetched as raw text; parsing and building the entity happen later in
        // showPage, on the UI thread.
        getHttpCall("apps/merchantsOrder/index?token=" + UserUntil.getToken(context) + "&page=" + page + "&state=" + state).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                MyApplication.okHttpManage.setRefreshing(binding.swipe, false);
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadFailed();
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read here, on the callback thread, and only the finished text is
                // passed to the UI thread, where the views are touched.
                final String res = response.body().string();
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPage(res);
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request, so showPage and loadFailed both see which page
        // was asked for.
        page += 1;
        initData();
    }

    /**
     * Declared by OrderManageSearchView; it leads to the same page-1 reload as a pull-down.
     */
    @Override
    public void refreshData() {
        onRefresh();
    }

    private void loadFailed() {
        // A page above 1 means a load-more failed. Load-more is only wired to an adapter made on
        // page 1, so adapter exists here. The counter steps back, so the next load-more asks for
        // the same page again.
        if (page > 1) {
            page -= 1;
            adapter.addData(new ArrayList());
        }
    }

    private void showPage(String response) {
        binding.swipe.setRefreshing(false);
        try {
            if (new JSONObject(response).optString("code").equals("40000")) {
                OrderManagerEntity entity = com.alibaba.fastjson.JSONObject.parseObject(response, OrderManagerEntity.class);
                if (page == 1) {
                    // A new adapter is made every time page 1 arrives, so a refresh drops the old
                    // rows and uses the close reasons sent with this reply.
                    adapter = new OrderManageSearchAdapter(context, mPresenter, null, entity.getList().getOrder_close_reason_list());
                    // Registered on each new adapter, because the previous adapter and its
                    // listener are discarded.
                    adapter.setOnLoadMoreListener(this);
                    adapter.setNewData(entity.getList().getOrder_list());
                    binding.recyclerview.setAdapter(adapter);
                } else {
                    adapter.addData(entity.getList().getOrder_list());
                    // An empty page ends paging and marks the end of the list.
                    if (entity.getList().getOrder_list().size() == 0) {
                        adapter.loadComplete();
                        adapter.addFooterView(View.inflate(context, R.layout.item_head, null));
                    }
                }
            } else {
                // A refused reply on page 1 leaves the shown list untouched; on a later page it
                // rolls the counter back.
                loadFailed();
            }
        } catch (JSONException e) {
            // For unparsable text, the spinner is already off and nothing else changes.
            e.printStackTrace();
        }
    }
}
