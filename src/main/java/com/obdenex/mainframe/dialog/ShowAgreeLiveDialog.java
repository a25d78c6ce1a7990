/*
 * Fills a WhiteListDialog with a title and a message from string resources, showing in bold red
 * the part of the message that sits between "index" markers. The constructor runs initContent
 * once, so the text is fixed at creation.
 */
package com.obdenex.mainframe.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;

import com.obdenex.R;
import com.obdenex.common.dialog.WhiteListDialog;

/**
 * 弹出申请厂商白名单 提示框
 */
public class ShowAgreeLiveDialog extends WhiteListDialog {
    private Context mContext;

    public ShowAgreeLiveDialog(@NonNull Activity context) {
        super(context);
        mContext = context;
        //初始化数据
        this.initContent();
    }

    private void initContent() {
        this.setTitle(mContext.getString(R.string.permission_agree_alive_title));
        String autoOpenStr = mContext.getString(R.string.permission_auto_open);
        String key = "index";
        // Example: for "abindexXYZindexcd", start is 2 and the last marker begins at 10; removing
        // both markers gives "abXYZcd", and end becomes 10 - 5 = 5, so the span covers "XYZ".
        int start = autoOpenStr.indexOf(key);
        int end = autoOpenStr.lastIndexOf(key);
        autoOpenStr = autoOpenStr.replace(key, "");
        end = end - key.length();
        // A missing marker (start -1), a single marker (end falls below start) or a marker at
        // position 0 falls back to plain text.
        if (start > 0 && end > start) {
            SpannableString spannableString = new SpannableString(autoOpenStr);
            if (start > 0 && end > start) {
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            this.setSpan(spannableString);
        } else {
            this.setContent(autoOpenStr);
        }
    }
}
