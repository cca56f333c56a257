/*
 * Shows the given picture URLs in a pager with a counter through
 * ActivityImageWebPerview.showPager, and for the album's owner shows a share button that opens the
 * publishing screen with the same pictures.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.common.UserUntil;

import java.util.ArrayList;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityCompanyPhotoPerviewBinding;

/**
 * 企业相册预览
 * Pages through the album pictures in "list" from "position", titled with the company "name".
 * The album's owner (edit code "40012" under "code") can share the album to the circle, as a
 * "company_album" post of company "id".
 */
public class ActivityCompanyPhotoPerview extends BaseActivity {

    private ActivityCompanyPhotoPerviewBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_photo_perview);
        // Missing extras, or a missing "list", fall back to empty values, so the screen opens with
        // no pictures instead of failing.
        final Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        final ArrayList<String> list = extras.getStringArrayList("list") != null
                ? extras.getStringArrayList("list") : new ArrayList<String>();
        initToolBar(mBinding.toolbar, extras.getString("name", ""));
        ActivityImageWebPerview.showPager(this, mBinding.viewpager, mBinding.tvNum, list, extras.getInt("position", 0));
        // The share button becomes visible only when the code matches and there is at least one
        // picture.
        if ("40012".equals(extras.getString("code")) && !list.isEmpty()) {
            mBinding.tvShare.setVisibility(View.VISIBLE);
        }
        mBinding.tvShare.setOnClickListener(v -> {
            // Publishing goes ahead only when UserUntil.isLogin returns true.
            if (UserUntil.isLogin(context)) {
                Bundle bundle = new Bundle();
                bundle.putString("share_model", "company_album");
                bundle.putString("data_id", extras.getString("id"));
                bundle.putString("content", extras.getString("name"));
                // The same list shown in the pager is passed on as the post's pictures.
                bundle.putStringArrayList("list", list);
                StartActivity(ActivityDorviFenPublish.class, bundle);
            }
        });
    }
}
