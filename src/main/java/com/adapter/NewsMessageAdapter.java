package com.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.entity.NewsMessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯消息
 * The rows tick as CheckableMessageAdapter says; mDataId holds the reply_id of every ticked row.
 */
public class NewsMessageAdapter extends CheckableMessageAdapter<NewsMessageEntity.ListBean.NewsMessageBean> {

    /** reply_id of the ticked rows. Static, so the screen reads it through the class. */
    public static List<String> mDataId = new ArrayList<>();

    public NewsMessageAdapter(Context context, List<NewsMessageEntity.ListBean.NewsMessageBean> list, int layoutId, CheckBox cbxAll) {
        super(context, list, layoutId, cbxAll, mDataId);
    }

    @Override
    protected String idOf(NewsMessageEntity.ListBean.NewsMessageBean bean) {
        return bean.getReply_id();
    }
}
