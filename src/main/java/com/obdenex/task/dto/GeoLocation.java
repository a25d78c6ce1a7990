package com.obdenex.task.dto;

/**
 * Address of a coordinate, as the server's reverse geocoding gives it: the full address and its
 * district, city and province.
 */
public class GeoLocation {
    private String formattedAddress;
    private String district;
    private String city;
    private String province;

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }
}
