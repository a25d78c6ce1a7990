package com.obdenex.message;

import java.io.Serializable;

/**
 * 消息中心的一条消息 (GET /agency/v1/messages, items of MessagePageDTO)
 */
public class MessageDao implements Serializable {

    private long id;
    /** 消息类型，如 NEW_COMMENTS、NEW_SUPPORTER_TIP、PRODUCT_REPLACE_BATTERY*/
    private String type;
    /** 标题*/
    private String name;
    /** 内容*/
    private String message;
    private String createDate;
    /** 已读状态，见 MessageStatus*/
    private String status;
    private long requestId;
    private long productOrderId;
    /** 系统消息的跳转地址*/
    private String forwardUrl;
    /** 跳转地址用外部浏览器打开*/
    private boolean isForwardBrowser;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isRead() {
        return MessageStatus.isRead(status);
    }

    public long getRequestId() {
        return requestId;
    }

    public long getProductOrderId() {
        return productOrderId;
    }

    public String getForwardUrl() {
        return forwardUrl;
    }

    public boolean isForwardBrowser() {
        return isForwardBrowser;
    }
}
