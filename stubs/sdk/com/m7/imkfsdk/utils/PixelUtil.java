/*
 * Stand-in for the 7moor customer-service SDK's PixelUtil: dp to pixels at the device's density.
 */
package com.m7.imkfsdk.utils;

import android.content.res.Resources;

public class PixelUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
