/*
 * Handles connectivity broadcasts on devices below API 24. It writes the active network's
 * availability into the NetworkStatusManager singleton and then asks it to dispatch the new
 * status.
 */
package com.dradavel.ciara.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.dradavel.ciara.net.NetworkStatusManager;

public class NetworkStatusReceiver extends BroadcastReceiver {
    /**
     * Looked up lazily on the first qualifying broadcast and reused for later ones.
     */
    public ConnectivityManager connectivityManager;

    /**
     * Suppresses lint's permission check for the getActiveNetworkInfo call.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

            //仅在 API 24 以下通过广播处理网络变化
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                if (connectivityManager == null) {
                    connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                }
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // No active network counts as unavailable.
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    NetworkStatusManager.getInstance(context).setNetworkAvailable(activeNetworkInfo.isAvailable());
                } else {
                    NetworkStatusManager.getInstance(context).setNetworkAvailable(false);
                }
                // Runs after the flag has been set in either branch.
                NetworkStatusManager.getInstance(context).dispatchNetworkStatus();
            }
        }
    }
}
