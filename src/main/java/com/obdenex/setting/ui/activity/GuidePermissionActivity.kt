/*
 * Shows a checklist of permissions and runtime conditions the app relies on. Each row shows an
 * on/off icon and, when tapped, opens the matching system setting, runtime request or dialog.
 * setupPermissionItems builds every row. It runs on each onResume and then every 4 seconds through
 * a main-thread Handler loop that onPause cancels, so rows pick up changes the user makes in
 * Settings. Most rows go through setupPermissionItem with a PermissionItem that supplies the check
 * and the action, while the network, auto-start and camera rows have their own setup. Some rows
 * appear only on certain API levels or when debug options are enabled, and the dialogs here write
 * preferences, request location or post a restart event.
 */
package com.obdenex.setting.ui.activity

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.widget.NestedScrollView

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dradavel.ciara.util.AppUtils
import com.dradavel.ciara.util.NotificationUtils
import com.obdenex.R
import com.obdenex.common.base.activity.BaseCyyActivity
import com.obdenex.common.config.UrlUtils
import com.obdenex.common.dialog.WhiteListDialog
import com.obdenex.common.map.DecodeGeoManager
import com.obdenex.impush.websocket.ConnectionManager
import com.obdenex.impush.websocket.isBatteryOptimizationEnabled
import com.obdenex.impush.websocket.openBatteryWhitelistSettings
import com.obdenex.mainframe.dialog.AutoOpenPermissionDialog
import com.obdenex.manager.AppPreferences
import com.obdenex.process_phoenix.PhoenixProcessBase
import com.obdenex.utils.KeepAliveStarter
import com.obdenex.utils.StorageAccessUtils
import com.obdenex.utils.TaskUtils
import com.obdenex.utils.ToastUtils2
import com.obdenex.utils.auto_start.AutoStartPermissionHelper
import com.obdenex.utils.call.AccessibilitySettingsOpener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import org.greenrobot.eventbus.EventBus

/**
 * 检查权限设置页面
 */
class GuidePermissionActivity : BaseCyyActivity() {
    /**
     * Created in onCreate on the main looper and drives the periodic refresh loop; it stays null
     * until then, which is why onPause and onResume guard it.
     */
    private var handler: Handler? = null
    /**
     * Message code that marks a refresh tick; the Handler callback ignores any other what value.
     */
    private val checkMessageWhat = 1111
    private var scrollView: NestedScrollView? = null
    /**
     * Replaced by a new dialog on every showRestartDialog call.
     */
    private var restartDialog: WhiteListDialog? = null
    /**
     * Kept so an already showing dialog can be dismissed before a new one replaces it.
     */
    private var liveServiceDialog: WhiteListDialog? = null

    /**
     * Contract for one checklist row: a state check plus the action to run when the row is tapped.
     */
    abstract class PermissionItem {
        /**
         * Read once each time the row is set up, so the icon and the tap gate reflect state as of
         * that refresh.
         */
        abstract val isGranted: Boolean
        abstract fun performAction(tvTitle: TextView, tvDesc: TextView)
    }

    override fun initEvents() {
    }

