/*
 * Keeps one shared view of whether the device has a usable network and tells registered listeners
 * when it changes. getInstance(context) must be called before init, which reads appContext. On API
 * 24 and above init registers a default-network callback; below that it registers
 * NetworkStatusReceiver for connectivity broadcasts. In both cases it then sets the flag from the
 * currently active network. The callback's events update the flag and call dispatchNetworkStatus,
 * which passes it to every listener. release unregisters everything and clears the context, so
 * getInstance(context) is needed again before another init.
 */
package com.dradavel.ciara.net;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.NonNull;

import com.dradavel.ciara.net.callback.OnNetworkStatusCallback;
import com.dradavel.ciara.receiver.NetworkStatusReceiver;
import com.dradavel.ciara.util.LogUtils;

import java.util.ArrayList;

public class NetworkStatusManager {
    public static NetworkStatusManager instance;
    /**
     * Overwritten by every getInstance call; release sets it to null.
     */
    public static Context appContext;
    public ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Static, so the value is the same for every instance. Network callbacks, init and
     * setNetworkAvailable all write it.
     */
    public static boolean networkAvailable = false;
    /**
     * Registered only below API 24; on newer versions networkCallback takes its place.
     */
    public NetworkStatusReceiver networkStatusReceiver;
    public ArrayList<OnNetworkStatusCallback> statusCallbacks;

    /**
     * 释放内存
     */
    public synchronized void release() {
        if (connectivityManager != null) {
            // The default-network callback was registered only on API 24 and above, so it is
            // unregistered only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (networkCallback != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
            }
            connectivityManager = null;
        }
        if (networkCallback != null) {
            networkCallback = null;
        }
        if (statusCallbacks != null) {
            statusCallbacks.clear();
            statusCallbacks = null;
        }
        if (appContext != null && networkStatusReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the exception is printed and release continues.
            try {
                appContext.unregisterReceiver(networkStatusReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            networkStatusReceiver = null;
        }
        if (appContext != null) {
            appContext = null;
        }
    }

    /**
     * 添加网络监听器
     */
    public synchronized void addOnNetworkStatusCallback(OnNetworkStatusCallback callback) {
        if (statusCallbacks == null) {
            statusCallbacks = new ArrayList<>();
        }
        // Duplicates are kept, so a listener added twice is notified twice per change.
        statusCallbacks.add(callback);
    }

    /**
     * 移除网络监听
     */
    public synchronized void removeOnNetworkStatusCallback(OnNetworkStatusCallback callback) {
        if (statusCallbacks != null && !statusCallbacks.isEmpty()) {
            // Removes only the first matching entry.
            statusCallbacks.remove(callback);
        }
    }

    /**
     * 清空网络监听集合
     */
    public synchronized void clearNetworkStatusCallbacks() {
        if (statusCallbacks != null && !statusCallbacks.isEmpty()) {
            statusCallbacks.clear();
        }
    }

    public void init() {
        //检测网络状态监听器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above the callback is created and registered only once; a repeated
            // init reuses it and only refreshes the flag.
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            if (networkCallback == null) {
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        networkAvailable = true;
                        dispatchNetworkStatus();
                    }

                    @Override
                    public void onBlockedStatusChanged(@NonNull Network network, boolean blocked) {
                        super.onBlockedStatusChanged(network, blocked);
                        // Blocking clears the flag and unblocking sets it back to available.
                        networkAvailable = !blocked;
                        dispatchNetworkStatus();
                    }

                    @Override
                    public void onLosing(@NonNull Network network, int maxMsToLive) {
                        super.onLosing(network, maxMsToLive);
                        // Only logged; networkAvailable stays unchanged until onLost.
                        LogUtils.e("onLosing", "onLosing");
                    }

                    @Override
                    public void onLost(@NonNull Network network) {
                        super.onLost(network);
                        networkAvailable = false;
                        dispatchNetworkStatus();
                    }

                    @Override
                    public void onUnavailable() {
                        super.onUnavailable();
                        networkAvailable = false;
                        dispatchNetworkStatus();
                    }
                };
                // Tracks whichever network the system uses as its default, so switching from Wi-Fi
                // to mobile data reports the new default network.
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            }
        } else {
            if (appContext != null && networkStatusReceiver == null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                networkStatusReceiver = new NetworkStatusReceiver();
                appContext.registerReceiver(networkStatusReceiver, intentFilter);
            }
        }
        // Below API 24 the manager is fetched only here, for the initial check.
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Network network = connectivityManager.getActiveNetwork();
            // On API 24 and above any active network counts as available, without checking its
            // capabilities.
            if (network == null) {
                networkAvailable = false;
            } else {
                networkAvailable = true;
            }
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                networkAvailable = false;
            } else {
                // Below API 24 the answer comes from NetworkInfo.isAvailable of the active
                // network.
                networkAvailable = networkInfo.isAvailable();
            }
        }
    }

    /**
     * Lazily creates the single instance under the class lock and replaces appContext with the
     * given context on every call.
     */
    public synchronized static NetworkStatusManager getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkStatusManager();
        }
        NetworkStatusManager.appContext = context;
        return instance;
    }

    /**
     * 分发网络状态
     */
    public synchronized void dispatchNetworkStatus() {
        // Runs on the thread that invokes the network callback and holds the instance lock, so
        // listeners are added or removed only between dispatches.
        if (statusCallbacks == null || statusCallbacks.isEmpty()) {
            return;
        }
        for (OnNetworkStatusCallback callback : statusCallbacks) {
            if (callback != null) {
                callback.onChnage(networkAvailable);
            }
        }
    }

    /**
     * 当前网络是否可用
     */
    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    /**
     * Only sets the shared flag; listeners are not notified.
     */
    public void setNetworkAvailable(boolean networkAvailable) {
        NetworkStatusManager.networkAvailable = networkAvailable;
    }
}
