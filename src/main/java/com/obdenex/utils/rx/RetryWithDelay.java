/*
 * Turns each upstream error into either a delayed retry or a final failure, for use as a
 * retry-when handler. Every error first re-initializes push registration if the app has no
 * registration ID yet. It then bumps a counter kept on the instance and not reset here, so the
 * retry budget covers every error seen by one instance.
 */
package com.obdenex.utils.rx;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.app.CyyApplication;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * 描述: 请求失败延迟重试
 *
 */

public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    /**
     * 延迟时长
     */
    private final int delayMillis;
    /**
     * 重试的计数器
     */
    private int retryCount;
    /**
     * 最大重试次数
     */
    private final int maxRetries;
    /**
     * Used only to label the debug log line.
     */
    private String tag;

    public RetryWithDelay(String tag, int maxRetries, int delayMillis) {
        this.tag = tag;
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> notifications) {
        return notifications
            .flatMap(new Func1<Throwable, Observable<?>>() {
                @Override
                public Observable<?> call(Throwable throwable) {
                    LogUtils.d("RetryWithDelay", tag + "--RetryWithDelay:" + retryCount + "|" + maxRetries);
                    // 推送未注册时重新初始化
                    if (TextUtils.isEmpty(JPushInterface.getRegistrationID(CyyApplication.getAppContext()))) {
                        JPushInterface.init(CyyApplication.getAppContext());
                    }
                    // Pre-increment counts this error before comparing: with maxRetries 3, errors
                    // one to three each emit a timer that resubscribes after delayMillis, and the
                    // fourth is passed on as the failure.
                    if (++retryCount <= maxRetries) {
                        // delay,重试
                        return Observable.timer(delayMillis,
                            TimeUnit.MILLISECONDS);
                    }
                    // 多于重试次数则把异常返回出去
                    return Observable.error(throwable);
                }
            });
    }
}
