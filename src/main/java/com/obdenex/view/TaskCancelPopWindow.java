/*
 * Shows a full-screen cancel dialog for one task, lets the user pick one of three preset reasons
 * plus optional free text, and sends a cancel request over the socket client. The reply arrives as
 * a "CNACEL_SERVICE" broadcast, handled by a receiver registered in the constructor and
 * unregistered when the inner popup is dismissed. On a 200 reply the task is marked cancelled in
 * the database, and the app either switches to the first remaining task, asks for the task list to
 * refresh, or returns to the main screen. All showing and dismissing goes through the inner pop,
 * not the outer PopupWindow.
 */
package com.obdenex.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.obdenex.R;
import com.obdenex.controller.MyMainActivity;
import com.obdenex.controller.MyMainApplicaton;
import com.obdenex.controller.TaskManagerActivity;
import com.obdenex.model.SocketClient;
import com.obdenex.model.SocketEvent;
import com.obdenex.model.TaskInfo;
import com.obdenex.utils.MyDataUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;

/**
 * The context passed in must be an Activity, because the success path casts it to Activity and
 * finishes it.
 */
public class TaskCancelPopWindow extends PopupWindow implements CompoundButton.OnCheckedChangeListener {

	/**
	 * The three boxes act as a radio group, kept exclusive by onCheckedChanged.
	 */
	private CheckBox mOneCheck, mTwoCheck, mThreeCheck;
    private EditText mOtherEdit;
    private Button mDoneBtn, mCancelBtn;
    
    private PopupWindow pop = null;
    private Context mContext;
    
    private String TAG = "TaskDoingFragment";
    /**
     * Holds the selected preset reason; initView checks the first box, so it is set before the
     * user can press done.
     */
    private String mCancelReason = null;
    /**
     * Created by the done button and dismissed either there, if sending fails, or by the receiver
     * when any reply arrives.
     */
    private ProgressDialog mLoadingDialog;
    private TaskInfo mTaskInfo;
	/**
	 * Holds the most recent instance created through getIntance.
	 */
	public static TaskCancelPopWindow cancelPopWindow;
	
	private final String mOneStr = "无法到达现场";
	private final String mTwoStr = "客户需要紧急处理";
	private final String mThreeStr = "客户自行处理";
    
	/**
	 * Always builds a fresh window for the given task; an existing instance is dismissed and
	 * replaced rather than reused.
	 */
	public static TaskCancelPopWindow getIntance(Context mContext,TaskInfo mTaskInfo) {
		if (cancelPopWindow == null) {
			Log.d("TaskDoingFragment", "TaskCancelPopWindow--->创建实例...."+mTaskInfo.mTaskID);
			cancelPopWindow = new TaskCancelPopWindow(mContext, mTaskInfo);
		} else {
			Log.d("TaskDoingFragment", "TaskCancelPopWindow--->销毁实例,重新创建...."+mTaskInfo.mTaskID);
			cancelPopWindow.dismiss();
			cancelPopWindow = null;
			cancelPopWindow = new TaskCancelPopWindow(mContext, mTaskInfo);
		}
		
		return cancelPopWindow;
	}

	/**
	 * The receiver is registered before the view is built, so a reply can be handled as soon as a
	 * request is sent.
	 */
	public TaskCancelPopWindow(Context mContext,TaskInfo mTaskInfo) {
		this.mContext = mContext;
		this.mTaskInfo = mTaskInfo;
		registerReceiver();
		initView();
	}
	
