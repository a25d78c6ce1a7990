/*
 * Resets the websocket connection with throttling. resetConnection runs a ResetTask on the IO
 * pool, where doInBackground checks that the network is both connected and available. onSuccess
 * then applies a 60-second throttle. A reset calls onLocalNetLost and then onLocalNetOk on the
 * ConnectionManager singleton. lastResetTime lives in the companion and is shared by every task.
 */
package com.obdenex.impush.websocket

import android.util.Log
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.obdenex.common.config.UrlUtils
import com.obdenex.utils.TaskUtils
import com.rabtman.wsmanager.WsManager

class WsResetManager private constructor() {
    fun resetConnection(tag: String) {
        ThreadUtils.executeByIo(ResetTask(tag))
    }

    class ResetTask(private val tag: String) : ThreadUtils.SimpleTask<Boolean>() {
        override fun doInBackground(): Boolean {
            return NetworkUtils.isConnected() && NetworkUtils.isAvailable()
        }

        override fun onSuccess(result: Boolean) {
            // 一分钟内只重置一次
            if (System.currentTimeMillis() - lastResetTime < 60000) {
                return
            }
            val wsManager: WsManager? = ConnectionManager.getInstance().wsManager
            if (result && wsManager != null) {
                val msg = tag + ": reset and onStart"
                if (UrlUtils.isInternalBuild()) {
                    Log.i("Test", msg)
                }
                TaskUtils.writeTaskLog(msg)
                // Lost is called before ok, so the manager sees a drop followed by recovery.
                ConnectionManager.getInstance().onLocalNetLost()
                ConnectionManager.getInstance().onLocalNetOk()
                // The window starts only after a successful reset, so failed attempts do not block
                // retries.
                lastResetTime = System.currentTimeMillis()
            } else {
                val msg = tag + ": reset and onStart error" + result + "," + wsManager
                if (UrlUtils.isInternalBuild()) {
                    Log.i("Test", msg)
                }
                TaskUtils.writeTaskLog(msg)
            }
        }
    }

    companion object {
        @JvmStatic
        var lastResetTime: Long = 0

        @JvmField
        val instance: WsResetManager = WsResetManager()
    }
}
