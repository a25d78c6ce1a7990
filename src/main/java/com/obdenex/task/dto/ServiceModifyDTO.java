/*
 * Describes how a service is modified: the drag-site environment, whether a wheel is attached,
 * which extra machines are needed with a tonnage label and code for each, and the service id. It
 * travels between Android components as a Parcelable. Booleans go into the parcel as single bytes
 * and the nullable Integer codes go through writeValue, so a missing code survives the round trip
 * as null instead of becoming zero.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ServiceModifyDTO implements Parcelable {

    @Expose
    public int id;//服务Id
    /**
     * Defaults to "NORMAL" when the field is never set, and a null written here is read back as
     * null, not as the default.
     */
    @Expose
    public String dragEnvironment = "NORMAL";//托拽服务的场地环境
    @Expose
    public int attachWheel;//是否加挂车轮
    @Expose
    public boolean isNeedTrailer;//是否需要加挂车
    @Expose
    public boolean isNeedCrane;//是否需要吊车
    public boolean isNeedDigger;//是否需要挖机
    public boolean isNeedForklift;//是否需要叉车

    public String trailerTonnage;//加挂车吨位
    public String craneTonnage;//吊车吨位
    public String forkliftTonnage;//叉车吨位

    /**
     * Boxed Integer rather than int, so "no code chosen" is represented by null.
     */
    public Integer trailerTonnageValue;//加挂车吨位码值
    public Integer craneTonnageValue;//吊车吨位码值
    public Integer forkliftTonnageValue;//叉车吨位码值

    public ServiceModifyDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here defines the parcel layout; the constructor below must read the same
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.dragEnvironment);
        dest.writeInt(this.attachWheel);
        // Parcel has no boolean write here, so each flag becomes byte 1 for true and 0 for false.
        dest.writeByte(this.isNeedTrailer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNeedCrane ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNeedDigger ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNeedForklift ? (byte) 1 : (byte) 0);
        dest.writeString(this.trailerTonnage);
        dest.writeString(this.craneTonnage);
        dest.writeString(this.forkliftTonnage);
        // writeValue tags the value's type, which lets a null Integer be written and read back as
        // null.
        dest.writeValue(this.trailerTonnageValue);
        dest.writeValue(this.craneTonnageValue);
        dest.writeValue(this.forkliftTonnageValue);
    }

    protected ServiceModifyDTO(Parcel in) {
        this.id = in.readInt();
        this.dragEnvironment = in.readString();
        this.attachWheel = in.readInt();
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.isNeedTrailer = in.readByte() != 0;
        this.isNeedCrane = in.readByte() != 0;
        this.isNeedDigger = in.readByte() != 0;
        this.isNeedForklift = in.readByte() != 0;
        this.trailerTonnage = in.readString();
        this.craneTonnage = in.readString();
        this.forkliftTonnage = in.readString();
        // readValue returns Object, so the cast restores the Integer, or leaves null if null was
        // written.
        this.trailerTonnageValue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.craneTonnageValue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.forkliftTonnageValue = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ServiceModifyDTO> CREATOR = new Parcelable.Creator<ServiceModifyDTO>() {
        @Override
        public ServiceModifyDTO createFromParcel(Parcel source) {
            return new ServiceModifyDTO(source);
        }

        @Override
        public ServiceModifyDTO[] newArray(int size) {
            return new ServiceModifyDTO[size];
        }
    };
}
