package com.obdenex.common.widget;

import android.view.View;

/**
 * 防止双击：距上次被接受的点击不足 500 毫秒的点击被忽略；NoDoubleClick* 控件用它包装点击监听
 */
class NoDoubleClickListener implements View.OnClickListener {

    private final View.OnClickListener listener;
    private long lastClickTime;

    private NoDoubleClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    static View.OnClickListener wrap(View.OnClickListener listener) {
        return listener == null ? null : new NoDoubleClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        long time = System.currentTimeMillis();
        long distance = time - lastClickTime;
        if (distance >= 0 && distance < 500) {
            return;
        }
        lastClickTime = time;
        listener.onClick(v);
    }
}
