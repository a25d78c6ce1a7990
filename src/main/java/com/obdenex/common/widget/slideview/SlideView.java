package com.obdenex.common.widget.slideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.obdenex.databinding.ViewSlideBinding;

/**
 * 滑动确认按钮（布局 view_slide）：把滑块从起点拖到终点后松手触发 OnSlideCompleteListener，
 * 否则滑块回到起点。按下点离滑块太远（直接点在轨道上）不算拖动。
 */
public class SlideView extends FrameLayout {

    /**
     * 按下时滑块允许跳到的最大进度，超过则视为点击轨道而不是拖动滑块
     */
    private static final int MAX_START_PROGRESS = 15;

    public interface OnSlideCompleteListener {
        void onSlideComplete(SlideView slideView);
    }

    private final ViewSlideBinding binding;
    private OnSlideCompleteListener onSlideCompleteListener;
    private boolean tracking;
    private boolean started;

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewSlideBinding.inflate(LayoutInflater.from(context), this);
        binding.slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser || !tracking) {
                    return;
                }
                if (!started) {
                    started = true;
                    if (progress > MAX_START_PROGRESS) {
                        tracking = false;
                        seekBar.setProgress(0);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                started = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                boolean complete = tracking && seekBar.getProgress() >= seekBar.getMax();
                tracking = false;
                seekBar.setProgress(0);
                if (complete && onSlideCompleteListener != null) {
                    onSlideCompleteListener.onSlideComplete(SlideView.this);
                }
            }
        });
    }

    public void setText(CharSequence text) {
        binding.slideText.setText(text);
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        this.onSlideCompleteListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.slider.setEnabled(enabled);
    }
}
