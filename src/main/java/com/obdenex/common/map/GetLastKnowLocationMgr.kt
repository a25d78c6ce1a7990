/*
 * Keeps the five most recent AMap locations and returns whichever of them, or the last known
 * location passed in, has the newest timestamp. putLastLocation fills a bounded queue, and init
 * empties it and resets the log throttle. A throttled file log is written when the chosen location
 * differs from the one passed in.
 */
package com.obdenex.common.map

import android.util.Log
import com.amap.api.location.AMapLocation
import com.obdenex.common.config.BaseConfig
import com.obdenex.utils.DateUtil
import com.obdenex.utils.TaskUtils
import java.util.LinkedList

object GetLastKnowLocationMgr {
    private const val TAG = "DecodeGeoMgr"

    private var mLastWriteMillions = 0L

    /**
     * Fixed-size FIFO: once it is full, each add drops the oldest entry, so at most maxSize
     * entries remain.
     */
    private class RecentItemsQueue(private val maxSize: Int) {
        val items = LinkedList<AMapLocation>()

        fun add(item: AMapLocation) {
            if (items.size == maxSize) {
                items.removeFirst()
            }
            items.addLast(item)
        }
    }

    private val mQueue = RecentItemsQueue(5)

    fun init() {
        mQueue.items.clear()
        mLastWriteMillions = 0L
    }

    fun putLastLocation(location: AMapLocation) {
        mQueue.add(location)
    }

    /**
     * Example: an argument with time 1000 and queued times 900, 1500 and 1200 yield the 1500
     * entry. On equal times, the earlier-seen entry wins because the comparison is strict. A null
     * argument, or one with time 0, is replaced by the first queued item.
     */
    fun getLastKnowLocation(lastKnownLocation: AMapLocation?): AMapLocation? {
        val list = ArrayList(mQueue.items)

        if (BaseConfig.isStag()) {
            Log.e(TAG, "------------------------------------------ ")
        }

        var orignLastLocation =lastKnownLocation

        logAmapLocationTime(orignLastLocation, "lastKnownLocation")

        var resultLastLocation = orignLastLocation

        for (i in 0 until list.size) {
            val item = list[i]
            if (BaseConfig.isStag()) {
                logAmapLocationTime(item, " "+i+" ")
            }

            if (resultLastLocation == null || resultLastLocation!!.time == 0L) {
                resultLastLocation = item
                continue
            }

            if (resultLastLocation!!.time < item.time) {
                resultLastLocation = item
            }
        }

        // Locations are compared only by time, so a different point with the same timestamp is not
        // reported.
        if (resultLastLocation != null && orignLastLocation != null) {
            if (resultLastLocation!!.time != orignLastLocation!!.time) {
                val msg = " last location not api location , origin latitude = "+orignLastLocation.latitude+" longitude = " +orignLastLocation.longitude + " result latitude = "+resultLastLocation.latitude + " longitude = "+resultLastLocation.longitude
                if (BaseConfig.isStag())
                    Log.e(TAG, msg)

                // File writes are limited to one per 1 060 000 ms, about 17.7 minutes; logcat
                // output is not limited.
                if (System.currentTimeMillis() - mLastWriteMillions >= 1060000) {
                    mLastWriteMillions = System.currentTimeMillis()

                    TaskUtils.writeLogToFile(msg)
                }
            }
        }

        return resultLastLocation
    }

    private fun logAmapLocationTime(item: AMapLocation?, prefx: String="") {
        if (item == null) {
            return
        }
        Log.v(TAG, prefx + " time =  " + DateUtil.formatDateTime(item.time)+" item =" +item.time)
    }
}
