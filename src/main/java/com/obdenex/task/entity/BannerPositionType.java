package com.obdenex.task.entity;

/**
 * 轮播图位置
 */
public class BannerPositionType {

    /**
     * 首页
     */
    public static final String SUPPORTER_HOME_PAGE = "SUPPORTER_HOME_PAGE";

    /**
     * 工单大厅
     */
    public static final String SUPPORTER_HALL = "SUPPORTER_HALL";
}
