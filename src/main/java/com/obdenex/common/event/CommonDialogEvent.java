/*
 * Holds a single PushMsg as the payload for showing a general prompt dialog; the constructor and
 * the setter both just replace that reference.
 */
package com.obdenex.common.event;

import com.obdenex.impush.dto.PushMsg;

/**
 * 通用提示窗显示
 */
public class CommonDialogEvent {

    private PushMsg pushMsg;

    public PushMsg getPushMsg() {
        return pushMsg;
    }

    public void setPushMsg(PushMsg pushMsg) {
        this.pushMsg = pushMsg;
    }

    public CommonDialogEvent(PushMsg pushMsg) {
        this.pushMsg = pushMsg;
    }
}
