/*
 * Searches one merchant's products by title and shows the results as a paged list with
 * pull-to-refresh and load-more. The search button, pull-to-refresh, onResume and the presenter's
 * refreshData callback all reset page to 1 before calling initData, while load-more raises it by
 * one. initData sends a GET with the token, page, id and the encoded title. responseSucceed parses
 * the reply into entity, and setAdapter then replaces or extends the list depending on page.
 * Because page is shared by every path, a reply is always read against the page value that was
 * current when it arrives.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.ProductManageSearchAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.ProductManageSearchEntity;
import com.dorvifen.utils.InputMethodUtils;
import com.zalmevan.presenter.ProductManageSearchPresenter;
import com.zalmevan.view.ProductManageSearchView;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityProductManageSearchBinding;

/**
 * 产品管理搜索
 */

public class ActivityProductManageSearch extends BaseActivity implements IHttpRequest , ProductManageSearchView {
    
    private ActivityProductManageSearchBinding binding = null ;
    
    private ProductManageSearchPresenter mPresenter ;
    
    private ProductManageSearchAdapter adapter = null ;
    /**
     * Taken from the intent extras; both are handed to the adapter, and id is also sent as a query
     * parameter on every request.
     */
    private String id = "" ;
    private String type = "" ;
    /**
     * One-based page number; only load-more raises it, and responseSucceed lowers it again when a
     * page above 1 comes back with a non-success code, so the next load-more asks for the same
     * page.
     */
    private int page = 1 ;
    
    /**
     * Latest parsed reply, read by setAdapter right after responseSucceed assigns it.
     */
    private ProductManageSearchEntity entity ;

    /**
     * 初始化函数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initToolBar, initView and initClick run, because each of
        // them reaches views through it.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_product_manage_search);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        initToolBar(binding.toolbar);
        initView();
        initClick();
    }
    
    /**
     * 加载控件
     */
    @SuppressWarnings("unchecked")
    private void initView(){
        // The activity is passed as the presenter's view so that refreshData is called back here;
        // the same presenter is also given to the adapter.
        mPresenter = new ProductManageSearchPresenter(context,this);
        binding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no rows; the first page is supplied later through setNewData.
        adapter = new ProductManageSearchAdapter(context,mPresenter,null,id,type) ;
        binding.rvView.setAdapter(adapter);
        
    }
    
    /**
     * 初始化点击事件
     */
    private void initClick(){
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    binding.edittext.translationLeft(true);
                }else{
                    binding.edittext.translationLeft(false);
                }
            }
        });
        binding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Load-more is switched back on because an earlier short page may have turned it
                // off.
                binding.refresh.setLoadMore(true);
                page = 1 ;
                initData();
                InputMethodUtils.hideInputMethod(binding.edittext);
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                binding.refresh.setLoadMore(true);
                page = 1 ;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++ ;
                initData();
            }
        });
    }
    
    /**
     * 加载数据 
     */
    private void initData(){
        // The title is URI-encoded so that spaces and non-ASCII text survive in the query string;
        // for example, a space becomes %20.
        httpGetRequset(this,"apps/merchantsProduct/index?token="+ UserUntil.getToken(context)+"&page="+page+"&id="+id+"&title="+Uri.encode(binding.edittext.getText().toString()),ProductManageSearchEntity.class,null,0);
    }

    /**
     * 加载适配器
     */
    private void setAdapter(){
        // The footer is removed first so that it is added again only when the current page is
        // short, and never stays below rows that were appended later.
        adapter.removeAllFooterView();
        if (page == 1){
            adapter.setNewData(entity.getList().getProduct_list());
        }else{
            adapter.addData(entity.getList().getProduct_list());
            adapter.notifyDataSetChanged();
        }
        // Any page with fewer than 10 rows is taken as the last one. For example, 7 rows turn
        // load-more off and show the footer, while exactly 10 rows leave load-more on, and the
        // next request, if it returns 0 rows, ends paging.
        if (entity.getList().getProduct_list().size() < 10){
            binding.refresh.setLoadMore(false);
            adapter.addFooterView(getFooterView());
        }
    }
    
    /**
     * 加载底部视图
     */
    private View getFooterView(){
        return View.inflate(context,R.layout.view_footer_load,null);
    }

    @Override
    public void responseSucceed(int requestCode, String data, Object tag) {
        // Both indicators are stopped before parsing, so they also stop when the code is not a
        // success or the JSON is malformed.
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("code").equals("40000")){
                entity = JSON.parseObject(data,ProductManageSearchEntity.class);
                setAdapter();
            }else if (page > 1){
                page--;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate sends no request, so this call also performs the first load (with an empty
        // title) and reloads page 1 whenever the screen comes back.
        page = 1 ;
        initData();
    }

    @Override
    public void refreshData(int isSucceed, int model) {
        // Both arguments are ignored; any callback from the presenter simply reloads the first
        // page.
        page = 1 ;
        initData();
    }
}
