/*
 * Runs Retrofit requests and ties each one to the screen that started it. initHttpClient must run
 * first: it builds the shared OkHttpClient and Retrofit and creates callbackCache. callbackCache
 * maps a context's hashCode to a map from requestKey (an MD5 of method, URL, query and body) to
 * the HttpCallbackBean of that request. enqueueRequest adds a REQUESTING bean and enqueues the
 * call. callbackToUI takes a finished bean, checks that the activity and fragment can still
 * receive it, posts the result to the main thread through UIHandler, and drops the entry.
 * dispatchCallback replays an activity's cached beans through callbackToUI, while cancel, release
 * and cleanRedundance drop the entries of closed screens; these methods mostly share the
 * callbackCache monitor as their lock.
 */
package com.dradavel.ciara.net;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;

import com.dradavel.ciara.CoreConfig;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.manager.LifeCycleStackManager;
import com.dradavel.ciara.net.callback.HttpCallback;
import com.dradavel.ciara.net.model.HttpCallbackBean;
import com.dradavel.ciara.net.model.HttpRequestStatusType;
import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.MD5Utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络管理器 - 集中处理请求与数据回调 - 生命周期与网络请求绑定
 * 解决网络请求界面退出后请求仍然在进行的问题
 * 支持Fragment界面同样生命周期
 */
public class HttpManager {
    /**
     * Null until initHttpClient runs; createService, enqueueRequest and synRequest throw
     * IllegalAccessError while it is null.
     */
    public static Retrofit retrofit;
    public static OkHttpClient okHttpClient;
    //请求缓存
    public static ConcurrentHashMap<Integer, ConcurrentHashMap<String, HttpCallbackBean>> callbackCache;
    public final static Charset utf8Charset = Charset.forName("UTF-8");

