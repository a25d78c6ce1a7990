/*
 * Read-state constants. isReaded is true only for exactly "READED", so null, empty, UNREAD or any
 * other value counts as unread.
 */
package com.obdenex.message;

import android.text.TextUtils;

public class ReadStatus {

    public static final String STATUS_UNREAD = "UNREAD";

    public static final String STATUS_READED = "READED";

    public static final boolean isReaded(String status) {
        if (TextUtils.isEmpty(status)) {
            return false;
        }
        if (STATUS_READED.equals(status)) {
            return true;
        }
        return false;
    }
}
