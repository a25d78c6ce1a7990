package com.obdenex.task.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The product of a task (JSON key "product" of the task info). The app keeps it with the task but
 * reads none of its fields.
 */
public class ProductInfoDTO implements Parcelable {

    public ProductInfoDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ProductInfoDTO(Parcel in) {
    }

    public static final Creator<ProductInfoDTO> CREATOR = new Creator<ProductInfoDTO>() {
        @Override
        public ProductInfoDTO createFromParcel(Parcel source) {
            return new ProductInfoDTO(source);
        }

        @Override
        public ProductInfoDTO[] newArray(int size) {
            return new ProductInfoDTO[size];
        }
    };
}
