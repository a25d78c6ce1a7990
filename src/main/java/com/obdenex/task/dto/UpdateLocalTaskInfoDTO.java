/*
 * Parcelable message describing a local change to a task: flags for whether the location or
 * destination changed, the TaskInfoDTO involved, and strings and numbers for changed and original
 * values. Three constructors set no flag, the destination flag, or both, together with the task;
 * the Parcel constructor and writeToParcel move the two flags, the task and the two type names.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateLocalTaskInfoDTO implements Parcelable {
    /**
     * Both flags default to false, so the two-argument constructor leaves the location flag false.
     */
    public boolean isUpdateLocation = false;
    public boolean isUpdateDestination = false;
    public TaskInfoDTO taskInfoDTO;
    public String changeDestination;
    public String originalLocation;

    public String originalDestination;
    public String changeLocation;
    public String changeEnvironment;
    public String changeTypeName;
    public String originTypeName;
    /**
     * Boxed types, so these two can be null when no value was set.
     */
    public Double changeTrailerDistance;
    public Integer changeWheelCount;

    public UpdateLocalTaskInfoDTO() {
    }

    public UpdateLocalTaskInfoDTO(boolean isUpdateDestination, TaskInfoDTO taskInfoDTO) {
        this.isUpdateDestination = isUpdateDestination;
        this.taskInfoDTO = taskInfoDTO;
    }

    public UpdateLocalTaskInfoDTO(boolean isUpdateLocation, boolean isUpdateDestination, TaskInfoDTO taskInfoDTO) {
        this.isUpdateLocation = isUpdateLocation;
        this.isUpdateDestination = isUpdateDestination;
        this.taskInfoDTO = taskInfoDTO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag takes one byte, and the Parcel constructor reads these five values back in
        // this same order.
        dest.writeByte(this.isUpdateLocation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUpdateDestination ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.taskInfoDTO, flags);
        dest.writeString(this.changeTypeName);
        dest.writeString(this.originTypeName);
    }

    protected UpdateLocalTaskInfoDTO(Parcel in) {
        // Any non-zero byte reads as true.
        this.isUpdateLocation = in.readByte() != 0;
        this.isUpdateDestination = in.readByte() != 0;
        this.taskInfoDTO = in.readParcelable(TaskInfoDTO.class.getClassLoader());
        this.changeTypeName = in.readString();
        this.originTypeName = in.readString();
    }

    public static final Creator<UpdateLocalTaskInfoDTO> CREATOR = new Creator<UpdateLocalTaskInfoDTO>() {
        @Override
        public UpdateLocalTaskInfoDTO createFromParcel(Parcel source) {
            return new UpdateLocalTaskInfoDTO(source);
        }

        @Override
        public UpdateLocalTaskInfoDTO[] newArray(int size) {
            return new UpdateLocalTaskInfoDTO[size];
        }
    };
}
