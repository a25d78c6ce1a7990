package com.obdenex.task.entity;

/**
 * Time and place of a task photo, sent in picTimes with COMPLETE_SERVICE; key is the photo's
 * storage key.
 */
public class SocketPicTimeBean {
    private String picTime;
    private double lat;
    private double lng;
    private String key;

    public SocketPicTimeBean(String picTime, double lat, double lng, String key) {
        this.picTime = picTime;
        this.lat = lat;
        this.lng = lng;
        this.key = key;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
