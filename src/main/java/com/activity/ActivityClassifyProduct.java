/*
 * Fetches the whole category tree from apps/product/category and picks the top-level category
 * whose id equals the "id" extra. Its second-level children become rows, each with a nested
 * three-column grid of its third-level children. Every tap leads to ActivitySecondaryClassify with
 * a bundle built by products. The request layer parses the reply into ClassifyEntity and passes it
 * as entity; the raw text is read only for the success code.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.adapter.LevelThreeAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ClassifyEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityClassifyProductBinding;

/**
 * 商品分类: the sub-categories of one product category ("id", from the home page): each second
 * level with the grid of its third level; a third-level category, or a second level without
 * any, opens its products (ActivitySecondaryClassify, "cid").
 */
public class ActivityClassifyProduct extends BaseActivity implements IHttpRequest {

    private ActivityClassifyProductBinding mBinding;
    private String mId = "";
    /**
     * Each row is one second-level category; the adapter stays empty until a reply matches mId.
     */
    private BaseQuickAdapter<ClassifyEntity.ListBean.CategoryBean.ChildBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_classify_product);
        initToolBar(mBinding.toolbar, "商品分类");
        mId = getIntent().getExtras().getString("id");
        mAdapter = new BaseQuickAdapter<ClassifyEntity.ListBean.CategoryBean.ChildBean>(context, R.layout.item_classify_product_child, null) {
            @Override
            protected void convert(BaseViewHolder holder, final ClassifyEntity.ListBean.CategoryBean.ChildBean child) {
                holder.setText(R.id.tv_title, child.getName());
                // A second level without a third opens its own products.
                holder.setOnClickListener(R.id.tv_title, child.getThree() == null || child.getThree().isEmpty()
                        ? v -> StartActivity(ActivitySecondaryClassify.class, products(child.getCategory_id())) : null);
                // A new layout manager and adapter are set on every bind, because the holder may
                // have been recycled from another second-level row.
                RecyclerView rvThree = holder.getView(R.id.rv_three);
                rvThree.setLayoutManager(new GridLayoutManager(context, 3));
                // Nested scrolling is off so the grid moves with the outer list instead of
                // scrolling on its own.
                rvThree.setNestedScrollingEnabled(false);
                LevelThreeAdapter adapter = new LevelThreeAdapter(context, child.getThree());
                // The click reads child.getThree() at click time and uses the tapped grid position
                // as its index.
                adapter.setOnItemClickListener((view, position) ->
                        StartActivity(ActivitySecondaryClassify.class, products(child.getThree().get(position).getCategory_id())));
                rvThree.setAdapter(adapter);
            }
        };
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView.setAdapter(mAdapter);
        startLoad(1);
        httpGetRequset(this, "apps/product/category", ClassifyEntity.class, null, 0);
    }

    /**
     * Builds the one-key bundle for ActivitySecondaryClassify, with the category id under "cid".
     */
    private static Bundle products(String categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", categoryId);
        return bundle;
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object entity) {
        stopLoad();
        try {
            JSONObject json = new JSONObject(result);
            // A failed code returns before the cast below, so entity is used only on "40000".
            if (!json.optString("code").equals("40000")) {
                Toast(json.optString("hint"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Returns after logging so entity is not read for a reply that is not JSON.
            return;
        }
        // Example: with mId "12", the loop scans the top-level categories until it finds
        // category_id "12", retitles the toolbar with that category's name in place of "商品分类", and
        // shows its children; the match is by string equality.
        for (ClassifyEntity.ListBean.CategoryBean category : ((ClassifyEntity) entity).getList().getCategory()) {
            if (category.getCategory_id().equals(mId)) {
                mBinding.toolbar.setTitle(category.getName());
                mAdapter.setNewData(category.getChild());
                return;
            }
        }
        // Reached only when no top-level id matched, so the list stays empty.
        Toast("暂无分类");
    }
}
