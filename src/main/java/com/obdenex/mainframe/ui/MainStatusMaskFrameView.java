/*
 * Draws a filled circle that grows from nothing to a screen-height radius, or shrinks from that
 * radius to nothing, around a point given by setCenter. One shared ValueAnimator drives it,
 * counting 0 to 255 over 700 ms. startAnimation sets animationMode, and updateRadius reads that
 * mode on each frame to turn the animated value into a radius and request a redraw. The listener
 * reports the final visibility to the optional callback when a run ends or is cancelled, then
 * clears the mode. The center starts at 0,0 until setCenter is called.
 */
package com.obdenex.mainframe.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;

public class MainStatusMaskFrameView extends View {

    private Paint paint;

    private int centerX, centerY;

    private int radius;

    private int maxRadius;

    /**
     * Half the button border dimension in pixels, used as the step that maxRadius is rounded down
     * to.
     */
    private int halfBorderWidth;

    private int animationOnColor;


    private ValueAnimator animator;

    private AnimationCallback callback;

    private final long animationDuration = 700;

    private final int MODE_NONE = 0;
    private final int MODE_SHOW = 1;
    private final int MODE_HIDE = 2;

    private int animationMode = MODE_NONE;


    public MainStatusMaskFrameView(Context context) {
        super(context);
        initPaint();
    }

    public MainStatusMaskFrameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MainStatusMaskFrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @RequiresApi(api = 21)
    public MainStatusMaskFrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(Paint.Style.FILL);

        animationOnColor = ContextCompat.getColor(getContext(), R.color.main_status_mask_animation_on);
        paint.setColor(animationOnColor);

        halfBorderWidth = getContext().getResources().getDimensionPixelSize(R.dimen.main_status_btn_border_width) / 2;
        // Screen height rounded down to a multiple of half the border width
        maxRadius = halfBorderWidth * (ScreenUtils.getScreenHeight(getContext()) / halfBorderWidth);
    }

    /**
     * The raw 0–255 value goes to the callback before the radius is derived. Example with
     * maxRadius 1920 and value 128: show gives 1920*128/255 = 963, and any other mode gives
     * 1920*127/255 = 956.
     */
    private void updateRadius(ValueAnimator animator) {
        int value = (int) animator.getAnimatedValue();
        if (callback != null) {
            callback.onProgressChanged(value);
        }
        if (animationMode == MODE_SHOW) {
            radius = (int) (maxRadius * (value / 255d));
        } else {
            radius = (int) (maxRadius * ((255 - value) / 255d));
        }
        // Schedules onDraw with the new radius; postInvalidate may be called from any thread.
        postInvalidate();
    }

    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

            // The mode still holds the run's direction here, so it must be read before being reset
            // below.
            if (callback != null) {
                callback.onVisibilityChanged(animationMode == MODE_SHOW);
            }
            animationMode = MODE_NONE;
            // On a normal end the circle is cleared even after a show run, so only the callback
            // keeps the shown state.
            radius = 0;
            postInvalidate();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

            // The radius is not reset here, so the circle keeps its last size. When
            // cancelAnimation triggers this, the mode is already NONE and false is reported.
            if (callback != null) {
                callback.onVisibilityChanged(animationMode == MODE_SHOW);
            }
            animationMode = MODE_NONE;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * The animator is built lazily once and reused. Calls made while it runs are ignored, so a
     * run's direction cannot change midway.
     */
    public void startAnimation(boolean isShow) {
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, 255).setDuration(animationDuration);
            animator.addUpdateListener(updateListener);
            animator.addListener(animatorListener);
        }

        if (!animator.isRunning()) {
            if (isShow) {
                animationMode = MODE_SHOW;
            } else {
                animationMode = MODE_HIDE;
            }
            animator.start();
        }
    }

    /**
     * Does not invalidate; the new center shows on the next draw.
     */
    public void setCenter(int x, int y) {
        this.centerX = x;
        this.centerY = y;
    }

    private ValueAnimator.AnimatorUpdateListener updateListener = this::updateRadius;

    /**
     * Clears the mode before cancelling, then drops the animator so the next startAnimation builds
     * a fresh one.
     */
    public void cancelAnimation() {
        animationMode = MODE_NONE;
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    /**
     * onProgressChanged gets the raw 0–255 value on every frame; onVisibilityChanged fires once
     * per finished or cancelled run.
     */
    public interface AnimationCallback {
        void onVisibilityChanged(boolean isShow);

        void onProgressChanged(int progress);
    }

    public void setOnAnimationCallback(AnimationCallback callback) {
        this.callback = callback;
    }
}
