/*
 * Parcelable record of a card number with a registered name, identity number, cellphone and an
 * emergency contact, filled by Gson from JSON and passed between Android components as seven
 * strings.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CardDTO implements Parcelable {
    public String id;
    public String number;
    /**
     * Bound to the JSON key name; the Java field name regName is not what Gson looks for.
     */
    @SerializedName("name")
    public String regName;
    public String identityNumber;
    public String cellphone;
    /**
     * Bound to emergencyContactName, and the next field to emergencyContactCellphone, so renaming
     * these Java fields leaves the JSON mapping unchanged.
     */
    @SerializedName("emergencyContactName")
    public String emergencyName;
    @SerializedName("emergencyContactCellphone")
    public String emergencyCellphone;

    @Override
    public String toString() {
        return "CardDTO{" +
                "id='" + id + '\'' +
                ", number='" + number + '\'' +
                ", regName='" + regName + '\'' +
                ", identityNumber='" + identityNumber + '\'' +
                ", cellphone='" + cellphone + '\'' +
                ", emergencyName='" + emergencyName + '\'' +
                ", emergencyCellphone='" + emergencyCellphone + '\'' +
                '}';
    }

    public CardDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven strings written in this order are read back in the same order by the Parcel
        // constructor; both sequences must stay aligned.
        dest.writeString(this.id);
        dest.writeString(this.number);
        dest.writeString(this.regName);
        dest.writeString(this.identityNumber);
        dest.writeString(this.cellphone);
        dest.writeString(this.emergencyName);
        dest.writeString(this.emergencyCellphone);
    }

    protected CardDTO(Parcel in) {
        this.id = in.readString();
        this.number = in.readString();
        this.regName = in.readString();
        this.identityNumber = in.readString();
        this.cellphone = in.readString();
        this.emergencyName = in.readString();
        this.emergencyCellphone = in.readString();
    }

    /**
     * Used by Android to recreate cards, and arrays of cards, from a Parcel.
     */
    public static final Creator<CardDTO> CREATOR = new Creator<CardDTO>() {
        @Override
        public CardDTO createFromParcel(Parcel source) {
            return new CardDTO(source);
        }

        @Override
        public CardDTO[] newArray(int size) {
            return new CardDTO[size];
        }
    };
}
