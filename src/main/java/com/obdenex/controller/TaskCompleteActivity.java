/*
 * Shows the summary of a finished task and decides where the user goes next, based on whether
 * other tasks remain. The remaining tasks are reloaded from MoreTaskPopupWindow on resume and on
 * an ACTION_UPDATE_UI broadcast, and their count sets the exit button's label. onClick later reads
 * that label to choose between returning to MyMainActivity and starting the first remaining task.
 * A Handler and a broadcast receiver drive a pending-task popup through ActivityUtil, with message
 * code 2000. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.obdenex.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.model.TaskInfo;
import com.obdenex.utils.ActivityUtil;
import com.obdenex.view.MoreTaskPopupWindow;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 任务完成界面
 */
public class TaskCompleteActivity extends BaseActivity {
    private TextView mTaskIDText;
    private TextView mStartTimeText;
    private TextView mUseTimeText;
    private TextView mAddressText;
    private TextView mPayModeText;
    private Button mExitBtn;
    private TaskInfo mTaskInfo;
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Broadcast action that makes this screen re-read the remaining tasks and relabel the exit
     * button.
     */
    public static final String ACTION_UPDATE_UI = "ACTION_UPDATE_UI";
    private LinearLayout bottom;
    private TextView bottom_txt;
    /**
     * Remaining tasks from the last taskIsAllComplete call. onClick takes the first entry when the
     * label shows there is a next order.
     */
    private ArrayList<TaskInfo> taskInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_task_complete);
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ACTION_UPDATE_UI);
        mFilter.addAction("ACTION_UPDATE_UI_POP");
        registerReceiver(mReceiver, mFilter);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler passed here turns message 2000 into the popup display. taskIsAllComplete
        // then refreshes the exit label, since tasks may have changed while the screen was paused.
        ActivityUtil.updateMoreTaskPop(2000, handler);
        taskIsAllComplete();
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2000:
                    // The popup is anchored to the bottom text view.
                    ActivityUtil.showMoreTaskPop(TaskCompleteActivity.this, bottom_txt, true);
                    break;
                default:
                    break;
            }
        };
    };
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_UPDATE_UI.equals(action)) {
                taskIsAllComplete();
            } else if ("ACTION_UPDATE_UI_POP".equals(action)) {
                // Passes the same message code and handler as onResume, so any message with that
                // code reaches the popup case in the handler.
                ActivityUtil.updateMoreTaskUIPop(2000, handler);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        ActivityUtil.cancelMoreTaskPop();
    }

    /**
     * 任务是否全部完成
     */
    private void taskIsAllComplete() {
        taskInfos = MoreTaskPopupWindow.getAllTask(TaskCompleteActivity.this);
        // The label set here is the state that onClick tests: any remaining task gives the
        // next-order text, and none gives the keep-accepting text.
        if (taskInfos.size() > 0) {
            mExitBtn.setText("继续执行下一个订单");
        } else {
            mExitBtn.setText("继续接单");
            // With no tasks left, the app-wide task ID and task type are reset to empty strings.
            MyMainApplicaton.getInstance().setTaskId("");
            MyMainApplicaton.getInstance().setTaskType("");
        }
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, mTaskInfo ends up null. A new TaskInfo is used only when
            // there is no intent at all.
            mTaskInfo = (TaskInfo) intent.getSerializableExtra("mTaskInfo");
        } else {
            mTaskInfo = new TaskInfo();
        }
        mTaskIDText.setText(mTaskInfo.mTaskCode);
        // mStartTime is treated as epoch milliseconds. The duration comes from getTime using the
        // stored stop time.
        String startTime = mFormat.format(new Date(mTaskInfo.mStartTime));
        mStartTimeText.setText(startTime);
        String useTime = getTime(mTaskInfo.mStartTime, mTaskInfo.mStopTime);
        mUseTimeText.setText(useTime);
        mAddressText.setText(mTaskInfo.mAddress);
        mPayModeText.setText("月度结算");
    }

    private void initView() {
        bottom = (LinearLayout) findViewById(R.id.bottom);
        bottom_txt = (TextView) findViewById(R.id.bottom_txt);
        mTitleText = (TextView) findViewById(R.id.tv_title_center);
        mTitleText.setText("执行完成");
        mLeftImage = (ImageView) findViewById(R.id.iv_tools_left);
        mLeftImage.setOnClickListener(this);
        mTaskIDText = (TextView) findViewById(R.id.tv_taskid);
        mStartTimeText = (TextView) findViewById(R.id.tv_starttime);
        mUseTimeText = (TextView) findViewById(R.id.tv_usetime);
        mAddressText = (TextView) findViewById(R.id.tv_address);
        mPayModeText = (TextView) findViewById(R.id.tv_paymode);
        mExitBtn = (Button) findViewById(R.id.btn_exit);
        mExitBtn.setOnClickListener(this);
    }

    private String getTime(long start, long end) {
        String useTime;
        // Example: 5,430,000 ms is past one minute, so day = 5,430,000 / 3,600,000 = 1 and min =
        // 1,830,000 / 60,000 = 30, giving 1小时30分钟. A value of 45,000 ms gives the under-a-minute
        // text instead.
        long time = end - start;
        System.out.println("time---->" + time);
        if (time < 60 * 1000) {
            useTime = "小于1分钟";
        } else {
            int day = (int) time / (3600 * 1000);
            int min = (int) (time % (3600 * 1000) / (60 * 1000));
            if (day > 0) {
                useTime = day + "小" + "时" + min + "分钟";
            } else {
                useTime = min + "分钟";
            }
        }
        return useTime;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.btn_exit:
            // The exit button and the back arrow share the same handling.
            case R.id.iv_tools_left:
                // 不是所有任务完成都显示继续接单，开始下一个订单的执行，如果所有任务完成的话，返回首页自动上线状态
                if (mExitBtn.getText().toString().contains("继续接单")) {
                    MyMainActivity.automaticOnline = true;
                    Intent i = new Intent(this, MyMainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);//只打开现有的界面
                    startActivity(i);
                } else {
                    // 拉最近的一个任务
                    TaskInfo taskInfo = taskInfos.get(0);
                    MyMainApplicaton.getInstance().setTaskId(taskInfo.mTaskID);
                    // The task ID is stored app-wide. A ready task gets the GO type and every
                    // other status gets Return, and then TaskManagerActivity opens with the task
                    // and its ID.
                    if (taskInfo.mTaskStatus == TaskInfo.STATUS_READY) {//1前往任务地，其他是返回
                        MyMainApplicaton.getInstance().setTaskType("GO");
                    } else {
                        MyMainApplicaton.getInstance().setTaskType("Return");
                    }
                    Intent i = new Intent(mContext, TaskManagerActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("TAG_TASKINFO", taskInfo);
                    i.putExtra("TAG_TASKINFO_ID", taskInfo.mTaskID);
                    startActivity(i);
                }
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back also sets automaticOnline and closes the screen, like the keep-accepting path,
            // but without starting MyMainActivity.
            MyMainActivity.automaticOnline = true;
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
