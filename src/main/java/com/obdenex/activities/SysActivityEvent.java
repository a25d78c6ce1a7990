package com.obdenex.activities;

/**
 * 系统活动事件. type 0: 当前活动已刷新 (SysActivityManager.getSysActivity)
 */
public class SysActivityEvent {

    public static final int TYPE_UPDATED = 0;

    private final int type;

    public SysActivityEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
