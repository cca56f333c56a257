package com.dorvifen.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.entity.MomentsInfo;

/**
 * The friend-circle list: each post is drawn by the item class of its dynamic type.
 */
public class FriendCircleAdapter extends CircleBaseAdapter<MomentsInfo.ListBean> {

    public FriendCircleAdapter(Activity context, Builder<MomentsInfo.ListBean> builder) {
        super(context, builder);
    }

    @Override
    protected int getDynamicType(MomentsInfo.ListBean data) {
        return data.getDynamicType();
    }

    /**
     * Binds again the shown row of the post with this id, leaving the other rows as they are; a
     * post scrolled out of sight is bound when it comes back.
     */
    public void updateSingleRow(ListView listView, String id) {
        int first = listView.getFirstVisiblePosition();
        for (int i = first; i <= listView.getLastVisiblePosition(); i++) {
            if (datas.get(i).getId().equals(id)) {
                getView(i, listView.getChildAt(i - first), listView);
            }
        }
    }
}
