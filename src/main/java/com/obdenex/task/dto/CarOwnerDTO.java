/*
 * Parcelable car owner with a numeric id, phone number and name, flattened to a Parcel as one long
 * followed by two strings.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class CarOwnerDTO implements Parcelable {
    /**
     * Primitive, so an owner never given an id holds 0 rather than null.
     */
    public long id;
    public String phoneNo;
    public String name;

    @Override
    public String toString() {
        return "CarOwnerDTO{" +
                "id=" + id +
                ", phoneNo='" + phoneNo + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    public CarOwnerDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The long id comes first and the constructor reads it with readLong before the strings; a
        // type or order mismatch would corrupt every later field.
        dest.writeLong(this.id);
        dest.writeString(this.phoneNo);
        dest.writeString(this.name);
    }

    protected CarOwnerDTO(Parcel in) {
        this.id = in.readLong();
        this.phoneNo = in.readString();
        this.name = in.readString();
    }

    public static final Creator<CarOwnerDTO> CREATOR = new Creator<CarOwnerDTO>() {
        @Override
        public CarOwnerDTO createFromParcel(Parcel source) {
            return new CarOwnerDTO(source);
        }

        @Override
        public CarOwnerDTO[] newArray(int size) {
            return new CarOwnerDTO[size];
        }
    };
}
