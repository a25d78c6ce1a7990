/*
 * Compound widget showing a text field with a dropdown arrow that tracks an open or closed state.
 * init inflates the layout and reads the hint from the first DownArrowTextView styleable
 * attribute. It gives the arrow a listener that flips mIsOpen, rotates the arrow to 180 or 0
 * degrees and reports the new state to OnOptionClickListener. setOpen changes state and rotation
 * without notifying that listener.
 */
package com.obdenex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdenex.R;

public class DownArrowTextView extends ConstraintLayout {

    private TextView mTvContent;
    private ImageView mIvArrow;
    /**
     * true means the arrow is rotated 180 degrees; it starts false.
     */
    private boolean mIsOpen;
    private OnOptionClickListener mOnOptionClickListener;

    public DownArrowTextView(@NonNull Context context,
                             @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_down_arrow_text_view, this);
        mTvContent = findViewById(R.id.tv_content);
        mIvArrow = findViewById(R.id.iv_arrow);
        // Index 0 is the first attribute declared in the DownArrowTextView styleable. getString
        // returns a String, so the String overload of setHint runs, and a missing attribute sets a
        // null hint.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DownArrowTextView);
        setHint(typedArray.getString(0));
        // Recycled right after reading, as TypedArray requires.
        typedArray.recycle();
        mIvArrow.setOnClickListener(v -> {
            mIsOpen = !mIsOpen;
            if (mIsOpen) {
                mIvArrow.setRotation(180);
            } else {
                mIvArrow.setRotation(0);
            }
            if (mOnOptionClickListener != null) {
                mOnOptionClickListener.onOpen(mIsOpen);
            }
        });
    }


    public CharSequence getText() {
        return mTvContent.getText();
    }

    public void setHint(@StringRes int resId) {
        mTvContent.setHint(resId);
    }

    /**
     * Replaces the arrow's toggle listener with l, so after this call arrow taps no longer flip
     * mIsOpen or reach OnOptionClickListener. mIvArrow is null until init runs, so a call made
     * before then only sets the container's listener.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        if (mIvArrow != null) {
            mIvArrow.setOnClickListener(l);
        }
    }

    public void setOnOptionClickListener(OnOptionClickListener mOnOptionClickListener) {
        this.mOnOptionClickListener = mOnOptionClickListener;
    }

    public void setOpen(boolean mIsOpen) {
        // Returns early when the state already matches, so the arrow is not rotated again.
        if (this.mIsOpen == mIsOpen) return;
        this.mIsOpen = mIsOpen;
        if (mIsOpen) {
            mIvArrow.setRotation(180);
        } else {
            mIvArrow.setRotation(0);
        }
    }

    public void setText(@StringRes int resId) {
        mTvContent.setText(resId);
    }

    public void setHint(String s) {
        mTvContent.setHint(s);
    }

    public void setText(String hint) {
        mTvContent.setText(hint);
    }

    public interface OnOptionClickListener {

        void onOpen(boolean mIsOpen);

    }

    public DownArrowTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public DownArrowTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }
}
