/*
 * Stand-in for JPush's CustomMessage: a pass-through message and its text.
 */
package cn.jpush.android.api;

public class CustomMessage {

    public String message;
}
