/*
 * Reverse-geocodes the device's recent location into an address and city, and fans each result out
 * to registered GeoCallback listeners. startTimer schedules a Timer whose ticks post MSG_START to
 * a main-looper Handler, but only while start has set the started flag. The handler then runs
 * decodeRecentGeoCode, which geocodes the latest fix only if AddressUpdateGate reports enough
 * movement since the last stored location. executeGeoLocation posts MSG_DECODE for a given
 * location instead. Results that pass the 60 s throttle and carry an address are saved as GeoData
 * in TaskManager; the watermark and gallery calls go straight to the biz-type geocoder and skip
 * the listener list.
 */
package com.obdenex.common.map

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import app.session.TaskManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.obdenex.common.config.UrlUtils
import com.obdenex.utils.TaskUtils
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

object DecodeGeoManager {
    /**
     * addCallBack skips entries already present by equals. A lambda passed as GeoCallback must be
     * kept as the same instance to be removed later.
     */
    private val callbacks = ArrayList<GeoCallback>()
    private var timer: Timer? = null
    /**
     * Tells startTimer whether an earlier Timer must be cancelled before a new one replaces it.
     */
    private var timerScheduled = AtomicBoolean(false)
    /**
     * Set when each requestGeoCode call starts, whether or not the request later succeeds, and it
     * drives the 60 s throttle.
     */
    private var lastRequestTime: Long = 0

    private val MSG_DECODE = 111
    private val MSG_START = 112
    const val TAG = "DecodeGeoMgr"

    /**
     * Changes only when a result is stored. While it is null, isLocationChanged lets every request
     * through.
     */
    private var lastLocation: MapLocation? = null
    private var started: AtomicBoolean = AtomicBoolean(false)

    /**
     * On the main looper, so timer ticks and executeGeoLocation are handled on the main thread;
     * returning true marks each message handled.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(), Handler.Callback { message ->
        when (message.what) {
            MSG_DECODE -> {
                (message.obj as? MapLocation)?.let {
                    decodeLocation(it, GeoCallback { addr, city ->
                        dispatchCallbacks(addr, city)
                    })
                }
            }
            MSG_START -> decodeRecentGeoCode()
        }
        true
    })

    private fun isLocationChanged(location: MapLocation): Boolean {
        if (lastLocation != null) {
            // Only a known previous location that AddressUpdateGate judges not worth updating
            // blocks the request.
            if (!AddressUpdateGate.isAddressUpdateNeeded(lastLocation!!.latitude, lastLocation!!.longitude, location.latitude, location.longitude, false)) {
                if (UrlUtils.isInternalBuild()) Log.v(TAG, " decodeRecentGeoCode latLng == last latLng . ")
                return false
            }
        }
        return true
    }

    // A result arriving within 60 s of the previous request is passed on but not stored.
    private fun requestGeoCode(location: MapLocation, callback: (String?, String?) -> Unit) {
        val timeMillis = System.currentTimeMillis()
        // Example: a previous request at t=100000 and this one at t=130000 gives 30000 < 60000, so
        // last is true. Because lastLocation then stays the same, the next tick still sees the fix
        // as changed.
        val last = timeMillis - lastRequestTime < 60000
        lastRequestTime = timeMillis
        ReverseGeocoder().geocode(location.latitude, location.longitude, object : ReverseGeocoder.GeocodeCallback {
            override fun onError(e: Exception) {
                logDebug("请求decodeGeoCode，返回结果1：${e.message}")
                // Failure leaves lastLocation unchanged, so a later tick retries the same
                // position.
                callback(null, null)
            }

            override fun onAddress(address: String?, district: String?, city: String?, province: String?) {
                logDebug("请求decodeGeoCode，返回结果1：$last .  $address  $district $city $province ${location.latitude} ${location.longitude}  ")
                // Stores the result only when it is not throttled and the address is non-empty.
                // The callback below still receives empty or throttled results.
                if (!(last || TextUtils.isEmpty(address))) {
                    lastLocation = location
                    sendGeoCodeRequest(location.latitude, location.longitude, city, province, district, address)
                }
                callback(address, city)
            }
        })
    }

    private fun decodeRecentGeoCode() {
        // Prefers lastFix and falls back to lastKnownFix; with neither available, no request is
        // made.
        var instance = LocationManager2.getInstance().lastFix
        if (instance == null) {
            instance = LocationManager2.getInstance().lastKnownFix
        }
        if (instance != null) {
            if (isLocationChanged(instance)) requestGeoCode(instance) { addr, city -> dispatchCallbacks(addr, city) }
            return
        }
        if (UrlUtils.isInternalBuild()) Log.i(TAG, " decodeRecentGeoCode location 2 = null ")
    }

    private fun dispatchCallbacks(addr: String?, city: String?) =
        ArrayList(callbacks).forEach { it.onResult(addr, city) }

    private fun sendGeoCodeRequest(latitude: Double?, longitude: Double?, city: String?, province: String?, district: String?, address: String?) {
        // A fresh GeoData per call: null coordinates and empty strings leave its fields at their
        // defaults.
        val geoData = GeoData()
        latitude?.let { geoData.latitude = it }
        longitude?.let { geoData.longitude = it }
        if (!TextUtils.isEmpty(city)) geoData.city = city
        if (!TextUtils.isEmpty(province)) geoData.province = province
        if (!TextUtils.isEmpty(district)) geoData.district = district
        if (!TextUtils.isEmpty(address)) geoData.locationAddress = address
        TaskManager.getInstance().setLastGeoData(geoData)
    }

    fun addCallBack(callback: GeoCallback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
            logDebug(" addCallBack() ")
        }
    }

    interface DecodeListener {
        fun onError(e: Exception?)
        fun onAddress(address: String?, city: String?)
    }

    /**
     * Stores the result through sendGeoCodeRequest without the throttle or the movement check, and
     * leaves lastLocation and lastRequestTime alone.
     */
    fun decodeWatermark(latitude: Double, longitude: Double, listener: DecodeListener?) {
        ReverseGeocoder().geocodeForBizType(latitude, longitude, object : ReverseGeocoder.GeocodeCallback {
            override fun onError(e: Exception) {
                logDebug("请求decodeGeoCode，返回结果3：${e.message}")
                if (listener != null) listener.onError(e)
            }

            override fun onAddress(address: String?, district: String?, city: String?, province: String?) {
                logDebug("请求decodeGeoCode，image watermark 返回结果3：$address  $district $city $province $latitude $longitude")
                sendGeoCodeRequest(latitude, longitude, city, province, district, address)
                listener?.onAddress(address, city)
            }
        }, "WATERMARK")
    }

