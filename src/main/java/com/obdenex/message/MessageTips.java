/*
 * String constants naming the kinds of message tips. Values are compared as exact strings, so
 * callers should use these constants rather than retyped literals.
 */
package com.obdenex.message;

public class MessageTips {

    public static final String TIP_CANCEL_REQ = "CANCEL_REQ_TIP";
    public static final String TIP_URGE_REQ = "URGE_REQ_TIP";
    public static final String TIP_PRODUCT_REPLACE_BATTERY = "PRODUCT_REPLACE_BATTERY";
    public static final String TIP_UPDATE_DEST = "UPDATE_DEST_TIP";
    public static final String TIP_INNER_FAILED = "INNER_FALED_TIP";
    public static final String TIP_SYSTEM = "SYSTEM_TIP";
}
