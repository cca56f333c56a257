/*
 * Wraps a plain ListView with a string ArrayAdapter in a PopupWindow that sizes itself to its
 * content. Entries arrive only through refreshData, and a tap is passed on as a position in the
 * list last given.
 */
package com.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.adapter.AbstractSpinerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list shown under an anchor (showAsDropDown): a tap on an entry closes it and tells
 * the item listener that entry's position. refreshData replaces the entries.
 */
public class SpinerPopWindow extends PopupWindow {

    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    private AbstractSpinerAdapter.IOnItemSelectListener itemListener;

    public SpinerPopWindow(Context context) {
        super(context);
        // Starts with an empty list; clear and addAll in refreshData also make the list redraw.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // With no listener set, a tap only closes the window.
                if (itemListener != null) {
                    itemListener.onItemClick(position);
                }
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a tap outside close the window; older
        // platform versions also need the background drawable for that.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setItemListener(AbstractSpinerAdapter.IOnItemSelectListener listener) {
        itemListener = listener;
    }

    /** Shows these entries, scrolled to the one at selIndex. */
    public void refreshData(List<String> list, int selIndex) {
        adapter.clear();
        adapter.addAll(list);
        // An index outside the new list, such as -1, leaves the scroll position wherever the list
        // puts it.
        if (selIndex >= 0 && selIndex < list.size()) {
            listView.setSelection(selIndex);
        }
    }
}
