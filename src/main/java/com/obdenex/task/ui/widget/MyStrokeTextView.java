/*
 * Outlines the text by drawing it eight times in white, offset by strokeWidth pixels toward each
 * neighbouring direction, and then drawing the normal text on top. This happens only while
 * shouldStroke is true and strokeWidth is 1 to 3, and in that state onMeasure also widens the view
 * by strokeWidth. The paint's text size is read once, at construction.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.obdenex.R;

/**
 * 描述：带有描边效果的TextView,与常规TextView使用方式一样
 */
public class MyStrokeTextView extends AppCompatTextView {

    private Paint paint;

    private float textHeight;

    private float descent;

    private String text;

    /**
     * Pixel offset of each white copy; values outside 1 to 3 turn the outline off in both onDraw
     * and onMeasure.
     */
    private int strokeWidth = 2;

    private boolean shouldStroke = false;

    public MyStrokeTextView(Context context) {
        super(context);
        initPaint();
    }

    public MyStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MyStrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(getTextSize());
        paint.setColor(getResources().getColor(R.color.common_color_white));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Example: top -40 and bottom 10 give descent 10 and textHeight 50, so onDraw puts the
        // baseline 40 px below the top padding.
        descent = fontMetrics.bottom;
        textHeight = fontMetrics.bottom - fontMetrics.top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shouldStroke && this.strokeWidth > 0 && this.strokeWidth < 4) {
            float baseLine = getPaddingTop() + textHeight - descent;
            canvas.save();
            // Moves to where the first line starts, using only the compound padding while no
            // layout exists yet.
            canvas.translate(getCompoundPaddingLeft() + (getLayout() == null ? 0 : getLayout().getLineLeft(0)), 0);
            canvas.drawText(text, 0, baseLine - this.strokeWidth, paint);
            canvas.drawText(text, 0, baseLine + strokeWidth, paint);
            canvas.drawText(text, 0 + strokeWidth, baseLine, paint);
            canvas.drawText(text, 0 + strokeWidth, baseLine + strokeWidth, paint);
            canvas.drawText(text, 0 + strokeWidth, baseLine - strokeWidth, paint);
            canvas.drawText(text, 0 - strokeWidth, baseLine, paint);
            canvas.drawText(text, 0 - strokeWidth, baseLine + strokeWidth, paint);
            canvas.drawText(text, 0 - strokeWidth, baseLine - strokeWidth, paint);
            canvas.restore();
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (shouldStroke && this.strokeWidth > 0 && this.strokeWidth < 4) {
            setMeasuredDimension(getMeasuredWidth() + strokeWidth, getMeasuredHeight());
        }
    }

    /**
     * 设置是否需要描边
     *
     * @param shouldStroke true--需要描边 　false--不需要描边
     */
    public void setShouldStroke(boolean shouldStroke) {
        // Neither redraws nor remeasures, so the change shows on the next layout and draw pass.
        this.shouldStroke = shouldStroke;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // A null text is stored as "" so drawText in onDraw has a string.
        this.text = text == null ? "" : text.toString();
        invalidate();
    }

}
