package com.obdenex.impush.dto;

import java.io.Serializable;

/**
 * WebSocket 应答的基类
 */
public class SocketResponse implements Serializable {
}
