/*
 * Downloads one URL into the notification audio folder through a streaming Retrofit call and
 * reports progress, success or failure to a CallBack. download builds a fresh OkHttp client whose
 * interceptor turns bytes read into percentages. It runs the request synchronously, writes the
 * body to a temp file, and copies that file to fileName only when its length matches the reported
 * content length.
 */
package com.obdenex.manager.download

import com.blankj.utilcode.util.FileUtils
import com.obdenex.common.app.CyyApplication
import com.obdenex.common.config.HttpConstant
import com.obdenex.common.http.progress.DownloadProgressInterceptor
import com.obdenex.manager.DownloadSoundMgr
import com.obdenex.utils.FileUtil

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

class DownloadTask(val url: String, val fileName: String) {
    private var interceptor: DownloadProgressInterceptor? = null
    private var retrofit: Retrofit? = null

    interface CallBack {
        fun onSuccess(name: String, file: File)

        fun onError(throwable: Throwable?)

        fun onProgress(percent: Int)
    }

    fun download(callBack: CallBack) {
        interceptor =
            DownloadProgressInterceptor { bytesRead, contentLength, _ ->
                val percent = (bytesRead.toDouble() / contentLength * 100).toInt()
                callBack.onProgress(percent)
            }


        val context = CyyApplication.getContext()

        val destFileDir = DownloadSoundMgr.getBaseDir(context!!)

        FileUtils.createOrExistsDir(destFileDir)

        val destFile = File(destFileDir, fileName)

        val client = OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(interceptor!!).build()

        // Retrofit requires a base URL, but the absolute @Url passed to download replaces it.
        retrofit = Retrofit.Builder()
            .baseUrl(HttpConstant.WEBROOTURL)
            .client(client)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()

        val downloadCall = retrofit!!.create(IFileDownload::class.java).download(url)

        val response = try {
            // execute blocks, so callers run download on a worker thread, as DownloadSoundMgr
            // does.
            downloadCall?.execute()
        } catch (e: IOException) {
            e.printStackTrace()
            callBack.onError(e)
            return
        }

        val inputStream = response?.body()?.byteStream()

        if (response != null && response.isSuccessful && null != inputStream) {
            val fileSize = response.body()!!.contentLength()
            try {
                // Writing to a temp file first keeps a partial download out of the final name that
                // hasDownloadFile checks.
                val tempName = "temp_$fileName"
                val tempFile = File(destFileDir, tempName)
                // Clears leftovers from an earlier attempt.
                FileUtils.delete(tempFile)
                val dFile = FileUtil.saveFileFromInput(destFileDir, tempName, inputStream)
                FileUtils.createOrExistsDir(destFile)
                // A short read, or a server that reports no length (-1), fails this check and ends
                // in onError.
                if (fileSize == dFile.length()) {
                    val success = FileUtils.copy(dFile, destFile)

                    if (success) {
                        callBack.onSuccess(fileName, destFile)
                    } else {
                        callBack.onError(Throwable("file is incomplete copy success = $success"))
                    }
                } else {
                    callBack.onError(Throwable("file is incomplete download success = ${dFile.length()}  origin length = $fileSize"))
                }

                // Runs after either size outcome, so the temp copy is removed once the result is
                // reported.
                dFile.delete()
            } catch (e: IOException) {
                e.printStackTrace()
                callBack.onError(e)
            }
        } else {
            // Covers a non-2xx status and a missing body.
            callBack.onError(RuntimeException("response not success"))
        }


    }

    interface IFileDownload {

        @Streaming
        @GET
        fun download(@Url url: String?): Call<ResponseBody>?
    }
}
