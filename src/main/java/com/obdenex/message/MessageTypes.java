/*
 * Message type constants and their list icons. The inner-failed and request-message types share
 * the task icon, while an empty type or any other value, including CHAT and SYSTEM, gets the
 * system icon.
 */
package com.obdenex.message;

import android.text.TextUtils;

import com.obdenex.R;

public class MessageTypes {
    public static final String TYPE_CHAT = "CHAT";
    public static final String TYPE_REQ_MESSAGE = "REQ_MESSAGE";
    public static final String TYPE_INNER_FAILED = "INNER_FALED";
    public static final String TYPE_SYSTEM = "SYSTEM";

    public static final int getMessageIcon(String type) {
        if (TextUtils.isEmpty(type)) {
            return R.drawable.ic_message_sysytem;
        }
        switch (type) {
            case TYPE_INNER_FAILED:
            case TYPE_REQ_MESSAGE:
                return R.drawable.ic_message_task;
            default:
                return R.drawable.ic_message_sysytem;
        }
    }
}
