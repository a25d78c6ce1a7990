/*
 * Turns raw touch events into single-tap, double-tap and pinch-scale callbacks on an optional
 * GestureCallback. Each event goes to the scale detector first. The tap/fling detector sees the
 * event only while no pinch is in progress, so a two-finger pinch is not also read as taps. Field
 * initializers run before the constructor body, so both listener objects exist when the detectors
 * are built.
 */
package com.obdenex.utils.camera;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class GestureHandler implements View.OnTouchListener {

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public GestureHandler(Context context) {
        this.gestureDetector = new GestureDetector(context, gestureListener);
        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    public interface GestureCallback {
        void onSingleTap(float x, float y);
        void onDoubleTap2(float x, float y);
        void onScale2(float scale);
    }

    private GestureCallback listener;
    public void setListener(GestureCallback listener) {
        this.listener = listener;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);

        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }

        // Always consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }

    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        // Fires only after the double-tap timeout has passed, so a double tap does not also
        // produce a single tap.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (listener != null) {
                listener.onSingleTap(e.getX(), e.getY());
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
                listener.onDoubleTap2(e.getX(), e.getY());
            }
            return true;
        }

        // Flings are consumed without any callback.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true; // Consume the event
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }
    };

    ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The factor is relative to the previous scale event, not to the start of the pinch;
            // for example, 1.1 means 10% larger than the last event, so the receiver must multiply
            // successive values.
            float scale = detector.getScaleFactor();
            if (listener != null) {
                listener.onScale2(scale);
            }
            return true;
        }
    };
}
