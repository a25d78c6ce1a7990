package com.obdenex.utils;

/**
 * 坐标点及坐标系转换：存储坐标为百度坐标(BD09)，地图坐标为国测局坐标(GCJ02)，照片EXIF为WGS84
 */
public class LatLngPair {

    public static class Point {
        public double latitude;
        public double longitude;

        public Point() {
        }

        public Point(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    public static class LatLng extends Point {

        public LatLng() {
        }

        public LatLng(double latitude, double longitude) {
            super(latitude, longitude);
        }
    }

    /**
     * 存储坐标(BD09) => 地图坐标(GCJ02)
     */
    public static Point toMapCoordinate(Point point) {
        double[] latLng = CoordinateUtils.transformBD09ToGCJ02(point.latitude, point.longitude);
        return new Point(latLng[0], latLng[1]);
    }

    /**
     * 地图坐标(GCJ02) => 存储坐标(BD09)
     */
    public static Point toStoredCoordinate(Point point) {
        double[] latLng = CoordinateUtils.transformGCJ02ToBD09(point.latitude, point.longitude);
        return new Point(latLng[0], latLng[1]);
    }

    /**
     * 存储坐标(BD09) => WGS84，用于写入照片EXIF
     */
    public static LatLng convertCoordinate(LatLng latLng) {
        double[] result = CoordinateUtils.transformBD09ToWGS84(latLng.latitude, latLng.longitude);
        return new LatLng(result[0], result[1]);
    }
}
