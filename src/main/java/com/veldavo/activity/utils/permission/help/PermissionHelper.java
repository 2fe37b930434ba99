/*
 * Wraps AndPermission for two single permissions, storage writing and phone state, using the
 * application context. Each request calls the given listener when granted and shows a toast when
 * denied.
 */
package com.veldavo.activity.utils.permission.help;

import android.Manifest;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.veldavo.activity.app.App;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * Asks for a permission; the listener runs once it is granted, a refusal says so in a toast.
 */
public class PermissionHelper {

    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }

    public static void requestStorage(OnPermissionGrantedListener listener) {
        request(listener, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestPhone(OnPermissionGrantedListener listener) {
        request(listener, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * The listener is called without a null check once the permission is granted, so callers must
     * pass one. The refusal toast uses the application context and needs no activity.
     */
    private static void request(final OnPermissionGrantedListener listener, String permission) {
        AndPermission.with(App.getAppContext())
                .permission(permission)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        listener.onPermissionGranted();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        Toast.makeText(App.getAppContext(), "您没有允许权限", Toast.LENGTH_SHORT).show();
                    }
                }).start();
    }
}
