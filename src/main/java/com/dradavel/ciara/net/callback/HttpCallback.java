/*
 * Adapts raw Retrofit callbacks into a status-tagged HttpCallbackBean. handleData must run first
 * to store the context and bean. Then onResponse or onFailure fills the bean with SUCCESS and
 * parsed data, or with FAIL and an exception, and hands it to HttpManager.callbackToUI. The data
 * type comes from the subclass's type argument T, read by reflection when the response arrives.
 * Subclasses supply onRequest, onSuccess and onFailure(Exception).
 */
package com.dradavel.ciara.net.callback;

import android.content.Context;

import com.dradavel.ciara.exception.ServerException;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.net.model.HttpCallbackBean;
import com.dradavel.ciara.net.model.HttpRequestStatusType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求回调的基类，所有的请求回调都需要继承此类
 *
 * @param <T> 返回数据的类型
 */
public abstract class HttpCallback<T> implements Callback {
    protected Context mHttpContext;
    protected HttpCallbackBean mHttpCallbackBean;
    /**
     * Defaults to true; subclasses can change it directly because it is protected and no setter is
     * shown, and isShouldCancelWhenActivityClose reports it.
     */
    protected boolean isShouldCancelWhenActivityClose = true;

    /**
     * 处理数据入口
     */
    public void handleData(Context context, HttpCallbackBean httpCallbackBean) {
        mHttpContext = context;
        mHttpCallbackBean = httpCallbackBean;
    }

    /**
     * 返回页面关闭时该消息的回调是否需要取消
     */
    public boolean isShouldCancelWhenActivityClose() {
        return isShouldCancelWhenActivityClose;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Relies on handleData having stored the bean first; before that the bean is null and this
        // line throws a NullPointerException.
        mHttpCallbackBean.setRequestStatus(HttpRequestStatusType.FAIL);
        mHttpCallbackBean.setException((Exception) t);
        HttpManager.callbackToUI(mHttpContext, mHttpCallbackBean);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String json = JsonManager.toString(response.body());
            if (response.isSuccessful()) {
                mHttpCallbackBean.setRequestStatus(HttpRequestStatusType.SUCCESS);
                // Requires the runtime class to extend HttpCallback with a concrete argument, e.g.
                // new HttpCallback<List<User>>() {...}; a raw subclass makes this cast throw, and
                // the catch below turns that into FAIL.
                Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

                Object object = gson.fromJson(json, $Gson$Types.canonicalize(type));
                mHttpCallbackBean.setData(object);
            } else {
                mHttpCallbackBean.setRequestStatus(HttpRequestStatusType.FAIL);
                // A response that is not successful keeps its error body text as the exception
                // message.
                Exception exception = new ServerException(response.errorBody().string());
                mHttpCallbackBean.setException(exception);
            }

            HttpManager.callbackToUI(mHttpContext, mHttpCallbackBean);
        } catch (Exception e) {
            // Parsing, reflection or body-reading errors are reported as FAIL with the caught
            // exception instead of escaping the callback.
            mHttpCallbackBean.setRequestStatus(HttpRequestStatusType.FAIL);
            mHttpCallbackBean.setException(e);
            e.printStackTrace();
            HttpManager.callbackToUI(mHttpContext, mHttpCallbackBean);
        }
    }

    public abstract Call onRequest();

    public abstract void onSuccess(T data);

    public abstract void onFailure(Exception e);
}
