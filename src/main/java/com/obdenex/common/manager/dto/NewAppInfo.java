/*
 * Update payload describing a newer app release plus related server settings, carried between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the same
 * thirteen fields in the same order, and the nested LogInfo and DeleteOrderInfo types and WorkFlow
 * are written and rebuilt through their own CREATOR objects. A field added on one side must be
 * added at the same position on the other side, or every later read picks up the wrong bytes.
 */
package com.obdenex.common.manager.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class NewAppInfo implements Parcelable {
    public String id;
    public String version;
    /**
     * Boxed so it can be null; it is written with writeValue, which keeps null distinct from
     * false.
     */
    public Boolean isEnforced; // 是否强制更新
    public String description; // 版本介绍
    public String range;
    public String status;
    public String tellPhones; // 电话号
    public String downloadUrl;
    public List<LogInfo> logs;
    public WorkFlow workflows; // 服务单配置信息
    public double picInterval; // 照片间隔
    public String websocketHost;

    @Override
    public String toString() {
        return "NewAppInfo{" +
               "id='" +
               id +
               '\'' +
               ", version='" +
               version +
               '\'' +
               ", isEnforced=" +
               isEnforced +
               ", description='" +
               description +
               '\'' +
               ", range='" +
               range +
               '\'' +
               ", status='" +
               status +
               '\'' +
               ", tellPhones='" +
               tellPhones +
               '\'' +
               ", downloadUrl='" +
               downloadUrl +
               '\'' +
               ", logs=" +
               logs +
               ", workflows=" +
               workflows +
               ", picInterval=" +
               picInterval +
               '}';
    }

    /**
     * Pairs a log id with a phone number, parceled as a long then a string and read back in that
     * order.
     */
    public static class LogInfo implements Parcelable {
        public long   logId;
        public String cellphone;

        @Override
        public String toString() {
            return "LogInfo{" + "logId=" + logId + ", cellphone='" + cellphone + '\'' + '}';
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.logId);
            dest.writeString(this.cellphone);
        }

        public LogInfo() {
        }

        protected LogInfo(Parcel in) {
            this.logId = in.readLong();
            this.cellphone = in.readString();
        }

        public static final Parcelable.Creator<LogInfo> CREATOR = new Parcelable.Creator<LogInfo>() {
            @Override
            public LogInfo createFromParcel(Parcel source) {
                return new LogInfo(source);
            }

            @Override
            public LogInfo[] newArray(int size) {
                return new LogInfo[size];
            }
        };
    }

    /**
     * Phone number with the service-order numbers tied to it. Its only constructor reads from a
     * Parcel, so the shown code creates instances only through CREATOR.
     */
    public static class DeleteOrderInfo implements Parcelable {
        public List<String> reqNos; // 关联着服务单
        public String       cellphone; // 手机号

        @Override
        public String toString() {
            return "DeleteOrderInfo{" +
                   "reqNos=" +
                   reqNos.toString() +
                   ", cellphone='" +
                   cellphone +
                   '\'' +
                   '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // Cellphone is written first, then the list, and the Parcel constructor reads them in
            // that order, which differs from field declaration order.
            dest.writeString(this.cellphone);
            dest.writeStringList(this.reqNos);
        }

        protected DeleteOrderInfo(Parcel in) {
            this.cellphone = in.readString();
            // createStringArrayList returns null when a null list was written, so reqNos can be
            // null after unparceling.
            this.reqNos = in.createStringArrayList();
        }

        public static final Parcelable.Creator<DeleteOrderInfo> CREATOR = new Parcelable.Creator<DeleteOrderInfo>() {
            @Override
            public DeleteOrderInfo createFromParcel(Parcel source) {
                return new DeleteOrderInfo(source);
            }

            @Override
            public DeleteOrderInfo[] newArray(int size) {
                return new DeleteOrderInfo[size];
            }
        };
    }

    /**
     * Declared after the nested types but parceled last, after websocketHost.
     */
    public List<DeleteOrderInfo> drs; // 删除服务单


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.version);
        // writeValue tags the value's type, so a null isEnforced round-trips as null, and
        // readValue needs a class loader to resolve it.
        dest.writeValue(this.isEnforced);
        dest.writeString(this.description);
        dest.writeString(this.range);
        dest.writeString(this.status);
        dest.writeString(this.tellPhones);
        dest.writeString(this.downloadUrl);
        // writeTypedList records a null list as a marker, and createTypedArrayList then returns
        // null rather than an empty list.
        dest.writeTypedList(this.logs);
        // WorkFlow is written together with its class name, so readParcelable can find its CREATOR
        // through WorkFlow's class loader.
        dest.writeParcelable(this.workflows, flags);
        dest.writeDouble(this.picInterval);
        dest.writeString(this.websocketHost);
        dest.writeTypedList(this.drs);
    }

    public NewAppInfo() {
    }

    /**
     * Reads fields strictly in writeToParcel's order, and each nested list is rebuilt with its own
     * CREATOR.
     */
    protected NewAppInfo(Parcel in) {
        this.id = in.readString();
        this.version = in.readString();
        this.isEnforced = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.description = in.readString();
        this.range = in.readString();
        this.status = in.readString();
        this.tellPhones = in.readString();
        this.downloadUrl = in.readString();
        this.logs = in.createTypedArrayList(LogInfo.CREATOR);
        this.workflows = in.readParcelable(WorkFlow.class.getClassLoader());
        this.picInterval = in.readDouble();
        this.websocketHost = in.readString();
        this.drs = in.createTypedArrayList(DeleteOrderInfo.CREATOR);
    }

    /**
     * Required by the Parcelable contract; the framework uses it to rebuild NewAppInfo from a
     * Parcel and to allocate arrays of it.
     */
    public static final Parcelable.Creator<NewAppInfo> CREATOR = new Parcelable.Creator<NewAppInfo>() {
        @Override
        public NewAppInfo createFromParcel(Parcel source) {
            return new NewAppInfo(source);
        }

        @Override
        public NewAppInfo[] newArray(int size) {
            return new NewAppInfo[size];
        }
    };
}
