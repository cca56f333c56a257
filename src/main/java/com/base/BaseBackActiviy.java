package com.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.base.swipeback.SwipeBackLayout;

/**
 * The base of every screen: an AppCompat activity that can be closed by swiping from the left
 * edge (see SwipeBackLayout; a screen turns it off with getSwipeBackLayout().setEnableGesture).
 */
public abstract class BaseBackActiviy extends AppCompatActivity {

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mSwipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
