// Stand-in for the Umeng social SDK's Config (not served by any registry here): the progress dialog
// the SDK would show while it works. Kept; the stand-in never shows it.
package com.umeng.socialize;

import android.app.Dialog;

public final class Config {

    public static Dialog dialog;

    private Config() {
    }
}
