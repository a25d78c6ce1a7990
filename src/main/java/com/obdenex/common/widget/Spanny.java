package com.obdenex.common.widget;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * 拼接带样式文字：append(text, spans...) 给追加的这段文字加上所有 span
 */
public class Spanny extends SpannableStringBuilder {

    public Spanny append(CharSequence text, Object... spans) {
        int start = length();
        append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
