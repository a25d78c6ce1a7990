/*
 * Accumulates travelled distance from a stream of location fixes and drops fixes that look like
 * drift. calculateDistance keeps a sliding window of the two newest fixes plus the last accepted
 * point. Each new fix decides whether the middle fix is kept, based on the middle fix's speed and
 * the turn angle that calculateDegree computes at it. Kept segments add to either the order total
 * or the wait total. The increase counters can be read and reset on their own, and
 * resetDistanceState starts the window over.
 */
package com.obdenex.common.manager;

import com.dradavel.ciara.util.LogUtils;

public class CalculateDistanceUsingDegree {

    private final String TAG = "CalculateDistanceUsingDegree";
    /**
     * At or below this speed the angle check may reject a fix; a faster middle fix is always kept.
     */
    private final float MIN_SPEED_4_DEGREE = 10;
    /**
     * Running order total, built from getDistance results divided by 1000; only segments recorded
     * while not waiting add to it.
     */
    private double orderDistance = 0;
    /**
     * Index 0 holds the older fix and index 1 the newest; a fix is judged only once a newer one
     * arrives.
     */
    final private CYYLocation[] mLastTwoLocations = new CYYLocation[2];
    private double mOrderDistanceIncrease = 0;
    private double mWaitDistanceIncrease = 0;
    /**
     * Last accepted fix; segments are measured from here, so a rejected fix is bridged over rather
     * than counted.
     */
    private CYYLocation mLastFixLocation;

    public boolean calculateDistance(CYYLocation l, boolean isWait) {
        // The first fix seeds both the window and the start point and adds no distance.
        if (!CYYLocation.isValid(mLastTwoLocations[0])) {
            mLastTwoLocations[0] = l;
            mLastFixLocation = l;
            LogUtils.d(TAG, "LocationControllerImpl CalculateDistanceUsingDegree mLastTwoLocations[0]:" + mLastTwoLocations[0].toString());
            return true;
        } else if (!CYYLocation.isValid(mLastTwoLocations[1])) {
            // The second fix only fills the window; it is judged when the third arrives.
            mLastTwoLocations[1] = l;
            LogUtils.d(TAG, "LocationControllerImpl CalculateDistanceUsingDegree mLastTwoLocations[1]:" + mLastTwoLocations[1].toString());
            return true;
        } else {
            boolean fixLocationResult = true;
            // The speed checked is the middle fix's, not that of the new fix l.
            float speed = mLastTwoLocations[1].speed;
            CYYLocation lastLocation = mLastTwoLocations[1];
            // An angle below 90 at the middle fix means the track turned back sharply. Example:
            // A=(0,0), B=(0,1), C=(0,0) gives cos 1 and 0 degrees, so it is rejected at low speed;
            // A=(0,0), B=(0,1), C=(0,2) gives cos -1 and 180 degrees, so it is kept. If the middle
            // fix coincides with either neighbour, calculateDegree returns 0, so a slow repeated
            // fix is rejected too.
            if (speed <= MIN_SPEED_4_DEGREE && calculateDegree(mLastTwoLocations[0], lastLocation, l) < 90) {//偏移了
                fixLocationResult = false;
            } else {//有可能的正常的情况
                // The segment runs from the last accepted point to the middle fix, and isWait
                // decides which total receives it.
                if (CYYLocation.isValid(mLastFixLocation)) {
                    if (!isWait) {
                        double temp = CYYLocation.getDistance(mLastTwoLocations[1], mLastFixLocation) / 1000;
                        mOrderDistanceIncrease += temp;
                        orderDistance += temp;
                    } else {
                        mWaitDistanceIncrease += CYYLocation.getDistance(mLastTwoLocations[1], mLastFixLocation) / 1000;
                    }
                }
                // Only an accepted fix becomes the new start point.
                mLastFixLocation = mLastTwoLocations[1];
            }
            // The window slides whether or not the middle fix was accepted.
            mLastTwoLocations[0] = mLastTwoLocations[1];
            mLastTwoLocations[1] = l;
            return fixLocationResult;
        }
    }

