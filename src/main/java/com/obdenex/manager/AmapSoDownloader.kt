/*
 * Downloads a native map library (.so) into the app cache and then points the map SDK at it and
 * initializes the SDK. Callers first call needsDownload. It returns false for a 64-bit process,
 * and when a non-empty library file already exists it initializes the SDK right away; otherwise
 * the caller calls startDownload. The Rx chain requests the file on an io thread and stores the
 * declared length in the shared contentLength. It then saves and checks the stream on a
 * computation thread and reports on the main thread. Registered callbacks receive progress,
 * success or error, and success is followed by SDK initialization.
 */
package com.obdenex.manager

import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import com.amap.api.maps.ExceptionLogger
import com.amap.api.maps.MapsInitializer
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.dradavel.ciara.util.LogUtils
import com.obdenex.common.app.CyyApplication
import com.obdenex.common.config.ServerUrls
import com.obdenex.common.config.UrlUtils
import com.obdenex.common.http.DownloadApi
import com.obdenex.common.http.progress.ProgressInterceptor
import com.obdenex.utils.FileHelper
import com.obdenex.utils.TaskUtils
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * 高德SO文件下载管理器
 * 负责下载、初始化和管理高德地图SO文件
 */
object AmapSoDownloader {
    const val TAG = "DownloadAmapMgr"
    private const val DOWNLOAD_URL_BASE = "https://prod-oss.example/downapp/so/Amap_32.so"
    private const val DOWNLOAD_URL_RELEASE = "https://android-pkg.example/so/Amap_32.so"

    private val downloadUrl: String

    private var progressListener: ProgressInterceptor?=null

    private var retrofit:Retrofit?=null

    /**
     * Declared length of the latest response body. ResponseStreamMapper writes it on the io thread
     * and StreamSaver compares it with the saved file size on the computation thread.
     */
    private var contentLength : Long = 0
    /**
     * 下载回调接口
     */
    interface AmapDownloadCallback {
        fun onSuccess()
        fun onError(throwable: Throwable?)
        fun onProgress(percent: Int)
    }

    /**
     * A set, so one callback instance is held once. Writes and the snapshot in dispatchToCallbacks
     * lock on the set itself.
     */
    private val callbacks = HashSet<AmapDownloadCallback>()

    init {
        // Chosen once, when the object is first used; later changes to isUpApiEnabled do not
        // change the URL.
        downloadUrl = if (UrlUtils.isUpApiEnabled()) {
            DOWNLOAD_URL_BASE
        } else {
            DOWNLOAD_URL_RELEASE
        }
    }

    /**
     * 添加下载回调
     */
    fun addCallback(callBack: AmapDownloadCallback) {
        if (!callbacks.contains(callBack)) {
            synchronized(callbacks) { callbacks.add(callBack) }
        }
    }

    /**
     * 移除下载回调
     */
    fun removeCallback(callBack: AmapDownloadCallback) {
        if (callbacks.contains(callBack)) {
            synchronized(callbacks) { callbacks.remove(callBack) }
        }
    }

    /**
     * 下载结果订阅者
     */
    class DownloadSubscriber : Subscriber<InputStream?>() {
        /**
         * The stream is already consumed by StreamSaver in doOnNext before this runs, so nothing
         * is left to do here.
         */
        override fun onNext(inputStream: InputStream?) {
            //nothing
        }

        /**
         * Runs on the main thread only after the stream was saved and its size matched. Listeners
         * are told first, then the SDK is initialized with the new file.
         */
        override fun onCompleted() {
            dispatchToCallbacks { it.onSuccess() }
            initAmapSdk()
        }

        /**
         * Also receives exceptions thrown while saving, such as the size-mismatch
         * IllegalStateException, so listeners see those as download errors.
         */
        override fun onError(e: Throwable) {
            if (UrlUtils.isInternalBuild()) {
                LogUtils.i(TAG, e.toString())
            }
            dispatchToCallbacks { it.onError(e) }
        }
    }

