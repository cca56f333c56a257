package com.dorvifen.utils;

import android.content.Context;

public class UIHelper {

    /** Converts dp to whole pixels for this screen's density. */
    public static int dipToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