    /**
     * 通过构建好的请求对象获取唯一标识 Key
     */
    public static String requestKey(Call call) {
        String key = null;
        if (call == null) {
            return null;
        }

        key = describeRequest(call);
        //添加body参数
        StringBuilder bodyInfo = new StringBuilder();
        RequestBody requestBody = call.request().body();
        // "NULL" stands for a missing body and also for a body that could not be read, so such
        // requests collide on the URL part alone.
        String param = "NULL";
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            try {
                requestBody.writeTo(buffer);
                Charset charset = utf8Charset;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // The body is decoded in the charset named by its content type, and in UTF-8
                    // when the type has none.
                    charset = contentType.charset(utf8Charset);
                }
                param = buffer.readString(charset);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                //读取失败时 body参数记为 NULL
            }
        }
        bodyInfo.append(key).append(":").append(param);
        return MD5Utils.md5(bodyInfo.toString());
    }

    /**
     * 用于文件上传构建对应的请求体
     *
     * @param partName 参数名称
     * @param fileName 文件名
     * @param file     文件对象
     */
    public static MultipartBody.Part createFilePart(String partName, String fileName, File file) {
        // The file body uses the multipart/form-data media type, and the part is named partName
        // with fileName as its file name.
        return MultipartBody.Part.createFormData(partName, fileName, RequestBody.create(MultipartBody.FORM, file));
    }

    /**
     * 获取请求的说明
     */
    public static String describeRequest(Call call) {
        if (call == null) {
            return null;
        }
        // Only method, scheme, host, path and query go into the text, so two URLs that differ only
        // in port give the same description and the same requestKey.
        int size = call.request().url().queryParameterNames().size();
        StringBuffer params = new StringBuffer();
        if (size != 0) {
            params.append("?");
            Set<String> keys = call.request().url().queryParameterNames();
            for (String key : keys) {
                String value = call.request().url().queryParameter(key);
                // Each parameter is prefixed with "&" after the leading "?", so a=1 and b=2 appear
                // as "?&a=1&b=2", one value per name.
                params.append("&" + key + "=" + value);
            }
        }
        return "[" + call.request().method() + "]" + call.request().url().scheme() + "://" + call.request().url().host() + call.request().url().url().getPath() + params.toString();
    }

    /**
     * 回调处理工具
     * 确保回调处理在主线程
     */
    public static class UIHandler extends Handler {
        public HttpCallbackBean callbackBean;
        public HttpCallback callback;

        /**
         * Bound to the main looper, so handleMessage runs on the UI thread whatever thread builds
         * the handler; with a null bean the fields stay null and nothing is posted.
         */
        public UIHandler(Context context, HttpCallbackBean callbackBean) {
            super(context.getMainLooper());
            if (callbackBean == null) {
                return;
            }
            this.callbackBean = callbackBean;
            this.callback = callbackBean.getHttpCallback();
            // SUCCESS posts success (what 0), FAIL posts failure (what 1); any other status posts
            // nothing.
            if (callbackBean.getRequestStatus() == HttpRequestStatusType.SUCCESS) {
                sendEmptyMessage(0);
            } else if (callbackBean.getRequestStatus() == HttpRequestStatusType.FAIL) {
                sendEmptyMessage(1);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 delivers the bean's data to onSuccess and 1 its exception to onFailure; no
            // other message is posted.
            switch (msg.what) {
                case 0:
                    callback.onSuccess(callbackBean.getData());
                    break;
                case 1:
                    callback.onFailure(callbackBean.getException());
                    break;
            }
        }
    }

    public static void callbackToUI(Context context, HttpCallbackBean callbackBean) {
        // The whole check runs under the callbackCache monitor, so it cannot interleave with
        // cancel, release or the removal step of cleanRedundance.
        synchronized (callbackCache) {
            if (context == null || callbackBean == null) {
                return;
            }
            //首先需要确定界面是否仍处于可回调状态
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // A finishing activity gets no callback; its cache entry is dropped only if
                // canRemoveCallbackCache allows it.
                if (activity.isFinishing()) {
                    removeCallbackCache(activity);
                    return;
                }
                // An inactive activity returns early and the bean stays cached, so
                // dispatchCallback can deliver it later.
                if (!LifeCycleStackManager.getInstance().isActive(activity)) {
                    return;
                }
                // A request made from a fragment is delivered only while that fragment, matched by
                // hashCode, is the current one.
                if (callbackBean.getFragmentHashCode() != null && !LifeCycleStackManager.getInstance().isCurrentFragment(callbackBean.getFragmentHashCode())) {
                    return;
                }
            }
            // REQUESTING is still pending; the bean stays cached for a later dispatch.
            if (callbackBean.getRequestStatus() == HttpRequestStatusType.REQUESTING) {
                //如果当前的请求并没有完成的话 或者是无效状态的请求 则不进行回调
                return;
            }
            // When isShouldCallback is false, nothing is posted, but logging and cache removal
            // below still happen.
            if (callbackBean.isShouldCallback()) {
                // The constructor posts the message itself, so the local reference is not used
                // further.
                UIHandler uiHandler = new UIHandler(context, callbackBean);
            }
            LogUtils.d("HttpManager", "callback:" + HttpManager.describeRequest(callbackBean.getCall()));
            LogUtils.d("HttpManager", "status:" + HttpRequestStatusType.getName(callbackBean.getRequestStatus()));
            LogUtils.d("HttpManager", "data:" + JsonManager.toString(callbackBean.getData()));
            LogUtils.d("HttpManager", "error:" + JsonManager.toString(callbackBean.getException()));
            //处理完毕当前的请求对应的回调后 释放该内存缓存内容
            ConcurrentHashMap<String, HttpCallbackBean> callList = callbackCache.get(context.hashCode());
            // The key is recomputed from the bean's call, which reads the request body again, and
            // the entry stored under it by enqueueRequest is removed.
            if (callList != null) {
                if (callList.containsKey(HttpManager.requestKey(callbackBean.getCall()))) {
                    callList.remove(HttpManager.requestKey(callbackBean.getCall()));
                }
            }
            // An emptied or missing per-context map leads to dropping the whole context entry, if
            // canRemoveCallbackCache agrees.
            if (callList == null || callList.size() == 0) {
                removeCallbackCache(context);
            }
        }
    }

    public static <T> T createService(Class<T> clz) {
        if (retrofit == null) {
            throw new IllegalAccessError("You must call CoreConfig before call this method!");
        }
        return retrofit.create(clz);
    }

    /**
     * 初始化网络
     */
    public static void initHttpClient(List<Interceptor> interceptors) {
        CoreConfig config = CoreConfig.getInstance();
        // Timeouts are read from CoreConfig and applied in milliseconds.
        OkHttpClient.Builder builder = new OkHttpClient
                .Builder()
                .connectTimeout(config.getNetworkTimeoutDuration(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getNetworkReadTimeoutDuration(), TimeUnit.MILLISECONDS)
                .writeTimeout(config.getNetworkWriteTimeoutDuration(), TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(config.isRetryWhenFailure());
        int i = 0;
        int size = 0;
        if (interceptors != null && !interceptors.isEmpty()) {
            size = interceptors.size();
            for (i = 0; i < size; i++) {
                // Interceptors are added in list order, which is the order OkHttp runs application
                // interceptors.
                builder.addInterceptor(interceptors.get(i));
            }
        }
        // Certificate pinning and connection specs are applied only when CoreConfig supplies them;
        // otherwise OkHttp defaults hold.
        CertificatePinner certificate = CoreConfig.getInstance().getCertificate();
        if (certificate != null) {
            builder.certificatePinner(certificate);
        }
        List<ConnectionSpec> connectionSpecs = CoreConfig.getInstance().getConnectionSpecs();
        if (connectionSpecs != null && !connectionSpecs.isEmpty()) {
            builder.connectionSpecs(connectionSpecs);
        }
        okHttpClient = builder.build();
        // Responses are converted with Gson against CoreConfig's host URL. Calling initHttpClient
        // again replaces client, Retrofit and callbackCache, so every cached bean is lost.
        retrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(CoreConfig.getInstance().getHostUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //首先设置缓存大小为2 当有新的内容再拓展
        callbackCache = new ConcurrentHashMap<>(2);
    }

    /**
     * 添加请求回调处理
     * android 序列化数据后的回调
     * 会主动添加到集合中
     */
    public static <T> void enqueueRequest(final Context context, final Fragment fragment, HttpCallback<T> callback) {
        if (retrofit == null) {
            throw new IllegalAccessError("You must call CoreConfig.initHttpClient() before call this method!");
        }
        if (context == null) {
            return;
        }
        // Requests are grouped by context.hashCode(), so two contexts with equal hash codes share
        // one map.
        // Kept in hand: an answer arriving meanwhile on another thread may drop the context's entry (callbackToUI).
        ConcurrentHashMap<String, HttpCallbackBean> callList = callbackCache.get(context.hashCode());
        // The per-context map is created on the first request from that context.
        if (callList == null) {
            callList = new ConcurrentHashMap<>(2);
            callbackCache.put(context.hashCode(), callList);
        }
        Call<T> call = callback.onRequest();
        // While a request with the same key is cached, a repeat is ignored: no second network call
        // and its callback is never registered.
        if (!callList.containsKey(requestKey(call))) {
            HttpCallbackBean<T> callbackBean = new HttpCallbackBean<>();
            callbackBean.setUrl(describeRequest(call));
            callbackBean.setCall(call);
            // REQUESTING marks the request pending until the callback updates it.
            callbackBean.setRequestStatus(HttpRequestStatusType.REQUESTING);
            callbackBean.setHttpCallback(callback);
            callbackBean.setShouldCancelWhenViewClose(callback.isShouldCancelWhenActivityClose());
            if (fragment != null) {
                // The fragment's hashCode lets callbackToUI deliver only to the fragment currently
                // shown.
                callbackBean.setFragmentHashCode(fragment.hashCode());
            }
            // The bean is stored before call.enqueue, so the entry already exists however soon the
            // response arrives.
            callList.put(requestKey(call), callbackBean);
            callback.handleData(context, callbackBean);
            call.enqueue(callback);
            LogUtils.d("HttpManager", "requesting:" + describeRequest(call));
        }
    }

    public static void request(Context context, HttpCallback<?> callback) {
        if (context == null) {
            return;
        }
        // Uses the context's own map, with no fragment check on delivery.
        enqueueRequest(context, null, callback);
    }

    /**
     * 同步请求
     */
    @SuppressWarnings("all")
    public static Response synRequest(Call call) {
        if (retrofit == null) {
            throw new IllegalAccessError("You must call CoreConfig.initHttpClient() before call this method!");
        }
        try {
            // A new OkHttp call is built from the Retrofit call's request and run on the calling
            // thread; callbackCache and callbacks are not involved, and the raw Response is
            // returned.
            return okHttpClient.newCall(call.request()).execute();
        } catch (Throwable throwable) {
            // Checked exceptions such as IOException are thrown unchanged even though the method
            // declares none.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 不声明受检异常 原样抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as a runtime type at the call site, so a checked Throwable passes the
        // compiler; the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

    /**
     * 请求Fragment
     */
    public static void request(Fragment fragment, HttpCallback<?> callback) {
        if (fragment == null) {
            return;
        }
        // A fragment with no activity gives a null context, and enqueueRequest then returns
        // without doing anything.
        enqueueRequest(fragment.getActivity(), fragment, callback);
    }

    /**
     * 取消指定请求
     */
    public static void cancel(Context context, Call call) {
        // The empty check runs before taking the lock.
        if (context == null || call == null || callbackCache.isEmpty()) {
            return;
        }
        synchronized (callbackCache) {
            ConcurrentHashMap<String, HttpCallbackBean> callList = callbackCache.get(context.hashCode());
            if (callList == null || callList.isEmpty()) {
                return;
            }
            // The entry is found by the key of the given call, and the cached call is cancelled,
            // which may be a different Call object with the same key.
            HttpCallbackBean callbackBean = callList.get(requestKey(call));
            if (callbackBean != null && callbackBean.getCall() != null) {
                callbackBean.getCall().cancel();
            }
            if (callList.containsKey(requestKey(call))) {
                callList.remove(requestKey(call));
            }
            // Once the last request of the context is gone, the context entry is dropped if
            // canRemoveCallbackCache agrees.
            if (callList.isEmpty()) {
                removeCallbackCache(context);
            }
        }
    }

    /**
     * 判断指定hashCode 的请求回调集合是否可以移除
     */
    public static boolean canRemoveCallbackCache(int activityHashCode) {
        boolean result = true;
        ConcurrentHashMap<String, HttpCallbackBean> callList = callbackCache.get(activityHashCode);
        // A missing or empty map counts as removable.
        if (callList == null || callList.isEmpty()) {
            return result;
        }
        int callListSize = callList.size();
        for (int j = 0; j < callListSize; j++) {
            HttpCallbackBean callbackBean = callList.get(j);
            if (callbackBean != null && !callbackBean.isShouldCancelWhenViewClose() && callbackBean.getRequestStatus() == HttpRequestStatusType.REQUESTING) {
                return result;
            }
        }
        return false;
    }

    /**
     * Synchronized on the HttpManager class, a different lock from the callbackCache monitor the
     * other methods use.
     */
    public static synchronized void removeCallbackCache(Context context) {
        if (context == null) {
            return;
        }
        if (canRemoveCallbackCache(context.hashCode())) {
            callbackCache.remove(context.hashCode());
        }
    }

    /**
     * 取消指定context 的所有请求
     */
    public static void cancel(Context context) {
        if (context == null || callbackCache == null || callbackCache.isEmpty()) {
            return;
        }
        synchronized (callbackCache) {
            ConcurrentHashMap<String, HttpCallbackBean> callList = callbackCache.get(context.hashCode());
            if (callList == null || callList.isEmpty()) {
                return;
            }
            int size = callList.size();
            Iterator<String> iterator = callList.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Every cached call is cancelled whatever its shouldCancelWhenViewClose flag or
                // status.
                if (callList.containsKey(key) && null != callList.get(key).getCall()) {
                    callList.get(key).getCall().cancel();
                }
            }
            callList.clear();
            // The map was just cleared, so canRemoveCallbackCache sees it empty and the context
            // entry is removed.
            removeCallbackCache(context);
        }
    }

    /**
     * 处理仍然等待响应的请求
     */
    public static void release(Context context) {
        if (context == null || callbackCache == null || callbackCache.isEmpty()) {
            return;
        }
        synchronized (callbackCache) {
            // Entries are cancelled here but not removed; with no map, or an empty one, the method
            // returns before cleanRedundance runs.
            ConcurrentHashMap<String, HttpCallbackBean> callList = callbackCache.get(context.hashCode());
            if (callList == null || callList.isEmpty()) {
                return;
            }
            int size = callList.size();
            Iterator<String> iterator = callList.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                HttpCallbackBean bean = callList.get(key);
                boolean shouldCancelWhenViewClose = bean.isShouldCancelWhenViewClose();
                // Calls flagged to cancel on close are always cancelled. The others are cancelled
                // only when not pending (status not REQUESTING), so an in-flight request of that
                // kind keeps running. Entries stay in the map.
                if (shouldCancelWhenViewClose) {
                    bean.getCall().cancel();
                } else {
                    //如果不需要在界面关闭的时候取消 且当前的请求已经被解析则 取消请求
                    if (!shouldCancelWhenViewClose && bean.getRequestStatus() != HttpRequestStatusType.REQUESTING) {
                        bean.getCall().cancel();
                    }
                }
            }
        }
        //当界面退出的时候 清除所有内容并重置外层ConcurrentHashMap内存空间
        //由于当前的callbackCache 是已activity.hashCode为key value为包含请求集合数据的ConcurrentHashMap
        cleanRedundance();
    }

    /**
     * 清除多余的内容
     */
    public static void cleanRedundance() {
        if (callbackCache == null || callbackCache.isEmpty()) {
            return;
        }
        //获取当前所有的activity栈中的元素 以及获取到当前所有的以activityHashCode为key的集合 然后取差集
        List<Integer> activityHashCodes = LifeCycleStackManager.getInstance().getActivityStackHashCode();
        // The ArrayMap works as a set, with each key mapped to itself.
        SimpleArrayMap<Integer, Integer> recyclerList = new ArrayMap<>(callbackCache.size());
        List<Integer> hashCodes = new ArrayList<>();
        if (activityHashCodes != null) {
            hashCodes.addAll(activityHashCodes);
        }
        int size;
        //先赋值全部的
        if (callbackCache.size() > 0) {
            Iterator<Integer> iterator = callbackCache.keySet().iterator();
            while (iterator.hasNext()) {
                Integer key = iterator.next();
                recyclerList.put(key, key);
            }
        }
        size = hashCodes.size();
        for (int i = 0; i < size; i++) {
            if (recyclerList.get(hashCodes.get(i)) != null) {
                recyclerList.remove(hashCodes.get(i));
            }
        }
        int listSize = recyclerList.size();
        // Only the removals take the lock; the difference is computed before it.
        synchronized (callbackCache) {
            if (listSize != 0) {
                for (int i = 0; i < listSize; i++) {
                    if (recyclerList.valueAt(i) != null) {
                        if (canRemoveCallbackCache(recyclerList.valueAt(i))) {
                            callbackCache.remove(recyclerList.valueAt(i));
                        }
                    }
                }
            }
        }
        hashCodes.clear();
        recyclerList.clear();
    }

    /**
     * 全局分发回调处理
     */
    public static void dispatchCallback(Activity activity) {
        if (activity == null) {
            return;
        }
        if (callbackCache == null || callbackCache.isEmpty()) {
            return;
        }
        // Called without the lock; each bean is passed to callbackToUI, which locks per bean and
        // may remove entries while the weakly consistent ConcurrentHashMap iterator continues.
        ConcurrentHashMap<String, HttpCallbackBean> callList = callbackCache.get(activity.hashCode());
        if (callList == null || callList.isEmpty()) {
            return;
        }
        int size = callList.size();
        Iterator<String> iterator = callList.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            HttpCallbackBean bean = callList.get(key);
            // A bean removed meanwhile comes back null, and callbackToUI returns at once for it.
            callbackToUI(activity, bean);
        }
    }
}
