/*
 * A serializable holder for the server's answer on whether any unread message exists; it carries
 * only that flag.
 */
package com.obdenex.message;

import java.io.Serializable;

public class MessageCheckUnreadDTO implements Serializable {

    private static final long serialVersionUID = 3917914656425211387L;
    /**
     * 是否有未读消息
     */
    private boolean hasUnRead;

    public boolean isHasUnRead() {
        return hasUnRead;
    }

    public void setHasUnRead(boolean hasUnRead) {
        this.hasUnRead = hasUnRead;
    }
}
