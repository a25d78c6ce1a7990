/*
 * Parcelable wrapper for a single int percentage, written to and read from a Parcel as one int.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class FormDTO implements Parcelable {

    /**
     * Stored as given; nothing here limits it to 0 through 100, and it defaults to 0.
     */
    public int percentage;

    @Override
    public String toString() {
        return "FormDTO{" +
                "percentage=" + percentage +
                '}';
    }

    public FormDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.percentage);
    }

    protected FormDTO(Parcel in) {
        this.percentage = in.readInt();
    }

    /**
     * Android uses this to rebuild FormDTO instances and arrays from a Parcel.
     */
    public static final Creator<FormDTO> CREATOR = new Creator<FormDTO>() {
        @Override
        public FormDTO createFromParcel(Parcel source) {
            return new FormDTO(source);
        }

        @Override
        public FormDTO[] newArray(int size) {
            return new FormDTO[size];
        }
    };
}
