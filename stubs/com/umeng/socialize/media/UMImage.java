// Stand-in for the Umeng social SDK's UMImage (not served by any registry here): the picture a
// share carries, from a bitmap or an image URL. Plain value; nothing is shared.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final Bitmap mBitmap;
    private final String mUrl;

    public UMImage(Context context, Bitmap bitmap) {
        this.mBitmap = bitmap;
        this.mUrl = null;
    }

    public UMImage(Context context, String url) {
        this.mBitmap = null;
        this.mUrl = url;
    }
}
