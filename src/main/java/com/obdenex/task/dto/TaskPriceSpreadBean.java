/*
 * Realm-persisted record of a price spread on a task: its QR string, when it was paid, the reason,
 * the total amount and a paid flag. Because it extends RealmObject, Realm stores each field, and
 * TaskPriceSpreadDTO builds and reads instances of it.
 */
package com.obdenex.task.dto;

import io.realm.RealmObject;

import java.io.Serializable;

public class TaskPriceSpreadBean extends RealmObject implements Serializable {
    private String priceSpreadQr;
    private String timePaid;
    private String reason;
    /**
     * Held as a double, so amounts are kept as binary floating point.
     */
    private double totalAmount;
    private boolean paid;

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public String getPriceSpreadQr() {
        return priceSpreadQr;
    }

    public void setPriceSpreadQr(String priceSpreadQr) {
        this.priceSpreadQr = priceSpreadQr;
    }

    public String getTimePaid() {
        return timePaid;
    }

    public void setTimePaid(String timePaid) {
        this.timePaid = timePaid;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
