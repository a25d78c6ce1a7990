/*
 * Clickable text span that passes taps to a wrapped listener, drops taps that come too soon after
 * the last accepted one, and draws its text in the link color with no underline.
 */
package com.obdenex.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obdenex.R;

public class DebouncedClickableSpan extends ClickableSpan implements View.OnClickListener {

    private final View.OnClickListener listener;
    private long lastClickTime = 0;
    private Context context;

    public DebouncedClickableSpan(Context context, View.OnClickListener listener) {
        this.listener = listener;
        this.context = context;
    }

    private boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long distance = time - lastClickTime;
        // A rejected tap leaves lastClickTime unchanged, so the 500 ms window always counts from
        // the last accepted tap. Taps at 0, 400 and 600 ms pass, drop and pass. A negative gap,
        // from a clock set back, counts as a new tap.
        if (distance >= 0 && distance <= 500) {
            return true;
        } else {
            lastClickTime = time;
        }
        return false;
    }

    @Override
    public void onClick(View widget) {
        if (!isDoubleClick()) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(R.color.color_link));
        ds.setUnderlineText(false); // set to false to remove underline
    }
}
