/*
 * Lists product categories, passed in as a JSON string extra, in a vertical RecyclerView.
 * initBundle parses the "select_category" extra with fastjson into CategoryBean objects before
 * initView hands that list to the adapter, so this order in onCreate matters. Without extras the
 * adapter receives an empty list.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.AddProduCtselectCategoryAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.entity.AddProductEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityAddProduCtselectCategoryBinding;

public class ActivityAddProduCtselectCategory extends BaseActivity  {

    private List<AddProductEntity.ListBean.CategoryBean> category=new ArrayList<>();
    /**
     * The binding is static, so it can be reached without an instance of the activity; onDestroy
     * clears it.
     */
    public static ActivityAddProduCtselectCategoryBinding mBinding=null;
    private AddProduCtselectCategoryAdapter mAdapter=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding=DataBindingUtil.setContentView(this,R.layout.activity_add_produ_ctselect_category);
        initToolBar(mBinding.toolbar,"选择分类");
        initBundle();
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is cleared only when its root view belongs to this instance, so destroying
        // an older instance does not null a binding set by a newer one.
        if (mBinding != null && mBinding.getRoot().getContext() == this) {
            mBinding = null;
        }
    }

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter=new AddProduCtselectCategoryAdapter(context,category);
        mBinding.rvView.setAdapter(mAdapter);
    }

    private void initBundle() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            String strCategory=bundle.getString("select_category");
            Log(strCategory);
            category= JSON.parseArray(strCategory, AddProductEntity.ListBean.CategoryBean.class);
        }
    }

}
