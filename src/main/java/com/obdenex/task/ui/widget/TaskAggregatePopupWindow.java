/*
 * Sizes a popup to its layout's natural dimensions: the inflated content is measured without
 * limits, and the measured width and height become the window's size; touches outside the window
 * are allowed to close it.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.obdenex.R;

public class TaskAggregatePopupWindow extends PopupWindow {

    public TaskAggregatePopupWindow(Context context) {
        //指定布局
        View presentView = LayoutInflater.from(context).inflate(R.layout.view_task_aggregate_pop, null);
        //指定宽高
        presentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(presentView);
        setWidth(presentView.getMeasuredWidth());
        setHeight(presentView.getMeasuredHeight());
        //点击外面消失
        setOutsideTouchable(true);
    }
}
