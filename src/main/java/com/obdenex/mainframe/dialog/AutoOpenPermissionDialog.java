/*
 * Builds the text of a permission prompt inside the shared white-list dialog. The title and
 * message come from string resources, and the part of the message wrapped between two "index"
 * markers is shown in bold red.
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

public class AutoOpenPermissionDialog extends WhiteListDialog {
    private Context context;

    public AutoOpenPermissionDialog(@NonNull Activity activity) {
        super(activity);
        this.context = activity;
        buildContent();
    }

    /**
     * 弹框内容
     */
    private void buildContent() {
        setTitle(context.getString(R.string.permission_agree_alive_title));
        String tip = context.getString(R.string.permission_auto_open);
        int start = tip.indexOf("index");
        // Subtracting 5 makes up for the first marker being removed. For example, "Go to
        // indexAppsindex now" gives start 6 and a last marker at 15, so end is 10, and "Apps"
        // spans 6 to 10 in "Go to Apps now".
        int end = tip.lastIndexOf("index") - 5;
        tip = tip.replace("index", "");
        // A marker at position 0, or a single marker (end then falls below start), leaves plain
        // text with the markers removed.
        if (start > 0 && end > start) {
            SpannableString spannableString = new SpannableString(tip);
            if (start > 0 && end > start) {
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            setSpan(spannableString);
        } else {
            setContent(tip);
        }
    }
}
