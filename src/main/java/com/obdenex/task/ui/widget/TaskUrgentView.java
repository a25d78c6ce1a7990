/*
 * A text label styled as an urgency badge: both constructors apply a background drawable, 4dp
 * horizontal and 2dp vertical padding and a fixed text color. setTimes fills the count into the
 * task_urgency_time format string.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;

public class TaskUrgentView extends AppCompatTextView {

    public TaskUrgentView(Context context) {
        super(context);
        applyStyle();
    }

    public TaskUrgentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    private void applyStyle() {
        setBackgroundResource(R.drawable.bg_task_urgent_view);
        int verticalPadding = ScreenUtils.dip2px(getContext(), 2);
        int horizontalPadding = ScreenUtils.dip2px(getContext(), 4);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        setTextColor(ContextCompat.getColor(getContext(), R.color.task_urgency_text));
    }

    public void setTimes(int times) {
        // For example, a count of 3 is put into the string resource's placeholder with
        // String.format.
        setText(String.format(getContext().getString(R.string.task_urgency_time), times));
    }
}
