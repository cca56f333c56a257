// Stand-in for the JPush SDK's JPushInterface (not served by any registry here): push messaging.
// No push service is reachable here: calls are accepted and do nothing.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private JPushInterface() {
    }

    /** Would tag this device with alias for pushes addressed to the user. */
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
