/*
 * Looks up this app's own package in the package manager to read its versionCode; a
 * NameNotFoundException from the lookup gives -1.
 */
package com.veldavo.activity.utils.System;

import android.content.Context;
import android.content.pm.PackageManager;

import com.veldavo.activity.app.App;

public class AppUtils {

    /**
     * The installed app's versionCode.
     */
    public static int getAppVersionCode() {
        Context context = App.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
