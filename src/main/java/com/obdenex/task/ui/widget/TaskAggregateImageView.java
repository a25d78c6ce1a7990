/*
 * An image view that always shows the gathered-dispatched icon and shows a 聚合订单 toast when tapped.
 * Every constructor calls init, however the view is created.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obdenex.R;
import com.obdenex.utils.ToastUtils2;

public class TaskAggregateImageView extends AppCompatImageView {

    public TaskAggregateImageView(Context context) {
        super(context);
        init();
    }

    public TaskAggregateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TaskAggregateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Setting the listener here also makes the view clickable, so taps reach it without any layout
     * attribute.
     */
    private void init() {
        setImageResource(R.drawable.ic_gathered_dispatched);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils2.show("聚合订单");
            }
        });
    }

}
