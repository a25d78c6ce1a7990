/*
 * Plain data holder for a process-type record, deserialized by Gson under snake_case keys and
 * passed between Android components as a Parcelable. The outer object carries a type string and
 * four optional parts, one for each phase it covers, and each part is its own nested Parcelable.
 * Writing the outer object writes each part in turn through writeParcelable, and reading rebuilds
 * them in the same order through their own CREATORs, so the write and read sequences must stay
 * aligned field for field.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProcessTypeDTO implements Parcelable {

    /**
     * The SerializedName keys map snake_case JSON onto camelCase fields; nested parts absent from
     * the JSON stay null.
     */
    @SerializedName("type")
    public String type;
    @SerializedName("data_taken")
    public DataTaken dataTaken;
    @SerializedName("data_return")
    public DataReturn dataReturn;
    @SerializedName("car_taken")
    public CarTaken carTaken;
    @SerializedName("car_return")
    public CarReturn carReturn;

    public ProcessTypeDTO() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the wire format: type, then the four parts in a fixed order, which the
        // Parcel constructor reads back in the same order.
        dest.writeString(this.type);
        // writeParcelable records a null marker for a missing part, so each of the four parts may
        // be null and comes back null on read.
        dest.writeParcelable(this.dataTaken, flags);
        dest.writeParcelable(this.dataReturn, flags);
        dest.writeParcelable(this.carTaken, flags);
        dest.writeParcelable(this.carReturn, flags);
    }

    /**
     * Must read fields in exactly the order writeToParcel wrote them; a mismatch shifts every
     * later field.
     */
    protected ProcessTypeDTO(Parcel in) {
        this.type = in.readString();
        // Each nested type's own class loader is passed so the Parcel can locate its CREATOR when
        // unmarshalling.
        this.dataTaken = in.readParcelable(DataTaken.class.getClassLoader());
        this.dataReturn = in.readParcelable(DataReturn.class.getClassLoader());
        this.carTaken = in.readParcelable(CarTaken.class.getClassLoader());
        this.carReturn = in.readParcelable(CarReturn.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel or to
     * size arrays of them.
     */
    public static final Parcelable.Creator<ProcessTypeDTO> CREATOR = new Parcelable.Creator<ProcessTypeDTO>() {
        @Override
        public ProcessTypeDTO createFromParcel(Parcel source) {
            return new ProcessTypeDTO(source);
        }

        @Override
        public ProcessTypeDTO[] newArray(int size) {
            return new ProcessTypeDTO[size];
        }
    };

    /**
     * Fields without SerializedName are matched by Gson under their exact Java names; only the
     * express part is renamed.
     */
    public static class DataTaken implements Parcelable {

        public String type;
        public String address;
        public String appointmentDate;
        @SerializedName("express")
        public ExpressDTO expressDTO;
        public String sentType;

        public DataTaken() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings are written before and after the nested express object, and the constructor
            // below reads them in that same interleaved order.
            dest.writeString(this.type);
            dest.writeString(this.address);
            dest.writeString(this.appointmentDate);
            dest.writeParcelable(this.expressDTO, flags);
            dest.writeString(this.sentType);
        }

        /**
         * Reads type, address, appointmentDate, the express object, then sentType, mirroring
         * writeToParcel.
         */
        protected DataTaken(Parcel in) {
            this.type = in.readString();
            this.address = in.readString();
            this.appointmentDate = in.readString();
            this.expressDTO = in.readParcelable(ExpressDTO.class.getClassLoader());
            this.sentType = in.readString();
        }

        public static final Creator<DataTaken> CREATOR = new Creator<DataTaken>() {
            @Override
            public DataTaken createFromParcel(Parcel source) {
                return new DataTaken(source);
            }

            @Override
            public DataTaken[] newArray(int size) {
                return new DataTaken[size];
            }
        };
    }

    /**
     * Has the same shape as DataTaken but without sentType, so its parcel layout ends after the
     * express object.
     */
    public static class DataReturn implements Parcelable {

        public String type;
        public String address;
        public String appointmentDate;
        @SerializedName("express")
        public ExpressDTO expressDTO;

        public DataReturn() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.address);
            dest.writeString(this.appointmentDate);
            dest.writeParcelable(this.expressDTO, flags);
        }

        protected DataReturn(Parcel in) {
            this.type = in.readString();
            this.address = in.readString();
            this.appointmentDate = in.readString();
            this.expressDTO = in.readParcelable(ExpressDTO.class.getClassLoader());
        }

        public static final Parcelable.Creator<DataReturn> CREATOR = new Parcelable.Creator<DataReturn>() {
            @Override
            public DataReturn createFromParcel(Parcel source) {
                return new DataReturn(source);
            }

            @Override
            public DataReturn[] newArray(int size) {
                return new DataReturn[size];
            }
        };
    }

    /**
     * Carries only strings, so its parcel is three writeString calls read back with readString,
     * nulls included.
     */
    public static class CarTaken implements Parcelable {

        public String type;
        public String appointmentDate;
        public String selfAppointmentDate;

        public CarTaken() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.appointmentDate);
            dest.writeString(this.selfAppointmentDate);
        }

        protected CarTaken(Parcel in) {
            this.type = in.readString();
            this.appointmentDate = in.readString();
            this.selfAppointmentDate = in.readString();
        }

        public static final Parcelable.Creator<CarTaken> CREATOR = new Parcelable.Creator<CarTaken>() {
            @Override
            public CarTaken createFromParcel(Parcel source) {
                return new CarTaken(source);
            }

            @Override
            public CarTaken[] newArray(int size) {
                return new CarTaken[size];
            }
        };
    }

    /**
     * The smallest part, holding two strings written and read in type, appointmentDate order.
     */
    public static class CarReturn implements Parcelable {

        public String type;
        public String appointmentDate;

        public CarReturn() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.appointmentDate);
        }

        protected CarReturn(Parcel in) {
            this.type = in.readString();
            this.appointmentDate = in.readString();
        }

        public static final Parcelable.Creator<CarReturn> CREATOR = new Parcelable.Creator<CarReturn>() {
            @Override
            public CarReturn createFromParcel(Parcel source) {
                return new CarReturn(source);
            }

            @Override
            public CarReturn[] newArray(int size) {
                return new CarReturn[size];
            }
        };
    }
}
