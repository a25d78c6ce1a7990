package com.obdenex.common.widget.slideview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SlideView 中被拖动的滑块：进度 0~100，拖到 100 松手即视为滑动完成
 */
public class Slider extends AppCompatSeekBar {

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
    }
}
