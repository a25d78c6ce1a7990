/*
 * Stand-in for JPush's JPushInterface (JPush's client SDK is not on Maven Central and needs
 * Jiguang's servers): no push connection. init gives the device a registration id (kept in
 * shared preferences) and reports it; alias and tag calls succeed at once. Results reach the
 * app's JPushMessageReceiver as broadcasts, as from the real service.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
    }

    private static Intent result(Context context, String op) {
        return new Intent(JPushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra("op", op);
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setThirdPushEnable(Context context, boolean enable) {
    }

    public static void init(Context context) {
        String regId = getRegistrationID(context);
        if (regId.isEmpty()) {
            regId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs(context).edit().putString("registrationId", regId).apply();
        }
        context.sendBroadcast(result(context, "register").putExtra("regId", regId));
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registrationId", "");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.sendBroadcast(result(context, "alias").putExtra("sequence", sequence)
                .putExtra("alias", alias));
    }

    public static void deleteAlias(Context context, int sequence) {
        context.sendBroadcast(result(context, "alias").putExtra("sequence", sequence));
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        context.sendBroadcast(result(context, "tags").putExtra("sequence", sequence));
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }
}
