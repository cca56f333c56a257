package com.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

/**
 * Shows a price as "¥12.50": the yuan sign and the decimals small, the whole yuan large. A price
 * range "12.50,30" shows as "¥12.50-30".
 */
public class TextViewPrice extends AppCompatTextView {

    private static final int BIG_SP = 18;
    private static final int SMALL_SP = 12;

    public TextViewPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmPrice(String price) {
        setmPrice(price, BIG_SP, SMALL_SP, true, false);
    }

    public void setmPrice(String price, int bigSp, int smallSp, boolean showSymbol) {
        setmPrice(price, bigSp, smallSp, showSymbol, false);
    }

    /**
     * @param bigSp      text size of the whole yuan, in sp
     * @param smallSp    text size of the sign and the decimals, in sp
     * @param showSymbol whether the "¥" sign leads
     * @param bold       whether the whole yuan is bold
     */
    public void setmPrice(String price, int bigSp, int smallSp, boolean showSymbol, boolean bold) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (showSymbol) {
            append(text, "¥", smallSp, false);
        }
        String[] range = price.split(",");
        for (int i = 0; i < range.length; i++) {
            if (i > 0) {
                append(text, "-", smallSp, false);
            }
            int dot = range[i].indexOf('.');
            append(text, dot < 0 ? range[i] : range[i].substring(0, dot), bigSp, bold);
            if (dot >= 0) {
                append(text, range[i].substring(dot), smallSp, false);
            }
        }
        setText(text);
    }

    private static void append(SpannableStringBuilder text, String part, int sp, boolean bold) {
        int start = text.length();
        text.append(part);
        text.setSpan(new AbsoluteSizeSpan(sp, true), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
