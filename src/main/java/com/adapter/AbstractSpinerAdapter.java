package com.adapter;

/**
 * Base of the drop-down list adapters. IOnItemSelectListener is told the position of the entry
 * picked in the drop-down (com.view.SpinerPopWindow).
 */
public abstract class AbstractSpinerAdapter extends android.widget.BaseAdapter {

    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }
}
