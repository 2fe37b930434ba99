/*
 * Stand-in for the AndPermission library (not served by any registry): checks the real state of
 * the asked permissions and reports them granted or denied; it shows no system dialog.
 */
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {
    private final Context mContext;
    private int mRequestCode;
    private List<String> mPermissions = new ArrayList<>();
    private PermissionListener mListener;

    private AndPermission(Context context) {
        mContext = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public AndPermission requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public AndPermission permission(String... permissions) {
        mPermissions = Arrays.asList(permissions);
        return this;
    }

    public AndPermission callback(PermissionListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * A permission still missing goes straight to onFailed here, where AndPermission first asks
     * the user for it and reports the answer.
     */
    public void start() {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) mListener.onSucceed(mRequestCode, mPermissions);
        else mListener.onFailed(mRequestCode, denied);
    }
}
