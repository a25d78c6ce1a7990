/*
 * Adapts an Rx Observer of ResponseBean to two callbacks. onNext unwraps the data into onSuccess.
 * onError turns the Throwable into a code and message and routes them through onFailure to the
 * abstract onError(String, String). Subclasses still implement onCompleted.
 */
package com.obdenex.common.http.eventtrack;

import android.text.TextUtils;

import androidx.annotation.CallSuper;

import com.obdenex.common.base.ResponseBean;

import rx.Observer;

public abstract class BaseObserver<T> implements Observer<ResponseBean<T>> {

    /**
     * Code reported when no errorCode has been set before a failure.
     */
    private final String RESPONSE_CODE_UNKNOW = "-106";

    private String errorCode;

    private String errorMsg = "未知的错误！";


    @Override
    public final void onNext(ResponseBean<T> responseBean) {
        // Only the data payload is passed on; onSuccess receives whatever getData returns,
        // including null.
        onSuccess(responseBean.getData());
    }


    @Override
    public final void onError(Throwable e) {
        // With no code set, falls back to the -106 code and the exception's message, or a generic one.
        if (TextUtils.isEmpty(errorCode)) {
            errorCode = RESPONSE_CODE_UNKNOW;
            errorMsg = TextUtils.isEmpty(e.getMessage()) ? "未知错误" : e.getMessage();
        }
        onFailure(errorCode, errorMsg);
    }


    /**
     * Subclasses that override this must call super, or the abstract onError callback never fires.
     */
    @CallSuper
    public void onFailure(String logCode, String logMsg) {
        onError(logMsg, logCode);
    }


    /**
     * 发生错误时执行
     *
     * @param errorMessage 错误信息
     */
    public abstract void onError(String errorMessage, String errorCode);


    /**
     * 请求成功后执行
     */
    public abstract void onSuccess(T response);
}
