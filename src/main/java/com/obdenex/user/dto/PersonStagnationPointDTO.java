package com.obdenex.user.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A standby point (驻点) as the stagnation endpoints and the STAGNATION_POINT_INFO socket message send it.
 */
public class PersonStagnationPointDTO implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("address")
    public String address;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("distance")
    public double distance;
    @SerializedName("nearbyRescuerCount")
    public int nearbyRescuerCount;

    public PersonStagnationPointDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.distance);
        dest.writeInt(this.nearbyRescuerCount);
    }

    protected PersonStagnationPointDTO(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.address = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.distance = in.readDouble();
        this.nearbyRescuerCount = in.readInt();
    }

    public static final Creator<PersonStagnationPointDTO> CREATOR = new Creator<PersonStagnationPointDTO>() {
        @Override
        public PersonStagnationPointDTO createFromParcel(Parcel source) {
            return new PersonStagnationPointDTO(source);
        }

        @Override
        public PersonStagnationPointDTO[] newArray(int size) {
            return new PersonStagnationPointDTO[size];
        }
    };
}
