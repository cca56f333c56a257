/*
 * A single-choice list of product groups. Each row shows a group's title and a check box that
 * mirrors the bean's check flag. A tap on the box rewrites the flags of the whole list and the
 * picked id in hashmap, then redraws every row so only the chosen box stays ticked.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ProductManageGroupSettingEntity;

import java.util.HashMap;
import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 商品分组->选择分组（单选）
 * Ticking a group unticks every other one; hashmap then holds the picked group_id under key 0,
 * and is empty while none is picked.
 */
public class ProductManageGroupSelectAdapter extends BaseQuickAdapter<ProductManageGroupSettingEntity.ListBean.GroupListBean> {

    /**
     * Filled only by the click listener below. A screen reads the choice with get(0), which gives
     * null when nothing is picked.
     */
    public HashMap<Integer, String> hashmap = new HashMap<>();

    public ProductManageGroupSelectAdapter(Context context, List<ProductManageGroupSettingEntity.ListBean.GroupListBean> data) {
        super(context, R.layout.item_product_manage_group_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductManageGroupSettingEntity.ListBean.GroupListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        final CheckBox cbx = helper.getView(R.id.cbx);
        // The box is set from the bean, because rows are reused for other groups and would
        // otherwise keep an old tick.
        cbx.setChecked(item.isCheck());
        cbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first makes the choice exclusive. Tapping a ticked box
                // unticks it, so isChecked is false and the list ends with no group picked and an
                // empty map.
                for (ProductManageGroupSettingEntity.ListBean.GroupListBean bean : getData()) {
                    bean.setCheck(false);
                }
                hashmap.clear();
                if (cbx.isChecked()) {
                    item.setCheck(true);
                    hashmap.put(0, item.getGroup_id());
                }
                // Rebinds every row so the other groups' boxes show their cleared flags.
                notifyDataSetChanged();
            }
        });
    }
}
