package com.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Banner carousel of the main screen (Fragment1). It works as {@link ImageCycleViewHome1}, whose listener
 * type it shares: ImageCycleViewMain.ImageCycleViewListener names the same interface.
 */
public class ImageCycleViewMain extends ImageCycleViewHome1 {

    public ImageCycleViewMain(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
