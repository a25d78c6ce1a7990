/*
 * Decides whether a moved map centre should trigger a new address lookup, based on one
 * process-wide mode flag. Screens set the flag to home or capture mode through the two public
 * setters, and passing false to either one resets it. isEnableUpdateAddressName reads the flag and
 * measures the straight-line distance between the last decoded point and the current one with
 * AMapConvertHelper.calculateLineDistance. It then compares that distance with the threshold for
 * the mode: 100 for home and 10 for capture. When needLog is true, each decision and its inputs
 * are written to the log file.
 */
package com.obdenex.common.map

import com.obdenex.utils.AMapConvertHelper
import com.obdenex.utils.TaskUtils

object MapManager {
    const val STATUS_INIT = 0
    const val STATUS_HOME_STATUS = 1
    const val STATUS_CAPTURE_STATUS = 2

    /**
     * Only one mode is held at a time. The last setter call wins, and the flag starts in
     * STATUS_INIT, where no lookup is ever requested.
     */
    private var mNeedDecodeStatus = STATUS_INIT

    /**
     * 设置需要重新解析地址的状态
     * 状态是直接设置固定项
     */
    private fun setNeedDecodeStatus(needDecodeStatus: Int) {
        mNeedDecodeStatus = needDecodeStatus
    }

    /**
     * 进入首页
     */
    fun setNeedDecodeStatusHome(toHome: Boolean) {
        // False resets to STATUS_INIT even when capture mode was the one set, so leaving home
        // after entering capture also switches off the capture checks.
        if (toHome) {
            setNeedDecodeStatus(STATUS_HOME_STATUS)
        } else {
            resetNeedDecodeStatus()
        }
    }

    /**
     * 进入拍摄
     * */
    fun setNeedDecodeStatusCapture(toCapture: Boolean) {
        if (toCapture) {
            setNeedDecodeStatus(STATUS_CAPTURE_STATUS)
        } else {
            resetNeedDecodeStatus()
        }
    }

    private fun resetNeedDecodeStatus() {
        mNeedDecodeStatus = STATUS_INIT
    }

    /**
     * 中心点位置变化后判断是否需要重新解析地址
     * @param needLog 是否写入到文件中 默认写入
     */
    fun isEnableUpdateAddressName(
            lastDecodeLatitude: Double,
            lastDecodeLongitude: Double,
            currentLatitude: Double,
            currentLongitude: Double,
            needLog: Boolean = true,
    ): Boolean {
        if (needLog) {
            TaskUtils.writeLogToFile("isEnableUpdateAddressName:mNeedDecodeStatus：$mNeedDecodeStatus")
        }
        //默认不需要启动重新解析
        if (mNeedDecodeStatus == STATUS_INIT) {
            if (needLog) {
                TaskUtils.writeLogToFile(
                    "isEnableUpdateAddressName:" +
                            "last location:$lastDecodeLatitude,$lastDecodeLongitude,current location:$currentLatitude,$currentLongitude" +
                            ",in no need pages,isEnableUpdateAddressName:false"
                )
            }
            return false
        }
        // The result is compared with 100 or 10 below and logged, with no conversion applied here.
        val actuallySlideDis =
            AMapConvertHelper.calculateLineDistance(
                lastDecodeLatitude,
                lastDecodeLongitude,
                currentLatitude,
                currentLongitude
            )
        //实际滑动距离>=100直接重新解析位置数据
        if (mNeedDecodeStatus == STATUS_HOME_STATUS && actuallySlideDis >= 100) {
            if (needLog) {
                TaskUtils.writeLogToFile(
                    "isEnableUpdateAddressName:last location:$lastDecodeLatitude,$lastDecodeLongitude" +
                            ",current location:$currentLatitude,$currentLongitude" +
                            ",need 100 actually distance:$actuallySlideDis,isEnableUpdateAddressName:true"
                )
            }
            return true
        }
        //实际滑动距离>=10直接重新解析位置数据
        if (mNeedDecodeStatus == STATUS_CAPTURE_STATUS && actuallySlideDis >= 10) {
            if (needLog) {
                TaskUtils.writeLogToFile(
                    "isEnableUpdateAddressName:last location:$lastDecodeLatitude,$lastDecodeLongitude" +
                            ",current location:$currentLatitude,$currentLongitude" +
                            ",need 10 actually distance:$actuallySlideDis,isEnableUpdateAddressName:true"
                )
            }
            return true
        }
        // This is reached when a mode is set but the move is below its threshold, for example 99.9
        // in home mode or 9.9 in capture mode.
        if (needLog) {
            TaskUtils.writeLogToFile(
                "isEnableUpdateAddressName:" +
                        "last location:$lastDecodeLatitude,$lastDecodeLongitude,current location:$currentLatitude,$currentLongitude" +
                        ",isEnableUpdateAddressName:false"
            )
        }
        return false
    }
}
