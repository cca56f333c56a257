// Stand-in for the Umeng social SDK's UMImage (not served by any registry here): the picture a
// share carries, from a bitmap or an image URL. Nothing is shared, so nothing is kept.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, String url) {
    }
}
