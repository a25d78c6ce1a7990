package com.obdenex.common.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分页数据，放在 BaseResponse2 的 data 中
 */
public class PageResponse<T> {

    @SerializedName("items")
    public List<T> items;

    public List<T> getItems() {
        return items;
    }
}
