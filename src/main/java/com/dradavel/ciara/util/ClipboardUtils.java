/*
 * Copies plain text to the system clipboard.
 */
package com.dradavel.ciara.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardUtils {

    /**
     * 复制文本到剪切板
     *
     * @return true: 复制成功
     */
    public static boolean copyText(Context context, String content) {
        // Null or empty text returns false and leaves the clipboard untouched.
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" is the clip's description; the content is the second argument.
        ClipData clipData = ClipData.newPlainText("text", content);
        clipboard.setPrimaryClip(clipData);
        return true;
    }
}
