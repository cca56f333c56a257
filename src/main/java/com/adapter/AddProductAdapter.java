/*
 * Renders each form section as a row whose field lines are inflated and added on every bind, each
 * showing its field's first value as text. Typed fields store their text back into the field bean
 * as soon as it changes, so the section list passed in holds the current input. Other fields
 * become tappable lines whose openField call passes the section's position and the field's index
 * on to the picker screens through a Bundle.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MyApplication;
import com.activity.ActivityAddProduCtselectCategory;
import com.activity.ActivityProductAttributeSet;
import com.alibaba.fastjson.JSON;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.AddProductEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 新增产品信息
 * One row per section of the form, one line per field of the section. An "edit_text" field is
 * typed in place and its value written straight into the field. A "category" field opens the
 * category picker; a field with children opens ActivityProductAttributeSet on those children,
 * which writes back into ActivityAddProduct.mEntity at section product_position0, field
 * product_position. "img_view" fields are left out: the screen shows the image field in its
 * header.
 */
public class AddProductAdapter extends BaseQuickAdapter<List<AddProductEntity.ListBean.SectionBean>> {

    /**
     * The whole category tree, sent as JSON to the category picker whenever a category field is
     * tapped.
     */
    private List<AddProductEntity.ListBean.CategoryBean> category;

    public AddProductAdapter(Context context, List<List<AddProductEntity.ListBean.SectionBean>> section,
                             List<AddProductEntity.ListBean.CategoryBean> category) {
        super(context, R.layout.item_add_product, section);
        this.category = category;
    }

    /**
     * position is the section's index in the list, and it travels as product_position0 to the
     * attribute screen.
     */
    @Override
    protected void convert(BaseViewHolder helper, List<AddProductEntity.ListBean.SectionBean> item, final int position) {
        LinearLayout llSection = helper.getView(R.id.ll_section);
        // A recycled row still holds the fields of the section it showed before.
        llSection.removeAllViews();
        // i counts every field of the section, including the skipped img_view ones. This makes
        // product_position match the field's index in the unfiltered section list.
        for (int i = 0; i < item.size(); i++) {
            final AddProductEntity.ListBean.SectionBean bean = item.get(i);
            if ("img_view".equals(bean.getType())) {
                continue;
            }
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_add_product_field, llSection, false);
            TextView tvTitle = row.findViewById(R.id.tv_title);
            EditText etValue = row.findViewById(R.id.et_value);
            TextView tvValue = row.findViewById(R.id.tv_value);
            tvTitle.setText(bean.getTitle());
            // A null or empty value list shows as blank. Only the first entry is shown, so a value
            // list of red and blue shows red.
            String value = bean.getValue() != null && bean.getValue().size() > 0 ? bean.getValue().get(0) : "";
            if ("edit_text".equals(bean.getType())) {
                tvValue.setVisibility(View.GONE);
                etValue.setHint(bean.getPlaceholder());
                // The text is set before the watcher is added, so filling the field does not write
                // the same value back into the bean.
                etValue.setText(value);
                etValue.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each change replaces the value list with a single entry holding the
                        // whole text.
                        List<String> list = new ArrayList<>();
                        list.add(s.toString());
                        bean.setValue(list);
                    }
                });
            } else {
                etValue.setVisibility(View.GONE);
                tvValue.setHint(bean.getPlaceholder());
                tvValue.setText(value);
                // A copy of i, because the anonymous listener can only capture an effectively
                // final variable.
                final int index = i;
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openField(bean, position, index);
                    }
                });
            }
            llSection.addView(row);
        }
    }

    private void openField(AddProductEntity.ListBean.SectionBean bean, int section, int index) {
        Bundle bundle = new Bundle();
        // Fields of type category take priority. Any other field opens the attribute screen only
        // when it has children, and a field with neither does nothing when tapped.
        if ("category".equals(bean.getType())) {
            bundle.putString("select_category", JSON.toJSONString(category));
            MyApplication.okHttpManage.StartActivity(mContext, ActivityAddProduCtselectCategory.class, bundle);
        } else if (bean.getChild() != null && bean.getChild().size() > 0) {
            // The children travel as JSON. The attribute screen writes its result back by the two
            // positions, not through this bean.
            bundle.putString("productlist", JSON.toJSONString(bean.getChild()));
            bundle.putString("productname", bean.getTitle());
            bundle.putInt("product_position", index);
            bundle.putInt("product_position0", section);
            MyApplication.okHttpManage.StartActivity(mContext, ActivityProductAttributeSet.class, bundle);
        }
    }
}
