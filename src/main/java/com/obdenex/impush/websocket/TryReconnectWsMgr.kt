/*
 * Reconnects the websocket with a throttle. Reachability is checked on a cached background thread,
 * and the result callback resets and restarts the shared ConnectionManager only when the network
 * is up, a WsManager exists and at least 60 seconds have passed since the last reconnect. Attempts
 * that get past the throttle are logged to file with the caller's tag, whether they succeed or
 * not.
 */
package com.obdenex.impush.websocket

import android.util.Log

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.obdenex.common.config.BaseConfig
import com.obdenex.utils.TaskUtils
import com.rabtman.wsmanager.WsManager

object TryReconnectWsMgr {

    /**
     * Set only after a successful reset, so failed attempts do not start the cooldown. Its start
     * value of 0 lets the first call through, and after a reset at t=0 a call at 30 s is dropped
     * while one at 61 s proceeds.
     */
    private var mLastTryReconnectWebsocket : Long = 0

    /**
     * 尝试重连websocket
     */
    fun tryReconnectWebsocket(tag : String) {
        ThreadUtils.executeByCached(object : ThreadUtils.SimpleTask<Boolean>() {
            @Throws(Throwable::class)
            override fun doInBackground(): Boolean {
                return NetworkUtils.isConnected() && NetworkUtils.isAvailable()
            }

            override fun onSuccess(result: Boolean) {
                //1分钟之后才能去重连
                if (System.currentTimeMillis() - mLastTryReconnectWebsocket < 60 * 1000) return
                val wsManager: WsManager? = ConnectionManager.getInstance().getWsManager()
                if (result && wsManager != null) {
                    val msg : String = tag + ": reset and onStart"
                    if (BaseConfig.isStag()) {
                        Log.i("Test", msg)
                    }
                    TaskUtils.writeLogToFile(msg)
                    ConnectionManager.getInstance().reset()
                    ConnectionManager.getInstance().onStart()
                    mLastTryReconnectWebsocket = System.currentTimeMillis()
                } else {
                    val msg : String = tag + ": reset and onStart error" + result + "," + wsManager
                    if (BaseConfig.isStag()) {
                        Log.i("Test", msg)
                    }
                    TaskUtils.writeLogToFile(msg)
                }
            }
        })
    }
}