    /**
     * Shares the throttle and may update lastLocation, but skips isLocationChanged, so the same
     * position is geocoded again.
     */
    fun decodeLocation(location: MapLocation, callback: GeoCallback?) {
        requestGeoCode(location) { addr, city -> callback?.onResult(addr, city) }
    }

    /**
     * Neither stores GeoData nor touches the throttle state; errors reach the callback as two
     * nulls.
     */
    fun decodeGeoCodeFromGallery(latitude: Double, longitude: Double, callback: GeoCallback?) {
        ReverseGeocoder().geocodeForBizType(latitude, longitude, object : ReverseGeocoder.GeocodeCallback {
            override fun onError(e: Exception) {
                logDebug("请求decodeGeoCode，返回结果2：${e.message}")
                callback?.onResult(null, null)
            }

            override fun onAddress(address: String?, district: String?, city: String?, province: String?) {
                logDebug("请求decodeGeoCode，decodeGeoCodeFromGallery 返回结果2：$address  $district $city $province $latitude $longitude")
                callback?.onResult(address, city)
            }
        }, "WATERMARK")
    }

    fun executeGeoLocation(location: MapLocation, desc: String) {
        // Dropping both pending types means a burst of calls within 200 ms decodes only the last
        // location, and it also replaces a pending timer tick.
        handler.removeMessages(MSG_DECODE)
        handler.removeMessages(MSG_START)
        val message = Message()
        message.what = MSG_DECODE
        message.obj = location
        logDebug(" executeGeoLocation $desc")
        handler.sendMessageDelayed(message, 200L)
    }

    /**
     * Logcat output only in internal builds, while the task log is written every time.
     */
    fun logDebug(msg: String) {
        if (UrlUtils.isInternalBuild()) Log.i(TAG, msg)
        TaskUtils.writeTaskLog(msg)
    }

    fun removeCallBack(callback: GeoCallback) {
        if (callbacks.contains(callback)) {
            callbacks.remove(callback)
            logDebug(" removeCallBack() ")
        }
    }

    // A new task on each read: a TimerTask can be scheduled once, and each MainActivity calls startTimer.
    private val timerTask: TimerTask get() = object : TimerTask() {
        override fun run() {
            // After stop, ticks return here, but the Timer itself keeps running.
            if (!started.get()) return
            handler.removeMessages(MSG_DECODE)
            handler.removeMessages(MSG_START)
            handler.sendEmptyMessageDelayed(MSG_START, 500L)
        }
    }

    /**
     * Cancels any earlier Timer first, so repeated calls leave only one schedule running.
     */
    fun startTimer() {
        try {
            if (timerScheduled.get()) {
                timer?.cancel()
                timerScheduled.set(false)
            }
            timer = null
        } catch (e: Exception) {
            logDebug("shedule decode mgr 1 = ${e.message}")
            e.printStackTrace()
        }
        // The interval is in seconds, default 10 and never below 10. For a stored 4 it becomes 10;
        // for 15 the first tick comes after 7 s (integer halving) and then every 15 s.
        val interval = SPUtils.getInstance().getInt(LocationManager2.GpsConfigKeys.callHomeGeoApiIntervalKey, 10).let { if (it < 10) 10 else it }
        logDebug("  callHomeGeoApiInterval =  $interval and start timer")
        try {
            Timer().also {
                timer = it
                it.schedule(timerTask, (interval / 2) * 1000L, interval * 1000L)
                timerScheduled.set(true)
                // The network listener is registered on each successful call. Reconnecting runs
                // decodeRecentGeoCode directly, without the handler delay or the started check.
                NetworkUtils.registerNetworkStatusChangedListener(networkListener)
            }
        } catch (e: Exception) {
            logDebug("shedule decode mgr 2 = ${e.message}")
            e.printStackTrace()
        }
    }

    fun start() {
        // Waits 100 ms when LocationManager2 reports started, otherwise 1000 ms; the delay is
        // computed before the early return only so it can be logged.
        val delay = if (LocationManager2.getInstance().isStarted()) 100L else 1000L
        if (started.get()) {
            logDebug(" already start() $delay")
            return
        }
        logDebug(" start() $delay")
        started.set(true)
        handler.removeMessages(MSG_DECODE)
        handler.removeMessages(MSG_START)
        handler.sendEmptyMessageDelayed(MSG_START, delay)
    }

    fun stop() {
        logDebug(" stop() ")
        // Only clears the flag: the Timer, the network listener and any MSG_START already queued
        // stay in place, and a queued MSG_START still runs decodeRecentGeoCode.
        started.set(false)
    }

    private val networkListener: NetworkUtils.OnNetworkStatusChangedListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {}
        override fun onConnected(networkType: NetworkUtils.NetworkType?) {
            decodeRecentGeoCode()
        }
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface GeoCallback {
        fun onResult(address: String?, city: String?)
    }
}
