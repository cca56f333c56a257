package com.dorvifen.adapteritem;

import android.view.View;

import com.dorvifen.viewholder.BaseItemDelegate;
import com.entity.MomentsInfo;

import org.obvaren.bralelor.R;

/**
 * A text-only post (type 10): the shared header, text and footer are all it shows.
 */
public class ItemOnlyChar extends BaseItemDelegate {

    @Override
    public int getViewRes() {
        return R.layout.item_circle_only_char;
    }

    @Override
    protected void bindData(int curPos, View view, MomentsInfo.ListBean info, int dynamicType) {
        // Nothing beyond the shared part: the base hides the content area for type 10.
    }
}
