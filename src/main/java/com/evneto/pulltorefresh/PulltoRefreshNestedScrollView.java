package com.evneto.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

/**
 * Pull-to-refresh around a NestedScrollView. Child views declared inside it are stacked
 * vertically in the scrolled content.
 */
public class PulltoRefreshNestedScrollView extends PulltoRefreshBase<NestedScrollView> {

    private LinearLayout innerLayout;

    public PulltoRefreshNestedScrollView(Context context) {
        super(context);
    }

    public PulltoRefreshNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PulltoRefreshNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PulltoRefreshNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected NestedScrollView createContentView(Context context) {
        NestedScrollView scrollView = new NestedScrollView(context);
        scrollView.setFillViewport(true);
        innerLayout = new LinearLayout(context);
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(innerLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    if (scrollY > oldScrollY && !v.canScrollVertically(1)) {
                        onScrolledToEnd();
                    }
                });
        return scrollView;
    }

    @Override
    protected void addContentChild(View child, int index, ViewGroup.LayoutParams params) {
        innerLayout.addView(child, index, params instanceof ViewGroup.MarginLayoutParams
                ? new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) params)
                : new LinearLayout.LayoutParams(params));
    }
}
