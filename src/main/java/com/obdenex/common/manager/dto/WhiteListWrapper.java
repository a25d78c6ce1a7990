/*
 * Plain holder pairing an Intent and an int type with display title, content and an option type.
 * Each constructor fills a different subset of these and leaves the rest null or 0.
 */
package com.obdenex.common.manager.dto;

import android.content.Intent;

public class WhiteListWrapper {

    public WhiteListWrapper(Intent intent, int type) {
        this.intent = intent;
        this.type = type;
    }

    /**
     * Leaves type at 0 and intent and title null.
     */
    public WhiteListWrapper(String optionType, String content) {
        this.optionType = optionType;
        this.content = content;
    }

    public WhiteListWrapper(int type, String title, String content, Intent intent) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.intent = intent;
    }

    public int type;

    /**显示标题*/
    public String title;

    /**显示内容*/
    public String content;


    public Intent intent;


    /**操作类型*/
    public String optionType;


}
