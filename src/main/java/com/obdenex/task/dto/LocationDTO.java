/*
 * A Parcelable location made of two double coordinates and two address strings, written and read
 * back in one fixed order.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationDTO implements Parcelable {

    public double latituide;
    public double longituide;
    public String address;
    /**
     * Starts as an empty string while address starts null. A copy rebuilt from a Parcel takes
     * whatever was written, null included.
     */
    public String address2 = "";

    public LocationDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "LocationDTO{" +
                "latituide=" + latituide +
                ", longituide=" + longituide +
                ", address='" + address + '\'' +
                ", address2='" + address2 + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Coordinates go first as doubles, then the two strings. The Parcel constructor reads in
        // this order, so both sides must change together.
        dest.writeDouble(this.latituide);
        dest.writeDouble(this.longituide);
        dest.writeString(this.address);
        dest.writeString(this.address2);
    }

    protected LocationDTO(Parcel in) {
        this.latituide = in.readDouble();
        this.longituide = in.readDouble();
        this.address = in.readString();
        this.address2 = in.readString();
    }

    public static final Creator<LocationDTO> CREATOR = new Creator<LocationDTO>() {
        @Override
        public LocationDTO createFromParcel(Parcel source) {
            return new LocationDTO(source);
        }

        @Override
        public LocationDTO[] newArray(int size) {
            return new LocationDTO[size];
        }
    };
}
