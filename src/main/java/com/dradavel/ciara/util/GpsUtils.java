/*
 * Location helpers: they convert signed coordinates to hemisphere letters, check whether a GPS
 * provider exists, and check whether GPS or network location is enabled.
 */
package com.dradavel.ciara.util;

import android.content.Context;
import android.location.LocationManager;

import java.util.List;

public class GpsUtils {
    /**
     * get latitude reference ("N" or "S") and longitude reference ("E" or "W").
     *
     * @return {latitudeRef, longitudeRef}
     */
    public static String[] getGpsRef(double latitude, double longitude) {
        String latitudeRef;
        // Zero latitude counts as north here, and zero longitude below counts as east.
        if (latitude < 0.0d) {
            latitudeRef = "S";
        } else {
            latitudeRef = "N";
        }

        String longitudeRef;
        if (longitude < 0.0d) {
            longitudeRef = "W";
        } else {
            longitudeRef = "E";
        }
        return new String[]{latitudeRef, longitudeRef};
    }

    /**
     * 检查是否有GPS模块
     */
    public static boolean hasGPSDevice(Context context) {
        final LocationManager mgr = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // A missing location service or provider list means no GPS device.
        if (mgr == null) {
            return false;
        }
        final List<String> providers = mgr.getAllProviders();
        if (providers == null) {
            return false;
        }
        // A provider is listed by getAllProviders whether or not it is enabled, so this checks
        // presence only.
        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    /**
     * 检查GPS或者网络定位是否已经开启
     */
    public static final boolean isOpen(final Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络确定的位置
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Either provider being enabled is enough; with GPS off and network location on, this
        // still returns true.
        if (gps || network) {
            return true;
        }

        return false;
    }
}
