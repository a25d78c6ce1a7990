/*
 * Parcelable record of an agency (id, type, name, location, contact person and phone, working
 * time) that Gson can fill from JSON and Android can pass between components by writing its fields
 * to a Parcel and rebuilding them in the same order.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AgencyDTO implements Parcelable {

    
    public String id;
    public String type;
    public String name;
    /**
     * Gson reads and writes this field under the JSON key location rather than under the field
     * name.
     */
    @SerializedName("location")
    public LocationDTO agencyLocation;
    public String contactPerson;
    public String contactPhone;
    public String workingTime;

    @Override
    public String toString() {
        return "AgencyDTO{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", agencyLocation=" + agencyLocation +
                ", contactPerson='" + contactPerson + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", workingTime='" + workingTime + '\'' +
                '}';
    }

    public AgencyDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here must match the read order in the Parcel constructor exactly; swapping
        // two strings would silently swap their values.
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeParcelable(this.agencyLocation, flags);
        dest.writeString(this.contactPerson);
        dest.writeString(this.contactPhone);
        dest.writeString(this.workingTime);
    }

    protected AgencyDTO(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        // LocationDTO's class loader lets the nested Parcelable be found; a null location written
        // by writeParcelable reads back as null.
        this.agencyLocation = in.readParcelable(LocationDTO.class.getClassLoader());
        this.contactPerson = in.readString();
        this.contactPhone = in.readString();
        this.workingTime = in.readString();
    }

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
