/*
 * Holds one location record, stored through Realm and written out with Gson: recordTime and
 * gpsTime as strings, latituide and longituide as doubles, radius, speed and direction as floats,
 * seq as a long, power, locationType and appVersion as strings, plus requestId, userName,
 * successFlag and distance. Public accessors and toString all go through realmGet$/realmSet$, the
 * only direct field access, so a managed proxy overriding those methods serves the stored row. It
 * has no primary key, so identical records can be stored as separate rows, and the offline task
 * entities in this package hold it as a link.
 */
package com.obdenex.task.entity;

import com.google.gson.annotations.Expose;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RecordLocation extends RealmObject {

    private String requestId;

    @Expose
    private String recordTime;

    @Expose
    private double latituide;

    @Expose
    private double longituide;

    @Expose
    private String gpsTime;

    /**
     * radius, speed and direction are floats, so a double passed in must be cast and keeps only
     * about seven significant digits.
     */
    @Expose
    private float radius;

    @Expose
    private String power;

    @Expose
    private float speed;

    @Expose
    private float direction;

    /**
     * A long with no constraint here; nothing in this class assigns or increments it, so any
     * ordering by seq depends on the caller setting it.
     */
    @Expose
    private long seq;

    @Expose
    private String locationType;

    @Expose
    private String appVersion;

    private boolean successFlag;

    /**
     * Defaults to 0.0 until set; nothing here derives it from other fields.
     */
    private double distance;

    private String userName;

    public RecordLocation() {
        // A plain new instance skips injection and keeps its values in its fields; only a managed
        // proxy needs its Realm context first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getRequestId() {
        return realmGet$requestId();
    }

    public void setRequestId(String requestId) {
        realmSet$requestId(requestId);
    }

    public String getRecordTime() {
        return realmGet$recordTime();
    }

    public void setRecordTime(String recordTime) {
        realmSet$recordTime(recordTime);
    }

    public double getLatituide() {
        return realmGet$latituide();
    }

    public void setLatituide(double latituide) {
        realmSet$latituide(latituide);
    }

    public double getLongituide() {
        return realmGet$longituide();
    }

    public void setLongituide(double longituide) {
        realmSet$longituide(longituide);
    }

    public String getGpsTime() {
        return realmGet$gpsTime();
    }

    public void setGpsTime(String gpsTime) {
        realmSet$gpsTime(gpsTime);
    }

    public float getRadius() {
        return realmGet$radius();
    }

    public void setRadius(float radius) {
        realmSet$radius(radius);
    }

    public String getPower() {
        return realmGet$power();
    }

    public void setPower(String power) {
        realmSet$power(power);
    }

    public float getSpeed() {
        return realmGet$speed();
    }

    public void setSpeed(float speed) {
        realmSet$speed(speed);
    }

    public float getDirection() {
        return realmGet$direction();
    }

    public void setDirection(float direction) {
        realmSet$direction(direction);
    }

    public long getSeq() {
        return realmGet$seq();
    }

    public void setSeq(long seq) {
        realmSet$seq(seq);
    }

    public String getLocationType() {
        return realmGet$locationType();
    }

    public void setLocationType(String locationType) {
        realmSet$locationType(locationType);
    }

    public String getAppVersion() {
        return realmGet$appVersion();
    }

    public void setAppVersion(String appVersion) {
        realmSet$appVersion(appVersion);
    }

    public boolean isSuccessFlag() {
        return realmGet$successFlag();
    }

    public void setSuccessFlag(boolean successFlag) {
        realmSet$successFlag(successFlag);
    }

    public double getDistance() {
        return realmGet$distance();
    }

    public void setDistance(double distance) {
        realmSet$distance(distance);
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    /**
     * Only these realmGet$/realmSet$ methods touch the fields. Replacing an accessor call with a
     * direct field read would return default values on a managed instance.
     */
    public String realmGet$requestId() {
        return requestId;
    }

    public void realmSet$requestId(String requestId) {
        this.requestId = requestId;
    }

    public String realmGet$recordTime() {
        return recordTime;
    }

    public void realmSet$recordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public double realmGet$latituide() {
        return latituide;
    }

    public void realmSet$latituide(double latituide) {
        this.latituide = latituide;
    }

    public double realmGet$longituide() {
        return longituide;
    }

    public void realmSet$longituide(double longituide) {
        this.longituide = longituide;
    }

    public String realmGet$gpsTime() {
        return gpsTime;
    }

    public void realmSet$gpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public float realmGet$radius() {
        return radius;
    }

    public void realmSet$radius(float radius) {
        this.radius = radius;
    }

    public String realmGet$power() {
        return power;
    }

    public void realmSet$power(String power) {
        this.power = power;
    }

    public float realmGet$speed() {
        return speed;
    }

    public void realmSet$speed(float speed) {
        this.speed = speed;
    }

    public float realmGet$direction() {
        return direction;
    }

    public void realmSet$direction(float direction) {
        this.direction = direction;
    }

    public long realmGet$seq() {
        return seq;
    }

    public void realmSet$seq(long seq) {
        this.seq = seq;
    }

    public String realmGet$locationType() {
        return locationType;
    }

    public void realmSet$locationType(String locationType) {
        this.locationType = locationType;
    }

    public String realmGet$appVersion() {
        return appVersion;
    }

    public void realmSet$appVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public boolean realmGet$successFlag() {
        return successFlag;
    }

    public void realmSet$successFlag(boolean successFlag) {
        this.successFlag = successFlag;
    }

    public double realmGet$distance() {
        return distance;
    }

    public void realmSet$distance(double distance) {
        this.distance = distance;
    }

    public String realmGet$userName() {
        return userName;
    }

    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Reads all fifteen fields through realmGet$, so it prints stored values on a managed
        // instance too. String fields are quoted, and a null one prints as userName='null';
        // numbers print bare, e.g. latituide=31.2.
        return "RecordLocation{" +
                "userName='" + realmGet$userName() + '\'' +
                ", requestId='" + realmGet$requestId() + '\'' +
                ", recordTime='" + realmGet$recordTime() + '\'' +
                ", latituide=" + realmGet$latituide() +
                ", longituide=" + realmGet$longituide() +
                ", gpsTime='" + realmGet$gpsTime() + '\'' +
                ", radius=" + realmGet$radius() +
                ", power='" + realmGet$power() + '\'' +
                ", speed=" + realmGet$speed() +
                ", direction=" + realmGet$direction() +
                ", seq=" + realmGet$seq() +
                ", locationType='" + realmGet$locationType() + '\'' +
                ", appVersion='" + realmGet$appVersion() + '\'' +
                ", successFlag=" + realmGet$successFlag() +
                ", distance=" + realmGet$distance() +
                '}';
    }
}
