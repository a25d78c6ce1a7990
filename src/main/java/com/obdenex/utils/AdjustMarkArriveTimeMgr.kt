/*
 * Keeps, per request id, the time a mark-arrival was recorded and uses it to shift photo watermark
 * times. addAction parses the business date and persists the whole id-to-millis map as a JSON
 * array under KEY_ARRIVE_TIME. The object's init and every addAction reload that map from storage.
 * getFirstCaptureTime fixes one first capture time per request in SPUtils, and its result feeds
 * getWaterMarkTime. getWaterMarkTime compares that time with the arrival against two minute
 * thresholds read from SPUtils, and every decision is written to a log file through log.
 */
package com.obdenex.utils

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.dradavel.ciara.util.DateUtils
import com.obdenex.common.app.CyyApplication
import com.obdenex.common.config.BaseConfig
import com.obdenex.manager.SPManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * 修改拍照水印时间
 */
object AdjustMarkArriveTimeMgr {
    const val TAG = "AdjustMarkArriveTimeMgr"
    const val KEY_ARRIVE_TIME = "MARK_ARRIVE_TIME"

    // 标记到达后开始修改水印时间的分钟数，-1 表示不修改
    const val KEY_ADJUST_MARK_ARRIVE_TIME_PHOTO_THRESHOLD = "KEY_ADJUST_MARK_ARRIVE_TIME_PHOTO_THRESHOLD"

    // 标记到达后修改水印时间的最大分钟数
    const val KEY_ADJUST_MARK_ARRIVE_TIME_MAX_PHOTO_THRESHOLD = "KEY_ADJUST_MARK_ARRIVE_TIME_PHOTO_MAX_THRESHOLD"

    /**
     * Maps request id to mark-arrival time in epoch millis. getList replaces it wholesale, so
     * stored data decides its content.
     */
    private var mMarkArrives = HashMap<Long, Long>()

    init {
        getList()
    }

