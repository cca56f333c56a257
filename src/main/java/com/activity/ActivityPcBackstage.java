package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityPcBackstageBinding;

/**
 * 电脑端后台
 * Tells the seller where the shop's management site is, to open in a computer's browser and sign
 * in with this account. It is the site of the app's server.
 */
public class ActivityPcBackstage extends BaseActivity {

    private static final String BACKSTAGE_URL = "http://app.example/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPcBackstageBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pc_backstage);
        initToolBar(mBinding.toolbar, "电脑端后台");
        mBinding.tvUrl.setText(BACKSTAGE_URL);
    }
}
