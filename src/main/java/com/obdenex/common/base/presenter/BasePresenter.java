/*
 * Lets presenters post work to the main thread through a Handler bound to the application's main
 * looper, created with each presenter; posted runnables run later, not inline.
 */
package com.obdenex.common.base.presenter;

import android.os.Handler;

import com.obdenex.common.app.CyyApplication;

/**
 * @Description：Presenter 基类
 */
public abstract class BasePresenter {

    private Handler handler = new Handler(CyyApplication.getAppContext().getMainLooper());

    /**
     * 执行到主线程中
     */
    public final void runOnMainThread(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
