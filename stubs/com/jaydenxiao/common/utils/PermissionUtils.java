/* Stand-in for the jaydenxiao common library (not served by any registry): reports the permissions' current state. */
package com.jaydenxiao.common.utils;

import android.app.ActivityThread;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtils {
    private final List<String> mPermissions;
    private FullCallback mCallback;

    private PermissionUtils(String... permissions) {
        mPermissions = Arrays.asList(permissions);
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    /**
     * The listener is ignored and never called.
     */
    public PermissionUtils rationale(OnRationaleListener listener) {
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * Only checks the current grant state and reports it at once; it never asks the user. The
     * denied-forever list is always empty.
     */
    public void request() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            boolean ok = ContextCompat.checkSelfPermission(ActivityThread.currentApplication(), permission)
                    == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permission);
        }
        if (denied.isEmpty()) mCallback.onGranted(granted);
        else mCallback.onDenied(new ArrayList<String>(), denied);
    }

    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
