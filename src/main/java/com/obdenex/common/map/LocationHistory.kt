/*
 * Keeps the five most recent AMapLocation fixes and, given a location from the API, returns
 * whichever of it and the stored fixes has the newest time. add feeds the queue,
 * getLastKnownLocation scans a snapshot of it, and clear empties it and resets the warning
 * throttle.
 */
package com.obdenex.common.map

import android.util.Log
import com.amap.api.location.AMapLocation
import com.obdenex.common.config.UrlUtils
import com.obdenex.utils.DateFormatUtils
import com.obdenex.utils.TaskUtils
import java.util.LinkedList

object LocationHistory {
    private const val TAG = "DecodeGeoMgr"
    private val history = FixedSizeQueue(5)
    private var lastWarnTime: Long = 0

    // Keeps only the most recent locations, dropping the oldest when full.
    private class FixedSizeQueue(private val capacity: Int) {
        val items = LinkedList<AMapLocation>()

        fun add(item: AMapLocation) {
            // Example: with five items held, adding a sixth removes the oldest first, so the size
            // stays five.
            if (items.size == capacity) items.removeFirst()
            items.addLast(item)
        }
    }

    fun getLastKnownLocation(location: AMapLocation?): AMapLocation? {
        // Scans a snapshot, so an add during the scan does not change this result.
        val historyCopy = ArrayList(history.items)
        var latest: AMapLocation? = location
        if (UrlUtils.isInternalBuild()) Log.e(TAG, "------------------------------------------ ")
        logLocation(location, "lastKnownLocation")
        val size = historyCopy.size
        for (i in 0 until size) {
            val aMapLocation = historyCopy[i]
            if (UrlUtils.isInternalBuild()) logLocation(aMapLocation, " $i ")
            // A null or zero-time candidate is always replaced, and ties keep the earlier one.
            // Example: given time 1000 and history times 900 and 1200, the result is 1200.
            if (latest == null || latest.time == 0L || latest.time < aMapLocation.time) {
                latest = aMapLocation
            }
        }
        if (latest != null && location != null && latest.time != location.time) {
            val log = " last location not api location , origin latitude = ${location.latitude} longitude = ${location.longitude} result latitude = ${latest.latitude} longitude = ${latest.longitude}"
            if (UrlUtils.isInternalBuild()) Log.e(TAG, log)
            // The task log gets this warning at most once per 1,060,000 ms, while logcat in
            // internal builds shows it every time.
            if (System.currentTimeMillis() - lastWarnTime >= 1060000L) {
                lastWarnTime = System.currentTimeMillis()
                TaskUtils.writeTaskLog(log)
            }
        }
        return latest
    }

    fun clear() {
        history.items.clear()
        lastWarnTime = 0
    }

    private fun logLocation(location: AMapLocation?, msg: String = "") {
        if (location == null) return
        // Logs at verbose level in every build; a null location is skipped.
        Log.v(TAG, msg + " time =  ${DateFormatUtils.formatTime(location.time)}" + " item =" + location.time)
    }

    fun add(location: AMapLocation) {
        history.add(location)
    }
}
