/*
 * Connects app coordinates to the AMap SDK. Each outer helper first passes latitude and longitude
 * through Utils.convertAMapLat, which calls LatLngPair.toMapCoordinate, before adding markers,
 * polylines, camera moves, route endpoints or distances. Utils also converts in the other
 * direction with convertBdLat, removes consecutive duplicate track points, and measures how far
 * overlay views cover a map view so the top and bottom padding can be passed to showAllMarker.
 * Every camera overload ends in the five-argument animateCamera, which chooses the zoom handling
 * and whether to animate.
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

public class AMapConvertHelper {

    /**
     * Static helpers that compute values and never touch an AMap instance.
     */
    public static class Utils {
        public static LatLngPair.Point convertBdLat(Double lat, Double lng) {
            // A missing coordinate yields a Point from the no-argument constructor instead of
            // throwing.
            if (lat == null || lng == null) {
                return new LatLngPair.Point();
            }
            LatLngPair.Point amapLatLng = new LatLngPair.Point(lat, lng);
            return LatLngPair.toStoredCoordinate(amapLatLng);
        }

        public static LatLng convertAMapLat(double lat, double lng) {
            LatLngPair.Point amapLatLng = new LatLngPair.Point(lat, lng);
            amapLatLng = LatLngPair.toMapCoordinate(amapLatLng);
            return new LatLng(amapLatLng.getLatitude(), amapLatLng.getLongitude());
        }

        public static List<LatLng> filterRepeatPolyLine(List<LatLng> mLatLngs){
            // Fewer than two points cannot form a line, so null is returned rather than an empty
            // list, and callers must check for it.
            if(mLatLngs==null || mLatLngs.size()<2){
                return null;
            }
            List<LatLng> latLngs = new ArrayList<>();
            LatLng tempLatLng;
            int size = mLatLngs.size();
            for(int i=0; i<size; i++){
                tempLatLng = mLatLngs.get(i);
                if(i==0){
                    latLngs.add(tempLatLng);
                    continue;
                }
                LatLng lastLatLng = latLngs.get(latLngs.size()-1);
                // Each point is compared only with the last kept point, using exact double
                // equality, so only consecutive repeats are dropped: A, A, B, A becomes A, B, A,
                // and a list of identical points shrinks to one.
                if(tempLatLng.latitude==lastLatLng.latitude && tempLatLng.longitude==lastLatLng.longitude){
                    continue;
                }
                latLngs.add(tempLatLng);
            }

            return latLngs;
        }

        // 有问题失败的话，返回默认值
        public static int[] getTopAndBottomPadding(View mapView, View top, View bottom){
            // These defaults are returned when any view is missing or does not yet have a positive
            // height.
            int paddingTop = 300, paddingBottom=300;
            if (mapView == null || top==null || bottom==null
                     || mapView.getHeight()<=0 || bottom.getHeight()<=0 || top.getHeight()<=0) {

            }else{
                Rect mapViewRect = new Rect();
                mapView.getGlobalVisibleRect(mapViewRect);

                Rect topRect = new Rect();
                top.getGlobalVisibleRect(topRect);

                Rect bottomRect = new Rect();
                bottom.getGlobalVisibleRect(bottomRect);
                // Pixel distances taken from global visible rectangles. Example: a map from y 0 to
                // 1800, a top view ending at 200 and a bottom view starting at 1500 give 200 and
                // 300, which the margins below raise to 320 and 340.
                paddingTop = topRect.bottom-mapViewRect.top;
                paddingBottom = mapViewRect.bottom-bottomRect.top;

                paddingTop = paddingTop + 120;
                paddingBottom = paddingBottom + 40;
            }
            // Applies in both branches: a bottom view starting at 1790 on that map gives 10 + 40 =
            // 50, which is raised to 100. The top value has no floor.
            if(paddingBottom<100){
                paddingBottom = 100;
            }
            return new int[]{paddingTop, paddingBottom};
        }
    }

    /**
     *  标点并移镜
     * @param aMap
     * @param icon
     * @param latituide 纬度
     * @param longituide   经度
     * @return 标点
     */
    public static Marker addMarkerAndAnimateCamera(AMap aMap, BitmapDescriptor icon, double latituide, double longituide){
        LatLng mLatLng = Utils.convertAMapLat(latituide, longituide);
        // The marker and the camera target share the same converted point.
        Marker marker = aMap.addMarker(new MarkerOptions().position(mLatLng).icon(icon));
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(mLatLng);
        aMap.animateCamera(cameraUpdate);
        return marker;
    }

    /**
     *  添加折线
     * @param aMap
     * @param mLatLngs  百度的点列表
     * @param polylineOptions
     * @return 折线
     */
    public static Polyline addPolyline(AMap aMap, List<LatLng> mLatLngs, PolylineOptions polylineOptions) {
        // Duplicates are removed from the unconverted points before conversion; null here means
        // the input had fewer than two points.
        List<LatLng> pointsForPolyline = Utils.filterRepeatPolyLine(mLatLngs);
        if (pointsForPolyline == null) {
            return null;
        }
        ArrayList<LatLng> resultPolyline = new ArrayList<>();
        for (int i = 0; i < pointsForPolyline.size(); i++) {
            LatLng latLng = pointsForPolyline.get(i);
            resultPolyline.add(Utils.convertAMapLat(latLng.latitude, latLng.longitude));
        }
        // Only the points of the caller's options object are replaced, so its styling stays and
        // the object is changed in place.
        if (!resultPolyline.isEmpty()) {
            polylineOptions.setPoints(resultPolyline);
            return aMap.addPolyline(polylineOptions);
        }
        return null;
    }

    /**
     *  标点
     * @param aMap
     * @param icon
     * @param latituide 纬度
     * @param longituide   经度
     * @return 标点
     */
    public static Marker addMarker(AMap aMap, BitmapDescriptor icon, double latituide, double longituide){
        LatLng mLatLng = Utils.convertAMapLat(latituide, longituide);
        return aMap.addMarker(new MarkerOptions().position(mLatLng).icon(icon));
    }

    /**
     * 移动镜头
     * @param aMap
     * @param latituide
     * @param longituide
     */
    public static void animateCamera(AMap aMap, double latituide, double longituide){
        // Level 0 keeps the current zoom, and true selects an animated move.
        animateCamera(aMap,latituide,longituide,0,true);
    }

    /**
     * 移动镜头
     * @param aMap
     * @param latituide
     * @param longituide
     */
    public static void moveCamera(AMap aMap, double latituide, double longituide){
        // false makes the shared overload jump straight to the target without animation.
        animateCamera(aMap,latituide,longituide,0,false);
    }

    /**
     * 移动镜头
     * @param aMap
     * @param latituide
     * @param longituide
     */
    public static void moveCamera(AMap aMap, double latituide, double longituide, int level){
        animateCamera(aMap,latituide,longituide,level,false);
    }

    /**
     * 移动镜头到指定点。如果level为0，则镜头不变焦
     * @param aMap
     * @param latituide
     * @param longituide
     * @param level 缩放级别
     */
    public static void animateCamera(AMap aMap, double latituide, double longituide, int level){
        animateCamera(aMap,latituide,longituide,level,true);
    }

    /**
     * 移动镜头到指定点。如果level为0，则镜头不变焦
     * @param aMap
     * @param latituide
     * @param longituide
     * @param level 缩放级别
     */
    public static void animateCamera(AMap aMap, double latituide, double longituide, int level, boolean isAnim){
        LatLng mLatLng = Utils.convertAMapLat(latituide, longituide);
        CameraUpdate cameraUpdate ;
        // Zero keeps the current zoom; any other value, negatives included, is passed on as the
        // zoom level.
        if(level==0){
            cameraUpdate = CameraUpdateFactory.newLatLng(mLatLng);
        }else {
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(mLatLng, level);
        }
        if(isAnim) {
            aMap.animateCamera(cameraUpdate);
        }else{
            aMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * 高德路径规划起终点设置
     * @param latituide1
     * @param longituide1
     * @param latituide2
     * @param longituide2
     * @return
     */
    public static RouteSearchV2.FromAndTo getSearchFromTo(double latituide1, double longituide1, double latituide2, double longituide2){
        // Both endpoints are converted and then wrapped as LatLonPoint, the type the route search
        // API takes.
        LatLng mLatLng1 = Utils.convertAMapLat(latituide1, longituide1);
        LatLng mLatLng2 = Utils.convertAMapLat(latituide2, longituide2);
        return new RouteSearchV2.FromAndTo(
                new LatLonPoint(mLatLng1.latitude, mLatLng1.longitude), new LatLonPoint(mLatLng2.latitude, mLatLng2.longitude));
    }

    /**
     * 可以自定义的显示，减去头尾掩盖层，动态移动拉伸到全部点，只有一个点时缩放值为11.将用户的经纬度加入到geoPoints中会自动生成
     * @param aMap
     * @param geoPoints
     * @param myLatituide
     * @param myLongituide
     */
    public static void showAllMarker(AMap aMap, ArrayList<LatLng> geoPoints, double myLatituide, double myLongituide){
        // Uses 100 pixels of top and bottom padding when the caller gives no measured values.
        showAllMarker(aMap,geoPoints,myLatituide,myLongituide,100,100);
    }

    /**
     * 可以自定义的显示，减去头尾掩盖层，动态移动拉伸到全部点，只有一个点时缩放值为11.将用户的经纬度加入到geoPoints中会自动生成
     * @param aMap
     * @param geoPoints
     * @param myLatituide
     * @param myLongituide
     */
    public static void showAllMarker(AMap aMap,ArrayList<LatLng> geoPoints, double myLatituide, double myLongituide, int paddingTop, int paddingBottom){

        // The user's position is appended to the caller's list only when latitude is strictly
        // between 0 and 90 and longitude strictly between 0 and 180, so a position at (0, 0), west
        // or south is not added.
        if(geoPoints != null && 90 > myLatituide && myLatituide > 0 && 180 > myLongituide && myLongituide > 0){
            LatLng mLatLng = new LatLng(myLatituide, myLongituide);
            geoPoints.add(mLatLng);
        }

        if(geoPoints!=null && geoPoints.size()>0){
            // The bounds start from the first converted point, and the loop then compares every
            // point, the first included.
            LatLng latLng = Utils.convertAMapLat(geoPoints.get(0).latitude, geoPoints.get(0).longitude);
            double max_latitu = latLng.latitude;
            double min_latitu = latLng.latitude;
            double max_long = latLng.longitude;
            double min_long = latLng.longitude;
            double lat;
            double lon;

            for(int i=0; i<geoPoints.size(); i++){
                LatLng item = Utils.convertAMapLat(geoPoints.get(i).latitude, geoPoints.get(i).longitude);
                lat = item.latitude;
                lon = item.longitude;
                // Points whose converted latitude and longitude are both zero or below are left
                // out of the bounds.
                if(lat <= 0 && lon <= 0){
                    continue;
                }
                if(lat > max_latitu){
                    max_latitu = lat;
                }
                if(lat < min_latitu){
                    min_latitu = lat;
                }
                if(lon > max_long){
                    max_long = lon;
                }
                if(lon < min_long){
                    min_long = lon;
                }
            }

            LatLng minLatLng = new LatLng(min_latitu, min_long);
            LatLng maxLatLng = new LatLng(max_latitu, max_long);

            // This branch is chosen by list size, which also counts points skipped above; it
            // centres on the only point at zoom 11 instead of fitting bounds.
            if(geoPoints.size()==1){
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(minLatLng, 11);
                aMap.animateCamera(cameraUpdate);
            }else{
                LatLngBounds bounds = new LatLngBounds(minLatLng, maxLatLng);
                // Reserves 180 pixels on the left and right and the caller's values at the top and
                // bottom, such as the pair from getTopAndBottomPadding.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(bounds, 180, 180, paddingTop, paddingBottom);
                aMap.animateCamera(cameraUpdate);
            }
        }
    }

    public static double calculateLineDistance(double latituide1, double longituide1, double latituide2, double longituide2) {
        LatLng mLatLng1 = Utils.convertAMapLat(latituide1, longituide1);
        LatLng mLatLng2 = Utils.convertAMapLat(latituide2, longituide2);
        // Both points are converted first, so AMapUtils measures the straight-line distance in
        // metres between map coordinates.
        return AMapUtils.calculateLineDistance(mLatLng1, mLatLng2);
    }
}
