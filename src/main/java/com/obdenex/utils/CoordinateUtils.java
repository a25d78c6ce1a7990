/*
 * Converts latitude/longitude pairs between the BD09, GCJ02 and WGS84 systems named in the class
 * doc, and parses or rounds single coordinate values. BD09 and GCJ02 differ by a fixed shift plus
 * small polar-form perturbations. GCJ02 and WGS84 differ by a polynomial-and-sine offset that is
 * scaled into degrees by the ellipsoid constants at the bottom of the class. Only this pair of
 * conversions skips points outside the outOfChina box. The BD09 to WGS84 conversions and back
 * chain through GCJ02. Every conversion returns a new two-element array ordered {latitude,
 * longitude}.
 */
package com.obdenex.utils;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 主要完成百度坐标系BD09与国测局坐标系GCJ02，WGS84的相互转换
 * GCJ02：它是由中国国家测绘局制订的地理信息系统的坐标系统。由WGS84加密后得到。
 * WGS84：为一种大地坐标系，也是目前广泛使用的GPS全球卫星定位系统使用的坐标系
 * 经度 geoLon(Longitude)
 * 纬度  geoLat(Latitude)
 */
public class CoordinateUtils {
    /**
     * 判断在中国之外
     *
     * @param lat 纬度
     * @param lon 经度
     * @return false在中国，否则不在中国
     */
    public static boolean outOfChina(double lat, double lon) {
        // Points on the box edges count as inside, so a longitude of exactly 72.004 does not
        // return true here.
        if (lon < 72.004 || lon > 137.8347)
            return true;
        // Latitude must also fall within [0.8293, 55.8271]; a point is inside only when both
        // ranges hold.
        if (lat < 0.8293 || lat > 55.8271)
            return true;
        return false;
    }

    /**
     * 百度=>国测局
     *
     * @param geoLat 纬度
     * @param geoLon 经度
     * @return 坐标
     */
    public static double[] transformBD09ToGCJ02(double geoLat, double geoLon) {
        // Removes the fixed 0.0065/0.006 shift that transformGCJ02ToBD09 adds, before the point is
        // treated as a polar vector.
        double x = geoLon - 0.0065, y = geoLat - 0.006;
        // The radius and angle perturbations are subtracted here and added in
        // transformGCJ02ToBD09. They are evaluated at the shifted point rather than the unknown
        // original, so this is an approximate inverse. No outOfChina check applies to this pair.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_PI);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new double[]{gg_lat, gg_lng};
    }

