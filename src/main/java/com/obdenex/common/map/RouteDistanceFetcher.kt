/*
 * Produces a driving distance as display text, asking the server first and, if that request fails,
 * computing a drive route asynchronously with Amap RouteSearchV2. Both paths report through
 * RouteCallback.onResult, which may receive null or an empty string. With limitRequests set,
 * requests are throttled by the time of the last successful server request and an interval read
 * from SPUtils, 30 seconds by default. reset clears that time and drops the callback, so pending
 * results are discarded.
 */
package com.obdenex.common.map

import android.util.Log
import com.obdenex.task.net.AccountApi
import com.amap.api.services.core.AMapException
import com.amap.api.services.route.BusRouteResultV2
import com.amap.api.services.route.DriveRouteResultV2
import com.amap.api.services.route.RideRouteResultV2
import com.amap.api.services.route.RouteSearchV2
import com.amap.api.services.route.WalkRouteResultV2
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.GsonUtils
import com.dradavel.ciara.net.HttpManager
import com.obdenex.common.app.CyyApplication
import com.obdenex.common.base.BaseResponse2
import com.obdenex.common.config.UrlUtils
import com.obdenex.common.http.BaseHttpCallback
import com.obdenex.task.dto.DriveDisCal
import com.obdenex.utils.MapUtils
import java.text.DecimalFormat
import retrofit2.Call

class RouteDistanceFetcher @JvmOverloads constructor(private var callback: RouteCallback?, private var limitRequests: Boolean = false) {

    private var routeSearch: RouteSearchV2? = null
    /**
     * Stays zero until a server success, so the first call is never throttled; failures leave it
     * unchanged, so fallback requests open no throttle window.
     */
    private var lastRequestTime: Long = 0

    interface RouteCallback {
        fun onResult(result: String?)
        fun onError(exception: Exception)
    }

    private fun ensureRouteSearch() {
        // Created lazily. If construction throws AMapException outside internal builds,
        // routeSearch stays null, the route call does nothing, and creation is retried next time.
        if (routeSearch != null) return

        val context = CyyApplication.getAppContext()
        try {
            routeSearch = RouteSearchV2(context)
        } catch (e: AMapException) {
            if (UrlUtils.isInternalBuild()) throw RuntimeException(e)
        }

        routeSearch?.setRouteSearchListener(object : RouteSearchV2.OnRouteSearchListener {
            override fun onBusRouteSearched(busRouteResultV2: BusRouteResultV2, code: Int) {}
            override fun onDriveRouteSearched(result: DriveRouteResultV2?, code: Int) {
                // Only the first path is used; a null result, no paths or a distance of -1 all
                // yield an empty string, and the result code is ignored.
                val distanceText = buildString {
                    if (result?.paths != null && result.paths.size > 0) {
                        val path = result.paths[0]
                        val distance = path.distance.toDouble()
                        if (distance != -1.0) {
                            // Below 1000 the value is rounded, e.g. 845.6 gives "846"; otherwise
                            // it is divided by 1000 with two decimals, e.g. 12345 gives "12.35".
                            if (distance < 1000.0) append(Math.round(distance)).append("")
                            else append(DecimalFormat("0.00").format(distance / 1000)).append("")
                        }
                    }
                }
                callback?.onResult(distanceText.toString())
            }
            override fun onWalkRouteSearched(walkRouteResultV2: WalkRouteResultV2, code: Int) {}
            override fun onRideRouteSearched(rideRouteResultV2: RideRouteResultV2, code: Int) {}
        })
    }

    private fun calculateDriveRoute(originLat: Double, originLng: Double, destLat: Double, destLng: Double) {
        ensureRouteSearch()
        val fromAndTo = MapUtils.buildRouteFromTo(originLat, originLng, destLat, destLng)
        val query = RouteSearchV2.DriveRouteQuery(
            fromAndTo, RouteSearchV2.DrivingStrategy.DEFAULT, null, null, ""
        )
        query.showFields = 31
        routeSearch?.calculateDriveRouteAsyn(query)
    }

    fun reset() {
        lastRequestTime = 0
        callback = null
    }

    fun requestDistance(requestId: String, originLat: Double, originLng: Double, destLat: Double, destLng: Double, tag: String = "") {
        val now = System.currentTimeMillis()
        val intervalSeconds = SPUtils.getInstance().getInt(LocationManager2.GpsConfigKeys.callBaiduRoadApiIntervalKey, 30)

        // Throttled calls return without invoking the callback. For example, with the default 30
        // and the last success 20000 ms ago, 20000 < 30000, so the call is dropped.
        if (limitRequests && now - lastRequestTime < intervalSeconds * 1000) {
            if (UrlUtils.isInternalBuild()) Log.v(EMPTY_STRING, " limit request")
            return
        }

        if (UrlUtils.isInternalBuild()) Log.v(EMPTY_STRING, " RequestDistanceTask startTask $tag")

        HttpManager.request(
            CyyApplication.getAppContext(),
            DriveDistanceCallback(requestId, originLat, originLng, tag, this, now, destLat, destLng)
        )
    }

    private class DriveDistanceCallback(
        private val requestId: String,
        private val originLat: Double,
        private val originLng: Double,
        private val tag: String,
        private val fetcher: RouteDistanceFetcher,
        private val requestTime: Long,
        private val destLat: Double,
        private val destLng: Double
    ) : BaseHttpCallback<BaseResponse2<DriveDisCal>>() {

        override fun onRequest(): Call<*> = HttpManager.createService(AccountApi::class.java)
            .getDriveDistanceAndTime(requestId, originLat, originLng)

        override fun onSuccess(response: BaseResponse2<DriveDisCal>?) {
            val data = response?.data
            if (data != null) {
                DecodeGeoManager.logDebug("tag $tag$requestId ${GsonUtils.toJson(data)}")
            }
            // Records when the request started, not when it answered, so the throttle window runs
            // from the start of the last successful request.
            fetcher.lastRequestTime = requestTime
            // Reads fetcher.callback at response time, so after reset the result is dropped; null
            // data reaches the callback as null.
            fetcher.callback?.onResult(data?.resDistance)
        }

        override fun onFailure(exception: Exception) {
            fetcher.calculateDriveRoute(originLat, originLng, destLat, destLng)
        }
    }

    companion object {
        private val EMPTY_STRING = ""

        fun formatDistance(distance: Double?): String {
            return try {
                // Null or exactly zero gives "-"; e.g. 999.4 gives "999" and 1500.0 gives "1.50",
                // and any formatting exception also gives "-".
                if (distance == null || distance == 0.0) "-" else {
                    (if (distance < 1000) "${Math.round(distance)}" else DecimalFormat("0.00").format(distance / 1000)) + ""
                }
            } catch (e: Exception) { "-" }
        }
    }
}
