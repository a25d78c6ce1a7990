/*
 * Static helpers for an AMap map view: placing markers, measuring distance, building route
 * endpoints, drawing polylines, moving the camera, fitting a set of points into view, and sizing
 * that fit around overlay views. Every incoming coordinate goes through
 * CoordinateUtils.convertToLatLng, which delegates to LatLngPair.toMapCoordinate, before it
 * reaches the map SDK. The short-named methods at the top forward to the longer implementations
 * below. All camera moves to a single point funnel into updateCamera. calculatePaddings produces
 * the top and bottom values that zoomToSpan and zoomToBoundsWithPadding expect. The class holds no
 * shared state.
 */
package com.obdenex.utils;

import android.graphics.Rect;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearchV2;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图工具类
 */
public class MapUtils {

    /**
     * The class has no instance fields and every method is static, so this instance carries no
     * state.
     */
    public static final MapUtils INSTANCE = new MapUtils();

    // 调用方使用的方法名，对应下面的实现

    public static double getDistance(double srcLat, double srcLng, double dstLat, double dstLng) {
        return calculateDistance(srcLat, srcLng, dstLat, dstLng);
    }

    /**
     * Returns null when the list is null or has fewer than two points, because the deduplication
     * step yields null in that case and nothing is drawn.
     */
    public static Polyline addPolyline(AMap aMap, List<LatLng> points, PolylineOptions polylineOptions) {
        return drawPolyline(aMap, points, polylineOptions);
    }

    /**
     * Jumps without animation; a zoomLevel of 0 keeps the map's current zoom.
     */
    public static void moveCamera(AMap aMap, double srcLat, double srcLng, int zoomLevel) {
        moveCameraToZoom(aMap, srcLat, srcLng, zoomLevel);
    }

    /**
     * paddingW and paddingH become the top and bottom padding of the bounds fit; left and right
     * are fixed at 180 pixels.
     */
    public static void zoomToSpan(AMap aMap, ArrayList<LatLng> pointList, double currentLat, double currentLng, int paddingW, int paddingH) {
        zoomToBoundsWithPadding(aMap, pointList, currentLat, currentLng, paddingW, paddingH);
    }

    /**
     * Returns {top, bottom}, which matches the paddingW and paddingH arguments of zoomToSpan.
     */
    public static int[] calculatePaddings(View mapView, View topView, View bottomView) {
        return CoordinateUtils.calculatePaddings(mapView, topView, bottomView);
    }

    /**
     * A second entry point to the same padding calculation, reachable as Padding.calculate.
     */
    public static class Padding {
        public static int[] calculate(View mapView, View topView, View bottomView) {
            return CoordinateUtils.calculatePaddings(mapView, topView, bottomView);
        }
    }

    /**
     * Inherits the static methods of CoordinateUtils, so they can be called through either class
     * name.
     */
    public static class CoordinateConverter extends CoordinateUtils {
    }

    /**
     * 添加标记
     *
     * @param aMap        地图对象
     * @param descriptor  标记的图标
     * @param srcLat      纬度
     * @param srcLng      经度
     * @return 添加的标记
     */
    public static Marker addMarker(AMap aMap, BitmapDescriptor descriptor, double srcLat, double srcLng) {
        // Converts the coordinates before placing the marker, so callers pass raw coordinates
        // rather than map coordinates.
        LatLng latlng = CoordinateUtils.convertToLatLng(srcLat, srcLng);
        return aMap.addMarker(new MarkerOptions()
                .position(latlng)
                .icon(descriptor));
    }

