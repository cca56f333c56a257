/*
 * Searches merchant orders by the typed text and shows them in a paged list with pull-to-refresh
 * and load-more. onCreate, the search button, a pull and refreshData all go to onRefresh, which
 * resets to page 1; onLoadMoreRequested moves to the next page. Both call initData, which puts
 * page and the text into the request. responseSucceed uses isLoadMore to choose between replacing
 * the list with a new adapter (getUrlData) and appending to the existing one (getUrlAddData). page
 * and isLoadMore are set before each request and read again when its response arrives.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.MyApplication;
import com.adapter.OrderManageSearchAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.common.UserUntil;
import com.entity.OrderManagerEntity;
import com.dorvifen.utils.InputMethodUtils;
import com.zalmevan.presenter.OrderManageSearchPresenter;
import com.zalmevan.view.OrderManageSearchView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityOrderManageSearchBinding;

public class ActivityOrderManageSearch extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OrderManageSearchView {

    private ActivityOrderManageSearchBinding binding;

    /**
     * One-based page number: set to 1 on refresh, raised by one on load-more and lowered again
     * when a load-more fails.
     */
    private int page = 1;
    /**
     * 列表数据接收类
     */
    private OrderManagerEntity entity = new OrderManagerEntity();
    /**
     * True only while a load-more request is pending its answer; onRefresh sets it to false.
     */
    private boolean isLoadMore = false;
    /**
     * Replaced on every fresh result, so it is null until the first successful response.
     */
    private OrderManageSearchAdapter adapter = null;
    private OrderManageSearchPresenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_order_manage_search);
        initToolBar(binding.toolbar);
        initView();
        initClick();
        onRefresh();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Created before any adapter because getUrlData passes it to each new adapter.
        mPresenter = new OrderManageSearchPresenter(this, context);

        //设置刷新监听
        binding.swipe.setOnRefreshListener(this);
        //设置列表样式
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        //设置刷新样式
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_text_price));
        // The spinner is shown at once because onCreate calls onRefresh right after this.
        MyApplication.okHttpManage.setRefreshing(binding.swipe, true);

    }
    private void initClick() {
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.edittext.translationLeft(true);
                } else {
// 此处为失去焦点时的处理内容
                    binding.edittext.translationLeft(false);
                }
            }
        });
        binding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts again from page 1 with the current text, then hides the keyboard.
                onRefresh();
                InputMethodUtils.hideInputMethod(binding.edittext);
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取网络数据
     */
    private void initData() {
        // State is fixed at -2 for search, and the text is sent URL-encoded.
        httpGetRequset(this, "apps/merchantsOrder/index?token=" + UserUntil.getToken(context) + "&page=" + page + "&state=" + -2 + "&search=" + Uri.encode(binding.edittext.getText().toString()), OrderManagerEntity.class, binding.swipe, 0);
    }

    /**
     * 获取列表数据并显示
     */
    private void getUrlData() {
        // A new adapter is built for each fresh result, using the close-reason list from the same
        // response; the load-more listener is attached again because it belongs to the adapter.
        adapter = new OrderManageSearchAdapter(context, mPresenter, null,entity.getList().getOrder_close_reason_list());
        adapter.setOnLoadMoreListener(this);
        adapter.setNewData(entity.getList().getOrder_list());
        binding.recyclerview.setAdapter(adapter);
        // A new result list starts without an end-of-list footer.
        adapter.removeAllFooterView();
    }

    /**
     * 增加网络数据
     */
    private void getUrlAddData() {
        adapter.addData(entity.getList().getOrder_list());
        // An empty page means there are no more results: loading ends and the item_head view is
        // added as a footer to mark the end. page stays at the empty page's number.
        if (entity.getList().getOrder_list().size() == 0) {
            adapter.loadComplete();
            View  view = View.inflate(context, R.layout.item_head, null);
            adapter.addFooterView(view);
        }
    }


    @Override
    public void onRefresh() {
        // Both are reset before initData, because the request URL is built from page.
        page = 1;
        isLoadMore = false;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // isLoadMore must be set before the request so that its response is appended, not used as a
        // replacement.
        isLoadMore = true;
        page += 1;
        initData();
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object extra) {
        try {
            // Only code "40000" updates the list. Other codes leave it unchanged, and a failed
            // load-more gives its page back and ends its loading state; unparsable text is only
            // printed.
            if (new JSONObject(response).getString("code").equals("40000")) {
                entity = com.alibaba.fastjson.JSONObject.parseObject(response, OrderManagerEntity.class);
                if (!isLoadMore) {
                    getUrlData();
                } else {
                    getUrlAddData();
                }
            } else if (isLoadMore && page > 1) {
                page -= 1;
                adapter.addData(new ArrayList<OrderManagerEntity.ListBean.OrderListBean>());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshData() {
        onRefresh();
    }
}
