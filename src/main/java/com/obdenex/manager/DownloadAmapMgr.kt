/*
 * Decides whether a 32-bit process needs the 32-bit AMap native library, downloads it into the app
 * cache, and then points MapsInitializer at the saved file and initializes it. When
 * checkNeedDownload returns true, the caller runs executeCheckNeedDownload. During the download, a
 * progress interceptor, then onSuccess or onError, are sent to every listener in callbackSet
 * through executeCallBack. Once the file is written, init32Amap runs. fileSize is set from the
 * response in one stage of the Rx chain and read in the next stage.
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
import com.obdenex.common.config.BaseConfig
import com.obdenex.common.config.HttpConstant
import com.obdenex.common.http.DownloadUtil
import com.obdenex.common.http.progress.DownloadProgressInterceptor
import com.obdenex.utils.FileUtil
import com.obdenex.utils.TaskUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object DownloadAmapMgr {
    const val TAG = "DownloadAmapMgr"

    /**
     * Registered listeners. Adds, removes and the snapshot in executeCallBack all lock on this
     * set, and the HashSet keeps one entry per listener instance.
     */
    private val callbackSet = HashSet<DownloadCallBack>()

    private var retrofit: Retrofit? = null

    private var interceptor: DownloadProgressInterceptor? = null

    /**
     * Chosen once, when the object is first used, based on BaseConfig.isHouseVersion.
     */
    private val DOWNLOAD_URL = if (BaseConfig.isHouseVersion()) {
        "https://oss.house.example/downapp/so/Amap_32.so"
    } else {
        "https://pkg.example/so/Amap_32.so"
    }

    /**
     * Holds the length reported by the response body. OkHttp reports -1 when the length is
     * unknown, and then the size check in doOnNext fails.
     */
    internal var fileSize: Long = 0

    fun addListener(callBack: DownloadCallBack) {
        if (!callbackSet.contains(callBack)) {
            synchronized(callbackSet) { callbackSet.add(callBack) }
        }
    }

    fun removeListener(callBack: DownloadCallBack) {
        if (callbackSet.contains(callBack)) {
            synchronized(callbackSet) { callbackSet.remove(callBack) }
        }
    }

    interface DownloadCallBack {
        fun onProgress(percent: Int)

        fun onSuccess()

        fun onError(throwable: Throwable?)
    }


    /**
     * Returns true only for a 32-bit process whose library file is missing or empty. When the file
     * is present, this call also initializes the map as a side effect.
     */
    fun checkNeedDownload(context: Context): Boolean {
        /**
         * 1 64位进程无需下载32位so
         * 2 32位so已存在则直接初始化并返回
         * 3 否则需要下载
         */
        if (is64Process(context)) {
            return false
        } else {
            // A zero-length file, such as one left by an interrupted write, is treated as missing.
            if (File(get32SoFile(context)).exists() && File(get32SoFile(context)).length() > 0) {
                init32Amap()
                return false
            } else {
                return true
            }
        }
    }

    /**
     * The path is <cacheDir>/<FileManager base>/so. Android may clear the cache directory, and
     * checkNeedDownload then asks for the file again.
     */
    fun getBaseDir(context: Context): String {
        return context.cacheDir.absolutePath +
                File.separator + FileManager.getBaseDir() + File.separator + "so"
    }

    fun get32SoFile(context: Context): String {
        return getBaseDir(context) + File.separator + "Amap32.so"
    }

    fun executeCheckNeedDownload() {
        // Progress is a whole percent. For example, 512 bytes read of 2048 gives 0.25 × 100 = 25.
        interceptor = DownloadProgressInterceptor(DownloadProgressInterceptor.DownloadProgressListener { bytesRead, contentLength, _ ->
            val progress = (bytesRead.toDouble() / contentLength * 100).toInt()
            executeCallBack({
                it.onProgress(progress)
            })
        })
        // The connect timeout is 100000 ms, or 100 s. The interceptor sees every response, which
        // is how progress gets reported.
        val client = OkHttpClient.Builder()
                .connectTimeout(100000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true).addInterceptor(interceptor!!)
                .build()
        // Retrofit.Builder.build() requires a base URL.
        val build = Retrofit.Builder().baseUrl(HttpConstant.WEBROOTURL).client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
        retrofit = build

        // The download is fetched on the io scheduler, turned into a byte stream, written to disk
        // on the computation scheduler, and reported to listeners on the main thread.
        build.create(DownloadUtil.IFileLoad::class.java).download(DOWNLOAD_URL)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map { responseBody ->
                    fileSize = responseBody.contentLength()
                    return@map responseBody.byteStream()
                }
                .observeOn(Schedulers.computation()) // 用于计算任务
                .doOnNext { inputStream ->
                    val context: Context = CyyApplication.getContext()
                    val destFilePath = getBaseDir(context)
                    FileUtils.createOrExistsDir(destFilePath)
                    // The stream is saved under temp.so first, after any stale temp file is
                    // deleted. It is then copied to the final name, so Amap32.so is written only
                    // after the whole stream has been saved.
                    val downloadDestFile = File(destFilePath, "temp.so")
                    FileUtils.delete(downloadDestFile)
                    try {
                        val downFile = FileUtil.saveFileFromInput(destFilePath, downloadDestFile.name, inputStream)
                        val destFile = File(get32SoFile(context))
                        FileUtils.createOrExistsDir(destFile)
                        val copy = FileUtils.copy(downloadDestFile, destFile)
                        // Both the copy result and the saved length are checked against the header
                        // length. For example, a header of 4,000,000 bytes against 3,999,000 saved
                        // throws, and throwing here sends the chain to onError.
                        if (!copy || fileSize != downFile.length()) {
                            throw Throwable("file is incomplete copy success = $copy")
                        }
                    } catch (e: IOException) {
                        // The exception is rethrown so the subscriber's onError reaches the
                        // listeners.
                        e.printStackTrace()
                        throw e
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<InputStream>() {
                    override fun onCompleted() {
                        // Listeners hear onSuccess before the library is initialized, and both
                        // happen on the main thread.
                        executeCallBack({ it.onSuccess() })
                        init32Amap()
                    }

                    override fun onError(e: Throwable) {
                        if (BaseConfig.isStag()) {
                            LogUtils.i(TAG, e.toString())
                        }
                        executeCallBack({ it.onError(e) })
                    }

                    // Nothing is done per item; completion alone signals success.
                    override fun onNext(`is`: InputStream?) {

                    }
                })
    }


    internal fun executeCallBack(function: (DownloadCallBack) -> Unit) {
        // Callbacks iterate over a copy, so a listener may add or remove listeners during the loop
        // without a ConcurrentModificationException.
        val temp = synchronized(callbackSet) { HashSet<DownloadCallBack>(callbackSet) }
        for (item in temp) {
            function(item)
        }
    }

    /**
     * On API 23 and above this uses Process.is64Bit. On older versions it checks whether os.arch
     * contains "64", then whether the reflective findLibrary("art") path contains "lib64". Any
     * reflection failure yields false.
     */
    fun is64Process(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Process.is64Bit()
        } else {
            val abi = System.getProperty("os.arch")
            if (abi != null && abi.contains("64")) {
                return true
            }
            try {
                val cl = context.classLoader
                val method = ClassLoader::class.java.getDeclaredMethod("findLibrary", String::class.java)
                val arm64 = method.invoke(cl, "art")
                return arm64 != null && arm64 is String && arm64.contains("lib64")
            } catch (e: Exception) {
                // ignore
            }

        }
        return false
    }

    /**
     * Returns true at the first ABI name that contains either substring, and false for an empty
     * list.
     */
    fun supportArm(): Boolean {
        val abis = DeviceUtils.getABIs()
        for (i in abis) {
            if (i.contains("arm") || i.contains("a")) {
                return true
            }
        }
        return false
    }

    internal fun init32Amap() {
        val context: Context = CyyApplication.getContext()
        // The library path and the exception logger are both set before MapsInitializer.initialize
        // runs.
        MapsInitializer.setLibPath(get32SoFile(context), "armeabi-v7a")
        // AMap exceptions go to logcat only on stag builds, but they are always written to the log
        // file through TaskUtils.
        MapsInitializer.setExceptionLogger(object : ExceptionLogger {
            override fun onException(p0: Throwable?) {
                val prefix = " onException = "
                p0?.printStackTrace()
                var msg = prefix + p0

                if (BaseConfig.isStag()) {
                    Log.e(TAG, msg)
                }

                TaskUtils.writeLogToFile(msg)
            }

            override fun onDownloaderException(p0: Int, p1: Int) {
                val prefix = " onDownloaderException p0 = "
                val middle = " p1 = "
                val msg = prefix.plus(p0).plus(middle).plus(p1)

                if (BaseConfig.isStag()) {
                    Log.e(TAG, msg)
                }

                TaskUtils.writeLogToFile(msg)
            }
        })
        MapsInitializer.initialize(context)
    }

    /**
     * Joins the ABIs with each followed by ", ". For example, arm64-v8a and armeabi-v7a give
     * "arm64-v8a, armeabi-v7a, ", and no ABIs give an empty string.
     */
    fun getABIs(): String {
        val desc = StringBuffer()
        for (i in 0 until DeviceUtils.getABIs().size) {
            desc.append(DeviceUtils.getABIs()[i])
            desc.append(", ")
        }
        return desc.toString()
    }
}
