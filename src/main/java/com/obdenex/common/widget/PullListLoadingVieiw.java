package com.obdenex.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.obdenex.databinding.ViewPullLoadingViewBinding;

/**
 * 下拉列表加载中时显示的视图（布局 view_pull_loading_view）
 */
public class PullListLoadingVieiw extends FrameLayout {

    public PullListLoadingVieiw(Context context) {
        super(context);
        ViewPullLoadingViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
