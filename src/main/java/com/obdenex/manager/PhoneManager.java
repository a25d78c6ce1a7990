/*
 * Asks for the CALL_PHONE permission and, once it is granted, dials the given number; if it is
 * denied, the user sees a toast. Calling places the call directly, and if that throws it opens the
 * system dialer with the number filled in instead.
 */
package com.obdenex.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.obdenex.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PhoneManager {

    public static void checkPhonePermission(final Context context, final String phone) {
        XXPermissions.with(context)
                .permission(Permission.CALL_PHONE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only one permission is requested, so this grant covers the call.
                        call(context, phone);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // The same toast is shown whether the denial is one-time or permanent,
                        // since the never flag is not checked.
                        ToastUtils.showToast("APP电话权限被关闭了，无法拨打电话", Toast.LENGTH_LONG);
                    }
                });
    }

    /**
     * 拨打电话
     *
     * @param context
     * @param num
     */
    @SuppressLint("MissingPermission")
    private static void call(Context context, String num) {
        // Does nothing for a null context or an empty number.
        if (context == null || TextUtils.isEmpty(num)) {
            return;
        }
        try {
            Uri uri = Uri.parse("tel:" + num);
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            // NEW_TASK lets a non-Activity context, such as the application, start the call
            // screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            // ACTION_DIAL only opens the dialer with the number filled in and needs no CALL_PHONE
            // permission, so it can still work where ACTION_CALL failed.
            try {
                Uri uri = Uri.parse("tel:" + num);
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showToast("您的手机不支持跳转拨号");
            }
        }
    }
}
