package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;
import com.quarevex.FragmentShoppingCart;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityShoppingCarBinding;

/**
 * 购物车 as a screen of its own (from FragmentMy and the product detail): the cart fragment under a
 * toolbar.
 */
public class ActivityShoppingCar extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityShoppingCarBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shopping_car);
        initToolBar(mBinding.toolbar, "购物车");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new FragmentShoppingCart())
                    .commit();
        }
    }
}
