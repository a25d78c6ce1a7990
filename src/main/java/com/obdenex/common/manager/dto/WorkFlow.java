/*
 * Parcelable holder for a versioned service-type configuration with two lists of ServiceTypeDTO.
 * It is written as an int followed by the two typed lists, and the Parcel constructor reads them
 * back in the same order.
 */
package com.obdenex.common.manager.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdenex.task.dto.ServiceTypeDTO;

import java.util.List;

public class WorkFlow implements Parcelable {
    public int                     version; // 版本
    public List<ServiceTypeDTO>    defaults; // 默认
    public List<ServiceTypeDTO>    pingan; // 平安


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.version);
        // A null list is written as a marker, and createTypedArrayList returns it as null, not as
        // an empty list.
        dest.writeTypedList(this.defaults);
        dest.writeTypedList(this.pingan);
    }

    public WorkFlow() {
    }

    protected WorkFlow(Parcel in) {
        this.version = in.readInt();
        this.defaults = in.createTypedArrayList(ServiceTypeDTO.CREATOR);
        this.pingan = in.createTypedArrayList(ServiceTypeDTO.CREATOR);
    }

    public static final Parcelable.Creator<WorkFlow> CREATOR = new Parcelable.Creator<WorkFlow>() {
        @Override
        public WorkFlow createFromParcel(Parcel source) {
            return new WorkFlow(source);
        }

        @Override
        public WorkFlow[] newArray(int size) {
            return new WorkFlow[size];
        }
    };
}
