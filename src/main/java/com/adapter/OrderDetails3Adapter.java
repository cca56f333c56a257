/*
 * Shows a list of plain strings, one per row, each placed in the row's left text view.
 */
package com.adapter;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.util.List;

import org.obvaren.bralelor.R;

public class OrderDetails3Adapter extends BaseQuickAdapter<String>{

    public OrderDetails3Adapter(List<String> data) {
        super(R.layout.recycleview_orderdetails3_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.tv_other_left,s);
    }
}
