/*
 * Plain stand-in for the Baidu analytics service, which is not rebuilt here: it only logs the
 * calls the app makes and sends nothing.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "StatService";

    public static void start(Context context) {
        Log.i(TAG, "start " + context.getPackageName());
    }

    public static void setAppChannel(Context context, String channel, boolean save) {
        Log.i(TAG, "channel " + channel);
    }

    public static void setDebugOn(boolean debugOn) {
        Log.i(TAG, "debug " + debugOn);
    }

    public static void setOn(Context context, int exceptionLog) {
        Log.i(TAG, "on " + exceptionLog);
    }

    public static void setSendLogStrategy(Context context, SendStrategyEnum strategy, int interval, boolean onlyWifi) {
        Log.i(TAG, "strategy " + strategy + " every " + interval);
    }
}
