/*
 * Shows a blocking notice that a task's reported location changed, built from an
 * UpdateLocalTaskInfoDTO in the launching intent. LocationChangeState is keyed by the task's
 * requestId: bindIntentData flags the request so a second copy of this screen for the same request
 * finishes at once, and onDestroy clears the flag. When LocationChangeState also holds a bizId for
 * the request, the related message is marked read 800 ms after binding. Only the confirm button
 * closes the screen, after posting a refresh event, cancelling the task notification and stopping
 * voice playback; back presses and outside touches are consumed.
 */
package com.obdenex.task.ui.activity;

import app.task.state.LocationChangeState;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdenex.R;
import com.obdenex.manager.VoiceManager;
import com.obdenex.message.MessageActions;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.UpdateLocalTaskInfoDTO;
import com.obdenex.utils.NotificationHelper;
import com.obdenex.utils.TaskUtils;

import com.obdenex.common.base.TaskRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class UpdateLocalOrderActivity extends AppCompatActivity implements View.OnClickListener {
    public Button confirmButton;
    public TextView titleView;
    public TextView messageView;

    private TaskInfoDTO taskInfo;
    private long taskId = -1L;

    /**
     * Writes into messageView, so initViews must already have run; every early return finishes the
     * activity without showing any text.
     */
    private void bindIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            UpdateLocalTaskInfoDTO updateLocalTaskInfoDTO = intent.getParcelableExtra("extra_update_taskInfodto");
            if (updateLocalTaskInfoDTO == null || updateLocalTaskInfoDTO.taskInfoDTO == null) {
                TaskUtils.writeTaskLog("UpdateLocalTaskInfoDTO is null");
                finish();
                return;
            }
            this.taskInfo = updateLocalTaskInfoDTO.taskInfoDTO;
            if (taskInfo == null) {
                TaskUtils.writeTaskLog("taskInfoDTO is null");
                finish();
                return;
            }
            // A duplicate copy nulls taskInfo before finishing, so its onDestroy leaves alone the
            // flag owned by the copy already on screen.
            if (LocationChangeState.isFlagged(taskInfo.requestId)) {
                taskInfo = null;
                finish();
                return;
            }
            // The flag is set before the text is built, so a later launch for this requestId while
            // this copy is open takes the duplicate path above.
            LocationChangeState.markFlagged(taskInfo.requestId);
            LocationChangeState.removeTask(taskInfo.requestId);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("车牌号：");
            // Without an original location the text is one sentence with the hyphen-free plate
            // (AB-123 becomes AB123) and the new address in a highlight color; otherwise the old
            // and new locations are listed on separate lines.
            if (TextUtils.isEmpty(updateLocalTaskInfoDTO.originalLocation)) {
                stringBuilder.append(updateLocalTaskInfoDTO.taskInfoDTO.carInfoDTO.plateNumber.replaceAll("-", "")).append("，报案地址更改为：");
                stringBuilder.append("<font color=\"#ee6a2f\">");
                stringBuilder.append(updateLocalTaskInfoDTO.taskInfoDTO.carLocationDTO.address);
                stringBuilder.append("</font>");
                stringBuilder.append("，请知悉。");
            } else {
                stringBuilder.append(updateLocalTaskInfoDTO.taskInfoDTO.carInfoDTO.plateNumber.replaceAll("-", "")).append("<br>");
                stringBuilder.append("故障地：").append(updateLocalTaskInfoDTO.originalLocation).append("<br>");
                stringBuilder.append("<font color=\"#333333\">");
                stringBuilder.append("更新后：").append("<br>");
                stringBuilder.append("</font>");
                stringBuilder.append("故障地：").append(updateLocalTaskInfoDTO.taskInfoDTO.carLocationDTO.address);
            }
            // Html.fromHtml turns the font and br tags into styled text.
            messageView.setText(Html.fromHtml(stringBuilder.toString()));
            scheduleOpenChat();
        }
    }

    /**
     * Event coordinates are relative to this window, so a point is outside only past the decor
     * view's edges plus the scaled slop; with slop 16 and width 900, x = -20 or 917 is outside
     * while x = -10 is not.
     */
    private boolean isTouchOutside(Activity activity, MotionEvent event) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(activity);
        int windowTouchSlop = viewConfiguration.getScaledWindowTouchSlop();
        int x = (int) event.getX();
        int y = (int) event.getY();
        View decorView = activity.getWindow().getDecorView();
        return x < -windowTouchSlop || y < -windowTouchSlop || x > (decorView.getWidth() + windowTouchSlop)
                || y > (decorView.getHeight() + windowTouchSlop);
    }

    /**
     * Runs from the delayed callback: the stored bizId entry for the request is removed before the
     * message is marked read.
     */
    private void openChat(String bizId) {
        LocationChangeState.removeDestination(taskInfo.requestId);
        MessageActions.markMessageRead(this, bizId, taskInfo.requestId);
    }

    /**
     * Skips scheduling when binding failed or no non-empty bizId is stored for this request.
     */
    private void scheduleOpenChat() {
        if (taskInfo == null) return;
        String bizId = LocationChangeState.getDestination(taskInfo.requestId);
        if (TextUtils.isEmpty(bizId)) return;
        // The Handler is created on the main thread during onCreate, so openChat also runs there,
        // 800 ms later.
        new Handler().postDelayed(() -> openChat(bizId), 800L);
    }

    protected void initEvents() {
        confirmButton.setOnClickListener(this);
    }

    protected void initViews() {
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        confirmButton = findViewById(R.id.positiveButton);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.positiveButton) {
            if (taskInfo != null) {
                EventBus.getDefault().post(new TaskRefreshEvent("task_refresh", taskInfo.requestId));
            }
            // Any exception from cancelling is ignored so voice playback is still stopped and the
            // activity still finishes.
            try {
                NotificationHelper.cancelNotificationById(this, taskInfo.requestId);
            } catch (Exception ignored) {
            }
            VoiceManager.getInstance(this).stop();
            finish();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_local_order_dialog);
        setFinishOnTouchOutside(false);
        // Views are looked up first because initEvents and bindIntentData both use them.
        initViews();
        initEvents();
        bindIntentData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // taskInfo is non-null only in the copy that set the flag, so only that copy clears it.
        if (taskInfo != null) {
            LocationChangeState.clearFlag(taskInfo.requestId);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press is consumed so back does not dismiss the notice; repeated
            // events from holding the key go to default handling.
            if (event.getRepeatCount() == 0) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down events outside the window are consumed, matching setFinishOnTouchOutside(false) in
        // onCreate; all other events get default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutside(UpdateLocalOrderActivity.this, event)) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
