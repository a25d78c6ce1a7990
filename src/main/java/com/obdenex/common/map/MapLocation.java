/*
 * Location value used by the app, built either empty and then filled through setters, or from an
 * AMap location fix. The AMapLocation constructor keeps the raw AMap coordinates and converts them
 * through MapUtils.CoordinateConverter into the target pair. It formats that pair with
 * CoordinateUtils.format and copies accuracy, time, speed and bearing unchanged. normalize rounds
 * a setter-filled latitude and longitude with CoordinateUtils.formatCoordinate.
 */
package com.obdenex.common.map;

import com.amap.api.location.AMapLocation;
import com.obdenex.utils.CoordinateUtils;
import com.obdenex.utils.LatLngPair;
import com.obdenex.utils.MapUtils;

public class MapLocation {
    /**
     * Copied from AMapLocation.getLocationType; the default constructor leaves it 0.
     */
    private int    locationType;
    /**高德的原坐标点*/
    private double originAmapLatitude;
    private double originAmapLongitude;

    /**原高德坐标转营运端目标坐标*/
    private double latitude;
    private double longitude;


    /**
     * No constructor sets this, so it is false until setValid(true) is called, including for
     * instances built from AMapLocation.
     */
    private boolean valid;

    private float  accuracy;
    private long   time;
    private float  speed;
    private float  bearing;


    /*
     * 定位结果所属定位类型，可通过该字段详细了解定位的过程，
     * 了解定位点的可信度，方便对定位结果作出判断
     * */
    public int getLocationType() {
        return this.locationType;
    }


    /**纬度*/
    public double getLatitude() {
        return this.latitude;
    }

    /**经度*/
    public double getLongitude() {
        return this.longitude;
    }


    public double getOriginAmapLatitude() {
        return originAmapLatitude;
    }

    public double getOriginAmapLongitude() {
        return originAmapLongitude;
    }


    /**精度，即误差范围，单位是米*/
    public float getAccuracy() {
        return this.accuracy;
    }

    /**获取定位时间*/
    public long getTime() {
        return this.time;
    }

    /**获取速度信息，单位：米 / 秒*/
    public float getSpeed() {
        return this.speed;
    }

    /**获取方向信息，单位角度，方向为基于正北方向的顺时针夹角*/
    public float getBearing() {
        return this.bearing;
    }


    /**获取是否有效*/
    public boolean isValid() {
        return this.valid;
    }


    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }


    /**
     * Setters store values as given; call normalize afterwards to round latitude and longitude.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }


    public void setOriginAmapLatitude(double originAmapLatitude) {
        this.originAmapLatitude = originAmapLatitude;
    }

    public void setOriginAmapLongitude(double originAmapLongitude) {
        this.originAmapLongitude = originAmapLongitude;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }


    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public String toString() {
        return "MapLocation{" + "locationType=" + locationType + ", latitude=" + latitude + ", longitude=" +
               longitude + ", accuracy=" + accuracy + ", time=" + time + ", speed=" + speed + ", bearing=" + bearing +
               ", originAmapLatitude=" + originAmapLatitude + ", originAmapLongitude=" + originAmapLongitude + '}';
    }


    public MapLocation() {
    }

    /**
     * 经纬度保留六位小数，与由高德定位构造时的处理一致
     */
    public void normalize() {
        // Rounds only the converted pair and leaves the origin AMap coordinates as they were.
        this.latitude = CoordinateUtils.formatCoordinate(this.latitude);
        this.longitude = CoordinateUtils.formatCoordinate(this.longitude);
    }

    /**高德地图坐标点转营运端的坐标点*/
    public MapLocation(AMapLocation location) {
        this.locationType = location.getLocationType();

        this.originAmapLatitude = location.getLatitude();
        this.originAmapLongitude = location.getLongitude();

        // Conversion uses the raw AMap latitude and longitude, not rounded values, so rounding
        // happens once, on the converted result.
        LatLngPair.Point target = MapUtils.CoordinateConverter.convertToPoint(
                location.getLatitude(), location.getLongitude());

        this.latitude = CoordinateUtils.format(target.getLatitude());
        this.longitude = CoordinateUtils.format(target.getLongitude());


        // The remaining fields are copied from the fix without change.
        this.accuracy = location.getAccuracy();
        this.time = location.getTime();
        this.speed = location.getSpeed();
        this.bearing = location.getBearing();
    }
}
