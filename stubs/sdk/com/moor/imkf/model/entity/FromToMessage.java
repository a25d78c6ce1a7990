/*
 * Stand-in for the 7moor customer-service SDK's FromToMessage: one chat message.
 */
package com.moor.imkf.model.entity;

public class FromToMessage {

    public String userId;
    public String displayName;
    public String message;
    public String msgType;
}
