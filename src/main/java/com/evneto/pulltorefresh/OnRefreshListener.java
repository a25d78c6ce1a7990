package com.evneto.pulltorefresh;

public interface OnRefreshListener {
    void onRefresh();
}
