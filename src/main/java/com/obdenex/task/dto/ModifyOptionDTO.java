/*
 * An option entry with an id, a name and a local group type, passed between components as a
 * Parcelable. It has no no-argument constructor, so each instance is built with one of two field
 * subsets.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ModifyOptionDTO implements Parcelable{

    /**
     * Stays 0 when the name-and-group constructor is used, which can't be told apart from an
     * option built with id 0.
     */
    public int id = 0;
    public String name;
    public String localGroupType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.localGroupType);
    }

    /**
     * Leaves localGroupType null.
     */
    public ModifyOptionDTO(int id, String name) {
        this.id = id;
        this.name = name;
    }


    protected ModifyOptionDTO(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.localGroupType = in.readString();
    }

    public static final Creator<ModifyOptionDTO> CREATOR = new Creator<ModifyOptionDTO>() {
        @Override
        public ModifyOptionDTO createFromParcel(Parcel source) {
            return new ModifyOptionDTO(source);
        }

        @Override
        public ModifyOptionDTO[] newArray(int size) {
            return new ModifyOptionDTO[size];
        }
    };

    /**
     * Leaves id at 0 and sets only the name and the group type.
     */
    public ModifyOptionDTO(String name, String localGroupType) {
        this.name = name;
        this.localGroupType = localGroupType;
    }
}
