/*
 * Downloads one file on the calling thread into the notify directory, reporting the result and
 * progress through a DownloadCallback. Each download call builds its own OkHttp client and
 * Retrofit instance. The client carries a ProgressInterceptor whose lambda forwards byte counts to
 * reportProgress and then onProgress. The response body is streamed into a "temp_" file, and its
 * length is checked against the body's content length. Only a matching file is copied over the
 * target file.
 */
package download

import com.blankj.utilcode.util.FileUtils
import com.obdenex.common.app.CyyApplication
import com.obdenex.common.config.ServerUrls
import com.obdenex.common.http.progress.ProgressInterceptor
import com.obdenex.manager.SoundDownloader
import com.obdenex.utils.FileHelper
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 网络下载工具
 */
class DownloadTask (val url: String, val fileName: String) {

    /**
     * Rebuilt on every download call, so it keeps nothing between downloads.
     */
    private var retrofit: Retrofit? = null
    /**
     * Replaced on every download call and bound to that call's callback.
     */
    private var progressListener: ProgressInterceptor? = null


    interface DownloadService {
        @Streaming
        @GET
        fun fetchFile(@Url url: String?): Call<ResponseBody?>?
    }

    //下载进度回调
    interface DownloadCallback {
        fun onSuccess(fileName: String, file: File)
        fun onError(throwable: Throwable?)
        fun onProgress(percent: Int)
    }

    /**
     * Blocks until the file is written, because the Retrofit call runs through execute() and not
     * enqueue().
     */
    fun download(callBack: DownloadCallback) {
        progressListener = ProgressInterceptor { bytesRead, contentLength, done ->
            reportProgress(callBack, bytesRead, contentLength, done)
        }
        // The !! throws if the application context is null, before any request is made.
        val dir = SoundDownloader.getNotifyDir(CyyApplication.getAppContext()!!)
        FileUtils.createOrExistsDir(dir)
        val targetFile = File(dir, fileName)
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(100L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(progressListener!!)
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(ServerUrls.agencyApiUrl)
            .client(client)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
        val rawCall = retrofit!!.create(DownloadService::class.java).fetchFile(url)
        // Only an IOException from execute goes to onError here; any other exception reaches the
        // caller.
        val response = try { rawCall?.execute() } catch (e: IOException) { callBack.onError(e); return }
        val inputStream = response?.body()?.byteStream()
        // Covers HTTP error statuses as well as a missing call or body.
        if (response == null || !response.isSuccessful || inputStream == null) {
            callBack.onError(RuntimeException("response not success"))
            return
        }
        // OkHttp gives -1 when the length is unknown, so the later length check then fails and
        // onError is called.
        val contentLength = response.body()!!.contentLength()
        try {

            // 写入临时文件
            FileUtils.delete(File(dir, "temp_$fileName"))  //第二次下载，删除原先的临时文件
            // Writing to a temporary name first keeps a partial download from replacing the
            // existing target file.
            val file = FileHelper.writeStreamToFile(dir, "temp_$fileName", inputStream)
            //进行文件完整校验
            if (contentLength == file.length()) {
                // 删除旧文件
                FileUtils.createFileByDeleteOldFile(targetFile)
                // 拷贝新文件
                val copySuccess = FileUtils.copy(file, targetFile)
                if (copySuccess) {
                    callBack.onSuccess(fileName, targetFile)
                } else {
                    callBack.onError(Throwable("file is incomplete copy success = $copySuccess"))
                }
            } else {
                callBack.onError(Throwable("file is incomplete download success = " + file.length() + "  origin length = " + contentLength))
            }
            // Runs after success and after both failure branches, but an IOException skips it and
            // leaves the temp file.
            file.delete() //删除临时文件
        } catch (e: IOException) {
            e.printStackTrace()
            callBack.onError(e)
        }
    }

    private fun reportProgress(callBack: DownloadCallback, currentLength: Long, totalLength: Long, done: Boolean) {
        // Example: 512 of 2048 bytes gives 25.0, and toInt then truncates it to 25.
        val percent = currentLength.toDouble() / totalLength * 100
        callBack.onProgress(percent.toInt())
    }
}
