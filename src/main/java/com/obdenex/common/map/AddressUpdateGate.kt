/*
 * Decides whether a location change is large enough to refresh the address name, based on one
 * shared decode mode and the distance between two points. Callers pick the mode with setFineDecode
 * or setCoarseDecodeEnabled, then call isAddressUpdateNeeded with the last and current
 * coordinates; while no mode is set the answer is always false.
 */
package com.obdenex.common.map

import com.obdenex.utils.MapUtils
import com.obdenex.utils.TaskUtils

object AddressUpdateGate {

    const val NO_DECODE = 0
    const val MODE_COARSE = 1
    const val MODE_FINE = 2

    /**
     * Process-wide state where the latest setter call wins; disabling either mode clears it, so
     * setFineDecode(true) followed by setCoarseDecodeEnabled(false) leaves NO_DECODE.
     */
    private var decodeMode = NO_DECODE

    fun isAddressUpdateNeeded(
        lastLat: Double, lastLng: Double,
        currentLat: Double, currentLng: Double,
        logDetails: Boolean = true
    ): Boolean {
        if (logDetails) {
            TaskUtils.writeTaskLog("isEnableUpdateAddressName:mNeedDecodeStatus：$decodeMode")
        }

        // Checked before the distance is computed, so MapUtils.calculateDistance is skipped
        // entirely when no decode is wanted.
        if (decodeMode == NO_DECODE) {
            if (logDetails) {
                TaskUtils.writeTaskLog(
                    "isEnableUpdateAddressName:last location:$lastLat,$lastLng," +
                            "current location:$currentLat,$currentLng,in no need pages," +
                            "isEnableUpdateAddressName:false"
                )
            }
            return false
        }

        val distance = MapUtils.calculateDistance(
            lastLat,
            lastLng,
            currentLat,
            currentLng
        )

        // The thresholds are inclusive: in coarse mode a distance of 100.0 returns true and 99.9
        // falls through to false, and fine mode treats 10.0 the same way.
        if (decodeMode == MODE_COARSE && distance >= 100.0) {
            if (logDetails) {
                TaskUtils.writeTaskLog(
                    "isEnableUpdateAddressName:last location:$lastLat,$lastLng," +
                            "current location:$currentLat,$currentLng,need 100 actually " +
                            "distance:$distance,isEnableUpdateAddressName:true"
                )
            }
            return true
        }

        if (decodeMode == MODE_FINE && distance >= 10.0) {
            if (logDetails) {
                TaskUtils.writeTaskLog(
                    "isEnableUpdateAddressName:last location:$lastLat,$lastLng," +
                            "current location:$currentLat,$currentLng,need 10 actually " +
                            "distance:$distance,isEnableUpdateAddressName:true"
                )
            }
            return true
        }

        if (logDetails) {
            TaskUtils.writeTaskLog(
                "isEnableUpdateAddressName:last location:$lastLat,$lastLng," +
                        "current location:$currentLat,$currentLng," +
                        "isEnableUpdateAddressName:false"
            )
        }
        return false
    }

    private fun resetDecodeMode() {
        decodeMode = NO_DECODE
    }

    private fun setDecodeMode(mode: Int) {
        decodeMode = mode
    }

    fun setFineDecode(enabled: Boolean) {
        if (enabled) {
            setDecodeMode(MODE_FINE)
        } else {
            resetDecodeMode()
        }
    }

    fun setCoarseDecodeEnabled(enabled: Boolean) {
        if (enabled) {
            setDecodeMode(MODE_COARSE)
        } else {
            resetDecodeMode()
        }
    }
}
