/*
 * Keeps notification audio in a cache folder and downloads missing files on background threads,
 * reporting results on the main thread. downLoadFile checks hasDownloadFile first. On a miss it
 * starts a thread that registers a DownloadTask in downloadTasks, a map keyed by URL and guarded
 * by synchronizing on itself, so one URL is fetched only once at a time. Task callbacks are posted
 * through mHandler, and success or error removes the URL from the map before the caller hears.
 */
package com.obdenex.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.blankj.utilcode.util.EncodeUtils
import com.obdenex.common.app.CyyApplication
import com.obdenex.common.config.BaseConfig
import com.obdenex.manager.download.DownloadTask

import java.io.File
import java.util.HashMap

import kotlin.concurrent.thread

object DownloadSoundMgr {

    const val TAG = "DownloadSoundMgr"

    /**
     * Bound to the main looper; its callback returns false, so posted runnables simply run on the
     * main thread.
     */
    private val mHandler: Handler

    /**
     * Touched only inside synchronized(downloadTasks), from worker threads and the main thread.
     */
    private val downloadTasks = HashMap<String, DownloadTask>()

    init {
        mHandler = Handler(Looper.getMainLooper(), Handler.Callback {
            false
        })
    }


    /**
     * cacheDir/
     *      <FileManager base dir>/
     *        audio/
     *            notify/
     * set up base dir
     */
    fun getBaseDir(context: Context): String {
        // DownloadTask writes into this same path, so the cache check and the written file must
        // agree on it.
        return context.cacheDir.absolutePath + File.separator + FileManager.getBaseDir() + File.separator + "audio" + File.separator + "notify"
    }

    fun hasDownloadFile(fileUrl: String): Boolean {
        val context = CyyApplication.getContext()
        val destFileDir = getBaseDir(context!!)
        val fileName = getSuffixFileName(fileUrl)
        val destFile = File(destFileDir, fileName)

        // An empty file counts as missing and is fetched again.
        return destFile.exists() && destFile.length() > 0
    }

    /**
     * download file
     */
    fun downLoadFile(fileUrl: String, callBack: DownloadCallBack) {
        val context = CyyApplication.getContext()
        val fileName = getSuffixFileName(fileUrl)
        // On a cache hit, onSuccess runs at once on the calling thread and is not posted.
        if (hasDownloadFile(fileUrl)) {
            val destFileDir = getBaseDir(context!!)
            callBack.onSuccess(fileUrl, File(destFileDir, fileName))
        } else {
            thread {
                val downloadTask: DownloadTask
                // The check and the insert share one lock, so two threads asking for the same URL
                // cannot both start a task.
                synchronized(downloadTasks) {
                    if (downloadTasks.containsKey(fileUrl)) {
                        Log.i(TAG, " has downloading = $fileUrl")
                        // Only the first request for the URL gets results; this later callback is
                        // never called.
                        return@thread
                    }
                    Log.i(TAG, " start downloading = $fileUrl")
                    downloadTask = DownloadTask(fileUrl, fileName)
                    downloadTasks[fileUrl] = downloadTask
                }
                downloadTask.download(object : DownloadTask.CallBack {
                    override fun onSuccess(name: String, file: File) {
                        mHandler.post {
                            synchronized(downloadTasks) {
                                // Removing the entry before notifying lets a new request for the
                                // URL start again, for example after an error.
                                downloadTasks.remove(fileUrl)
                            }
                            callBack.onSuccess(name, file)
                        }
                    }

                    override fun onError(throwable: Throwable?) {
                        mHandler.post {
                            synchronized(downloadTasks) {
                                downloadTasks.remove(fileUrl)
                            }
                            callBack.onError(throwable)
                        }
                    }

                    override fun onProgress(percent: Int) {
                        mHandler.post {
                            callBack.onProgress(percent)
                        }
                    }
                })
            }
        }

    }


    private fun getSuffixFileName(fileUrl: String): String {
        return try {

            //本地文件名字
            var localFileName = EncodeUtils.base64Encode2String(fileUrl.toByteArray())

            if (localFileName.length >= 16) {
                // Keeps 15 characters that stop one short of the end; for a 40-character encoding
                // that is indices 24 to 38.
                localFileName = localFileName.substring(
                    localFileName.length - 16,
                    localFileName.length - 1
                )
            }
            val sp = fileUrl.split("/")
            var name = "" + localFileName

            if (sp.isNotEmpty()) {
                // The name is the last path segment without .mp3, then _, then the encoded tail; a
                // URL ending in ding.mp3 gives ding_<tail>.mp3.
                name = sp[sp.size - 1].replace(".mp3", "") + "_" + localFileName
            }

            if (!name.endsWith(".mp3")) {
                name += ".mp3"
            }
            name

        } catch (e: java.lang.Exception) {
            // On staging builds the exception propagates; otherwise the raw URL is used as the
            // name.
            if (BaseConfig.isStag()) {
                throw e
            }
            fileUrl
        }

    }


    interface DownloadCallBack {
        fun onSuccess(fileUrl: String, file: File)

        fun onError(throwable: Throwable?)

        /**
         * 0 - 100
         */
        fun onProgress(percent: Int)
    }
}
