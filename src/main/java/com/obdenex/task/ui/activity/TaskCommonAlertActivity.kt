/*
 * Shows a dialog-style alert for price-spread order events, started by start() with an action, a
 * request id, an optional notification message id and the message text. For the unpaid action, a
 * process-wide flag in TaskInfoRegistry lets only one alert per request stay open, and onDestroy
 * releases it. The detail button opens the matching unfinished task or the task detail page. The
 * close button posts a refresh event. Both buttons finish the activity. Back presses and touches
 * outside the window are consumed, so the dialog is left only through its buttons.
 */
package com.obdenex.task.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import app.db.TaskInfoDao
import app.task.state.TaskInfoRegistry
import com.dradavel.ciara.util.LogUtils
import com.obdenex.R
import com.obdenex.common.manager.TaskNavigator
import com.obdenex.databinding.DialogTaskCommonAlterBinding
import com.obdenex.manager.AppPreferences
import com.obdenex.task.dto.TaskInfoDTO
import com.obdenex.utils.NotificationHelper
import com.obdenex.common.base.TaskRefreshEvent
import org.greenrobot.eventbus.EventBus

class TaskCommonAlertActivity : AppCompatActivity() {
    private lateinit var binding: DialogTaskCommonAlterBinding

    private var requestId: String? = null
    private var payload: String? = null
    private var messageId: String? = null
    /**
     * True only when this instance set the registry flag, so that a duplicate instance that
     * finished early does not clear a flag it does not own.
     */
    private var flaggedHere = false

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets this be called from a non-Activity context such as a service
         * or receiver.
         */
        fun start(
            context: Context,
            action: String,
            messageId: String? = null,
            requestId: String,
            message: String
        ) {
            val intent = Intent(context, TaskCommonAlertActivity::class.java)
            intent.action = action
            intent.putExtra("EXTRA_REQUEST_ID", requestId)
            intent.putExtra("MESSAGE_ID", messageId)
            intent.putExtra("data", message)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Coordinates are relative to the window, so negative values or values past the decor size are
     * outside. With a slop of 16 and a width of 600, x = -20 is outside, while x = 610 still
     * counts as inside.
     */
    private fun Activity.isTouchOutside(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop = ViewConfiguration.get(this).scaledWindowTouchSlop
        val decorView = window.decorView
        return x < -slop || y < -slop || x > (decorView.width + slop) || y > (decorView.height + slop)
    }

    /**
     * The update action also records the request id in preferences before navigating. If no
     * unfinished task with a non-blank request id is found locally, it falls back to the detail
     * page that looks up by id.
     */
    private fun onDetailClick(view: View) {
        when (intent.action) {
            "ACTION_UPDATE_PRICE_SPREAD_UNPAID" -> {
                AppPreferences.getInstance(this)
                    .setLocalShowOrderSpreadUnpaidNow(requestId)
            }
        }
        val taskInfo = TaskInfoDao(this)
            .findUnfinishedByRequestId(requestId)
        val taskInfoDTO = TaskInfoDTO().copyRealmObjectToDTO(taskInfo)
        if (taskInfoDTO != null &&
            !taskInfoDTO.requestId.isNullOrBlank()) {
            TaskNavigator.TaskNavigation.openTask(this, taskInfoDTO)
        } else {
            TaskNavigator.TaskNavigation.openTaskInfoDetail(this, requestId)
        }
        finish()
    }

    private fun onCloseClick(view: View) {
        // Lets listeners reload the task for this request before the dialog closes.
        EventBus.getDefault().post(TaskRefreshEvent("task_refresh", requestId))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTaskCommonAlterBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        requestId = intent.getStringExtra("EXTRA_REQUEST_ID")
        payload = intent.getStringExtra("data")
        messageId = intent.getStringExtra("MESSAGE_ID")

        if ("ACTION_UPDATE_PRICE_SPREAD_UNPAID" == intent.action) {
            // Only one dialog per request is shown at a time
            if (TaskInfoRegistry.isFlagged(requestId)) {
                LogUtils.e("gogo", "gogo")
                finish()
                return
            } else {
                // The flag is set before the task is removed from the registry, so a second alert
                // arriving now is rejected in the branch above.
                TaskInfoRegistry.markFlagged(requestId)
                flaggedHere = true
                TaskInfoRegistry.removeTask(requestId)
            }
        }
        binding.positiveButton.text = getString(R.string.dialog_task_detail)
        binding.positiveButton.setOnClickListener { onDetailClick(it) }
        binding.negativeButton.setOnClickListener { onCloseClick(it) }

        when (intent.action) {
            "ACTION_UPDATE_PRICE_SPREAD_UNPAID" -> {
                binding.tvTitle.text = getString(R.string.tips)
                binding.tvMessage.text = payload
            }
            "ACTION_CANCEL_PRICE_SPREAD_UNPAID" -> {
                binding.tvTitle.text = getString(R.string.tips)
                binding.tvMessage.text = payload
            }
        }

    }

    /**
     * A cancel alert clears the flag unconditionally, which also releases a flag held by an open
     * update alert for the same request.
     */
    override fun onDestroy() {
        super.onDestroy()
        when (intent.action) {
            "ACTION_UPDATE_PRICE_SPREAD_UNPAID" -> {
                if (flaggedHere) TaskInfoRegistry.clearFlag(requestId)
            }
            "ACTION_CANCEL_PRICE_SPREAD_UNPAID" -> {
                TaskInfoRegistry.clearFlag(requestId)
            }

        }
        // Removes the notification that led here, using the message id passed to start.
        NotificationHelper.cancelNotificationById(this, messageId)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Only the first back event is consumed. Repeated events from a held key go to the
                // default handling.
                if (event.repeatCount == 0) {
                    true // 消费事件，阻止进一步传递
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Consuming an outside ACTION_DOWN stops the default Activity handling from closing a floating
     * window on an outside touch.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isTouchOutside(event)) {
                    return true // 拦截点击事件
                }
            }
        }
        return super.onTouchEvent(event)
    }

}
