package com.obdenex.common.base;

import android.view.View;

/**
 * Description: 方法定义
 */
public interface BaseFragmentInterface {

    /**
     * 初始化
     */
    void init(View mainView);

    /**
     * 初始化获取控件
     */
    void initView(View mainView);

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 初始化View事件
     */
    void initListener();
}
