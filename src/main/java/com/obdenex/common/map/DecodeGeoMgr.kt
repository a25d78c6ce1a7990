/*
 * Reverse-geocodes map locations into an address and city and passes the result to registered
 * listeners. scheduleStart starts a Timer that, while start has set shouldDecode, posts a "recent"
 * message to a main-looper Handler. executeGeoLocation posts a specific location instead, and each
 * post first removes pending messages so only the newest one runs. The handler decodes through
 * RequestGeoTask, and server-api results also refresh the shared snapshot in TaskManager unless
 * another request started within the previous minute. mLastMapLocation holds the last stored
 * point, so the recent path can skip points that MapManager says have not changed enough.
 */
package com.obdenex.common.map

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.obdenex.common.config.BaseConfig
import com.obdenex.task.session.TaskManager
import com.obdenex.utils.TaskUtils
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

object DecodeGeoMgr {
    const val TAG = "DecodeGeoMgr"

    /**
     * Point of the last result written to TaskManager; checkBdMapLocation compares new points
     * against it.
     */
    private var mLastMapLocation: MapLocation? = null

    /**
     * Start time of the previous server-api request, set before the response arrives, so the
     * throttle counts request starts, not successes.
     */
    private var mLastDecodeApiMillions = 0L

    // 防止timer 执行时，在添加一个 timer task
    private val isRunning = AtomicBoolean(false)

    // 到达 timer 间隔 X 秒后，是否可以请求request decode
    private val shouldDecode = AtomicBoolean(false)

    /**
     * Listeners for results from the timer and from executeGeoLocation; addCallBack ignores
     * duplicates.
     */
    private val mCallBacks = ArrayList<OnDecodeGeoCallback>()

    fun scheduleStart() {
        // Cancels any earlier Timer so that repeated calls leave a single schedule; a cancelled
        // Timer cannot be reused, so a new one is built below.
        try {
            if (isRunning.get()) {
                timer?.cancel()
                isRunning.set(false)
            }
            timer = null
        } catch (e: Exception) {
            log("shedule decode mgr 1 = " + e.message)
            e.printStackTrace()
        }

        // Interval in seconds, default 10, raised to at least 10. Example: a stored 15 gives a
        // first run after 15 / 2 = 7 seconds (integer division) and then one run every 15 seconds;
        // a stored 4 becomes 10, giving 5 s and then 10 s.
        var callHomeGeoApiInterval = SPUtils.getInstance().getInt(BaiduMapManager.Constant.KEY_CALL_HOME_GEO_API_INTERVAL, 10)
        if (callHomeGeoApiInterval < 10) {
            callHomeGeoApiInterval = 10
        }
        log("  callHomeGeoApiInterval =  " + callHomeGeoApiInterval + " and start timer")
        try {
            timer = Timer().apply {
                schedule(newTimerTask(), callHomeGeoApiInterval / 2 * 1000L, 1000L * callHomeGeoApiInterval)
            }
            isRunning.set(true)
        } catch (e: Exception) {
            log("shedule decode mgr 2 = " + e.message)
            e.printStackTrace()
        }
    }

    private const val TYPE_EXECUTE_GEO = 111
    private const val TYPE_EXECUTE_RECENT = 112

    /**
     * Runs on the main looper, so decode requests start on the main thread whichever thread posted
     * the message; returning true marks every message as handled.
     */
    private val mHandLer: Handler =
            Handler(Looper.getMainLooper(), object : Handler.Callback {
                override fun handleMessage(msg: Message): Boolean {
                    if (msg.what == TYPE_EXECUTE_GEO) {
                        val location = msg.obj
                        if (location is MapLocation) {
                            // Specific locations also go through the one-minute throttle before
                            // their result is passed to listeners.
                            decodeGeoCode(location, object : OnDecodeGeoCallback {
                                override fun onDecode(address: String?, city: String?) {
                                    executeGeoCallback(address, city)
                                }
                            })
                        }
                    } else if (msg.what == TYPE_EXECUTE_RECENT) {
                        decodeRecentGeoCode()
                    }
                    return true
                }
            })

    private var timer: Timer? = null

