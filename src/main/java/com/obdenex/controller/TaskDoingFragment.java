/*
 * Runs one task's execution screen: it lists the task's flows, opens a capture screen or a trailer
 * step for each, and lets the user submit a success or failure result once the flows allow it.
 * onActivityCreated takes the shared TaskInfo from TaskManagerActivity, drops disabled flows,
 * labels the result buttons and registers a receiver for COMPLETE_SERVICE broadcasts. Each
 * finished flow comes back through onActivityResult or the trailer fragment into mHandler, which
 * reloads the task, refreshes the list and recomputes whether the done button is enabled.
 * Submitting queues an OfflineDoneTask for upload, marks the task complete and starts the image
 * upload service.
 */
package com.obdenex.controller;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdenex.R;
import com.obdenex.model.OfflineDoneTask;
import com.obdenex.model.StartTrailer;
import com.obdenex.model.TaskFlow;
import com.obdenex.model.TaskInfo;
import com.obdenex.utils.ActivityUtil;
import com.obdenex.utils.MyDataUtil;
import com.obdenex.view.MyAlertDialog;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskDoingFragment extends BaseFragment {
	private static String TAG = "TaskDoingFragment";
	
	private static final String FLOW_TRAILER = "TRAILER";// 拖车
	private static final String FLOW_SHOT = "SHOOT";// 拍照
	
	/**
	 * Shared with TaskManagerActivity and replaced in mHandler, so other methods must read it
	 * fresh rather than caching its flow list.
	 */
	private TaskInfo mTaskInfo;

	private TextView mNameText;
	private TextView mPriceText;
	
	private ListView mListView;
	private Button mDoneBtn;
	private Button mCancelBtn;

	private ProgressDialog mLoadingDialog;
	/**
	 * True when the success label is the chosen result; a failure result requires a typed reason
	 * before submitting.
	 */
	private boolean submit_type = true;
	private EditText comment_content;
	private Button comment_succees;
	private Button comment_fail;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_task_doing, null);
		
		mTitleText = (TextView) view.findViewById(R.id.tv_title_center);
		mTitleText.setText("任务执行");
		
		mLeftImage = (ImageView) view.findViewById(R.id.iv_tools_left);
		mLeftImage.setOnClickListener(this);
		
		mNameText = (TextView) view.findViewById(R.id.tv_name);
		mPriceText = (TextView) view.findViewById(R.id.tv_price);
		
		mListView = (ListView) view.findViewById(R.id.list_flow);
		
		comment_content = (EditText) view.findViewById(R.id.comment_content);
		
		mDoneBtn = (Button) view.findViewById(R.id.btn_done);
		mDoneBtn.setOnClickListener(this);
		
		mCancelBtn = (Button) view.findViewById(R.id.btn_cancel);
		mCancelBtn.setOnClickListener(this);
		
		comment_succees = (Button) view.findViewById(R.id.comment_succees);
		comment_succees.setOnClickListener(this);
		
		comment_fail = (Button) view.findViewById(R.id.comment_fail);
		comment_fail.setOnClickListener(this);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.i(TAG, "TaskDoingFragment--->onActivityCreated");
		// The flow list is filtered in place, so disabled flows are removed from the same TaskInfo
		// object the activity holds.
		mTaskInfo = ((TaskManagerActivity) mActivity).mTaskInfo;
		
		Iterator<TaskFlow> flowIterator = mTaskInfo.mTaskFlows.iterator();
		while (flowIterator.hasNext()) {
			if (flowIterator.next().disable) { // 不需要执行的项
				flowIterator.remove();
			}
		}
		// Picks the label pair for the two result buttons by task type id; for example, ids 3 to 5
		// show rescue success and rescue failure, and any id not listed falls back to plain
		// success and failure.
		int id = mTaskInfo.mTaskNameId;
		if (id == 6 || id == 7) {
			comment_succees.setText("已拖上车");
			comment_fail.setText("放空");
		} else if (id == 3 || id == 4 || id == 5) {
			comment_succees.setText("救援成功");
			comment_fail.setText("救援失败");
		}else if (id == 8|| id==9|| id==10|| id==11 ) {
			comment_succees.setText("正常案件");
			comment_fail.setText("异常案件");
		}else {
			comment_succees.setText("成功");
			comment_fail.setText("失败");
		}

		mNameText.setText(mTaskInfo.mTaskName);
		mPriceText.setText("￥ " + mTaskInfo.mTaskPrice);
		
		mListView.setAdapter(mAdapter);
		// Enables or disables the done button from the filtered flows before the user can
		// interact.
		updateDoneBtn();
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("COMPLETE_SERVICE");
		// Must stay paired with the unregisterReceiver call in onDestroy, which runs as long as
		// mReceiver is non-null.
		mActivity.registerReceiver(mReceiver, mFilter);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is the list position passed to startActivityForResult, so it doubles as
		// the index of the flow being replaced; only result code 10000 with data is accepted.
		if (resultCode == 10000 && data != null) {
			Log.i(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
			TaskFlow mFlow = (TaskFlow) data.getSerializableExtra("TAG_TASKFLOW");
			if (mFlow != null) {
				mTaskInfo.mTaskFlows.set(requestCode, mFlow);
				// The message value is not read by mHandler; any message triggers a reload and
				// refresh.
				mHandler.sendEmptyMessage(requestCode);
			}
		}
	}

	@Override
	public void onDestroy() {
		if (mReceiver != null) {
			mActivity.unregisterReceiver(mReceiver);
		}
		super.onDestroy();
		Log.i(TAG, "TaskDoingFragment--->onDestroy");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		Log.i(TAG, "TaskDoingFragment--->onPause");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Log.i(TAG, "TaskDoingFragment--->onResume");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "TaskDoingFragment--->onCreate");
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.btn_done:
			// The result sent is the visible label text of whichever result button is selected,
			// not a fixed code.
			String reason = comment_content.getText().toString();
			String content="";
			if (submit_type) {
				content = comment_succees.getText().toString();
			} else {
				content = comment_fail.getText().toString();
				if (TextUtils.isEmpty(reason)) {
					Toast.makeText(getActivity(), "请输入您的意见（原因）", Toast.LENGTH_LONG).show();
					return;
				}
			}
			Log.i(TAG, "TaskDoingFragment--->content:"+content+"_reason:"+reason);
			
			hideInput(getActivity(), comment_content);
			// The same helper is called twice, with false for total miles and true for available
			// miles.
			String totalDistance=MyDataUtil.getAvailableMiles(mActivity, mTaskInfo.mTaskID,false);
			String avaiableDistance=MyDataUtil.getAvailableMiles(mActivity, mTaskInfo.mTaskID,true);
			
			String action="COMPLETE_SERVICE";
			String taskId=mTaskInfo.mTaskID;
			String actionTime=ActivityUtil.getNowTime();
			OfflineDoneTask doneTask=new OfflineDoneTask();
			doneTask.taskId=taskId;
			doneTask.action=action;
			doneTask.actionTime=actionTime;
			doneTask.totalMiles=totalDistance;
			doneTask.availableMiles=avaiableDistance;
			// Stored with isComplete and picNumComplete false and handed to the upload step named
			// by the action string.
			doneTask.isComplete=false;
			doneTask.result=content;
			doneTask.reason=reason;
			doneTask.picNumber=getPicNumber();
			doneTask.picNumComplete=false;
			doneTask.isDeviate=mTaskInfo.isDeviate;
			// The record is saved locally before the upload is started, so the upload step has
			// data to read.
			MyDataUtil.saveBindingId(getActivity(), doneTask);
			ActivityUtil.startDataUpload(getActivity(), "COMPLETE_SERVICE");
			
			((TaskManagerActivity) mActivity).changeStatus(TaskInfo.STATUS_COMPLETE);
			MyDataUtil.setConfig(getActivity(),"clickPosition",0);
			// The task is marked complete locally without waiting for the COMPLETE_SERVICE
			// broadcast handled in mReceiver.
			getActivity().startService(new Intent(getActivity(),UploadImagesService.class));
			break;
		case R.id.iv_tools_left:
			mActivity.finish();
			MyDataUtil.setConfig(getActivity(),"clickPosition",0);
			break;
		case R.id.btn_cancel:
			((TaskManagerActivity) mActivity).changeFragment(4);
			MyDataUtil.setConfig(getActivity(),"clickPosition",0);
			break;
		case R.id.comment_succees:
			submit_type = true;
			comment_succees.setTextColor(getResources().getColor(R.color.common_color_white));
			comment_succees.setBackgroundResource(R.drawable.comment_pressed);
			comment_fail.setTextColor(getResources().getColor(R.color.common_color_black));
			comment_fail.setBackgroundResource(R.drawable.comment_normal);
			// Choosing success re-runs the flow check, so the done button may be disabled again.
			updateDoneBtn();
			break;
		case R.id.comment_fail:
			submit_type = false;
			comment_succees.setTextColor(getResources().getColor(R.color.common_color_black));
			comment_succees.setBackgroundResource(R.drawable.comment_normal);
			comment_fail.setTextColor(getResources().getColor(R.color.common_color_white));
			comment_fail.setBackgroundResource(R.drawable.comment_pressed);
			// Choosing failure enables the done button without checking flows, so a failed result
			// can be submitted while flows are pending.
			mDoneBtn.setEnabled(true);
			break;

		default:
			break;
		}
	}
	/**适配器***/
	private BaseAdapter mAdapter = new BaseAdapter() {
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHloder viewHloder;
			
			if (convertView == null) {
				convertView = View.inflate(mActivity, R.layout.taskflow_listitem, null);
				
				viewHloder = new ViewHloder();
				viewHloder.title = (TextView) convertView.findViewById(R.id.tv_title);
				viewHloder.subtitle = (TextView) convertView.findViewById(R.id.tv_subtitle);
				viewHloder.mLayout = (RelativeLayout) convertView.findViewById(R.id.layout_flow);
				
				convertView.setTag(viewHloder);
			} else {
				viewHloder = (ViewHloder) convertView.getTag();
			}
			
			final TaskFlow mFlow = mTaskInfo.mTaskFlows.get(position);
			viewHloder.title.setText(mFlow.mFlowName);
			// getResult also updates and may persist the flow's isComplete, so the completion
			// colour below depends on calling it first.
			viewHloder.subtitle.setText(getResult(mFlow));
			if(FLOW_TRAILER.equals(mFlow.mFlowType)) {
				viewHloder.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_flow_trailer, 0, 0, 0);				
			}else if (FLOW_SHOT.equals(mFlow.mFlowType)) {
				if (mFlow.mFlowName.contains("执行单")) {
					viewHloder.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_flow_result, 0, 0, 0);
				}else {
					viewHloder.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_flow_camera, 0, 0, 0);
				}
				
			}
			if (mFlow.isComplete) {
				viewHloder.mLayout.setBackgroundResource(R.drawable.common_button_green);
			} else {
				viewHloder.mLayout.setBackgroundResource(R.drawable.common_button_orange);
			}
			
			// mDependFlows is a comma-separated list of flow ids, for example "2,3"; the row stays
			// enabled when it is empty.
			if (TextUtils.isEmpty(mFlow.mDependFlows)) {
				viewHloder.mLayout.setEnabled(true);
			} else {
				if (isDepend(mFlow.mDependFlows)) {
					viewHloder.mLayout.setEnabled(false);
				} else {
					viewHloder.mLayout.setEnabled(true);
				}
			}
			
			viewHloder.mLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTrace.onClickEvent(v);
					Log.i(TAG, "mTrailerStartTime："+mTaskInfo.mTrailerStartTime);
					
					// The flow is fetched again at click time because mHandler can replace
					// mTaskInfo after this row was bound.
					TaskFlow mFlow = mTaskInfo.mTaskFlows.get(position);
					// 拖车流程
					if(FLOW_TRAILER.equals(mFlow.mFlowType)) {
						// A start time of 0 means the trailer leg has not begun; the user must
						// confirm once, which records the start time, saves the task and queues a
						// START_TRAILER upload.
						if (mTaskInfo.mTrailerStartTime==0) {//判断是否拖车为确定开始行驶确认,没有开始时间
							new MyAlertDialog.Builder(mActivity)
							.setMessage("确认将开始计算拖车时间与拖车里程，请在开始行驶之前执行此操作。")
							.setPositiveButton("确认",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									mTaskInfo.mTrailerStartTime=System.currentTimeMillis();
									MyDataUtil.saveOrUpdate(mActivity, mTaskInfo);
									//上传后台
									StartTrailer startTrailer=new StartTrailer();
									startTrailer.taskId=mTaskInfo.mTaskID;
									startTrailer.trailerStartTime=ActivityUtil.getNowTime();
									MyDataUtil.saveBindingId(getActivity(), startTrailer);
									ActivityUtil.startDataUpload(getActivity(), "START_TRAILER");
									
									startTrailer(position);
									dialog.dismiss();
								}
							})
							.setNegativeButton("取消", null)
							.create().show();
						}else {
							startTrailer(position);
						}
						
					}else if (FLOW_SHOT.equals(mFlow.mFlowType)) {
						Intent intent = new Intent(mActivity, FlowManagerActivity.class);
						intent.putExtra("TAG_TASKFLOW", mFlow);
						intent.putExtra("TAG_STARTFLOWID",mTaskInfo.mStartFlowID);
						// Flows of any other type only show an unsupported-service toast.
						startActivityForResult(intent, position);
					} else {
						Toast.makeText(mActivity, "目前版本不支持此类服务", Toast.LENGTH_SHORT).show();
					}
				}
			});
			
			return convertView;
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0 and getItem returns the position, so callers cannot use these
			// to find a flow.
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public int getCount() {
			// A null flow list shows an empty list rather than failing.
			return mTaskInfo.mTaskFlows == null ? 0:mTaskInfo.mTaskFlows.size();
		}
	};

	/**
	 * Caches a row's views in the view tag so recycled rows skip findViewById.
	 */
	private class ViewHloder {
		public TextView title, subtitle;
		public RelativeLayout mLayout;
	}
	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			((TaskManagerActivity) mActivity).getTaskInfo(getActivity(), mTaskInfo.mTaskID);
			mTaskInfo = ((TaskManagerActivity) mActivity).mTaskInfo;

			if (mTaskInfo == null) {
				if (TextUtils.isEmpty(MyMainApplicaton.getInstance().getTaskId())) {
					Toast.makeText(getActivity(), "数据丢失.", Toast.LENGTH_LONG).show();
					return;
				}
				((TaskManagerActivity) mActivity).getTaskInfo(getActivity(), MyMainApplicaton.getInstance().getTaskId());
				mTaskInfo = ((TaskManagerActivity) mActivity).mTaskInfo;
			}

			mAdapter.notifyDataSetChanged();

			// The save and done-button update run about 100 ms later, after the list refresh has
			// been posted.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					Log.i(TAG, "TaskDoingFragment--->更新数据库-mTaskInfo");
					MyDataUtil.saveOrUpdate(mActivity, mTaskInfo);
					updateDoneBtn();
				}
			}, 100);
		}
	};
	
	/**
	 * Counts the stored flows of this task whose mFlowContent is longer than 15 characters; for
	 * example, three rows with contents of length 20, 10 and empty give 1.
	 */
	private int getPicNumber() {
		//查询图片总数，
        List<TaskFlow> taskFlows = new ArrayList<TaskFlow>();
		try{
			Log.i(TAG, "TaskDoingFragment--->查询数据库图片总数");
			DbUtils dbUtils=MyDataUtil.getDBUtils(getActivity());
			// Reads flows from the local database by task id, not from mTaskInfo, so the count
			// reflects what has been saved.
			Selector selector=Selector.from(TaskFlow.class)
					.where("mTaskID", "=", mTaskInfo.mTaskID);
			taskFlows=dbUtils.findAll(selector);
		}catch (Exception e){
			e.printStackTrace();
			Log.i(TAG, "TaskDoingFragment--->查询数据库图片总数出异常");
		}
		int number = 0;
		if (taskFlows.size()>0) {
			int size=taskFlows.size();
			Log.i(TAG, "TaskDoingFragment--->size:"+size);
			for (int i = 0; i < size; i++) {
				if (!TextUtils.isEmpty(taskFlows.get(i).mFlowContent)) {
					int length=taskFlows.get(i).mFlowContent.length();
					Log.i(TAG, "TaskDoingFragment--->length:"+length);
					if (length>15) {
						number++;						
					}
				}else {
					Log.i(TAG, "TaskDoingFragment--->mFlowContent没有值-"+i);
				}
			}
			Log.i(TAG, "TaskDoingFragment--->number:"+number);
		}else {
			Log.i(TAG, "TaskDoingFragment--->没有查询到数据");
		}
		return number;
	}
	/**
	 * Disables the done button at the first flow that still blocks completion and enables it only
	 * when none does.
	 */
	private void updateDoneBtn() {
		Log.i(TAG, "TaskDoingFragment--->更新执行完成图标");
		
		for (TaskFlow mFlow : mTaskInfo.mTaskFlows) {
			if (mFlow.isComplete) { // 已完成
				continue;
			}
			// A flow with children and id 1 blocks only if one of its sub-flows is incomplete; an
			// empty sub-flow list never blocks.
			if (mFlow.isHasChlid && mFlow.mFLowID == 1) { // 现场拍照
				Log.i(TAG, "TaskDoingFragment--->现场拍照，" + ",mFLowID："+mFlow.mFLowID);
				if (mFlow.mSubFlows.size() > 0) {
					for (int i = 0; i < mFlow.mSubFlows.size(); i++) {
						if (!mFlow.mSubFlows.get(i).isComplete) {
							Log.i(TAG, "TaskDoingFragment--->现场拍照，有未完成的子项");
							mDoneBtn.setEnabled(false);
							return;
						}
					}
				}
			} else {
				// Disabled flows are skipped because mTaskInfo can be replaced in mHandler without
				// the filtering done in onActivityCreated.
				if (!mFlow.disable) {//需要执行的项
					Log.i(TAG, "TaskDoingFragment--->还有未完成的任务，" + mFlow.toString() + ",mFLowID："+mFlow.mFLowID);
					mDoneBtn.setEnabled(false);
					return;
				} else {//不需要执行的项
					Log.i(TAG, "TaskDoingFragment--->不需要执行的项，" + ",mFLowID："+mFlow.mFLowID);
				}
			}
		}

		mDoneBtn.setEnabled(true);
		Log.i(TAG, "TaskDoingFragment--->更新执行完成图标完成");
	}

	/**
	 * Builds the row subtitle as completed sub-flows over sub-flows that have an image URL, and
	 * sets the flow's isComplete from those counts.
	 */
	private String getResult(TaskFlow mFlow) {
		if (mFlow == null || mFlow.mSubFlows == null || mFlow.mSubFlows.size() == 0) {
			return "";
		}

		int total = 0;
		int current = 0;
		for (int i = 0; i < mFlow.mSubFlows.size(); i++) {
			TaskFlow subFlow = mFlow.mSubFlows.get(i);

			if (subFlow.isComplete) {
				current++;
			}

			if (!TextUtils.isEmpty(subFlow.mImageUrl)) {
				total++;
			}
		}

		// For example, 2 complete out of 3 with URLs gives "2/3" and leaves the flow incomplete,
		// while sub-flows with no URLs give total 0 and the flow is marked complete and saved.
		if (current >= total) {
			mFlow.isComplete = true;
			MyDataUtil.saveOrUpdate(mActivity, mFlow);
		} else {
			mFlow.isComplete = false;
		}

		return current + "/" + total;
	}
	
	/**
	 * Returns true as soon as any listed id matches a flow that is still pending; each part must
	 * parse as an integer.
	 */
	private boolean isDepend(String depends) {
		String[] mIDs = depends.split(",");
		for (int i = 0; i < mIDs.length; i++) {
			int mID = Integer.valueOf(mIDs[i]);
			if (isComplete(mID, mTaskInfo.mTaskFlows)) {
				return true;
			}
		}
		return false;
	}
	
	private boolean isComplete(int mid, List<TaskFlow> mFlows) {
		for (TaskFlow mFlow : mFlows) {
			// Matches an incomplete flow with that id at this level, or searches the children of
			// any flow marked as having them.
			if (mFlow.mFLowID == mid && !mFlow.isComplete || mFlow.isHasChlid && isComplete(mid, mFlow.mSubFlows)) {
				return true;
			}
		}
		return false;
	}

	
    /**
     * Opens the trailer fragment over fl_center on the back stack, giving it the row index and
     * mHandler so the list can be refreshed afterward.
     */
    private void startTrailer(int index){
    	FragmentTransaction transaction = getFragmentManager().beginTransaction();
    	transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    	FlowTrailerFragment fg2 = new FlowTrailerFragment(index,mHandler);
        transaction.add(R.id.fl_center, fg2);
        transaction.addToBackStack(null);
        transaction.commit();
    }
    
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	// 切换输入法状态
	@SuppressWarnings("unused")
	private void toggleInput(Context context){
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	// 强制隐藏输入法
	private void hideInput(Context context, View view) {
		try {
			Log.i(TAG, "强制隐藏键盘");
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "强制隐藏键盘异常");
		}
	}
	
	/**
	 * Handles COMPLETE_SERVICE results: any broadcast dismisses a pending loading dialog, code 200
	 * marks the task complete, and other codes show the returned info text.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// A missing code defaults to 0 and is treated as a failure.
			int code = intent.getIntExtra("code", 0);
			String info = intent.getStringExtra("info");
			System.out.println("onReceive():" + action + "," + code + "," + info);
			
			if (mLoadingDialog != null) {
				mLoadingDialog.dismiss();
				mLoadingDialog = null;
			}
			
			if ("COMPLETE_SERVICE".equals(action)) {
				System.err.println("info:" + info);
				if (code == 200) {
					((TaskManagerActivity) mActivity).changeStatus(TaskInfo.STATUS_COMPLETE);
				} else {
					Toast.makeText(mActivity, info, Toast.LENGTH_SHORT).show();
				}
			}
		}
	};
}
