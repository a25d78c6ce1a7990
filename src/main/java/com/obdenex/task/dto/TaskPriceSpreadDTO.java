/*
 * Parcelable plain copy of a price spread that moves data to and from the Realm-backed
 * TaskPriceSpreadBean. convertToRealmObject builds a fresh bean from the five fields, while
 * copyRealmObjectToDTO fills this same instance from a bean by reflection. The Parcel constructor
 * and writeToParcel carry the same five fields so the object can pass between Android components.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdenex.common.base.BaseDTO;
import com.obdenex.utils.ReflectCopyUtils;

public class TaskPriceSpreadDTO extends BaseDTO<TaskPriceSpreadBean, TaskPriceSpreadDTO> implements Parcelable {

    private String priceSpreadQr;
    private String reason;
    private double totalAmount;
    private String timePaid;
    private boolean paid;

    @Override
    public TaskPriceSpreadBean convertToRealmObject() {
        // Starts null, so if creating the bean throws, null is returned; a throw from a setter
        // instead returns the partly filled bean.
        TaskPriceSpreadBean bean = null;
        try {
            bean = new TaskPriceSpreadBean();
            bean.setPaid(paid);
            bean.setReason(reason);
            bean.setTotalAmount(totalAmount);
            bean.setTimePaid(timePaid);
            bean.setPriceSpreadQr(priceSpreadQr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    @Override
    public TaskPriceSpreadDTO copyRealmObjectToDTO(TaskPriceSpreadBean bean) {
        // Copies into this instance rather than a new one, so the caller's object is changed and
        // also returned; a caught exception is only printed, leaving whatever was copied before
        // it.
        TaskPriceSpreadDTO dto = this;
        try {
            ReflectCopyUtils.copyGettersToFields(bean, dto);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dto;

    }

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

    public TaskPriceSpreadDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed order that the Parcel constructor must read back exactly; paid
        // is written as one byte, 1 or 0.
        dest.writeByte(this.paid ? (byte) 1 : (byte) 0);
        dest.writeString(this.reason);
        dest.writeDouble(this.totalAmount);
        dest.writeString(this.timePaid);
        dest.writeString(this.priceSpreadQr);
    }

    public TaskPriceSpreadDTO(Parcel in) {
        // Only a byte of exactly 1 reads as true, matching the 1 written for a paid spread.
        this.paid = in.readByte() == 1;
        this.reason = in.readString();
        this.totalAmount = in.readDouble();
        this.timePaid = in.readString();
        this.priceSpreadQr = in.readString();
    }

    public static final Creator<TaskPriceSpreadDTO> CREATOR = new Creator<TaskPriceSpreadDTO>() {
        @Override
        public TaskPriceSpreadDTO createFromParcel(Parcel source) {
            return new TaskPriceSpreadDTO(source);
        }

        @Override
        public TaskPriceSpreadDTO[] newArray(int size) {
            return new TaskPriceSpreadDTO[size];
        }
    };
}
