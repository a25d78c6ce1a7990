/*
 * Holds the details of one hall task as plain fields, for passing between components or through
 * Java serialization. Values arrive as strings even for coordinates, distances and prices, so any
 * caller that needs numbers must parse them itself. Nested AssetsBean entries carry picture URLs,
 * and a single QuotedPriceBean carries a quoted price with its creation date. Getters and setters
 * only store and return references, with no checks or conversion.
 */
package com.obdenex.task.dto;

import java.io.Serializable;
import java.util.List;

public class HallTaskDetailDto implements Serializable{

    /**
     * Null until setAssets is called. Java serialization of the outer object also needs the list
     * implementation itself to be Serializable, as ArrayList is.
     */
    private List<AssetsBean> assets;
    /**
     * Text as received; no unit or number format is checked here.
     */
    private String distance;
    /**
     * Defaults to false. The accessor pair isNeedGarage and setNeedGarage forms a bean property
     * named needGarage, while tools that map by field name see isNeedGarage, so keep both
     * spellings in mind when changing how this class is serialized.
     */
    private boolean isNeedGarage;
    private String requestId;
    /**
     * A price held as text, so formatting and parsing belong to the caller.
     */
    private String supporterPrice;
    private String serviceName;
    private String supporterPublishDt;
    private String supporterType;
    private String plateNumber;
    /**
     * A single quote, not a list; it stays null if no quote was set.
     */
    private QuotedPriceBean quoted;
    private String brandName;
    private String locationDescr;
    /**
     * Latitude and longitude are separate strings, and each must be parsed and checked for null
     * before use in any map or distance math.
     */
    private String latitude;
    private String salvationReason;
    private String destination;
    private String referenceMiles;
    private String garageTips;
    private String serviceId;
    private String garageDestinationTips;
    private String longitude;
    private String requestCode;

    public List<AssetsBean> getAssets() {
        return assets;
    }

    public String getDistance() {
        return distance;
    }

    public boolean isNeedGarage() {
        return isNeedGarage;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSupporterPrice() {
        return supporterPrice;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSupporterPublishDt() {
        return supporterPublishDt;
    }

    public String getSupporterType() {
        return supporterType;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public QuotedPriceBean getQuoted() {
        return quoted;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getLocationDescr() {
        return locationDescr;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getSalvationReason() {
        return salvationReason;
    }

    public String getDestination() {
        return destination;
    }

    public String getReferenceMiles() {
        return referenceMiles;
    }

    public String getGarageTips() {
        return garageTips;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getGarageDestinationTips() {
        return garageDestinationTips;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setAssets(List<AssetsBean> assets) {
        this.assets = assets;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Sets the field isNeedGarage; the setter drops the "is" prefix to pair with the boolean
     * getter isNeedGarage.
     */
    public void setNeedGarage(boolean needGarage) {
        isNeedGarage = needGarage;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSupporterPrice(String supporterPrice) {
        this.supporterPrice = supporterPrice;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setSupporterPublishDt(String supporterPublishDt) {
        this.supporterPublishDt = supporterPublishDt;
    }

    public void setSupporterType(String supporterType) {
        this.supporterType = supporterType;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setQuoted(QuotedPriceBean quoted) {
        this.quoted = quoted;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setLocationDescr(String locationDescr) {
        this.locationDescr = locationDescr;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setSalvationReason(String salvationReason) {
        this.salvationReason = salvationReason;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setReferenceMiles(String referenceMiles) {
        this.referenceMiles = referenceMiles;
    }

    public void setGarageTips(String garageTips) {
        this.garageTips = garageTips;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setGarageDestinationTips(String garageDestinationTips) {
        this.garageDestinationTips = garageDestinationTips;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * One picture entry. It is static, so it can be created and serialized without an outer
     * HallTaskDetailDto.
     */
    public static class AssetsBean implements Serializable {

        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }

    /**
     * A quoted price and its date, both strings, with no format enforced here.
     */
    public static class QuotedPriceBean implements Serializable {

        private String createDate;
        private String quotedPrice;

        public String getCreateDate() {
            return createDate;
        }

        public String getQuotedPrice() {
            return quotedPrice;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setQuotedPrice(String quotedPrice) {
            this.quotedPrice = quotedPrice;
        }
    }
}
