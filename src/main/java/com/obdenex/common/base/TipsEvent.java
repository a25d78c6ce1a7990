package com.obdenex.common.base;

/**
 * 首页状态栏提示事件，type 如 "network_error"、"disable_tip"
 */
public class TipsEvent {

    private final String type;

    public TipsEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
