/*
 * Collects raw fixes from the Android location service, keeps the latest GPS and network
 * coordinates separately, and exposes a converted best point. startLocating runs
 * LocationProviderTask on a background pool, which stops old listeners, records the start time and
 * registers providers. Each registration first replays the last known location, and later listener
 * callbacks feed handleLocation on the main looper. The first usable point is cached and, if
 * LocationManager2 has no fix yet, handed to DecodeGeoManager for geolocation.
 */
package com.obdenex.common.map

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.obdenex.common.app.CyyApplication
import com.obdenex.common.config.UrlUtils
import com.obdenex.utils.CoordinateUtils
import com.obdenex.utils.TaskUtils

object LocationHelper {

    const val EMPTY_STRING = ""

    private var locationManager: LocationManager? = null
    private var startTimeMillis: Long? = null
    private var gpsLatitude: Double? = null
    private var gpsLongitude: Double? = null
    private var networkLatitude: Double? = null
    private var networkLongitude: Double? = null
    private var firstFixReceived = false
    private var cachedPoint: MapLocation? = null

    /**
     * Converts with CoordinateUtils.transformWGS84ToBD09 and returns null when
     * CoordinateUtils.outOfChina rejects the converted point, so null means either no data or a
     * rejected point.
     */
    private fun buildPoint(lat: Double, lng: Double): MapLocation? {
        val coord = CoordinateUtils.transformWGS84ToBD09(lat, lng)
        return MapLocation().apply {
            latitude = coord[0]; longitude = coord[1]; isValid = true
        }
            .takeUnless { CoordinateUtils.outOfChina(it.latitude, it.longitude) }
    }

    @SuppressLint("MissingPermission")
    private fun startUpdates(provider: String, isGps: Boolean) {
        val listener = if (isGps) gpsListener else networkListener
        // Replays the last known location as an initial fix, so a point can be cached before any
        // update arrives.
        handleLocation(locationManager?.getLastKnownLocation(provider), isGps, true)
        // The interval is LocationManager2.gpsIntervalSeconds in milliseconds (5 seconds gives
        // 5000), with a 1 metre minimum distance.
        locationManager?.requestLocationUpdates(
            provider,
            LocationManager2.gpsIntervalSeconds * 1000L, 1f, listener, Looper.getMainLooper()
        )
    }

    private fun handleLocation(location: Location?, isGps: Boolean, isInitialFix: Boolean) {
        if (location == null) return

        // A fix is labelled "first" until a listener callback arrives after startLocating;
        // replayed last-known fixes also get "first" but do not set firstFixReceived.
        val label = if (!firstFixReceived && startTimeMillis != null) {
            if (!isInitialFix) firstFixReceived = true
            "first"
        } else "other"

        val logMsg = "from android gps system : $label get location latitude = " +
                "${location.latitude} longitude = ${location.longitude} " +
                "duraion = ${System.currentTimeMillis() - startTimeMillis!!}" +
                "isGps : $isGps"

        if (UrlUtils.isInternalBuild()) {
            Log.i(EMPTY_STRING, logMsg)
            TaskUtils.writeTaskLog(logMsg)
        }

        if (isGps) {
            gpsLatitude = location.latitude
            gpsLongitude = location.longitude
        } else {
            networkLatitude = location.latitude
            networkLongitude = location.longitude
        }

        // While getBestPoint returns null, this check repeats on every fix. Because cachedPoint is
        // private and is never cleared in this object, executeGeoLocation runs at most once.
        if (cachedPoint == null) {
            cachedPoint = getBestPoint()
            if (cachedPoint !=null &&  LocationManager2.getInstance().lastKnownFix == null) {
                DecodeGeoManager.executeGeoLocation(cachedPoint!!, " from android location service first get location")
            }
        }
    }

    /**
     * Prefers GPS over network, so once one GPS fix is stored, later network fixes never change
     * the result.
     */
    fun getBestPoint(): MapLocation? {
        if (gpsLatitude != null && gpsLongitude != null) {
            return buildPoint(gpsLatitude!!, gpsLongitude!!)
        }
        if (networkLatitude != null && networkLongitude != null) {
            return buildPoint(networkLatitude!!, networkLongitude!!)
        }
        return null
    }


    fun startLocating() {
        ThreadUtils.executeByCpu(LocationProviderTask())
    }

    /**
     * Does nothing until a task has fetched the manager. Removal uses the same listener instances
     * that startUpdates registered.
     */
    fun stopLocating() {
        val manager = locationManager ?: return
        manager.removeUpdates(networkListener)
        manager.removeUpdates(gpsListener)
    }

    class LocationProviderTask : ThreadUtils.SimpleTask<Boolean>() {

        override fun doInBackground(): Boolean {
            LocationHelper.stopLocating()
            LocationHelper.startTimeMillis = System.currentTimeMillis()
            LocationHelper.locationManager = CyyApplication.getInstance()
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val providers = LocationHelper.locationManager!!.getProviders(true)
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                LocationHelper.startUpdates(LocationManager.GPS_PROVIDER, true)
            }
            // Besides GPS, asks for the best enabled provider under fine-accuracy, low-power
            // criteria; a null or empty name means no extra registration.
            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_FINE
            criteria.powerRequirement = Criteria.POWER_LOW
            val locationService = LocationHelper.locationManager?.getBestProvider(criteria, true)
            if (!TextUtils.isEmpty(locationService)) {
                LocationHelper.startUpdates(locationService!!, true)
            }
            return false
        }

        override fun onSuccess(result: Boolean?) {}
    }

    private class ProviderListener(var gps: Boolean) : LocationListener {
        override fun onLocationChanged(location: Location) {
            val logMsg =
                "from android gps system : listener get location latitude = ${location.latitude} longitude = ${location.longitude}" +
                        "  isGps : $gps"
            if (UrlUtils.isInternalBuild()) {
                Log.i(EMPTY_STRING, logMsg)
            }
            handleLocation(location, gps, false)
        }
    }

    /**
     * Created once with the object, so stopLocating can unregister exactly the instances passed to
     * requestLocationUpdates.
     */
    private val gpsListener = ProviderListener(true)
    private val networkListener = ProviderListener(false)

}
