/*
 * Parcelable name and value pair that can contain child fields, forming a tree which Gson fills
 * from a JSON fields array and Android copies through a Parcel recursively.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormFieldDTO implements Parcelable {

    public String name;
    public String value;
     /**
      * Gson binds this list to the JSON key fields; each child may hold its own list.
      */
     @SerializedName("fields")
    public List<FormFieldDTO> formFieldDTOs;

    @Override
    public String toString() {
        return "FormFieldDTO{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", formFieldDTOs=" + formFieldDTOs +
                '}';
    }

    public FormFieldDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
        // Stores the child count, or -1 for null, then each child; the constructor's
        // createTypedArrayList reverses this, rebuilding children through CREATOR.
        dest.writeTypedList(this.formFieldDTOs);
    }

    protected FormFieldDTO(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        this.formFieldDTOs = in.createTypedArrayList(FormFieldDTO.CREATOR);

    }

    public static final Creator<FormFieldDTO> CREATOR = new Creator<FormFieldDTO>() {
        @Override
        public FormFieldDTO createFromParcel(Parcel source) {
            return new FormFieldDTO(source);
        }

        @Override
        public FormFieldDTO[] newArray(int size) {
            return new FormFieldDTO[size];
        }
    };

}
