package com.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Banner carousel of the home screen (FragmentHome2). It works as {@link ImageCycleViewHome1}, whose listener
 * type it shares: ImageCycleViewHome2.ImageCycleViewListener names the same interface.
 */
public class ImageCycleViewHome2 extends ImageCycleViewHome1 {

    public ImageCycleViewHome2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
