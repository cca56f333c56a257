package com.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import org.obvaren.bralelor.R;

/**
 * Loads a picture from its URL into an ImageView with Glide; the default picture shows while it
 * loads and when it cannot be had.
 */
public class ImageLoad {

    private static ImageLoad sInstance;
    private Context mContext;

    public ImageLoad(Context context) {
        mContext = context;
    }

    /** A loader without a context of its own: use displayImage(Context, ImageView, String). */
    public static synchronized ImageLoad getInstance() {
        if (sInstance == null) {
            sInstance = new ImageLoad(null);
        }
        return sInstance;
    }

    public void displayImage(ImageView imageView, String url) {
        request(mContext, url).into(imageView);
    }

    /** Loads the picture scaled to width x height pixels. */
    public void displayImage(ImageView imageView, String url, int width, int height) {
        request(mContext, url).override(width, height).into(imageView);
    }

    public void displayImage(Context context, ImageView imageView, String url) {
        request(context, url).into(imageView);
    }

    private static DrawableRequestBuilder<String> request(Context context, String url) {
        return Glide.with(context).load(url)
                .placeholder(R.mipmap.ic_acquiescent)
                .error(R.mipmap.ic_acquiescent);
    }
}
