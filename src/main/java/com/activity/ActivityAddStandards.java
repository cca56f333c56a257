/*
 * Lets the user enter specification names behind a switch and returns them as the activity result.
 * mStandards is the single list that everything shares: the adapter draws rows from it, each row's
 * text watcher writes edits back by adapter position, and addRow and the delete button change it.
 * The switch and the add text show or hide the list. save reads mStandards only while the switch
 * is on, trims it and drops blank rows, and does not finish when none are left.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.base.BaseActivity;

import java.util.ArrayList;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityAddStandardsBinding;
import org.obvaren.bralelor.databinding.RecyclerviewAddStandardsViewItemBinding;

/**
 * 添加规格: with the switch on, the member lists specification names (one row each, "添加规格"
 * adds a row, "删除" removes one); saving returns the filled names as the list "standards" (empty
 * with the switch off).
 */
public class ActivityAddStandards extends BaseActivity {

    private ActivityAddStandardsBinding mBinding = null;
    /**
     * The rows' text, indexed by adapter position; every change to it is followed by the matching
     * notify call so the RecyclerView stays in step.
     */
    private final ArrayList<String> mStandards = new ArrayList<>();
    private StandardsAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_standards);
        initToolBar(mBinding.toolbar, "添加规格");
        mAdapter = new StandardsAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView.setAdapter(mAdapter);
        // The list and the add text start hidden.
        showStandards(false);
        mBinding.switchc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching on with no rows adds one empty row to type in; switching off keeps the
                // rows, which show again on the next switch-on.
                if (isChecked && mStandards.isEmpty()) {
                    addRow();
                }
                showStandards(isChecked);
            }
        });
        mBinding.tvAddProdut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRow();
            }
        });
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void showStandards(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mBinding.rvView.setVisibility(visibility);
        mBinding.tvAddProdut.setVisibility(visibility);
    }

    private void addRow() {
        mStandards.add("");
        // The new row is the last index, e.g. 2 when the list held two rows.
        mAdapter.notifyItemInserted(mStandards.size() - 1);
    }

    private void save() {
        ArrayList<String> filled = new ArrayList<>();
        // With the switch off no row is read and the result carries an empty list.
        if (mBinding.switchc.isChecked()) {
            for (String standard : mStandards) {
                // Rows are trimmed and blank ones dropped, e.g. " A ", "" and "B" give [A, B]; if
                // none are left a toast is shown and the screen stays open.
                if (!standard.trim().equals("")) {
                    filled.add(standard.trim());
                }
            }
            if (filled.isEmpty()) {
                Toast("请填写规格");
                return;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("standards", filled);
        SetResult(RESULT_OK, bundle);
        finish();
    }

    private class StandardsAdapter extends RecyclerView.Adapter<StandardsAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Listeners are set once per holder here rather than in onBindViewHolder, and look up
            // the holder's current position when they fire, so they stay correct after rows above
            // are removed.
            final Holder holder = new Holder(RecyclerviewAddStandardsViewItemBinding.inflate(LayoutInflater.from(context), parent, false));
            holder.binding.etStandard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = holder.getAdapterPosition();
                    // NO_POSITION while the row is being removed or not yet laid out; the edit is
                    // then not stored.
                    if (position != RecyclerView.NO_POSITION) {
                        mStandards.set(position, s.toString());
                    }
                }
            });
            holder.binding.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // The list entry and the notification use the same index, so the adapter's
                        // count and the list agree.
                        mStandards.remove(position);
                        notifyItemRemoved(position);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // setText fires this row's watcher, which writes the same text back into the same
            // position.
            holder.binding.etStandard.setText(mStandards.get(position));
        }

        @Override
        public int getItemCount() {
            return mStandards.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final RecyclerviewAddStandardsViewItemBinding binding;

            Holder(RecyclerviewAddStandardsViewItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
