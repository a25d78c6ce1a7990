package com.obdenex.common.base;

import com.google.gson.annotations.SerializedName;

/**
 * 埋点接口的响应，只取 data
 */
public class ResponseBean<T> {

    @SerializedName("data")
    public T data;

    public T getData() {
        return data;
    }
}
