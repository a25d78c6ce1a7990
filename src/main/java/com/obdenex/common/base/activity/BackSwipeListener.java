/*
 * Detects a back swipe from the left screen edge. A fling that starts under 30 px from the left,
 * moves right more than 120 px and has a horizontal speed above 200 invokes the callback. Example:
 * start x=20, end x=200 and velocity 500 pass all three tests.
 */
package com.obdenex.common.base.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class BackSwipeListener extends GestureDetector.SimpleOnGestureListener {
    private static final int MIN_FLING_DISTANCE = 120;   // 最小滑动距离（像素）
    private static final int MIN_FLING_VELOCITY = 200;   // 最小滑动速度

    public interface OnBackSwipeCallback {
        void onSwipe();
    }

    private OnBackSwipeCallback callback;

    public BackSwipeListener(OnBackSwipeCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Either event may be null, and such a fling is not consumed.
        if (e1 == null || e2 == null) return false;

        // 主要检测从左边缘向右滑动
        if (e1.getX() < 30 && // 起点靠近屏幕左边缘
                e2.getX() - e1.getX() > MIN_FLING_DISTANCE && // 向右滑动距离足够
                Math.abs(velocityX) > MIN_FLING_VELOCITY) { // 速度足够
            if (callback != null) {
                callback.onSwipe();
            }
            // The gesture is reported as consumed even when no callback is set.
            return true;
        }
        return false;
    }
}
