/*
 * Inflates the about screen through its data binding, sets up the toolbar, fills the version line
 * from the installed package's versionName and opens ActivityFeedBack when the feedback text is
 * tapped.
 */
package com.activity;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityActivityAboutAppBinding;

/**
 * 关于我们
 * Shows the app's logo, name and the installed version, and opens the feedback screen.
 */
public class ActivityAboutApp extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityActivityAboutAppBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_activity_about_app);
        initToolBar(mBinding.toolbar, "关于我们");
        try {
            // Looks up this app's own package; if the lookup throws, the version line keeps the
            // layout's text.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            mBinding.tvVersion.setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mBinding.tvFeedback.setOnClickListener(v -> StartActivity(ActivityFeedBack.class));
    }
}