	private void registerReceiver() {
		// 注册一个广播接收器接收放弃订单的方法
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("CNACEL_SERVICE");
		mContext.registerReceiver(mReceiver, mFilter);
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// A missing code reads as 0, which falls into the failure branch.
			int code = intent.getIntExtra("code", 0);
            String info = intent.getStringExtra("info");
            String requetId = intent.getStringExtra("requestId");
			Log.d(TAG, "TaskCancelPopWindow--->onReceive,action:" + action + ",code:" + code + ",info:" + info + ",requetId:"+requetId);
			if ("CNACEL_SERVICE".equals(action)) {

				// The loading dialog is closed for every reply, including ones that are later
				// ignored or reported as failures.
				if(mLoadingDialog != null){
					mLoadingDialog.dismiss();
					mLoadingDialog = null;
				}
				if(TextUtils.isEmpty(requetId)){
					Log.d(TAG, "TaskCancelPopWindow--->没有找到这个任务");
				}else{
					if(code == 200){
						TaskInfo taskInfo;
						DbUtils dbUtils = MyDataUtil.getDBUtils(mContext);

						try {
							// The reply's requestId is matched against the stored task id.
							Selector selector = Selector.from(TaskInfo.class).where("mTaskID", "=", requetId);
							taskInfo = (TaskInfo) dbUtils.findFirst(selector);

							// If the task is not in the database, a toast is shown and the popup
							// stays open.
							if(taskInfo == null){
								Log.d(TAG, "TaskCancelPopWindow--->取消失败，没有找到这个任务");
								Toast.makeText(mContext, "取消失败，没有找到这个任务", Toast.LENGTH_SHORT).show();
								return;
							}else{
								taskInfo.mTaskStatus = TaskInfo.STATUS_CANCEL;//更新任务信息
								taskInfo.mStopTime = System.currentTimeMillis();
								dbUtils.saveOrUpdate(taskInfo);

								Log.d(TAG, "TaskCancelPopWindow--->读取并更新数据库成功");
							}

						} catch (DbException e) {
							// A database error is only logged; control still reaches the success
							// toast and navigation below.
							e.printStackTrace();
							Log.d(TAG, "TaskCancelPopWindow--->读取并更新数据库异常");
						}
						
						Toast.makeText(mContext, "任务取消成功", Toast.LENGTH_SHORT).show();
						pop.dismiss();

						if (mContext == null) {
							Log.d(TAG, "TaskCancelPopWindow--->当前上下文为空");
							mContext = MyMainApplicaton.getInstance().getApplicationContext();
						}
						
						// The first task in the returned list becomes the next current task when
						// the cancelled one was active.
						ArrayList<TaskInfo> taskInfos = MoreTaskPopupWindow.getAllTask(mContext);
						if(taskInfos.size()>0){
							//判断当前执行的订单，是不是要取消的订单id
							if(MyMainApplicaton.getInstance().getTaskId().equals(requetId)){
								Log.d(TAG, "TaskCancelPopWindow--->取消的订单是当前执行的订单，自动执行下一个订单");
								taskInfo = taskInfos.get(0);

								MyMainApplicaton.getInstance().setTaskId(taskInfo.mTaskID);
								// A task still in STATUS_READY gets type GO; any other status gets
								// Return.
								if (taskInfo.mTaskStatus == TaskInfo.STATUS_READY) {//司机上门任务
									MyMainApplicaton.getInstance().setTaskType("GO");
								} else {
									MyMainApplicaton.getInstance().setTaskType("Return");
								}
							}else{
								Log.d(TAG, "TaskCancelPopWindow--->当前执行的订单id:"+MyMainApplicaton.getInstance().getTaskId()+",要取消的订单id:"+requetId);
								mContext.sendBroadcast(new Intent("ACTION_UPDATE_POP"));
								return;
							}
							((Activity)mContext).finish();
							
							// NEW_TASK is added because the start may run from a context that is
							// not the visible activity.
							Intent intent2 = new Intent(mContext,TaskManagerActivity.class);
				    		intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				    		intent2.putExtra("TAG_TASKINFO", taskInfo);
				    		intent2.putExtra("TAG_TASKINFO_ID", taskInfo.mTaskID);
				    		mContext.startActivity(intent2);
						}else{
							//无任务了，跳转到主界面
							MyMainApplicaton.getInstance().setTaskId("");
							MyMainApplicaton.getInstance().setTaskType("");
							
							Intent it = new Intent(mContext, MyMainActivity.class);
							it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							it.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
							mContext.startActivity(it);
							((Activity)mContext).finish();
							Log.d(TAG, "TaskCancelPopWindow--->订单取消并跳转到主界面成功");
						}

					}else{
						// Any code other than 200 shows the server's info text as the failure
						// message.
						Log.d(TAG, "TaskCancelPopWindow--->取消失败："+info);
						Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	};

	public void initView() {
    	View mPop = LayoutInflater.from(mContext).inflate(R.layout.fragment_task_cancel, null);
		mOtherEdit = (EditText) mPop.findViewById(R.id.et_other);
		
		mOneCheck = (CheckBox) mPop.findViewById(R.id.cb_check1);
		mOneCheck.setOnCheckedChangeListener(this);
		
		mTwoCheck = (CheckBox) mPop.findViewById(R.id.cb_check2);
		mTwoCheck.setOnCheckedChangeListener(this);
		
		mThreeCheck = (CheckBox) mPop.findViewById(R.id.cb_check3);
		mThreeCheck.setOnCheckedChangeListener(this);
		
		mDoneBtn = (Button) mPop.findViewById(R.id.btn_done);
		mDoneBtn.setOnClickListener(btnOnClickListener);
		
		mCancelBtn = (Button) mPop.findViewById(R.id.btn_cancel);
		mCancelBtn.setOnClickListener(btnOnClickListener);

		// Checking the first box here runs onCheckedChanged, which sets mCancelReason to the first
		// preset.
		mOneCheck.setChecked(true);

		// A touch on this view acts as the cancel button and closes the popup; returning true
		// consumes the event.
		mPop.findViewById(R.id.view_cancel).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				NBSEventTrace.onTouchEvent(v, event);
				mCancelBtn.performClick();
				return true;
			}
		});
		
		initPopuptWindow(mPop);
    }
	
