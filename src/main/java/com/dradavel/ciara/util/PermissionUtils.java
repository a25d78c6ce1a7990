package com.dradavel.ciara.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    public static final int DEFAULT_REQUEST_CODE = 1;

    public static boolean isGrantedAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Context context, String[] permissions, boolean onlyDenied) {
        requestPermissions(context, permissions, onlyDenied, DEFAULT_REQUEST_CODE);
    }

    /**
     * context must be an Activity. onlyDenied false asks for all permissions in their order,
     * true only for the ones not granted yet.
     */
    public static void requestPermissions(Context context, String[] permissions, boolean onlyDenied, int requestCode) {
        String[] request = permissions;
        if (onlyDenied) {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                return;
            }
            request = denied.toArray(new String[0]);
        }
        ActivityCompat.requestPermissions((Activity) context, request, requestCode);
    }
}
