/*
 * Shows the news detail layout and nothing more: it loads no data and wires no views.
 */
package com.activity;

import android.os.Bundle;

import com.base.BaseActivity;

import org.obvaren.bralelor.R;

/**
 * 资讯详情
 */

public class ActivityInformationsDetails extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informations_details);
    }
}
