/*
 * Mutable record of a coordinate pair with its administrative address parts.
 */
package com.obdenex.common.map;

public class GeoData {
    public double   longitude; // 经度
    public double   latitude; // 纬度
    /**
     * Province, city and district start as empty strings, so they stay non-null until a caller
     * assigns null; locationAddress has no default.
     */
    public String   province     = ""; // 省
    public String   city         = ""; // 市
    public String   district     = ""; // 区
    public String locationAddress;

    @Override
    public String toString() {
        // Output labels are mProvince, mCity and mDistrict, so log searches must use those names
        // rather than the field names.
        return "GeoData{" +
               "latitude=" +
               latitude +
               ", longitude=" +
               longitude +
               ", mProvince='" +
               province +
               '\'' +
               ", mCity='" +
               city +
               '\'' +
               ", mDistrict='" +
               district +
               '\'' +
               ", locationAddress='" +
               locationAddress +
               '\'' +
               '}';
    }
}
