/*
 * Stand-in for JPush's NotificationMessage: a notification shown by the push service. The
 * stand-in service shows none, so nothing is ever delivered in one.
 */
package cn.jpush.android.api;

public class NotificationMessage {
}
