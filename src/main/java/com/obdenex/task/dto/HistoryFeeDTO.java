/*
 * Carries the fee breakdown of a finished task as strings, including the total, each charge, the
 * extra wheel count and a remark, and moves it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel stores values without names.
 */
package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryFeeDTO implements Parcelable {

    public String totalFee; //总计
    public String startingFee;  //起步价
    public String outFee;  //超出起步收费
    public String basicServiceFee;  //基本服务费
    public String sceneTransitFee; //现场中转费
    public String trailerTransitFee; //拖车中转费
    public String waitingFee;  //等待收费
    public String wheelFee; // 超轮收费
    /**
     * A count stored as text next to wheelFee, so no numeric check is done here.
     */
    public String wheelCount; //超轮数量
    public String offlineFee; //线下支付
    public String otherFee;  //其他费用
    public String remark;   //备注

    public HistoryFeeDTO() {
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalFee);
        dest.writeString(this.startingFee);
        dest.writeString(this.outFee);
        dest.writeString(this.basicServiceFee);
        dest.writeString(this.sceneTransitFee);
        dest.writeString(this.trailerTransitFee);
        dest.writeString(this.waitingFee);
        dest.writeString(this.wheelFee);
        dest.writeString(this.wheelCount);
        dest.writeString(this.offlineFee);
        dest.writeString(this.otherFee);
        dest.writeString(this.remark);
    }

    /**
     * Reads in the write order. A new field must go in the same position in both methods, or every
     * later string shifts into the wrong field.
     */
    protected HistoryFeeDTO(Parcel in) {
        this.totalFee = in.readString();
        this.startingFee = in.readString();
        this.outFee = in.readString();
        this.basicServiceFee = in.readString();
        this.sceneTransitFee = in.readString();
        this.trailerTransitFee = in.readString();
        this.waitingFee = in.readString();
        this.wheelFee = in.readString();
        this.wheelCount = in.readString();
        this.offlineFee = in.readString();
        this.otherFee = in.readString();
        this.remark = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<HistoryFeeDTO> CREATOR = new Creator<HistoryFeeDTO>() {
        @Override
        public HistoryFeeDTO createFromParcel(Parcel source) {
            return new HistoryFeeDTO(source);
        }

        @Override
        public HistoryFeeDTO[] newArray(int size) {
            return new HistoryFeeDTO[size];
        }
    };
}
