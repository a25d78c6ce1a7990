package com.evneto.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of equal-width tabs. The first tab added starts selected; tapping a tab or
 * setCurrentTab selects it and tells the listener.
 */
public class TabView extends LinearLayout {

    private final List<TabItemView> tabs = new ArrayList<>();
    private int currentIndex = -1;
    private TabIndicatorView indicator;
    private OnSelectedChangeListener listener;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * A new tab, not yet added.
     */
    public TabItemView newTab() {
        return new TabItemView(getContext());
    }

    public void addTab(TabItemView tab) {
        final int index = tabs.size();
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setOnClickListener(v -> setCurrentTab(index));
        if (currentIndex < 0) {
            currentIndex = 0;
            tab.setSelected(true);
        }
        updateIndicator();
    }

    public void setIndicator(TabIndicatorView indicator) {
        this.indicator = indicator;
        updateIndicator();
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        if (index == currentIndex) {
            if (listener != null) {
                listener.onReselected(index, tabs.get(index));
            }
            return;
        }
        if (currentIndex >= 0) {
            tabs.get(currentIndex).setSelected(false);
        }
        currentIndex = index;
        tabs.get(index).setSelected(true);
        updateIndicator();
        if (listener != null) {
            listener.onSelected(index, tabs.get(index));
        }
    }

    private void updateIndicator() {
        if (indicator != null) {
            indicator.setTabs(tabs.size(), currentIndex);
        }
    }

    public interface OnSelectedChangeListener {
        void onSelected(int index, TabItemView itemView);

        void onReselected(int index, TabItemView itemView);
    }
}
