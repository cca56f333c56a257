package com.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The whole-yuan part of a price on a detail page, in bold.
 */
public class TextViewPriceDetail extends AppCompatTextView {

    public TextViewPriceDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
