/*
 * Static helpers for request chains that carry a BaseResponse. handleResponse checks each
 * response's code: success passes the response on, while a token timeout or any other code becomes
 * an ApiException error. ioToMainTransformer moves subscription work to the IO scheduler and
 * delivery to the Android main thread. parseResponseResult returns the same transformer as
 * handleResponse.
 */
package com.obdenex.utils.rx;

import android.widget.Toast;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.BaseResponse;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.http.exception.ApiException;
import com.obdenex.setting.presenter.ExitPresenter;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.common.http.HttpConstants;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxUtil {

    public static <T extends BaseResponse> Observable<T> toObservable(final T t) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                // Emits the given value once and completes; if the subscriber throws during either
                // call, the exception is delivered to onError instead.
                try {
                    subscriber.onNext(t);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    public static <T extends BaseResponse> Observable.Transformer<T, T> handleResponse() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return tObservable.flatMap(new Func1<T, Observable<T>>() {
                    @Override
                    public Observable<T> call(T responseResult) {
                        LogUtils.d("RxUtil", "responseResult:" + responseResult.code + "|" + responseResult.info);
                        // Only the code picks the branch; info is used just for logging and error
                        // messages.
                        switch (responseResult.code) {
                            case HttpConstants.REQUEST_SUCCESS:
                                return toObservable(responseResult);
                            case HttpConstants.TOKEN_TIMEOUT:
                                // Side effects happen before the error is returned: a toast, an
                                // internal-build log entry, then logout through ExitPresenter.
                                ToastUtils2.show("登录超时，请重新登录", Toast.LENGTH_SHORT);
                                if (UrlUtils.isInternalBuild()) {
                                    TaskUtils.writeTaskLog("http time out . " + responseResult.info);
                                }
                                new ExitPresenter(CyyApplication.getAppContext()).logout();
                                // Returning an error makes the subscriber's onError run instead of
                                // onNext, with a fixed message rather than the server's info.
                                return Observable.error(new ApiException("服务器连接失败"));
                            default:
                                // Any code other than the two constants fails the chain, and the
                                // server's info text becomes the exception message.
                                return Observable.error(new ApiException(responseResult.info));
                        }
                    }
                });
            }
        };
    }


    public static <T> Observable.Transformer<T, T> ioToMainTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                // Upstream work runs on the IO scheduler, and onNext, onError and onCompleted
                // arrive on the main thread.
                return tObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T extends BaseResponse> Observable.Transformer<T, T> parseResponseResult() {
        return handleResponse();
    }
}
