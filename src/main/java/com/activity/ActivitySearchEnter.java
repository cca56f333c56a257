/*
 * Runs one keyword search against the endpoint of the chosen kind and shows the results.
 * Companies, products and news use a RecyclerView, and circle posts use a ListView. onCreate maps
 * the "id" text to a mode and sends the first request; refresh and load-more adjust page and call
 * requestData, which builds the URL and enqueues an OkHttp call. The callback parses the reply on
 * the network thread and posts a Message tagged with the request number to the handler. The
 * handler drops stale replies, merges rows into the shared results list and creates the adapter
 * when the first page arrives. mode is set only in onCreate, so results only ever hold one bean
 * class.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.CompanySearchAdapter;
import com.adapter.InformationAdapter;
import com.adapter.ProductSearchAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.dorvifen.utils.FriendCircleAdapterUtil;
import com.entity.CompanyListEntity;
import com.entity.InformationEntity;
import com.entity.MomentsInfo;
import com.entity.ProductListEntity;
import com.quarevex.FragmentDorviFen;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivitySearchEnterBinding;

/**
 * 搜索结果
 * Searches for the keyword "title" in the kind of search named by "id" (the text ActivitySearch
 * offers): companies (the default), products, news, fire regulations (the news of category
 * "消防规范") or circle posts, pages through what the server finds and opens a tapped result.
 */
public class ActivitySearchEnter extends BaseActivity {

    /**
     * REGULATION shares the news endpoint and beans, adding a fixed category name to the query.
     */
    private static final int COMPANY = 0, PRODUCT = 1, NEWS = 2, REGULATION = 3, CIRCLE = 4;

    private ActivitySearchEnterBinding mBinding;
    /**
     * Stays COMPANY when "id" is missing or matches none of the four texts.
     */
    private int mode = COMPANY;
    private String keyword = "";
    private int page = 1;
    /** Counts the requests sent; only the reply to the latest one is shown. */
    private int requestId;
    /** The results so far, of the bean class of the search kind. */
    private final List results = new ArrayList();
    private List pageRows;

