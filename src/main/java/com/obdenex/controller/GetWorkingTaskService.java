/*
 * Asks the server for the task currently in progress each time the service is started, and
 * reconciles the answer with the local database before announcing it with an ACTION_WORKING_TASK
 * broadcast. getWorkingTask hands an Http_getWorkingTask_Event to HttpClient together with
 * mHandler, and the reply comes back to that handler. Depending on the reply and the local state,
 * the handler stops, broadcasts without writing, or clears old rows for the task id and saves the
 * server's task with its nested flows. Failed replies with code 203 or 639 post runnable, which
 * calls getWorkingTask again one second later, until onDestroy sets mDestroyed and removes the
 * pending callback.
 */
package com.obdenex.controller;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.obdenex.model.HttpClient;
import com.obdenex.model.HttpEvent.HttpEvent;
import com.obdenex.model.HttpEvent.Http_getWorkingTask_Event;
import com.obdenex.model.TaskFlow;
import com.obdenex.model.TaskInfo;
import com.obdenex.model.TrailerTrackInfo;
import com.obdenex.utils.MyDataUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取正在执行的任务
 */

public class GetWorkingTaskService extends Service {
    private final String TAG = GetWorkingTaskService.class.getSimpleName();
    public static final String ACTION_WORKING_TASK = "ACTION_WORKING_TASK";
    /**
     * Set in onDestroy and read by the handler, so a failed reply that arrives after destruction
     * schedules no further retry.
     */
    private boolean mDestroyed = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

	}

	@Override
	public void onStart(Intent intent, int startId) {
		// Each start command builds a new event and HttpClient through getWorkingTask.
		getWorkingTask();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mDestroyed = true;
		if (runnable != null) {
			// Removing the pending runnable keeps a retry queued with postDelayed from firing
			// after the service is gone.
			mHandler.removeCallbacks(runnable);
		}
	}

	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			getWorkingTask();
		}
	};

	/**
	 * Fetch results arrive here with what == HttpEvent.REQ_getworkingTasks_EVENT (1008). Retries re-enter through runnable.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case HttpEvent.REQ_getworkingTasks_EVENT:
				if (msg.obj == null) {
					break;
				}

				if (!(msg.obj instanceof Http_getWorkingTask_Event)) {
					break;
				}

				Http_getWorkingTask_Event event = (Http_getWorkingTask_Event) msg.obj;

				// Only a valid event with code 200 takes the database path; any other reply falls
				// through to the retry checks below.
				if (event.isValid && event.mCode == 200) {

					DbUtils dbUtils = MyDataUtil.getDBUtils(GetWorkingTaskService.this);
					TaskInfo taskInfo = event.taskInfo;
					Log.i(TAG, "正在执行的任务ID--" + taskInfo.mTaskID);

					// 如果服务端返回的任务ID <= 0 ，不更新，直接发送广播，等待开始一个新的任务
					if (Integer.parseInt(taskInfo.mTaskID) <= 0) {

						Log.i(TAG, "没有正在执行的任务--");
						Intent intent = new Intent(ACTION_WORKING_TASK);
						// Only this broadcast carries an mTaskID extra, so receivers can tell the
						// no-task case from the others, which send a bare intent.
						intent.putExtra("mTaskID", taskInfo.mTaskID);
						sendBroadcast(intent);
						break;
					}

					// 本地已有正在执行的任务时不更新数据库
					if (!TextUtils.isEmpty(MyMainApplicaton.getInstance().getTaskId())) {
						Log.i(TAG, "有正在执行的任务-不更新数据库");
						break;
					}

					// 如果本地数据库没有数据
					try {

						// With no TaskInfo table yet, the task is marked STATUS_READY and saved
						// with its flows, skipping the lookup and delete steps below.
						if (!dbUtils.tableIsExist(TaskInfo.class)) {

							taskInfo.mTaskStatus = TaskInfo.STATUS_READY;

							MyDataUtil.saveBindingId(GetWorkingTaskService.this, taskInfo);
							if (taskInfo.mTaskFlows != null) {
								saveTaskFlow(taskInfo.mTaskFlows);
							}
							Log.i(TAG, "创建本地数据成功");
							Intent intent = new Intent(ACTION_WORKING_TASK);
							sendBroadcast(intent);
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
						Log.i(TAG, "创建本地数据异常");
						break;
					}

					// 查询本地数据库
					Selector selector = Selector.from(TaskInfo.class).where("mTaskID", "=", taskInfo.mTaskID);

					try {
						List<TaskInfo> mList = new ArrayList<TaskInfo>();
						// A non-empty result means this task id is already stored locally, so
						// nothing is rewritten and only the broadcast is sent.
						mList = dbUtils.findAll(selector);

						if (mList.size() > 0) {

							Log.i(TAG, "服务端返回正在执行的任务与本地数据库的相同，不更新");

							Intent intent = new Intent(ACTION_WORKING_TASK);
							sendBroadcast(intent);
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
						Log.i(TAG, "查询本地数据异常");
						break;
					}

					taskInfo.mTaskStatus = TaskInfo.STATUS_READY;
					// The start time is stamped from the local clock at the moment the reply is
					// handled, not taken from the server.
					taskInfo.mStartTime = System.currentTimeMillis();

					try {

						// Rows for the same task id are removed from all three tables before
						// saving, so stale flows or track points for that id do not linger; a
						// DbException is only printed, and the saves below still run.
						dbUtils.delete(TaskInfo.class, WhereBuilder.b("mTaskID", "=", taskInfo.mTaskID));
						dbUtils.delete(TaskFlow.class, WhereBuilder.b("mTaskID", "=", taskInfo.mTaskID));
						dbUtils.delete(TrailerTrackInfo.class, WhereBuilder.b("mTaskID", "=", taskInfo.mTaskID));

					} catch (DbException e) {
						e.printStackTrace();
					}

					MyDataUtil.saveBindingId(GetWorkingTaskService.this, taskInfo);
					if (taskInfo.mTaskFlows != null) {
						saveTaskFlow(taskInfo.mTaskFlows);
					}
					MyDataUtil.saveOrUpdate(GetWorkingTaskService.this, taskInfo);

					Intent intent = new Intent(ACTION_WORKING_TASK);
					sendBroadcast(intent);

					break;
				}

				if (mDestroyed) {
					break;
				}

				if (event.mCode == 203) {
					Log.i(TAG, "网络超时，继续访问");
					// Every retry reuses the same runnable, so the single removeCallbacks in
					// onDestroy cancels whichever one is pending.
					mHandler.postDelayed(runnable, 1000);
					break;
				}

				if (event.mCode == 639) {
					Log.i(TAG, "网络错误，继续访问");
					mHandler.postDelayed(runnable, 1000);
				}

				break;

			}

		};

	};

	/**
	 * 取得正在执行的任务
	 */
	private void getWorkingTask() {
		Log.i(TAG, "获取正在执行的任务");

		// The reply to this request is delivered to mHandler.
		Http_getWorkingTask_Event event = new Http_getWorkingTask_Event(GetWorkingTaskService.this);
		HttpClient httpManager = new HttpClient(GetWorkingTaskService.this, mHandler, event);
		httpManager.start();
	}

	/**
	 * Walks the flow tree depth-first, saving each flow before its sub-flows: flows A (with A1,
	 * A2) and B are saved as A, A1, A2, B. A null mSubFlows ends that branch; the top-level list
	 * is not checked, so callers test it for null first.
	 */
	public void saveTaskFlow(List<TaskFlow> mFlows) {
		Log.i(TAG, "保存流程");
		for (TaskFlow mFlow : mFlows) {
			MyDataUtil.saveBindingId(GetWorkingTaskService.this, mFlow);

			if (mFlow.mSubFlows != null) {
				saveTaskFlow(mFlow.mSubFlows);
			}
		}
	}

}
