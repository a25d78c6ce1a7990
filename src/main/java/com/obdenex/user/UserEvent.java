/*
 * Carries an integer action code and a JSON-string payload between parts of the user module. The
 * fields are mutable and can be filled through either constructor or through the setters.
 */
package com.obdenex.user;

/**
 * 用户事件类
 */
public class UserEvent {
    /**
     * 注册信息状态改变
     */
    public static final int ACTION_REGISTER_STATUS_CHANGE = 1;
 
    /**
     * The no-arg constructor leaves this at 0, which matches no constant defined in this class.
     */
    private int action;
    /**
     * 内容json string
     */
    private String contentJsonString;

    public UserEvent() {
    }

    public UserEvent(int action, String contentJsonString) {
        this.action = action;
        this.contentJsonString = contentJsonString;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getContentJsonString() {
        return contentJsonString;
    }

    public void setContentJsonString(String contentJsonString) {
        this.contentJsonString = contentJsonString;
    }
}
