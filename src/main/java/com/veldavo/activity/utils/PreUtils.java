/*
 * Reads and writes int and string values in a private SharedPreferences file named "config",
 * opening it afresh on each call.
 */
package com.veldavo.activity.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings.
 */
public class PreUtils {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * -1 when unset.
     */
    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, -1);
    }

    public static void putInt(Context context, String key, int value) {
        // apply writes to disk in the background, but getInt sees the new value at once.
        sp(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
