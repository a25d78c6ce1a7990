package com.evneto.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container for a scrolling content view, with error, empty and loading views
 * shown in its place (toContent/toEmpty/toError/toLoading). Pulling down calls the refresh
 * listener; reaching the end of the content calls the load-more listener once, until
 * onRefreshComplete.
 */
public abstract class PulltoRefreshBase<V extends View> extends FrameLayout {

    private static final int STATE_CONTENT = 0;
    private static final int STATE_EMPTY = 1;
    private static final int STATE_ERROR = 2;
    private static final int STATE_LOADING = 3;

    private SwipeRefreshLayout swipeLayout;
    private FrameLayout stateLayout;
    private V contentView;
    private View emptyView;
    private View errorView;
    private View loadingView;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshEnable = true;
    private boolean loadMoreEnable = true;
    private boolean emptyCanPull = false;
    private boolean loadingMore = false;
    private int state = STATE_CONTENT;
    private boolean built = false;

    public PulltoRefreshBase(Context context) {
        super(context);
        build();
    }

    public PulltoRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public PulltoRefreshBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build();
    }

    public PulltoRefreshBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        build();
    }

    private void build() {
        swipeLayout = new SwipeRefreshLayout(getContext());
        stateLayout = new FrameLayout(getContext());
        contentView = createContentView(getContext());
        stateLayout.addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeLayout.addView(stateLayout, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.addView(swipeLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeLayout.setOnChildScrollUpCallback((parent, child) ->
                state == STATE_CONTENT && contentView.canScrollVertically(-1));
        swipeLayout.setOnRefreshListener(() -> {
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            } else {
                swipeLayout.setRefreshing(false);
            }
        });
        built = true;
    }

    /**
     * Creates the scrolling view that holds the content.
     */
    protected abstract V createContentView(Context context);

    /**
     * Children declared inside this view in XML go into the content.
     */
    protected abstract void addContentChild(View child, int index, ViewGroup.LayoutParams params);

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (built) {
            addContentChild(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public V getContentView() {
        return contentView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        this.refreshEnable = enable;
        updatePullEnabled();
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
    }

    /**
     * Whether the empty view can be pulled to refresh.
     */
    public void setEmptyCanPull(boolean emptyCanPull) {
        this.emptyCanPull = emptyCanPull;
        updatePullEnabled();
    }

    /**
     * Starts a refresh from code: shows the refresh indicator (the loading view when no content
     * is shown) and calls the refresh listener.
     */
    public void onRefresh() {
        if (state == STATE_CONTENT) {
            swipeLayout.setRefreshing(true);
        } else {
            toLoading();
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /**
     * Ends a refresh or a load-more.
     */
    public void onRefreshComplete() {
        swipeLayout.setRefreshing(false);
        loadingMore = false;
    }

    public void setEmptyView(View view) {
        emptyView = replaceStateView(emptyView, view);
    }

    public void setErrorView(View view) {
        errorView = replaceStateView(errorView, view);
    }

    public void setLoadingView(View view) {
        loadingView = replaceStateView(loadingView, view);
    }

    public void toContent() {
        show(STATE_CONTENT);
    }

    public void toEmpty() {
        show(STATE_EMPTY);
    }

    public void toError() {
        show(STATE_ERROR);
    }

    public void toLoading() {
        show(STATE_LOADING);
    }

    /**
     * Subclasses call this when the content has been scrolled to its end.
     */
    protected void onScrolledToEnd() {
        if (loadMoreEnable && !loadingMore && state == STATE_CONTENT && onLoadMoreListener != null
                && !swipeLayout.isRefreshing()) {
            loadingMore = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    private View replaceStateView(View old, View view) {
        if (old != null) {
            stateLayout.removeView(old);
        }
        if (view != null) {
            stateLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(state);
        return view;
    }

    private void show(int newState) {
        state = newState;
        contentView.setVisibility(state == STATE_CONTENT ? VISIBLE : GONE);
        setVisible(emptyView, state == STATE_EMPTY);
        setVisible(errorView, state == STATE_ERROR);
        setVisible(loadingView, state == STATE_LOADING);
        updatePullEnabled();
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void updatePullEnabled() {
        swipeLayout.setEnabled(refreshEnable && state != STATE_LOADING && (state != STATE_EMPTY || emptyCanPull));
    }
}
