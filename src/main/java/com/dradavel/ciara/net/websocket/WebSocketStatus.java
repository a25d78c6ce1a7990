/*
 * Integer codes for a web socket's connection lifecycle, from unconnected through connecting and
 * connected to disconnected.
 */
package com.dradavel.ciara.net.websocket;

public class WebSocketStatus {
    public static final int UNCONNECTED = 0;
    public static final int CONNECTTING = 1;
    public static final int CONNECTED = 2;
    public static final int DISCONNECTTING = 3;
    public static final int DISCONNECTED = 4;
}