    /**
     * 国测局=>百度
     *
     * @param geoLat 纬度
     * @param geoLon 经度
     * @return 坐标
     */
    public static double[] transformGCJ02ToBD09(double geoLat, double geoLon) {
        double z = Math.sqrt(geoLon * geoLon + geoLat * geoLat) + 0.00002 * Math.sin(geoLat * x_PI);
        double theta = Math.atan2(geoLat, geoLon) + 0.000003 * Math.cos(geoLon * x_PI);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lat, bd_lng};
    }

    /**
     * 国测局=>gps
     *
     * @param geoLat 纬度
     * @param geoLon 经度
     * @return 坐标
     */
    public static double[] transformGCJ02ToWGS84(double geoLat, double geoLon) {
        if (outOfChina(geoLat, geoLon)) {
            return new double[]{geoLat, geoLon};
        }
        // Both offsets are computed from the point measured relative to 105°E, 35°N; the longitude
        // difference is passed first to both helpers.
        double dLat = transformLat(geoLon - 105.0, geoLat - 35.0);
        double dLon = transformLng(geoLon - 105.0, geoLat - 35.0);
        // Converts the raw offsets into degrees. The latitude divisor is the meridian radius
        // a(1-e²)/(1-e²sin²φ)^(3/2), written as magic*sqrtMagic. The longitude divisor is the
        // prime-vertical radius a/sqrt(1-e²sin²φ) times cos φ.
        double radLat = geoLat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((SEMI_MAJOR_AXIS * (1 - ee)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (SEMI_MAJOR_AXIS / sqrtMagic * Math.cos(radLat) * PI);
        double mgLat = geoLat + dLat;
        double mgLon = geoLon + dLon;
        // Undoes the shift by reflection: the offset is computed at the GCJ02 point and subtracted
        // rather than added. With dLat = 0.002, mgLat = lat + 0.002 and the result is lat − 0.002.
        // Because the offset is evaluated at the shifted point, the result is a single-step
        // approximation.
        return new double[]{geoLat * 2 - mgLat, geoLon * 2 - mgLon};
    }

    /**
     * GPS=>国测局
     *
     * @param geoLat 纬度
     * @param geoLon 经度
     * @return 坐标
     */
    public static double[] transformWGS84ToGCJ02(double geoLat, double geoLon) {
        if (outOfChina(geoLat, geoLon)) {
            return new double[]{geoLat, geoLon};
        }
        double dLat = transformLat(geoLon - 105.0, geoLat - 35.0);
        double dLon = transformLng(geoLon - 105.0, geoLat - 35.0);
        double radLat = geoLat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((SEMI_MAJOR_AXIS * (1 - ee)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (SEMI_MAJOR_AXIS / sqrtMagic * Math.cos(radLat) * PI);
        double mgLat = geoLat + dLat;
        double mgLon = geoLon + dLon;
        // Adds the offset computed at the WGS84 point itself, which is the exact forward
        // direction.
        return new double[]{mgLat, mgLon};
    }

    /**
     * 百度=>gps
     *
     * @param geoLat 纬度
     * @param geoLon 经度
     * @return 坐标
     */
    public static double[] transformBD09ToWGS84(double geoLat, double geoLon) {
        double[] gg09 = transformBD09ToGCJ02(geoLat, geoLon);
        // gg09 holds the GCJ02 {lat, lon} pair. The outOfChina check happens only in the second
        // step, so the BD09 perturbation is removed from every input.
        return transformGCJ02ToWGS84(gg09[0],gg09[1]);
    }

    /**
     * GPS=>百度
     *
     * @param geoLat 纬度
     * @param geoLon 经度
     * @return 坐标
     */
    public static double[] transformWGS84ToBD09(double geoLat, double geoLon) {
        double[] gg09 = transformWGS84ToGCJ02(geoLat, geoLon);
        // outOfChina guards only the WGS84 step. Points outside the box therefore still receive
        // the BD09 shift.
        return transformGCJ02ToBD09(gg09[0],gg09[1]);
    }

    private static double transformLat(double geoLon, double geoLat) {
        // x is the longitude offset from 105°E and y the latitude offset from 35°N, so the
        // sqrt(|x|) term is symmetric about that meridian.
        double ret = -100.0 + 2.0 * geoLon + 3.0 * geoLat + 0.2 * geoLat * geoLat + 0.1 * geoLon * geoLat + 0.2 * Math.sqrt(Math.abs(geoLon));
        ret += (20.0 * Math.sin(6.0 * geoLon * PI) + 20.0 * Math.sin(2.0 * geoLon * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(geoLat * PI) + 40.0 * Math.sin(geoLat / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(geoLat / 12.0 * PI) + 320 * Math.sin(geoLat * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double geoLon, double geoLat) {
        double ret = 300.0 + geoLon + 2.0 * geoLat + 0.1 * geoLon * geoLon + 0.1 * geoLon * geoLat + 0.1 * Math.sqrt(Math.abs(geoLon));
        ret += (20.0 * Math.sin(6.0 * geoLon * PI) + 20.0 * Math.sin(2.0 * geoLon * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(geoLon * PI) + 40.0 * Math.sin(geoLon / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(geoLon / 12.0 * PI) + 300.0 * Math.sin(geoLon / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * This literal rounds to the same double as Math.PI.
     */
    private static final double PI = 3.14159265358979324;
    /**
     * The value is π·3000/180 ≈ 52.36; it scales coordinates inside the BD09 sine and cosine
     * perturbations.
     */
    private static final double x_PI = 3.14159265358979324 * 3000.0 / 180.0;
    /**
     * 椭球长半轴。
     */
    private static final double SEMI_MAJOR_AXIS = 6378245.0; //长半轴
    /**
     * 椭球偏心率的平方。
     */
    private static final double ee = 0.00669342162296594323;


    /**
     * 将EXIF中的经纬度标签值换算为十进制度数
     * @param gpsCoordinate 含有经纬度的标签信息，原格式为"41/1,26/1,4233/500"
     * @return 换算后的十进制经纬度
     */
    public static double convertGpsCoordinate(String gpsCoordinate) {
        // Null or empty input yields 0, which callers cannot tell apart from a real zero
        // coordinate.
        if (TextUtils.isEmpty(gpsCoordinate)) {
            return 0;
        }
        double gpsCoordinateDouble = 0.0;
        // "41/1,26/1,4233/500" gives 41 + 26/60 + 8.466/3600 ≈ 41.435685.
        String[] splits = gpsCoordinate.split(",");
        for (int i = 0; i < splits.length; i++) {
            String[] temp = splits[i].split("/");
            // Each part must be "numerator/denominator". A part without "/" or with a non-numeric
            // value throws, and the exception reaches the caller.
            double tempDouble = Double.parseDouble(temp[0])/Double.parseDouble(temp[1]);
            // The i-th part is divided by 60^i: degrees, then minutes, then seconds.
            gpsCoordinateDouble += tempDouble/Math.pow(60,i);
        }
        return gpsCoordinateDouble;
    }


    public static double formatCoordinate(double coordinate) {
        try {
            // Locale.US fixes '.' as the decimal separator so Double.valueOf can parse the text
            // back. The value is rounded to six places, so 39.1234567 becomes 39.123457.
            DecimalFormat df = new DecimalFormat("#0.000000", DecimalFormatSymbols.getInstance(Locale.US));
            return Double.valueOf(df.format(coordinate));
        } catch (Exception e) {
            e.printStackTrace();
            // If formatting or parsing fails, the unrounded input is returned.
            return coordinate;
        }
    }

    public static final CoordinateUtils INSTANCE = new CoordinateUtils();

    /**
     * Alias that returns the same six-decimal rounding as formatCoordinate.
     */
    public static double format(double coordinate) {
        return formatCoordinate(coordinate);
    }

    public static LatLng convertToLatLng(double srcLat, double srcLng) {
        // Delegates entirely to MapUtils.CoordinateUtils; this class adds no conversion of its
        // own.
        return MapUtils.CoordinateUtils.convertToLatLng(srcLat, srcLng);
    }
}
