package com.obdenex.task.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.obdenex.task.manager.TaskCanceledOrderManager;
import com.obdenex.task.presenter.CancelOrderPresenter;
import com.obdenex.utils.NotificationHelper;
import com.obdenex.utils.TaskUtils;

/**
 * Dialog-style screen that tells the user the server cancelled an order. It is started by
 * TaskNavigator with the order id (extra_taskInfodto_id), the cancel reason (extra_cancel_reason)
 * and the message id (MESSAGE_ID). Confirming drops the pending cancel message and lets
 * CancelOrderPresenter move on from the cancelled order.
 */
public class CancelOrderActivity extends AppCompatActivity implements View.OnClickListener {
    public Button confirmButton;
    public TextView titleView;
    public TextView messageView;

    private CancelOrderPresenter presenter;
    private String orderId;

    private void bindIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        orderId = intent.getStringExtra("extra_taskInfodto_id");
        if (TextUtils.isEmpty(orderId)) {
            TaskUtils.writeTaskLog("CancelOrderActivity: order id is empty");
            finish();
            return;
        }
        // The cancel message stays pending until it is confirmed, so the screen can be started
        // again for the same order. The recorded id makes such a second launch finish at once;
        // onDestroy clears it.
        if (TaskCanceledOrderManager.containsOrderId(orderId)) {
            orderId = null;
            finish();
            return;
        }
        TaskCanceledOrderManager.addOrderId(orderId);
        String reason = intent.getStringExtra("extra_cancel_reason");
        if (TextUtils.isEmpty(reason)) {
            reason = getString(R.string.cancel_order_reason_unknown);
        }
        titleView.setText(R.string.cancel_order_title);
        messageView.setText(getString(R.string.cancel_order_message, reason));
        MessageActions.markMessageRead(this, intent.getStringExtra("MESSAGE_ID"), orderId);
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
        // Confirm drops the pending cancel message, cancels the order's notification, stops the
        // voice prompt and hands the order to the presenter. A failed cancel is swallowed so the
        // screen still closes.
        if (v.getId() == R.id.positiveButton) {
            TaskCanceledOrderManager.removeCancelMessage(orderId);
            try {
                NotificationHelper.cancelNotificationById(this, orderId);
            } catch (Exception ignored) {
            }
            VoiceManager.getInstance(this).stop();
            presenter.handleCancel(orderId);
            finish();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order_dialog);
        setFinishOnTouchOutside(false);
        presenter = new CancelOrderPresenter(this);
        initViews();
        initEvents();
        // Must follow initViews, because it writes into the text views.
        bindIntentData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orderId != null) {
            TaskCanceledOrderManager.removeOrderId(orderId);
        }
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
            if (isTouchOutside(CancelOrderActivity.this, event)) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
