/*
 * Stores one location sample for a task as a Realm record, with coordinates, heading, speed,
 * radius, distance, times, a power value and the owning task and user. It is a plain model with
 * only getters and setters. No primary key is declared, so Realm keeps each inserted sample as its
 * own row even when the values repeat.
 */
package com.obdenex.task.entity;

import io.realm.RealmObject;

public class TrailerTrackInfo extends RealmObject {

    private String power;
    /**
     * Latitude and longitude are plain doubles, and the setters do no range check on them.
     */
    private double lat;
    private double lng;
    private double direction;
    private double speed;
    private double radius;
    private double distance;
    /**
     * Both times are stored as strings and never parsed here, so ordering by them is a text
     * comparison.
     */
    private String locationTime;
    private String gpsTime;
    /**
     * This is the only numeric time field, so it is the one that can be ordered numerically in
     * queries.
     */
    private long timeSort;
    /**
     * Read via isTrailer() and written via setIsTrailer(), so a search for setTrailer will not
     * find the setter.
     */
    private boolean isTrailer;
    private String taskType;
    private String taskId;
    private String userName;
    private String address;

    public String getAddress() {
        return address;
    }

    public double getDirection() {
        return direction;
    }

    public double getDistance() {
        return distance;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getLocationTime() {
        return locationTime;
    }

    public String getPower() {
        return power;
    }

    public double getRadius() {
        return radius;
    }

    public double getSpeed() {
        return speed;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskType() {
        return taskType;
    }

    public long getTimeSort() {
        return timeSort;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isTrailer() {
        return isTrailer;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDirection(double direction) {
        this.direction = direction;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setIsTrailer(boolean isTrailer) {
        this.isTrailer = isTrailer;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLocationTime(String locationTime) {
        this.locationTime = locationTime;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTimeSort(long timeSort) {
        this.timeSort = timeSort;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
