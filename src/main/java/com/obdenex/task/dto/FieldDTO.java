package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * An input field of a task option: name, label and hint come from the task flow, values holds
 * what the driver typed.
 */
public class FieldDTO implements Parcelable {
    @Expose
    public String name;
    @Expose
    public String label;
    @Expose
    public String placeHolder;
    @Expose
    public String values;

    public FieldDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.label);
        dest.writeString(this.placeHolder);
        dest.writeString(this.values);
    }

    protected FieldDTO(Parcel in) {
        this.name = in.readString();
        this.label = in.readString();
        this.placeHolder = in.readString();
        this.values = in.readString();
    }

    public static final Creator<FieldDTO> CREATOR = new Creator<FieldDTO>() {
        @Override
        public FieldDTO createFromParcel(Parcel source) {
            return new FieldDTO(source);
        }

        @Override
        public FieldDTO[] newArray(int size) {
            return new FieldDTO[size];
        }
    };
}
