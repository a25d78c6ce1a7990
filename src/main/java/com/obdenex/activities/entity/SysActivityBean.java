package com.obdenex.activities.entity;

import java.io.Serializable;

/**
 * 系统活动：首页活动图标、活动详情大图及其跳转地址
 */
public class SysActivityBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    /** 首页活动图标 (可为 gif)*/
    private String activityIconUrl;
    /** 活动详情图*/
    private String activityImageUrl;
    /** 点击详情图打开的页面*/
    private String activityUrl;
    /** 活动结束时间 (ms)*/
    private long activityEndTime;

    public long getId() {
        return id;
    }

    public String getActivityIconUrl() {
        return activityIconUrl;
    }

    public String getActivityImageUrl() {
        return activityImageUrl;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }
}
