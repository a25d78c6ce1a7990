/*
 * Maps a message category string to the drawable used as its title icon. The string constants are
 * the category values that getImageResId compares against, and getImageResId is the only logic
 * here.
 */
package com.obdenex.message;

import android.text.TextUtils;

import com.obdenex.R;

public class MessageCategory {
    public final static String TASK = "REQ_MESSAGE";// 任务消息
    public final static String CHAT = "CHAT";// 聊天消息
    public final static String SYSTEM = "SYSTEM";// 系统消息
    public final static String INNER_FAILED_TASK = "INNER_FALED"; // 任务转内部失败

    /**
     * 根据消息类型,获取对应的title图片
     * @param messageCategory
     * @return
     */
    public static final int getImageResId(String messageCategory) {
        // The system icon is the fallback, so null, empty and unknown categories all get it. Only
        // the two task categories switch to the task icon.
        int resId = R.drawable.ic_message_sysytem;
        if(TextUtils.isEmpty(messageCategory)) {
            return resId;
        }

        switch (messageCategory) {
            case MessageCategory.TASK:
            case MessageCategory.INNER_FAILED_TASK:
                resId = R.drawable.ic_message_task;
                break;
            case MessageCategory.SYSTEM:
            default:
                resId = R.drawable.ic_message_sysytem;
                break;
        }

        return resId;
    }
}
