/*
 * Downloads notification sound files into a cache folder and derives each file name from its URL,
 * so a later call finds the same file. download answers at once from the cache when a non-empty
 * file exists. Otherwise it starts a DownloadTask on a new thread and records it in
 * downloadingTasks, keyed by URL, so the same URL is not fetched twice at once. DownloadListener
 * moves each task result onto the main thread, removes the finished task from the map, then calls
 * the caller's callback.
 */
package com.obdenex.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.blankj.utilcode.util.EncryptUtils
import com.obdenex.common.app.CyyApplication
import com.obdenex.common.config.UrlUtils
import download.DownloadTask
import java.io.File
import kotlin.concurrent.thread

/**
 * 声音文件下载管理器
 * 负责下载、缓存和管理语音通知文件
 */
object SoundDownloader {
    const val TAG ="DownloadSoundMgr"

    // 主线程Handler，用于回调
    private val handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            return false
        }
    })

    // 缓存正在下载的任务
    private val downloadingTasks = HashMap<String, DownloadTask>()

    /**
     * 下载回调接口
     */
    interface SoundDownloadCallback {
        fun onSuccess(url: String, file: File)
        fun onError(error: Throwable?)
        fun onProgress(progress: Int)
    }

    /**
     * 下载监听器
     */
    class DownloadListener(
        private val fileUrl: String, private val callBack: SoundDownloadCallback
    ) : DownloadTask.DownloadCallback {
        /**
         * Each result is posted to the main thread. Success and error free the URL in
         * downloadingTasks; progress leaves the entry in place.
         */
        override fun onSuccess(url: String, file: File) {
            handler.post { notifySuccess(fileUrl, callBack, url, file) }
        }

        override fun onError(error: Throwable?) {
            handler.post { notifyError(fileUrl, callBack, error) }
        }

        override fun onProgress(progress: Int) {
            handler.post { notifyProgress(fileUrl, callBack, progress) }
        }


        private fun notifySuccess(
            fileUrl: String, callBack: SoundDownloadCallback, url: String, file: File
        ) {
            // The entry is removed before the callback runs, so a new download of the same URL
            // started from inside the callback is not rejected as a duplicate.
            synchronized(downloadingTasks) { downloadingTasks.remove(fileUrl) }
            callBack.onSuccess(url, file)
        }

        private fun notifyError(
            fileUrl: String, callBack: SoundDownloadCallback, error: Throwable?
        ) {
            synchronized(downloadingTasks) { downloadingTasks.remove(fileUrl) }
            callBack.onError(error)
        }

        private fun notifyProgress(fileUrl: String, callBack: SoundDownloadCallback, progress: Int) {
            callBack.onProgress(progress)
        }
    }

    /**
     * 下载声音文件
     * @param fileUrl 文件下载地址
     * @param callBack 下载回调
     */

    fun download(fileUrl: String, callBack: SoundDownloadCallback) {
        val context = CyyApplication.getAppContext()

        val fileName = buildFileName(fileUrl)

        // 如果文件已下载，直接返回
        if (isDownloaded(fileUrl)) {
            // A cached hit calls onSuccess synchronously on the caller's thread, while downloaded
            // results arrive on the main thread.
            val file = File(getNotifyDir(context), fileName)
            callBack.onSuccess(fileUrl, file)
            return
        }


        thread {
            val task = synchronized(downloadingTasks) {
                // A second request for a URL already in progress stops here, and its callback
                // never receives the result.
                if (downloadingTasks.containsKey(fileUrl)) {
                    Log.i(TAG, " has downloading = $fileUrl")
                    return@thread
                }

                Log.i(TAG," start downloading = $fileUrl")

                val newTask = DownloadTask(fileUrl, fileName)
                downloadingTasks[fileUrl] = newTask
                newTask
            }

            // Started outside the lock, so other URLs can register while this download runs.
            task.download(DownloadListener(fileUrl, callBack))
        }
    }

    /**
     * 获取通知音频存储目录
     */
     fun getNotifyDir(context: Context): String {
        // Result is <cacheDir>/<app folder>/audio/notify.
        val cachePath = context.cacheDir.absolutePath
        val builder: StringBuilder = StringBuilder()
        builder.append(cachePath)
        builder.append(File.separator).append(StoragePaths.getAppFolderName())
        builder.append(File.separator).append("audio")
        builder.append(File.separator).append("notify")

        return builder.toString()
    }

    /**
     * 根据URL生成本地文件名
     * 格式：原文件名_URL摘要字符串截取的15位
     */
    private fun buildFileName(url: String): String {
        // Example: for .../ding.mp3, the 32-character MD5 hex keeps characters 17 to 31, which is
        // 15 characters, giving ding_<15 hex>.mp3.
        try {
            val byteData: ByteArray = url.toByteArray(Charsets.UTF_8)
            var md5Text = EncryptUtils.encryptMD5ToString(byteData)
            md5Text = if (md5Text.length >= 16) {
                md5Text.substring(md5Text.length - 16, md5Text.length - 1)
            } else {
                md5Text
            }
            val parts: List<String> =
                url.split("/")
            var newName = md5Text
            // split always returns at least one element, so this branch always runs. A URL ending
            // in "/" gives an empty last part and a name such as _<hex>.mp3.
            if (parts.size > 0) {
                var fileName = parts[parts.size - 1]
                fileName = fileName.replace(".mp3", "")
                newName = fileName + "_" + md5Text
            }

            // A last segment without .mp3, such as tone.wav, becomes tone.wav_<hex>.mp3.
            if (!newName.endsWith(".mp3")) {
                newName += ".mp3"
            }
            return newName
        } catch (e: Exception) {
            // Internal builds rethrow the exception; other builds fall back to using the raw URL
            // as the file name.
            if (UrlUtils.isInternalBuild()) {
                throw e
            }
            return url
        }
    }

    /**
     * 检查文件是否已下载
     */
    fun isDownloaded(url: String): Boolean {
        val context = CyyApplication.getAppContext()

        val notifyDir = getNotifyDir(context)

        val fileName = buildFileName(url)
        val soundFile = File(notifyDir, fileName)
        // A zero-length file counts as missing, so an empty leftover is fetched again.
        return soundFile.exists() && soundFile.length() > 0
    }
}
