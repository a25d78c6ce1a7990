package com.obdenex.utils.auto_start;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the phone maker's auto-start (自启动) settings screen, the first one of the list that this
 * phone has (the same vendor screens as BatteryWhiteListBuilder); without one, the app's details
 * page in the system settings.
 */
public class AutoStartPermissionHelper {

    private static final AutoStartPermissionHelper INSTANCE = new AutoStartPermissionHelper();

    private static final ComponentName[] AUTO_START_SCREENS = {
            new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            new ComponentName("com.color.safecenter", "com.color.safecenter.permission.startup.StartupAppListActivity"),
            new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity"),
            new ComponentName("com.iqoo.secure", "com.iqoo.secure.safeguard.PurviewTabActivity"),
            new ComponentName("com.meizu.safe", "com.meizu.safe.powerui.PowerAppPermissionActivity"),
    };

    public static AutoStartPermissionHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @param open    start the screen that was found
     * @param newTask start it as a new task (the context need not be an Activity)
     * @return whether a maker's auto-start screen exists on this phone
     */
    public boolean openAutoStartSetting(Context context, boolean open, boolean newTask) {
        for (ComponentName screen : AUTO_START_SCREENS) {
            Intent intent = new Intent().setComponent(screen);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                if (!open || tryStart(context, intent, newTask)) {
                    return true;
                }
            }
        }
        if (open) {
            start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName())), newTask);
        }
        return false;
    }

    private boolean tryStart(Context context, Intent intent, boolean newTask) {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void start(Context context, Intent intent, boolean newTask) {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
