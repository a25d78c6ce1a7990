/*
 * Selectable workflow option with a type, a label, the command numbers it covers, its input fields
 * and a UI-only selected flag, read from JSON by Gson and passed as a Parcelable. Only type, label
 * and fields carry @Expose, so a Gson built to honor that annotation skips commands and
 * isSelected.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskOptionsDTO implements Parcelable {

    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("label")
    public String name;
    @SerializedName("commands")
    public int[] commands;
    @Expose
    @SerializedName("fields")
    public List<FieldDTO> fields;

    public boolean isSelected = false;  //只用于是否选中状态

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.name);
        // writeIntArray writes a -1 length for a null array, so createIntArray returns null for
        // it.
        dest.writeIntArray(this.commands);
        dest.writeTypedList(this.fields);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public TaskOptionsDTO() {
    }

    /**
     * Reads the fields in writeToParcel's order, with the field list rebuilt through
     * FieldDTO.CREATOR.
     */
    protected TaskOptionsDTO(Parcel in) {
        this.type = in.readString();
        this.name = in.readString();
        this.commands = in.createIntArray();
        this.fields = in.createTypedArrayList(FieldDTO.CREATOR);
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<TaskOptionsDTO> CREATOR = new Creator<TaskOptionsDTO>() {
        @Override
        public TaskOptionsDTO createFromParcel(Parcel source) {
            return new TaskOptionsDTO(source);
        }

        @Override
        public TaskOptionsDTO[] newArray(int size) {
            return new TaskOptionsDTO[size];
        }
    };
}
