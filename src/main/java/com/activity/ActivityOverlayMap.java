package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.quarevex.FragmentNear;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityOverlayMapBinding;

/**
 * 附近商家 (FragmentHome2's location entry): the companies around the member's place, shown by
 * FragmentNear as a list (no map is drawn here); search opens ActivityMapSearch, which reads the
 * place FragmentNear keeps.
 */
public class ActivityOverlayMap extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOverlayMapBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_overlay_map);
        initToolBar(mBinding.toolbar, "附近商家");
        mBinding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityMapSearch.class);
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new FragmentNear()).commit();
        }
    }
}