    /**
     * Created on the main thread, so handleMessage runs there and may touch views and results.
     * what is 1 for a parsed page with its rows in obj and 2 for any failure; arg1 carries the
     * request number.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops a reply to an older request. If a pull-to-refresh (request 4) overtakes a
            // load-more (request 3), the reply to 3 is ignored and the spinners wait for 4.
            if (msg.arg1 != requestId) {
                return;
            }
            stopLoad();
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
            if (msg.what != 1) {
                // Steps back the load-more increment so the same page is asked for next time; the
                // shown rows are untouched.
                if (page > 1) {
                    page--;
                }
                return;
            }
            // Clearing only when the page-1 reply arrives keeps the old rows on screen while a
            // refresh is in flight.
            if (page == 1) {
                results.clear();
            }
            // Ten rows count as a full page; a shorter page turns load-more off.
            mBinding.refresh.setLoadMore(((List) msg.obj).size() >= 10);
            results.addAll((List) msg.obj);
            mBinding.tvNodata.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
            if (mode == CIRCLE) {
                // The list adapter is built once over results itself, so later pages only need a
                // notify.
                if (mBinding.listview.getAdapter() == null) {
                    mBinding.listview.setAdapter(FriendCircleAdapterUtil.getAdapter(context, results));
                } else {
                    ((android.widget.BaseAdapter) mBinding.listview.getAdapter()).notifyDataSetChanged();
                }
            } else if (mBinding.recyclerview.getAdapter() == null) {
                // The first page to arrive creates the adapter over results; it is not replaced
                // afterwards.
                setAdapter();
            } else {
                mBinding.recyclerview.getAdapter().notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_enter);
        Bundle bundle = getIntent().getExtras();
        String kind = "";
        if (bundle != null) {
            keyword = bundle.getString("title", "");
            kind = bundle.getString("id", "");
        }
        // Only these exact texts switch the mode; any other text keeps the company search.
        if (kind.equals("产品搜索")) {
            mode = PRODUCT;
        } else if (kind.equals("资讯搜索")) {
            mode = NEWS;
        } else if (kind.equals("消防规范搜索")) {
            mode = REGULATION;
        } else if (kind.equals("行业圈搜索")) {
            mode = CIRCLE;
        }
        initToolBar(mBinding.toolbar, keyword);
        // In this mode the RecyclerView is hidden and never gets an adapter.
        if (mode == CIRCLE) {
            mBinding.recyclerview.setVisibility(View.GONE);
            mBinding.listview.setVisibility(View.VISIBLE);
            mBinding.listview.setOnItemClickListener((parent, view, position, id) -> {
                Bundle b = new Bundle();
                // The cast holds because in CIRCLE mode results contains only MomentsInfo.ListBean
                // rows.
                b.putString("id", ((MomentsInfo.ListBean) results.get(position)).getId());
                StartActivity(ActivityDorviFenDetail.class, b);
            });
        } else {
            mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        }
        // Load-more stays off until the first page shows whether ten rows came back.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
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
        startLoad(1);
        requestData();
    }

    private void requestData() {
        // Numbers this request; incrementing before the call makes the reply to any earlier
        // request stale.
        final int current = ++requestId;
        String title;
        try {
            // Percent-encodes the keyword as UTF-8, where a space becomes '+'. The catch for an
            // unsupported encoding falls back to the raw text.
            title = URLEncoder.encode(keyword, "UTF-8");
        } catch (IOException e) {
            title = keyword;
        }
        // The token goes only into the news, regulation and circle URLs; the company and product
        // URLs carry none.
        String token = UserUntil.getToken(context);
        String path;
        if (mode == PRODUCT) {
            path = "apps/product/index?title=" + title + "&cid=&page=" + page;
        } else if (mode == NEWS || mode == REGULATION) {
            // For NEWS the cname parameter is left empty; for REGULATION the category name is
            // inserted as it stands.
            path = "apps/news/index?title=" + title + "&cname=" + (mode == REGULATION ? "消防规范" : "")
                    + "&type=&flags=&categoryid=&page=" + page + "&token=" + token;
        } else if (mode == CIRCLE) {
            path = "apps/circle/index?title=" + title + "&cid=&user_id=&page=" + page + "&token=" + token;
        } else {
            path = "apps/company/index?title=" + title + "&cid=&page=" + page;
        }
        getHttpCall(path).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Runs on OkHttp's thread, so the outcome is handed to the handler rather than to
                // the views.
                handler.obtainMessage(2, current, 0).sendToTarget();
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String data = response.body().string();
                Log(data);
                try {
                    JSONObject json = new JSONObject(data);
                    // optInt also reads a numeric string, so the code passes whether the server
                    // sends 40000 as a number or as text.
                    if (json.optInt("code") != 40000) {
                        Toast(json.optString("hint"));
                        handler.obtainMessage(2, current, 0).sendToTarget();
                        return;
                    }
                    // Parsing runs on the network thread; only the finished list is handed to the
                    // main thread.
                    pageRows = parse(data);
                    handler.obtainMessage(1, current, 0, pageRows).sendToTarget();
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.obtainMessage(2, current, 0).sendToTarget();
                }
            }
        });
    }

    /** The rows of one reply, as beans of the search kind. */
    private List parse(String data) {
        // mode picks the bean class that matches the endpoint chosen in requestData; COMPANY falls
        // through to the final return.
        if (mode == PRODUCT) {
            return JSON.parseObject(data, ProductListEntity.class).getList().getProduct_list();
        } else if (mode == NEWS || mode == REGULATION) {
            return JSON.parseObject(data, InformationEntity.class).getList().getNewslist();
        } else if (mode == CIRCLE) {
            List<MomentsInfo.ListBean> posts = JSON.parseObject(data, MomentsInfo.class).getList();
            FragmentDorviFen.setDynamicTypes(posts);
            return posts;
        }
        return JSON.parseObject(data, CompanyListEntity.class).getList().getCompany_list();
    }

    private void setAdapter() {
        // News and regulations use InformationAdapter with its own listener interface; products
        // and companies share the BaseCommonAdapter listener below.
        if (mode == NEWS || mode == REGULATION) {
            InformationAdapter adapter = new InformationAdapter(context, results);
            adapter.setOnItemClickLitener(new InformationAdapter.OnItemClickLitener() {
                @Override
                public void OnItemClick(View view, int position) {
                    open(ActivityInformationDetails.class, ((InformationEntity.ListBean.NewslistBean) results.get(position)).getId());
                }

                @Override
                public void OnItemLongClick(View view, int position) {
                }
            });
            mBinding.recyclerview.setAdapter(adapter);
            return;
        }
        BaseCommonAdapter adapter;
        if (mode == PRODUCT) {
            adapter = new ProductSearchAdapter(context, results, R.layout.item_search_enter_product);
        } else {
            adapter = new CompanySearchAdapter(context, results, R.layout.recyclerview_company_search_item);
        }
        adapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // mode does not change after onCreate, so the cast always matches the bean class
                // in results.
                if (mode == PRODUCT) {
                    open(ActivityProductDetail.class, ((ProductListEntity.ListBean.ProductListBean) results.get(position)).getProduct_id());
                } else {
                    open(ActivityCompany.class, ((CompanyListEntity.ListBean.CompanyListBean) results.get(position)).getCompany_id());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        mBinding.recyclerview.setAdapter(adapter);
    }

    /**
     * Each detail screen opened from here takes the row's id under "id".
     */
    private void open(Class<?> screen, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        StartActivity(screen, bundle);
    }
}
