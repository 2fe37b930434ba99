package com.veldavo.activity.utils;

import android.util.Log;

/**
 * Log lines tagged with the calling class.
 */
public class Lg {

    public static void e(Class<?> cls, String msg) {
        Log.e(cls.getSimpleName(), msg);
    }
}
