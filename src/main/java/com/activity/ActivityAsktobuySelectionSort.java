/*
 * Takes the category list from the JSON text the caller supplies instead of fetching it, shows it
 * in a ListView, and returns the tapped category through SetResult before closing. The caption
 * above the list comes from three cases checked in order: no categories, a previous choice, or
 * nothing chosen yet.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.adapter.AskToBuyListSortAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.entity.EditNeddEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityAsktobuySelectionsortBinding;

/**
 * 选择分类 for an ask-to-buy (ActivityAddAskToBuy, for a result): lists the categories of the
 * needAdd reply the caller passes as "urlString" and shows the current choice ("mClassName").
 * Tapping a category returns it as the one-element lists "id" and "name".
 */
public class ActivityAsktobuySelectionSort extends BaseActivity {

    private ActivityAsktobuySelectionsortBinding mBinding = null;
    /**
     * Starts empty so the screen still opens when the passed text holds no categories; otherwise
     * it is replaced by the parsed list.
     */
    private List<EditNeddEntity.ListBean.CategoryBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_asktobuy_selectionsort);
        initToolBar(mBinding.toolbar, "选择分类");
        Bundle bundle = getIntent().getExtras();
        EditNeddEntity entity = JSON.parseObject(bundle.getString("urlString"), EditNeddEntity.class);
        // The null checks cover a reply with no list or no category field and leave mList empty in
        // that case.
        if (entity != null && entity.getList() != null && entity.getList().getCategory() != null) {
            mList = entity.getList().getCategory();
        }
        ArrayList<String> chosen = bundle.getStringArrayList("mClassName");
        // Checked first, so "暂无分类" wins even when a previous choice was passed.
        if (mList.isEmpty()) {
            mBinding.tvSelected.setText("暂无分类");
        } else if (chosen != null) {
            // Names are joined with no separator; for example, a list holding one name shows that
            // name after "已选：".
            mBinding.tvSelected.setText("已选：" + TextUtils.join("", chosen));
        } else {
            mBinding.tvSelected.setText("请选择分类");
        }
        mBinding.listview.setAdapter(new AskToBuyListSortAdapter(context, mList));
        mBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A single choice is still returned as lists of one element, the shape of the
                // "mClassName" list this screen reads.
                ArrayList<String> ids = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();
                ids.add(mList.get(position).getCategory_id());
                names.add(mList.get(position).getName());
                Bundle result = new Bundle();
                result.putStringArrayList("id", ids);
                result.putStringArrayList("name", names);
                SetResult(RESULT_OK, result);
                finish();
            }
        });
    }
}
