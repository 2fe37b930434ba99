/*
 * Wraps LocalBroadcastManager in a shared instance that registers receivers by action name. It
 * remembers them in receiverMap so they can be unregistered by action later. getInstance rebuilds
 * the instance when the manager for the given context differs from the stored one.
 */
package com.veldavo.activity.utils.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * In-app broadcasts by action name; destroy(action) drops the receiver last added for it.
 */
public class BroadcastManager {
    private static BroadcastManager instance;
    private final LocalBroadcastManager mManager;
    private final Map<String, BroadcastReceiver> receiverMap = new HashMap<>();

    private BroadcastManager(Context context) {
        mManager = LocalBroadcastManager.getInstance(context);
    }

    public static synchronized BroadcastManager getInstance(Context context) {
        // The identity comparison spots a different underlying manager; a rebuilt instance starts
        // with an empty receiverMap.
        if (instance == null || instance.mManager != LocalBroadcastManager.getInstance(context)) {
            instance = new BroadcastManager(context);
        }
        return instance;
    }

    public void addAction(String action, BroadcastReceiver receiver) {
        // The filter matches only this exact action string, so sendBroadcast reaches the receiver
        // only with the same name.
        mManager.registerReceiver(receiver, new IntentFilter(action));
        receiverMap.put(action, receiver);
    }

    public void sendBroadcast(String action) {
        mManager.sendBroadcast(new Intent(action));
    }

    public void destroy(String action) {
        BroadcastReceiver receiver = receiverMap.remove(action);
        // An action with nothing stored is a no-op, so destroy can be called twice for the same
        // action.
        if (receiver != null) {
            mManager.unregisterReceiver(receiver);
        }
    }
}
