package com.obdenex.task.dto;

import com.obdenex.common.base.BaseResponse;

import java.util.List;

/**
 * A response (code/info) that carries one page of rows in dataList.
 */
public class PageDataDTO<T> extends BaseResponse {
    public List<T> dataList;
}
