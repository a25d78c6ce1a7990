/*
 * Abstract LinearLayout base for notice views. It exposes every LinearLayout constructor form and
 * one abstract hook that subclasses implement to lay out a notice item for a given width.
 */
package com.obdenex.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public abstract class BaseNoticeView extends LinearLayout {
    public BaseNoticeView(Context context) {
        super(context);
    }

    public BaseNoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BaseNoticeView(Context context, ViewGroup parent, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This form needs the four-argument View constructor, which exists from API 21, hence the
     * target annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseNoticeView(
            Context context, ViewGroup parent, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public abstract void displayNoticeItem(int width);
}
