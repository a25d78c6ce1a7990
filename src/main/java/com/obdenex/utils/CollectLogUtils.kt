/*
 * Gathers the app's logs into a zip file and hands it to an email app as a feedback attachment.
 * collectLog does the collection and zipping on a cached background thread. Only when zipping
 * reports success does it call startFeedBackEmail from the success callback, passing the zip's
 * path. The attachment goes out as a content URI built by getFileUri from getDPContext and
 * getAuthority, and the intent grants the receiving app read access to it.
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
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.dradavel.ciara.util.ZipUtils
import com.obdenex.R
import com.obdenex.common.app.CyyApplication
import com.obdenex.common.config.BaseConfig
import com.obdenex.manager.FileManager
import com.obdenex.manager.SPManager
import com.obdenex.service.UploadLogService
import java.io.File

object CollectLogUtils {
    fun collectLog(context: Activity) {
        ThreadUtils.executeByCached(object : ThreadUtils.SimpleTask<Pair<Boolean,File>>() {
            override fun doInBackground(): Pair<Boolean,File> {
                //收集最新的db的信息
                UploadLogService.collectTaskInfoDbInfo()
                // The name carries the current time in milliseconds, so each run writes a new
                // log<millis>.zip in the log parent directory instead of overwriting an earlier
                // one.
                val logZipFile =
                    File(FileManager.getLogParentDir(CyyApplication.getContext()) + File.separator + "log" + System.currentTimeMillis() + ".zip")
                // If the file cannot be created, the pair carries false and no email is started.
                if (FileUtils.createOrExistsFile(logZipFile)) {
                    val resultFlag = ZipUtils.zipFile(
                        File(
                            FileManager.getLogDir(
                                CyyApplication.getContext()
                            )
                        ), logZipFile
                    )
                    // first is the zip result and second is the zip file, which is returned
                    // whether or not zipping succeeded.
                    return Pair(resultFlag,logZipFile)
                }
                return Pair(false,logZipFile)
            }

            override fun onSuccess(result: Pair<Boolean,File>) {
                // A false flag ends the flow here, so no chooser opens.
                if(result.first)
                startFeedBackEmail(result.second.absolutePath,context)
            }
        })
    }

    @SuppressLint("IntentReset")
    fun startFeedBackEmail(traceFile: String?, context: Activity) {
        try {
            val data = Intent(Intent.ACTION_SEND)
            val dataString="feedback@mail.example"
            data.data = Uri.parse(dataString)
            data.type = "application/zip"
            val addressEmail = arrayOf(dataString)
            data.putExtra(Intent.EXTRA_EMAIL, addressEmail)
            val addressCC = arrayOf("copy@mail.example")
            data.putExtra(Intent.EXTRA_CC, addressCC)
            val appName=context.getString(R.string.app_name)
            data.putExtra(Intent.EXTRA_SUBJECT,"$appName Feedback : ")
            val regPhone=  SPManager.getInstance(context).logiedPhone
            data.putExtra(Intent.EXTRA_TEXT, "Hi: mobile $regPhone ,")
            // The attachment is added only for a non-empty path; getFileUri yields null when the
            // file does not exist.
            if (!TextUtils.isEmpty(traceFile)) data.putExtra(Intent.EXTRA_STREAM, getFileUri(context,File(traceFile!!),getAuthority(context)))
            // Without this grant the chosen email app could not open the content URI.
            data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(
                Intent.createChooser(
                    data,
                    "$appName Feedback : "
                )
            )
        } catch (e: Exception) {
            // A missing email app shows a toast; the exception is rethrown only in the staging
            // config and is otherwise swallowed.
            if (e is ActivityNotFoundException) ToastUtils.showShort(" not exist email app")
            if (BaseConfig.isStag()) throw e
        }
    }
    private fun getFileUri(
        context: Context,
        file: File,
        authority: String
    ): Uri? {
        var useProvider = false
        var canAdd = false
        if (file.exists()) {
            useProvider = true
            canAdd = true
        }
        return if (canAdd) {
            if (useProvider) {
                // The authority must match a FileProvider declared by the app.
                FileProvider.getUriForFile(getDPContext(context), authority, file)
            } else Uri.fromFile(file)
        } else null
    }

    private fun getDPContext(context: Context): Context {
        // On API 24 and above, a context not already in device-protected storage is swapped for
        // one that is; older versions get the context unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!context.isDeviceProtectedStorage) {
                return context.createDeviceProtectedStorageContext()
            }
        }
        return context
    }
    private fun getAuthority(context: Context): String {
        // For a package named a.b this gives a.b.fileprovider.
        return context.applicationInfo.packageName + ".fileprovider"
    }
}
