/*
 * Plain data holder for one photo's metadata: user name, coordinates, place name, capture time,
 * GPS time and where the image came from, set through the setters or one of the full constructors.
 */
package com.dradavel.ciara.model;

public class PhotoParam {
    //图片来源-拍照
    public static final int SELECTED_FROM_CAPTURE = 0;
    //图片来源-相册选取
    public static final int SELECTED_FROM_GALLERY = 1;

    /**
     * Leaves the strings null, both coordinates 0.0 and selectedFrom 0 until the setters run.
     */
    public PhotoParam() {
    }

    //名称
    private String userName;

    //纬度
    private double latitude;
    //经度
    private double longitude;

    //地点名称
    private String address;

    //拍摄时间
    private String time;

    //GPS当前时间
    private String gpsTime;

    //图片来源
    private int selectedFrom;

    public String getAddress() {
        return address;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getSelectedFrom() {
        return selectedFrom;
    }

    public String getTime() {
        return time;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Stores any int as given; nothing checks it against SELECTED_FROM_CAPTURE or
     * SELECTED_FROM_GALLERY.
     */
    public void setSelectedFrom(int selectedFrom) {
        this.selectedFrom = selectedFrom;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Six-argument form leaves selectedFrom at 0, the same value as SELECTED_FROM_CAPTURE, so
     * callers with a gallery photo need the seven-argument form or setSelectedFrom.
     */
    public PhotoParam(String userName, double latitude, double longitude, String address, String time, String gpsTime) {
        this.userName = userName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.time = time;
        this.gpsTime = gpsTime;
    }

    public PhotoParam(String userName, double latitude, double longitude, String address, String time, String gpsTime,int selectedFrom) {
        this.userName = userName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.time = time;
        this.gpsTime = gpsTime;
        this.selectedFrom = selectedFrom;
    }
}
