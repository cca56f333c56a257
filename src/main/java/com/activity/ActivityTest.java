/*
 * Shows the "name" string from the launching intent's extras in a text view; without extras the
 * text view is left as the layout defines it.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityTestBinding;

public class ActivityTest extends BaseActivity {
    private ActivityTestBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_test);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A bundle without a "name" key yields null here.
            String test = bundle.getString("name");

            mBinding.mTvtest.setText(test);

        }

    }
}
