/*
 * Opens a single task: it loads the TaskInfo from the local database by the id extra, falling back
 * to a serialized extra or an empty TaskInfo. An in-progress task is forwarded to a separate
 * activity and this one finishes; any other task shows the detail fragment. changeStatus drives
 * status changes: it stamps times, sets the application-wide task id and type, switches screens
 * and always ends by persisting mTaskInfo through MyDataUtil.saveOrUpdate. saveTaskInfo deletes
 * every row for the task id in five tables, then re-saves the task, its flow trees, its type flows
 * and a zeroed counter per type. mTaskInfo and mTaskId are carried across recreation through the
 * saved-instance Bundle.
 */
package com.obdenex.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.obdenex.R;
import com.obdenex.model.TaskFlow;
import com.obdenex.model.TaskFlowNumber;
import com.obdenex.model.TaskInfo;
import com.obdenex.model.TrailerTrackInfo;
import com.obdenex.model.TypeTaskFlow;
import com.obdenex.utils.ActivityUtil;
import com.obdenex.utils.MyDataUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskManagerActivity extends BaseActivity {
	/** Params **/
	public static final String TAG_TASKINFO = "TAG_TASKINFO";
	/**
	 * Intent extra holding the task id string; when it is non-empty, initFragment tries the
	 * database before reading the serialized TAG_TASKINFO extra.
	 */
	public static final String TAG_TASKINFO_ID = "TAG_TASKINFO_ID";
	/**
	 * Screen codes for getFragment and changeFragment; FRAGMENT_COMPLETE starts an activity
	 * instead of showing a fragment.
	 */
	public static final int FRAGMENT_DETAIL = 1;
	public static final int FRAGMENT_DOING = 2;
	public static final int FRAGMENT_COMPLETE = 3;
	public static final int FRAGMENT_CANCEL = 4;

	/**
	 * 任务类
	 */
	public TaskInfo mTaskInfo;

	/**
	 * getTaskInfo passes this to Integer.parseInt, so a database match is only usable when it is a
	 * decimal integer string.
	 */
	public String mTaskId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.frame_center);
		Log.i("TaskDoingFragment", "TaskManagerActivity--->onCreate");
		initFragment();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i("TaskDoingFragment", "TaskManagerActivity--->onResume");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		Log.i("TaskDoingFragment", "TaskManagerActivity--->onDestroy");
		ActivityUtil.cancelMoreTaskPop();
	}

	/**
	 * Resolves the task in order: database row by id, then the serialized extra, then a new empty
	 * TaskInfo, so mTaskInfo and its trailer list are never null afterwards.
	 */
	private void initFragment() {
		Intent intent = getIntent();
		if (intent != null) {
			mTaskId = intent.getStringExtra(TAG_TASKINFO_ID);
			Log.i("TaskDoingFragment", "TaskManagerActivity--->initFragment,mTaskId："+mTaskId);
			if(!TextUtils.isEmpty(mTaskId)){
				getTaskInfo(this, mTaskId);
				// The database lookup sets mTaskInfo to null when no row matches, which is what
				// triggers this fallback.
				if (mTaskInfo == null) {
					Log.i("TaskDoingFragment", "TaskManagerActivity--->本地数据2");
					mTaskInfo = (TaskInfo) intent
							.getSerializableExtra(TAG_TASKINFO);
				}
			}else{
				Log.i("TaskDoingFragment", "TaskManagerActivity--->本地数据1");
				mTaskInfo = (TaskInfo) intent.getSerializableExtra(TAG_TASKINFO);
			}
			if (mTaskInfo == null) {
				mTaskInfo = new TaskInfo();
			}
			if (mTaskInfo.mTrailerList == null) {
				mTaskInfo.mTrailerList = new ArrayList<>();
			}
			// An in-progress task never shows a fragment here; it is forwarded and this activity
			// closes.
			if (mTaskInfo.mTaskStatus == TaskInfo.STATUS_DOING) {
				intentActivity();
				finish();
			} else {
				changeFragment(FRAGMENT_DETAIL);
			}
		} else {
			// Without an intent there is nothing to load, so the activity closes at once.
			finish();
		}
	}

	/**
	 * Chooses the activity from mTaskNameId: 6 or 7 opens the Tuoche activity with isTuoChe true,
	 * 8 to 11 the ChaKan activity, and 3 to 5 the Tuoche activity with isTuoChe false. Any other
	 * id starts nothing, yet both callers still finish this activity.
	 */
	private void intentActivity() {
		Intent intent;
		int id = mTaskInfo.mTaskNameId;
		Log.i("TaskDoingFragment", "TaskManagerActivity--->mTaskNameId:"+id);
		if (id == 6 || id == 7) {
			intent = new Intent(this, TaskDoingTuocheActivity.class);
			intent.putExtra("isTuoChe", true);
			startActivity(intent);
		} else if (id == 8 || id == 9 || id == 10 || id == 11) {
			intent = new Intent(this, TaskDoingChaKanActivity.class);
			startActivity(intent);
		} else if (id == 3 || id == 4 || id == 5) {
			intent = new Intent(this, TaskDoingTuocheActivity.class);
			intent.putExtra("isTuoChe", false);
			startActivity(intent);
		}
	}

	/**
	 * 从数据库获取下
	 * 
	 * @param context
	 * @param mTaskID
	 */
	public void getTaskInfo(Context context, String mTaskID) {
		if(TextUtils.isEmpty(mTaskID)){
			Log.i("TaskDoingFragment", "TaskManagerActivity--->mTaskId为空");
			return;
		}
		DbUtils dbUtils = MyDataUtil.getDBUtils(context);
		try {
			// findFirst returns the first row whose mTaskID matches, or null, and overwrites
			// mTaskInfo either way.
			mTaskInfo = dbUtils
					.findFirst(Selector.from(TaskInfo.class).where("mTaskID",
							"=", mTaskID));
			if (mTaskInfo != null) {
				Log.i("TaskDoingFragment", "TaskManagerActivity--->查询数据库数据--mTaskID:"+mTaskID);
				int taskId = Integer.parseInt(mTaskID);
				// The same numeric id is passed as both arguments of getFlowList.
				mTaskInfo.mTaskFlows = NewMainCenterFragment.getFlowList(
						taskId, taskId, context);
				Log.i("TaskDoingFragment", "TaskManagerActivity--->查询数据库流程--"+mTaskInfo.mTaskFlows);
				mTaskInfo.mTrailerList = NewMainCenterFragment
						.getTrailerList(taskId, context);
				try {
					// The iterator's own remove drops flows while looping, which a plain for-each
					// with list removal would not allow. For example, flows A, B (disabled), C
					// become A, C. The catch covers a null flow list, leaving the task loaded.
					Iterator<TaskFlow> flowIterator = mTaskInfo.mTaskFlows.iterator();
					while (flowIterator.hasNext()) {
						if(flowIterator.next().disable){
							flowIterator.remove();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
			Log.i("TaskDoingFragment", "TaskManagerActivity--->查询数据库数据异常--");
		}
	}

	/** Fragment关系管理 **/
	public BaseFragment getFragment(int tag) {
		// Builds a new fragment on each call; a code outside 1 to 4 returns null.
		BaseFragment fragment = null;
		switch (tag) {
		case FRAGMENT_DETAIL:
			fragment = new TaskDetailFragment();
			break;
		case FRAGMENT_DOING:
			fragment = new TaskDoingFragment();
			break;
		case FRAGMENT_COMPLETE:
			fragment = new TaskCompleteFragment();
			break;
		case FRAGMENT_CANCEL:
			fragment = new TaskCancelFragment();
			break;
		}
		return fragment;
	}

	/**
	 * The status is stored before the branch so every path, including a status with no case, is
	 * persisted by the saveOrUpdate call below.
	 */
	public void changeStatus(int status) {
		mTaskInfo.mTaskStatus = status;
		switch (status) {
		case TaskInfo.STATUS_DOING:
			// For STATUS_DOING, finish is delayed until after the save at the end of the method.
			MyMainApplicaton.getInstance().setTaskType("Return");
			intentActivity();
			break;
		case TaskInfo.STATUS_COMPLETE:
			mTaskInfo.mStopTime = System.currentTimeMillis();
			MyMainApplicaton.getInstance().setTaskId("");
			MyMainApplicaton.getInstance().setTaskType("");
			changeFragment(FRAGMENT_COMPLETE);
			break;
		// finish does not stop this method, so the cancelled task and its stop time are still
		// saved below.
		case TaskInfo.STATUS_CANCEL:
			MyMainApplicaton.getInstance().setTaskId("");
			MyMainApplicaton.getInstance().setTaskType("");
			mTaskInfo.mStopTime = System.currentTimeMillis();
			Intent intentMainActivity = new Intent(this, MyMainActivity.class);
			intentMainActivity
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intentMainActivity
					.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			startActivity(intentMainActivity);
			finish();
			break;
		case TaskInfo.STATUS_READY:
			// READY rewrites all of the task's rows through saveTaskInfo, then saveOrUpdate below
			// stores the TaskInfo again.
			mTaskInfo.mStartTime = System.currentTimeMillis();
			MyMainApplicaton.getInstance().setTaskId(mTaskInfo.mTaskID);
			MyMainApplicaton.getInstance().setTaskType("GO");
			saveTaskInfo();
			break;
		}
		Log.i("TaskDoingFragment", "TaskManagerActivity--->status:" + status+",mTaskID："+mTaskInfo.mTaskID);
		MyDataUtil.saveOrUpdate(mContext, mTaskInfo);
		if (status == TaskInfo.STATUS_DOING) {
			finish();
		}
	}

	/**
	 * COMPLETE passes mTaskInfo to TaskCompleteActivity and finishes this activity. Every other
	 * code runs a transaction on fl_center.
	 */
	public void changeFragment(int position) {
		BaseFragment fragment = null;
		String tag = "";
		boolean isAdd = false;
		switch (position) {
		case FRAGMENT_DETAIL:
			fragment = new TaskDetailFragment();
			tag = "TaskDetailFragment";
			break;
		case FRAGMENT_DOING:
			fragment = new TaskDoingFragment();
			tag = "TaskDoingFragment";
			break;
		case FRAGMENT_COMPLETE:
			Intent intent = new Intent(this, TaskCompleteActivity.class);
			intent.putExtra("mTaskInfo", mTaskInfo);
			startActivity(intent);
			break;
		case FRAGMENT_CANCEL:
			// Only the cancel fragment is added on top with a back-stack entry, so Back returns to
			// the screen beneath it. Other codes replace the container with no entry.
			isAdd = true;
			fragment = new TaskCancelFragment();
			tag = "TaskCancelFragment";
			break;
		}
		Log.i("TaskDoingFragment", "TaskManagerActivity--->changeFragment："+position);
		// The literal 3 is FRAGMENT_COMPLETE, the only code that builds no fragment.
		if(position !=3){
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
	
			if (isAdd) {
				ft.addToBackStack(null);
				ft.add(R.id.fl_center, fragment, tag);
			} else {
				ft.replace(R.id.fl_center, fragment);
			}
			// Commits even after instance state has been saved; such a transaction may be lost if
			// the activity is recreated.
			ft.commitAllowingStateLoss();
		}else{
			finish();
		}
	}

	@Override
	public void finish() {
		Log.i("TaskDoingFragment", "TaskManagerActivity--->finish");
		super.finish();
	}

	/**
	 * Delete-then-insert: all five deletes share one try, so a failure skips the remaining deletes
	 * but saving still goes ahead.
	 */
	public void saveTaskInfo() {
		System.out.println("保存任务");
		try {
			DbUtils dbUtils = MyDataUtil.getDBUtils(mContext);
			dbUtils.delete(TaskInfo.class,
					WhereBuilder.b("mTaskID", "=", mTaskInfo.mTaskID));
			dbUtils.delete(TaskFlow.class,
					WhereBuilder.b("mTaskID", "=", mTaskInfo.mTaskID));
			dbUtils.delete(TrailerTrackInfo.class,
					WhereBuilder.b("mTaskID", "=", mTaskInfo.mTaskID));
			
			dbUtils.delete(TypeTaskFlow.class,
					WhereBuilder.b("taskId", "=", mTaskInfo.mTaskID));
			
			dbUtils.delete(TaskFlowNumber.class,
					WhereBuilder.b("taskId", "=", mTaskInfo.mTaskID));
		} catch (DbException e) {
			e.printStackTrace();
		}
		MyDataUtil.saveBindingId(mContext, mTaskInfo);
		if (mTaskInfo.mTaskFlows != null) {
			Log.i("TaskDoingFragment", "TaskManagerActivity--->保存单个流程,"+mTaskInfo.mTaskFlows.size());
			if(mTaskInfo.mTaskFlows.size()>0){
				saveTaskFlow(mTaskInfo.mTaskFlows);
			}
		}
		// Each inner list of moreTaskFlows is saved as its own flow tree.
		if (mTaskInfo.moreTaskFlows != null) {
			Log.i("TaskDoingFragment", "TaskManagerActivity--->保存多个流程--"+mTaskInfo.moreTaskFlows.size());
			for (int i = 0; i < mTaskInfo.moreTaskFlows.size(); i++) {
				Log.i("TaskDoingFragment", "TaskManagerActivity--->保存多个流程list--"+mTaskInfo.moreTaskFlows.get(i).size());
				saveTaskFlow(mTaskInfo.moreTaskFlows.get(i));
				
			}
		}
		
		// Type flows are saved first, and only then are their counter rows created.
		if (mTaskInfo.typeTaskFlows != null&&mTaskInfo.typeTaskFlows.size()>0) {
			Log.i("TaskDoingFragment", "TaskManagerActivity--->保存单个流程类型--"+mTaskInfo.typeTaskFlows.size());
			DbUtils dbUtils = MyDataUtil.getDBUtils(mContext);
			try {
				dbUtils.saveBindingIdAll(mTaskInfo.typeTaskFlows);
				Log.i("TaskDoingFragment", "TaskManagerActivity--->保存单个流程类型成功");
				saveTaskFlowNumber(mTaskInfo.typeTaskFlows);
			} catch (DbException e) {
				e.printStackTrace();
				Log.i("TaskDoingFragment", "TaskManagerActivity--->保存单个流程类型异常");
			}
		}
		if(mTaskInfo.moreTypeTaskFlows !=null&&mTaskInfo.moreTypeTaskFlows.size()>0){
			Log.i("TaskDoingFragment", "TaskManagerActivity--->保存多个流程类型--"+mTaskInfo.moreTypeTaskFlows.size());
			DbUtils dbUtils = MyDataUtil.getDBUtils(mContext);
			try {
				// A DbException in any iteration stops the remaining lists from being saved.
				for(int i=0;i<mTaskInfo.moreTypeTaskFlows.size();i++){
					dbUtils.saveBindingIdAll(mTaskInfo.moreTypeTaskFlows.get(i));
					saveTaskFlowNumber(mTaskInfo.moreTypeTaskFlows.get(i));
				}
				Log.i("TaskDoingFragment", "TaskManagerActivity--->保存多个流程类型成功");
			} catch (DbException e) {
				e.printStackTrace();
				Log.i("TaskDoingFragment", "TaskManagerActivity--->保存多个流程类型异常");
			}
		}
	}

	/**
	 * Creates one TaskFlowNumber per TypeTaskFlow, copying its task, category and type and
	 * starting the count at 0 with the current time. Each save has its own try, so one failure
	 * does not stop the rest.
	 */
	public void saveTaskFlowNumber(ArrayList<TypeTaskFlow> list){
		Log.i("TaskDoingFragment", "saveTaskFlowNumber--->保存任务流程数量表-"+list.size());
		for(int i=0;i<list.size();i++){
			TaskFlowNumber mTaskFlowNumber = new TaskFlowNumber();
			mTaskFlowNumber.taskId = list.get(i).taskId;
			mTaskFlowNumber.typeId = list.get(i).catagoryId;
			mTaskFlowNumber.typeName = list.get(i).catagoryName;
			mTaskFlowNumber.taskType = list.get(i).taskType;
			mTaskFlowNumber.number = 0;
			mTaskFlowNumber.time = ActivityUtil.getNowTime();
			try {
				DbUtils dbUtils = MyDataUtil.getDBUtils(mContext);
				dbUtils.saveBindingId(mTaskFlowNumber);
				Log.i("TaskDoingFragment", "保存任务流程数量表成功--"+i);
			} catch (DbException e) {
				Log.i("TaskDoingFragment", "保存任务流程数量表异常--"+i);
				e.printStackTrace();
			}
		}
	}
	/**
	 * Saves depth-first, each flow before its sub-flows; an empty list saves nothing.
	 */
	public void saveTaskFlow(List<TaskFlow> mFlows) {
		System.out.println("保存流程");
		for (TaskFlow flow : mFlows) {
			MyDataUtil.saveBindingId(mContext, flow);
			if (flow.mSubFlows != null) {
				saveTaskFlow(flow.mSubFlows);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Persists the task and id with the application-wide location; onRestoreInstanceState
		// reads back the same keys.
		outState.putSerializable("mTaskInfo", mTaskInfo);
		outState.putString("mTaskId", mTaskId);
		outState.putSerializable("locationAddress",
				MyMainApplicaton.locationAddress);
		Log.i("TaskDoingFragment", "TaskManagerActivity--->onSaveInstanceState");
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mTaskInfo = (TaskInfo) savedInstanceState.getSerializable("mTaskInfo");
		mTaskId = savedInstanceState.getString("mTaskId");
		MyMainApplicaton.locationAddress = savedInstanceState
				.getString("locationAddress");
		Log.i("TaskDoingFragment", "TaskManagerActivity--->onRestoreInstanceState");
	}

}
