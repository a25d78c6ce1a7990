package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One offline fee item of a task: its code (key), the amount as text and, for wheel fees, the
 * count. count stays null for the other items, so it is left out of their JSON.
 */
public class FeeItemDTO implements Parcelable {
    public String key;
    public String value;
    public Integer count;

    public FeeItemDTO(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public FeeItemDTO(String key, String value, int count) {
        this(key, value);
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeValue(this.count);
    }

    protected FeeItemDTO(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<FeeItemDTO> CREATOR = new Creator<FeeItemDTO>() {
        @Override
        public FeeItemDTO createFromParcel(Parcel source) {
            return new FeeItemDTO(source);
        }

        @Override
        public FeeItemDTO[] newArray(int size) {
            return new FeeItemDTO[size];
        }
    };
}
