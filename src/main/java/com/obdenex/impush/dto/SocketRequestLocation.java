/*
 * Extends SocketRequest with one location sample held in fields with matching getters and setters:
 * coordinates, direction, radius, speed, power, record time, a sequence number and a type. No
 * range or format is checked.
 */
package com.obdenex.impush.dto;

public class SocketRequestLocation extends SocketRequest {

    /**
     * Java serialization compares this value, so changing it makes data serialized under the old
     * value unreadable.
     */
    private static final long serialVersionUID = -4862597661020929630L;
    private float direction;// 方向
    /**
     * Stored as given; neither coordinate is bounded here.
     */
    private double latituide;
    private double longituide;
    private String power;// 手机剩余电量
    private float radius;// 半径
    /**
     * A String, so the time format is left to the code that sets it.
     */
    private String recordTime;//纪录的时间
    /**
     * Stored as given; nothing here assigns or increments it.
     */
    private long seq;
    private float speed;
    private String type;

    public float getDirection() {
        return direction;
    }

    public double getLatituide() {
        return latituide;
    }

    public double getLongituide() {
        return longituide;
    }

    public String getPower() {
        return power;
    }

    public float getRadius() {
        return radius;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public long getSeq() {
        return seq;
    }

    public float getSpeed() {
        return speed;
    }

    public String getType() {
        return type;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public void setLatituide(double latituide) {
        this.latituide = latituide;
    }

    public void setLongituide(double longituide) {
        this.longituide = longituide;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setType(String type) {
        this.type = type;
    }
}
