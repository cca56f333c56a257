/*
 * setAdapter moves the data-set observer from the old adapter to the new one, scrolls back to the
 * start and calls fillRows. The observer calls fillRows again on every change or invalidation.
 * fillRows clears the inner horizontal LinearLayout and asks the adapter for a fresh view at each
 * position, passing no recycled view, so every change rebuilds all rows.
 */
package com.custom;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A list laid out in one row, left to right, that scrolls sideways. Its rows come from a
 * ListAdapter (and follow its notifyDataSetChanged); a tap on a row that has no click listener of
 * its own goes to the OnItemClickListener with that row's position.
 */
public class HorizontialListView extends HorizontalScrollView {

    private final LinearLayout rows;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRows();
        }

        @Override
        public void onInvalidated() {
            fillRows();
        }
    };

    public HorizontialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        addView(rows, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first keeps later changes in the old adapter from rebuilding this list.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        scrollTo(0, 0);
        fillRows();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void fillRows() {
        rows.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            View row = adapter.getView(i, null, rows);
            // A row whose adapter already gave it a click listener keeps that listener, and its
            // taps are not reported to onItemClickListener.
            if (!row.hasOnClickListeners()) {
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // The parent argument is null because this view is not an AdapterView,
                            // so listeners can rely only on the view, the position and the id.
                            onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
                        }
                    }
                });
            }
            ViewGroup.LayoutParams params = row.getLayoutParams();
            // Rows without layout params get wrap-content width and full height, so each row is as
            // wide as its content.
            rows.addView(row, params != null ? params : new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }
}