    public boolean isSameLocation(CYYLocation l) {
        // Compares against the newest fix; before the second fix arrives there is nothing to
        // compare, so the result is false.
        if (mLastTwoLocations[1] != null) {
            return CYYLocation.isSameLocation(mLastTwoLocations[1], l);
        }
        return false;
    }

    public double getWaitDistanceIncrease() {
        return mWaitDistanceIncrease;
    }

    public double getOrderDistanceIncrease() {
        return mOrderDistanceIncrease;
    }

    public void resetOrderDistanceIncrease() {
        mOrderDistanceIncrease = 0;
    }

    public void resetWaitDistanceIncrease() {
        mWaitDistanceIncrease = 0;
    }

    public CYYLocation getLastFixLocation() {
        return mLastFixLocation;
    }

    public double getOrderDistance() {
        return orderDistance;
    }

    /**
     * Replaces only the running total; the increase counters, window and start point are
     * untouched.
     */
    public void setOrderDistance(double orderDistance) {
        this.orderDistance = orderDistance;
    }

    /**
     * Adds the tail from the last accepted point to the newest, still unjudged fix without storing
     * it, and ignores wait mode.
     */
    public double getFinalOrderDistance() {//包含最后一个尾巴
        if (CYYLocation.isValid(mLastFixLocation) && CYYLocation.isValid(mLastTwoLocations[1])) {
            return orderDistance + CYYLocation.getDistance(mLastTwoLocations[1], mLastFixLocation) / 1000;
        } else {
            return orderDistance;
        }
    }

    /**
     * After this, the next calculateDistance call reseeds the window as it does for the very first
     * fix.
     */
    public void resetDistanceState() {
        mLastTwoLocations[0] = null;
        mLastTwoLocations[1] = null;
        mLastFixLocation = null;
        orderDistance = 0;
        mOrderDistanceIncrease = 0;
        mWaitDistanceIncrease = 0;
    }


    /**
     * 用余弦定理求三点 A、B、C 在 B 点处的夹角（角度）。
     * A、B 间距 a
     * B、C 间距 b
     * A、C 间距 c
     * <p>
     * 余弦定理：
     * cosB= (pow(a,2)+pow(b,2)-pow(c,2))/(2*a*b)
     */
    public double calculateDegree(CYYLocation locationA, CYYLocation locationB, CYYLocation locationC) {
        double resultDegrees = 0;//两点重叠时返回0
        if (CYYLocation.isValid(locationA) && CYYLocation.isValid(locationB) && CYYLocation.isValid(locationC)) {
            double distanceA = distanceLine(locationA, locationB);
            double distanceB = distanceLine(locationB, locationC);
            double distanceC = distanceLine(locationA, locationC);
            double cosC = 0;
            // A zero side length would divide by zero, so the result stays 0. Rounding can push
            // cosC slightly outside [-1, 1], where Math.acos returns NaN; NaN compares false with
            // 90, so such a fix is kept.
            if (distanceA != 0 && distanceB != 0) {
                cosC = (Math.pow(distanceA, 2) + Math.pow(distanceB, 2) - Math.pow(distanceC, 2)) / (2 * distanceA * distanceB);
                double radian = Math.acos(cosC);// 典型的用反余弦公式求弧度
                resultDegrees = radian * 180 / Math.PI;
                LogUtils.v(TAG, "LocationControllerImpl CalculateDistanceUsingDegree degree:" + resultDegrees );
            }
        }
        return resultDegrees;
    }

    private double distanceLine(CYYLocation locationA, CYYLocation locationB) {
        // Straight-line length on raw latitude and longitude degrees; it feeds only the angle,
        // never the distance totals.
        return Math.pow((Math.pow(locationA.latitude - locationB.latitude, 2) + Math.pow(locationA.longitude - locationB.longitude, 2)), 0.5);
    }


}
