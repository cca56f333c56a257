package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.entity.AddProductEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivitySelectionSortBinding;

/**
 * 选择分类 for a product (ActivityAddProductMessage, for a result): lists the category tree of the
 * productAdd reply the caller passes as "urlString", each level indented under its parent, and
 * shows the current choice ("mClassName"). Tapping a category returns it as the one-element lists
 * "id" and "name".
 */
public class ActivitySelectionSort extends BaseActivity {

    private ActivitySelectionSortBinding mBinding = null;
    private final List<String> mIds = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_selection_sort);
        initToolBar(mBinding.toolbar, "选择分类");
        Bundle bundle = getIntent().getExtras();
        AddProductEntity entity = JSON.parseObject(bundle.getString("urlString"), AddProductEntity.class);
        if (entity != null && entity.getList() != null && entity.getList().getCategory() != null) {
            for (AddProductEntity.ListBean.CategoryBean one : entity.getList().getCategory()) {
                addRow(one.getCategory_id(), one.getName(), "");
                if (one.getChild() == null) {
                    continue;
                }
                for (AddProductEntity.ListBean.CategoryBean.ChildBean two : one.getChild()) {
                    addRow(two.getCategory_id(), two.getName(), "　　");
                    if (two.getChild() == null) {
                        continue;
                    }
                    for (AddProductEntity.ListBean.CategoryBean.ChildBean.ChildBeans three : two.getChild()) {
                        addRow(three.getCategory_id(), three.getName(), "　　　　");
                    }
                }
            }
        }
        ArrayList<String> chosen = bundle.getStringArrayList("mClassName");
        if (mRows.isEmpty()) {
            mBinding.tvSelected.setText("暂无分类");
        } else if (chosen != null) {
            mBinding.tvSelected.setText("已选：" + TextUtils.join("", chosen));
        } else {
            mBinding.tvSelected.setText("请选择分类");
        }
        mBinding.listview.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mRows));
        mBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle result = new Bundle();
                result.putStringArrayList("id", single(mIds.get(position)));
                result.putStringArrayList("name", single(mNames.get(position)));
                SetResult(RESULT_OK, result);
                finish();
            }
        });
    }

    private void addRow(String id, String name, String indent) {
        mIds.add(id);
        mNames.add(name);
        mRows.add(indent + name);
    }

    private static ArrayList<String> single(String value) {
        ArrayList<String> list = new ArrayList<>();
        list.add(value);
        return list;
    }
}
