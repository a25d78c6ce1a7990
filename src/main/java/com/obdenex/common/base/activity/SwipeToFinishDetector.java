/*
 * Gesture listener that reports a fling which starts near the left edge and moves right far and
 * fast enough, and then calls an optional callback.
 */
package com.obdenex.common.base.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeToFinishDetector extends GestureDetector.SimpleOnGestureListener {

    private OnSwipeListener mOnSwipeListener;
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;

    public SwipeToFinishDetector(OnSwipeListener onSwipeListener){
        this.mOnSwipeListener = onSwipeListener;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 != null && e2 != null) {
            // Example: start x=10, end x=140 and velocityX=-250 passes, since 10 < 30, 130 > 120
            // and abs(-250) > 200. The sign of the velocity is ignored, but the distance check
            // only accepts rightward moves.
            if (e1.getX() < 30 && e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                    && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                if (mOnSwipeListener != null){
                    mOnSwipeListener.onSwipe();
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public interface OnSwipeListener{
        void onSwipe();
    }
}