    override fun initViews() {
        setTitle("检查权限设置")
        // Assigns the base-class back button layout; taps on it are debounced so repeated taps
        // call finish only once.
        mLeftLayout = findViewById<View>(R.id.iv_tools_left) as LinearLayout
        scrollView = findViewById(R.id.scroll_view)
        ClickUtils.applySingleDebouncing(mLeftLayout) { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, because initViews and the rows look up views by
        // id.
        setContentView(R.layout.act_guide_permission)
        // Handler callback for the refresh loop: on each tick it clears pending work, rebuilds all
        // rows, and schedules the next tick 4000 ms later.
        handler = Handler(Looper.getMainLooper()) { msg: Message ->
            if (msg.what == checkMessageWhat) {
                // Clearing first keeps exactly one pending tick, so the post from onResume and
                // this repost never stack into two parallel loops.
                handler?.removeCallbacksAndMessages(null)
                setupPermissionItems()
                handler?.sendEmptyMessageDelayed(checkMessageWhat, 4000)
            }
            // Returning false lets the message continue to the Handler's own handleMessage; the
            // refresh work is already done here.
            false
        }
        initViews()
        initEvents()
    }

    override fun onPause() {
        super.onPause()
        if (handler != null) {
            // Stops the refresh loop while the screen is not in the foreground; onResume starts it
            // again.
            handler!!.removeCallbacksAndMessages(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes immediately so returning from a settings screen shows the new state without
        // waiting for the first 4-second tick.
        setupPermissionItems()
        handler?.sendEmptyMessageDelayed(checkMessageWhat, 4000)
    }

    /**
     * Rebuilds every row from scratch, re-reading each state and re-binding each click handler, so
     * repeated calls only rewrite the same views.
     */
    private fun setupPermissionItems() {
        val appName = AppUtils.getApplicationName(this)

        setupNetworkStatusItem()

        setupPermissionItem(
            findViewById(R.id.include_2),
            "消息通知",
            "向您发送通知消息,开启通知权限确保网络实时畅通",
            object : PermissionItem() {
                override val isGranted: Boolean
                    get() {
                        // On Android 13 and later, notifications need the POST_NOTIFICATIONS
                        // runtime permission; earlier versions only have the app-level
                        // notification switch.
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            PermissionUtils.isGranted(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            NotificationManagerCompat.from(this@GuidePermissionActivity).areNotificationsEnabled()
                        }
                    }

                override fun performAction(tvTitle: TextView, tvDesc: TextView) {
                    // This row is always clickable, so on Android 13+ this early return is what
                    // stops taps from opening settings once the permission is granted; on older
                    // versions every tap opens settings.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (PermissionUtils.isGranted(Manifest.permission.POST_NOTIFICATIONS)) {
                            return
                        }
                    }
                    try {
                        NotificationUtils.openSetting(getContext(), 111)
                    } catch (e: Exception) {
                        // Fallback when opening the notification settings throws: asks for the
                        // runtime permission instead.
                        PermissionUtils.permission(Manifest.permission.POST_NOTIFICATIONS)
                            .request()
                    }
                }
            },
            true
        )

        // Notification channel ids exist only from API 26, which hasForegroundNotification needs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupPermissionItem(
                findViewById(R.id.include_foundground_status), "前台服务通知是否存在",
                "在${appName}切换到后台后, 需要前台服务及通知来接收网络消息, 请保持任务栏中通知的存在.",
                object : PermissionItem() {
                    override val isGranted: Boolean
                        get() {
                            return hasForegroundNotification()
                        }

                    override fun performAction(tvTitle: TextView, tvDesc: TextView) {
                        // Restarting the app is the only remedy offered when the foreground
                        // notification is missing.
                        showRestartDialog("如果通知栏不存在前台服务的通知, 请点击重启App")
                    }
                },
                true
            )
        }


        // On API levels where this row is not shown, its view is never made visible.
        if (canIgnoreBattery()) {
            setupPermissionItem(
                findViewById(R.id.include_3), "加入电量优化白名单",
                "电量优化白名单,能够确保在后台可以正常运行.",
                object : PermissionItem() {
                    override val isGranted: Boolean
                        get() {
                            // Granted means the app is exempt from battery optimization.
                            return !isBatteryOptimizationEnabled(this@GuidePermissionActivity)
                        }

                    override fun performAction(tvTitle: TextView, tvDesc: TextView) {
                        openBatteryWhitelistSettings(this@GuidePermissionActivity)
                    }
                },
                false
            )
        }




