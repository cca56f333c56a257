package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.base.BaseCommonAdapter;
import com.entity.CircleMessageEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 行业圈消息
 * In edit mode (Opearable) every row shows a check box. isCheckMap holds the state per position
 * and mDataId the comment_id of every ticked row; the screen's select-all box is kept in step: it
 * is unticked when a row is unticked and ticked once every row is.
 */
public class CircleMessageAdapter extends BaseCommonAdapter<CircleMessageEntity.ListBean.CircleMessageBean> {

    /** comment_id of the ticked rows. Static, so the screen reads it through the class. */
    public static List<String> mDataId = new ArrayList<>();
    private List<CircleMessageEntity.ListBean.CircleMessageBean> mList;
    private CheckBox cbxAll;
    private boolean flag = false;
    private HashMap<Integer, Boolean> isCheckMap = new HashMap<>();

    public CircleMessageAdapter(Context context, List<CircleMessageEntity.ListBean.CircleMessageBean> list, int layoutId, CheckBox cbxAll) {
        super(context, list, layoutId);
        this.mList = list;
        this.cbxAll = cbxAll;
        configCheckMap(false);
    }

    /** Shows (true) or hides the check boxes. */
    public void Opearable(boolean flag) {
        this.flag = flag;
    }

    /** Ticks or unticks every row; mDataId then holds all ids or none. */
    public void configCheckMap(boolean checked) {
        isCheckMap.clear();
        mDataId.clear();
        for (int i = 0; i < mList.size(); i++) {
            isCheckMap.put(i, checked);
            if (checked) {
                mDataId.add(mList.get(i).getComment_id());
            }
        }
    }

    public HashMap<Integer, Boolean> getIsCheckMap() {
        return isCheckMap;
    }

    @Override
    public void convert(CommonViewolder holder, final CircleMessageEntity.ListBean.CircleMessageBean bean, final int position) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_content, bean.getContent());
        holder.setText(R.id.tv_time, bean.getAddtime());
        final CheckBox cbx = holder.getView(R.id.cbx);
        cbx.setVisibility(flag ? View.VISIBLE : View.GONE);
        Boolean checked = isCheckMap.get(position);
        // A row of a page appended later takes the state of the select-all box.
        if (checked == null) {
            checked = cbxAll.isChecked();
            isCheckMap.put(position, checked);
            if (checked) {
                mDataId.add(bean.getComment_id());
            }
        }
        cbx.setChecked(checked);
        cbx.setOnClickListener(v -> {
            boolean isChecked = cbx.isChecked();
            isCheckMap.put(position, isChecked);
            if (isChecked) {
                mDataId.add(bean.getComment_id());
                if (!isCheckMap.containsValue(false)) {
                    cbxAll.setChecked(true);
                }
            } else {
                mDataId.remove(bean.getComment_id());
                if (cbxAll.isChecked()) {
                    cbxAll.setChecked(false);
                }
            }
        });
    }
}
