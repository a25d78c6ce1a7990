package com.dradavel.ciara.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class IntentUtils {

    /**
     * 打开本应用的设置详情页
     */
    public static void openAppSetting(Context context, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        start(context, intent, requestCode);
    }

    /**
     * 打开系统定位设置页
     */
    public static void openAppLocationSetting(Context context, int requestCode) {
        start(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    static void start(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
