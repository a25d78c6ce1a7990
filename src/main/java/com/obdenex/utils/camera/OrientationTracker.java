/*
 * Snaps device orientation angles to four rotation steps and calls the callback only when the step
 * changes. start and stop turn sensor listening on and off.
 */
package com.obdenex.utils.camera;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationTracker extends OrientationEventListener {

    public OrientationTracker(Context context, RotationCallback listener) {
        super(context);
        this.listener = listener;
    }

    private RotationCallback listener;
    /**
     * Starts at 0, so a first reading that maps to 0 produces no callback.
     */
    private int lastRotation = 0;

    public interface RotationCallback {
        void onRotationChanged(int rotation);
    }

    public void start() {
        enable();
    }

    public void stop() {
        disable();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) return;

        // Snap the angle to one of four rotation steps
        int rotation;
        // Each window spans only ±10 degrees around 90, 180 and 270; for example, 95 gives 3 and
        // 275 gives 1. Any angle outside the windows, such as 45 or exactly 80, snaps to 0 instead
        // of keeping the last step.
        if (orientation > 80 && orientation < 100) {
            rotation = 3;
        } else if (orientation > 170 && orientation < 190) {
            rotation = 2;
        } else if (orientation > 260 && orientation < 280) {
            rotation = 1;
        } else {
            rotation = 0;
        }

        if (lastRotation != rotation) {
            lastRotation = rotation;
            if (listener != null) {
                listener.onRotationChanged(rotation);
            }
        }
    }
}
