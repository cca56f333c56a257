/*
 * Shows the product screen. It inflates the activity_product layout through data binding and sets
 * the status bar colour, and does nothing else.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;
import com.common.StatusBarCompat2;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityProductBinding;

public class ActivityProduct extends BaseActivity{

    private ActivityProductBinding binding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product);
        StatusBarCompat2.setStatusBarColor(context);
    }
}
