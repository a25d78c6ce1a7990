/*
 * Shares app files with other apps through FileProvider content URIs. shareLogs runs LogZipTask on
 * an IO thread, which calls UploadLogService.logTaskInfoDb and then zips the logs directory into a
 * timestamped archive. When zipping succeeds, it passes the archive path to sendFeedbackEmail,
 * which builds a send chooser with the archive attached. shareAudio opens an audio file through a
 * view chooser. Every URI uses the package-derived authority and a device-protected storage
 * context.
 */
package com.obdenex.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.dradavel.ciara.util.ZipUtils
import com.obdenex.R
import com.obdenex.common.app.CyyApplication
import com.obdenex.common.config.UrlUtils
import com.obdenex.manager.AppPreferences
import com.obdenex.manager.StoragePaths
import com.obdenex.service.UploadLogService
import java.io.File

/**
 * 文件分享工具类
 * 统一处理文件分享相关的功能
 */
object FileShareUtils {


    /**
     * 根据包名获取 FileProvider authority
     */
    private fun getFileProviderAuthority(context: Context): String {
        // FileProvider.getUriForFile needs this string to match a provider registered under the
        // same authority.
        return context.applicationInfo.packageName + ".fileprovider"
    }

    /**
     * 获取需要使用的Context - 设备保护存储或标准上下文
     *
     * @param context 原始上下文
     * @return 适合使用的上下文
     */
    private fun getDeviceProtectedContext(context: Context): Context {
        var deviceContext: Context = context
        // On API 24 and above, a credential-protected context is swapped for its device-protected
        // counterpart; on older versions, or when the context is already device-protected, the
        // context is returned unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !deviceContext.isDeviceProtectedStorage) {
            deviceContext = deviceContext.createDeviceProtectedStorageContext()
        }
        return deviceContext
    }

    /**
     * 获取文件Uri
     *
     * @param context 上下文
     * @param file    文件
     * @param authority FileProvider authority
     * @return 文件的Uri，如果文件不存在则返回null
     */
    private fun getFileUri(context: Context, file: File, authority: String): Uri? {
        val fileExists = file.exists()

        // A missing file yields null, and callers put that null into their intent unchanged.
        return if (fileExists) {
            if (fileExists) {
                FileProvider.getUriForFile(getDeviceProtectedContext(context), authority, file)
            } else {
                Uri.fromFile(file)
            }
        } else {
            null
        }
    }


    /**
     * 分享日志
     */
    fun shareLogs(activity: Activity) {
        ThreadUtils.executeByIo(LogZipTask(activity))
    }

    private class LogZipTask(private val activity: Activity) :
        ThreadUtils.SimpleTask<Pair<Boolean, File>>() {
        override fun doInBackground(): Pair<Boolean, File> {
            // Runs before zipping, while still on the IO thread.
            UploadLogService.logTaskInfoDb()

            // The current time in milliseconds gives each archive its own name, for example
            // log1700000000000.zip under the external files root.
            val zipFile = File(StoragePaths.getExternalFilesRoot(CyyApplication.getAppContext()) + File.separator + "log" + System.currentTimeMillis() + ".zip")
            // If the target file cannot be prepared, false is returned and no email is sent.
            if (!FileOperationUtils.prepareFile(zipFile)) {
                return Pair(false, zipFile)
            }

            val zipResult = ZipUtils.zipFile(File(StoragePaths.getLogsDir(CyyApplication.getAppContext())), zipFile)
            return Pair(zipResult, zipFile)
        }

        /**
         * Runs after the background work finishes; a failed zip is dropped without any message.
         */
        override fun onSuccess(result: Pair<Boolean, File>) {
            if (result.first) {
                sendFeedbackEmail(result.second.absolutePath, activity)
            }
        }
    }

    /**
     * 分享音频
     *
     * @param pic 音频文件路径
     * @param context 上下文
     */
    fun shareAudio(pic: String, context: Activity) {
        val authority: String = getFileProviderAuthority(context)
        // If the file does not exist, the view intent carries a null data URI.
        val uri = getFileUri(context, File(pic), authority)
        val camera_share = Intent(Intent.ACTION_VIEW)
        camera_share.setDataAndType(uri, "audio/*")
        camera_share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(camera_share, "Share audio : "))
    }

    /**
     * 发送反馈邮件
     * @param pic 附件文件路径
     * @param context 上下文
     */
    @SuppressLint("IntentReset")
    fun sendFeedbackEmail(pic: String?, context: Activity) {
        try {
            val email = Intent(Intent.ACTION_SEND)
            email.data = "feedback@mail.example".toUri()
            email.type = "application/zip"

            // 创建邮箱数组
            val tos = arrayOf("feedback@mail.example") // 默认发送邮箱
            val ccs = arrayOf("feedback-cc@mail.example") // 抄送邮箱

            // 设置邮件参数
            email.putExtra(Intent.EXTRA_EMAIL, tos)
            email.putExtra(Intent.EXTRA_CC, ccs)

            val appName: String = context.getString(R.string.app_name)

            // 构建标题
            val subject = "$appName Feedback : "
            email.putExtra(Intent.EXTRA_SUBJECT, subject)

            // 构建内容
            val phone: String = AppPreferences.getInstance(context).regPhone
            val text = "Hi: mobile $phone ,"
            email.putExtra(Intent.EXTRA_TEXT, text)

            // 添加附件(日志文件)
            if (!TextUtils.isEmpty(pic)) {
                val authority: String = getFileProviderAuthority(context)
                // pic is non-empty here, so the assertion holds; a missing file still attaches a
                // null stream.
                val uri = getFileUri(context, File(pic!!), authority)
                email.putExtra(Intent.EXTRA_STREAM, uri)
            }

            // Grants the receiving app read access to the attached content URI.
            email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // 启动邮件选择器
            context.startActivity(Intent.createChooser(email, "$appName Feedback : "))
        } catch (e: Exception) {
            // Only a missing email app gets a toast; other exceptions stay silent unless they are
            // rethrown below.
            if (e is ActivityNotFoundException) {
                ToastUtils.showLong(" not exist email app")
            }

            // Internal builds rethrow every caught exception, so failures surface there instead of
            // being swallowed.
            if (UrlUtils.isInternalBuild()) {
                throw e
            }
        }
    }
}
