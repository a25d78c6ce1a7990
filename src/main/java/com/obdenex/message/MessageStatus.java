/*
 * Interprets a message status string. isRead returns true only for an exact match with READ, and
 * false for null, empty, UNREAD or any other value.
 */
package com.obdenex.message;

import android.text.TextUtils;

public class MessageStatus {
    public final static String UNREAD = "UNREAD"; // 未读
    public final static String READ = "READED"; // 已读

    /**
     * 根据消息状态，判断消息是否已读
     *
     * @param status
     * @return
     */
    public static final boolean isRead(String status) {
        if (TextUtils.isEmpty(status)) {
            return false;
        }

        if (READ.equals(status)) {
            return true;
        } else {
            return false;
        }
    }
}
