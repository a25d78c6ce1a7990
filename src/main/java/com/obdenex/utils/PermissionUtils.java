/*
 * On Android 11 and later, sends the user to the system settings page for all-files access. This
 * happens only on Huawei, Oppo, Vivo and OnePlus ROMs as detected by RomUtils, and only while that
 * access is not yet granted. tryRequestStoragePermission launches the page, and its limited form
 * uses a static counter to open it at most once per process. canRequestStoragePermission applies
 * the same guards but only checks whether any of three candidate settings intents resolves,
 * without launching anything.
 */
package com.obdenex.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.RomUtils;
import com.obdenex.BuildConfig;

import java.util.List;

public class PermissionUtils {
    /**
     * Counts successful launches in limited mode only. It is never reset here, so after one launch
     * every limited call returns false until the process restarts.
     */
    private static int requestCount = 0;

    public static boolean tryRequestStoragePermission(Activity mContext) {
        return tryRequestStoragePermission(mContext, true);
    }

    /**
     * @param requestLimit: 判断请求一次表示还没有授权
     */
    public static boolean tryRequestStoragePermission(Activity mContext, boolean requestLimit) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return false;
        }
        // All-files access and isExternalStorageManager exist only from API 30.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }
        // 是否获取了权限
        boolean isAllowPermission = Environment.isExternalStorageManager();
        if (isAllowPermission) {
            return false;
        }
        // 1.特点机型才有弹窗请求特殊权限页面跳转
        if (!needRequestDevice()) {
            return false;
        }
        // 2.最多允许请求一次
        if (requestLimit && requestCount >= 1) {
            return false;
        }
        // The counter increments only after a successful launch, so a failed attempt does not use
        // up the single allowed try. Example: with the counter at 0, a limited call launches the
        // page and sets it to 1; the next limited call returns false at the limit check.
        if (toRequestStoragePage(mContext)) {
            if (requestLimit) {
                requestCount++;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查是否可以请求存储权限
     *
     * @param mContext 上下文
     * @return true表示有途径，false没有途径可以跳转请求
     */
    public static boolean canRequestStoragePermission(Activity mContext) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }
        // 是否获取了权限
        boolean isAllowPermission = Environment.isExternalStorageManager();
        if (isAllowPermission) {
            return false;
        }
        // 1.特点机型才有弹窗请求特殊权限页面跳转
        if (!needRequestDevice()) {
            return false;
        }
        // Any exception from the package manager queries is treated as having no way to reach the
        // page.
        try {
            return checkHasStorageIntent(mContext);
        } catch (Exception e) {
            return false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    public static boolean toRequestStoragePage(Activity mContext) {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.parse("package:" + mContext.getPackageName()));
            // If no activity handles the per-app form with the package URI, the intent is rebuilt
            // without data, which opens the same action's generic screen.
            List<ResolveInfo> resolveInfos = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfos == null || resolveInfos.size() == 0) {
                intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            }
            // 按照首选的intent去跳转，或者在失败的时候在工程目录catch掉找这个异常
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 防止部分手机不适配
            try {
                // If the first start throws, for example ActivityNotFoundException, the general
                // all-files-access list is tried. If that also fails, debug builds rethrow and
                // release builds return false.
                Intent myIntent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(myIntent);
            } catch (Exception ex) {
                if (BuildConfig.DEBUG) {
                    throw ex;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * 这个函数能返回判断需要请求强制权限开关的手机
     */
    private static boolean needRequestDevice() {
        // Other ROMs never reach the settings page through this class.
        return RomUtils.isHuawei() ||
                RomUtils.isOppo() ||
                RomUtils.isVivo() ||
                RomUtils.isOneplus();
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    public static boolean checkHasStorageIntent(Activity mContext) {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        Intent intent1 = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        Intent intent2 = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);

        // Only the first intent gets the package URI. The candidates are checked from most
        // specific to most general: app page, same action without the package, then the overall
        // list.
        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
        // 首先查看系统设置相关意图是否支持
        if (checkHasIntent(mContext, intent)) {
            return true;
        }

        if (checkHasIntent(mContext, intent1)) {
            return true;
        }

        if (checkHasIntent(mContext, intent2)) {
            return true;
        }

        return false;
    }

    private static boolean checkHasIntent(Activity mContext, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which are the
        // ones an implicit startActivity can launch.
        List<ResolveInfo> resolveInfos = mContext.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfos == null || resolveInfos.size() == 0) {
            return false;
        }
        return true;
    }
}
