/*
 * Shows the activity_selection_region layout on an AppCompat activity and adds no behaviour of its
 * own.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.obvaren.bralelor.R;

public class ActivitySelectionRegion extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_region);
    }
}
