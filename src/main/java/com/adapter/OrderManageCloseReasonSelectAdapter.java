/*
 * Shows close reasons as a single-choice checkbox list, where hashMap holds each position's
 * checked state and list holds the chosen reason, at most one entry.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 订单关闭选择原因适配器
 */
public class OrderManageCloseReasonSelectAdapter extends BaseQuickAdapter<String> {
	private Context context;
	List<String> data = new ArrayList<>();
	public ArrayList<String> list = new ArrayList<>();
	/**
	 * Filled with false for each index at construction, so data must not grow afterwards, or
	 * unboxing a missing entry in convert throws.
	 */
	public HashMap<Integer, Boolean> hashMap = new HashMap<>();

	public OrderManageCloseReasonSelectAdapter(Context context, List<String> data) {
		super(R.layout.item_ordermanage_closereasonselect, data);
		this.context = context;
		this.data = data;
		for (int i = 0; i < data.size(); i++) {
			hashMap.put(i, false);
		}
	}

	@Override
	protected void convert(BaseViewHolder mBaseViewHolder, final String entity) {
		final int position = mBaseViewHolder.getLayoutPosition();
		final CheckBox checkbox = mBaseViewHolder.getView(com.cjj.R.id.checkbox);
		TextView title = mBaseViewHolder.getView(com.cjj.R.id.title);
		title.setText(entity);
		if (hashMap.get(position)) {
			checkbox.setChecked(true);
			// Disabling the checked box stops it from being unticked, so once a reason is chosen
			// one always stays selected.
			checkbox.setEnabled(false);
		} else {
			checkbox.setChecked(false);
			checkbox.setEnabled(true);
		}

		checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click has already toggled the box, so this runs only on a change from
				// unchecked to checked; with three reasons, tapping index 1 resets the map, sets
				// index 1 to true and leaves list holding just that reason before the whole list
				// redraws.
				if (checkbox.isChecked()) {
					list.clear();
					for (int i = 0; i < data.size(); i++) {
						hashMap.put(i, false);
					}
					hashMap.put(position, true);
					list.add(entity);
					notifyDataSetChanged();
				}
			}
		});
	}
}
