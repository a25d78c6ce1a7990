/*
 * Gets a driving distance and passes it to CallBack.onResult. It asks the backend first and falls
 * back to an AMap drive route search when that request fails. The backend request sends only
 * requestId and the current point; the destination is used only by the fallback. With needLimit, a
 * call made within the configured interval after the last successful backend response is dropped
 * silently. Both result paths read mCallBack when they finish, so onDestroy clearing it stops late
 * results from reaching the caller.
 */
package com.obdenex.common.map

import android.util.Log
import com.amap.api.services.core.AMapException
import com.amap.api.services.route.BusRouteResultV2
import com.amap.api.services.route.DriveRouteResultV2
import com.amap.api.services.route.RideRouteResultV2
import com.amap.api.services.route.RouteSearchV2
import com.amap.api.services.route.WalkRouteResultV2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dradavel.ciara.net.HttpManager
import com.obdenex.common.app.CyyApplication
import com.obdenex.common.base.BaseResponse2
import com.obdenex.common.config.BaseConfig
import com.obdenex.common.http.RequestCallback
import com.obdenex.task.dto.DriveDisCal
import com.obdenex.task.net.TaskService
import com.obdenex.utils.AMapConvertHelper
import retrofit2.Call
import java.text.DecimalFormat

class RequestDistanceTask @JvmOverloads constructor(callBack: CallBack?, needLimit: Boolean = false) {
    private var mCallBack: CallBack? = null
    /**
     * Start time of the request whose backend response last succeeded. The value 0 means none yet,
     * so the first call is never throttled.
     */
    private var mLastMillions = 0L;
    /**
     * Created lazily by initSearch and reused by every fallback, so its listener is registered
     * only once.
     */
    private var search: RouteSearchV2? = null;
    private var mNeedLimit = false

    init {
        mCallBack = callBack
        mNeedLimit = needLimit
    }

    fun startTask(
        requestId: String,
        curLat: Double,
        curLon: Double,
        destLat: Double,
        destLon: Double,
        tag: String = ""
    ) {
        val millions = System.currentTimeMillis()
        // The stored value is in seconds. For example, 30 gives a 30 000 ms window, and a call 20
        // s after the last success is dropped.
        val interval = SPUtils.getInstance().getInt(
            BaiduMapManager.Constant.KEY_CALL_BAIDU_ROAD_API_INTERVAL,
            30
        )
        // A throttled call sends no request and fires no callback, so the caller gets no answer at
        // all.
        if (mNeedLimit && millions - mLastMillions < interval * 1000) {
            if (BaseConfig.isStag()) {
                Log.v("DecodeGeoMgr", " limit request")
            }
            return
        }

        if (BaseConfig.isStag()) {
            Log.v("DecodeGeoMgr", " RequestDistanceTask startTask $tag")
        }
        val context = CyyApplication.getContext()
        HttpManager.request(context, object : RequestCallback<BaseResponse2<DriveDisCal>>() {
            override fun onRequest(): Call<*> {
                return HttpManager.createService(TaskService::class.java)
                    .getDriveDistanceAndTime(requestId, curLat, curLon)
            }

            override fun onSuccess(data: BaseResponse2<DriveDisCal>?) {
                val item = data?.data
                if (item != null) {
                    DecodeGeoMgr.log("tag $tag id : $requestId ${GsonUtils.toJson(item)}")
                }

                // The time recorded is when the request started, not when the response arrived. It
                // is set only on success, so a failed request or the fallback path never starts a
                // window.
                mLastMillions = millions
                // resDistance is passed on unformatted and may be null, unlike the AMap path,
                // which sends formatted text.
                mCallBack?.onResult(data?.data?.resDistance)
            }

            override fun onFailure(e: Exception) {
                // Any backend failure goes to AMap, whose listener reports through the same
                // mCallBack.
                requestByAMap(curLat, curLon, destLat, destLon)
            }
        })
    }

    fun onDestroy() {
        // Resetting to 0 means the next startTask is never throttled.
        mLastMillions = 0
        mCallBack = null
    }

    internal fun requestByAMap(curLat: Double, curLon: Double, destLat: Double, destLon: Double) {
        initSearch()
        //构造起终点坐标
        val fromAndTo = AMapConvertHelper.getSearchFromTo(curLat, curLon, destLat, destLon)
        //初始化query对象，fromAndTo是包含起终点信息
        val query = RouteSearchV2.DriveRouteQuery(
            fromAndTo,
            RouteSearchV2.DrivingStrategy.DEFAULT, null, null, ""
        )
        query.showFields = 31
        //发送请求，得到路线规划结果
        search?.calculateDriveRouteAsyn(query)
    }

    private fun initSearch() {
        if (search != null) {
            return;
        }
        val context = CyyApplication.getContext()
        // In staging builds a construction failure is rethrown as a RuntimeException. In other
        // builds it is swallowed and search stays null.
        try {
            search = RouteSearchV2(context)
        } catch (e: AMapException) {
            if (BaseConfig.isStag()) {
                throw RuntimeException(e)
            }
        }
        search?.setRouteSearchListener(object : RouteSearchV2.OnRouteSearchListener {
            override fun onBusRouteSearched(busRouteResultV2: BusRouteResultV2, errorCode: Int) {
            }

            override fun onDriveRouteSearched(drivingRouteResult: DriveRouteResultV2?, errorCode: Int) {
                val headTxt = StringBuilder()
                if (drivingRouteResult?.paths != null && drivingRouteResult.paths!!.size > 0) {
                    var valueValidFlag = true
                    // Only the first path is used, even when the search returns several.
                    val drivePath = drivingRouteResult.paths!![0]
                    var goDistance = drivePath.distance
                    // A distance of -1 marks the value as invalid and leaves the text empty.
                    if (goDistance == -1f) {
                        valueValidFlag = false
                    }

                    //公里以下米 直接取数字 单位米
                    //公里以上 保留两位小数 单位公里
                    if (valueValidFlag) {
                        // Example: 856.4 becomes "856米" and 2500 becomes "2.50km".
                        if (goDistance < 1000) {
                            headTxt.append(Math.round(goDistance.toDouble())).append("米")
                        } else {
                            val df = DecimalFormat("0.00")
                            goDistance /= 1000
                            headTxt.append(df.format(goDistance.toDouble())).append("km")
                        }
                    }
                }
                // This always calls back, with an empty string when the search failed (no result),
                // there is no path or the distance is invalid.
                mCallBack?.onResult(headTxt.toString())
            }

            override fun onWalkRouteSearched(walkRouteResultV2: WalkRouteResultV2, errorCode: Int) {
            }

            override fun onRideRouteSearched(rideRouteResultV2: RideRouteResultV2, errorCode: Int) {
            }

        })
    }

    interface CallBack {
        /**
         * Receives either the backend's raw resDistance or the AMap text, which may be an empty
         * string.
         */
        fun onResult(distance: String?)
        fun onException(e: Exception)
    }

    companion object {
        /**
         * Null or 0.0 gives "-". The check for below 1000 runs before rounding, so 999.6 gives
         * "1000米", while 1500.0 gives "1.50km".
         */
        fun formatDistance(distance: Double?): String {
            try {
                if (distance == null || distance == 0.0) {
                    return "-"
                }
                if (distance < 1000) {
                    return "${Math.round(distance)}米"
                }
                val df = DecimalFormat("0.00")
                return "${df.format(distance / 1000)}km"
            } catch (e: Exception) {
                return "-"
            }
        }
    }

}
