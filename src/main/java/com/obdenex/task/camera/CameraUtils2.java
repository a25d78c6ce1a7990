package com.obdenex.task.camera;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Screen measures the camera preview and the pop-up windows size themselves by.
 */
public class CameraUtils2 {

    /**
     * The screen size in pixels: x is the width, y the height.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Width divided by height, e.g. 0.5625 for a 1080 x 1920 portrait screen.
     */
    public static float getScreenRatio(Context context) {
        Point size = getScreenSize(context);
        return (float) size.x / size.y;
    }
}
