package com.common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * In-app broadcasts by action name: a screen adds a receiver for an action and removes it again
 * with destroy; sendBroadcast delivers an intent to the receivers of that action.
 */
public class BroadcastManager {

    private static BroadcastManager sInstance;
    private final LocalBroadcastManager mManager;
    private final Map<String, BroadcastReceiver> mReceivers = new HashMap<>();

    private BroadcastManager(Context context) {
        mManager = LocalBroadcastManager.getInstance(context);
    }

    public static synchronized BroadcastManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BroadcastManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /** Registers receiver for action, replacing the one added for it before. */
    public void addAction(String action, BroadcastReceiver receiver) {
        destroy(action);
        mReceivers.put(action, receiver);
        mManager.registerReceiver(receiver, new IntentFilter(action));
    }

    public void sendBroadcast(String action, Intent intent) {
        intent.setAction(action);
        mManager.sendBroadcast(intent);
    }

    /** Removes the receiver added for action. */
    public void destroy(String action) {
        BroadcastReceiver receiver = mReceivers.remove(action);
        if (receiver != null) {
            mManager.unregisterReceiver(receiver);
        }
    }
}
