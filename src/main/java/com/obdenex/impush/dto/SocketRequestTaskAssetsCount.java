package com.obdenex.impush.dto;

public class SocketRequestTaskAssetsCount extends SocketRequest {

    /**
     * 图片总数
     */
    private String totalCount;

    public String getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
