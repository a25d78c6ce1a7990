/*
 * Nested scroll view with pull-to-refresh that installs this app's error, empty and loading views
 * when it is built. Each constructor runs super and then init. init keeps the empty view's title
 * TextView for setEmptyText, and makes a tap on the error view's title call onRefresh so the load
 * can be retried.
 */
package com.obdenex.common.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;

import com.evneto.pulltorefresh.PulltoRefreshNestedScrollView;
import com.obdenex.R;

public class PullScrollView extends PulltoRefreshNestedScrollView {

    /**
     * Points at the empty view's title; it is assigned in init, so setEmptyText works right after
     * construction.
     */
    private TextView mTvEmpty;

    public PullScrollView(Context context) {
        super(context);
        init();
    }

    private void init() {
        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.view_pull_error_view, null);
        errorView.findViewById(R.id.tv_title).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        setErrorView(errorView);

        // Inflated with no parent, so root layout params from the XML are not applied here; the
        // base class receives the bare view.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_pull_empty_view, null);
        mTvEmpty = emptyView.findViewById(R.id.tv_title);
        setEmptyView(emptyView);
        setLoadingView(new PullListLoadingVieiw(getContext()));
    }

    public void setEmptyText(@StringRes int strRes) {
        mTvEmpty.setText(strRes);
    }


    public PullScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PullScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
}
