/*
 * Parcelable bundle of a parent id, a request id and a CommandDTO, so the three can pass between
 * Android components as one object.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class UpLoadBean implements Parcelable {
    public long parentId;
    public String requestId;
    public CommandDTO commandDTO;

    public UpLoadBean() {
    }

    @Override
    public String toString() {
        return "UpLoadBean{" +
                "parentId=" + parentId +
                ", requestId='" + requestId + '\'' +
                ", commandDTO=" + commandDTO +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor: long, string, then
        // the nested parcelable.
        dest.writeLong(this.parentId);
        dest.writeString(this.requestId);
        dest.writeParcelable(this.commandDTO, flags);
    }

    protected UpLoadBean(Parcel in) {
        this.parentId = in.readLong();
        this.requestId = in.readString();
        // The CommandDTO class loader lets the nested object be rebuilt; a null commandDTO written
        // by writeParcelable reads back as null.
        this.commandDTO = in.readParcelable(CommandDTO.class.getClassLoader());
    }

    public static final Parcelable.Creator<UpLoadBean> CREATOR = new Parcelable.Creator<UpLoadBean>() {
        @Override
        public UpLoadBean createFromParcel(Parcel source) {
            return new UpLoadBean(source);
        }

        @Override
        public UpLoadBean[] newArray(int size) {
            return new UpLoadBean[size];
        }
    };
}
