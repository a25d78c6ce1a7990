package com.evneto.pulltorefresh;

public interface OnLoadMoreListener {
    void onLoadMore();
}
