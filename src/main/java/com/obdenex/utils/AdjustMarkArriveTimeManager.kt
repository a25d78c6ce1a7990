package com.obdenex.utils

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.dradavel.ciara.util.DateUtils
import com.obdenex.common.app.CyyApplication
import com.obdenex.common.config.UrlUtils
import com.obdenex.manager.AppPreferences
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 用于记录拍照水印时间，到达改到时间的处理
 */
object AdjustMarkArriveTimeManager {

    const val TAG = "AdjustMarkArriveTimeMgr"
    const val MARK_ARRIVE_TIME_KEY = "MARK_ARRIVE_TIME"
    const val PHOTO_THRESHOLD_KEY = "KEY_ADJUST_MARK_ARRIVE_TIME_PHOTO_THRESHOLD" //第一次拍照多久之后修改时分秒
    const val PHOTO_MAX_THRESHOLD_KEY = "KEY_ADJUST_MARK_ARRIVE_TIME_PHOTO_MAX_THRESHOLD" //拍照修改时分秒的最大相隔多久

    private val markTimes = HashMap<Long, Long>()

    init {
        loadMarkTimes()
    }


    /**
     * 读取集合
     */
    private fun loadMarkTimes() {
        markTimes.clear()
        val markArriveTime =
            AppPreferences.getInstance(CyyApplication.getAppContext())
                .getString(MARK_ARRIVE_TIME_KEY, "")
        if (!TextUtils.isEmpty(markArriveTime)) {
            try {
                val jsonArray = JSONArray(markArriveTime)
                val length = jsonArray.length()
                for (i in 0 until length) {
                    val jsonObject = jsonArray.optJSONObject(i)
                    val markTime = jsonObject.optLong("markTime")
                    val requestId = jsonObject.optLong("requestId")
                    markTimes[requestId] = markTime
                }
            } catch (e: Exception) {
                if (UrlUtils.isInternalBuild()) {
                    throw e
                }
            }
        }
    }

    /**
     * 保存集合
     */
    private fun saveMarkTimes() {
        val iterator = markTimes.iterator()
        val target = JSONArray()
        while (iterator.hasNext()) {
            val next = iterator.next()
            try {
                val jsonObject = JSONObject()
                jsonObject.put("requestId", next.key)
                jsonObject.put("markTime", next.value)
                target.put(jsonObject)
            } catch (e: Exception) {
                if (UrlUtils.isInternalBuild()) {
                    throw e
                }
            }
        }

        if (UrlUtils.isInternalBuild()) {
            Log.i(TAG, " saveList = $markTimes")
        }

        AppPreferences.getInstance(CyyApplication.getAppContext())
            .setStringValue(MARK_ARRIVE_TIME_KEY, target.toString())
    }

    /**
     * 增加一条记录
     */
    fun addAction(requestId: String, bizDate: String, from: String) {
        try {
            val time =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(bizDate).time
            markTimes[requestId.toLong()] = time
            logMessage("addAction $requestId  $bizDate  $from")
        } catch (e: Exception) {
        }
        saveMarkTimes()
        loadMarkTimes()
        if (UrlUtils.isInternalBuild()) {
            Log.i(TAG, "add action = $markTimes")
        }
    }

