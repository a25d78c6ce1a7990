package com.obdenex.message;

import java.util.List;

/**
 * 一页消息 (GET /agency/v1/messages)
 */
public class MessagePageDTO {

    private List<MessageDao> items;
    private boolean hasNextPage;

    public List<MessageDao> getItems() {
        return items;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
