/*
 * Adapts an RxJava Observer of ResponseBean to two callbacks: onSuccess receives the unwrapped
 * data, and showError receives a message and code. handleError sits between them as an overridable
 * hook that subclasses must chain to super.
 */
package com.obdenex.common.http.eventtrack;

import android.text.TextUtils;

import androidx.annotation.CallSuper;

import com.obdenex.common.base.ResponseBean;

import rx.Observer;

public abstract class ResponseSubscriber<T> implements Observer<ResponseBean<T>> {

    private final String defaultErrorCode = "-106";
    private String errorCode;
    private String errorMessage = "未知的错误！";

    public abstract void showError(String errorMessage, String errorCode);

    public abstract void onSuccess(T t);

    public ResponseSubscriber() {
    }

    @CallSuper
    public void handleError(String errorCode, String errorMessage) {
        showError(errorMessage, errorCode);
    }

    @Override
    public final void onNext(ResponseBean<T> response) {
        // getData() is passed on without checking any status in the bean, so every emitted
        // response counts as a success.
        onSuccess(response.getData());
    }


    @Override
    public final void onError(Throwable e) {
        // errorCode is private and set only here, so every failure reaches handleError with -106;
        // the message comes from e when it carries one.
        if (TextUtils.isEmpty(errorCode)) {
            errorCode = defaultErrorCode;
        }
        errorMessage = TextUtils.isEmpty(e.getMessage()) ? "未知错误" : e.getMessage();
        handleError(errorCode, errorMessage);
    }
}
