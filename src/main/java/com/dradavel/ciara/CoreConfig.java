/*
 * Holds process-wide network settings in one lazily created CoreConfig: millisecond timeouts for
 * ordinary and file requests, host and port, redirect and retry flags, the log switch, TLS
 * connection specs and a certificate pinner. Callers fill a Builder, which keeps the values in a
 * Param until create() copies every one of them onto the shared instance. That copy goes through
 * the setters, so their rules apply: a null pinner is ignored, an out-of-range port is reported,
 * and the log flag is pushed to LogUtils. getHostUrl joins host and port into one address, and
 * initHttpClient is a separate step that hands interceptors to HttpManager.
 */
package com.dradavel.ciara;

import com.dradavel.ciara.exception.IllegalNumberException;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.LogUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;

/**
 * 功 能：全局配置
 */
public class CoreConfig {

    /**
     * Shared instance. getInstance creates it on first use, and Builder.create fills and returns
     * this same object, so a later create overwrites the settings of an earlier one.
     */
    public static CoreConfig instance;//实例
    /**
     * 5 * 1000L = 5000 ms; the long literal keeps the product in long arithmetic.
     */
    public static final long DEFAULT_TIMEOUT_DURATION = 5 * 1000L;//网络默认超时时间
    /**
     * 30 * 60 * 1000L = 1,800,000 ms, that is 30 minutes.
     */
    public static final long DEFAULT_FILE_TIMEOUT_DURATION = 30 * 60 * 1000L;//文件类的网络默认超时时间
    public static final int DEFAULT_PORT = 80;//网络默认端口
    public static final String CHARSET_DEFAULT = "UTF-8";//默认字符编码

    public long networkTimeoutDuration = DEFAULT_TIMEOUT_DURATION;//网络连接超时时长，默认5s
    public long networkReadTimeoutDuration = DEFAULT_TIMEOUT_DURATION;//网络读取超时时长，默认5s
    public long networkWriteTimeoutDuration = DEFAULT_TIMEOUT_DURATION;//网络写入/请求超时时长，默认5s
    public long networkFileTimeoutDuration = DEFAULT_FILE_TIMEOUT_DURATION;//文件连接超时时长，默认30min
    public long networkFileReadTimeoutDuration = DEFAULT_FILE_TIMEOUT_DURATION;//文件读取超时时长，默认30min
    public long networkFileWriteTimeoutDuration = DEFAULT_FILE_TIMEOUT_DURATION;//文件写入/请求超时时长，默认30min
    public String host;//网络请求地址
    /**
     * -1 means no port, and getHostUrl then returns the host alone. Builder.create always sets a
     * port, 80 when none was given.
     */
    public int port = -1;//网络请求端口（1-65535），未设置时为-1
    public boolean showLog = false;//是否开启日志打印，默认关闭
    public boolean retryWhenFailure = true;//连接失败后是否重新连接，默认true
    public boolean followRedirects = true;//发生网络页面重定向时，是否允许OkHttp自动进行重定向，默认true
    public boolean followSslRedirects = true;//发生http --> https跳转时，是否允许OkHttp自动进行重定向，默认true
    /**
     * Stored as given, null included.
     */
    public List<ConnectionSpec> connectionSpecs;//网络连接遵循的标准类，用于控制不同版本Tls
    /**
     * setCertificate ignores null, so through the setter this can be replaced but not cleared.
     */
    public CertificatePinner certificate;//对证书进行验证

    /**
     * Collects values in a Param, and each setter returns the Builder so calls can be chained;
     * nothing reaches CoreConfig until create().
     */
    public static class Builder {
        public Param param;

        public Builder() {
            param = new Param();
        }

        //设置证书限制
        public Builder certificates(CertificatePinner certificates) {
            param.certificates = certificates;
            return this;
        }

        //设置连接配置，例如限制https连接最低版本号等
        public Builder connectionSpecs(List<ConnectionSpec> connectionSpecs) {
            param.connectionSpecs = connectionSpecs;
            return this;
        }

