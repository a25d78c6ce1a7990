package com.obdenex.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/**
 * 防双击的 RelativeLayout：点击监听经 NoDoubleClickListener 包装
 */
public class NoDoubleClickRelativeLayout extends RelativeLayout {

    public NoDoubleClickRelativeLayout(Context context) {
        super(context);
    }

    public NoDoubleClickRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(NoDoubleClickListener.wrap(l));
    }
}
