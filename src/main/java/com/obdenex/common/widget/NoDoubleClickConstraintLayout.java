package com.obdenex.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 防双击的 ConstraintLayout：点击监听经 NoDoubleClickListener 包装
 */
public class NoDoubleClickConstraintLayout extends ConstraintLayout {

    public NoDoubleClickConstraintLayout(Context context) {
        super(context);
    }

    public NoDoubleClickConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(NoDoubleClickListener.wrap(l));
    }
}