        //创建配置实例
        public CoreConfig create() {
            // Reuses the existing singleton if there is one, so its fields are overwritten in
            // place.
            instance = getInstance();
            instance.setNetworkTimeoutDuration(param.networkTimeoutDuration);
            instance.setNetworkWriteTimeoutDuration(param.networkWriteTimeoutDuration);
            instance.setNetworkReadTimeoutDuration(param.networkReadTimeoutDuration);
            instance.setNetworkFileTimeoutDuration(param.networkFileTimeoutDuration);
            instance.setNetworkFileWriteTimeoutDuration(param.networkFileWriteTimeoutDuration);
            instance.setNetworkFileReadTimeoutDuration(param.networkFileReadTimeoutDuration);
            instance.setHost(param.host);
            instance.setPort(param.port);
            instance.setRetryWhenFailure(param.retryWhenFailure);
            instance.setFollowRedirects(param.followRedirects);
            instance.setFollowSslRedirects(param.followSslRedirects);
            // Also switches LogUtils debug output on or off.
            instance.setShowlog(param.showLog);
            // A null pinner in Param leaves any pinner already on the instance in place.
            instance.setCertificate(param.certificates);
            // Unlike the pinner, a null list here replaces an earlier value.
            instance.setConnectionSpecs(param.connectionSpecs);
            return instance;
        }

        //设置当发生网络页面重定向时，是否允许OkHttp自动进行重定向，默认true；如果需要自己重定向，则需设置false
        public Builder followRedirects(boolean followRedirects) {
            param.followRedirects = followRedirects;
            return this;
        }

        //设置当发生http --> https跳转时，是否允许OkHttp自动进行重定向，默认true；如果需要自己重定向，则需设置false
        public Builder followSslRedirects(boolean followSslRedirects) {
            param.followSslRedirects = followSslRedirects;
            return this;
        }

        //设置请求地址
        public Builder host(String host) {
            param.host = host;
            return this;
        }

        //设置网络文件连接超时时长，默认30分钟
        public Builder networkFileTimeoutDuration(long networkFileTimeoutDuration) {
            // Only the file connection timeout has a Builder setter; the file read and write
            // timeouts that create() copies are always Param's 30-minute defaults.
            param.networkFileTimeoutDuration = networkFileTimeoutDuration;
            return this;
        }

        //设置网络读取超时时长，默认5秒
        public Builder networkReadTimeoutDuration(long networkReadTimeoutDuration) {
            param.networkReadTimeoutDuration = networkReadTimeoutDuration;
            return this;
        }

        //设置网络连接超时时长，默认5秒
        public Builder networkTimeoutDuration(long networkTimeoutDuration) {
            param.networkTimeoutDuration = networkTimeoutDuration;
            return this;
        }

        //设置网络写入超时时长，默认5秒
        public Builder networkWriteTimeoutDuration(long networkWriteTimeoutDuration) {
            param.networkWriteTimeoutDuration = networkWriteTimeoutDuration;
            return this;
        }

        //设置请求端口，默认80
        public Builder port(int port) {
            // Param starts at DEFAULT_PORT 80, so without this call getHostUrl returns host +
            // ":80".
            param.port = port;
            return this;
        }

        //设置连接失败后是否重新连接，默认开启
        public Builder retryWhenFailure(boolean retryWhenFailure) {
            param.retryWhenFailure = retryWhenFailure;
            return this;
        }

        //设置是否开启日志打印功能，默认关闭
        public Builder showLog(boolean showLog) {
            param.showLog = showLog;
            return this;
        }

        //设置网络读取超时时长，默认5秒
        public Builder networkReadTimeoutDuration(long timeoutDuration, TimeUnit timeoutUnit) {
            // Converts to milliseconds, so (10, SECONDS) gives 10000. TimeUnit.convert truncates
            // finer units, so (500, MICROSECONDS) gives 0, and it saturates at Long.MAX_VALUE on
            // overflow.
            param.networkReadTimeoutDuration = TimeUnit.MILLISECONDS.convert(timeoutDuration, timeoutUnit);
            return this;
        }

        //设置网络连接超时时长，默认5秒
        public Builder networkTimeoutDuration(long timeoutDuration, TimeUnit timeoutUnit) {
            param.networkTimeoutDuration = TimeUnit.MILLISECONDS.convert(timeoutDuration, timeoutUnit);
            return this;
        }

        //设置网络写入超时时长，默认5秒
        public Builder networkWriteTimeoutDuration(long timeoutDuration, TimeUnit timeoutUnit) {
            param.networkWriteTimeoutDuration = TimeUnit.MILLISECONDS.convert(timeoutDuration, timeoutUnit);
            return this;
        }
    }

    //获取文件类网络超时时长设置
    public long getNetworkFileTimeoutDuration() {
        return networkFileTimeoutDuration;
    }

