/*
 * Plain holder of the data passed with a pushed system message, with public fields set and read
 * directly and no methods or checks.
 */
package com.obdenex.impush.dto;

/**
 * 系统消息 推送传递 的数据格式
 */
public class PushMsg {

    public String category;
    public String content;
    public String forwardUrl;
    public String type;
    /**
     * push的messageId
     */
    public String msgId;

    /**
     * 通知的标题
     */
    public String title;

    /**
     * 业务日期
     */
    public String bizDate;

    /**
     * 外部请求的requestId
     */
    public String requestId;

    /**
     * 透传拓展字段
     */
    public String data;

    /**
     * 配置音频文件
     */
    public String sound;
}
