package com.obdenex.common.base;

import com.obdenex.common.map.MapLocation;

/**
 * 定位事件：type 为 "self"（本机定位，定位失败时 location 为 null）或 "trailer"（拖车轨迹点）
 */
public class LocationEvent {

    private final String type;
    private final MapLocation location;

    public LocationEvent(String type, MapLocation location) {
        this.type = type;
        this.location = location;
    }

    public String getType() {
        return type;
    }

    public MapLocation getBdLocation() {
        return location;
    }
}
