package com.evneto.tabview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dradavel.ciara.R;

/**
 * Bar under a TabView that marks the selected tab: the view's width is split into one slot per
 * tab and the selected slot is filled.
 */
public class TabIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tabCount;
    private int selectedIndex;

    public TabIndicatorView(Context context) {
        this(context, null);
    }

    public TabIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(ContextCompat.getColor(context, R.color.ciara_theme));
    }

    void setTabs(int tabCount, int selectedIndex) {
        this.tabCount = tabCount;
        this.selectedIndex = selectedIndex;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabCount <= 0 || selectedIndex < 0) {
            return;
        }
        float slot = (float) getWidth() / tabCount;
        canvas.drawRect(slot * selectedIndex, 0, slot * (selectedIndex + 1), getHeight(), paint);
    }
}
