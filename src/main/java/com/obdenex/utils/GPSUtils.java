/*
 * Filters MapLocation fixes before use. validLocation rejects null fixes, non-decimal coordinates
 * and points outside a fixed box. filterGPS rejects fixes whose accuracy is outside the limit held
 * in BaiduMapManager.bd_radius. checkDistance rejects fixes that barely moved from
 * BaiduMapManager's stored previous point. Rejections from validLocation are written to the task
 * log file, while filterGPS logs through LogUtils. getGpsRef gives hemisphere letters for a
 * coordinate.
 */
package com.obdenex.utils;

import com.amap.api.maps.model.LatLng;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.map.BaiduMapManager;
import com.obdenex.common.map.MapLocation;

public class GPSUtils {
    /**
     * 对采集到的gps进行过滤：位置不为空且经纬度在中国范围内才合法
     *
     * @param location 地址
     */
    public static boolean validLocation(MapLocation location) {
        if (location == null) {
            TaskUtils.writeLogToFile("location为空，条件不满足");
            return false;
        }

        return validRadius(location);
    }

    private static boolean validRadius(MapLocation tencentLocation) {
        // Both coordinates are rendered as strings and must each pass isDecimal.
        if (!CommonUtil.isDecimal("" + tencentLocation.getLatitude()) || !CommonUtil.isDecimal("" + tencentLocation.getLongitude())) {//此处逻辑采用或(||),isDecimal方法正常情况下定位不会出现字母，如出现，则位置非法
            TaskUtils.writeLogToFile("定位经纬不满足：" + tencentLocation.getLatitude() + "|" + tencentLocation.getLongitude());
            return false;
        }
        // Absolute values are compared, so a point such as (-30, -100) also passes. The accepted
        // range is latitude in (3, 54] and longitude in (72, 136], which differs from the box in
        // CoordinateUtils.outOfChina.
        if (Math.abs(tencentLocation.getLatitude()) <= 54 && (Math.abs(tencentLocation.getLatitude()) > 3)
                && Math.abs(tencentLocation.getLongitude()) <= 136 && Math.abs(tencentLocation.getLongitude()) > 72) {// 中国经纬度
            return true;
        } else {
            TaskUtils.writeLogToFile("定位经纬不在中国：" + tencentLocation.getLatitude() + "|" + tencentLocation.getLongitude());
            return false;
        }
    }



    /**
     * 过滤手机采集的坐标精度过低的点
     */
    public static boolean filterGPS(MapLocation location) {
        // A non-positive accuracy always fails. A bd_radius of 0 disables the upper limit; with
        // bd_radius 50, an accuracy of 60 fails.
        if (location.getAccuracy() <= 0.0f || (BaiduMapManager.bd_radius != 0 && location.getAccuracy() > BaiduMapManager.bd_radius)) {
            LogUtils.d("GPSUtils", "精度条件不满足：" + location.getAccuracy() + "，配置的精度：" + BaiduMapManager.bd_radius);
            return false;
        }
        return true;
    }


    public static boolean checkDistance(MapLocation location) {
        // With no stored previous point every fix passes; location must be non-null.
        if (BaiduMapManager.getInstance().mHisLatLng != null) {//检查经纬度是否变化
            LatLng hisLatLng = BaiduMapManager.getInstance().mHisLatLng;
            LatLng curretLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            double distance = AMapConvertHelper.calculateLineDistance(hisLatLng.latitude, hisLatLng.longitude, curretLatLng.latitude, curretLatLng.longitude);
            // A fix closer than 5 to the stored point, as measured by calculateLineDistance,
            // counts as unchanged.
            if (distance < 5) {
                return false;
            }
        }
        return true;
    }


    public static String[] getGpsRef(double latitude, double longitude) {
        String[] gpsRef = new String[2];
        // Zero counts as north and east; index 0 holds the latitude letter and index 1 the
        // longitude letter.
        if (latitude < 0) {
            gpsRef[0] = "S";
        } else {
            gpsRef[0] = "N";
        }
        if (longitude < 0) {
            gpsRef[1] = "W";
        } else {
            gpsRef[1] = "E";
        }
        return gpsRef;
    }
}
