package com.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.entity.CircleMessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业圈消息
 * The rows tick as CheckableMessageAdapter says; mDataId holds the comment_id of every ticked row.
 */
public class CircleMessageAdapter extends CheckableMessageAdapter<CircleMessageEntity.ListBean.CircleMessageBean> {

    /** comment_id of the ticked rows. Static, so the screen reads it through the class. */
    public static List<String> mDataId = new ArrayList<>();

    public CircleMessageAdapter(Context context, List<CircleMessageEntity.ListBean.CircleMessageBean> list, int layoutId, CheckBox cbxAll) {
        super(context, list, layoutId, cbxAll, mDataId);
    }

    @Override
    protected String idOf(CircleMessageEntity.ListBean.CircleMessageBean bean) {
        return bean.getComment_id();
    }
}