    /**
     * Installed by initAmapSdk. Every report is written to the task log, and it goes to logcat
     * only on internal builds.
     */
    internal class MapExceptionLogger : ExceptionLogger {
        override fun onException(throwable: Throwable?) {
            throwable?.printStackTrace()
            val string = " onException = $throwable"
            if (UrlUtils.isInternalBuild()) {
                Log.e(TAG, string)
            }
            TaskUtils.writeTaskLog(string)
        }

        override fun onDownloaderException(p0: Int, p1: Int) {
            val string = " onDownloaderException p0 = $p0 p1 = $p1"
            if (UrlUtils.isInternalBuild()) {
                Log.e(TAG, string)
            }
            TaskUtils.writeTaskLog(string)
        }
    }


    object StreamSaver{
        /**
         * Writes the body to temp.so, replaces the library with a copy of it, and throws when the
         * copy fails or the temp file size differs from contentLength; a throw turns the Rx chain
         * into onError. Example: a 1048576-byte file with contentLength 1048576 passes, while
         * 900000 saved bytes against 1048576 fails.
         */
        fun saveStream(inputStream: InputStream?){
            val context = CyyApplication.getAppContext()
            val baseDir = getSoDirectory(context)
            FileUtils.createOrExistsDir(baseDir)
            val tempFile = File(baseDir, "temp.so")
            // Removes a temp file left by an earlier attempt before writing.
            FileUtils.delete(tempFile)
            try {
                val file =  FileHelper.writeStreamToFile(baseDir,tempFile.name,inputStream)
                val destFile = File(getLibFilePath(context))
                // The old library is removed before the copy, so the destination holds only bytes
                // from this download.
                FileUtils.delete(destFile)
                val success =  FileUtils.copy(tempFile,destFile)
                if (!success || contentLength!=file.length()) {
                    throw IllegalStateException("file is incomplete copy success = $success")
                }
            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            }
        }

    }

    object ResponseStreamMapper{
        /**
         * Runs on the io thread and stores the declared length for StreamSaver before passing on
         * the raw stream.
         */
        fun invoke(body:ResponseBody) : InputStream {
            contentLength = body.contentLength()
            return body.byteStream()
        }
    }


    /**
     * 获取支持的ABI架构
     */
    fun getSupportedAbis(): String {
        // Each ABI is followed by ", ". For example, [arm64-v8a, armeabi-v7a] gives "arm64-v8a,
        // armeabi-v7a, ", and an empty list gives "".
        val buffer = StringBuffer()
        for (i in 0 until DeviceUtils.getABIs().size) {
            buffer.append(DeviceUtils.getABIs()[i]).append(", ")
        }
        return buffer.toString()
    }

    /**
     * 获取SO文件存储目录
     */
    fun getSoDirectory(context: Context): String {
        // Result is <cacheDir>/<app folder>/so; both StreamSaver and getLibFilePath build on it.
        val cachePath = context.cacheDir.absolutePath
        return StringBuilder()
            .append(cachePath)
            .append(File.separator)
            .append(StoragePaths.getAppFolderName())
            .append(File.separator)
            .append("so")
            .toString()
    }

    /**
     * 检查是否需要下载SO文件
     * @return true表示需要下载，false表示已存在或不需要
     */
    fun needsDownload(context: Context): Boolean {
        // 64位架构不需要下载
        if (is64Bit(context)) {
            // The SDK is not initialized on this path.
            return false
        }
        // 检查SO文件是否已存在
        val soFile = File(getLibFilePath(context))
        return if (!soFile.exists() || soFile.length() <= 0) {
            true
        } else {
            // An existing file is treated as ready and the SDK is initialized here as a side
            // effect, not only after a download.
            initAmapSdk()
            false
        }
    }

