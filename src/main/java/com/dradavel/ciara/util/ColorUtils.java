/*
 * Linearly interpolates between two ARGB colours, channel by channel.
 */
package com.dradavel.ciara.util;

import android.graphics.Color;

public class ColorUtils {

    public static int computeGradientColor(int colorStart, int colorEnd, float weight) {

        // Weight is clamped to 0..1 so results stay between the two colours.
        if (weight < 0) {
            weight = 0.0f;
        }

        if (weight > 1) {
            weight = 1.0f;
        }

        int alphaDiff = Color.alpha(colorEnd) - Color.alpha(colorStart);
        int redDiff = Color.red(colorEnd) - Color.red(colorStart);
        int greenDiff = Color.green(colorEnd) - Color.green(colorStart);
        int blueDiff = Color.blue(colorEnd) - Color.blue(colorStart);

        // Each channel is start plus weight times the difference, rounded, e.g. red 0 to 255 at
        // weight 0.5 gives 127.5, rounded to 128.
        int currentAlpha = Math.round(alphaDiff * weight + Color.alpha(colorStart));
        int currentRed = Math.round(redDiff * weight + Color.red(colorStart));
        int currentGreen = Math.round(greenDiff * weight + Color.green(colorStart));
        int currentBlue = Math.round(blueDiff * weight + Color.blue(colorStart));

        return Color.argb(currentAlpha, currentRed, currentGreen, currentBlue);
    }
}
