package com.obdenex.utils.call

import android.accessibilityservice.AccessibilityService
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.os.Build
import android.text.TextUtils
import android.view.accessibility.AccessibilityEvent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.obdenex.R
import com.obdenex.utils.record.RecordConfig
import com.obdenex.utils.record.RecordHelper
import com.obdenex.utils.record.utils.FileUtils
import com.obdenex.utils.record.utils.Logger
import java.text.SimpleDateFormat
import java.util.Locale

@SuppressLint("AccessibilityPolicy")
class AccessibilityCallRecordingService : AccessibilityService() {

    var notificationManager: NotificationManagerCompat? = null

    private fun pauseRecording() {
        CallRecorder.log(" doPauseRecording")
        RecordHelper.getInstance().pause()
    }

    private fun resumeRecording() {
        CallRecorder.log(" doResumeRecording")
        RecordHelper.getInstance().resume()
    }

    private fun startRecording(path: String?) {
        CallRecorder.log(" doStartRecording path:  $path")
        RecordHelper.getInstance().start(path, recordConfig)
    }

    private fun stopRecording() {
        CallRecorder.log(" doStopRecording")
        RecordHelper.getInstance().stop()
        // This ends the whole service, not just the recording.
        stopSelf()
    }

    private fun startNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("RecordService", "通话服务", NotificationManager.IMPORTANCE_DEFAULT)
            val service: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            service.createNotificationChannel(channel)
            val builder: Notification = NotificationCompat.Builder(this, "RecordService")
                .setContentTitle(getString(R.string.app_name)+ "通话服务")
                .setContentText("正在保护您的通话中...").build()
            // startRecordService uses startForegroundService on API 26+, which requires this
            // startForeground call soon after, so the STATE_START branch must reach it.
            startForeground(1, builder)
        } else {
            val builder =
                NotificationCompat.Builder(this, "RecordService").setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getString(R.string.app_name)).setPriority(NotificationCompat.PRIORITY_DEFAULT) // 设置该通知优先级
                    .setOngoing(true)
            notificationManager = NotificationManagerCompat.from(this)
            notificationManager?.notify(1, builder.build())
        }
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // 服务销毁后关闭通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ the notification belongs to the foreground state, so removing that state
            // clears it. Below 26 it was posted with notify(1), so the same id is cancelled.
            stopForeground(true)
        } else {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(1)
        }
    }

    override fun onInterrupt() {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            // A missing KEY_STATE defaults to STATE_START, so a bare intent only posts the
            // notification and never starts recording.
            when (intent.getIntExtra(KEY_STATE, STATE_START)) {
                STATE_START -> startNotification()
                STATE_START_RECORD -> {
                    val extra = intent.getStringExtra(KEY_PARAMS_PATH)
                    CallRecorder.writeLog(" path = ${extra}", false)
                    startRecording(extra)
                }
                STATE_STOP -> stopRecording()
                else -> {}
            }
            // A null intent skips the state switch and uses the default return value; any intent
            // with extras keeps the service sticky.
            return START_STICKY
        }
        return super.onStartCommand(intent, flags, startId)
    }


    companion object {

        const val TAG = "AccessibilityService"
        const val STATE_START = 1111
        const val STATE_START_RECORD = 1112
        const val STATE_STOP = 1113
        private const val KEY_STATE = "key_state"
        private const val KEY_PARAMS_PATH = "key_params_path"

        /**
         * Shared by every caller. changeFormat and changeRecordConfig only replace it while the
         * recorder is IDLE, so a recording in progress keeps its settings.
         */
        var recordConfig: RecordConfig = RecordConfig()

        var mediaProjection: MediaProjection? = null

        // 生成录音文件路径，目录创建失败时返回 null
        private fun getFilePath(suffix: String?): String? {
            val fileDir = recordConfig.recordDir
            if (!FileUtils.createOrExistsDir(fileDir)) {
                Logger.e(TAG, "文件夹创建失败：%s", fileDir)
                return null
            }
            val time = FileUtils.getNowString(SimpleDateFormat("yyyyMMdd_HHmmss", Locale.SIMPLIFIED_CHINESE))
            val name = if (!TextUtils.isEmpty(suffix)) time + "_" + suffix else time
            val fileName = String.format(Locale.getDefault(), "record_%s", name)
            // recordDir is joined with no separator, so it must end with one. For example, dir
            // "rec/" with suffix "a" gives "rec/record_<yyyyMMdd_HHmmss>_a" plus the format's
            // extension.
            return String.format(Locale.getDefault(), "%s%s%s", fileDir, fileName, recordConfig.format.extension)
        }

        /**
         * Returns false and leaves the format unchanged unless the recorder is IDLE.
         */
        fun changeFormat(format: RecordConfig.RecordFormat?): Boolean {
            if (getState() == RecordHelper.RecordState.IDLE) {
                recordConfig.format = format
                return true
            }
            return false
        }

        fun changeRecordConfig(recordConfig: RecordConfig): Boolean {
            if (getState() == RecordHelper.RecordState.IDLE) {
                this.recordConfig = recordConfig
                return true
            }
            return false
        }

        /**
         * Unlike the other setters, this applies even during a recording; the path of a running
         * recording was already fixed when it started.
         */
        fun changeRecordDir(recordDir: String?) {
            recordConfig.recordDir = recordDir
        }

        fun getConfig(): RecordConfig {
            return recordConfig
        }

        fun getState(): RecordHelper.RecordState? {
            return RecordHelper.getInstance().getState()
        }

        fun startRecord(context: Context, suffix: String?): String? {
            val intent = Intent(context, AccessibilityCallRecordingService::class.java)
            intent.putExtra(KEY_STATE, STATE_START_RECORD)
            // Null when the directory cannot be created. The null is still sent to the service and
            // returned to the caller.
            val path = getFilePath(suffix)
            intent.putExtra(KEY_PARAMS_PATH, path)
            context.startService(intent)
            return path
        }

        /**
         * 开启录音服务并开始录制通话
         */
        fun startCallRecording(context: Context) {
            startRecordService(context)
            startRecord(context, null)
        }

        fun startRecordService(context: Context) {
            val intent = Intent(context, AccessibilityCallRecordingService::class.java)
            intent.putExtra(KEY_STATE, STATE_START)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        fun stopRecord(context: Context) {
            val intent = Intent(context, AccessibilityCallRecordingService::class.java)
            intent.putExtra(KEY_STATE, STATE_STOP)
            context.startService(intent)
        }

        fun stopRecordService(context: Context) {
            context.stopService(Intent(context, AccessibilityCallRecordingService::class.java))
        }
    }
}
