/*
 * Stores one Realm row of readings (mLat, mLng, mRadius, mPower, mSpeed, mDistance, mDirection)
 * together with the task and user they belong to and three status flags. The class has no logic of
 * its own: every member is a plain getter or setter. Any rule about which values are valid
 * therefore rests with the callers.
 */
package com.obdenex.task.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class LocationInfo extends RealmObject {
    private double mLat;
    private double mLng;
    private double mRadius;
    private double mPower;
    private double mSpeed;
    private String mTime;
    private double mDistance;
    private double mDirection;
    /**
     * mTaskID is the primary key and cannot be null, so at most one LocationInfo exists per string
     * ID. Saving another object with an existing ID either replaces the stored one or fails,
     * depending on which Realm insert call is used.
     */
    @PrimaryKey
    @Required
    private String mTaskID;
    private String mTaskType;
    private boolean isUpload;
    private boolean isTrailer;
    private boolean isComplete;
    /**
     * A numeric task ID kept separately from the string key mTaskID; nothing in this class keeps
     * the two in step.
     */
    private long taskId;
    private String userName;
    /**
     * Both mTime and mLocationTime are free-form strings, and no format or ordering is enforced
     * here.
     */
    private String mLocationTime;

    public String getmTaskID() {
        return mTaskID;
    }

    public double getmLat() {
        return mLat;
    }

    public void setmLat(double mLat) {
        this.mLat = mLat;
    }

    public double getmLng() {
        return mLng;
    }

    public void setmLng(double mLng) {
        this.mLng = mLng;
    }

    public double getmRadius() {
        return mRadius;
    }

    public void setmRadius(double mRadius) {
        this.mRadius = mRadius;
    }

    public double getmPower() {
        return mPower;
    }

    public void setmPower(double mPower) {
        this.mPower = mPower;
    }

    public double getmSpeed() {
        return mSpeed;
    }

    public void setmSpeed(double mSpeed) {
        this.mSpeed = mSpeed;
    }

    public String getmTime() {
        return mTime;
    }

    public void setmTime(String mTime) {
        this.mTime = mTime;
    }

    public double getmDistance() {
        return mDistance;
    }

    public void setmDistance(double mDistance) {
        this.mDistance = mDistance;
    }

    public double getmDirection() {
        return mDirection;
    }

    public void setmDirection(double mDirection) {
        this.mDirection = mDirection;
    }

    /**
     * Realm does not allow a primary key to change once the object is managed, so set this before
     * the object is first saved.
     */
    public void setmTaskID(String mTaskID) {
        this.mTaskID = mTaskID;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    public String getmTaskType() {
        return mTaskType;
    }

    public void setmTaskType(String mTaskType) {
        this.mTaskType = mTaskType;
    }

    public boolean isTrailer() {
        return isTrailer;
    }

    public void setIsTrailer(boolean isTrailer) {
        this.isTrailer = isTrailer;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getmLocationTime() {
        return mLocationTime;
    }

    public void setmLocationTime(String mLocationTime) {
        this.mLocationTime = mLocationTime;
    }
}
