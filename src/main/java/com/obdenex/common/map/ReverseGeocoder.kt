/*
 * Turns a coordinate into address, district, city and province strings. It asks the server first
 * and falls back to the Amap GeocodeSearch when the server call fails. Internal debug builds with
 * the Amap toggle on skip the server. The Amap lookup runs as a blocking call on the IO pool.
 * Every outcome in the shown paths ends in GeocodeCallback.onAddress, with all four fields null
 * when nothing was found.
 */
package com.obdenex.common.map

import com.obdenex.task.net.AccountApi
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.dradavel.ciara.net.HttpManager
import com.obdenex.common.app.CyyApplication
import com.obdenex.common.base.BaseResponse2
import com.obdenex.common.config.UrlUtils
import com.obdenex.common.http.BaseHttpCallback
import com.obdenex.setting.ui.DebugActivity
import com.obdenex.task.dto.GeoLocation
import com.obdenex.utils.CoordinateUtils
import retrofit2.Call

/**
 * Requests reverse geocoding from the server, with Amap fallback.
 */
class ReverseGeocoder {

    fun geocode(latitude: Double, longitude: Double, callback: GeocodeCallback?) {
        geocodeForBizType(latitude, longitude, callback, BIZ_TYPE_COMMON)
    }

    fun geocodeForBizType(
        latitude: Double,
        longitude: Double,
        callback: GeocodeCallback?,
        bizType: String = BIZ_TYPE_COMMON
    ) {
        // All three conditions must hold; otherwise internal builds also go through the server.
        if (UrlUtils.isInternalBuild() && DebugActivity.isDebugMode() && DebugActivity.isUseAmapGeo()) {
            DecodeGeoManager.logDebug("debug mode, use amap geo ")
            reverseGeocodeAmap(latitude, longitude, callback)
            return
        }

        // The request callback keeps this instance, so its failure path can reuse
        // reverseGeocodeAmap with the same coordinates.
        HttpManager.request(
            CyyApplication.getAppContext(),
            GeocodeRequestCallback(
                latitude,
                longitude,
                bizType,
                callback,
                this
            )
        )
    }

    private fun reverseGeocodeAmap(latitude: Double, longitude: Double, callback: GeocodeCallback?) {
        val geocoder = GeocodeSearch(CyyApplication.getAppContext())
        // The query uses the coordinate converted by CoordinateUtils.convertToLatLng, while the
        // task receives the raw values and only logs them.
        val mapPoint = CoordinateUtils.convertToLatLng(latitude, longitude)
        val query = RegeocodeQuery(LatLonPoint(mapPoint.latitude, mapPoint.longitude), 10f, "autonavi")
        ThreadUtils.executeByIo(ReverseGeocodeTask(geocoder, query, latitude, longitude, callback))
    }

    /**
     * Background task that performs the actual Amap reverse geocode.
     */
    private class ReverseGeocodeTask(
        private val search: GeocodeSearch?,
        private val query: RegeocodeQuery,
        private val lat: Double,
        private val lng: Double,
        private val callback: GeocodeCallback?
    ) : ThreadUtils.SimpleTask<RegeocodeAddress>() {

        override fun doInBackground(): RegeocodeAddress? {
            return try {
                // A null search yields null. Any exception is logged, shown as a toast only in
                // internal debug mode, and also turns into null.
                search?.getFromLocation(query)
            } catch (e: Exception) {
                DecodeGeoManager.logDebug("请求decodeGeoCode，RegeocodeQuery：${e.message}")
                if (UrlUtils.isInternalBuild() && DebugActivity.isDebugMode()) {
                    ToastUtils.showShort("${e.message}")
                }
                null
            }
        }

        override fun onSuccess(result: RegeocodeAddress?) {
            DecodeGeoManager.logDebug("${result?.formatAddress} $lat$lng")
            // A missing result is reported as an address with every field null, not through
            // onError.
            if (result == null) {
                callback?.onAddress(null, null, null, null)
                return
            }
            callback?.onAddress(
                result.formatAddress,
                result.district,
                result.city,
                result.province
            )
        }
    }

    private class GeocodeRequestCallback(
        private val lat: Double,
        private val lng: Double,
        private val bizType: String,
        private val callback: GeocodeCallback?,
        private val reverseGeocoder: ReverseGeocoder
    ) : BaseHttpCallback<BaseResponse2<GeoLocation>>() {

        /**
         * The first argument is sent as an empty string. bizType is forwarded unchanged and
         * defaults to COMMON unless a caller passes another value.
         */
        override fun onRequest(): Call<*> = HttpManager.createService(AccountApi::class.java)
            .getGeoLocation("", lat, lng, bizType)

        override fun onSuccess(response: BaseResponse2<GeoLocation>?) {
            // A null response or null data yields onAddress with four nulls; this path does not
            // fall back to Amap.
            val data = response?.data
            callback?.onAddress(
                data?.formattedAddress,
                data?.district,
                data?.city,
                data?.province
            )
        }

        /**
         * The fallback never calls the server again, so a failure cannot loop.
         */
        override fun onFailure(exception: Exception) {
            reverseGeocoder.reverseGeocodeAmap(lat, lng, callback)
        }
    }

    interface GeocodeCallback {
        fun onAddress(address: String?, district: String?, city: String?, province: String?)
        fun onError(exception: Exception)
    }

    companion object {
        const val BIZ_TYPE_COMMON = "COMMON"
        const val BIZ_TYPE_WATERMARK = "WATERMARK"
    }
}
