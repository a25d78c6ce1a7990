/*
 * Holds one location fix as a Parcelable and provides static helpers for filtering fixes. The
 * helpers convert a MapLocation, parse time strings, compute great-circle distance, check
 * coordinate range, test for speed jumps and measure elapsed time. Each instance stamps its
 * wall-clock creation time and SystemClock elapsed time when constructed, and timeElapse prefers
 * these over the fix's own time. getDistance and isTooFar both depend on isValid, so an
 * out-of-range fix yields zero distance and is treated as too far.
 */
package com.obdenex.common.manager;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.obdenex.common.map.MapLocation;
import com.obdenex.utils.TaskUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CYYLocation implements Parcelable {
    private static final String PATTERN_YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    /**
     * Limit in km/h for isTooFar, which converts metres per second by multiplying by 3.6.
     */
    private static final double MAX_SPEED = 150;
    /**
     * Degrees-to-radians factor, π/180.
     */
    public static final double M_PI_180 = 0.01745329252;
    /**
     * Radius in metres; getLongDistance returns distances in the same unit.
     */
    public static final double EARTH_RADIUS = 6370693.5;
    public static final double MIN_GPS_SPEED = 1;

    public double latitude;
    public double longitude;
    public float speed;
    public float accuracy;
    public float bearing;
    public long time_milli;
    public long createTime_milli;
    public long elapsedRealtime_milli;
    public String coorType;
    public String provider;

    public CYYLocation() {
        this("");
    }

    public CYYLocation(String provider) {
        this.provider = provider;
        createTime_milli = System.currentTimeMillis();
        // Elapsed realtime is monotonic and unaffected by wall-clock changes, which is why
        // timeElapse tries it first.
        elapsedRealtime_milli = SystemClock.elapsedRealtime();
    }

    /**
     * Parses the pattern in the default time zone. An empty or unparsable string returns the
     * current time instead of failing.
     */
    public static long parseTime(String time) {
        try {
            if (!TextUtils.isEmpty(time)) {
                SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_YMD_HMS);
                Date date = sdf.parse(time);
                return date.getTime();
            } else {
                return System.currentTimeMillis();
            }
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * Expects a MapLocation and throws ClassCastException for any other type. Location type 1 maps
     * to provider "gps" and any other value to "network"; coorType is left null.
     */
    public static CYYLocation convert2EDJLocation(Object o) {
        if (o == null) {
            return null;
        }
        MapLocation location = (MapLocation) o;
        String p = (location.getLocationType() == 1) ? "gps" : "network";
        CYYLocation eb = new CYYLocation(p);
        eb.latitude = location.getLatitude();
        eb.longitude = location.getLongitude();
        eb.speed = location.getSpeed();
        eb.accuracy = location.getAccuracy();
        eb.bearing = location.getBearing();
        // The time is turned into a string and parsed with PATTERN_YMD_HMS, so a value not in that
        // pattern falls back to the current time.
        eb.time_milli = CYYLocation.parseTime(location.getTime()+"");
        return eb;
    }

    /**
     * Returns 0 when either fix is null or out of range.
     */
    public static double getDistance(CYYLocation lastLocation, CYYLocation currentLocation) {
        double distance = 0;
        if (isValid(lastLocation) && isValid(currentLocation)) {
            distance = CYYLocation.getLongDistance(lastLocation.longitude, lastLocation.latitude,
                    currentLocation.longitude, currentLocation.latitude);
        }
        return distance;
    }

    /**
     * Spherical law of cosines: the cosine of the central angle is sinφ1·sinφ2 +
     * cosφ1·cosφ2·cos(Δλ), and the angle times the radius is the arc length. For example, one
     * degree of longitude at the equator is 6370693.5 × 0.01745 ≈ 111.19 km.
     */
    public static double getLongDistance(double longitudeLast, double latitudeLast, double longitudeCur, double latitudeCur) {
        double numerator = Math.sin(latitudeLast * M_PI_180) * Math.sin(latitudeCur * M_PI_180)
                + Math.cos(latitudeLast * M_PI_180) * Math.cos(latitudeCur * M_PI_180)
                * Math.cos(longitudeLast * M_PI_180 - longitudeCur * M_PI_180);
        // Rounding can push the cosine just past ±1, where Math.acos returns NaN; clamping keeps
        // identical points at distance 0.
        numerator = (numerator > 1.0) ? 1.0f : ((numerator < -1.0) ? -1.0f : numerator);
        return EARTH_RADIUS * Math.acos(numerator);
    }

    /**
     * Compares both coordinates for exact equality; throws NullPointerException if either fix is
     * null.
     */
    public static boolean isSameLocation(CYYLocation lastLocation, CYYLocation currentLocation){
        return Double.compare(lastLocation.longitude,currentLocation.longitude)==0 &&
                Double.compare(lastLocation.latitude,currentLocation.latitude)==0;
    }

    public static boolean isTooFar(CYYLocation lastLocation, CYYLocation currentLocation) {
        if (!isValid(currentLocation))/*过滤没有定位点*/{
            TaskUtils.writeTaskLog("is not valid");
            return true;
        }
        // The interval is in seconds, and abs makes the order of the two fixes irrelevant.
        // Example: 500 m over 10 s is 50 m/s, and 50 × 3.6 = 180 km/h, which exceeds 150, so the
        // fix is too far. With a zero interval, a positive distance gives infinity (too far),
        // while zero distance gives NaN, which compares false.
        float timeInterval = Math.abs(timeElapse(lastLocation, currentLocation)) / 1000f;
        double distance = getDistance(lastLocation,currentLocation);
        return (distance / timeInterval * 3.6 > MAX_SPEED);
    }

    /**
     * Accepts only |latitude| in (3, 54] and |longitude| in (72, 136]. Null fails, and so does the
     * default (0, 0).
     */
    public static boolean isValid(CYYLocation currentLocation) {
        return currentLocation != null && Math.abs(currentLocation.latitude) <= 54 &&
                Math.abs(currentLocation.latitude) > 3 && Math.abs(currentLocation.longitude) <= 136 &&
                Math.abs(currentLocation.longitude) > 72;
    }

    /**
     * Each clock difference is used only if it is non-negative; otherwise the next clock is tried.
     * The fix-time difference is returned even if it is negative.
     */
    public static long timeElapse(CYYLocation lastLocation, CYYLocation currentLocation){
        long timeInterval = currentLocation.elapsedRealtime_milli - lastLocation.elapsedRealtime_milli;

        if(timeInterval < 0){
            timeInterval = currentLocation.createTime_milli - lastLocation.createTime_milli;
        }
        if(timeInterval < 0){
            timeInterval = currentLocation.time_milli - lastLocation.time_milli;
        }
        return timeInterval;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "CYYLocation{" +
                "(" + longitude + "," + latitude + ")," +
                " speed=" + speed +
                ", accuracy=" + accuracy +
                ", bearing=" + bearing +
                ", time_milli=" + time_milli +
                ", createTime_milli=" + createTime_milli +
                ", elapsedRealtime_milli=" + elapsedRealtime_milli +
                ", coorType='" + coorType + '\'' +
                ", provider='" + provider + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(speed);
        dest.writeFloat(accuracy);
        dest.writeFloat(bearing);
        dest.writeLong(time_milli);
        dest.writeLong(createTime_milli);
        dest.writeLong(elapsedRealtime_milli);
        dest.writeString(coorType);
        dest.writeString(provider);
    }

    private CYYLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        speed = in.readFloat();
        accuracy = in.readFloat();
        bearing = in.readFloat();
        time_milli = in.readLong();
        createTime_milli = in.readLong();
        elapsedRealtime_milli = in.readLong();
        coorType = in.readString();
        provider = in.readString();

    }

    public static final transient Creator<CYYLocation> CREATOR = new Creator<CYYLocation>() {
        @Override
        public CYYLocation createFromParcel(Parcel source) {
            return new CYYLocation(source);
        }

        @Override
        public CYYLocation[] newArray(int size) {
            return new CYYLocation[size];
        }
    };
}
