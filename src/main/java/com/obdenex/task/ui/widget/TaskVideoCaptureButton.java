/*
 * A round record button drawn on a canvas in two states. When idle it shows an outer disc and an
 * inner disc in idleColor. When recording it shows the outer disc, a white circle, a rounded
 * square and an arc that grows clockwise from the top as progress rises from 0 to 100. Progress
 * comes from setProgress or from progressAnimator, which runs linearly over
 * UrlUtils.timeoutMillis. All sizes come from the measured width.
 */
package com.obdenex.task.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.obdenex.R;
import com.obdenex.common.config.UrlUtils;

/**
 * 视频录制按钮
 */
public class TaskVideoCaptureButton extends View {

    // 空闲状态
    private final int idleState = 0;
    // 录制状态
    private final int recordingState = 1;

    private final int ringColor = Color.parseColor("#99FFFFFF");
    private final int pressedColor = Color.parseColor("#BFFFFFFF");

    // 闲置时的颜色
    private int idleColor;

    // 绘制实心圆时的画笔
    private Paint fillPaint;

    // 绘制圆弧的画笔
    private Paint arcPaint;

    // 当前的状态
    private int state = idleState;

    // 整个视图的尺寸
    private int viewSize;

    // 画笔的宽度
    private int strokeWidth;

    // 半径 = （整个视图的尺寸 - 画笔的宽度 * 2） / 2
    private int innerRadius;

    // 录制时的边缘圆半径 = 整个视图的尺寸 / 4
    private int highlightRadius;

    // 录制时，内部正方形的边长
    private int squareSide;

    private ValueAnimator progressAnimator;

    /**
     * Percent from 0 to 100; onDraw turns it into the arc's sweep angle.
     */
    private int progress;

    public TaskVideoCaptureButton(Context context) {
        super(context);
        initPaints();
    }

    public TaskVideoCaptureButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TaskVideoCaptureButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TaskVideoCaptureButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }

    private void initPaints() {
        idleColor = ContextCompat.getColor(getContext(), R.color.capture_guide_close);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(idleColor);

        // Runs 0 to 1 linearly; each update scales the value to a whole percent and redraws.
        progressAnimator = ValueAnimator.ofFloat(0, 1.0f).setDuration(UrlUtils.timeoutMillis);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(this::onAnimationUpdate);
    }

    private void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (Float) valueAnimator.getAnimatedValue();
        // Truncates, so an animated value of 0.457 gives 45.
        progress = (int) (value * 100);
        invalidate();
    }

    public void reset() {
        progressAnimator.cancel();
        // 0 is the idle state, so the next draw shows the idle discs and no arc.
        state = 0;
        progress = 0;
        postInvalidate();
    }

    /**
     * 开始进度动画
     */
    public void startAnimation() {
        // The guard keeps a second call from restarting a running animator at 0.
        if (!progressAnimator.isRunning()) {
            progressAnimator.start();
        }
    }

    public void stopAnimation() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre uses the width for both axes, so the drawing assumes a square view.
        int x = viewSize / 2;
        int y = x;
        // The outer disc takes pressedColor while idle and ringColor while recording.
        fillPaint.setColor(state == 0 ? pressedColor : ringColor);
        canvas.drawCircle(x, y, viewSize / 2, fillPaint);
        if (state == idleState) {
            fillPaint.setColor(idleColor);
            canvas.drawCircle(x, y, innerRadius, fillPaint);
        } else if (state == recordingState) {
            fillPaint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, highlightRadius, fillPaint);
            fillPaint.setColor(idleColor);
            // The square is centred on the view; with a 150-pixel view its side is 37 and its half
            // is 18 by integer division, giving edges at 57 and 93.
            RectF rectF = new RectF(
                    x - squareSide / 2,
                    x - squareSide / 2,
                    x + squareSide / 2,
                    x + squareSide / 2);
            canvas.drawRoundRect(rectF, 10, 10, fillPaint);

            // Inset by half the stroke width, so the arc's stroke stays inside the view bounds.
            RectF rectF1 = new RectF(
                    strokeWidth / 2,
                    strokeWidth / 2,
                    viewSize - strokeWidth / 2,
                    viewSize - strokeWidth / 2);
            // Starts at 12 o'clock and sweeps progress times 3.6 degrees: 50 gives 180 degrees and
            // 100 gives a full circle. The arc is drawn only in the recording state, which only
            // setProgress sets.
            canvas.drawArc(rectF1, -90, (float) (progress * 3.6), false, arcPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a width of 150 gives a stroke of 10, an inner radius of 65, and 37 for both
        // the highlight radius and the square side.
        viewSize = getMeasuredWidth();
        strokeWidth = viewSize / 15;
        innerRadius = (viewSize - strokeWidth * 2) / 2;
        highlightRadius = viewSize / 4;
        squareSide = highlightRadius;
        arcPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Switches to recording and clamps the value to 0 to 100; a value above 100 also cancels the
     * animator, so the ring stays full.
     */
    public void setProgress(int progress) {
        state = recordingState;
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progressAnimator.cancel();
            progress = 100;
        }
        this.progress = progress;
        postInvalidate();
    }
}
