/*
 * Holds three string values and lets Android write them into a Parcel and rebuild them through
 * CREATOR, always in the same order.
 */
package com.obdenex.user.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class AdInfoDTO implements Parcelable{

    /**
     * Kept as text rather than a boolean, so Gson and the parcel pass its value through unchanged.
     */
    public String isopen;
    public String img;
    public String url;

    public AdInfoDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these three strings back in this same order, so the two
        // must always change together.
        dest.writeString(this.isopen);
        dest.writeString(this.img);
        dest.writeString(this.url);
    }

    protected AdInfoDTO(Parcel in) {
        this.isopen = in.readString();
        this.img = in.readString();
        this.url = in.readString();
    }

    public static final Creator<AdInfoDTO> CREATOR = new Creator<AdInfoDTO>() {
        @Override
        public AdInfoDTO createFromParcel(Parcel source) {
            return new AdInfoDTO(source);
        }

        @Override
        public AdInfoDTO[] newArray(int size) {
            return new AdInfoDTO[size];
        }
    };
}
