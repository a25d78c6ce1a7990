package com.obdenex.common.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分页数据（当前页 items 与总条数 totalItemsCount），放在 BaseResponse2 的 data 中
 */
public class PageResponse<T> {

    @SerializedName("items")
    public List<T> items;

    @SerializedName("totalItemsCount")
    public int totalItemsCount;

    /** 总页数 (StagnationPointSettingActivity: load more while pages remain) */
    @SerializedName("pageCount")
    public int pageCount;

    public List<T> getItems() {
        return items;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }
}
