/*
 * Loads pages of a company's products into a shared list that backs a grid adapter. The refresh
 * layout drives paging: a pull-down resets page to 1 and re-enables load-more, a pull-up
 * increments page, and both then call initData. The reply lands in responseSucceed, which clears
 * the list only for page 1, appends for later pages and turns load-more off on a short page, so
 * page and the list must stay in step. The fragment also reports its grid's scroll state and
 * forwards flings to it.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityProductDetail;
import com.adapter.CompanyProductAdapter;
import com.base.BaseCompanyFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.entity.CompanyPrductEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentCompanyProductlistBinding;

/**
 * The products tab of ActivityCompanyNew: the company's ("id") products in a two-column grid, page
 * by page; a tap opens the product.
 */
public class FragmentCompanyProductList extends BaseCompanyFragment implements IHttpRequest {

    private FragmentCompanyProductlistBinding binding = null;
    /**
     * The list is owned here and handed to the adapter by reference. It is therefore changed in
     * place and followed by notifyDataSetChanged, never replaced.
     */
    private final List<CompanyPrductEntity.ListBean.ProductListBean> list = new ArrayList<>();
    private CompanyProductAdapter adapter = null;
    /**
     * Stays empty until onCreateView copies the id argument, which every request then sends.
     */
    private String id = "";
    /**
     * One-based page counter. It changes before a request is sent and is rolled back in
     * responseSucceed when the server answers with any code other than 40000.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_productlist, container, false);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built after the view exists and holds the same list instance that
        // responseSucceed fills.
        adapter = new CompanyProductAdapter(context, list);
        adapter.setOnItemClickLitener(new CompanyProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the shared list. It lines up with the adapter's rows because
                // this class never reassigns that list.
                bundle.putString("id", list.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
        binding.recyclerview.setLayoutManager(new FullyGridLayoutManager(context, 2));
        binding.recyclerview.setAdapter(adapter);
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Re-enabled on pull-down because a short page may have turned load-more off
                // earlier.
                binding.refresh.setLoadMore(true);
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Incremented before the request. If the server rejects the page, responseSucceed
                // decrements it, so the next pull-up asks for the same page again.
                page++;
                initData();
            }
        });
        initData();
    }

    private void initData() {
        // Request code 0 is the only one used. responseSucceed casts its entity argument to the
        // CompanyPrductEntity class passed here.
        httpGetRequset(this, "apps/company/productList?id=" + id + "&token=" + UserUntil.getToken(context) + "&page=" + page, CompanyPrductEntity.class, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object entity) {
        // Both spinners stop before the reply is parsed, so neither stays visible after an error
        // code or a JSON failure.
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        try {
            JSONObject json = new JSONObject(response);
            if (json.optString("code").equals("40000")) {
                List<CompanyPrductEntity.ListBean.ProductListBean> products =
                        ((CompanyPrductEntity) entity).getList().getProduct_list();
                // Page 1 replaces the contents. For example, after pages 1 and 2 (20 items) a
                // pull-down fetches page 1, and the list drops back to that page's items.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(products);
                adapter.notifyDataSetChanged();
                // A page of fewer than 10 is the last.
                if (products.size() < 10) {
                    // For example, page 3 returning 7 items disables pull-up until the next
                    // pull-down. A full page of 10 leaves it on, so the next request may come back
                    // empty.
                    binding.refresh.setLoadMore(false);
                }
            } else {
                // Undoes the increment made in onRefreshLoadMore; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                Toast(json.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Delegates to the grid, so the answer follows the grid's current scroll position. A null
        // grid reports false.
        return binding.recyclerview != null && binding.recyclerview.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        // Continues a fling by smoothly scrolling the grid by y pixels.
        if (binding.recyclerview != null) {
            binding.recyclerview.smoothScrollBy(0, y);
        }
    }
}
