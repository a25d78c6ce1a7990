package com.obdenex.task.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdenex.R;
import com.obdenex.common.base.TaskRefreshEvent;
import com.obdenex.manager.VoiceManager;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.UpdateLocalTaskInfoDTO;
import com.obdenex.utils.NotificationHelper;
import com.obdenex.utils.TaskUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog-style screen that tells the user a task's service type has changed. It reads
 * originTypeName and changeTypeName from the UpdateLocalTaskInfoDTO extra.
 */
public class UpdateTypeNameOrderActivity extends AppCompatActivity implements View.OnClickListener {
    public Button confirmButton;
    public TextView titleView;
    public TextView messageView;

    private TaskInfoDTO taskInfo;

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
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("车牌号：");
            // Hyphens are removed from the plate number, so "A-12345" is shown as "A12345".
            stringBuilder.append(taskInfo.carInfoDTO.plateNumber.replaceAll("-", ""));
            stringBuilder.append("，服务类型由").append(updateLocalTaskInfoDTO.originTypeName).append("更改为：");
            stringBuilder.append("<font color=\"#ee6a2f\">");
            stringBuilder.append(updateLocalTaskInfoDTO.changeTypeName);
            stringBuilder.append("</font>");
            stringBuilder.append("，请知悉。");
            titleView.setText(R.string.update_type_name_order_title);
            // The text is parsed as HTML so that the font colour tag takes effect.
            messageView.setText(Html.fromHtml(stringBuilder.toString()));
        }
    }

    /**
     * A touch counts as outside only past the window edge plus the scaled window touch slop.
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
        // Confirm posts a refresh for the task, cancels its notification, stops voice playback and
        // closes. A failed cancel is swallowed so that finish() still runs.
        if (v.getId() == R.id.positiveButton) {
            if (taskInfo != null) {
                EventBus.getDefault().post(new TaskRefreshEvent("task_refresh", taskInfo.requestId));
            }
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
        setContentView(R.layout.activity_update_type_name_order_dialog);
        setFinishOnTouchOutside(false);
        initViews();
        initEvents();
        // Must follow initViews, because it writes into the text views.
        bindIntentData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the confirm button is the way to close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutside(UpdateTypeNameOrderActivity.this, event)) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
