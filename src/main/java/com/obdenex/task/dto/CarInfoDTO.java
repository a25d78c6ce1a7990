/*
 * Parcelable vehicle record holding plate, brand, name, types, registration and expiry dates,
 * rated passengers and curb quality, every one as a String, so dates and numbers stay unparsed
 * exactly as the JSON or caller supplied them.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class CarInfoDTO implements Parcelable {
    public String plateNumber;
    public String carBrand;
    public String carName;
    public String type;
    public String registerDate;
    public String viExpiredDate;
    public String ratedPassenger;
    public String curbQuality;

    /**
     * Kept apart from type and parcelled last, after curbQuality.
     */
    public String carType;


    @Override
    public String toString() {
        return "CarInfoDTO{" +
                "plateNumber='" + plateNumber + '\'' +
                ", carBrand='" + carBrand + '\'' +
                ", carName='" + carName + '\'' +
                ", type='" + type + '\'' +
                ", registerDate='" + registerDate + '\'' +
                ", viExpiredDate='" + viExpiredDate + '\'' +
                ", ratedPassenger='" + ratedPassenger + '\'' +
                ", curbQuality='" + curbQuality + '\'' +
                ", carType='" + carType + '\'' +
                '}';
    }

    public CarInfoDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine strings are written in declaration order and the Parcel constructor reads them back
        // in that same order, so a new field must be added at the same position in both places.
        dest.writeString(this.plateNumber);
        dest.writeString(this.carBrand);
        dest.writeString(this.carName);
        dest.writeString(this.type);
        dest.writeString(this.registerDate);
        dest.writeString(this.viExpiredDate);
        dest.writeString(this.ratedPassenger);
        dest.writeString(this.curbQuality);
        dest.writeString(this.carType);
    }

    /**
     * Any string written as null comes back as null, so callers still need to check fields such as
     * registerDate before parsing them.
     */
    protected CarInfoDTO(Parcel in) {
        this.plateNumber = in.readString();
        this.carBrand = in.readString();
        this.carName = in.readString();
        this.type = in.readString();
        this.registerDate = in.readString();
        this.viExpiredDate = in.readString();
        this.ratedPassenger = in.readString();
        this.curbQuality = in.readString();
        this.carType = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays when the object is read from a
     * Parcel or Bundle.
     */
    public static final Creator<CarInfoDTO> CREATOR = new Creator<CarInfoDTO>() {
        @Override
        public CarInfoDTO createFromParcel(Parcel source) {
            return new CarInfoDTO(source);
        }

        @Override
        public CarInfoDTO[] newArray(int size) {
            return new CarInfoDTO[size];
        }
    };
}
