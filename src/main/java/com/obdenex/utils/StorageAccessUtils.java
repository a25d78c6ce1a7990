package com.obdenex.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * Android 11+ (API 30) - Check/request "All files access".
 */
public class StorageAccessUtils {
    private static int requestCount = 0;
    
    /**
     * Check if app needs the "All files access" permission prompt (Android 11+).
     * 
     * @param activity The activity to check from
     * @return true if API 30+ and not granted AND intent can be resolved, false otherwise
     */
    public static boolean needsAllFilesAccess(Activity activity) {
        // Early null/lifecycle checks
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        
        // API level check
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }
        
        // Direct check if already granted
        if (Environment.isExternalStorageManager()) {
            return false;
        }
        
        // Guard intent resolution
        try {
            return hasAllFilesAccessIntent(activity);
        } catch (Exception ignored) {
            return false;
        }
    }
    
    /**
     * Check if the system can resolve the given intent.
     * This is used to determine if an activity exists that can handle the request.
     * 
     * @param activity The activity to query from
     * @return true if the intent can be resolved
     */
    private static boolean isIntentResolvable(Activity activity, Intent intent) {
        List<ResolveInfo> activities = activity.getPackageManager()
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities != null && activities.size() != 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    public static boolean hasAllFilesAccessIntent(Activity activity) {
        Intent testIntent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        testIntent.setData(Uri.parse("package:" + activity.getPackageName()));
        boolean canResolve = isIntentResolvable(activity, testIntent);

        if (canResolve) {
            return true;
        }

        Intent manageAllFilesIntent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        canResolve = isIntentResolvable(activity, manageAllFilesIntent);

        if (canResolve) {
            return true;
        }

        Intent manageAllFilesIntent2 = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);

        canResolve = isIntentResolvable(activity, manageAllFilesIntent2);

        return canResolve;
    }
    
    /**
     * Try to launch the "All files access" settings intent (Android 11+).
     * 1. Try the deep-link to this app first (preferredIntent)
     * 2. Fall back to the global list if launching fails
     * 3. If all fail, return false without crashing
     * 
     * @param activity The activity to launch from
     * @return true if launched, false otherwise
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public static boolean openAllFilesAccessSettings(Activity activity) {
        try {
            // Try per-app deep-link first
            Intent perApp = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            perApp.setData(Uri.parse("package:" + activity.getPackageName()));
            
            List<ResolveInfo> ok = activity.getPackageManager()
                .queryIntentActivities(perApp, PackageManager.MATCH_DEFAULT_ONLY);
            
            // If per-app not available, use the same action without the package data
            if (ok == null || ok.isEmpty()) {
                perApp = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            }
            
            perApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(perApp);
            return true;
        } catch (Exception e) {
            // Final fallback on the global list
            try {
                Intent any = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                any.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(any);
                return true;
            } catch (Exception ignored) {
                return false; // All attempts failed, no crash
            }
        }
    }
    
    /**
     * One-time-friendly wrapper - only requests once per session.
     * 
     * @param activity The activity to request from
     * @return true if request was shown, false otherwise
     */
    public static boolean requestAllFilesAccess(Activity activity) {
        return requestAllFilesAccessLimited(activity, true);
    }

    /**
     * Request all-files access on Android 11+.
     * If oneTimeOnly is true, the request is attempted once per session.
     *
     * @param activity     The activity to request from
     * @param oneTimeOnly  true to limit to one request per session, false to allow repeats
     * @return true if intent was launched, false otherwise
     */
    public static boolean requestAllFilesAccessLimited(Activity activity, boolean oneTimeOnly) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }

        if (Environment.isExternalStorageManager()) {
            return false;
        }

        if (oneTimeOnly && requestCount >= 1) {
            return false;
        }

        boolean launched = openAllFilesAccessSettings(activity);

        if (launched) {
            if (oneTimeOnly) {
                requestCount++;
            }
            return true;
        } else {
            return false;
        }
    }
}