        setupPermissionItem(
            findViewById(R.id.include_5),
            getResString(R.string.permission_calllog_title),
            getResString(R.string.permission_calllog_desc),
            object : PermissionItem() {
                override val isGranted: Boolean
                    get() = PermissionUtils.isGranted(Manifest.permission.READ_CALL_LOG)

                override fun performAction(tvTitle: TextView, tvDesc: TextView) {
                    // Requests the call log permission; a successful grant needs no extra step
                    // because the next refresh updates the icon.
                    PermissionUtils.permission(Manifest.permission.READ_CALL_LOG)
                        .callback(object : PermissionUtils.FullCallback {
                            override fun onGranted(granted: List<String>) {}
                            override fun onDenied(
                                deniedForever: List<String>,
                                denied: List<String>
                            ) {
                                // After a permanent denial the system dialog no longer appears, so
                                // only the app's settings page can grant the permission.
                                if (deniedForever.isNotEmpty()) {
                                    openAppSettings()
                                }
                            }
                        }).request()
                }
            },
            false
        )

        // Debug-only row, shown only when debug options are enabled.
        if (UrlUtils.isDebugOptionsEnabled()) {
            setupPermissionItem(
                findViewById(R.id.include_6), "录音权限",
                "我们需要录音权限,用以进行通话录音或者拍摄视频;\n联发科处理器手机,在通话录音时,可能只能录制自己的声音,而无法录制对方的声音.",
                object : PermissionItem() {
                    override val isGranted: Boolean
                        get() {
                            // The row counts as granted only when all three permissions are
                            // granted.
                            return PermissionUtils.isGranted(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        }

                    override fun performAction(tvTitle: TextView, tvDesc: TextView) {
                        PermissionUtils.permission(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                            .callback(object : PermissionUtils.FullCallback {
                                override fun onGranted(granted: List<String>) {}
                                override fun onDenied(
                                    deniedForever: List<String>,
                                    denied: List<String>
                                ) {
                                    // The settings page opens only if at least one of the three
                                    // was permanently denied.
                                    if (deniedForever.isNotEmpty()) {
                                        openAppSettings()
                                    }
                                }
                            }).request()
                    }
                },
                false
            )
        }

        // Debug-only row for the accessibility service.
        if (UrlUtils.isDebugOptionsEnabled()) {
            setupPermissionItem(
                findViewById(R.id.include_7),
                "无障碍辅助功能中:启用${appName}服务",
                "请在\"已安装的辅助功能/已下载的应用\"中启用${appName},用来访问呼叫音频.\n1,如果未启用, 通话录音时,可能无法录制对方的声音.\n2,如果未开启自启动权限,则需要频繁开启该设置.所以建议先打开自启动权限,再启用无障碍辅助功能.",
                object : PermissionItem() {
                    override val isGranted: Boolean
                        get() {
                            // The row counts as granted when the app's accessibility service is
                            // enabled.
                            return AccessibilitySettingsOpener.isServiceEnabled(this@GuidePermissionActivity)
                        }

                    override fun performAction(tvTitle: TextView, tvDesc: TextView) {
                        AccessibilitySettingsOpener.openAccessibilitySettings(this@GuidePermissionActivity, false)
                    }
                },
                false
            )
        }

        // Debug-only row; the auto-start state cannot be checked here, so it uses its own setup.
        if (UrlUtils.isDebugOptionsEnabled()) {
            setupAutoStartItem("自启动权限", "打开自启动权限,可以避免每次打开App，都要去开启无障碍辅助功能.")
        }



        // All-files access exists only from Android 11, so the row is limited to API 30+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setupPermissionItem(
                findViewById(R.id.include_4),
                "管理文件权限",
                "${appName}需要管理权限,用来将救援照片保存在手机相册中.",
                object : PermissionItem() {
                    override val isGranted: Boolean
                        get() {
                            return Environment.isExternalStorageManager()
                        }

                    override fun performAction(tvTitle: TextView, tvDesc: TextView) {
                        StorageAccessUtils.openAllFilesAccessSettings(this@GuidePermissionActivity)
                    }
                },
                false
            )
        }

