/*
 * Loads a paged home index and feeds two grids, a four-column category grid and a two-column
 * product grid, each backed by a list owned here. Pull-down and pull-up on the refresh layout set
 * page and call initData, and responseSucceed applies the reply according to page. Only page 1
 * stores the gid through UserUntil, sets the toolbar title and fills categories; later pages add
 * products only. A tap opens ActivityShopClassify for a category or ActivityProductDetail for a
 * product, passing the tapped item's id.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityProductDetail;
import com.activity.ActivityShopClassify;
import com.adapter.homeadapter.HomeOneCategoryAdapter;
import com.adapter.homeadapter.HomeOneProductAdapter;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.entity.HomeOneEntityNew;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentHome1Binding;

/**
 * The home tab of ActivityMainHome for index_template "2": the home index's site name, its company
 * categories and its recommended products, page by page.
 */
public class FragmentHome1 extends BaseFragment implements IHttpRequest {

    private FragmentHome1Binding mBinding = null;
    /**
     * Both lists are final and passed to their adapters, so updates clear and refill them in
     * place.
     */
    private final List<HomeOneEntityNew.ListBean.CompanyCategoryBean> mCategories = new ArrayList<>();
    private final List<HomeOneEntityNew.ListBean.ProductBean> mProducts = new ArrayList<>();
    private HomeOneCategoryAdapter mCategoryAdapter = null;
    private HomeOneProductAdapter mProductAdapter = null;
    /**
     * One-based. It is raised before a pull-up request and lowered again in responseSucceed if the
     * server rejects that page.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home1, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mCategoryAdapter = new HomeOneCategoryAdapter(context, mCategories);
        mCategoryAdapter.setOnItemClickLitener(new HomeOneCategoryAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes mCategories, which only page 1 rewrites, so category taps stay
                // valid while product pages load.
                bundle.putString("id", mCategories.get(position).getCategory_id());
                StartActivity(ActivityShopClassify.class, bundle);
            }
        });
        mBinding.rvCategory.setLayoutManager(new FullyGridLayoutManager(context, 4));
        mBinding.rvCategory.setAdapter(mCategoryAdapter);
        mProductAdapter = new HomeOneProductAdapter(context, mProducts);
        mProductAdapter.setOnItemClickLitener(new HomeOneProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mProducts.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
        mBinding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        mBinding.rvProduct.setAdapter(mProductAdapter);
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Re-enabled because an empty page may have turned load-more off.
                mBinding.refresh.setLoadMore(true);
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Requests the next page; its products are appended below the current ones.
                page++;
                initData();
            }
        });
        startLoad(4);
        initData();
    }

    private void initData() {
        // The request carries only the token and the page. responseSucceed casts its result to the
        // HomeOneEntityNew class passed here.
        httpGetRequset(this, "apps/index/new_index?token=" + UserUntil.getToken(context) + "&page=" + page, HomeOneEntityNew.class, null, 0);
    }

    /**
     * Page 1 shows the whole index; a later page only adds its products. An empty page is the
     * last.
     */
    @Override
    public void responseSucceed(int requestCode, String response, Object result) {
        // The loading indicator and both spinners stop before parsing, so they end on any reply
        // this callback receives.
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject json = new JSONObject(response);
            if (!json.optString("code").equals("40000")) {
                // Undoes the pull-up's increment so the next pull-up asks for the same page; page
                // 1 stays.
                if (page > 1) {
                    page--;
                }
                Toast(json.optString("hint"));
                return;
            }
            HomeOneEntityNew entity = (HomeOneEntityNew) result;
            if (page == 1) {
                // gid from each page-1 reply is written through UserUntil; later pages leave it
                // untouched.
                UserUntil.setGid(context, entity.getList().getGid());
                mBinding.toolbar.setTitle(entity.getList().getWebname());
                mCategories.clear();
                mCategories.addAll(entity.getList().getCompany_category());
                mCategoryAdapter.notifyDataSetChanged();
                // Cleared here and refilled just below, so page 1 replaces the products while
                // later pages append. For example, after 3 pages a pull-down leaves only page 1's
                // products.
                mProducts.clear();
            }
            mProducts.addAll(entity.getList().getProduct());
            mProductAdapter.notifyDataSetChanged();
            // Unlike FragmentCompanyProductList, a short non-empty page keeps pull-up on. One more
            // request, for example page 4 returning 0 products, is needed before pull-up turns
            // off.
            if (entity.getList().getProduct().size() == 0) {
                mBinding.refresh.setLoadMore(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
