/*
 * Binds freight options into rows labelled with the title and price, and records which index is
 * picked in positionMap. convert copies the map into each checkbox. A click that checks an option
 * clears the map, marks that index, writes the option into the static fields and redraws every
 * row. The picked box is disabled, so tapping it again cannot uncheck it.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ConfirmOrderEntity;

import java.util.HashMap;
import java.util.List;

import org.obvaren.bralelor.R;

/**
 * Shows freight options as checkboxes where only one can be picked. The picked option's label,
 * price and id are kept in static fields, so other screens can read them without holding this adapter.
 */
public class ExpressageAdapter extends BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.FreightListBean> {

    public static String mString = "";
    public static double mKDPrice;
    public static String mKDId;
    private Context mContext;
    private List<ConfirmOrderEntity.ListBean.OrderListBean.FreightListBean> data;

    /**
     * Holds the checkbox of whichever row was bound last; each convert call overwrites it.
     */
    public CheckBox checkBox;
    public HashMap<Integer, Boolean> positionMap;


    public ExpressageAdapter(Context context, List<ConfirmOrderEntity.ListBean.OrderListBean.FreightListBean> data) {
        super(context, R.layout.recycleview_expressage_item, data);
        this.mContext = context;
        this.data = data;

        // Keys are the indexes 0 to size-1 present at construction, each starting unpicked.
        positionMap = new HashMap<Integer, Boolean>();
        for (int i = 0; i < data.size(); i++) {
            positionMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ConfirmOrderEntity.ListBean.OrderListBean.FreightListBean item, int holderPosition) {
        final int position = holderPosition;
        final ConfirmOrderEntity.ListBean.OrderListBean.FreightListBean bean=item;
        holder.setText(R.id.tv_name,bean.getFreight_title()+"  ¥"+bean.getFreight_price());

        checkBox = holder.getView(R.id.cbx_item);
        checkBox.setEnabled(true);
        // Restores the stored choice: the picked box is checked and locked, and every other box is
        // unchecked and enabled.
        if (positionMap.get(position)) {//做回显操作
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
        } else {
            checkBox.setChecked(false);
            checkBox.setEnabled(true);
        }


        final CheckBox checkBox = holder.getView(R.id.cbx_item);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so this is true only when a previously
                // unchecked option was just picked.
                if (checkBox.isChecked()) {
                    for (int i = 0; i < data.size(); i++) {
                        positionMap.put(i, false);
                    }
                    positionMap.put(position, true);

                    mString=bean.getFreight_title()+"  ¥"+bean.getFreight_price();
                    // The label keeps the same "title  ¥price" form as the row text, and the price
                    // is converted to a double for later arithmetic.
                    mKDPrice=Double.valueOf(bean.getFreight_price());
                    // The chosen freight id is kept beside its label and price; every option keeps
                    // its own id.
                    mKDId = bean.getFreight_id();
                    // Rebinding all rows unchecks and re-enables the previously picked box.
                    notifyDataSetChanged();
                }
            }
        });

    }
    
}
