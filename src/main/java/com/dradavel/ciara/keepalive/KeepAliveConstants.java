/*
 * Holds the intent action strings shared by the keep-alive code: a connectivity-change action,
 * custom wake-up and alarm broadcast actions, and a stop action set on stop intents.
 */
package com.dradavel.ciara.keepalive;

public class KeepAliveConstants {

    /**
     * Broadcast network
     */
    public static final String BROADCAST_NETWORK_BROADCAST = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * Broadcast wakeup
     */
    public static final String BROADCAST_WAKE_UP = "BROADCAST_WAKE_UP";

    /**
     * Broadcast alarm
     */
    public static final String BROADCAST_ALARM = "BROADCAST_ALARM";

    /**
     * Stop service
     */
    public static final String ACTION_STOP_KEEP_ALIVE = "ACTION_STOP_KEEP_ALIVE";

}
