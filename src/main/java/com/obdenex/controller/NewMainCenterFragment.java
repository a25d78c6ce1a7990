/*
 * Runs the driver's home screen: a start/stop control that sends ONLINE and OFFLINE socket events,
 * a location label, and either an idle layout or a list of unfinished tasks read from the local
 * xUtils database. Server replies arrive as broadcasts handled by mReceiver, which switches
 * between searching (stop panel shown, alarm started) and idle (start button shown) through
 * startSearch and stopSearch, and matches the local task table against the server's working task
 * id. onResume reloads tasks from the database and either shows them through updateListView or,
 * when there are none, clears the application's current task and may go online automatically. The
 * static jump method takes a newly pushed order: it wakes the screen, has a service speak a
 * reminder and opens an order screen, also posting a notification when the app is in the
 * background. Progress dialogs opened by showDialog are tracked so that cancelDialog can close all
 * of them.
 */
package com.obdenex.controller;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.obdenex.R;
import com.obdenex.model.SocketClient;
import com.obdenex.model.SocketEvent;
import com.obdenex.model.TaskFlow;
import com.obdenex.model.TaskInfo;
import com.obdenex.model.TrailerTrackInfo;
import com.obdenex.utils.ActivityUtil;
import com.obdenex.utils.MyDataUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class NewMainCenterFragment extends BaseFragment{
	
	private LinearLayout mLayout;
	private TextView tv_location;
	/**
	 * Set to true by startSearch and to false by stopSearch; because it is static, other classes
	 * can read it without a reference to this fragment.
	 */
	public static boolean isOnLine;
	private ImageView mStartButton;
	/**
	 * Static, and reassigned on every onCreateView, so it always points at the most recently
	 * created view.
	 */
	public static ImageView show_shadow;
	
	private ProgressDialog mLoadingDialog;
	
	/**
	 * Backing list for mAdapter. It is null until onResume or a working-task broadcast fills it;
	 * updateListView, the only place that attaches the adapter, runs only after this list has been
	 * assigned.
	 */
	private List<TaskInfo> mTaskList = null;
	private ListView mListView;
	private ImageView mStopButton;
	private RelativeLayout stop_rl;
	/**
	 * Every dialog opened by showDialog is added here. This lets cancelDialog close dialogs that
	 * mLoadingDialog no longer references, for example when start is pressed twice before a reply
	 * arrives and the first reference is overwritten.
	 */
	private ArrayList<ProgressDialog> progressDialogs=new ArrayList<ProgressDialog>();
	
	public ImageView wait_iv;
	/**
	 * One-shot flag: the wait animation starts only on the first pre-draw after this fragment
	 * instance is created. Later onResume calls register a listener that just removes itself.
	 */
	private boolean isMeasured=true;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the view is not attached here; the fragment manager attaches
		// the returned view.
		View view=inflater.inflate(R.layout.new_fragment_main_center, null);
		mTitleText = (TextView) view.findViewById(R.id.tv_title_center);
		mTitleText.setText("路帮服务");
		
		mLeftImage = (ImageView) view.findViewById(R.id.iv_tools_left);
		mLeftImage.setImageResource(R.drawable.icon_title_menu);
		mLeftImage.setOnClickListener(this);
		mRightImage = (ImageView) view.findViewById(R.id.iv_tools_right);
		mRightImage.setImageResource(R.drawable.icon_title_msg);
		mRightImage.setOnClickListener(this);
		mRightImage.setVisibility(View.GONE);
		
		mListView = (ListView) view.findViewById(R.id.list_task);
		// Tapping a row opens the task manager screen for that row's task. It passes the TaskInfo
		// and its id under the same extra keys that jump uses.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TaskInfo mInfo = mTaskList.get(position);
				Intent detailIntent = new Intent(getActivity(), TaskManagerActivity.class);
				detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				detailIntent.putExtra("TAG_TASKINFO", mInfo);
				detailIntent.putExtra("TAG_TASKINFO_ID", mInfo.mTaskID);
				getActivity().startActivity(detailIntent);
			}
		});
		
		stop_rl = (RelativeLayout) view.findViewById(R.id.stop_rl);
		mLayout = (LinearLayout) view.findViewById(R.id.layout_main);
		// Returning true consumes every touch on the idle layout, so the event is not passed on to
		// parent views; the trace call only records it.
		mLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				NBSEventTrace.onTouchEvent(v, event);
				return true;
			}
		});
		
		tv_location = (TextView) view.findViewById(R.id.tv_location);
		tv_location.setOnClickListener(this);
		
		
		show_shadow = (ImageView) view.findViewById(R.id.show_shadow);
		wait_iv = (ImageView) view.findViewById(R.id.wait_iv);
		
		mStartButton = (ImageView) view.findViewById(R.id.btn_start);
		mStartButton.setOnClickListener(this);
		mStopButton = (ImageView) view.findViewById(R.id.btn_stop);
		mStopButton.setOnClickListener(this);
		// Reset so that a recreated view does not keep a list from an earlier view before onResume
		// reloads it.
		mTaskList=null;
		return view;
	}
	
	/**
	 * 待点动画效果
	 */
	private void waitPointAnimation(){
		// The drawable is set and started in a pre-draw callback, which runs once the view has
		// been laid out and is about to draw. The listener removes itself first, so each
		// registration runs only once.
		ViewTreeObserver vto = wait_iv.getViewTreeObserver();
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				wait_iv.getViewTreeObserver().removeOnPreDrawListener(this);
				if(isMeasured){
					// The animation resource is loaded as an image and cast to AnimationDrawable,
					// so it must be an animation-list drawable.
					wait_iv.setImageResource(R.anim.home_wait_point);
					AnimationDrawable animationDrawable =  (AnimationDrawable) wait_iv.getDrawable(); 
					if (animationDrawable != null){
						animationDrawable.start();
					}else{
	                    Log.i("TaskDoingFragment","TaskDetailFragment--->animationDrawable null");
					}
					isMeasured=false;
				}
				return true;
			}});
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Registered here and unregistered only in onDestroy, so the receiver handles broadcasts
		// for the whole fragment lifetime, including while paused. On Android 13 and later it is
		// registered as not exported, so only broadcasts from this app reach it.
		super.onActivityCreated(savedInstanceState);
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("SOCKET_OPEN");
		mFilter.addAction("ONLINE");
        mFilter.addAction("OFFLINE");
        mFilter.addAction("RE_CONNECTION");
        mFilter.addAction("ACTION_LOCATION_CHANGE");
        mFilter.addAction("ACTION_WORKING_TASK");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(mReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(mReceiver, mFilter);
        }
	}
	
	/**
	 * 设置跳转
	 * @param taskInfo
	 */
	public static void jump(Context context,TaskInfo taskInfo) {
		// Returns at once when the pushed order's id equals the application's current task id, so
		// a repeated push of the same order does nothing.
		Log.i("TaskDoingFragment","当前订单："+MyMainApplicaton.getInstance().getTaskId());
		
		if(!TextUtils.isEmpty(MyMainApplicaton.getInstance().getTaskId())&&taskInfo.mTaskID.equals(MyMainApplicaton.getInstance().getTaskId())){
			//发现当前订单id相同
			Log.i("TaskDoingFragment","TaskDetailFragment--->当前有一个相同的订单在运行，不予处理");
			return;
		}else{
		    wakeUpAndUnlock(context);
		    
		    MyMainApplicaton mApplicaton = MyMainApplicaton.getInstance();
			// requestLocation asks for a new fix asynchronously, so the location read next is the
			// last cached one. It may be null when no fix exists yet, and in that case the spoken
			// text names the address instead of a distance.
			mApplicaton.mLocationClient.requestLocation();
			BDLocation location = mApplicaton.mLocationClient.getLastKnownLocation();
			
			Intent intent=new Intent(context,BaiDuYuYinService.class);
			String name;
			// The text inside the task name's parentheses becomes the spoken service name, e.g.
			// "Rescue (Towing)" gives "Towing"; a name without "(" is used whole.
			if(taskInfo.mTaskName.contains("(")){
				name=taskInfo.mTaskName.substring(taskInfo.mTaskName.indexOf("(")+1, taskInfo.mTaskName.indexOf(")"));
			}else{
				name=taskInfo.mTaskName;
			}
			if(location!=null){
				LatLng start=new LatLng(location.getLatitude(), location.getLongitude());
				LatLng end=new LatLng(taskInfo.mLat,taskInfo.mLng);
				// The distance is in metres and is rounded to a whole number by the "0" pattern.
				// For example, 1534.6 formats as 1535, which is at least 1000 and so is spoken as
				// 1.535 km; 820.3 gives 820 and is spoken in metres.
				double distance = DistanceUtil.getDistance(start, end);
				java.text.DecimalFormat df = new java.text.DecimalFormat("0");
			    int text = Integer.parseInt(df.format(distance));
			    if(text>=1000){
			    	intent.putExtra("TEXT","路帮提醒，距离"+(text/1000.0)+"公里，"+name+"请求。");
			    }else{
			    	intent.putExtra("TEXT","路帮提醒，距离"+text+"米，"+name+"请求。");
			    }
			}else{
				intent.putExtra("TEXT","路帮提醒,"+taskInfo.mAddress+"，有一个"+name+"请求。");
			}
			context.startService(intent);
			
			Intent mOrderIntent;
			// Equal ids have already returned above, so a non-empty current id here belongs to a
			// different order. That case opens MoreTaskActivity; with no current task,
			// TaskManagerActivity opens and this order becomes the current task.
			if(!TextUtils.isEmpty(MyMainApplicaton.getInstance().getTaskId())){
				if(MyMainApplicaton.getInstance().getTaskId().equals(taskInfo.mTaskID)){
					Log.i("TaskDoingFragment", "MoreTaskActivity---相同的订单，不执行弹出界面操作");
					return;
				}else{
					Log.i("TaskDoingFragment", "MoreTaskActivity");
					mOrderIntent = new Intent(context.getApplicationContext(),
							MoreTaskActivity.class);
				}
			}else{
				Log.i("TaskDoingFragment", "TaskManagerActivity");
				mOrderIntent = new Intent(context.getApplicationContext(),
						TaskManagerActivity.class);
				// Only the no-current-task branch records the order, so a different order arriving
				// while one is current does not replace it.
				MyMainApplicaton.getInstance().setTaskId(taskInfo.mTaskID);
			}
			// NEW_TASK is needed because the activity is started from the application context
			// rather than from an activity.
			mOrderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mOrderIntent.putExtra("TAG_TASKINFO", taskInfo);
			mOrderIntent.putExtra("TAG_TASKINFO_ID", taskInfo.mTaskID);
			
			// In the background, a notification whose pending intent opens the same screen is
			// posted and the screen is also started directly; in the foreground only the direct
			// start happens. The notification always uses id 0, so a new order's notification
			// replaces the previous one.
			if(!ActivityUtil.isRunningForeground(context)){
				Log.i("TaskDoingFragment", "TaskDetailFragment--->启动mainActivity");
				// FLAG_IMMUTABLE is required for pending intents on Android 12 and later;
				// FLAG_UPDATE_CURRENT refreshes the extras of an existing matching pending intent.
				PendingIntent pendingIntent  = PendingIntent.getActivity(context, 0,mOrderIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				Notification notification = new Notification.Builder(context)// 通知栏
				.setSmallIcon(R.drawable.ic_launcher) // 设置状态栏内的小图标
				.setContentTitle("新的订单").setContentText("点击进入")// 下拉列表里的标题和内容
				.setContentIntent(pendingIntent).setAutoCancel(true)// 自动取消
				.setDefaults(Notification.DEFAULT_ALL).setWhen(System.currentTimeMillis()).build();
				
				// The creation time is stamped only in the background path.
				taskInfo.mCreateOrderTime=System.currentTimeMillis();
				Log.i("TaskDoingFragment","TaskDetailFragment--->notificationTime："+taskInfo.mCreateOrderTime+",mTaskName:"+taskInfo.mTaskName);
				NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				manager.notify(0, notification);
				context.getApplicationContext().startActivity(mOrderIntent); // 立即执行
			}else{
				Log.i("TaskDoingFragment","TaskDetailFragment--->mTaskName:"+taskInfo.mTaskName);
				context.getApplicationContext().startActivity(mOrderIntent); // 正在前台运行
			}
		}
	}
	/**
	 * 唤醒屏幕并解除锁屏
	 */
	@SuppressWarnings("deprecation")
	public static void wakeUpAndUnlock(Context context) {
		PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		// The wake lock with ACQUIRE_CAUSES_WAKEUP turns the screen on when it is acquired. It is
		// released straight away, so only that wake-up effect is used; the keyguard below is
		// likewise disabled and re-enabled at once.
		if (!pm.isScreenOn()) {
			Log.i("TaskDoingFragment", "唤醒屏幕");
			PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP

			| PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
			wl.acquire();
			wl.release();
		}
		KeyguardManager km = (KeyguardManager) context
				.getSystemService(Context.KEYGUARD_SERVICE);
		if (km.inKeyguardRestrictedInputMode()) {
			Log.i("TaskDoingFragment", "屏幕解锁");
			KeyguardManager.KeyguardLock kl = km.newKeyguardLock("");
			kl.disableKeyguard();
			kl.reenableKeyguard();
		}
	}
	
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// When no code is sent, it defaults to 0, so such broadcasts take the non-200 branches
			// below.
			int code=intent.getIntExtra("code", 0);
			String info=intent.getStringExtra("info");
			// When the socket opens, pending dialogs close and the start button is clicked, which
			// sends ONLINE if the network is up. The click happens when unfinished local tasks
			// exist and again when the start button is visible.
			if ("SOCKET_OPEN".equals(action)) {
				cancelDialog();
				if(getTaskList() != null && getTaskList().size() > 0){
					mStartButton.performClick();
				}
				if(mStartButton.getVisibility() ==View.VISIBLE){
					mStartButton.performClick();
				}
			}else if("ONLINE".equals(action)) {
				boolean localONlineState = ActivityUtil.getONlineState(getActivity());
				Log.d("NBSAgent", "localONlineState2222:"+localONlineState);
				// A 200 reply enters searching and stores the online state. Any other code returns
				// to idle, shows the server's info text and stores the offline state.
				if(code==200){
					startSearch();
					cancelDialog();
					ActivityUtil.saveONlineState(getActivity(),true);
				}else{
					stopSearch();
					cancelDialog();
					Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
					ActivityUtil.saveONlineState(getActivity(), false);
				}
			}else if("OFFLINE".equals(action)) {
				cancelDialog();
				boolean localONlineState = ActivityUtil.getONlineState(getActivity());
				Log.d("NBSAgent", "localONlineState111:"+localONlineState);
				// Only a 200 reply changes state. Other codes just show the message and leave the
				// screen searching.
				if(code == 200){
					MyDataUtil.setConfig(getActivity(), "isONlineState", false);
					stopSearch();
					ActivityUtil.saveONlineState(getActivity(),false);
				}else{
					Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
				}
			}else if ("RE_CONNECTION".equals(action)) {
				cancelDialog();
				// The user is put back online only if they were online before, which is shown by
				// the stop panel being visible.
				if(code == 200 && stop_rl.getVisibility() ==View.VISIBLE){
					mStartButton.performClick();
				}
			}else if ("ACTION_LOCATION_CHANGE".equals(action)) {
				// An absent or empty address shows the loading text.
				String address = intent.getStringExtra("address");
				if(!TextUtils.isEmpty(address)){
					tv_location.setText(address);
				}else{
					tv_location.setText(getString(R.string.mylocation_loading));
				}
			}else if ("ACTION_WORKING_TASK".equals(action)) {
				// Only the exact string "true" counts as online. An absent value leaves the online
				// state unchanged.
				String isPersonOnline = intent.getStringExtra("isPersonOnline");
				if(!TextUtils.isEmpty(isPersonOnline)){
					if(isPersonOnline.equals("true")){
						ActivityUtil.saveONlineState(getActivity(),true);
						startSearch();
					}else{
						ActivityUtil.saveONlineState(getActivity(),false);
						stopSearch();
					}
				}
				Log.i("GetWorkingTaskService","开始查询本地数据，"+isPersonOnline);
				// getTaskList replaces the new list straight away and never returns null, so
				// size() can be called directly.
				mTaskList = new ArrayList<TaskInfo>();
				mTaskList = getTaskList();
				if (mTaskList.size() > 0) {
					try{
						String mTaskID = intent.getStringExtra("mTaskID");
						DbUtils dbUtils = MyDataUtil.getDBUtils(getActivity());
						if(!TextUtils.isEmpty(mTaskID)){
							// For ids of zero or less, every listed task is deleted from the local
							// table and the idle layout is shown, returning before updateListView.
							// A non-numeric id throws NumberFormatException, which is caught below
							// and also returns without updating the list.
							if(Integer.parseInt(mTaskID) <= 0){
								//服务端没有未完成的订单
								Log.i("GetWorkingTaskService","开始删除数据---服务端没有未完成的订单");
								for (int i = 0; i < mTaskList.size(); i++) {
									Log.i("GetWorkingTaskService","开始删除数据--"+i);
									if (dbUtils.tableIsExist(TaskInfo.class)) {
										dbUtils.delete(TaskInfo.class, WhereBuilder.b("mTaskID", "=",mTaskList.get(i).mTaskID));
									}
								}
								mListView.setVisibility(View.GONE);
								mLayout.setVisibility(View.VISIBLE);
								Log.i("GetWorkingTaskService", "删除数据成功");
								return;
							}else{
								Log.i("GetWorkingTaskService", "开始删除数据---服务端有未完成的订单");
								//服务端有未完成的订单
								for (int i = 0; i < mTaskList.size(); i++) {
									Log.i("GetWorkingTaskService", "开始轮询数据--"+i);
									//本地数据库的，跟服务器的不同就删除
									if(!mTaskID.equals(mTaskList.get(i).mTaskID)){
										TaskInfo removedTask = mTaskList.get(i);
										dbUtils.delete(TaskInfo.class,WhereBuilder.b("mTaskID", "=",removedTask.mTaskID));
										mTaskList.remove(removedTask);
										i--;
										Log.i("GetWorkingTaskService", "删除任务--"+removedTask.mTaskID);
									}
								}
							}
						}
					}catch(Exception e){
						e.printStackTrace();
						Log.i("GetWorkingTaskService", "删除数据库记录出异常");
						return;
					}
					// Also reached when no mTaskID extra was sent, in which case the list is shown
					// unchanged.
					updateListView();
				}else {
					Log.i("GetWorkingTaskService", "查询本地数据库没有记录");
					// When the local database has no task, the task carried by the broadcast is
					// shown instead. It is added to the list only and is not written to the
					// database here.
					TaskInfo taskInfo = (TaskInfo) intent.getSerializableExtra("taskInfo");
					if(taskInfo!=null){
						Log.i("GetWorkingTaskService", "查询数据库没有记录,使用服务端的数据");
						Log.i("GetWorkingTaskService", "accepted:"+taskInfo.accepted+",dispatchTime:"+taskInfo.dispatchTime);
						mTaskList.add(taskInfo);
						updateListView();
					}
				}
			}
		}
	};
	
	/**
	 * Rows are recycled through the ViewHloder tag. The price view is hidden but its text is still
	 * set. getItem and getItemId are not used by the row click listener, which reads mTaskList
	 * directly.
	 */
	private BaseAdapter mAdapter = new BaseAdapter() {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHloder viewHloder ;
			if (convertView == null) {
                 convertView = View.inflate(mActivity, R.layout.taskinfo_listitem, null);
                 viewHloder = new ViewHloder();
                 viewHloder.name = (TextView) convertView.findViewById(R.id.tv_name);
                 viewHloder.price = (TextView) convertView.findViewById(R.id.tv_price);
                 viewHloder.carinfo = (TextView) convertView.findViewById(R.id.tv_car);
                 viewHloder.location = (TextView) convertView.findViewById(R.id.tv_location);
                 convertView.setTag(viewHloder);
            } else {
                 viewHloder = (ViewHloder) convertView.getTag();
            }
			TaskInfo mInfo = mTaskList.get(position);
			viewHloder.name.setText(mInfo.mTaskName);
			viewHloder.price.setVisibility(View.GONE);
			viewHloder.price.setText("￥ " +mInfo.mTaskPrice);
			viewHloder.carinfo.setText(mInfo.mCarCode+"-"+mInfo.mCarModel);
			viewHloder.location.setText(mInfo.mUserName+"-"+mInfo.mUserPhone);
			return convertView;
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}
		@Override
		public Object getItem(int position) {
			return null;
		}
		@Override
		public int getCount() {
			return mTaskList.size();
		}
	};
	/**
	 * Switches to the list and makes the first task the application's current task: type "GO" when
	 * it is STATUS_READY, otherwise "Return". It then sends ONLINE and enters searching without
	 * waiting for the reply; a later 200 reply calls startSearch again, which does nothing because
	 * the stop panel is already visible.
	 */
	private void updateListView(){
		Log.i("GetWorkingTaskService", "有未完成的订单，开始更新listView");
		mLayout.setVisibility(View.GONE);
		mListView.setVisibility(View.VISIBLE);
		mListView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
		if (mTaskList.size() > 0) {
			TaskInfo mInfo = mTaskList.get(0);
			MyMainApplicaton.getInstance().setTaskId(mInfo.mTaskID);
			if(mInfo.mTaskStatus == TaskInfo.STATUS_READY){
				MyMainApplicaton.getInstance().setTaskType("GO");
			}else{
				MyMainApplicaton.getInstance().setTaskType("Return");
			}
		}
		String event = SocketEvent.getEvent(mActivity, "ONLINE");
		SocketClient.send(mActivity, event);
		
		startSearch();
	}
	@Override
	public void onResume() {
		Log.d("SlidingMenu","onResume");
		waitPointAnimation();
        // The list is reloaded on every resume, so database changes made on other screens appear
        // here.
        mTaskList = getTaskList();
		if(mTaskList != null && mTaskList.size() > 0){
			updateListView();
		}else {
			System.err.println("接单页面--,automaticOnline:"+MyMainActivity.automaticOnline);
			//当前订单Id置空
			MyMainApplicaton.getInstance().setTaskId("");
			MyMainApplicaton.getInstance().setTaskType("");
			
			mListView.setVisibility(View.GONE);
			mLayout.setVisibility(View.VISIBLE);
			boolean localONlineState = ActivityUtil.getONlineState(getActivity());
			// Goes online automatically when the activity asks for it or when the stored state
			// says online. It sends CHECK_STATE and switches to searching before any reply
			// arrives.
			if(MyMainActivity.automaticOnline || localONlineState ) {
				Log.d("NBSAgent", ".................自动上线");
				String event = SocketEvent.getEvent(getActivity(), "CHECK_STATE");
				SocketClient.send(getActivity(), event,false);
				startSearch();
			}
		}
		super.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		if (mReceiver != null) {
			// Pairs with the registration in onActivityCreated.
			mActivity.unregisterReceiver(mReceiver);
		}
		super.onDestroy();
		Log.d("NBSAgent", ".................调用销毁方法maincenter");
	}
	
	private void startSearch(){
		isOnLine = true;
		// The visibility check means the alarm starts only on the change from idle, while isOnLine
		// is set on every call.
		if(stop_rl.getVisibility() ==View.GONE){
			MyMainService.toStartAlarm(getActivity());
			mStartButton.setVisibility(View.GONE);
			stop_rl.setVisibility(View.VISIBLE);
		}
	}
	private void stopSearch(){
		isOnLine = false;
		// Mirrors startSearch: the alarm stops only on the change from searching.
		if(stop_rl.getVisibility() ==View.VISIBLE){
			MyMainService.toStopAlarm(getActivity());
			mStartButton.setVisibility(View.VISIBLE);
			stop_rl.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		// 左边开关按钮
		case R.id.iv_tools_left:
			((MyMainActivity) mActivity).showLeftViewToogle();
			break;
			// 右边开关按钮
		case R.id.iv_tools_right:
			((MyMainActivity) mActivity).showRightViewToogle();
			break;
			// 显示地图
		case R.id.ib_location:
			((MyMainActivity) mActivity).mMapLayout.setVisibility(View.VISIBLE);
			break;
			// 显示地图
		case R.id.tv_location:
			((MyMainActivity) mActivity).mMapLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.btn_start:
			// The dialog stays open until a SOCKET_OPEN, ONLINE, OFFLINE or RE_CONNECTION
			// broadcast calls cancelDialog, or until the user cancels it. If send reports failure,
			// it closes at once.
			if(ActivityUtil.isNetworkConnected(mActivity)){
				showDialog("服务器连接中...");
				String event = SocketEvent.getEvent(mActivity, "ONLINE");
				boolean send = SocketClient.send(mActivity, event);
				if(!send){
					cancelDialog();
				}
			}else {
				Toast.makeText(mActivity, "网络连接失败，请检查网络", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.btn_stop:
			// Same flow as the start button, but sends OFFLINE; the reply is handled by the
			// OFFLINE branch of mReceiver.
			if(ActivityUtil.isNetworkConnected(mActivity)){
				showDialog("服务器连接中...");
				String event = SocketEvent.getEvent(mActivity, "OFFLINE");
				boolean send = SocketClient.send(mActivity, event);
				if(!send){
					cancelDialog();
				}
			}else {
				Toast.makeText(mActivity, "网络连接失败，请检查网络", Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}
	/*************************************** 本地数据库获取  *********************************/
	private ArrayList<TaskInfo> getTaskList(){
		try {
			// Selects the current user's tasks (mParentID equals the stored phone) with status 1
			// or 2 that are not service-cancelled. A database error yields an empty list. A
			// non-numeric task id throws NumberFormatException, which is not caught here.
			DbUtils dbUtils = MyDataUtil.getDBUtils(getActivity());
			String mUserPhone = MyDataUtil.getConfig(getActivity(), "USERPHONE");
			Selector selector = Selector.from(TaskInfo.class).where("mParentID", "=", mUserPhone)
			.and(WhereBuilder.b("mTaskStatus", "=", 2).or("mTaskStatus", "=", 1))
			.and("isServiceCancel","=",0);
			
			List<TaskInfo> mTaskInfos = dbUtils.findAll(selector);
			if(mTaskInfos!=null){
				// 设置流程
				Iterator<TaskInfo> iterator = mTaskInfos.iterator();
				while (iterator.hasNext()) {
					TaskInfo mInfo = iterator.next();
					long mID = Long.parseLong(mInfo.mTaskID);
					
					// When a task's id matches the stored ORDERCANCELID, for example both are 123,
					// it is marked cancelled, saved and dropped from the result. Other tasks get
					// their flow and trailer records attached.
					String taskId = MyDataUtil.getConfig(getActivity(), "ORDERCANCELID");
					System.err.println("查询我的任务，数据库任务ID："+mID+"，本地任务ID："+taskId);
					if((mID+"").equals(taskId)){
						mInfo.mTaskStatus = TaskInfo.STATUS_CANCEL_MARK;
						mInfo.mStopTime = System.currentTimeMillis();
						// 任务变成完成
						mInfo.isServiceCancel = true;
						dbUtils.saveOrUpdate(mInfo);
						// 数据库记录为取消的，不添加到列表中
						iterator.remove();
					}else{
						// 流程信息
						mInfo.mTaskFlows = getFlowList(mID, mID,getActivity());
						// 拖车信息
						mInfo.mTrailerList = getTrailerList(mID,getActivity());
					}
				}
				System.err.println("查询我的任务，任务数量："+mTaskInfos.size());
				return new ArrayList<TaskInfo>(mTaskInfos);
			}
		} catch (DbException e) {
			e.printStackTrace();
			System.err.println("查询我的任务异常");
		} 
		return new ArrayList<TaskInfo>();
	}
	/**
	 * Top-level flows of a task are stored with mParentID equal to the task id, which is why
	 * getTaskList passes the id twice. Each flow marked isHasChlid loads its children recursively,
	 * using its own flow id as the parent.
	 */
	public static ArrayList<TaskFlow> getFlowList(long taskid, long parentid,Context mActivity) throws DbException {
		DbUtils dbUtils = MyDataUtil.getDBUtils(mActivity);
		Selector selector = Selector.from(TaskFlow.class).where("mTaskID", "=", taskid).and("mParentID", "=", parentid);
		List<TaskFlow> mTaskFlows = dbUtils.findAll(selector);
		if(mTaskFlows!=null){
			for (TaskFlow mFlow : mTaskFlows) {
				if (mFlow.isHasChlid) {
					mFlow.mSubFlows = getFlowList(taskid, mFlow.mFLowID,mActivity);
				}
			}
			return new ArrayList<TaskFlow>(mTaskFlows);
		}
		return new ArrayList<TaskFlow>();
	}


	public static ArrayList<TrailerTrackInfo> getTrailerList(long taskid,
			Context mActivity) throws DbException {
		DbUtils dbUtils = MyDataUtil.getDBUtils(mActivity);
		// Only track records flagged isTrailer are returned; a null result becomes an empty list.
		Selector selector = Selector.from(TrailerTrackInfo.class).where("mTaskID", "=", taskid).and("isTrailer", "=", true);
		List<TrailerTrackInfo> mLocationInfos = dbUtils.findAll(selector);
		if(mLocationInfos!=null){
			return new ArrayList<TrailerTrackInfo>(mLocationInfos);
		}
		return new ArrayList<TrailerTrackInfo>();
	}
	/**
	 * 显示正在提交的进度框
	 */
	private void showDialog(String text) {
		System.err.println("弹出显示框");
		// Each call creates a new dialog, and mLoadingDialog points at the latest one.
		mLoadingDialog = ProgressDialog.show(getActivity(), null, text);
		progressDialogs.add(mLoadingDialog);
		mLoadingDialog.setCanceledOnTouchOutside(false);
		mLoadingDialog.setCancelable(true);
	}
	/**
	 * 取消进度提交
	 */
	private void cancelDialog() {
		// Cancels the latest dialog first, then any other tracked dialog, such as one whose
		// reference was overwritten by a second showDialog call. Exceptions from the loop are
		// printed and ignored.
		if (mLoadingDialog != null) {
			progressDialogs.remove(mLoadingDialog);
			mLoadingDialog.cancel();
			mLoadingDialog=null;
		}
		try{
			if(progressDialogs.size()>0){
				for (int i = 0; i < progressDialogs.size(); i++) {
					if(progressDialogs.get(i)!=null){
						progressDialogs.get(i).cancel();
					}else{
						progressDialogs.remove(progressDialogs.get(i));
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Holds a row's views, looked up once per inflated row, so getView does not repeat
	 * findViewById on recycled rows.
	 */
	private class ViewHloder {
		public TextView name;
		public TextView price;
		public TextView carinfo;
		public TextView location;
	}
}
