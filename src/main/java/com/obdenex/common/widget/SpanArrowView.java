/*
 * Inflates a title and arrow row into this LinearLayout and stores a string value whose presence
 * drives the row's look. setStatus reads that value. An empty or null value gives the common_text1
 * colour with the black down arrow, and a non-empty value gives colorAccent with the orange up
 * arrow. The rotation used for expand is flipped between the two cases. setValue alone changes no
 * views, so callers call setStatus afterwards to update them.
 */
package com.obdenex.common.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.obdenex.R;

public class SpanArrowView extends LinearLayout {

    private TextView mTvTitle;
    private ImageView mIvArrow;

    private String mValue;

    public SpanArrowView(Context context) {
        super(context);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.layout_span_arrow_view, this);
        mTvTitle = findViewById(R.id.tv_title);
        mIvArrow = findViewById(R.id.iv_arrow);
    }

    public String getValue() {
        // Null is reported as an empty string, so callers never get null back.
        if (mValue == null) {
            return "";
        }
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public void setText(@StringRes int strRes) {
        mTvTitle.setText(strRes);
    }

    public void setText(String str) {
        mTvTitle.setText(str);
    }

    /**
     * Example: an empty value with expand true gives the black down drawable turned 180 degrees,
     * while a non-empty value with expand false turns the orange up drawable 180 degrees.
     */
    public void setStatus(boolean expand) {
        if (TextUtils.isEmpty(mValue)) {
            mTvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text1));
            mIvArrow.setImageResource(R.drawable.ic_arrow_black_down);
            if (expand) {
                mIvArrow.setRotation(180);
            } else {
                mIvArrow.setRotation(0);
            }
        } else {
            mTvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            mIvArrow.setImageResource(R.drawable.ic_arrow_orange_up);
            if (expand) {
                mIvArrow.setRotation(0);
            } else {
                mIvArrow.setRotation(180);
            }
        }
    }

    public SpanArrowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpanArrowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SpanArrowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
}
