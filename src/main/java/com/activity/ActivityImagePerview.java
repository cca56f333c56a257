/*
 * Previews picked local pictures, lets the user delete them and returns the rest. The path list
 * goes to ActivityImageWebPerview.showPager, whose pager adapter holds the same list object, so a
 * removal here changes what the pager shows once it is notified. The back arrow, the back key, a
 * tap on a picture and deleting the last picture all leave through back().
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.base.BaseActivity;

import java.util.ArrayList;

import org.obvaren.bralelor.R;

/**
 * 已选图片预览
 * Pages through the picked pictures in "arraylist" (file paths), starting at "index"; the shown
 * one can be removed. Leaving returns result code 1 with what is left under "list".
 */
public class ActivityImagePerview extends BaseActivity {

    private ArrayList<String> list;
    private ViewPager viewpager;
    private TextView tvNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_perview);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tvNum = (TextView) findViewById(R.id.tv_num);
        list = getIntent().getStringArrayListExtra("arraylist");
        if (list == null) {
            list = new ArrayList<>();
        }
        ActivityImageWebPerview.showPager(this, viewpager, tvNum, list, getIntent().getIntExtra("index", 0));
        findViewById(R.id.iv_back).setOnClickListener(v -> back());
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            if (list.isEmpty()) {
                return;
            }
            // Removes the page shown; the adapter returns POSITION_NONE, so the notify below
            // rebuilds every page.
            list.remove(viewpager.getCurrentItem());
            if (list.isEmpty()) {
                back();
                return;
            }
            viewpager.getAdapter().notifyDataSetChanged();
            // Set by hand because the pager may not report a new page when the index stays the
            // same: deleting the first of three keeps index 0 and shows 1/2.
            tvNum.setText((viewpager.getCurrentItem() + 1) + "/" + list.size());
        });
    }

    private void back() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("list", list);
        // Uses result code 1 rather than RESULT_OK (-1).
        setResult(1, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }
}
