/*
 * Binds each grouped product to a row with title, price through TextViewPrice, and picture. A
 * check box is shown only while the public isEdit flag is set. The tick lives on the bean itself
 * through isCheck and setCheck, so it survives row recycling and the screen can scan the data for
 * ticked products. Flipping isEdit takes effect only when rows are next bound, so the caller must
 * refresh afterwards.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ProductManageGroupProductListEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 商品分组->组内商品
 * One product per row: picture, title and price. While isEdit is set each row has a check box;
 * ticking it sets the product's check flag and tells CheckBoxChangeListener, which keeps the
 * screen's select-all box in step.
 */
public class ProductManageGroupProductListAdapter extends BaseQuickAdapter<ProductManageGroupProductListEntity.ListBean.ProductListBean> {

    public boolean isEdit = false;
    private CheckBoxChangeListener checkBoxChangeListener;

    public interface CheckBoxChangeListener {
        void checkBoxChange();
    }

    public void setCheckBoxChangeListener(CheckBoxChangeListener checkBoxChangeListener) {
        this.checkBoxChangeListener = checkBoxChangeListener;
    }

    public ProductManageGroupProductListAdapter(Context context, List<ProductManageGroupProductListEntity.ListBean.ProductListBean> data) {
        super(context, R.layout.item_product_manage_group_product_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductManageGroupProductListEntity.ListBean.ProductListBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        ((TextViewPrice) helper.getView(R.id.tvmPrice)).setmPrice(item.getPrice());
        new ImageLoad(mContext).displayImage((ImageView) helper.getView(R.id.ivImage), item.getImg());
        final CheckBox cbx = helper.getView(R.id.cbx);
        cbx.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // Reapplied from the bean on every bind because a recycled holder still shows the previous
        // product's tick.
        cbx.setChecked(item.isCheck());
        cbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is updated before the listener runs, so a listener that counts ticked
                // products already sees this change.
                item.setCheck(cbx.isChecked());
                if (checkBoxChangeListener != null) {
                    // The listener gets no arguments; it must read the tick flags from the data
                    // itself.
                    checkBoxChangeListener.checkBoxChange();
                }
            }
        });
    }
}
