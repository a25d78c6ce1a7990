package com.obdenex.task.dto;

/**
 * Address of a coordinate, as the server's reverse geocoding gives it.
 */
public class GeoLocation {
    private String formattedAddress;

    public String getFormattedAddress() {
        return formattedAddress;
    }
}
