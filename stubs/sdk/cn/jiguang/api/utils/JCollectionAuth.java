/*
 * Stand-in for JCore's JCollectionAuth: the user's consent to the push SDK's data collection.
 * The stand-in push collects nothing; the consent is only kept.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).edit()
                .putBoolean("collectionAuth", auth).apply();
    }
}
