package com.activity;

import android.os.Bundle;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;

import org.obvaren.bralelor.databinding.ActivityMyBillBinding;

/**
 * 功能：我的账单
 */
public class ActivityMyBill extends BaseActivity implements IHttpRequest {
    /**
     * Apart from the super call in onCreate, every method in this class has an empty body, so the
     * screen sets no content and sends no request.
     */
    private ActivityMyBillBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {

    }

    private void initData() {

    }

    @Override
    public void responseSucceed(int index, String Url, Object object) {

    }

}