    fun addAction(requestId: String, bizDate: String, from: String) {
        try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // Parsed in the device's default time zone. A bad date string or a non-numeric
            // requestId throws, the exception is swallowed, and the map is left unchanged.
            val markMillions = format.parse(bizDate).time
            mMarkArrives[requestId.toLong()] = markMillions
            log("addAction $requestId  $bizDate  $from")
        } catch (e: Exception) {
        }
        // Runs even when parsing failed, so storage is rewritten from the current map and then
        // read back.
        saveList()
        getList()
        if (BaseConfig.isStag()) {
            Log.i(TAG, "add action = $mMarkArrives")
        }
    }

    private fun saveList() {
        val iterator = mMarkArrives.entries.iterator()
        val array = JSONArray()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val key = next.key
            val value = next.value
            try {
                val jo = JSONObject()
                jo.put("requestId", key)
                jo.put("markTime", value)
                array.put(jo)
            } catch (e: Exception) {
                // Only staging builds rethrow; other builds drop the entry from the saved array.
                if (BaseConfig.isStag()) {
                    throw e
                }
            }
        }
        if (BaseConfig.isStag()) {
            Log.i(TAG, " saveList = $mMarkArrives")
        }
        SPManager.getInstance(CyyApplication.getContext()).put(KEY_ARRIVE_TIME, array.toString())
    }

    private fun getList() {
        // Cleared first so the stored array fully replaces what is in memory. If nothing is
        // stored, the map stays empty.
        mMarkArrives.clear()
        val string = SPManager.getInstance(CyyApplication.getContext()).getString(KEY_ARRIVE_TIME, "")
        if (!TextUtils.isEmpty(string)) {
            try {
                val arr = JSONArray(string)
                val length = arr.length()
                for (i in 0 until length) {
                    val optJSONObject = arr.optJSONObject(i)
                    // optLong gives 0 for a missing field, so such an entry maps to id 0 or time
                    // 0.
                    val markTime = optJSONObject.optLong("markTime")
                    val requestId = optJSONObject.optLong("requestId")
                    mMarkArrives[requestId] = markTime
                }
            } catch (e: Exception) {
                // Outside staging, a broken array keeps only the entries read before the failure.
                if (BaseConfig.isStag()) {
                    throw e
                }
            }
        }
    }

    // first: 是否第一次拍照，second：拍照时间
    fun getFirstCaptureTime(requestId: String): Pair<Boolean, Long> {
        // Returns (false, -1) when no arrival is known at all, and likewise for an unknown
        // request. requestId must parse as a Long, or toLong throws.
        if (mMarkArrives.size <= 0) {
            return Pair(false, -1)
        }
        val markArrivalTime = mMarkArrives[requestId.toLong()]
        if (markArrivalTime != null) {
            val nowTime = System.currentTimeMillis()
            // Only the first call for a request stores "now" as its first capture time, and later
            // calls reuse it. If the stored time is not after the mark arrival, the current time
            // replaces it and is returned as the first capture time.
            var firstTime = SPUtils.getInstance().getLong("${requestId}_first_capture", 0L)
            var isFirst = false
            if (firstTime == 0L) {
                firstTime = nowTime
                isFirst = true
                SPUtils.getInstance().put("${requestId}_first_capture", firstTime)
                log("设置第一次拍照时间: ${getDateStr(nowTime)}")
            }

            // For example, with the arrival at 10:00, a stored 10:20 is returned on a later call
            // as (false, 10:20), while a stored 09:50 is overwritten by now.
            if (firstTime > markArrivalTime) {
                return Pair(isFirst, firstTime)
            } else {
                log("获取第一次拍照时间失败: ${getDateStr(markArrivalTime)}  _  ${getDateStr(firstTime)}")
                SPUtils.getInstance().put("${requestId}_first_capture", nowTime)
                return Pair(true, nowTime)
            }
        } else {
            return Pair(false, -1)
        }
    }

    // first 只是否需要修改,second 修改后的时间
    fun getWaterMarkTime(requestId: String,
                         firstCaptureTime: Long,
                         isFirstCaptureTime: Boolean = false): Pair<Boolean, Long> {

        val nowTime = System.currentTimeMillis()
        if (mMarkArrives.size == 0) {
            return Pair(false, nowTime)
        }

        val markArrivalTime = mMarkArrives[requestId.toLong()]
        if (markArrivalTime != null) {
            // Lower threshold in minutes; defaults to 10 when unset.
            val config1 = SPUtils.getInstance().getInt(KEY_ADJUST_MARK_ARRIVE_TIME_PHOTO_THRESHOLD, 10)
            if (config1 == -1) {
                log("拍照: 无需修改水印时间 -1 ---  config 1: $config1 当前服务器时间 =${getDateStr(CommonUtil.getRealNowTime())}" +
                        " 当前手机时间 =${getDateStr(nowTime)}")
                return Pair(false, nowTime)
            }
            // Converts minutes to millis, so 10 becomes 600000.
            val config1Millions =  config1 * 1 * 60 * 1000
            // Upper threshold; defaults to 60 minutes when unset.
            val config2Millions =  60 * 1000 * SPUtils.getInstance().getInt(KEY_ADJUST_MARK_ARRIVE_TIME_MAX_PHOTO_THRESHOLD, 60)
            val timeSpace = firstCaptureTime - markArrivalTime
            // Both ends are inclusive. A first capture before the arrival gives a negative gap and
            // is never adjusted.
            if (timeSpace in config1Millions..config2Millions) {
                // Example: arrival 10:00, first capture 10:20, thresholds 10 and 60. The first
                // photo is stamped 10:10. A later photo taken at 10:30 is stamped 10:30 − 10 min =
                // 10:20, so every photo moves back by the same 10 minutes.
                val finalTime = if (isFirstCaptureTime) markArrivalTime + config1Millions else {
                    nowTime - (firstCaptureTime - markArrivalTime - config1Millions)
                }

                log("${if (isFirstCaptureTime) "第一次" else ""}拍照: 需要修改水印时间---" +
                        "修改后水印时间 = ${getDateStr(finalTime)} 第一次拍照时间: ${getDateStr(firstCaptureTime)} " +
                        "标记到达时间: ${getDateStr(markArrivalTime)} config 1: ${config1Millions / 60 / 1000} " +
                        "2: ${config2Millions / 60 / 1000} 当前服务器时间 =${getDateStr(CommonUtil.getRealNowTime())} 当前手机时间 =${getDateStr(nowTime)}")

                return Pair(true, finalTime)
            } else {
                log("拍照: 无需修改水印时间--- 第一次拍照时间: ${getDateStr(firstCaptureTime)} 标记到达时间: ${getDateStr(markArrivalTime)} config 1: ${config1Millions / 60 / 1000} 2: ${config2Millions / 60 / 1000} 当前服务器时间 =${getDateStr(CommonUtil.getRealNowTime())} 当前手机时间 =${getDateStr(nowTime)}")
                return Pair(false, nowTime)
            }
        } else {
            return Pair(false, nowTime)
        }
    }

    private fun log(msg: String) {
        if (BaseConfig.isStag()) {
            Log.v(TAG, "$msg")
        }
        // The file log is written in every build; only the logcat line depends on staging.
        TaskUtils.writeLogToFile(msg)
    }

    private fun getDateStr(timeMillions: Long?): String {
        // A null time gives an empty string instead of a date.
        if (timeMillions == null) {
            return ""
        }
        val date = Date()
        date.time = timeMillions
        return DateUtils.format(date, DateUtils.DateFormatType.YYYY_MM_DD_HH_MM_SS)
    }
}
