/*
 * Lists the company's products page by page and deletes the ticked ones. onResume and
 * pull-to-refresh reset the page to 1, and load-more moves to the next page. All three load
 * through initData with code LOAD. Delete posts the ticked ids with code DELETE. responseSucceed
 * tells the two replies apart by request code.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.adapter.CompanyProductManageAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.CompanyPrductEntity;
import com.squareup.okhttp.FormEncodingBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityProductManageBinding;

/**
 * 产品管理: the company's products ("id", the company) with a tick box each; a tap edits the
 * product (ActivityAddProductMessage, "productid"), the ticked ones are deleted together.
 */
public class ActivityProductManage extends BaseActivity implements IHttpRequest {

    /**
     * Request codes that tell a list reply from a delete reply.
     */
    private static final int LOAD = 0;
    private static final int DELETE = 1;

    private ActivityProductManageBinding mBinding;
    private String mCompanyId = "";
    private int page = 1;
    /**
     * Page 1 replaces this list and later pages are appended to it. Row positions index into it.
     */
    private List<CompanyPrductEntity.ListBean.ProductListBean> list = new ArrayList<>();
    private CompanyProductManageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage);
        initToolBar(mBinding.toolbar, "产品管理");
        mCompanyId = getIntent().getExtras().getString("id");
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on return from the edit screen.
        page = 1;
        startLoad(1);
        initData();
    }

    private void initClick() {
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is raised before the request is sent and lowered again if the request
                // fails.
                page++;
                initData();
            }
        });
        mBinding.cbxAll.setOnClickListener(v -> {
            if (mAdapter != null) {
                // Sets every tick to the box's state, then redraws the rows.
                mAdapter.configCheckMap(mBinding.cbxAll.isChecked());
                mAdapter.notifyDataSetChanged();
            }
        });
        mBinding.btnDelete.setOnClickListener(v -> {
            List<String> ids = new ArrayList<>();
            if (mAdapter != null) {
                for (Map.Entry<Integer, Boolean> entry : mAdapter.getCheckMap().entrySet()) {
                    // The check map is keyed by row position. A key past the end of the list is
                    // skipped, so no id is read out of range.
                    if (entry.getValue() && entry.getKey() < list.size()) {
                        ids.add(list.get(entry.getKey()).getProduct_id());
                    }
                }
            }
            if (ids.isEmpty()) {
                Toast("请选择产品");
                return;
            }
            FormEncodingBuilder params = new FormEncodingBuilder();
            // The ids are sent as one comma-separated value, such as "12,15".
            params.add("ids", TextUtils.join(",", ids));
            params.add("token", UserUntil.getToken(context));
            startLoad(1);
            httpPostRequset(this, "apps/company/productDel", params, null, null, DELETE);
        });
    }

    private void initData() {
        httpGetRequset(this, "apps/company/productList?id=" + mCompanyId + "&token=" + UserUntil.getToken(context) + "&page=" + page, CompanyPrductEntity.class, null, LOAD);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object entity) {
        stopLoad();
        // Both pull states are ended for any reply, whether it succeeds or fails.
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject json = new JSONObject(result);
            if (!json.optString("code").equals("40000")) {
                // Only a failed later page steps back. If page 3 fails, page returns to 2, so the
                // next load-more asks for page 3 again.
                if (requestCode == LOAD && page > 1) {
                    page--;
                }
                Toast(json.optString("hint"));
                return;
            }
            if (requestCode == DELETE) {
                Toast(json.optString("hint"));
                // After a delete the list reloads from page 1 instead of removing rows locally.
                page = 1;
                initData();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Only LOAD replies reach this point, so the entity is cast as a product list.
        List<CompanyPrductEntity.ListBean.ProductListBean> products = ((CompanyPrductEntity) entity).getList().getProduct_list();
        // A page with fewer than 10 rows is taken as the last page. For example, 7 rows turns
        // load-more off.
        mBinding.refresh.setLoadMore(products.size() >= 10);
        if (page == 1) {
            // A first page gets a fresh adapter, so no tick outlives the rows it was made on.
            list = products;
            mAdapter = new CompanyProductManageAdapter(context, list);
            mAdapter.setOnItemClickLitener((view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("productid", list.get(position).getProduct_id());
                StartActivity(ActivityAddProductMessage.class, bundle);
            });
            mBinding.rvView.setAdapter(mAdapter);
            // The select-all box is cleared to match the new adapter, which starts with no ticks.
            mBinding.cbxAll.setChecked(false);
        } else {
            list.addAll(products);
            mAdapter.notifyDataSetChanged();
        }
    }
}
