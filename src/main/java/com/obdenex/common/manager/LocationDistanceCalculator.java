/*
 * Accumulates travelled distance in kilometres from a stream of fixes, dropping a fix that is slow
 * and where the path turns back sharply. addLocation keeps a two-fix window, and each new fix
 * decides whether the window's newer fix is recorded. A recorded fix adds the great-circle leg
 * from the previous recorded fix, either to the total and partial tallies or, on request, to an
 * excluded tally. getCurrentTotalDistance adds the still-open leg to the newest fix without
 * committing it, and reset clears all state.
 */
package com.obdenex.common.manager;

import com.dradavel.ciara.util.LogUtils;

public class LocationDistanceCalculator {
    private CYYLocation mLastRecordedLocation;
    private final String TAG = "CalculateDistanceUsingDegree";
    private final float MIN_SPEED = 10.0F;
    // All distances are kept in kilometres.
    private double mTotalDistance = 0.0;
    private CYYLocation[] mLastTwoLocations = new CYYLocation[2];
    private double mPartialDistance = 0.0;
    private double mExcludedDistance = 0.0;

    /**
     * Plane distance in degrees between two points.
     */
    private double getPlaneDistance(CYYLocation first, CYYLocation second) {
        // Euclidean distance on raw degrees, used only to form angles, never as a length.
        return Math.pow(Math.pow(first.latitude - second.latitude, 2.0)
                + Math.pow(first.longitude - second.longitude, 2.0), 0.5);
    }

    /**
     * Angle in degrees at the middle point formed by the three points (law of cosines).
     */
    public double calculateDegree(CYYLocation first, CYYLocation middle, CYYLocation last) {
        double degree = 0.0;
        // Returns 0 when any point is out of range or a leg has zero length, which addLocation
        // treats as a sharp turn.
        if (CYYLocation.isValid(first) && CYYLocation.isValid(middle) && CYYLocation.isValid(last)) {
            double firstToMiddle = getPlaneDistance(first, middle);
            double middleToLast = getPlaneDistance(middle, last);
            double firstToLast = getPlaneDistance(first, last);
            if (firstToMiddle != 0.0 && middleToLast != 0.0) {
                // Example: first (lat 30, lon 100), middle (30, 100.01), last (30, 100) gives legs
                // 0.01, 0.01 and 0 and a cosine of 1, so the angle is 0°, a full reversal; a
                // straight line gives 180°. If rounding pushes the cosine outside [-1, 1], the
                // result is NaN, which fails the < 90 test in addLocation.
                degree = Math.acos((Math.pow(firstToMiddle, 2.0) + Math.pow(middleToLast, 2.0)
                        - Math.pow(firstToLast, 2.0)) / (firstToMiddle * 2.0 * middleToLast)) * 180.0 / Math.PI;
                LogUtils.v(TAG, "LocationControllerImpl CalculateDistanceUsingDegree degree:" + degree);
            }
        }
        return degree;
    }

    /**
     * Adds a new location; returns false when the previous point was skipped.
     */
    public boolean addLocation(CYYLocation location, boolean excludeFromTotal) {
        // A slot holding null or an out-of-range fix counts as empty and is overwritten; the
        // incoming fix itself is not range-checked.
        if (!CYYLocation.isValid(mLastTwoLocations[0])) {
            mLastTwoLocations[0] = location;
            // The first fix is recorded at once, giving later legs a starting point.
            mLastRecordedLocation = location;
            LogUtils.d(TAG, "LocationControllerImpl CalculateDistanceUsingDegree mLastTwoLocations[0]:"
                    + mLastTwoLocations[0].toString());
            return true;
        }
        if (!CYYLocation.isValid(mLastTwoLocations[1])) {
            mLastTwoLocations[1] = location;
            LogUtils.d(TAG, "LocationControllerImpl CalculateDistanceUsingDegree mLastTwoLocations[1]:"
                    + mLastTwoLocations[1].toString());
            return true;
        }
        CYYLocation middle = mLastTwoLocations[1];
        boolean recorded;
        // Drops the middle fix when its speed is at most MIN_SPEED and the angle at it is below
        // 90°.
        if (middle.speed <= MIN_SPEED && calculateDegree(mLastTwoLocations[0], middle, location) < 90.0) {
            recorded = false;
        } else {
            // A leg is added only if an earlier recorded fix is valid; otherwise the middle fix
            // just becomes the new anchor.
            if (CYYLocation.isValid(mLastRecordedLocation)) {
                if (!excludeFromTotal) {
                    // Distance since the last recorded fix, in metres divided by 1000. Dropped
                    // fixes in between are bypassed, not summed.
                    double distance = CYYLocation.getDistance(mLastTwoLocations[1], mLastRecordedLocation) / 1000.0;
                    mPartialDistance += distance;
                    mTotalDistance += distance;
                } else {
                    mExcludedDistance += CYYLocation.getDistance(mLastTwoLocations[1], mLastRecordedLocation) / 1000.0;
                }
            }
            mLastRecordedLocation = mLastTwoLocations[1];
            recorded = true;
        }
        // The window slides whether or not the middle fix was recorded, so a dropped fix still
        // serves as the first point of the next angle.
        mLastTwoLocations[0] = mLastTwoLocations[1];
        mLastTwoLocations[1] = location;
        return recorded;
    }

    /**
     * Total distance including the part after the last recorded point.
     */
    public double getCurrentTotalDistance() {
        // Adds the pending leg from the last recorded fix to the newest fix, leaving
        // mTotalDistance unchanged.
        if (CYYLocation.isValid(mLastRecordedLocation) && CYYLocation.isValid(mLastTwoLocations[1])) {
            return mTotalDistance + CYYLocation.getDistance(mLastTwoLocations[1], mLastRecordedLocation) / 1000.0;
        }
        return mTotalDistance;
    }

    public CYYLocation getLastRecordedLocation() {
        return mLastRecordedLocation;
    }

    public double getTotalDistance() {
        return mTotalDistance;
    }

    public double getPartialDistance() {
        return mPartialDistance;
    }

    public double getExcludedDistance() {
        return mExcludedDistance;
    }

    public boolean isSameAsLastLocation(CYYLocation location) {
        CYYLocation lastLocation = mLastTwoLocations[1];
        // Returns false before any fix has filled the second slot.
        if (lastLocation != null) {
            return CYYLocation.isSameLocation(lastLocation, location);
        }
        return false;
    }

    public void reset() {
        mLastTwoLocations[0] = null;
        mLastTwoLocations[1] = null;
        mLastRecordedLocation = null;
        mTotalDistance = 0.0;
        mPartialDistance = 0.0;
        mExcludedDistance = 0.0;
    }

    public void resetPartialDistance() {
        mPartialDistance = 0.0;
    }

    public void resetExcludedDistance() {
        mExcludedDistance = 0.0;
    }

    /**
     * Overwrites only the total; the partial and excluded tallies and the window keep their
     * values.
     */
    public void setTotalDistance(double totalDistance) {
        mTotalDistance = totalDistance;
    }
}
