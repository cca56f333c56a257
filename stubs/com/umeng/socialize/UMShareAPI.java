// Stand-in for the Umeng social SDK's UMShareAPI (not served by any registry here): third-party
// sign-in (QQ, WeChat). No platform is reachable here, so every sign-in is refused: the listener's
// onError is called on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class UMShareAPI {

    /** The action code reported for a sign-in request. */
    private static final int ACTION_AUTHORIZE = 0;

    private static UMShareAPI sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, ACTION_AUTHORIZE,
                        new UnsupportedOperationException("sign-in with " + platform + " is not available"));
            }
        });
    }

    /** The SDK would finish a platform's reply here; the stand-in starts no platform, so none comes. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
