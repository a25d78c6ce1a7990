/*
 * Extends SocketRequest with the details of a task cancellation: the reason and its type, and the
 * available and total mileage.
 */
package com.obdenex.impush.dto;

public class SocketRequestTaskCancel extends SocketRequest {

    /**
     * Mileage is held as strings, so no number parsing or unit is applied here.
     */
    private String availableMiles;
    private String cancelReason;
    /**
     * No set of allowed values is checked here.
     */
    private String reasonType;

    private String totalMiles;

    public String getAvailableMiles() {
        return availableMiles;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getReasonType() {
        return reasonType;
    }

    public String getTotalMiles() {
        return totalMiles;
    }

    public void setAvailableMiles(String availableMiles) {
        this.availableMiles = availableMiles;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }

    public void setTotalMiles(String totalMiles) {
        this.totalMiles = totalMiles;
    }
}
