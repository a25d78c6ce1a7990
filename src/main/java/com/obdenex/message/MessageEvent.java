package com.obdenex.message;

/**
 * Posted on the default EventBus, for example by MessageManager after a message is marked read. It
 * carries only an action code and no message data.
 */
public class MessageEvent {
    /**
     * check unread message and refresh messagelist
     */
    public static final int ACTION_REFRESH_CHECK_UNREAD_AND_LIST = 0;
    /**
     * just check unread message
     */
    public static final int ACTION_ONLY_CHECK_UNREAD = 1;

    /**
     * 选中了某条消息
     */
    public static final int ACTION_MESSAGE_SELECTED = 2;
    public static final int ACTION_CATEGORY_SYSTEM_SELECTED = 3;// 点击了系统消息，对消息类型的操作

    /**
     * action 描述见MessageEvent对应的常量
     */
    private int mAction;

    public MessageEvent(int action) {
        mAction = action;
    }

    public int getAction() {
        return mAction;
    }

    public void setAction(int mAction) {
        this.mAction = mAction;
    }
}
