/*
 * Binds a list of top categories to a RecyclerView. Each row holds the top name and, in a
 * LinearLayout below it, TextViews built in code for the second and third levels. Clicking a name
 * passes that level's bean and the tapped TextView to the matching AddProduCtselectCategorymip
 * method: initData for the top, initDataTwo for the second, initDataThree for the third. The
 * sub-names of a row are rebuilt on every bind.
 */
package com.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUntil;
import com.custom.AddProduCtselectCategorymip;
import com.entity.AddProductEntity;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 新增产品->选择分类
 * One row per top category with its sub categories and their own sub categories listed below it,
 * each level indented further. Tapping a name adds it to the picked names shown on the screen, or
 * takes it out again (AddProduCtselectCategorymip).
 */
public class AddProduCtselectCategoryAdapter extends RecyclerView.Adapter<AddProduCtselectCategoryAdapter.MyHolder> {

    private Context context;
    private List<AddProductEntity.ListBean.CategoryBean> list;

    /**
     * The list is kept as given, so changes to it appear only after the adapter is notified.
     */
    public AddProduCtselectCategoryAdapter(Context context, List<AddProductEntity.ListBean.CategoryBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_add_produ_ctselect_category, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final AddProductEntity.ListBean.CategoryBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        // Set on every bind, so a reused row starts again with the dark text color.
        holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the TextView this listener is set on, so the cast always holds.
                AddProduCtselectCategorymip.initData(context, bean, (TextView) v);
            }
        });
        // A recycled row still holds the sub names of the category it showed before.
        holder.llChild.removeAllViews();
        // A top category without sub categories shows only its own name.
        if (bean.getChild() == null) {
            return;
        }
        for (final AddProductEntity.ListBean.CategoryBean.ChildBean child : bean.getChild()) {
            TextView tvChild = newName(child.getName(), 1);
            tvChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddProduCtselectCategorymip.initDataTwo(context, child, (TextView) v);
                }
            });
            holder.llChild.addView(tvChild);
            // A second-level name without a list of its own adds no third-level names.
            if (child.getChild() == null) {
                continue;
            }
            for (final AddProductEntity.ListBean.CategoryBean.ChildBean.ChildBeans three : child.getChild()) {
                TextView tvThree = newName(three.getName(), 2);
                tvThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddProduCtselectCategorymip.initDataThree(context, three, (TextView) v);
                    }
                });
                holder.llChild.addView(tvThree);
            }
        }
    }

    /** A name of the given level (1 or 2), indented 20dp per level. */
    private TextView newName(String name, int level) {
        TextView tv = new TextView(context);
        int pad = CommonUntil.dip2px(context, 8);
        // Only the left padding grows with the level: level 1 gets 20dp and level 2 gets 40dp. The
        // other sides get 8dp, all converted to pixels for the screen density.
        tv.setPadding(CommonUntil.dip2px(context, 20) * level, pad, pad, pad);
        tv.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
        tv.setText(name);
        return tv;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        LinearLayout llChild;

        MyHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            llChild = itemView.findViewById(R.id.ll_child);
        }
    }
}