    //获取文件类网络读取超时时长设置
    public long getNetworkFileReadTimeoutDuration() {
        return networkFileReadTimeoutDuration;
    }

    //获取文件类网络写入/请求超时时长设置
    public long getNetworkFileWriteTimeoutDuration() {
        return networkFileWriteTimeoutDuration;
    }

    //获取网络读取超时时长设置
    public long getNetworkReadTimeoutDuration() {
        return networkReadTimeoutDuration;
    }

    //获取网络超时时长设置
    public long getNetworkTimeoutDuration() {
        return networkTimeoutDuration;
    }

    //获取网络写入/请求超时时长设置
    public long getNetworkWriteTimeoutDuration() {
        return networkWriteTimeoutDuration;
    }

    //获取请求地址
    public String getHost() {
        return host;
    }

    //获取完整请求地址
    public String getHostUrl() {
        // Rejects a missing host, or any port outside 1..65535 other than -1. For example, port 0
        // or 70000 prints a stack trace and returns null instead of throwing to the caller.
        if (host == null || port > 65535 || (port <= 0 && port != -1)) {
            try {
                throw new Exception("Host and Port should be initialized");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        // Port -1 yields the host unchanged; any other valid port is appended, so host "h" with
        // port 8080 gives "h:8080".
        if(port == -1){
            return host;
        }else {
            return host + ":" + port;
        }
    }

    //获取访问端口
    public int getPort() {
        return port;
    }

    //获取单例实例
    public static synchronized CoreConfig getInstance() {
        // Creation happens inside a synchronized static method, so concurrent first calls get one
        // object.
        if (null == instance) {
            instance = new CoreConfig();
        }
        return instance;
    }

    //初始化HttpClient
    public void initHttpClient(List<Interceptor> interceptors) {
        // Delegates to HttpManager; create() does not call this, so it must be called as its own
        // step.
        HttpManager.initHttpClient(interceptors);
    }

    //获取是否允许自动重定向
    public boolean isFollowRedirects() {
        return followRedirects;
    }

    //获取是否允许自动跨协议重定向
    public boolean isFollowSslRedirects() {
        return followSslRedirects;
    }

    //获取是否开启失败重连机制
    public boolean isRetryWhenFailure() {
        return retryWhenFailure;
    }

    //获取是否开启日志打印
    public boolean isShowLog() {
        return showLog;
    }


    //设置证书限制，传入null时保留原设置
    public void setCertificate(CertificatePinner certificate) {
        // Null means keep the current pinner, so Builder.create can pass an unset pinner without
        // clearing an earlier one.
        if (null == certificate) {
            return;
        }
        this.certificate = certificate;
    }

    //获取证书限制器
    public CertificatePinner getCertificate() {
        return certificate;
    }

    //设置连接配置，例如限制https连接最低版本号等
    public void setConnectionSpecs(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    //获取连接标准配置
    public List<ConnectionSpec> getConnectionSpecs() {
        return connectionSpecs;
    }

    //设置文件类网路读写超时时长，默认30分钟
    public void setNetworkFileTimeoutDuration(long networkFileTimeoutDuration) {
        this.networkFileTimeoutDuration = networkFileTimeoutDuration;
    }

    //设置文件类网络读取超时时长，默认30分钟
    public void setNetworkFileReadTimeoutDuration(long networkFileReadTimeoutDuration) {
        this.networkFileReadTimeoutDuration = networkFileReadTimeoutDuration;
    }

    //设置文件类网络写入超时时长，默认30分钟
    public void setNetworkFileWriteTimeoutDuration(long networkFileWriteTimeoutDuration) {
        this.networkFileWriteTimeoutDuration = networkFileWriteTimeoutDuration;
    }

    //设置网络读取超时时长，默认5秒
    public void setNetworkReadTimeoutDuration(long networkReadTimeoutDuration) {
        this.networkReadTimeoutDuration = networkReadTimeoutDuration;
    }

    //设置网络超时时长，默认5秒
    public void setNetworkTimeoutDuration(long networkTimeoutDuration) {
        this.networkTimeoutDuration = networkTimeoutDuration;
    }

    //设置网络写入超时时长，默认5秒
    public void setNetworkWriteTimeoutDuration(long networkWriteTimeoutDuration) {
        this.networkWriteTimeoutDuration = networkWriteTimeoutDuration;
    }

    //设置是否允许重定向，true：允许自动进行重定向，false：不允许自动重定向
    public void setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    //设置是否允许自动跨协议重定向，true：允许自动进行重定向，false：不允许自动重定向
    public void setFollowSslRedirects(boolean followSslRedirects) {
        this.followSslRedirects = followSslRedirects;
    }

    //设置请求地址
    public void setHost(String host) {
        this.host = host;
    }

    //设置网络请求端口、范围1-65535，超出范围时打印异常但仍会设置
    public void setPort(int port) {
        // The valid range is 1..65535. Anything else, -1 included, only prints a stack trace and
        // is still stored on the next line.
        if (port <= 0 || port >= 65536) {
            try {
                throw new IllegalNumberException();
            } catch (IllegalNumberException e) {
                e.printStackTrace();
            }
        }
        this.port = port;
    }

    //设置连接失败重试机制
    public void setRetryWhenFailure(boolean retryWhenFailure) {
        this.retryWhenFailure = retryWhenFailure;
    }

    //是否开启日志
    public void setShowlog(boolean showLog) {
        this.showLog = showLog;
        // Keeps LogUtils in step with the flag; writing the public showLog field directly skips
        // this.
        LogUtils.setDebug(showLog);
    }

    /**
     * timeout systems start
     */
    //设置文件类网路读写超时时长，默认30分钟
    public void setNetworkFileTimeoutDuration(long timeoutDuration, TimeUnit timeoutUnit) {
        // Same millisecond conversion as the Builder variants, so (30, MINUTES) gives 1800000.
        this.networkFileTimeoutDuration = TimeUnit.MILLISECONDS.convert(timeoutDuration, timeoutUnit);
    }

    //设置文件类网络读取超时时长，默认30分钟
    public void setNetworkFileReadTimeoutDuration(long timeoutDuration, TimeUnit timeoutUnit) {
        this.networkFileReadTimeoutDuration = TimeUnit.MILLISECONDS.convert(timeoutDuration, timeoutUnit);
    }

    //设置文件类网络写入超时时长，默认30分钟
    public void setNetworkFileWriteTimeoutDuration(long timeoutDuration, TimeUnit timeoutUnit) {
        this.networkFileWriteTimeoutDuration = TimeUnit.MILLISECONDS.convert(timeoutDuration, timeoutUnit);
    }

    //设置网络读取超时时长，默认5秒
    public void setNetworkReadTimeoutDuration(long timeoutDuration, TimeUnit timeoutUnit) {
        this.networkReadTimeoutDuration = TimeUnit.MILLISECONDS.convert(timeoutDuration, timeoutUnit);
    }

    //设置网络连接超时时长，默认5秒
    public void setNetworkTimeoutDuration(long timeoutDuration, TimeUnit timeoutUnit) {
        this.networkTimeoutDuration = TimeUnit.MILLISECONDS.convert(timeoutDuration, timeoutUnit);
    }

    //设置网络写入超时时长，默认5秒
    public void setNetworkWriteTimeoutDuration(long timeoutDuration, TimeUnit timeoutUnit) {
        this.networkWriteTimeoutDuration = TimeUnit.MILLISECONDS.convert(timeoutDuration, timeoutUnit);
    }
    /**
     * timeout systems end
     */
    /*=================== class param ================*/

    //临时对象，用来收集设置参数
    public static class Param {
        /**
         * These defaults mirror CoreConfig's own timeout defaults, so timeouts not set on the
         * Builder still end at 5 s and 30 min after create().
         */
        public long networkTimeoutDuration = DEFAULT_TIMEOUT_DURATION;
        public long networkReadTimeoutDuration = DEFAULT_TIMEOUT_DURATION;
        public long networkWriteTimeoutDuration = DEFAULT_TIMEOUT_DURATION;
        public long networkFileTimeoutDuration = DEFAULT_FILE_TIMEOUT_DURATION;
        public long networkFileReadTimeoutDuration = DEFAULT_FILE_TIMEOUT_DURATION;
        public long networkFileWriteTimeoutDuration = DEFAULT_FILE_TIMEOUT_DURATION;
        public String host;
        /**
         * Differs from CoreConfig.port's -1, so the Builder path always yields an explicit port.
         */
        public int port = DEFAULT_PORT;
        public boolean retryWhenFailure = true;
        public boolean followRedirects = true;
        public boolean followSslRedirects = true;
        public boolean showLog = false;
        /**
         * Left null unless certificates() is called, in which case create() keeps any pinner the
         * instance already has.
         */
        public CertificatePinner certificates;
        public List<ConnectionSpec> connectionSpecs;
    }
}
