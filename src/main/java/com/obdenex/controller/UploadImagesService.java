/*
 * Uploads the photos of finished tasks one at a time, in the background, while the device has a
 * network connection. uploadImages picks the first stored task with status 3 that is neither
 * uploaded nor stopped, and queues its completed, not yet uploaded SHOOT flows in
 * mTaskInfo.mTaskFlows. uploadImage sends the head of that queue, and mHandler receives the reply.
 * On success, updateImageSchedule marks the flow uploaded, pops it, saves progress, and then
 * either sends the next flow or marks the task done and looks for another task. mReceiver can flag
 * the current task as stopped, and uploadImage checks that flag before each send.
 */
package com.obdenex.controller;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.obdenex.model.HttpClient;
import com.obdenex.model.HttpEvent.HttpEvent;
import com.obdenex.model.HttpEvent.Http_uploadTaskImage_Event;
import com.obdenex.model.TaskFlow;
import com.obdenex.model.TaskInfo;
import com.obdenex.utils.ActivityUtil;
import com.obdenex.utils.MyDataUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传任务Service类
 */
public class UploadImagesService extends Service {
    private final String TAG             = UploadImagesService.class.getSimpleName();
    /**
     * Action this service listens for; its "taskid" extra names a task whose upload should stop.
     */
    public static final String ACTION_UPLOAD_STATUS_CHANGE = "ACTION_UPLOAD_STATUS_CHANGE";
    /**
     * Broadcast after each flow is popped from the queue, so list screens can refresh the
     * progress.
     */
    public static final String ACTION_UPLOAD_IMAGE_SUCCESS = "ACTION_UPLOAD_IMAGE_SUCCESS";
    /**
     * The task being uploaded, or null when there is none. Its mTaskFlows is the upload queue, and
     * index 0 is always the flow currently being sent or skipped.
     */
    private TaskInfo mTaskInfo;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ACTION_UPLOAD_STATUS_CHANGE);
        registerReceiver(mReceiver, mFilter);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Log.d(TAG, "onStart");
        // Without a network the service stops itself at once, and no task is picked.
        if (ActivityUtil.isNetworkConnected(this)) {
            uploadImages();
        } else {
            Log.d(TAG, "onStart--->没有网络，直接关闭");
            stopService(new Intent(UploadImagesService.this, UploadImagesService.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * 上传图片
     */
    private void uploadImages() {
        Log.i(TAG, "图片上传---->uploadImages()");
        // The search only runs when no task is held or the held one is finished, so a repeated
        // start does not restart a task that is still in progress.
        if (mTaskInfo == null || mTaskInfo.isUpload) {
            try {
                DbUtils dbUtils = MyDataUtil.getDBUtils(UploadImagesService.this);
                Selector taskSelector = Selector.from(TaskInfo.class).where("mTaskStatus", "=",
                        3).and("isUpload", "=", false).and("isStoped", "=", false);
                mTaskInfo = dbUtils.findFirst(taskSelector);
                if (mTaskInfo != null) {
                    Log.i(TAG, "查找未上传任务---->" + mTaskInfo.toString());
                    // 如果MTotalCount为0则在数据库中获取
                    if (mTaskInfo.mTotalCount == 0) {
                        Log.i(TAG, "查找全部的照片---->");
                        // The total counts every leaf SHOOT flow of the task, complete or not. The
                        // queue below counts only completed flows not yet uploaded. If no flows
                        // match, the total stays 0.
                        Selector countSelector = Selector.from(TaskFlow.class).where("mTaskID", "=",
                                mTaskInfo.mTaskID).and("isHasChlid", "=", false).and("mFlowType",
                                "=", "SHOOT");
                        List<TaskFlow> mFlows = dbUtils.findAll(countSelector);
                        if (mFlows != null && mFlows.size() != 0) {
                            mTaskInfo.mTotalCount = mFlows.size();
                            dbUtils.saveOrUpdate(mTaskInfo);
                        }
                    }
                    Log.i(TAG, "查找未上传的照片---->");
                    // 获取完成的但是没有上传的
                    Selector imageSelector = Selector.from(TaskFlow.class).where("mTaskID", "=",
                            mTaskInfo.mTaskID).and("mFlowType", "=", "SHOOT").and("isHasChlid", "=",
                            false).and("isComplete", "=", true).and("isUpload", "=", false);
                    List<TaskFlow> mFlows = dbUtils.findAll(imageSelector);
                    if (mFlows != null && mFlows.size() != 0) {
                        for (TaskFlow flow : mFlows) {
                            Log.i(TAG, "查找未上传的照片---->还有" + mFlows.size() + "张没有上传");
                        }
                        // The query result is copied into a list that the queue can shrink by
                        // removing its head.
                        mTaskInfo.mTaskFlows = new ArrayList<TaskFlow>(mFlows);
                        uploadImage();
                    } else {
                        // 没有未上传的照片，将该任务设为已上传
                        mTaskInfo.mProgress = mTaskInfo.mTotalCount;
                        mTaskInfo.isUpload = true;
                        dbUtils.saveOrUpdate(mTaskInfo);
                        // Clearing the task lets a later call to uploadImages search for the next
                        // task; nothing here starts that search.
                        mTaskInfo = null;
                    }
                } else {
                    Log.i(TAG, "没有图片上传停止该服务");
                    // The service stops only when no eligible task remains in the database.
                    stopService(new Intent(UploadImagesService.this, UploadImagesService.class));
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新该任务下的照片进度
     *
     * @param state 本次图片上传是否成功
     */
    private void updateImageSchedule(boolean state) {
        try {
            // The head flow is marked uploaded even when state is false, meaning it was skipped or
            // its file was missing, so it is never queued again.
            TaskFlow mFlow = mTaskInfo.mTaskFlows.get(0);
            mFlow.isUpload = true;
            DbUtils dbUtils = MyDataUtil.getDBUtils(UploadImagesService.this);
            dbUtils.saveOrUpdate(mFlow);
            mTaskInfo.mTaskFlows.remove(0);
            // Progress is the total minus what is left. For example, total 5 with 3 flows queued
            // (2 sent on an earlier run): after this pop, 2 remain and progress becomes 3/5.
            mTaskInfo.mProgress = mTaskInfo.mTotalCount - mTaskInfo.mTaskFlows.size();
            Log.i(TAG, "图片上传进度---->" + mTaskInfo.mProgress + "/" + mTaskInfo.mTotalCount);
            if (mTaskInfo.mProgress == mTaskInfo.mTotalCount) {
                mTaskInfo.isUpload = true;
                dbUtils.saveOrUpdate(mTaskInfo);
                // With isUpload now true, uploadImages passes its guard and moves on to the next
                // stored task.
                uploadImages();
            } else {
                dbUtils.saveOrUpdate(mTaskInfo);
                uploadImage();
            }
            //上传进度改变后发送广播通知任务列表界面
            sendBroadcast(new Intent(ACTION_UPLOAD_IMAGE_SUCCESS));
        } catch (Exception e) {
            // The state flag only chooses the log message; the queue is left as it was when the
            // exception occurred.
            e.printStackTrace();
            if (state) {
                Log.i(TAG, "图片返回成功上传失败异常");
            } else {
                Log.i(TAG, "图片返回失败上传失败异常");
            }
        }
    }

    private void uploadImage() {
        // isStoped is set by mReceiver. Dropping the task here ends this run, and the database
        // query excludes stopped tasks on later runs.
        if (!mTaskInfo.isStoped) {
            TaskFlow mFlow = mTaskInfo.mTaskFlows.get(0);
            //图片地址和未完成原因都为空时不上传
            if (TextUtils.isEmpty(mFlow.mFlowContent) && TextUtils.isEmpty(mFlow.noCompleteReason)) {
                Log.i(TAG, "图片地址为空并且图片原因也为空");
                updateImageSchedule(false);
            } else {
                // The reply comes back through mHandler as a REQ_uploadtaskimage_EVENT message
                // carrying this event object.
                Http_uploadTaskImage_Event mEvent = new Http_uploadTaskImage_Event(this, mFlow);
                HttpClient httpClient = new HttpClient(this, mHandler, mEvent);
                httpClient.start();
            }
        } else {
            mTaskInfo = null;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HttpEvent.REQ_uploadtaskimage_EVENT) {
                if (msg.obj != null && msg.obj instanceof Http_uploadTaskImage_Event) {
                    Http_uploadTaskImage_Event event = (Http_uploadTaskImage_Event) msg.obj;
                    // Codes 200 and 614 are both treated as success and advance the queue.
                    if (event.mCode == 200 || event.mCode == 614) {
                        Log.i(TAG, "图片上传成功");
                        updateImageSchedule(true);
                    } else {
                        Log.i(TAG, "图片上传失败：" + event.mCode);
                        try {
                            // The head of the queue is the flow whose upload just failed.
                            TaskFlow mFlow = mTaskInfo.mTaskFlows.get(0);
                            Log.i(TAG, "图片上传失败---->图片地址：" + mFlow.mFlowContent);
                            // A failed upload whose file is gone is counted as done so the queue
                            // can move on. If the file exists, the task is dropped and the flow is
                            // sent again on a later start.
                            File file = new File(mFlow.mFlowContent);
                            if (!file.exists()) {
                                 Log.i(TAG, "图片上传失败---->图片不存在");
                                updateImageSchedule(false);
                                ActivityUtil.uploadUMeng(UploadImagesService.this, "Pictures not exist,TaskID=" + mFlow.mTaskID+",mFlowName="+mFlow.mFlowName);
                            } else {
                                Log.i(TAG, "图片上传失败---->未知原因，等待下次上传");
                                mTaskInfo = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i(TAG, "图片上传失败异常");
                        }
                    }
                }
            }
        }
    };

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String taskid = intent.getStringExtra("taskid");
            intent.getIntExtra("code", 0);
            String info = intent.getStringExtra("info");
            Log.i(TAG, "位置上传--->进入通知：" + action + "..." + info);
            if (ACTION_UPLOAD_STATUS_CHANGE.equals(action)) {
                // Only the task currently held is flagged. The flag is checked at the next
                // uploadImage call, so a send already started still completes.
                if (mTaskInfo != null && mTaskInfo.mTaskID.equals(taskid)) {
                    mTaskInfo.isStoped = true;
                }
            }
        }
    };

}
