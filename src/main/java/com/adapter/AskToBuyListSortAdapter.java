/*
 * Fills a list view with one row per category, showing only the category name in a group title
 * layout whose top image is hidden. Each getView inflates a new row; getItem and getItemId both
 * return the position.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseAdapter;
import com.entity.EditNeddEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class AskToBuyListSortAdapter extends BaseAdapter {
    private Context context;
    private String mPrice;
    private List<EditNeddEntity.ListBean.CategoryBean> beanList;
    public AskToBuyListSortAdapter(Context context, List<EditNeddEntity.ListBean.CategoryBean> list) {
        this.context = context;
        this.beanList=list;
    }
    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        View view = View.inflate(context, R.layout.expand_group_item, null);
        viewHolder.textView = view.findViewById(R.id.groupTitle);
        viewHolder.topimg = view.findViewById(R.id.topimg);
        view.setTag(viewHolder);
        // Hidden on every row, since only the name is shown.
        viewHolder.topimg.setVisibility(View.GONE);
        viewHolder.textView.setText(beanList.get(position).getName());
        return view;
    }
    class ViewHolder {
        TextView textView;
        ImageView topimg;
    }
}
