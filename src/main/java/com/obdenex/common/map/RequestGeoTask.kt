/*
 * Turns a coordinate into an address, district, city and province, delivered through
 * CallBack.onDecode. It normally asks the backend with the given bizType. A backend failure, or a
 * debug switch in staging builds, sends the request to AMap instead. The AMap path converts the
 * point with AMapConvertHelper.Utils.convertAMapLat, runs the blocking reverse-geocode on a cached
 * background thread through ThreadUtils, and reports all four fields as null when the query fails.
 */
package com.obdenex.common.map

import android.annotation.SuppressLint
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.dradavel.ciara.net.HttpManager
import com.obdenex.common.app.CyyApplication
import com.obdenex.common.base.BaseResponse2
import com.obdenex.common.config.BaseConfig
import com.obdenex.common.http.RequestCallback
import com.obdenex.setting.ui.DebugActivity
import com.obdenex.task.dto.GeoLocation
import com.obdenex.task.net.TaskService
import com.obdenex.utils.AMapConvertHelper
import retrofit2.Call

/**
 * Holds no state, so one instance can serve many calls. Each AMap fallback builds its own
 * GeocodeSearch.
 */
class RequestGeoTask {

    companion object {
        const val BIZ_TYPE_COMMON = "COMMON"
        const val BIZ_TYPE_WATERMARK = "WATERMARK"
    }

    interface CallBack {
        fun onException(e: Exception)
        /**
         * Any argument may be null: the backend can return a null body, and the AMap path sends
         * four nulls when the query fails.
         */
        fun onDecode(address: String?, district: String?, city: String?, province: String?)
    }

    @JvmOverloads
    fun startTask(latitude: Double, longitude: Double, callback: CallBack?, bizType: String = BIZ_TYPE_COMMON) {
        // All three checks must hold. The override skips the backend entirely, and bizType is not
        // used on the AMap path.
        if (BaseConfig.isStag() && DebugActivity.isOpenDebugMode() && DebugActivity.isTestUseAmapGeo()) {
            DecodeGeoMgr.log("debug mode, use amap geo ")
            decodeGeoCodeByAMap(latitude, longitude, callback)
            return
        }
        val context = CyyApplication.getContext()
        HttpManager.request(context, object : RequestCallback<BaseResponse2<GeoLocation>>() {
            override fun onRequest(): Call<*> {
                return HttpManager.createService(TaskService::class.java).getGeoLocation("BD09", latitude, longitude, bizType)
            }

            override fun onSuccess(data: BaseResponse2<GeoLocation>?) {
                // A successful response with null data still calls onDecode with four nulls
                // instead of falling back to AMap.
                val geoLocation = data?.data
                callback?.onDecode(
                    geoLocation?.formattedAddress,
                    geoLocation?.district,
                    geoLocation?.city,
                    geoLocation?.province
                )
            }

            override fun onFailure(e: Exception) {
                // Any backend failure is retried through AMap with the same coordinates and
                // callback, so onException is never called here.
                decodeGeoCodeByAMap(latitude, longitude, callback)
            }
        })
    }

    @SuppressLint("CheckResult")
    internal fun decodeGeoCodeByAMap(bdLatitude: Double, bdLongitude: Double, callback: CallBack?) {
        // A new instance is created per call, so concurrent fallbacks share no geocoder.
        val mGeoCoder: GeocodeSearch? = GeocodeSearch(CyyApplication.getContext())
        val latLonPoint: LatLonPoint
        // The input is converted before querying, but the log line in onSuccess still prints the
        // unconverted values.
        val latLng = AMapConvertHelper.Utils.convertAMapLat(bdLatitude, bdLongitude)
        latLonPoint = LatLonPoint(latLng.latitude, latLng.longitude)
        val query = RegeocodeQuery(latLonPoint, 10f, "autonavi")
        ThreadUtils.executeByCached(object : ThreadUtils.SimpleTask<RegeocodeAddress?>() {
            override fun doInBackground(): RegeocodeAddress? {
                try {
                    // getFromLocation blocks, which is why it runs in doInBackground. An exception
                    // becomes a null result, which is logged and, in staging debug mode, shown as
                    // a toast.
                    return mGeoCoder?.getFromLocation(query)
                } catch (e: Exception) {
                    DecodeGeoMgr.log("请求decodeGeoCode，RegeocodeQuery：" + e.message)
                    if (BaseConfig.isStag() && DebugActivity.isOpenDebugMode()) {
                        ToastUtils.showShort(e.message + "")
                    }
                    return null
                }
            }

            override fun onSuccess(result: RegeocodeAddress?) {
                DecodeGeoMgr.log("请求decodeGeoCode，Amap返回结果：" + result?.formatAddress + " " + bdLatitude + bdLongitude)
                // A failed query still calls back with four nulls, so callers always get an
                // answer.
                if (result == null) {
                    callback?.onDecode(null, null, null, null)
                    return
                }
                callback?.onDecode(result.formatAddress, result.district, result.city, result.province)
            }
        })
    }
}