    /**
     * 开始下载SO文件
     */
    fun startDownload(){
        // Each call builds a new interceptor, client and Retrofit instance, replacing the fields.
        // The interceptor feeds byte counts into onDownloadProgress.
        progressListener =  ProgressInterceptor { bytesRead, contentLength, done ->
            onDownloadProgress(bytesRead, contentLength, done)
        }
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(progressListener!!)
            .build()
        retrofit =  Retrofit.Builder().baseUrl(ServerUrls.agencyApiUrl).client(httpClient)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()

        val restClient = retrofit!!.create(DownloadApi::class.java)
        val call = restClient.fetch(downloadUrl)

        // Thread order: the request and mapping run on io, saving on computation, and the
        // subscriber on the main thread. Because a throw in doOnNext ends in onError, onCompleted
        // follows only a saved, size-checked file.
        call
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .map(ResponseStreamMapper::invoke)
            .observeOn(Schedulers.computation())
            .doOnNext(StreamSaver::saveStream)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DownloadSubscriber())
    }

    /**
     * 获取SO文件完整路径
     */
    fun getLibFilePath(context: Context): String {
        // This is the path handed to the SDK and checked by needsDownload; it is distinct from
        // temp.so.
        return getSoDirectory(context) + File.separator + "Amap32.so"
    }

    /**
     * 判断设备架构是否为ARM
     */
    fun hasArmAbi(): Boolean {
        // Returns on the first ABI that matches; an empty ABI list gives false.
        for (arch in DeviceUtils.getABIs()) {
            if (arch.contains("arm") || arch.contains("a")) {
                return true
            }
        }
        return false
    }

    /**
     * 判断设备是否为64位架构
     */
    fun is64Bit(context: Context): Boolean {
        // On API 23 and above the process bitness answers directly. Older releases fall back to
        // os.arch and then to the path of the art library.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Process.is64Bit()
        }
        val arch = System.getProperty("os.arch")
        if (arch != null && arch.contains("64")) {
            return true
        }
        // 尝试通过ART路径判断
        try {
            val loader = context.classLoader
            // Reflective call to the class loader's findLibrary. A null path or any exception ends
            // in false.
            val method = ClassLoader::class.java.getDeclaredMethod("findLibrary", String::class.java)
            val path = method.invoke(loader, "art") as? String
            path?.let {
                return it.contains("lib64")
            }
        } catch (e: Exception) {
            // 忽略异常
        }
        return false
    }


    /**
     * 初始化高德地图SDK
     */
      private fun initAmapSdk() {
        // The library path is set before initialize. If the reflective setLibPath call fails,
        // runCatching swallows it and initialization still proceeds.
        val context = CyyApplication.getAppContext()

        // 设置SO库路径 (setLibPath is in the SDK build that loads its .so from a path; the served 3dmap 8.0.0 has none)
        runCatching { MapsInitializer::class.java.getMethod("setLibPath", String::class.java, String::class.java).invoke(null, getLibFilePath(context), "armeabi-v7a") }
        // 设置异常日志处理器
        MapsInitializer.setExceptionLogger(MapExceptionLogger())
        // 初始化地图SDK
        MapsInitializer.initialize(context)
    }

    /**
     * 下载进度回调
     */
    private fun onDownloadProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {
        // Example: 512 of 2048 bytes gives 0.25 × 100 = 25.
        val progress = ((bytesWritten.toDouble() / contentLength) * 100).toInt()
        dispatchToCallbacks { callback: AmapDownloadCallback -> callback.onProgress(progress) }
    }

    /**
     * 通知所有注册的回调
     */
    private fun dispatchToCallbacks(action: (callBack: AmapDownloadCallback)->Unit) {
        // Copies the set under the lock and iterates the copy, so a callback may add or remove
        // callbacks while being notified.
        val iterator = synchronized(callbacks) { HashSet(callbacks) }.iterator()
        while (iterator.hasNext()) {
            val callback = iterator.next()
            action(callback)
        }
    }
}