	private void initPopuptWindow(View mPop) {
		pop = new PopupWindow(mPop, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);;
		// A non-null background lets outside touches dismiss the window; focusable lets the
		// EditText receive typing.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		//解决PopupWindow遮挡软键盘问题
		pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		// Dismissing the popup ends the broadcast registration, so replies that arrive later are
		// no longer handled.
		pop.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				Log.d(TAG, "TaskCancelPopWindow--->onDismiss....");
				// The try block catches an unregister call that throws, for example when the
				// receiver is no longer registered.
				if (mReceiver != null) {
					try {
						mContext.unregisterReceiver(mReceiver);// 注销；
					} catch (Exception e) {
						e.printStackTrace();
						Log.d(TAG, "TaskCancelPopWindow--->onDismiss....注销广播出异常");
					}
				}
			}
		});
	}
	
	/**
	 * The show methods delegate to the inner pop so that callers show the configured window.
	 */
	public void showAsDropDown(View anchor) {
		pop.showAsDropDown(anchor);
	}
	
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		pop.showAsDropDown(anchor, xoff, yoff);
	};
	
	public void showAtLocation(View parent, int gravity, int x, int y) {
		pop.showAtLocation(parent, gravity, x, y);
	}
	
	private View.OnClickListener btnOnClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			switch (v.getId()) {
			
			case R.id.btn_done:
				// The preset and the trimmed free text are joined with a comma. For example,
				// preset B plus "late" gives "B,late"; blank text leaves only the preset.
				String mOther = mOtherEdit.getText().toString().trim();
				String reason = mCancelReason;
				if (!TextUtils.isEmpty(mOther)) {
					reason = mCancelReason + "," + mOther;
				}
				Log.d(TAG, "mCancelReason---->" + reason);
				
				if(TextUtils.isEmpty(reason)){
					Toast.makeText(mContext, "请选择或填写取消原因",Toast.LENGTH_SHORT).show();
					return;
				}
				
				mLoadingDialog = ProgressDialog.show(mContext, null, "正在取消...");

				//发包取消
				String cancelReason = MyDataUtil.getAvailableMiles(mContext,mTaskInfo.mTaskID,false);
				String fromHereReason = MyDataUtil.getAvailableMiles(mContext,mTaskInfo.mTaskID,true);
				String msg = SocketEvent.getEvent(mContext, "CNACEL_SERVICE", mTaskInfo.mTaskID, reason, cancelReason,fromHereReason);
				boolean result = SocketClient.send(mContext, msg);

				// On a failed send no reply is expected, so the dialog is closed at once;
				// otherwise the receiver closes it.
				if(result == false){
					mLoadingDialog.dismiss();
				}
				break;
				
			case R.id.btn_cancel:
				pop.dismiss();
				break;

			default:
				break;
			}
			
		}
	};

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		//互斥效果，再次点击无效
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.cb_check1:
				mCancelReason =  mOneStr;
				mTwoCheck.setChecked(false);
				mThreeCheck.setChecked(false);
				break;
			case R.id.cb_check2:
				mCancelReason =  mTwoStr;
				mOneCheck.setChecked(false);
				mThreeCheck.setChecked(false);
				break;
			case R.id.cb_check3:
				mCancelReason =  mThreeStr;
				mOneCheck.setChecked(false);
				mTwoCheck.setChecked(false);
				break;
			default:
				// Any other button is forced back to checked.
				buttonView.setChecked(true);
				break;
			}
		}else{
			// An uncheck is reverted when no box remains checked and the free text is blank, so a
			// reason is always present. With text typed, all boxes may be cleared, but
			// mCancelReason keeps the last preset.
			if(TextUtils.isEmpty(mOtherEdit.getText().toString().trim())
					&&(mOneCheck.isChecked() == false) && (mTwoCheck.isChecked() == false) &&(mThreeCheck.isChecked() == false)){
				buttonView.setChecked(true);
			}
		}
	}
	
}
