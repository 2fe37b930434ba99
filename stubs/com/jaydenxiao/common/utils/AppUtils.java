/* Stand-in for the jaydenxiao common library (not served by any registry). */
package com.jaydenxiao.common.utils;

import android.app.ActivityThread;
import android.content.pm.PackageManager;

public class AppUtils {

    public static boolean isInstallApp(String packageName) {
        try {
            ActivityThread.currentApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
