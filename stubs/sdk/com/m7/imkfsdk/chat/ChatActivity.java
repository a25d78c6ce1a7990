/*
 * Stand-in for the 7moor customer-service SDK's ChatActivity, the chat screen: a plain, empty
 * Activity, since there is no chat server to talk to.
 */
package com.m7.imkfsdk.chat;

import android.app.Activity;

public class ChatActivity extends Activity {
}
