/*
 * Holds the loss-assessment contact phone, assessor name and assessing unit, both for JSON mapping
 * through Gson and for passing between Android components as a Parcelable.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LossAssessmentDTO implements Parcelable{

    /**
     * The SerializedName keys pin the JSON names, so renaming a Java field doesn't change what
     * Gson reads or writes.
     */
    @SerializedName("lossAssessmentPhone")
    public String lossAssessmentPhone; //定损电话
    @SerializedName("lossAssessmentName")
    public String lossAssessmentName; //定损员姓名
    @SerializedName("damageCompany")
    public String damageCompany; //定损单位，维修厂

    public LossAssessmentDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "LossAssessmentDTO{" +
                "lossAssessmentPhone='" + lossAssessmentPhone + '\'' +
                ", lossAssessmentName='" + lossAssessmentName + '\'' +
                ", damageCompany='" + damageCompany + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three strings in a fixed order that the Parcel constructor reads back; null values come
        // back as null.
        dest.writeString(this.lossAssessmentPhone);
        dest.writeString(this.lossAssessmentName);
        dest.writeString(this.damageCompany);
    }

    protected LossAssessmentDTO(Parcel in) {
        this.lossAssessmentPhone = in.readString();
        this.lossAssessmentName = in.readString();
        this.damageCompany = in.readString();
    }

    public static final Creator<LossAssessmentDTO> CREATOR = new Creator<LossAssessmentDTO>() {
        @Override
        public LossAssessmentDTO createFromParcel(Parcel source) {
            return new LossAssessmentDTO(source);
        }

        @Override
        public LossAssessmentDTO[] newArray(int size) {
            return new LossAssessmentDTO[size];
        }
    };
}
