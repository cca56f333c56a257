package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.base.BaseCommonAdapter;
import com.entity.SiteMessageEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 站内信
 * In edit mode (Opearable) every row shows a check box. select 1 ticks every box, 0 none, and 2
 * (set by a tap on a box) follows the positions in selected. mDataId holds the message_id of the
 * rows ticked by hand; with select-all the screen takes the ids from its own list.
 */
public class SiteMessageAdapter extends BaseCommonAdapter<SiteMessageEntity.ListBean.SiteMessageBean> {

    /** message_id of the rows ticked by hand. Static, so the screen reads it through the class. */
    public static List<String> mDataId = new ArrayList<>();
    private List<Integer> selected = new ArrayList<>();
    private int select = 2;
    private boolean flag = false;

    public SiteMessageAdapter(Context context, List<SiteMessageEntity.ListBean.SiteMessageBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /** Shows (true) or hides the check boxes. */
    public void Opearable(boolean flag) {
        this.flag = flag;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void selectOfAddAll() {
        selected.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            selected.add(i);
        }
    }

    public void selectOfRemoveAll() {
        selected.clear();
    }

    @Override
    public void convert(CommonViewolder holder, final SiteMessageEntity.ListBean.SiteMessageBean bean, final int position) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_content, bean.getContent());
        holder.setText(R.id.tv_time, bean.getAddtime());
        final CheckBox cbx = holder.getView(R.id.cbx);
        cbx.setVisibility(flag ? View.VISIBLE : View.GONE);
        if (select == 1) {
            cbx.setChecked(true);
        } else if (select == 0) {
            cbx.setChecked(false);
        } else {
            cbx.setChecked(selected.contains(position));
        }
        cbx.setOnClickListener(v -> {
            select = 2;
            if (cbx.isChecked()) {
                selected.add(position);
                mDataId.add(bean.getMessage_id());
            } else {
                selected.remove(Integer.valueOf(position));
                mDataId.remove(bean.getMessage_id());
            }
        });
    }
}
