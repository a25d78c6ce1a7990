/*
 * Holds an id, name, location, phone number, email, coordinates and logo, filled from JSON by Gson
 * through the annotated keys. It moves between Android components as a Parcelable: writeToParcel
 * and the Parcel constructor share one fixed order of eight values, and CREATOR uses that
 * constructor to rebuild an instance.
 */
package com.obdenex.user.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AgencyDTO implements Parcelable{

    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("location")
    public String location;
    @SerializedName("phoneNumber")
    public String phoneNumber;
    @SerializedName("email")
    public String email;
    /**
     * Coordinates are 32-bit floats, so a JSON number with more digits than a float can hold is
     * rounded when Gson reads it.
     */
    @SerializedName("longitude")
    public float longitude;
    @SerializedName("latitude")
    public float latitude;
    @SerializedName("logo")
    public String logo;

    public AgencyDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is one long, four strings, two floats and one string; the constructor below
        // must read the same types in the same order, or every later value is misread.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.location);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.email);
        dest.writeFloat(this.longitude);
        dest.writeFloat(this.latitude);
        dest.writeString(this.logo);
    }

    protected AgencyDTO(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.location = in.readString();
        this.phoneNumber = in.readString();
        this.email = in.readString();
        this.longitude = in.readFloat();
        this.latitude = in.readFloat();
        this.logo = in.readString();
    }

    /**
     * UserDTO reaches this CREATOR when it reads its nested agency with readParcelable and this
     * class's loader.
     */
    public static final Creator<AgencyDTO> CREATOR = new Creator<AgencyDTO>() {
        @Override
        public AgencyDTO createFromParcel(Parcel source) {
            return new AgencyDTO(source);
        }

        @Override
        public AgencyDTO[] newArray(int size) {
            return new AgencyDTO[size];
        }
    };
}
