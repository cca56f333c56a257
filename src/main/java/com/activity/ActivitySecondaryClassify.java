/*
 * Shows a product listing for either a category id or a text search, loaded page by page from
 * apps/product/index. requestData sends the current title, id and page, and its callback parses
 * the reply and posts a message code to the main-thread handler. The handler builds or refreshes a
 * two-column grid adapter for category browsing, or a single-column list adapter for a title
 * search. The refresh, load-more and search listeners set flag, page, title, id and istitleSearch
 * before each call, and the callback reads them to decide between replacing and appending. Tapping
 * an item opens ActivityProductDetail with that product's id.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;

import com.adapter.SecondaryClassifyGridAdapter;
import com.adapter.SecondaryClassifyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.StatusBarCompat2;
import com.custom.FullyGridLayoutManager;
import com.custom.FullyLinearLayoutManager;
import com.entity.ProductEntity;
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
import org.obvaren.bralelor.databinding.ActivitySecondaryClassifyBinding;

public class ActivitySecondaryClassify extends BaseActivity {

    private ActivitySecondaryClassifyBinding binding;

    /**
     * Items the adapter shows; a first page replaces this reference with the parsed list, so
     * message 1 rebuilds the adapter, while load-more pages are appended to it.
     */
    private List<ProductEntity.ListBean.ProductListBean> list = new ArrayList<>();

    /**
     * True while the pending request is a load-more whose page gets appended; false for first
     * pages from start, refresh or search.
     */
    private boolean flag = false;

    /**
     * Page number sent in the query, starting at 1.
     */
    private int page = 1;

    /**
     * Last parsed response; the handler's list branch reads it to see whether the latest page was
     * empty.
     */
    private ProductEntity entity;

    private FullyGridLayoutManager fullyGridLayoutManager;

    private FullyLinearLayoutManager fullyLinearLayoutManager;

    private SecondaryClassifyListAdapter adapter;

    private SecondaryClassifyGridAdapter gridAdapter;

    /**
     * Search text sent as the title parameter; empty while browsing a category.
     */
    private String title = "";

    private boolean istitleSearch = false;

    /**
     * Category id sent as cid; emptied whenever a text search runs, so only the title filters.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_secondary_classify);
        initBar();
        initView();
        initFocusChangeView();
        // initView must run first, since it fills id or title from the cid extra that this request
        // sends.
        requestData();
    }

    private void initBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context,R.color.app_bar));
        StatusBarCompat2.setStatusBarColor(context);
    }

    private void initFocusChangeView() {
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    binding.edittext.translationLeft(true);
                }else {
                    binding.edittext.translationLeft(false);
                }
            }
        });
    }

    private void initView() {
        initStyleGirdNum2();
        // The launching intent must carry a cid string; without extras this line throws.
        id = getIntent().getExtras().getString("cid");
        // A cid that is not all digits is search text: "shoes" becomes title "shoes" with id ""
        // and list mode, while "12" stays a category id with an empty title.
        if (!id.matches("[0-9]+")){
            istitleSearch = true;
            title = id;
            id = "";
            binding.edittext.setText(title);
        }
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Load-more stays off until a response with items turns it on.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Clearing and notifying before the request keeps stale rows from showing while
                // page 1 reloads.
                if (list != null){
                    list.clear();
                }
                if (binding.rvProduct.getAdapter() != null){
                    binding.rvProduct.getAdapter().notifyDataSetChanged();
                }
                flag = false;
                page = 1 ;
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // page moves ahead before the call, and loadFailed steps it back if the call
                // fails.
                flag = true;
                page++;
                requestData();
            }
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search always starts at page 1 with no category, so its results replace the
                // current list.
                istitleSearch = true;
                title = binding.edittext.getText().toString().trim();
                page = 1 ;
                id = "";
                flag = false;
                requestData();
            }
        });
    }

    /**
     * Created on the main thread, so its messages run there. 1 means a fresh first page and needs
     * a new adapter. 2 means the existing list changed, or appends the page it carries. 3 means no
     * items and no title, and it shows the end marker.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            binding.loadend.setVisibility(View.GONE);
            // Only load-more pages arrive in msg.obj; a first page already replaced list directly,
            // so its message carries nothing to add.
            if (msg.obj != null){
                list.addAll((List<ProductEntity.ListBean.ProductListBean>) msg.obj);
            }
            if (!istitleSearch){
                // The layout manager is set again on every message to match the adapter type
                // chosen below.
                initStyleGirdNum2();
                if (msg.what == 1){
                    gridAdapter = new SecondaryClassifyGridAdapter(context, list);
                    binding.rvProduct.setAdapter(gridAdapter);
                    gridAdapter.notifyDataSetChanged();
                    // The listener is attached again after each adapter change; positions index
                    // into list, the same object the adapter shows.
                    initGridItemClick();
                }else if (msg.what == 2){
                    gridAdapter.notifyDataSetChanged();
                    initGridItemClick();
                }
            }else {
                initStyleList();
                if (msg.what == 1){
                    adapter = new SecondaryClassifyListAdapter(context,list);
                    binding.rvProduct.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    initListItemClick();
                }else if (msg.what == 2){
                    // An empty latest page here comes from the no-results path, whose posted block
                    // has already cleared list and notified the adapter.
                    if (entity.getList().getProduct_list().size() > 0){
                        adapter.notifyDataSetChanged();
                        initListItemClick();
                    }
                }
            }
            // Code 3 comes from an empty page that is a load-more or has no title, such as the end
            // of paging.
            if (msg.what == 3){
                binding.loadend.setVisibility(View.VISIBLE);
            }
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
        }
    };

    /**
     * 网格点击
     */
    private void initGridItemClick() {
        gridAdapter.setOnItemClickLitener(new SecondaryClassifyGridAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped position selects the product whose id goes to ActivityProductDetail
                // under "id".
                bundle.putString("id",list.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class,bundle);
            }
        });
    }

    /**
     * 列表点击
     */
    private void initListItemClick() {
        adapter.setOnItemClickLitener(new SecondaryClassifyListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",list.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class,bundle);
            }
        });
    }

    private void requestData() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // The title is encoded for the query; cid is concatenated as it is.
        getHttpCall("apps/product/index?&title="+Uri.encode(title)+"&cid="+id+"&page="+page).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                loadFailed();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read once and reused for both the code check and the fastjson parse.
                String resp = response.body().string();
                Log(resp);
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    // Only code 40000 is handled as data; any other code shows the reply's hint
                    // and stops the indicators.
                    if (jsonObject.optInt("code") == 40000){
                        entity = JSON.parseObject(resp,ProductEntity.class);
                        // An empty page stops load-more. A title search's first page also clears
                        // the shown list and tells the user there are no results.
                        if (entity.getList().getProduct_list().size() == 0){
                            binding.refresh.setLoadMore(false);
                            // A search for "abc" with an empty first page takes this branch; an
                            // empty load-more page or an empty category page sends 3 instead.
                            if (!title.equals("") && !flag){
                                Toast("暂无搜索结果！");
                                // Clearing and notifying run on the main thread, then message 2
                                // stops the indicators without adding items.
                                handler.post(() -> {
                                    list.clear();
                                    if (binding.rvProduct.getAdapter() != null){
                                        binding.rvProduct.getAdapter().notifyDataSetChanged();
                                    }
                                    handler.sendEmptyMessage(2);
                                });
                            }else {
                                handler.sendEmptyMessage(3);
                            }
                        }else {
                            binding.refresh.setLoadMore(true);
                            if (flag){
                                // The new page travels as the message object and is appended on
                                // the main thread.
                                handler.obtainMessage(2, entity.getList().getProduct_list()).sendToTarget();
                            }else {
                                list = entity.getList().getProduct_list();
                                // A first page under 10 items is taken as the last: 7 items turns
                                // load-more off, 10 keeps it on.
                                if (list.size()<10){
                                    binding.refresh.setLoadMore(false);
                                }
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }else {
                        Toast(jsonObject.optString("hint"));
                        loadFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable JSON is handled the same way as a network failure.
                    loadFailed();
                }
            }
        });
    }

    /**
     * A failed load stops both indicators and gives a load-more's page back, so the next one asks
     * again.
     */
    private void loadFailed() {
        handler.post(() -> {
            if (flag && page > 1){
                page--;
            }
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
        });
    }

    /**
     * 初始化网格布局
     */
    private void initStyleGirdNum2() {
        // Two columns per row, for category browsing.
        fullyGridLayoutManager = new FullyGridLayoutManager(context, 2);
        binding.rvProduct.setLayoutManager(fullyGridLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 初始化列表布局
     */
    private void initStyleList() {
        // One item per row, for title search results.
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
        binding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }
}
