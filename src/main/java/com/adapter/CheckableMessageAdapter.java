package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.base.BaseCommonAdapter;
import com.entity.MessageItem;

import java.util.HashMap;
import java.util.List;

import org.obvaren.bralelor.R;

/**
 * A message list that can be edited (CircleMessageAdapter, NewsMessageAdapter).
 * In edit mode (Opearable) every row shows a check box. isCheckMap holds the state per position
 * and dataId (the subclass's static mDataId) the id (idOf) of every ticked row; the screen's
 * select-all box is kept in step: it is unticked when a row is unticked and ticked once every
 * row is.
 */
public abstract class CheckableMessageAdapter<T extends MessageItem> extends BaseCommonAdapter<T> {

    private List<String> dataId;
    private CheckBox cbxAll;
    private boolean flag = false;
    private HashMap<Integer, Boolean> isCheckMap = new HashMap<>();

    protected CheckableMessageAdapter(Context context, List<T> list, int layoutId, CheckBox cbxAll, List<String> dataId) {
        super(context, list, layoutId);
        this.cbxAll = cbxAll;
        this.dataId = dataId;
        configCheckMap(false);
    }

    /** The id of the message that a ticked row stands for. */
    protected abstract String idOf(T bean);

    /** Shows (true) or hides the check boxes. */
    public void Opearable(boolean flag) {
        this.flag = flag;
    }

    /** Ticks or unticks every row; dataId then holds all ids or none. */
    public void configCheckMap(boolean checked) {
        isCheckMap.clear();
        dataId.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            isCheckMap.put(i, checked);
            if (checked) {
                dataId.add(idOf(mDatas.get(i)));
            }
        }
    }

    public HashMap<Integer, Boolean> getIsCheckMap() {
        return isCheckMap;
    }

    @Override
    public void convert(CommonViewolder holder, final T bean, final int position) {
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
                dataId.add(idOf(bean));
            }
        }
        cbx.setChecked(checked);
        cbx.setOnClickListener(v -> {
            boolean isChecked = cbx.isChecked();
            isCheckMap.put(position, isChecked);
            if (isChecked) {
                dataId.add(idOf(bean));
                if (!isCheckMap.containsValue(false)) {
                    cbxAll.setChecked(true);
                }
            } else {
                dataId.remove(idOf(bean));
                if (cbxAll.isChecked()) {
                    cbxAll.setChecked(false);
                }
            }
        });
    }
}
