/*
 * Carries one boolean, refreshMessage, which stays false until setRefreshMessage changes it; the
 * class is Serializable.
 */
package com.obdenex.mainframe.entity;

import java.io.Serializable;

public class ChatMessageEvent implements Serializable {
    private boolean refreshMessage;

    public boolean isRefreshMessage() {
        return refreshMessage;
    }

    public void setRefreshMessage(boolean refreshMessage) {
        this.refreshMessage = refreshMessage;
    }
}