    /**
     * 添加标记并使其在地图中间
     *
     * @param aMap        地图对象
     * @param descriptor  标记的图标
     * @param srcLat      纬度
     * @param srcLng      经度
     * @return 添加的标记
     */
    public static Marker addMarkerAndCenter(AMap aMap, BitmapDescriptor descriptor, double srcLat, double srcLng) {
        LatLng latlng = CoordinateUtils.convertToLatLng(srcLat, srcLng);
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(latlng)
                .icon(descriptor));
        // Centers on the converted position so that the camera lands exactly on the new marker;
        // the zoom is left unchanged.
        aMap.animateCamera(CameraUpdateFactory.newLatLng(latlng));
        return marker;
    }

    /**
     * 计算两个经纬度之间的距离
     *
     * @param srcLat 纬度1
     * @param srcLng 经度1
     * @param dstLat 纬度2
     * @param dstLng 经度2
     * @return 两个经纬度之间的距离
     */
    public static double calculateDistance(double srcLat, double srcLng, double dstLat, double dstLng) {
        LatLng latLng1 = CoordinateUtils.convertToLatLng(srcLat, srcLng);
        LatLng latLng2 = CoordinateUtils.convertToLatLng(dstLat, dstLng);
        // Both endpoints go through the same conversion, so the result is the straight-line
        // distance computed by AMapUtils.calculateLineDistance between the converted points.
        return AMapUtils.calculateLineDistance(latLng1, latLng2);
    }

    /**
     * 构建路线起点和终点
     *
     * @param startLat 起点纬度
     * @param startLng 起点经度
     * @param endLat   终点纬度
     * @param endLng   终点经度
     * @return RouteSearch的FromAndTo对象
     */
    public static RouteSearchV2.FromAndTo buildRouteFromTo(double startLat, double startLng, double endLat, double endLng) {
        LatLng latLng1 = CoordinateUtils.convertToLatLng(startLat, startLng);
        LatLng latLng2 = CoordinateUtils.convertToLatLng(endLat, endLng);
        // The route search API takes LatLonPoint, so each converted LatLng is copied into one.
        return new RouteSearchV2.FromAndTo(new LatLonPoint(latLng1.latitude, latLng1.longitude),
                new LatLonPoint(latLng2.latitude, latLng2.longitude));
    }

    /**
     * 绘制多段线
     *
     * @param aMap          地图对象
     * @param points        经度纬度点列表
     * @param polylineOptions 绘制多段线的选项
     * @return 绘制的多段线对象
     */
    public static Polyline drawPolyline(AMap aMap, List<LatLng> points, PolylineOptions polylineOptions) {
        // Yields null for a null list or for fewer than two points; the loop below then adds
        // nothing, and the method returns null.
        List<LatLng> deDuplicatePointList = CoordinateUtils.removeDuplicatePoints(points);
        ArrayList<LatLng> latlngList = new ArrayList<>();
        for (int i = 0; deDuplicatePointList != null && i < deDuplicatePointList.size(); i++) {
            // The points are LatLng objects, but they still go through convertToLatLng, so every
            // vertex is converted the same way as the other helpers.
            LatLng latLng = CoordinateUtils.convertToLatLng(deDuplicatePointList.get(i).latitude, deDuplicatePointList.get(i).longitude);
            latlngList.add(latLng);
        }
        if (!latlngList.isEmpty()) {
            // setPoints writes into the caller's options object, so reusing that object later
            // carries these points along.
            polylineOptions.setPoints(latlngList);
            Polyline polyline = aMap.addPolyline(polylineOptions);
            return polyline;
        }
        return null;
    }

    /**
     * 动态调整地图视角到指定的点，并可设定缩放级别
     *
     * @param aMap       地图对象
     * @param srcLat     纬度
     * @param srcLng     经度
     * @param zoomLevel  缩放级别，0 表示不改变缩放级别
     * @param animate    是否使用动画
     */
    public static void updateCamera(AMap aMap, double srcLat, double srcLng, int zoomLevel, boolean animate) {
        LatLng latLng = CoordinateUtils.convertToLatLng(srcLat, srcLng);
        // A zoomLevel of 0 selects newLatLng and keeps the current zoom; for example, 15 selects
        // newLatLngZoom at level 15.
        CameraUpdate cameraUpdate = zoomLevel == 0 ? CameraUpdateFactory.newLatLng(latLng) : CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel);
        if (animate) {
            aMap.animateCamera(cameraUpdate);
        } else {
            aMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * 动态调整地图视角到指定的点
     *
     * @param aMap       地图对象
     * @param srcLat     纬度
     * @param srcLng     经度
     */
    public static void animateCameraTo(AMap aMap, double srcLat, double srcLng) {
        updateCamera(aMap, srcLat, srcLng, 0, true);
    }

    /**
     * 动态调整地图视角到指定的点，并设定缩放级别
     *
     * @param aMap       地图对象
     * @param srcLat     纬度
     * @param srcLng     经度
     * @param zoomLevel  缩放级别
     */
    public static void animateCameraToZoom(AMap aMap, double srcLat, double srcLng, int zoomLevel) {
        updateCamera(aMap, srcLat, srcLng, zoomLevel, true);
    }

    /**
     * 直接将地图移动到指定的点
     *
     * @param aMap       地图对象
     * @param srcLat     纬度
     * @param srcLng     经度
     */
    public static void moveCameraTo(AMap aMap, double srcLat, double srcLng) {
        updateCamera(aMap, srcLat, srcLng, 0, false);
    }

    /**
     * 直接将地图移动到指定的点，并设定缩放级别
     *
     * @param aMap       地图对象
     * @param srcLat     纬度
     * @param srcLng     经度
     * @param zoomLevel  缩放级别
     */
    public static void moveCameraToZoom(AMap aMap, double srcLat, double srcLng, int zoomLevel) {
        updateCamera(aMap, srcLat, srcLng, zoomLevel, false);
    }

    /**
     * 调整地图视角以显示传入的全部路径点
     *
     * @param aMap       地图对象
     * @param pointList  路径点列表
     * @param currentLat 当前纬度
     * @param currentLng 当前经度
     */
    public static void zoomToPoints(AMap aMap, ArrayList<LatLng> pointList, double currentLat, double currentLng) {
        // Uses 100 pixels for both the top and the bottom padding.
        zoomToBoundsWithPadding(aMap, pointList, currentLat, currentLng, 100, 100);
    }

    /**
     * 调整地图视角以显示传入的全部路径点和当前位置
     *
     * @param aMap       地图对象
     * @param pointList  路径点列表
     * @param currentLat 当前纬度
     * @param currentLng 当前经度
     * @param paddingW   上边距
     * @param paddingH   下边距
     */
    public static void zoomToBoundsWithPadding(AMap aMap, ArrayList<LatLng> pointList, double currentLat, double currentLng, int paddingW, int paddingH) {
        // The current position joins the list only when it lies strictly between 0 and 90 latitude
        // and 0 and 180 longitude; an unset 0,0 position or any negative value is left out.
        if (pointList != null && 90 > currentLat && currentLat > 0 && 180 > currentLng && currentLng > 0) {
            // Copies the list first so that appending the current position never changes the
            // caller's list.
            pointList = new ArrayList<>(pointList);
            pointList.add(new LatLng(currentLat, currentLng));
        }
        if (pointList != null && pointList.size() > 0) {
            // Seeds the minimum and maximum with the first converted point before scanning the
            // whole list.
            LatLng latLng = CoordinateUtils.convertToLatLng(pointList.get(0).latitude, pointList.get(0).longitude);
            double minLat = latLng.latitude;
            double maxLat = latLng.latitude;
            double maxLng = latLng.longitude;
            double minLng = latLng.longitude;
            for (int i = 0; i < pointList.size(); i++) {
                LatLng latLngTmp = CoordinateUtils.convertToLatLng(pointList.get(i).latitude, pointList.get(i).longitude);
                double lat = latLngTmp.latitude;
                double lng = latLngTmp.longitude;
                // Skips a point only when both coordinates are zero or negative, such as an unset
                // 0,0 entry.
                if (lat <= 0 && lng <= 0) {
                    continue;
                }
                if (lat > maxLat) maxLat = lat;
                if (lat < minLat) minLat = lat;
                if (lng > maxLng) maxLng = lng;
                if (lng < minLng) minLng = lng;
            }

            LatLng southwest = new LatLng(minLat, minLng);
            LatLng northeast = new LatLng(maxLat, maxLng);
            // The size includes any appended current position. With one point, the minimum and
            // maximum are equal, so southwest is that point and the map zooms to level 11 on it.
            if (pointList.size() == 1) {
                // 只有一个点, 缩放到固定级别
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(southwest, 11));
            } else {
                // Fits the bounds with 180 pixels on the left and right and the caller's top and
                // bottom padding.
                aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(new LatLngBounds(southwest, northeast), 180, 180, paddingW, paddingH));
            }
        }
    }


    /**
     * Holds the coordinate conversion and list helpers used throughout MapUtils.
     */
    public static class CoordinateUtils {
        /**
         * 将原始坐标转换为地图坐标
         *
         * @param srcLat 原始纬度
         * @param srcLng 原始经度
         * @return 地图坐标的纬度和经度
         */
        public static LatLng convertToLatLng(double srcLat, double srcLng) {
            // The actual transformation happens in LatLngPair.toMapCoordinate; this method only
            // wraps the result as an AMap LatLng.
            LatLngPair.Point srcLatlng = new LatLngPair.Point(srcLat, srcLng);
            LatLngPair.Point tLatlng = LatLngPair.toMapCoordinate(srcLatlng);
            double dstLat = tLatlng.getLatitude();
            double dstLng = tLatlng.getLongitude();
            return new LatLng(dstLat, dstLng);
        }

        /**
         * 纠偏转换的方法
         *
         * @param srcLat 纬度
         * @param srcLng 经度
         * @return LatLngPair.Point 转换后的坐标点，参数为空时返回空坐标点
         */
        public static LatLngPair.Point convertToPoint(Double srcLat, Double srcLng) {
            // Uses LatLngPair.toStoredCoordinate rather than toMapCoordinate. If either argument
            // is null, it returns a Point built with the no-argument constructor.
            if (srcLat != null && srcLng != null) {
                LatLngPair.Point srcLatlng = new LatLngPair.Point(srcLat, srcLng);
                return LatLngPair.toStoredCoordinate(srcLatlng);
            } else return new LatLngPair.Point();
        }

        /**
         * 去除相邻重复的坐标点，点数少于 2 时返回 null
         */
        public static List<LatLng> removeDuplicatePoints(List<LatLng> points) {
            // Returns null rather than an empty list, and the caller must handle that.
            if (points == null || points.size() < 2) {
                return null;
            }

            List<LatLng> deDuplicatePointList = new ArrayList<>();
            for (int i = 0, size = points.size(); i < size; i++) {
                LatLng point = points.get(i);
                if (i == 0) {
                    deDuplicatePointList.add(point);
                } else {
                    LatLng lastPoint = deDuplicatePointList.get(deDuplicatePointList.size() - 1);
                    // Compares exact double values and only against the last kept point, so only
                    // consecutive repeats are removed; for example, A, A, B, A becomes A, B, A.
                    if (point.latitude != lastPoint.latitude || point.longitude != lastPoint.longitude) {
                        deDuplicatePointList.add(point);
                    }
                }
            }
            return deDuplicatePointList;
        }

        /**
         * 这个方法用于计算地图缩放时的padding值，以确保整个路线在地图上可见
         *
         * @param mapView 地图视图
         * @param topView 盖在地图上方的视图
         * @param bottomView 盖在地图下方的视图
         * @return 长度为2的整型数组，分别代表上下两边的padding
         */
        public static int[] calculatePaddings(View mapView, View topView, View bottomView) {
            // Falls back to 300 pixels top and bottom when any view is missing.
            if (mapView == null || topView == null || bottomView == null) {
                return new int[]{300, 300};
            }
            int top;
            int bottom;
            // Heights are zero before layout, so the measured path runs only after all three views
            // have been laid out.
            if (mapView.getHeight() > 0 && bottomView.getHeight() > 0 && topView.getHeight() > 0) {
                Rect rect1 = new Rect();
                mapView.getGlobalVisibleRect(rect1);
                Rect rect2 = new Rect();
                topView.getGlobalVisibleRect(rect2);
                Rect rect3 = new Rect();
                bottomView.getGlobalVisibleRect(rect3);
                // Both values are measured in screen coordinates. For example, a map spanning 0 to
                // 2000, a top view ending at 300 and a bottom view starting at 1600 give top 300
                // and bottom 400, which become 420 and 440 after the margins are added.
                top = rect2.bottom - rect1.top;
                bottom = rect1.bottom - rect3.top;
                top += 120;
                bottom += 40;
            } else {
                top = 300;
                bottom = 300;
            }
            // The 100-pixel floor applies only to the bottom value.
            if (bottom < 100) bottom = 100;
            return new int[]{top, bottom};
        }
    }
}
