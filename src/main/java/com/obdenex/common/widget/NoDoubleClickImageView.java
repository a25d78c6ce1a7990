package com.obdenex.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 防双击的 AppCompatImageView：点击监听经 NoDoubleClickListener 包装
 */
public class NoDoubleClickImageView extends AppCompatImageView {

    public NoDoubleClickImageView(Context context) {
        super(context);
    }

    public NoDoubleClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(NoDoubleClickListener.wrap(l));
    }
}
