/*
 * Shows the settings "about" screen: the app version, links to the about-us and privacy pages, a
 * manual update check, log upload, log sharing and, on internal builds, a debug entry. onCreate
 * sets the layout, then initViews finds the views and initEvents attaches debounced click
 * handlers, so that order matters. Log upload is limited to one accepted tap per 30 seconds. It
 * checks the network on an IO thread, then starts ClickUploadLogService and registers a listener,
 * which onDestroy removes. The update check compares the server version with the installed one and
 * offers a dialog that either downloads through UpdateAppService or opens the URL externally.
 */
package com.obdenex.setting.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.dradavel.ciara.net.HttpManager
import com.obdenex.R
import com.obdenex.common.base.BaseResponse2
import com.obdenex.common.base.activity.BaseCyyActivity
import com.obdenex.common.config.UrlUtils
import com.obdenex.common.http.BaseHttpCallback
import com.obdenex.common.manager.UpdateManager
import com.obdenex.common.manager.dto.NewAppInfo
import com.obdenex.common.widget.MyAlertDialog
import com.obdenex.service.ClickUploadLogService
import com.obdenex.service.UpdateAppService
import com.obdenex.setting.ui.DebugActivity
import com.obdenex.user.dto.CheckVerInfo
import com.obdenex.utils.FileShareUtils
import com.obdenex.utils.TaskUtils
import com.obdenex.user.net.LoginApi
import retrofit2.Call

public class AboutActivity : BaseCyyActivity() {

    private var aboutLayout: ConstraintLayout? = null

    private var privacyPolicyLayout: ConstraintLayout? = null

    private var checkUpdateLayout: ConstraintLayout? = null

    private var shareLogLayout: ConstraintLayout? = null

    private var uploadLogLayout: ConstraintLayout? = null

    private var versionText: AppCompatTextView? = null

    /**
     * Time of the last accepted log-upload tap; starting at 0 means the first tap always passes
     * the 30-second check.
     */
    private var lastClickTime: Long = 0

