/*
 * Mutable message that carries one request's outcome to the UI side. HttpCallback sets the status,
 * then either the parsed data or an exception, while the call, callback, URL, fragment hash and
 * flags travel with it.
 */
package com.dradavel.ciara.net.model;

import com.dradavel.ciara.net.callback.HttpCallback;

import java.io.Serializable;

import retrofit2.Call;

/**
 * 传输回调时的消息
 */
public class HttpCallbackBean<T> implements Serializable {

    private Call call;
    /**
     * HttpCallback sets this from Gson's result as a plain Object through a raw bean, so T is not
     * checked at runtime.
     */
    private T data;
    /**
     * In HttpCallback this is filled only on failure paths: the transport Throwable, a
     * ServerException or a caught parse error.
     */
    private Exception exception;
    /**
     * Boxed, so it stays null until it is set.
     */
    private Integer fragmentHashCode;
    private HttpCallback httpCallback;
    /**
     * Holds one of the HttpRequestStatusType constants; the default 0 equals REQUESTING.
     */
    private int requestStatus;
    private boolean shouldCallback = true;

    private String url;
    //该回调是否因页面释放需要关闭
    private boolean shouldCancelWhenViewClose = true;

    public Call getCall() {
        return call;
    }

    public T getData() {
        return data;
    }

    public Exception getException() {
        return exception;
    }

    public Integer getFragmentHashCode() {
        return fragmentHashCode;
    }

    public HttpCallback getHttpCallback() {
        return httpCallback;
    }

    public int getRequestStatus() {
        return requestStatus;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShouldCallback() {
        return shouldCallback;
    }

    public boolean isShouldCancelWhenViewClose() {
        return shouldCancelWhenViewClose;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setFragmentHashCode(Integer fragmentHashCode) {
        this.fragmentHashCode = fragmentHashCode;
    }

    public void setHttpCallback(HttpCallback httpCallback) {
        this.httpCallback = httpCallback;
    }

    public void setRequestStatus(int requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setShouldCallback(boolean shouldCallback) {
        this.shouldCallback = shouldCallback;
    }

    public void setShouldCancelWhenViewClose(boolean shouldCancelWhenViewClose) {
        this.shouldCancelWhenViewClose = shouldCancelWhenViewClose;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