    /**
     * 第一次拍照的时间，返回值：是否本次才记录第一次拍照时间 和 第一次拍照时间；没有记录则以当前时间记录为第一次拍照时间
     */
    fun getFirstCaptureTime(requestId: String): Pair<Boolean, Long> {
        val firstCaptureTime = if (markTimes.size > 0 && markTimes[requestId.toLong()] != null) {
            val currentTimeMillis = System.currentTimeMillis()
            val markTime = markTimes[requestId.toLong()]!!
            var savedCaptureTime = SPUtils.getInstance().getLong(requestId + "_first_capture", 0L)
            var isPhotoed = false
            if (savedCaptureTime == 0L) {
                SPUtils.getInstance().put(requestId + "_first_capture", currentTimeMillis)
                savedCaptureTime = currentTimeMillis
                isPhotoed = true
                logMessage("设置第一次拍照时间: ${formatTime(currentTimeMillis)}")
            }

            if (savedCaptureTime <= markTime) {
                logMessage("获取第一次拍照时间失败: ${formatTime(markTime)}  _  ${formatTime(savedCaptureTime)}")
                SPUtils.getInstance().put(requestId + "_first_capture", currentTimeMillis)
                return Pair(true, currentTimeMillis)
            }
            Pair(isPhotoed, savedCaptureTime)
        } else {
            Pair(false, -1L)
        }
        return firstCaptureTime
    }

    /**
     * 根据第一次拍照时间和标记到达时间计算水印时间，返回值：是否修改 和 水印时间
     */
    fun computeAdjustedTime(
        requestId: String,
        firstCaptureTime: Long,
        consumeFirstPhoto: Boolean = false
    ): Pair<Boolean, Long> {
        var needAdjustTime = false
        val currentTimeMillis = System.currentTimeMillis()
        var photoTime = currentTimeMillis
        if (markTimes.size != 0 && markTimes[requestId.toLong()] != null) {

            val markTime = markTimes[requestId.toLong()]!!
            val photoThresholdMinutes = SPUtils.getInstance().getInt(PHOTO_THRESHOLD_KEY, 10)
            if (photoThresholdMinutes == -1) {
                logMessage("拍照: 无需修改水印时间 -1 ---  config 1: " + photoThresholdMinutes + " 当前服务器时间 =" + formatTime(CommonUtil.getServerTime()) + " 当前手机时间 =" + formatTime(photoTime))
                return Pair(false, photoTime)
            }
            val photoThreshold = photoThresholdMinutes * 60 * 1000
            val photoMaxThreshold = SPUtils.getInstance()
                .getInt(PHOTO_MAX_THRESHOLD_KEY, 60) * 60 * 1000
            val diffTime = firstCaptureTime - markTime
            if (diffTime in photoThreshold..photoMaxThreshold) {
                photoTime = if (consumeFirstPhoto) {
                    markTime + photoThreshold
                } else {
                    val needAdjustTime = diffTime - photoThreshold
                    currentTimeMillis - needAdjustTime
                }
                needAdjustTime = true
                logMessage("${if (consumeFirstPhoto) "第一次" else ""}拍照: 需要修改水印时间---修改后水印时间 = ${formatTime(
                    photoTime
                )} 第一次拍照时间: ${formatTime(firstCaptureTime)} 标记到达时间: ${formatTime(markTime)} " +
                    "config 1: ${photoThreshold / 60000} 2: ${photoMaxThreshold / 60000} 当前服务器时间 =${formatTime(
                    CommonUtil.getServerTime()
                )} 当前手机时间 =${formatTime(currentTimeMillis)}")

            } else {
                logMessage("拍照: 无需修改水印时间--- 第一次拍照时间: ${formatTime(firstCaptureTime)} 标记到达时间: ${formatTime(markTime)} " +
                    "config 1: ${photoThreshold / 60000} 2: ${photoMaxThreshold / 60000} 当前服务器时间 =${formatTime(
                    CommonUtil.getServerTime()
                )} 当前手机时间 =${formatTime(photoTime)}")

                return Pair(false, photoTime)
            }
        }
        return Pair(needAdjustTime, photoTime)
    }

    fun formatTime(l: Long?): String {
        if (l == null) {
            return ""
        }
        val date = Date()
        date.time = l
        return DateUtils.format(
            date,
            DateUtils.DateFormatType.YYYY_MM_DD_HH_MM_SS
        )
    }

    private fun logMessage(message: String) {
        if (UrlUtils.isInternalBuild()) {
            Log.v(TAG, "$message")
        }
        TaskUtils.writeTaskLog(message)
    }
}
