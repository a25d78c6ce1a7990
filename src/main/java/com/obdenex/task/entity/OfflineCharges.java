/*
 * Carries totalAmount and isPaid between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the fields in the same order, and that order must stay matched.
 */
package com.obdenex.task.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OfflineCharges implements Parcelable{
    public double totalAmount;//总金额
    public boolean isPaid;//是否已经付款，true为已付款，false为未付款

    public OfflineCharges() {
    }

    @Override
    public String toString() {
        return "OfflineCharges{" +
                "totalAmount=" + totalAmount +
                ", isPaid='" + isPaid + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.totalAmount);
        // The boolean is sent as one byte, 1 for true and 0 for false; on reading, any nonzero
        // byte counts as true.
        dest.writeByte(this.isPaid ? (byte) 1 : (byte) 0);
    }

    protected OfflineCharges(Parcel in) {
        this.totalAmount = in.readDouble();
        this.isPaid = in.readByte() != 0;
    }

    public static final Creator<OfflineCharges> CREATOR = new Creator<OfflineCharges>() {
        @Override
        public OfflineCharges createFromParcel(Parcel source) {
            return new OfflineCharges(source);
        }

        @Override
        public OfflineCharges[] newArray(int size) {
            return new OfflineCharges[size];
        }
    };
}
