package com.dorvifen.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

/**
 * An ImageView that loads its picture from a URL, showing a plain grey square until it arrives
 * (or when it cannot be loaded).
 */
public class SuperImageView extends AppCompatImageView {

    private static final int PLACEHOLDER_COLOR = 0xffcccccc;

    public SuperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImageDefault(String url) {
        Glide.with(getContext()).load(url)
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .centerCrop()
                .into(this);
    }
}
