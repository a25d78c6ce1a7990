package com.obdenex.mainframe.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Background of a help-centre entry on the "Me" tab: a rounded rectangle in the given color
 * ("#RRGGBB").
 */
public class HelpItemBackground extends GradientDrawable {

    private static final float CORNER_RADIUS_DP = 4f;

    public HelpItemBackground(String color) {
        setShape(GradientDrawable.RECTANGLE);
        setCornerRadius(CORNER_RADIUS_DP * Resources.getSystem().getDisplayMetrics().density);
        setColor(Color.parseColor(color));
    }
}
