package com.obdenex.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * 防双击的 AppCompatImageButton：点击监听经 NoDoubleClickListener 包装
 */
public class NoDoubleClickImageButton extends AppCompatImageButton {

    public NoDoubleClickImageButton(Context context) {
        super(context);
    }

    public NoDoubleClickImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(NoDoubleClickListener.wrap(l));
    }
}
