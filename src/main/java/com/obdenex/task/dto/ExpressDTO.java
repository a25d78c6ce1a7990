/*
 * Parcelable shipment record with a package number, carrier name and picture URL, passed between
 * Android components as three strings.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpressDTO implements Parcelable {

    public String packageNo;
    public String company;
    public String picUrl;

    @Override
    public String toString() {
        return "ExpressDTO{" +
                "packageNo='" + packageNo + '\'' +
                ", company='" + company + '\'' +
                ", picUrl='" + picUrl + '\'' +
                '}';
    }

    public ExpressDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order packageNo, company, picUrl must match the reads in the Parcel constructor
        // exactly.
        dest.writeString(this.packageNo);
        dest.writeString(this.company);
        dest.writeString(this.picUrl);
    }

    /**
     * Null strings written by writeToParcel come back as null rather than empty.
     */
    protected ExpressDTO(Parcel in) {
        this.packageNo = in.readString();
        this.company = in.readString();
        this.picUrl = in.readString();
    }

    /**
     * Lets Android rebuild single records and arrays from a Parcel.
     */
    public static final Creator<ExpressDTO> CREATOR = new Creator<ExpressDTO>() {
        @Override
        public ExpressDTO createFromParcel(Parcel source) {
            return new ExpressDTO(source);
        }

        @Override
        public ExpressDTO[] newArray(int size) {
            return new ExpressDTO[size];
        }
    };
}
