package com.obdenex.task.entity;

/**
 * 轮播图类型
 */
public class BannerType {

    /**
     * APP
     */
    public static final String SUPPORTER_APP = "SUPPORTER_APP";

    /**
     * 小程序
     */
    public static final String SUPPORTER_MINI = "SUPPORTER_MINI";
}
