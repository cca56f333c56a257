/*
 * Runs SeekSQL operations from a form: the etSeek text is the name, etSeeks the where value, and
 * the insert, delete and update buttons call the matching SeekSQL method. After each press the
 * rows are queried again and a new SeekAdapter is bound, so the list shows the store's current
 * rows. initView must run before initData because it creates mSeekSQL.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseActivity;
import com.base.BaseAdapter;
import com.common.StatusBarCompat2;
import com.db.SeekSQL;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityActivitySeekBinding;

public class ActivitySeek extends BaseActivity implements View.OnClickListener {

    // Data
    private ActivityActivitySeekBinding mBinding = null;
    private SeekSQL mSeekSQL = null;

    /**
     * Rows from SeekSQL.query(), each a map read by the adapter through the SeekSQL.NAME key.
     */
    private List<Map<String,Object>> mList = new ArrayList<>();

    // Function
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_activity_seek);

        initView();
        initData();
    }

    private void initData() {
        mList = mSeekSQL.query();
        mBinding.lvSeek.setAdapter(new SeekAdapter());
    }

    private void initView() {
        StatusBarCompat2.setStatusBarColor(context);

        mSeekSQL = new SeekSQL(context);
        mBinding.btnInsert.setOnClickListener(this);
        mBinding.btnDelete.setOnClickListener(this);
        mBinding.btnUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are read and trimmed for every button, including delete, which uses neither.
        String name = mBinding.etSeek.getText().toString().trim();
        String where = mBinding.etSeeks.getText().toString().trim();

        switch (v.getId()){
            case R.id.btnInsert:
                mSeekSQL.insert(name);
            break;
            case R.id.btnDelete:
                mSeekSQL.delete();
            break;
            case R.id.btnUpdate:
                mSeekSQL.update(where,name);
            break;
        }
        // Runs after any click, replacing mList and binding a new adapter.
        initData();
    }

    class SeekAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHodler hodler = new ViewHodler();
            convertView = View.inflate(ActivitySeek.this, R.layout.listview_seek_item,null);
            hodler.mTextView = (TextView) convertView.findViewById(R.id.tv_seek);
            convertView.setTag(hodler);

            Map<String, Object> map = mList.get(position);

            // Each row shows the value under SeekSQL.NAME via toString(), so a row without that
            // key fails here.
            hodler.mTextView.setText(map.get(SeekSQL.NAME).toString());

            return convertView;
        }

    }

    class ViewHodler {
        TextView mTextView;
    }
}
