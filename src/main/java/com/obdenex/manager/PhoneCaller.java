/*
 * Starts phone calls through system intents. callPhoneWithPermission asks for CALL_PHONE at
 * runtime and, once it is granted, places the call directly. If the direct call intent fails, it
 * falls back to the dialer screen. openDialer only opens the dialer with the number filled in,
 * which needs no permission.
 */
package com.obdenex.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.obdenex.utils.ToastUtils2;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 电话拨打工具
 */

public class PhoneCaller {

    //拨打电话
    @SuppressLint("MissingPermission")
    private static void dialPhone(Context context, String phoneNumber) {
        // A null context or an empty number returns silently, so a grant with no number does
        // nothing.
        if (context == null) return;
        if (TextUtils.isEmpty(phoneNumber)) return;

        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // call screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // If the direct call cannot start, the dialer is opened with the number instead, so
            // the user confirms the call; only when that also fails is a toast shown.
            try {
                Uri uri = Uri.parse("tel:" + phoneNumber);
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception ex) {
                ToastUtils2.showShort("您的手机不支持跳转拨号");
            }
        }
    }

    //拨打电话(直接拨打，无需用户确认--需要定义权限)
    public static void callPhoneWithPermission(Context context, String phoneNumber) {
        // The callback runs after the user answers the request. Denial only shows a long toast,
        // whatever the value of doNotAskAgain.
        XXPermissions.with(context)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        ToastUtils2.show("APP电话权限被关闭了，无法拨打电话", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        dialPhone(context, phoneNumber);
                    }
                });
    }


    public static void openDialer(Context context, String phoneNumber) {
        // The tel: URI is built from the number as given. Any failure to start the dialer,
        // including having no app that handles it, shows a toast.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("手机中没有拨号app.");
        }
    }

}
