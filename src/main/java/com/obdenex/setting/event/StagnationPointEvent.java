package com.obdenex.setting.event;

/**
 * 驻点变更事件 (socket STAGNATION_POINT_INFO). action 1: 驻点已修改, 2: 驻点已停用.
 */
public class StagnationPointEvent {

    private final int action;

    public StagnationPointEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