    /**
     * Prefers the manager's last reported location and falls back to its last known one; with
     * neither, nothing is passed to listeners.
     */
    private fun decodeRecentGeoCode() {
        var location = BaiduMapManager.getInstance().mLastMapLocation
        if (location == null) {
            location = BaiduMapManager.getInstance().lastKnownLocation
        }
        if (location == null) {
            if (BaseConfig.isStag())
                Log.i(TAG, " decodeRecentGeoCode location 2 = null ")
            return
        }

        if (!checkBdMapLocation(location)) {
            return
        }

        decodeGeoCodeByServerApi(location) { address: String?, city: String? -> executeGeoCallback(address, city) }
    }

    /**
     * decode geo code by server api
     */
    private fun decodeGeoCodeByServerApi(location: MapLocation,
                                         action: (address: String?, city: String?) -> Unit) {

        val curMillions = System.currentTimeMillis()
        // Example: previous request at t=0 and this one at t=45 000 ms gives true, so the result
        // is passed on but not stored; at t=61 000 ms it would be stored.
        val requestInOneMinute = (curMillions - mLastDecodeApiMillions) < 60000
        mLastDecodeApiMillions = curMillions

        val getRegeoTask = RequestGeoTask()
        getRegeoTask.startTask(location.latitude, location.longitude, object : RequestGeoTask.CallBack {
            override fun onDecode(address: String?, district: String?, city: String?, province: String?) {
                log("请求decodeGeoCode，返回结果1：" + requestInOneMinute + " .  "+address+"  "+ district + " " + city + " " + province + " " + location.latitude + " " + location.longitude + "  ")
                // Only a request made at least a minute after the previous one updates
                // mLastMapLocation and TaskManager; the caller's action runs in both cases.
                if (!requestInOneMinute) {
                    mLastMapLocation = location
                    setTaskManagerInfo(location.latitude, location.longitude, city, province, district, address)
                }
                action(address, city)
            }

            override fun onException(e: Exception) {
                log("请求decodeGeoCode，返回结果1：" + e.message)
                // A failure reaches the action as two nulls, the same shape as an empty result.
                action(null, null)
            }
        })
    }

    private fun checkBdMapLocation(location: MapLocation): Boolean {
        val latLng = mLastMapLocation
        if (latLng != null) {
            // With no previous snapshot, any location passes; otherwise the point is dropped when
            // MapManager reports the move as not warranting a new address.
            if (!MapManager.isEnableUpdateAddressName(latLng.latitude, latLng.longitude, location.latitude, location.longitude, false)) {
                if (BaseConfig.isStag())
                    Log.v(TAG, " decodeRecentGeoCode latLng == last latLng . ")
                return false
            }
        }
        return true
    }

    /**
     * 每次 location 返回之后（无论是不是recent），都需要去更新 task manager 里的位置信息
     */
    fun executeGeoLocation(location: MapLocation, desc: String) {
        // 每次到最新的点了，那就以最新的为准
        mHandLer.removeMessages(TYPE_EXECUTE_GEO)
        mHandLer.removeMessages(TYPE_EXECUTE_RECENT)

        val msg = Message()
        msg.what = TYPE_EXECUTE_GEO
        msg.obj = location

        log(" executeGeoLocation "+ desc)

        // The 200 ms delay debounces bursts: a later call within that window removes this message
        // before it runs.
        mHandLer.sendMessageDelayed(msg, 200)

    }

    fun decodeGeoCode(location: MapLocation, callback: OnDecodeGeoCallback?) {
        decodeGeoCodeByServerApi(location) { address, city ->
            callback?.onDecode(address, city)
        }
    }

    /**
     * Uses the "WATERMARK" variant of RequestGeoTask and, unlike the other paths, neither
     * throttles nor updates TaskManager.
     */
    fun decodeGeoCodeFromGallery(latitude: Double, longitude: Double, callback: OnDecodeGeoCallback?) {
        val getRegeoTask = RequestGeoTask()
        getRegeoTask.startTask(latitude, longitude, object : RequestGeoTask.CallBack {
            override fun onDecode(address: String?, district: String?, city: String?, province: String?) {
                log("请求decodeGeoCode，decodeGeoCodeFromGallery 返回结果2：" +address+"  "+ district + " " + city + " " + province + " " + latitude+ " " + longitude)
                callback?.onDecode(address, city)

            }

            override fun onException(e: Exception) {
                log("请求decodeGeoCode，返回结果2：" + e.message)
                callback?.onDecode(null, null)
            }
        }, "WATERMARK")
    }

