/*
 * Flattens a three-level category tree into parallel lists and shows it as a multiple-choice
 * ListView, then returns the ticked ids and names. onCreate parses the tree and fills mIds, mNames
 * and mRows through addRow. It then ticks the rows named in the earlier choice. showChosen keeps
 * the summary in step after each tap. The OK button reads the ListView's checked positions back
 * through the same indexes.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.entity.AddProductEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivitySelectionSortBinding;

/**
 * 选择分类 for a product (ActivityAddProductMessage, for a result): lists the category tree of the
 * productAdd reply the caller passes as "urlString", each level indented under its parent; the
 * member ticks one or more, the earlier choice ("mClassId") ticked to start with. "确定" returns
 * them as the lists "id" and "name", each element followed by ",": the caller joins the elements
 * and ActivityProductRelease drops the last ",", so ids 3 and 5 are sent as "3,5".
 */
public class ActivitySelectionSort extends BaseActivity {

    private ActivitySelectionSortBinding mBinding = null;
    /**
     * mIds, mNames and mRows are parallel: index i is the same category and the same ListView
     * position.
     */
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
        // An entity that is null or lacks list or category leaves all three lists empty, and the
        // screen shows its no-category text.
        if (entity != null && entity.getList() != null && entity.getList().getCategory() != null) {
            for (AddProductEntity.ListBean.CategoryBean first : entity.getList().getCategory()) {
                // Rows are added depth first, so each category is followed by its children, e.g.
                // A, A1, A1a, A2, B.
                addRow(first.getCategory_id(), first.getName(), "");
                if (first.getChild() == null) {
                    continue;
                }
                for (AddProductEntity.ListBean.CategoryBean.ChildBean second : first.getChild()) {
                    // Full-width spaces, two per level, indent only the displayed row; mNames
                    // keeps the bare name for the summary and the result.
                    addRow(second.getCategory_id(), second.getName(), "　　");
                    if (second.getChild() == null) {
                        continue;
                    }
                    for (AddProductEntity.ListBean.CategoryBean.ChildBean.ChildBeans third : second.getChild()) {
                        addRow(third.getCategory_id(), third.getName(), "　　　　");
                    }
                }
            }
        }
        mBinding.listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mBinding.listview.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, mRows));
        ArrayList<String> chosen = bundle.getStringArrayList("mClassId");
        if (chosen != null) {
            for (String id : chosen) {
                // The earlier choice comes back in the comma-suffixed form this screen returns, so
                // "3," is stripped to "3" before the lookup. Ids no longer in the tree are
                // skipped.
                int position = mIds.indexOf(id.replace(",", ""));
                if (position >= 0) {
                    mBinding.listview.setItemChecked(position, true);
                }
            }
        }
        // Run once here so the summary already shows the restored ticks before any tap.
        showChosen();
        mBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView has already toggled the tapped row when this runs, so the summary
                // reflects the new state.
                showChosen();
            }
        });
        mBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> ids = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();
                SparseBooleanArray checked = mBinding.listview.getCheckedItemPositions();
                for (int i = 0; i < mRows.size(); i++) {
                    // SparseBooleanArray.get gives false for positions never touched, so only rows
                    // ticked now are collected, in list order.
                    if (checked.get(i)) {
                        // The comma suffix belongs to the returned format and is what the lookup
                        // in onCreate strips when the screen is opened again.
                        ids.add(mIds.get(i) + ",");
                        names.add(mNames.get(i) + ",");
                    }
                }
                if (ids.isEmpty()) {
                    Toast("请选择分类");
                    return;
                }
                Bundle result = new Bundle();
                result.putStringArrayList("id", ids);
                result.putStringArrayList("name", names);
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

    private void showChosen() {
        List<String> names = new ArrayList<>();
        SparseBooleanArray checked = mBinding.listview.getCheckedItemPositions();
        for (int i = 0; i < mRows.size(); i++) {
            if (checked.get(i)) {
                names.add(mNames.get(i));
            }
        }
        // An empty tree gets its own text; with rows but nothing ticked the summary is just the
        // prefix.
        if (mRows.isEmpty()) {
            mBinding.tvSelected.setText("暂无分类");
        } else {
            mBinding.tvSelected.setText("已选：" + TextUtils.join("，", names));
        }
    }
}
