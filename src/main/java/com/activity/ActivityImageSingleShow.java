package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityImageSingleShowBinding;

/**
 * 单张图片查看
 * Shows the picture under "imgurl" (a logo or a head picture) full screen; a tap closes it.
 */
public class ActivityImageSingleShow extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityImageSingleShowBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_single_show);
        LoadImage(mBinding.ivImg, getIntent().getStringExtra("imgurl"));
        mBinding.ivImg.setOnClickListener(v -> finish());
    }
}
