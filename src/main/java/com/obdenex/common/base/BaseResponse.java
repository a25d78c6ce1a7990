package com.obdenex.common.base;

import com.google.gson.annotations.SerializedName;

/**
 * 基础响应实体
 *
 */
public class BaseResponse {
    /**
     * 响应代码
     */
    @SerializedName("code")
    public int code;

    /**
     * 响应内容
     */
    @SerializedName("info")
    public String info;
}
