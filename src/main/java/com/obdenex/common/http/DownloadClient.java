package com.obdenex.common.http;

import com.obdenex.common.config.ServerUrls;
import com.obdenex.common.http.progress.ProgressInterceptor;
import com.obdenex.common.http.progress.ProgressListener2;
import com.obdenex.utils.FileHelper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 文件下载：在 IO 线程把 url 的内容写到 dir/fileName，进度回调在 IO 线程，
 * 结果（onNext 为写好的文件，随后 onCompleted；失败为 onError）回到主线程
 */
public class DownloadClient {

    private final ProgressListener2 listener;

    public DownloadClient(ProgressListener2 listener) {
        this.listener = listener;
    }

    public void download(String url, final String dir, final String fileName, Subscriber<Object> subscriber) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new ProgressInterceptor(listener))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrls.agencyApiUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        retrofit.create(DownloadApi.class)
                .fetch(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<ResponseBody, Object>() {
                    @Override
                    public Object call(ResponseBody body) {
                        try {
                            return FileHelper.writeStreamToFile(dir, fileName, body.byteStream());
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