    /**
     * Built on first use and reused afterwards, so its message and download URL stay those of the
     * first call.
     */
    private var updateDialog: MyAlertDialog? = null//更新弹窗

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        initViews()
        initEvents()
    }

    override fun initViews() {
        aboutLayout = findViewById(R.id.ll_about)
        privacyPolicyLayout = findViewById(R.id.ll_privacy_policy)
        checkUpdateLayout = findViewById(R.id.ll_check_update)
        uploadLogLayout = findViewById(R.id.ll_upload_log)
        shareLogLayout = findViewById(R.id.ll_about_share_log)
        // mLeftLayout is inherited; it must be found here before initEvents attaches the back
        // handler to it.
        mLeftLayout = findViewById(R.id.iv_tools_left)
        versionText = findViewById(R.id.tv_about_version)
        var curVersion = getString(R.string.setting_version)
        // For example, a label "Version" and version name 1.2.3 give "Version v1.2.3".
        curVersion = "$curVersion v${AppUtils.getAppVersionName()}"
        versionText?.text = curVersion
        // The debug row is shown and wired only on internal builds; otherwise it keeps the
        // visibility the layout gives it.
        if (UrlUtils.isInternalBuild()){
            val llDebug = findViewById<ConstraintLayout>(com.obdenex.R.id.ll_debug)
            llDebug.visibility = View.VISIBLE
            llDebug.setOnClickListener{
                startActivity(Intent(this.context,DebugActivity::class.java))
            }
        }
    }

    override fun initEvents() {
        setTitle(R.string.setting_about)

        // Only the row's visibility changes; its click handler below is still attached.
        if (UrlUtils.isUpApiEnabled()) {
            aboutLayout!!.visibility = View.GONE
        }

        ClickUtils.applySingleDebouncing(aboutLayout) {
            val intent = Intent(context, AboutUsActivity::class.java)
            context.startActivity(intent)
        }
        ClickUtils.applySingleDebouncing(privacyPolicyLayout) {
            val intent = Intent(context, ProtocolsActivity::class.java)
            intent.action = "ACTION_PRIVATE_POLICY"
            startActivity(intent)
        }
        ClickUtils.applySingleDebouncing(checkUpdateLayout) {
            checkVersion()
        }
        ClickUtils.applySingleDebouncing(uploadLogLayout) {
            val time = System.currentTimeMillis()
            // Example: last tap at 0 ms, new tap at 12,500 ms gives 12,500 < 30,000, and the toast
            // shows 30 − 12 = 18 seconds because of integer division. A rejected tap does not move
            // lastClickTime.
            if (time - lastClickTime < 30 * 1000) {
                showShortToast("点击过于频繁,请${30 - (time - lastClickTime) / 1000}秒后再次点击.")
                return@applySingleDebouncing
            } else {
                lastClickTime = System.currentTimeMillis()
            }
            //网络请求可能耗时，做个异步封装
            ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
                override fun onSuccess(result: Boolean?) {
                    if (result == true) {
                        // Registered listeners are taken to mean an upload is already running, so
                        // no second service start happens.
                        if (ClickUploadLogService.hasListeners()) {
                            showShortToast("日志上传中,请稍候.")
                        } else {
                            showLoading("日志上传中...")
                            val intent = Intent(this@AboutActivity, ClickUploadLogService::class.java)
                            startService(intent)
                            // The listener is added after startService; onDestroy removes it
                            // again.
                            ClickUploadLogService.addListener(uploadLogListener)
                        }
                    } else {
                        showShortToast("当前无网络,请检查网络后再进行日志上传")
                    }
                }

                override fun doInBackground(): Boolean {
                    // Both checks must pass for the upload to proceed.
                    val connected = NetworkUtils.isConnected() && NetworkUtils.isAvailable()
                    return connected
                }
            })

        }
        ClickUtils.applySingleDebouncing(shareLogLayout) {
            FileShareUtils.shareLogs(this@AboutActivity)
        }

        //左上角，返回按钮
        ClickUtils.applySingleDebouncing(mLeftLayout) {
            finish()
        }
    }

    /**
     * Results are posted with runOnUiThread, so these callbacks may be called from any thread;
     * they are ignored once the activity is finishing or destroyed.
     */
    private val uploadLogListener = object : ClickUploadLogService.UploadListener {
        override fun onFailure(errMsg: String?) {
            if (isFinishing || isDestroyed)
                return

            runOnUiThread {
                showShortToast("日志上传失败,请重试.")
                hideLoading()
            }
        }

        override fun onSuccess() {
            if (isFinishing || isDestroyed)
                return

            runOnUiThread {
                showShortToast("日志上传成功")
                hideLoading()
            }
        }

    }

    private fun checkVersion() {
        showLoading("正在检查版本...")
        val callback: BaseHttpCallback<BaseResponse2<CheckVerInfo?>?> =
            object : BaseHttpCallback<BaseResponse2<CheckVerInfo?>?>() {
                override fun onSuccess(t: BaseResponse2<CheckVerInfo?>?) {
                    // The loading view is hidden before the null-data check, so it also goes away
                    // when the response has no data.
                    hideLoading()
                    val checkVerInfo: CheckVerInfo? = t?.data
                    if (checkVerInfo == null) return
                    if (isFinishing || isDestroyed) return
                    val curVersionName: String? = AppUtils.getAppVersionName()
                    val newVersion = checkVerInfo.androidHsfVersion
                    // An update dialog appears only when UpdateManager judges the server version
                    // newer; otherwise the user is told the app is current.
                    if (UpdateManager.isNewerVersion(curVersionName, newVersion)) {
                        showUpdateDialog(newVersion, checkVerInfo.androidHsfDownloadUrl)
                    } else {
                        ToastUtils.showLong("已经是最新版本了.")
                    }
                }

                override fun onFailure(e: Exception) {
                    // Unlike onSuccess, the finishing check comes first here, so a closing
                    // activity skips hideLoading.
                    if (isFinishing || isDestroyed) return
                    hideLoading()
                    TaskUtils.writeTaskLog("checkUpdate，返回结果：" + e.message)
                    ToastUtils.showLong("检测更新异常")
                }

                override fun onRequest(): Call<BaseResponse2<CheckVerInfo?>?>? {
                    return HttpManager.createService(LoginApi::class.java).appLatestVersionInfo()
                }
            }
        HttpManager.request(this, callback)
    }

    private fun showUpdateDialog(version: String?, downloadUrl: String?) {
        // The dialog is built once and cannot be cancelled by back or outside taps, only by its
        // buttons.
        if (updateDialog == null) {
            updateDialog = MyAlertDialog.Builder(this)
                .setTitle(getString(R.string.dialog_title_tips))
                .setMessage(getString(R.string.check_new_version) + " -v" + version)
                .setMsgGravity(Gravity.CENTER)
                .setCancelable(false)
                .setNegativeButton(getString(R.string.check_new_version_cancel)) { dialog, _ ->
                    if (!isFinishing && !isDestroyed) {
                        dialog.dismiss()
                    }
                }.setPositiveButton(getString(R.string.check_new_version_download)) { dialog, _ ->
                    if (!isFinishing && !isDestroyed) {
                        dialog.dismiss()
                        // An empty URL dismisses the dialog and only shows a toast.
                        if (TextUtils.isEmpty(downloadUrl)) {
                            ToastUtils.showLong("downloadUrl = null")
                            return@setPositiveButton
                        }
                        // A URL containing "apk" in any case is downloaded in-app: the version and
                        // URL go to UpdateAppService under "update_info", and isDownloading is set
                        // before the service starts. Any other URL is opened with a VIEW intent.
                        if (downloadUrl?.contains("apk", true) == true) {
                            val mNewAppInfo = NewAppInfo()
                            mNewAppInfo.version = version
                            mNewAppInfo.downloadUrl = downloadUrl
                            UpdateAppService.isDownloading = true
                            val intent =
                                Intent(this@AboutActivity, UpdateAppService::class.java)
                            intent.putExtra("update_info", mNewAppInfo)
                            startService(intent)
                        } else {
                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            intent.data = Uri.parse(downloadUrl)
                            startActivity(intent)
                        }
                    }
                }.create()
        }
        updateDialog?.show()
    }

    override fun onDestroy() {
        // Removing the listener stops the log-upload service from calling back into this destroyed
        // activity.
        ClickUploadLogService.removeListener(uploadLogListener)
        super.onDestroy()
    }
}
