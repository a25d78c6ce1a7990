package com.obdenex.common.http;

import android.text.TextUtils;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.net.callback.HttpCallback;
import com.dradavel.ciara.net.model.HttpRequestStatusType;
import com.obdenex.utils.StringUtils2;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.http.exception.HttpException;
import com.obdenex.setting.presenter.ExitPresenter;
import com.obdenex.utils.TaskUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 网络请求异步调用
 *
 */
public abstract class BaseHttpCallback<T> extends HttpCallback<T> {

    @Override
    public void onResponse(Call call, Response response) {
        try {
            Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
            // 服务器状态码
            if (response.code() == HttpConstants.REQUEST_SUCCESS) {
                // T is read from the direct superclass of the runtime class, so subclass directly
                // with a concrete type, such as new BaseHttpCallback<Foo>() {}. A deeper subclass
                // or a raw type fails the cast, and the failure is reported as a JSON parse error.
                ParameterizedType parameterizedType = (ParameterizedType) this.getClass().getGenericSuperclass();
                T parseResult = gson.fromJson(JsonManager.toString(response.body()),
                        $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]));
                // 业务码 200 为成功
                if (((BaseResponse2) parseResult).getCode() == HttpConstants.REQUEST_SUCCESS) {
                    mHttpCallbackBean.setRequestStatus(HttpRequestStatusType.SUCCESS);
                    mHttpCallbackBean.setData(parseResult);
                } else if (((BaseResponse2) parseResult).getCode() == HttpConstants.ERROR_AI_CHECK_PHOTO
                        || ((BaseResponse2) parseResult).getCode() == HttpConstants.ERROR_AI_CHECK_PHOTO_UNFINISHED){ // AI后台返回信息
                    // 请求正常返回
                    mHttpCallbackBean.setRequestStatus(HttpRequestStatusType.SUCCESS);
                    mHttpCallbackBean.setData(parseResult);
                } else if (((BaseResponse2)parseResult).getCode() == HttpConstants.TOKEN_TIMEOUT) {
                    // The exception carries the HTTP status, which is 200 on this path, not 203.
                    // The forced exit runs before the UI callback below.
                    mHttpCallbackBean.setRequestStatus(HttpRequestStatusType.FAIL);
                    mHttpCallbackBean.setException(new HttpException(response.code(),
                            mHttpContext.getString(R.string.token_timeout)));
                    TaskUtils.writeTaskLog("http time out . " + mHttpCallbackBean.getUrl());
                    ExitPresenter exitPresenter = new ExitPresenter(CyyApplication.getAppContext());
                    exitPresenter.logout();
                } else {
                    BaseResponse2 responseBean = (BaseResponse2) parseResult;
                    mHttpCallbackBean.setRequestStatus(HttpRequestStatusType.FAIL);// 出错
                    // info is preferred over message. If both are empty, the empty message is
                    // passed through unchanged.
                    if (!TextUtils.isEmpty(responseBean.getInfo())) {
                        mHttpCallbackBean.setException(new HttpException(responseBean.getCode(),
                                filterError(responseBean.getInfo())));
                    } else {
                        mHttpCallbackBean.setException(new HttpException(responseBean.getCode(),
                                filterError(responseBean.getMessage())));
                    }
                }

                HttpManager.callbackToUI(mHttpContext, mHttpCallbackBean);
            } else {
                // This reads and consumes the error body. An exception here lands in the catch and
                // is reported as a parse error.
                String errorStr = response.errorBody().string();
                mHttpCallbackBean.setRequestStatus(HttpRequestStatusType.FAIL);
                if (StringUtils2.isEmpty(errorStr)) {
                    mHttpCallbackBean.setException(new HttpException(response.code(),
                            mHttpContext.getString(R.string.server_error)));
                } else {
                    mHttpCallbackBean.setException(new HttpException(response.code(),
                            filterError(errorStr)));
                }

                HttpManager.callbackToUI(mHttpContext, mHttpCallbackBean);
            }
        } catch (Exception e) {
            // Every path ends in exactly one callbackToUI, with status SUCCESS or FAIL.
            e.printStackTrace();
            mHttpCallbackBean.setRequestStatus(HttpRequestStatusType.FAIL);
            mHttpCallbackBean.setException(new HttpException(
                    HttpConstants.ERROR_JSON_PARSE,
                    mHttpContext.getString(R.string.json_parse_error)));
            HttpManager.callbackToUI(mHttpContext, mHttpCallbackBean);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        mHttpCallbackBean.setRequestStatus(HttpRequestStatusType.FAIL);
        // Cancellation is recognised only by the exception text "Canceled". Any other failure is
        // reported as a connection failure.
        if ("Canceled".equals(t.getMessage()) || "Canceled".equals(t.getLocalizedMessage())) {
            mHttpCallbackBean.setException(new HttpException(
                    HttpConstants.ERROR_REQUEST_CANCELED,
                    mHttpContext.getString(R.string.request_canceled)));
        } else {
            // 网络或服务器异常
            mHttpCallbackBean.setException(new HttpException(
                    HttpConstants.ERROR_CONNECT_SERVER,
                    mHttpContext.getString(R.string.network_connect_fail)));
        }

        HttpManager.callbackToUI(mHttpContext, mHttpCallbackBean);
    }

    /**
     * 过滤html信息返回对应
     * @param errorStr
     * @return
     */
    private String filterError(String errorStr) {
        // Null and empty input are returned unchanged.
        if (TextUtils.isEmpty(errorStr)) {
            return errorStr;
        }
        // HTML error pages become the generic server error so markup is never shown to the user.
        if (errorStr.contains("<html>") || errorStr.contains("<!DOCTYPE")) {
            // html 页面返回，过滤
            return mHttpContext.getString(R.string.server_error);
        }
        return errorStr;
    }
}