    /**
     * Always writes a successful result to TaskManager, without the one-minute check, and reports
     * failures through onException rather than as nulls.
     */
    fun decodeGeoCode(latitude: Double, longitude: Double, callback: OnDecodeGeoCallback2?) {
        val getRegeoTask = RequestGeoTask()
        getRegeoTask.startTask(latitude, longitude, object : RequestGeoTask.CallBack {
            override fun onDecode(address: String?, district: String?, city: String?, province: String?) {
                log("请求decodeGeoCode，image watermark 返回结果3：" + address+"  "+ district + " " + city + " " + province + " " + latitude+ " " + longitude)
                setTaskManagerInfo(latitude, longitude, city, province, district, address)
                callback?.onDecode(address, city)

            }

            override fun onException(e: Exception) {
                log("请求decodeGeoCode，返回结果3：" + e.message)
                callback?.onException(e)
            }
        }, "WATERMARK")
    }

    private fun setTaskManagerInfo(bdLat: Double?, bdLon: Double?, city: String?, province: String?,
                                       district: String?, formattedAddress: String?) {
        // A field keeps GeoData's default when its argument is null or empty, so a partial
        // response never writes empty strings.
        val data = GeoData()

        if (bdLat != null) {
            data.latitude = bdLat
        }

        if (bdLon != null) {
            data.longitude = bdLon
        }

        if (!TextUtils.isEmpty(city)) {
            data.mCity = city
        }

        if (!TextUtils.isEmpty(province)) {
            data.mProvince = province
        }

        if (!TextUtils.isEmpty(district)) {
            data.mDistrict = district
        }

        if (!TextUtils.isEmpty(formattedAddress)) {
            data.locationAddress = formattedAddress
        }

        // Replaces TaskManager's snapshot with this new object as a whole.
        TaskManager.getInstance().setmLastGeoData(data)
    }

    private fun executeGeoCallback(address: String?, city: String?) {
        // Iterates over a copy, so a listener may add or remove callbacks inside onDecode without
        // a ConcurrentModificationException.
        val temp = ArrayList(mCallBacks)
        for (item in temp) {
            item.onDecode(address, city)
        }
    }

    fun addCallBack(callback: OnDecodeGeoCallback) {
        if (!mCallBacks.contains(callback)) {
            mCallBacks.add(callback)
            log(" addCallBack() ")
        }
    }

    fun removeCallBack(callback: OnDecodeGeoCallback) {
        if (mCallBacks.contains(callback)) {
            mCallBacks.remove(callback)
            log(" removeCallBack() ")
        }
    }

    fun start() {
        // 100 ms when BaiduMapManager reports it has started, otherwise 1000 ms.
        val delay = if (BaiduMapManager.getInstance().isStarted) 100L else 1000L

        // A second start while the flag is already set does nothing, so it does not queue another
        // immediate decode.
        if (shouldDecode.get()) {
            log(" already start() "+delay)
            return
        }

        log(" start() "+delay)

        shouldDecode.set(true)
        mHandLer.removeMessages(TYPE_EXECUTE_GEO)
        mHandLer.removeMessages(TYPE_EXECUTE_RECENT)
        mHandLer.sendEmptyMessageDelayed(TYPE_EXECUTE_RECENT, delay)
    }

    /**
     * Only clears the flag; the Timer keeps firing, but its task returns at once until start is
     * called again.
     */
    fun stop() {
        log(" stop() ")
        shouldDecode.set(false)
    }

    // a TimerTask can be scheduled only once, so each Timer gets a fresh one
    private fun newTimerTask() = object : TimerTask() {
        // Runs on the Timer's own thread and only posts to the main-looper handler; within the 500
        // ms delay, a call to executeGeoLocation cancels this message.
        override fun run() {
            if (!shouldDecode.get()) {
                return
            }

            mHandLer.removeMessages(TYPE_EXECUTE_GEO)
            mHandLer.removeMessages(TYPE_EXECUTE_RECENT)

            mHandLer.sendEmptyMessageDelayed(TYPE_EXECUTE_RECENT, 500)
        }

    }

    /**
     * Writes to logcat only in stag builds, but writes every message to the file log.
     */
    fun log(msg: String) {
        if (BaseConfig.isStag()) Log.i(TAG, msg)

        TaskUtils.writeLogToFile(msg)
    }

    interface OnDecodeGeoCallback {
        fun onDecode(address: String?, city: String?)
    }

    /**
     * Unlike OnDecodeGeoCallback, this one receives failures separately through onException.
     */
    interface OnDecodeGeoCallback2 {
        fun onDecode(address: String?, city: String?)

        fun onException(e: Exception?)
    }
}
