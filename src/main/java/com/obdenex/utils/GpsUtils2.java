package com.obdenex.utils;

import com.obdenex.common.map.MapLocation;

public class GpsUtils2 {
    /**
     * 对采集到的gps进行过滤：位置不为空且经纬度在中国范围内才合法
     *
     * @param location 地址
     */
    public static boolean isLocationInChina(MapLocation location) {
        if (location == null) {
            TaskUtils.writeTaskLog("location为空，条件不满足");
            return false;
        }
        if (!CommonUtil.isDecimal("" + location.getLatitude()) || !CommonUtil.isDecimal("" + location.getLongitude())) {
            TaskUtils.writeTaskLog("定位经纬不满足：" + location.getLatitude() + "|" + location.getLongitude());
            return false;
        }
        // 中国经纬度
        if (Math.abs(location.getLatitude()) <= 54 && (Math.abs(location.getLatitude()) > 3)
                && Math.abs(location.getLongitude()) <= 136 && Math.abs(location.getLongitude()) > 72) {
            return true;
        } else {
            TaskUtils.writeTaskLog("定位经纬不在中国：" + location.getLatitude() + "|" + location.getLongitude());
            return false;
        }
    }
}
