/*
 * Holds one settings step: the title and content shown in the dialog, the intent launched for it,
 * and a type that is compared with WhiteList.POWER.
 */
package com.dradavel.ciara.whitelist;

import android.content.Intent;

/**
 * 白名单包装类
 */
public class WhiteListWrapper {
    public String title;
    public String content;
    public Intent intent;
    public int type;
    public String optionType;

    public WhiteListWrapper(Intent intent, int type) {
        this.intent = intent;
        this.type = type;
    }

    public WhiteListWrapper(int type, String title, String content, Intent intent) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.intent = intent;
    }

    /**
     * Sets only optionType and content, leaving intent and title null and type 0.
     */
    public WhiteListWrapper(String type, String content) {
        this.optionType = type;
        this.content = content;
    }
}
