package com.evneto.bottomnavigationview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.dradavel.ciara.R;

/**
 * One item of a BottomNavigationView: icon over a label, and a red dot on the icon. Selection
 * reaches the icon and label, so selector drawables follow it.
 */
public class NavigationItemView extends LinearLayout {

    private final ImageView iconView;
    private final TextView textView;
    private final View dotView;

    public NavigationItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int dp = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));

        FrameLayout iconFrame = new FrameLayout(context);
        iconView = new ImageView(context);
        iconFrame.addView(iconView, new FrameLayout.LayoutParams(24 * dp, 24 * dp, Gravity.CENTER));
        dotView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        dotView.setBackground(dot);
        dotView.setVisibility(GONE);
        iconFrame.addView(dotView, new FrameLayout.LayoutParams(8 * dp, 8 * dp, Gravity.TOP | Gravity.END));
        addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{ContextCompat.getColor(context, R.color.ciara_theme),
                        ContextCompat.getColor(context, R.color.ciara_999999)}));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = 2 * dp;
        addView(textView, textParams);
    }

    public void setIconDrawable(@DrawableRes int resId) {
        iconView.setImageResource(resId);
    }

    public void setText(@StringRes int resId) {
        textView.setText(resId);
    }

    public void setShowDot(boolean show) {
        dotView.setVisibility(show ? VISIBLE : GONE);
    }
}
