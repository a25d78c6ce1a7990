package com.obdenex.common.base;

import com.obdenex.common.map.MapLocation;

/**
 * 定位事件：type 为 "self"（本机定位，定位失败时 location 为 null）或 "trailer"（拖车轨迹点）
 */
public class LocationEvent {

    private final String type;
    private final MapLocation location;
    private double latitude;
    private double longitude;

    public LocationEvent(String type, MapLocation location) {
        this.type = type;
        this.location = location;
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    public String getType() {
        return type;
    }

    public MapLocation getBdLocation() {
        return location;
    }

    /**
     * 事件携带的纬度，没有定位结果时为 0
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
