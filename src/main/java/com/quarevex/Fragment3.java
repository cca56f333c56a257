/*
 * Shows a searchable, sortable product list with a top carousel, loaded page by page from the
 * "apps/product/index" endpoint. Search, sort, refresh and load-more handlers each change the
 * shared url, page and flag fields and then call initData. initData fetches on OkHttp's callback
 * thread, parses the reply with fastjson into productEntity and posts a numbered message to
 * handler. handler then rebuilds the adapters, appends a page or swaps the layout. The grid/linear
 * toggle only sends message 3, so it needs the adapters that message 1 built.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityCompany;
import com.activity.ActivityInformationDetails;
import com.activity.ActivityProductDetail;
import com.activity.ActivityWeb;
import com.adapter.ProductAdapter;
import com.adapter.SecondaryClassifyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.custom.FullyGridLayoutManager;
import com.custom.FullyLinearLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.entity.ProductEntity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.Fragment3Binding;

public class Fragment3 extends BaseFragment {
    private Fragment3Binding mBinding = null;
    /**
     * Holds the latest successful reply, replaced on every parse; handler, the carousel click
     * listener and initCycle all read from it.
     */
    private ProductEntity productEntity=new ProductEntity();
    /**
     * Both adapters are built around this one list object, so appending to it in message 2 updates
     * grid and linear views together.
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean=new ArrayList<>();
    /**
     * Page number appended to url by initData; starts at 1 and is reset to 1 by every search, sort
     * and refresh.
     */
    private int page=1;
    /**
     * True only while the current request is a load-more; decides whether a reply replaces
     * listBean (message 1) or is appended to it (message 2).
     */
    private Boolean flag=false;
    /**
     * True shows the two-column grid with productAdapter, false the linear list with linerAdapter.
     */
    private Boolean fullgrid=true;
    private String title="";
    private ProductAdapter productAdapter;
    private SecondaryClassifyListAdapter linerAdapter;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    private FullyGridLayoutManager fullyGridLayoutManager;
    /**
     * Built when the field is initialised, while title is still empty; the query always ends in
     * "page=" so initData can attach the page number after the last "=".
     */
    private String url="apps/product/index?title="+title+"&page=" ;
    private String identification="";
    /**
     * Each sort toggle is "0" or "1" and picks which of its two nav_id values the next click
     * sends; clicking another sort resets it to "0".
     */
    private String tprice="0";
    private String tclick="0";
    private String tnews="0";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment3, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before any handler message, since messages 1 and 3 set
        // fullyLinearLayoutManager on the list.
        initToolBar();
        initFocusChangeView();
        initView();
        // The loading indicator is shown before the first request and is stopped either by handler
        // or by loadFailed.
        startLoad(4);
        initData();
        initOnClick();
    }

    private void initView() {
        // Only the linear manager is created here; the grid manager is created anew in each
        // message 1.
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
    }
    /**
     * 设置输入框焦点监听
     */
    private void initFocusChangeView() {
        mBinding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The focus state is passed straight to the edit text's own translationLeft,
                    // true on gaining focus and false on losing it.
                    mBinding.edittext.translationLeft(true);
                } else {
                    mBinding.edittext.translationLeft(false);
                }
            }
        });
    }
    /**
     * 设置标题栏颜色和轮播图高度
     */
    private void initToolBar() {
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Keeps the carousel at a 2:1 width-to-height ratio, e.g. a 1080 px wide screen gives a
        // 540 px high carousel.
        lp.height = CommonUntil.getScreenWidth(context) / 2;
        mBinding.ivCarousel.setLayoutParams(lp);

    }

    private void initOnClick() {
        //分类
        mBinding.btnFenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category button closes the host activity instead of opening a screen.
                getActivity().finish();
            }
        });

        //搜索
        mBinding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.encode escapes the typed text so characters such as spaces or "&" cannot
                // split the query string, e.g. "a b" becomes "a%20b".
                title=Uri.encode(mBinding.edittext.getText().toString());
                flag=false;
                page=1;
                // The search URL has no nav_id, so a new search is sent without a sort order.
                url = "apps/product/index?title="+title+"&page=" ;
                initData();
            }
        });
        //回车键实现搜索
        mBinding.edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // 66 is KeyEvent.KEYCODE_ENTER; returning false lets the key event carry on to the
                // edit text.
                if(keyCode == 66){
                    page=1;
                    flag=false;
                    title=Uri.encode(mBinding.edittext.getText().toString());
                    url = "apps/product/index?title="+title+"&page=" ;
                    startLoad(4);
                    initData();
                }
                return false;
            }
        });
        // Load-more starts enabled; initData turns it off after an empty page and back on after a
        // non-empty one.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag=true;
                // The page is advanced before the request; loadFailed takes it back if the request
                // fails.
                page++;
                initData();
            }
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                flag=false;
                page=1;
                initData();
            }
        });
        //综合
        mBinding.tvcommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting all three toggles means the next click on any sort sends that sort's
                // first nav_id.
                tprice="0";
                tclick="0";
                tnews="0";
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                // nav_id=0 is the default order; the page number is added by initData.
                url = "apps/product/index?&title="+title+"&nav_id=0&page=" ;
                startLoad(4);
                page=1;
                flag=false;
                initData();
            }
        });
        //价格
        mBinding.llPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                tclick="0";
                tnews="0";
                // Each click flips between two requests, e.g. first click sends nav_id=1 with the
                // up icon and sets tprice to "1", the next sends nav_id=2 with the down icon and
                // sets it back to "0".
                switch (tprice){
                    case "0":
                        url = "apps/product/index?title="+title+"&nav_id=1&page=" ;
                        mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                        tprice="1";
                        break;
                    case "1":
                        url = "apps/product/index?title="+title+"&nav_id=2&page=" ;
                        mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                        tprice="0";
                        break;
                }
                startLoad(4);
                page=1;
                flag=false;
                initData();
            }
        });
        //点击量
        mBinding.llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                tprice="0";
                tnews="0";
                // Same two-state toggle as the price sort, alternating nav_id=3 and nav_id=4.
                switch (tclick){
                    case "0":
                        url = "apps/product/index?title="+title+"&nav_id=3&page=" ;
                        mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                        tclick="1";
                    break;
                    case "1":
                        url = "apps/product/index?title="+title+"&nav_id=4&page=" ;
                        mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                        tclick="0";
                    break;
                }
                startLoad(4);
                page=1;
                flag=false;
                initData();
            }
        });
        //发布量
        mBinding.llNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.tvcommon.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvprice.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvclick.setTextColor(context.getResources().getColor(R.color.black));
                mBinding.tvnews.setTextColor(context.getResources().getColor(R.color.app_btn));
                mBinding.ivclick.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                mBinding.ivprice.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_topvsdowns));
                tprice="0";
                tclick="0";
                // Same two-state toggle, alternating nav_id=5 and nav_id=6.
                switch (tnews){
                    case "0":
                        url = "apps/product/index?title="+title+"&nav_id=5&page=" ;
                        mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_tops));
                        tnews="1";
                    break;
                    case "1":
                        url = "apps/product/index?&title="+title+"&nav_id=6&page=" ;
                        mBinding.ivnews.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_downs));
                        tnews="0";
                    break;
                }
                startLoad(4);
                page=1;
                flag=false;
                initData();
            }
        });
        //grid或者lineer列表
        mBinding.llgrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag changes here; message 3 reuses the adapters that message 1 built,
                // so no request is made.
                if (fullgrid){
                    fullgrid=false;
                    handler.sendEmptyMessage(3);
                }else{
                    fullgrid=true;
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }
    private void initData() {
        // Sets the page number at the end of url, e.g. "...&page=" with page 2 becomes
        // "...&page=2", and a later call with page 3 cuts after the last "=" to give "...&page=3";
        // this relies on page being the last parameter.
        if (url.substring(url.length()-1).equals("=")) {
            url=url+page;
        }else{
            url=url.substring(0,url.lastIndexOf("=")+1)+page;
        }
        // getHttpCall comes from BaseFragment; the callbacks below run off the main thread, so
        // list and view updates go through handler.
        getHttpCall(url).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                loadFailed();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The whole body is read into one string, which is logged and then parsed twice:
                // once as a JSONObject for the code and once with fastjson into ProductEntity.
                String res = response.body().string();
                Log(res);
                try {
                    JSONObject json = new JSONObject(res);
                    // Only code "40000" is treated as success; any other code shows the server's
                    // "hint" text and ends the load as a failure.
                    if (json.optString("code").equals("40000")) {
                        productEntity = JSON.parseObject(res,ProductEntity.class);
                        // An empty page turns load-more off. After a load-more it sends message
                        // 3, which only re-attaches the current adapters, so the list already
                        // shown stays; an empty first page (a search, sort or refresh) is shown
                        // through message 1 as an empty list.
                        if (productEntity.getList().getProduct_list().size()==0){
                            mBinding.refresh.setLoadMore(false);
                            if (!flag){
                                listBean=productEntity.getList().getProduct_list();
                            }
                            handler.sendEmptyMessage(flag ? 3 : 1);
                        }else{
                            mBinding.refresh.setLoadMore(true);
                            // flag true means load-more, so message 2 appends the new page and
                            // refreshes both adapters. Otherwise listBean is replaced by a new
                            // list object, so message 1 must build fresh adapters around it.
                            if (flag){
                                // The new page goes in msg.obj so that appending to listBean,
                                // which the adapters read, happens on the handler's thread.
                                handler.obtainMessage(2, productEntity.getList().getProduct_list()).sendToTarget();
                            }else{
                                listBean=productEntity.getList().getProduct_list();
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }else{
                        Toast( json.getString("hint"));
                        loadFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadFailed();
                }
            }
        });
    }

    /**
     * A failed load stops the indicators and gives a load-more's page back, so the next one asks
     * again.
     */
    private void loadFailed() {
        // Posted to handler so the page change and the indicator calls run on the same thread as
        // the message handling.
        handler.post(() -> {
            // The page > 1 guard keeps page from going below 1, and only a load-more is rolled
            // back, since searches, sorts and refreshes already use page 1.
            if (flag && page > 1) {
                page--;
            }
            stopLoad();
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
        });
    }

    /**
     * 商品点击事件
     */
    private void ProductItemOnclick() {
        // Listeners look up listBean by position, so the position must index the same shared list
        // the adapters display; both open the product detail with that item's product_id.
        productAdapter.setOnItemClickLitener(new ProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBean.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
        // linerAdapter stays null until the first message 1, so it is checked before a listener is
        // attached.
        if (linerAdapter!=null){
            linerAdapter.setOnItemClickLitener(new SecondaryClassifyListAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listBean.get(position).getProduct_id());
                    StartActivity(ActivityProductDetail.class, bundle);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Message 1 rebuilds the carousel, both adapters and the grid layout manager for a fresh first
     * page. Message 2 appends the page it carries and notifies the adapters. Message 3 switches
     * between grid and linear using the existing adapters. Every message ends by stopping the
     * loading and refresh indicators.
     */
    Handler handler = new Handler() {
        // Created without a Looper argument, so it runs on the looper of the thread that
        // constructs the fragment; all view updates in this class go through it.
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // An empty carousel list hides the carousel view; otherwise initCycle fills it
                // from the same reply.
                if (productEntity.getList().getCarousel().size()!=0)
                {
                    initCycle();
                }else{
                    mBinding.ivCarousel.setVisibility(View.GONE);
                }
                productAdapter = new ProductAdapter(context, listBean);
                linerAdapter= new SecondaryClassifyListAdapter(context, listBean);
                // Two columns; a new manager is made with each fresh first page.
                fullyGridLayoutManager = new FullyGridLayoutManager(context,2);
                if (fullgrid){
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
                    mBinding.rvProduct.setAdapter(productAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }else{
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
                    mBinding.rvProduct.setAdapter(linerAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }
            } else if (msg.what == 2) {
                // msg.obj is the product list sent by initData for a load-more, so the cast
                // matches what is posted.
                listBean.addAll((List<ProductEntity.ListBean.ProductListBean>) msg.obj);
                productAdapter.notifyDataSetChanged();
                linerAdapter.notifyDataSetChanged();
            }else if (msg.what == 3) {
                if (fullgrid){
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_grids));
                    mBinding.rvProduct.setAdapter(productAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }else{
                    mBinding.ivgrid.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lines));
                    mBinding.rvProduct.setAdapter(linerAdapter);
                    mBinding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
                    mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                }
            }
            // Listeners are attached again only when the latest reply had products; after an empty
            // reply, listeners set earlier stay in place.
            if (productEntity.getList().getProduct_list().size()>0){
                ProductItemOnclick();
            }
            // Run after every message type so the loading, refresh and load-more indicators stop
            // whichever path was taken.
            stopLoad();
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
        }
    };

    /**
     * 轮播图
     */
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // LoadImage comes from BaseFragment and receives each carousel image's URL and target
            // view.
            LoadImage(imageView, imageURL);
        }
        @Override
        public void onImageClick(Map<String, String> info, int position, View imageView) {
            Bundle bundle = new Bundle();
            // The first matching substring decides the screen, checked in this order: news, buy
            // request, company, product, then any other URL opens in the web view.
            if (productEntity.getList().getCarousel().get(position).getUrl().contains("news_detail")) {
                // The id is the text after the first "&id=", e.g. a URL ending "news_detail&id=12"
                // passes id "12".
                bundle.putString("id", productEntity.getList().getCarousel().get(position).getUrl().toString().split("&id=")[1]);
                StartActivity(ActivityInformationDetails.class, bundle);
            } else if (productEntity.getList().getCarousel().get(position).getUrl().contains("need_detail")) {
                bundle.putString("id", productEntity.getList().getCarousel().get(position).getUrl().toString().split("&id=")[1]);
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            } else if (productEntity.getList().getCarousel().get(position).getUrl().contains("company_home")) {
                bundle.putString("id", productEntity.getList().getCarousel().get(position).getUrl().toString().split("&id=")[1]);
                StartActivity(ActivityCompany.class, bundle);
            } else if (productEntity.getList().getCarousel().get(position).getUrl().contains("product_detail")) {
                bundle.putString("id", productEntity.getList().getCarousel().get(position).getUrl().toString().split("&id=")[1]);
                StartActivity(ActivityProductDetail.class, bundle);
            } else {
                bundle.putString("url", productEntity.getList().getCarousel().get(position).getUrl());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
    };

    /**
     * 初始化轮播图位置并且点击事件
     */
    private void initCycle() {
        // Each map holds the carousel item's URL under "id" and its thumbnail under "image"; the
        // click callback's position indexes productEntity's carousel list, so this list must keep
        // the same order.
        ArrayList<Map<String, String>> infoList = new ArrayList<Map<String, String>>();
        for (int i = 0; i < productEntity.getList().getCarousel().size(); i++) {
            Map<String, String> info1 = new HashMap<String, String>();
            info1.put("id", productEntity.getList().getCarousel().get(i).getUrl());
            info1.put("image", productEntity.getList().getCarousel().get(i).getThumbnail());
            infoList.add(info1);
        }
        mBinding.ivCarousel.setImageResources(infoList, mAdCycleViewListener);
    }
}