        // The row is configured only while the stored flag is false; once the user agrees, later
        // refreshes skip this block.
        if (!SPUtils.getInstance()
                .getBoolean("HAS_AGREE_START_LIVE_SERVICE", false)
        ) {
            setupPermissionItem(
                findViewById(R.id.include_9),
                "开启记录轨迹服务",
                "${appName}需要开启记录轨迹",
                object : PermissionItem() {
                    override val isGranted: Boolean
                        get() = SPUtils.getInstance()
                            .getBoolean("HAS_AGREE_START_LIVE_SERVICE", false)

                    override fun performAction(tvTitle: TextView, tvDesc: TextView) {
                        // Re-reads the flag at tap time: if it is already set, the dialog appears
                        // only on internal builds; otherwise it always appears.
                        if (SPUtils
                                .getInstance().getBoolean("HAS_AGREE_START_LIVE_SERVICE", false)
                        ) {
                            if (UrlUtils.isInternalBuild()) {
                                showLiveServiceDialog()
                            }
                        } else {
                            showLiveServiceDialog()
                        }
                    }
                },
                true
            )
        }

        // 人车合影拍照选择
        setupCameraSelectionItem(
            findViewById(R.id.include_selfie_use_custom),
            "人车合影拍照:",
            "1,自定义相机:使用前置摄像头进行拍照, 照片没有镜像反转效果(车牌和车身上的文字不是反的).\n2,系统相机:需要提前打开手机自带相机app,在设置里对前置摄像头取消镜像"
        )
    }

    /**
     * Fills one row and gates its tap. isGranted is captured once here, so the tap uses that
     * snapshot until the next refresh re-binds. Example: alwaysOpen false with isGranted true
     * makes the tap do nothing; alwaysOpen true runs performAction either way.
     */
    private fun setupPermissionItem(
        permissionItemView: View, title: String,
        desc: String, item: PermissionItem, alwaysOpen: Boolean
    ) {
        permissionItemView.visibility = View.VISIBLE
        val tvTitle: TextView = permissionItemView.findViewById(R.id.tv_guide_permission_title)
        val tvDesc: TextView = permissionItemView.findViewById(R.id.tv_guide_permission_desc)
        val ivState: ImageView = permissionItemView.findViewById(R.id.iv_guide_permission_open)
        tvTitle.text = title
        tvDesc.text = desc
        val isGranted = item.isGranted
        ivState.setImageResource(if (isGranted) R.drawable.ic_status_open else R.drawable.ic_status_close)
        // Debounced so a quick double tap cannot launch the same settings screen or request twice.
        ClickUtils.applySingleDebouncing(permissionItemView) {
            if (alwaysOpen || !isGranted) {
                item.performAction(tvTitle, tvDesc)
            }
        }
    }

    /**
     * Network row with two indicators: one for general network reachability and one for the
     * websocket connection.
     */
    private fun setupNetworkStatusItem() {
        val permissionItemView: View = findViewById(R.id.include_1)
        permissionItemView.visibility = View.VISIBLE
        val tvTitle: TextView = permissionItemView.findViewById(R.id.tv_guide_permission_title)
        val tvDesc: TextView = permissionItemView.findViewById(R.id.tv_guide_permission_desc)
        val ivState: ImageView =
            permissionItemView.findViewById(R.id.iv_guide_permission_network_status)
        val socketStatus: ImageView =
            permissionItemView.findViewById(R.id.iv_guide_permission_socket_status)
        tvTitle.text = "网络连接"
        tvDesc.text = "当前网络连接状态."

        // The reachability check runs on an IO thread; the icons and click handler are set in
        // onSuccess with the result.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                // Counts as reachable only when there is a connection and the availability check
                // also passes.
                return NetworkUtils.isConnected() && NetworkUtils.isAvailable()
            }

            override fun onSuccess(result: Boolean) {
                val isNetworkAvailable = result
                ivState.setImageResource(if (isNetworkAvailable) R.drawable.ic_status_dot_on else R.drawable.ic_status_dot_off)
                // wsManager may be null, and comparing with == true treats null as disconnected.
                val wsState: Boolean =
                    ConnectionManager.instance.wsManager?.isWsConnected() == true
                socketStatus.setImageResource(if (!wsState) R.drawable.ic_status_dot_off else R.drawable.ic_status_dot_on)
                // A plain listener, replaced on each refresh. With no network it opens wireless
                // settings; with a network it offers a restart, the remedy for a websocket that
                // stays down.
                permissionItemView.setOnClickListener {
                    if (!isNetworkAvailable) {
                        NetworkUtils.openWirelessSettings()
                    } else {
                        showRestartDialog("如果长连接无法自动恢复，建议重启App.")
                    }
                }
            }
        })
    }

    private fun showLiveServiceDialog() {
        // Dismisses a dialog that is still showing so two dialogs never stack.
        liveServiceDialog?.apply { if (this.isShowing) dismiss() }

        liveServiceDialog = AutoOpenPermissionDialog(this)
        liveServiceDialog!!.setPositiveButton(
            "开启自启动"
        ) { dialog: DialogInterface, _: Int ->
            SPUtils.getInstance().put(
                "HAS_AGREE_START_LIVE_SERVICE",
                true
            )
            // The flag is stored before location is requested, so onGranted in
            // requestLocationPermission sees it set and starts keep-alive.
            requestLocationPermission()
            dialog.dismiss()
        }
        liveServiceDialog!!.setCancelButton("暂不开启") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        liveServiceDialog!!.show()
    }

    /**
     * Returns false when notifications are disabled. Otherwise it scans this app's active
     * notifications and returns true if any has the channel id "1000".
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun hasForegroundNotification(): Boolean {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val isNotificationsEnabled = notificationManager.areNotificationsEnabled()
        var hasFindNotification = false
        if (isNotificationsEnabled) {
            val statusBarNotifications =
                notificationManager.activeNotifications
            // Every notification is checked, without stopping at the first match; the result is
            // the same either way.
            for (s in statusBarNotifications) {
                val notification = s.notification
                if (TextUtils.equals(
                        notification.channelId,
                        "1000"
                    )
                ) {
                    hasFindNotification = true
                }
                Log.w("Test123", " item = " + s.notification.channelId)
            }
        }
        return hasFindNotification
    }

    /**
     * 是否可以显示电量优化白名单项 (需要能获取 PowerManager)
     */
    private fun canIgnoreBattery(): Boolean {
        // Returns true on API 23 and later, and false on older versions or if the system service
        // lookup throws.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val powerManager = getContext().getSystemService(POWER_SERVICE) as PowerManager
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    private fun openAppSettings() {
        // Opens this app's details page in system settings, where permissions denied with "don't
        // ask again" can still be granted.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    /**
     * The dialog does not restart anything itself. Confirming only dismisses it and posts a
     * PhoenixProcessBase event on the default EventBus.
     */
    private fun showRestartDialog(content: String) {
        restartDialog = WhiteListDialog(this)
        restartDialog!!.setTitle("重启App")
        restartDialog!!.setContent(content)
        restartDialog!!.setPositiveButton(
            "点击重启"
        ) { dialog: DialogInterface?, _: Int ->
            dialog?.dismiss()
            EventBus
                .getDefault().post(PhoenixProcessBase())
        }
        restartDialog!!.setCancelButton("暂不重启") { dialog: DialogInterface?, _: Int ->
            dialog?.dismiss()
        }
        restartDialog!!.show()
    }

    /**
     * 设置自启动项
     */
    private fun setupAutoStartItem(title: String, desc: String) {
        // Auto-start row: it always shows as an action with no on/off state.
        val itemView = findViewById<View>(R.id.include_8)
        itemView.visibility = View.VISIBLE
        val tvTitle: TextView = itemView.findViewById(R.id.tv_guide_permission_title)
        val tvDesc: TextView = itemView.findViewById(R.id.tv_guide_permission_desc)
        val iconAuto: ImageView = itemView.findViewById(R.id.iv_guide_permission_open)

        tvTitle.text = title
        tvDesc.text = desc
        // The state icon is hidden, and every tap opens the auto-start settings.
        iconAuto.visibility = View.INVISIBLE

        itemView.setOnClickListener {
            AutoStartPermissionHelper.getInstance().openAutoStartSetting(this@GuidePermissionActivity, true, true)
        }
    }

    /**
     * 设置人车合影相机选择项
     */
    private fun setupCameraSelectionItem(itemView: View, title: String, desc: String) {
        itemView.visibility = View.VISIBLE
        val tvTitle: TextView = itemView.findViewById(R.id.tv_guide_permission_title)
        val tvDesc: TextView = itemView.findViewById(R.id.tv_guide_permission_desc)

        // The stored value is an index into cameraList and defaults to 1, the CameraX option.
        // Values above 1 are mapped to 0: a stored 2 shows "系统相机", the system camera.
        val which = SPUtils.getInstance()
            .getInt("SELFIE_USE_CUSTOM_CAMERA", 1)
        val cameraWhich = if (which > 1) 0 else which
        val cameraList: Array<CharSequence> = arrayOf("系统相机", "新自定义相机(CameraX)")
        tvTitle.text = "$title 使用${cameraList[cameraWhich]}"
        tvDesc.text = desc

        // Debounced so a double tap does not open two choice dialogs.
        ClickUtils.applySingleDebouncing(itemView) {
            showCameraChoiceDialog(cameraWhich, cameraList)
        }
    }

    private fun showCameraChoiceDialog(
        cameraWhich: Int,
        cameraList: Array<CharSequence>
    ) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("人车合影拍照,选择相机:")
        // Picking an option stores its index and rebuilds all rows, so this row's title shows the
        // new camera right away.
        builder.setSingleChoiceItems(cameraList, cameraWhich) { d, i ->
            d?.dismiss()
            SPUtils.getInstance().put(
                "SELFIE_USE_CUSTOM_CAMERA", i
            )
            setupPermissionItems()
        }
        builder.create()
        builder.show()
    }

    fun requestLocationPermission() {
        // Shows a tip explaining the location request while it runs; both callbacks remove it.
        addPermissionTipView(
            R.string.permission_location_title, R.string.permission_location_desc
        )
        XXPermissions.with(this)
            .permission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
            .request(object : OnPermissionCallback {
                // On denial, shows an error toast, records the denial time under
                // MAIN_LOC_PERMISSION and writes a task log entry that includes the
                // do-not-ask-again flag.
                override fun onDenied(deniedList: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(deniedList, doNotAskAgain)
                    removePermissionTipView()
                    ToastUtils2.showToast(getString(R.string.location_permission_error))
                    AppPreferences.getInstance(getContext())
                        .setLongValue(
                            AppPreferences.PermissionKeys.MAIN_LOC_PERMISSION,
                            System.currentTimeMillis()
                        )
                    TaskUtils.writeTaskLog("denied location permission. $doNotAskAgain")
                }

                // allGranted is not checked, so this path also runs when only some of the three
                // location permissions were granted.
                override fun onGranted(grantedList: List<String>, allGranted: Boolean) {
                    removePermissionTipView()
                    // The default here is true, so keep-alive also starts when the flag was never
                    // stored.
                    if (SPUtils
                            .getInstance().getBoolean("HAS_AGREE_START_LIVE_SERVICE", true)
                    ) {
                        KeepAliveStarter.startKeepAlive()
                    }
                    DecodeGeoManager.logDebug(" on location permission granted .")
                }
            })
    }

    companion object Launcher {
        /**
         * Launches the screen from an existing Activity, so no new-task flag is added.
         */
        fun start(context: Activity) {
            val intent = Intent(context, GuidePermissionActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Builds and starts exactly the same intent as start.
         */
        fun startAlternate(context: Activity) {
            val intent = Intent(context, GuidePermissionActivity::class.java)
            context.startActivity(intent)
        }
    }
}
