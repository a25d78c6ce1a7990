/*
 * Builds a popup sized to its inflated layout: the view is measured with UNSPECIFIED specs so the
 * window takes the content's natural width and height, and outside touches are enabled.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.obdenex.R;

public class TaskAggregatePopWindow extends PopupWindow {

    public TaskAggregatePopWindow(Context context) {
        super();
        View view = LayoutInflater.from(context).inflate(R.layout.view_task_aggregate_pop, null);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(view);
        setWidth(view.getMeasuredWidth());
        setHeight(view.getMeasuredHeight());
        setOutsideTouchable(true);
    }
}
