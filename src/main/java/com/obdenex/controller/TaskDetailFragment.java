/*
 * Shows the detail screen for one task. It draws a Baidu map with the task location, the optional
 * trailer destination and the driver's live position, along with car, customer and source details.
 * While the task is still a request, mRunnable counts down on the Done button, and pressing Done
 * sends a grab event through SocketClient; the answer comes back as a RECEIVE_REQUEST broadcast to
 * mReceiver. Once accepted (STATUS_READY), the customer must be called before Done is enabled, and
 * Done then checks the 300 m arrival rule before queuing a START_SERVICE record and moving the
 * activity to STATUS_DOING. mTaskInfo is shared by all these paths and is set in
 * onActivityCreated, so the receiver and countdown depend on it being assigned there first.
 */
package com.obdenex.controller;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.obdenex.R;
import com.obdenex.model.OfflineStartTask;
import com.obdenex.model.OfflineUploadPhone;
import com.obdenex.model.SocketClient;
import com.obdenex.model.SocketEvent;
import com.obdenex.model.TaskFlow;
import com.obdenex.model.TaskInfo;
import com.obdenex.utils.ActivityUtil;
import com.obdenex.utils.MyDataUtil;
import com.obdenex.view.MyAlertDialog;
import com.obdenex.view.SelectTypePopWindow;
import com.obdenex.view.TaskCancelPopWindow;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskDetailFragment extends BaseFragment {
	/**
	 * Message what used for the task-type choice; its obj is the chosen TaskFlow, which is pruned
	 * to a single type before the service starts.
	 */
	public static final int POP_BACK = 1000;

	/**
	 * Result code in a RECEIVE_REQUEST broadcast meaning the task can no longer be taken; the
	 * screen then shows a toast and closes.
	 */
	public static final int TASK_NOTFOUND = 600;

	private TextView mNameText;
	private TextView mDistanceText;
	private TextView mTrailerAddress;
	private TextView mLocationText;
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	private Marker mMarker;
	private TextView mLocationText1;
	private LinearLayout location_info_ll;

	private TextView mCarText;
	private TextView mUserText;
	private TextView mOtherText;
	private TextView tv_source_agency;
	private ImageButton mCallBtn;
	private Button mCancelBtn;
	private Button mDoneBtn;
	private TaskInfo mTaskInfo;
	private LinearLayout tasklayout;
	private ProgressDialog mLoadingDialog;
	/**
	 * Every progress dialog shown through showDialog(String) is kept here, so cancelDialog can
	 * close older ones that mLoadingDialog no longer points to.
	 */
	private ArrayList<ProgressDialog> progressDialogs = new ArrayList<ProgressDialog>();
	private RelativeLayout info_rl;
	/**
	 * Guards the one-time help overlay, because the pre-draw listener that creates it fires on
	 * every frame.
	 */
	private boolean isMeasured = false;
	private SelectTypePopWindow popWindow;

	/**
	 * Main-thread handler that drives both the countdown runnable and the UI messages.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case POP_BACK:
				TaskFlow taskFlow = (TaskFlow) msg.obj;
				// Other task types are removed first, so the START_SERVICE record built next uses
				// the chosen flow's mTaskNameId.
				deleteTaskFlowName(taskFlow);
				startActivity();
				break;
			// 2000 is the what value passed with this handler to ActivityUtil.updateMoreTaskPop
			// and updateMoreTaskUIPop; it shows the extra-task popup over tasklayout.
			case 2000:
				Log.d("TaskDoingFragment", "TaskDetailFragment--->开始更新压单");
				ActivityUtil.showMoreTaskPop(getActivity(), tasklayout);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 多任务删除其他流程
	 * 
	 * @param taskFlow
	 */
	private void deleteTaskFlowName(TaskFlow taskFlow) {
		// Keeps only the chosen task type for the current task: rows of every other type are
		// deleted from three tables, and mTaskInfo is rewritten to point at the chosen flow. Any
		// exception is logged, and the remaining steps are skipped.
		try {
			Log.i("TaskDoingFragment", "TaskDetailFragment--->开始删除多任务流程---taskType：" + taskFlow.taskType);
			DbUtils dbUtils = MyDataUtil.getDBUtils(getActivity());
			// The task id is joined into the SQL text, while taskType is bound as the single ?
			// parameter of the SqlInfo.
			String sql = "delete from com_obdenex_model_TaskFlow where mTaskID = " + MyMainApplicaton.getInstance().getTaskId()
					+ " and taskType != ?";
			dbUtils.execNonQuery(new SqlInfo(sql, String.valueOf(taskFlow.taskType)));
			// Clearing number makes later arrival checks start directly instead of offering the
			// type choice again.
			mTaskInfo.number = 0;

			String mTaskName = mTaskInfo.mTaskName;
			// The text inside the first pair of parentheses is kept, and the type is appended in
			// parentheses; for example "A(B)" with taskType 5 becomes "B(5)". Names without "("
			// are left unchanged.
			if (mTaskName.contains("(")) {
				String name = mTaskName.substring((mTaskName.indexOf("(") + 1), mTaskName.indexOf(")"));
				name = name + "(" + taskFlow.taskType + ")";
				mTaskInfo.mTaskName = name;
			}
			mTaskInfo.mStartFlowID = taskFlow.mStartFlowID;
			mTaskInfo.mTaskNameId = taskFlow.mTaskNameId;
			mTaskInfo.mTaskFlows = NewMainCenterFragment.getFlowList(taskFlow.mTaskID, taskFlow.mTaskID, getActivity());
			// Persists the updated task before the type-specific tables are pruned.
			dbUtils.saveOrUpdate(mTaskInfo);
			Log.i("TaskDoingFragment", "TaskDetailFragment--->多任务流程删除完成");

			Log.i("TaskDoingFragment", "TaskDetailFragment--->开始删除多任务类型流程---taskType：" + taskFlow.taskType);
			sql = "delete from com_obdenex_model_TypeTaskFlow where taskId = "
					+ MyMainApplicaton.getInstance().getTaskId() + " and taskType != ?";
			dbUtils.execNonQuery(new SqlInfo(sql, String.valueOf(taskFlow.taskType)));
			Log.i("TaskDoingFragment", "TaskDetailFragment--->多任务类型流程删除完成");

			Log.i("TaskDoingFragment", "TaskDetailFragment--->开始删除TaskFlowNumber表---taskType：" + taskFlow.taskType);
			sql = "delete from com_obdenex_model_TaskFlowNumber where taskId = "
					+ MyMainApplicaton.getInstance().getTaskId() + " and taskType != ?";
			dbUtils.execNonQuery(new SqlInfo(sql, String.valueOf(taskFlow.taskType)));
			Log.i("TaskDoingFragment", "TaskDetailFragment--->TaskFlowNumber表删除完成");
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("TaskDoingFragment", "TaskDetailFragment--->删除多任务流程出异常");
		}
	}

	// 抢单倒计时
	private Runnable mRunnable = new Runnable() {
		// One tick per second while the task is still STATUS_REQUEST; if the status changes, no
		// further tick is posted and the countdown simply stops.
		public void run() {
			if (count >= 0) {
				if (mTaskInfo.mTaskStatus == TaskInfo.STATUS_REQUEST) {
					// Count 0 is still shown before the decrement, so a start value of 18 displays
					// 18 down to 0 and expires on the nineteenth tick.
					mDoneBtn.setText("我要抢单 " + count + " S");
					count--;
					handler.postDelayed(mRunnable, 1000);
				}
			} else {
				// At count -1 the request has expired: notifications are cleared and the back
				// button's click path ignores the request and closes the screen.
				NotificationManager manager = (NotificationManager) mActivity
						.getSystemService(Context.NOTIFICATION_SERVICE);
				manager.cancelAll();
				mLeftImage.performClick();
				// Zeroing the start time means a later onActivityCreated restarts the countdown
				// from the timeout values instead of the stale timestamp.
				mTaskInfo.mCreateOrderTime = 0;
			}
		}
	};
	/**
	 * Seconds left in the grab countdown; set in onActivityCreated and decremented by mRunnable.
	 */
	private int count = 0;

	/**
	 * Receives socket replies and location updates; it is registered in onActivityCreated and
	 * unregistered in onDestroy.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			int code = intent.getIntExtra("code", 0);
			String info = intent.getStringExtra("info");
			System.out.println("onReceive():" + action + "," + code + "," + info);
			if ("RECEIVE_REQUEST".equals(action)) {

				// Back is hidden once a grab answer arrives, so the request can no longer be
				// ignored from this screen.
				mLeftImage.setVisibility(View.GONE);
				getActivity().stopService(new Intent(getActivity(), BaiDuYuYinService.class));
				// A reply is processed only when no task id is stored in the application or this
				// task is not yet READY; a duplicate reply for an already accepted task is only
				// logged.
				if (TextUtils.isEmpty(MyMainApplicaton.getInstance().getTaskId())
						|| mTaskInfo.mTaskStatus != TaskInfo.STATUS_READY) {
					cancelDialog();
					System.out.println("抢单：" + info);
					if (code == 200) {
						((TaskManagerActivity) mActivity).changeStatus(TaskInfo.STATUS_READY);
						updateReadyUI();

						final SharedPreferences mConfig = MyDataUtil.getConfig(getActivity());
						// The IS_SHOW_HELP flag in config preferences means the call-button help
						// is shown only once per install data.
						boolean isShowHelp = mConfig.getBoolean("IS_SHOW_HELP", false);
						if (!isShowHelp) {
							// The overlay needs the call button's on-screen position, which is
							// known only after layout, so creation waits for a pre-draw pass.
							ViewTreeObserver vto = mDoneBtn.getViewTreeObserver();
							vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
								@Override
								public boolean onPreDraw() {
									if (!isMeasured) {
										createHelp();
										SharedPreferences.Editor editor = mConfig.edit();
										editor.putBoolean("IS_SHOW_HELP", true);
										editor.commit();
										Log.i("TaskDoingFragment", "TaskDetailFragment--->控件加载完成，更新页面帮助提示");
										isMeasured = true;
									}
									// Returning true lets the frame draw normally; the listener
									// stays attached, and isMeasured stops repeats.
									return true;
								}
							});
						}
					} else if (code == TASK_NOTFOUND) {
						if (TextUtils.isEmpty(info)) {
							info = "订单已被接";
						}
						Toast.makeText(mActivity, info, Toast.LENGTH_SHORT).show();
						mActivity.finish();
					} else {
						Toast.makeText(mActivity, info, Toast.LENGTH_SHORT).show();
						// Other failures close the screen, except a network-failure message, where
						// Done is re-enabled so the grab can be retried.
						if (!info.contains("服务器连接失败，请检查网络设置")) {
							mActivity.finish();
						} else {
							mDoneBtn.setEnabled(true);
						}
					}
				} else {
					Log.i("TaskDoingFragment", "TaskDetailFragment--->有订单在执行,不接受新订单请求");
				}
			} else if ("START_SERVICE".equals(action)) {
				cancelDialog();
				// A successful START_SERVICE reply moves the host activity to STATUS_DOING; any
				// other code only shows the server message.
				if (code == 200) {
					((TaskManagerActivity) mActivity).changeStatus(TaskInfo.STATUS_DOING);
				} else {
					Toast.makeText(mActivity, info, Toast.LENGTH_SHORT).show();
				}
			} else if ("ACTION_LOCATION_CHANGE".equals(action)) {
				System.err.println("执行定位操作");
				double lat = intent.getDoubleExtra("lat", 0);
				double lng = intent.getDoubleExtra("lng", 0);
				// The extras default to 0, so a 0 latitude or longitude is treated as no position
				// and ignored.
				if (lat != 0 && lng != 0) {
					LatLng mLatLng = new LatLng(lat, lng);
					// Recomputes the driving distance from the new position to the task location;
					// the text is updated asynchronously.
					getDistance(mLatLng);
					// Only one "me" marker is kept: the previous one is removed before the new
					// overlay is added.
					if (mMarker != null) {
						mMarker.remove();
					}
					BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.marker_me);
					MarkerOptions mOptions = new MarkerOptions().position(mLatLng).icon(bitmap);
					mMarker = (Marker) (mBaiduMap.addOverlay(mOptions));
					// A copy is used so locationList keeps only the fixed task points and does not
					// grow with each update.
					ArrayList<LatLng> lngs = new ArrayList<LatLng>();
					lngs.addAll(locationList);
					lngs.add(mLatLng);
					showAllMarker(lngs);
				}
			} else if ("IGNORE_REQUEST".equals(action)) {

			} else if ("PHONE".equals(action)) {
				if (code == 200) {
					System.err.println("拨打电话上传时间：" + info);
				}
			} else if ("ACTION_UPDATE_UI_POP".equals(action)) {
				ActivityUtil.updateMoreTaskUIPop(2000, handler);
			} else if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
				// 取得拨出去的电话号码
				String phoneNumber = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
				System.err.println("call OUT:" + phoneNumber);

				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				// Starts watching call state so the listener below can report when the outgoing
				// call is answered.
				tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
			}
		}
	};
	/**
	 * Reports the moment an outgoing call goes off-hook, at most once per task, using
	 * phoneReceiverState as the flag.
	 */
	PhoneStateListener listener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:// 挂断
				System.err.println("上传电话--->挂断");
				break;
			case TelephonyManager.CALL_STATE_RINGING:// 响铃
				System.err.println("上传电话--->响铃:来电号码");
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:// 接听
				System.err.println("上传电话--->接听:" + mTaskInfo.phoneReceiverState);
				if (!mTaskInfo.phoneReceiverState) {
					// 获取时间
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date curDate = new Date(System.currentTimeMillis());
					String time = formatter.format(curDate);
					System.err.println("上传电话--->接听时间：" + time);

					// 拨打电话上传
					String event = SocketEvent.getEventPhone(mActivity, "PHONE", mTaskInfo.mTaskID,
							time);
					if (!SocketClient.send(mActivity, event)) {
						System.err.println("上传电话--->拨打电话上传时间发送失败");
					}
				}
				// The flag is set even when the send fails, so a failed report is not retried by
				// later calls.
				mTaskInfo.phoneReceiverState = true;
				break;
			}
		}
	};
	/**
	 * Returning true consumes every key event that reaches the focused root view, including Back,
	 * so hardware Back does not leave this screen; the title-bar button is the exit path.
	 */
	private View.OnKeyListener backlistener = new View.OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			Log.i("TaskDoingFragment", "TaskDetailFragment--->监听系统返回键");
			return true;
		}
	};

	/**
	 * Kept in a field so the overlay's click handler can remove the view from the same window
	 * manager.
	 */
	private WindowManager windowManager;

	// 弹出帮助提示
	private void createHelp() {
		windowManager = getActivity().getWindowManager();
		// 获取当前控件的位置
		int[] location = new int[2];
		// Screen coordinates of the call button, which is made visible in updateReadyUI before
		// this runs.
		mCallBtn.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		Log.i("TaskDoingFragment", "TaskDetailFragment--->转化前-x：" + x + ",y:" + y);
		// Both coordinates are scaled down before being used as the image's absolute position; for
		// example x=750, y=1400 becomes 100, 200.
		x = (int) (x / 7.5);
		y = (int) (y / 7);
		Log.i("TaskDoingFragment", "TaskDetailFragment--->转化后-x：" + x + ",y:" + y);
		// 弹出窗
		final AbsoluteLayout linearLayout = new AbsoluteLayout(getActivity());
		linearLayout.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT));
		linearLayout.setBackgroundResource(R.drawable.icon_task_call_bg);
		ImageView img = new ImageView(getActivity());
		AbsoluteLayout.LayoutParams p = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
				AbsoluteLayout.LayoutParams.MATCH_PARENT, x, y);
		img.setLayoutParams(p);
		img.setImageResource(R.drawable.icon_task_call_img);
		linearLayout.addView(img);
		// Default window params, with RGBA_8888 so the background drawable's transparency is kept.
		WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
		wmParams.format = PixelFormat.RGBA_8888;
		windowManager.addView(linearLayout, wmParams);
		// Tapping anywhere on the overlay removes it; it is never shown again because of the saved
		// preference.
		linearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				windowManager.removeView(linearLayout);
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The fragment instance is retained across configuration changes, so fields such as count
		// and mTaskInfo survive.
		setRetainInstance(true);
		// Inflated without a parent, so layout parameters from the container are not applied.
		View view = inflater.inflate(R.layout.fragment_task_detail, null);
		mTitleText = (TextView) view.findViewById(R.id.tv_title_center);
		mTitleText.setText("任务详情");
		mLeftImage = (ImageView) view.findViewById(R.id.iv_tools_left);
		mLeftImage.setOnClickListener(this);
		tasklayout = (LinearLayout) view.findViewById(R.id.tasklayout);
		info_rl = (RelativeLayout) view.findViewById(R.id.info_rl);

		mMapView = (MapView) view.findViewById(R.id.bmapView);
		mMapView.showZoomControls(false);
		mBaiduMap = mMapView.getMap();

		UiSettings uiSettings = mBaiduMap.getUiSettings();

		// Tilt gestures are turned off so the map stays top-down.
		uiSettings.setOverlookingGesturesEnabled(false);
		location_info_ll = (LinearLayout) view.findViewById(R.id.location_info_ll);
		mLocationText1 = (TextView) view.findViewById(R.id.tv_car_location1);
		mNameText = (TextView) view.findViewById(R.id.tv_type);
		mDistanceText = (TextView) view.findViewById(R.id.tv_distance);
		mTrailerAddress = (TextView) view.findViewById(R.id.tv_trailer_address);
		mLocationText = (TextView) view.findViewById(R.id.tv_car_location);
		mCarText = (TextView) view.findViewById(R.id.tv_car);
		mUserText = (TextView) view.findViewById(R.id.tv_user);
		mOtherText = (TextView) view.findViewById(R.id.tv_other);
		tv_source_agency = (TextView) view.findViewById(R.id.tv_source_agency);

		mCallBtn = (ImageButton) view.findViewById(R.id.btn_call);
		mCallBtn.setOnClickListener(this);
		mDoneBtn = (Button) view.findViewById(R.id.btn_done);
		mDoneBtn.setOnClickListener(this);
		mCancelBtn = (Button) view.findViewById(R.id.btn_cancel);
		mCancelBtn.setOnClickListener(this);

		// The root view must be focusable in touch mode for backlistener to receive key events.
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.setOnKeyListener(backlistener);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
		Log.i("TaskDoingFragment", "TaskDetailFragment--->onCreate");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.i("TaskDoingFragment", "TaskDetailFragment--->onActivityCreated");
		if (savedInstanceState != null) {
			// 如果销毁了重新创建,则重新获取之前保存的mTaskInfo
			mTaskInfo = (TaskInfo) savedInstanceState.getSerializable("mTaskInfo");
			Log.i("TaskDoingFragment", "TaskDetailFragment--->调用系统相机销毁View，重新获取销毁前的值");
		} else {
			mTaskInfo = ((TaskManagerActivity) mActivity).mTaskInfo;
			Log.i("TaskDoingFragment", "TaskDetailFragment--->正常状态下的赋值");
		}

		LatLng mLatLng = new LatLng(mTaskInfo.mLat, mTaskInfo.mLng);
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.marker_start);
		// Start marker at the task location; this overlay is never removed.
		mBaiduMap.addOverlay(new MarkerOptions().position(mLatLng).icon(bitmap));

		// 获取位置
		locationList = new ArrayList<LatLng>();
		LatLng latLng1 = new LatLng(mTaskInfo.mLat, mTaskInfo.mLng);
		locationList.add(latLng1);
		// A trailer destination is added only when both of its coordinates are positive; otherwise
		// the map frames the start point alone.
		if (mTaskInfo.trailerAddressLat > 0 && mTaskInfo.trailerAddressLng > 0) {
			LatLng latLng2 = new LatLng(mTaskInfo.trailerAddressLat, mTaskInfo.trailerAddressLng);
			locationList.add(latLng2);
			BitmapDescriptor bitmap1 = BitmapDescriptorFactory.fromResource(R.drawable.marker_end);
			mBaiduMap.addOverlay(new MarkerOptions().position(latLng2).icon(bitmap1));
		}

		showAllMarker(locationList);
		// Called with null, this only returns the placeholder text; a real route search needs a
		// current position from ACTION_LOCATION_CHANGE.
		getDistance(null);

		String trailerAddress = mTaskInfo.trailerAddress;
		Log.i("TaskDoingFragment", "TaskDetailFragment--->拖车地址：" + trailerAddress + ",mTaskName:" + mTaskInfo.mTaskName);
		// With no trailer address, a single address line replaces the two-line start and
		// destination block.
		if (TextUtils.isEmpty(trailerAddress)) {
			location_info_ll.setVisibility(View.GONE);
			mLocationText1.setVisibility(View.VISIBLE);
			mLocationText1.setText(mTaskInfo.mAddress);
			mNameText.setText(mTaskInfo.mTaskName);
		} else {
			location_info_ll.setVisibility(View.VISIBLE);
			mLocationText1.setVisibility(View.GONE);
			mNameText.setText(mTaskInfo.mTaskName);
			mLocationText.setText(mTaskInfo.mAddress);
			mTrailerAddress.setText(trailerAddress);
		}
		tv_source_agency.setText(mTaskInfo.mSourceAgency);

		String carBrand = mTaskInfo.mCarBrand;
		if (!TextUtils.isEmpty(carBrand)) {
			// Only the part after "--" is shown when present; for example "X--Y" gives "Y", and a
			// value without "--" is used unchanged.
			String[] carBrands = carBrand.split("--");
			if (carBrands.length > 1) {
				carBrand = carBrands[1];
			}
		}
		mCarText.setText(mTaskInfo.mCarCode + "-" + carBrand + "(" + mTaskInfo.mCarModel + ")");
		// While the task is still a request, the phone is masked to its first three digits; for
		// example 13812345678 shows as 138****. A missing or very short number is shown raw in a
		// toast instead.
		if (TextUtils.isEmpty(mTaskInfo.mUserPhone) || mTaskInfo.mUserPhone.length() <= 3) {
			Toast.makeText(getActivity(), "手机号码是：" + mTaskInfo.mUserPhone, Toast.LENGTH_SHORT).show();
		} else {
			mUserText.setText(mTaskInfo.mUserName + "-" + mTaskInfo.mUserPhone.substring(0, 3) + "****");
		}
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("RECEIVE_REQUEST");
		mFilter.addAction("PHONE");
		mFilter.addAction("ACTION_LOCATION_CHANGE");
		mFilter.addAction("ACTION_UPDATE_UI_POP");
		// Registered on the activity, so onDestroy must unregister it from mActivity.
		mActivity.registerReceiver(mReceiver, mFilter);

		// An already accepted task goes straight to the arrival view, and Back stays hidden
		// because it would ignore the request.
		if (mTaskInfo.mTaskStatus == TaskInfo.STATUS_READY) {
			mLeftImage.setVisibility(View.GONE);
			Log.i("TaskDoingFragment", "TaskDetailFragment--->更新UI");
			updateReadyUI();
		} else {
			mLeftImage.setVisibility(View.VISIBLE);
			Log.i("TaskDoingFragment", "TaskDetailFragment--->开始时间：" + mTaskInfo.mCreateOrderTime);
			if (mTaskInfo.mCreateOrderTime == 0) {
				// 没有开始抢单时间时,剩余时间有效且不超过超时时间则用剩余时间,否则用超时时间
				if (mTaskInfo.orderOverplusTime > 0 && mTaskInfo.orderOverplusTime <= mTaskInfo.mTimeOut) {
					count = (int) mTaskInfo.orderOverplusTime;
				} else {
					count = mTaskInfo.mTimeOut;
				}
				handler.post(mRunnable);
			} else {
				// 计算时间
				long time = (System.currentTimeMillis() - mTaskInfo.mCreateOrderTime) / 1000;
				Log.i("TaskDoingFragment", "TaskDetailFragment--->倒计时：" + time);
				if ((time >= mTaskInfo.mTimeOut) && mTaskInfo.mCreateOrderTime != 0) {
					mTaskInfo.mCreateOrderTime = 0;
					Log.i("TaskDoingFragment", "TaskDetailFragment--->倒计时完毕");
					Toast.makeText(getActivity(), "任务已过期", Toast.LENGTH_SHORT).show();
					NotificationManager manager = (NotificationManager) mActivity
							.getSystemService(Context.NOTIFICATION_SERVICE);
					manager.cancelAll();
					// Once the timeout has passed, the task expires at once through the same path
					// the countdown uses at -1.
					mLeftImage.performClick();
				} else {
					count = (int) (mTaskInfo.mTimeOut - time);
					handler.post(mRunnable);
				}
			}
		}
	}

	@Override
	public void onResume() {
		// The MapView's lifecycle methods are forwarded as the Baidu map SDK requires.
		mMapView.onResume();
		super.onResume();
		Log.i("TaskDoingFragment", "TaskDetailFragment--->onResume");
		// 取消通知
		NotificationManager manager = (NotificationManager) mActivity
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Clears all of the app's notifications, including the new-task alert that may have opened
		// this screen.
		manager.cancelAll();

		/**
		 * 额外显示压单
		 */
		ActivityUtil.updateMoreTaskPop(2000, handler);
	}

	@Override
	public void onPause() {
		mMapView.onPause();
		super.onPause();
		Log.i("TaskDoingFragment", "TaskDetailFragment--->onPause");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with the restore in onActivityCreated, and requires TaskInfo to be Serializable.
		outState.putSerializable("mTaskInfo", mTaskInfo);
	}

	@Override
	public void onDestroy() {
		// Stops pending countdown ticks, so mRunnable does not run against a destroyed view.
		handler.removeCallbacks(mRunnable);
		if (mBaiduMap != null) {
			mMapView.onDestroy();
			mMapView = null;
		}
		if (mReceiver != null) {
			// Unregistering can throw if the receiver is not registered, so the exception is
			// caught and only printed.
			try {
				mActivity.unregisterReceiver(mReceiver);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Stops the voice announcement service, if it is still running, when the screen goes away.
		getActivity().stopService(new Intent(getActivity(), BaiDuYuYinService.class));
		super.onDestroy();
		Log.i("TaskDoingFragment", "TaskDetailFragment--->onDestroy");
	}

	private void updateReadyUI() {
		mTitleText.setText("请赶往现场");
		mDoneBtn.setText("到达现场");
		mCallBtn.setVisibility(View.VISIBLE);
		mCancelBtn.setVisibility(View.VISIBLE);
		mOtherText.setVisibility(View.GONE);
		// After acceptance the full phone number is shown, unmasked.
		mUserText.setText(mTaskInfo.mUserName + "-" + mTaskInfo.mUserPhone);
		boolean isCallPhone = mTaskInfo.isCallPhoneState;
		Log.i("TaskDoingFragment", "TaskDetailFragment--->isCallPhone:" + isCallPhone);
		// Done (arrive) stays disabled until the customer has been called; the btn_call handler
		// enables it, and the persisted isCallPhoneState keeps it enabled later.
		if (!isCallPhone) {
			mDoneBtn.setEnabled(false);
		}
	}

	/**
	 * Fixed map points for framing: the task location and, when present, the trailer destination.
	 */
	private ArrayList<LatLng> locationList;

	/**
	 * Starts an asynchronous driving-route search from latLng1 to the task location and writes the
	 * result into mDistanceText; the return value is always the same literal.
	 */
	private String getDistance(LatLng latLng1) {
		if (latLng1 != null) {
			LatLng latLng2 = new LatLng(mTaskInfo.mLat, mTaskInfo.mLng);
			RoutePlanSearch search = RoutePlanSearch.newInstance();
			search.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
				@Override
				public void onGetWalkingRouteResult(WalkingRouteResult result) {
					Log.i("TaskDoingFragment", "TaskDetailFragment--->获取步行线路规划结果");
				}

				@Override
				public void onGetTransitRouteResult(TransitRouteResult result) {
					Log.i("TaskDoingFragment", "TaskDetailFragment--->获取公交换乘路径规划结果 ");
				}

				@Override
				public void onGetDrivingRouteResult(DrivingRouteResult result) {
					if (result != null) {
						if (result.getRouteLines() != null && result.getRouteLines().size() > 0) {
							// The first route line's length in metres; for example 850 shows as
							// "850米" and 2600 rounds to "3公里". A value of -1 leaves the text
							// unchanged.
							double distance = result.getRouteLines().get(0).getDistance();
							if (distance != -1) {
								if (distance < 1000) {
									mDistanceText.setText(Math.round(distance) + "米");
								} else {
									mDistanceText.setText(Math.round(distance / 1000) + "公里");
								}
							}
						} else {
							mDistanceText.setText("距离未知");
						}
					} else {
						mDistanceText.setText("距离未知");
					}
				}
			});
			search.drivingSearch(new DrivingRoutePlanOption().from(PlanNode.withLocation(latLng1)).to(
					PlanNode.withLocation(latLng2)));
		}

		return "距离未知";
	}

	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
		case R.id.btn_done:
			// While still a request, Done means grab: the button is disabled and a progress dialog
			// shown until the RECEIVE_REQUEST broadcast arrives, and both are restored if the
			// event cannot be sent.
			if (mTaskInfo.mTaskStatus == TaskInfo.STATUS_REQUEST) {
				getActivity().stopService(new Intent(getActivity(), BaiDuYuYinService.class));
				// 立即抢单
				mDoneBtn.setEnabled(false);
				showDialog("正在抢单...");
				String event = SocketEvent.getEvent(mActivity, "RECEIVE_REQUEST",
						mTaskInfo.mTaskID, true);
				if (!SocketClient.send(mActivity, event)) {
					cancelDialog();
					mDoneBtn.setEnabled(true);
				}
			} else {
				// 到达现场
				showDistanceDialog();
			}
			break;

		case R.id.iv_tools_left:
			try {
				getActivity().stopService(new Intent(getActivity(), BaiDuYuYinService.class));
				Log.i("TaskDoingFragment", "TaskDetailFragment--->停止语音播报成功");
				// Stops the countdown before leaving, so it cannot trigger a second exit.
				handler.removeCallbacks(mRunnable);
			} catch (Exception e) {
				e.printStackTrace();
				Log.i("TaskDoingFragment", "TaskDetailFragment--->停止语音播报异常");
			}

			// exit already finishes the activity; the following finish is guarded because
			// getActivity may already be null.
			exit();
			if (getActivity() != null) {
				getActivity().finish();
			}
			break;
		case R.id.btn_cancel:
			getActivity().stopService(new Intent(getActivity(), BaiDuYuYinService.class));
			// 取消任务
			TaskCancelPopWindow.getIntance(getActivity(), mTaskInfo).showAtLocation(mTitleText,
					Gravity.BOTTOM, 0, 0);
			break;
		case R.id.btn_call:

			Log.i("TaskDoingFragment", "TaskDetailFragment--->拨打电话");
			// 拨打电话
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTaskInfo.mUserPhone));
			startActivity(intent);

			// Only the first call per task queues a PHONE upload record; the flag is saved to the
			// database so later calls and restarts skip it.
			if (!mTaskInfo.isCallPhoneState) {
				// 获取时间
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date curDate = new Date(System.currentTimeMillis());
				String time = formatter.format(curDate);
				Log.i("TaskDoingFragment", "上传电话--->接听时间：" + time);

				OfflineUploadPhone uploadPhone = new OfflineUploadPhone();
				uploadPhone.taskId = mTaskInfo.mTaskID;
				uploadPhone.action = "PHONE";
				uploadPhone.actionTime = ActivityUtil.getNowTime();
				uploadPhone.isComplete = false;
				// The record is stored locally before the upload starts, so it can still be sent
				// later if the device is offline now.
				MyDataUtil.saveBindingId(getActivity(), uploadPhone);
				ActivityUtil.startDataUpload(getActivity(), "PHONE");
				mTaskInfo.isCallPhoneState = true;
				MyDataUtil.saveOrUpdate(getActivity(), mTaskInfo);
			}

			// Any tap on the call button enables Done, completing the rule set in updateReadyUI.
			mDoneBtn.setEnabled(true);
			break;
		default:
			// Any other clicked view only clears the countdown start time.
			mTaskInfo.mCreateOrderTime = 0;
			break;
		}
	}

	/**
	 * 距离300米以内到达现场
	 */
	private void showDistanceDialog() {
		// Arrival check: within 300 m of the task location the service starts at once; farther
		// away, a confirmation dialog asks first.
		MyMainApplicaton mApplicaton = MyMainApplicaton.getInstance();
		// requestLocation asks for a fresh fix asynchronously; this check uses the last known
		// location available now.
		mApplicaton.mLocationClient.requestLocation();

		BDLocation location = mApplicaton.mLocationClient.getLastKnownLocation();
		if (location != null) {
			try {
				double distance = DistanceUtil.getDistance(new LatLng(mTaskInfo.mLat, mTaskInfo.mLng),
						new LatLng(location.getLatitude(), location.getLongitude()));
				Log.i("TaskDoingFragment", "TaskDetailFragment--->distance," + distance);
				if (distance <= 300) {
					Log.i("TaskDoingFragment", "TaskDetailFragment--->distance 小于等于3000m");
					// A positive number means the task has several types, so the user picks one in
					// SelectTypePopWindow, which is given this handler for POP_BACK.
					if (mTaskInfo.number > 0) {
						popWindow = new SelectTypePopWindow(getActivity(), handler);
						popWindow.showAtLocation(mTitleText, Gravity.BOTTOM, 0, 0);
					} else {
						startActivity();
					}
				} else {
					Log.i("TaskDoingFragment", "TaskDetailFragment--->distance 大于 300m");
					showDialog();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.i("TaskDoingFragment", "TaskDetailFragment--->计算距离异常,直接跳转");
				// If distance calculation fails or there is no known location, the service starts
				// without the distance check.
				startActivity();
			}

		} else {
			startActivity();
		}
	}

	/**
	 * Queues a START_SERVICE record and starts uploading it, then moves the host to STATUS_DOING
	 * and reloads the task.
	 */
	private void startActivity() {
		String action = "START_SERVICE";
		String taskId = mTaskInfo.mTaskID;
		String actionTime = ActivityUtil.getNowTime();
		OfflineStartTask startTask = new OfflineStartTask();
		startTask.taskId = taskId;
		startTask.action = action;
		startTask.actionTime = actionTime;
		startTask.isComplete = false;
		// serviceTypeOverride carries the task type id, which deleteTaskFlowName may have just
		// replaced with the chosen type.
		startTask.serviceTypeOverride = mTaskInfo.mTaskNameId + "";

		MyDataUtil.saveBindingId(getActivity(), startTask);
		ActivityUtil.startDataUpload(getActivity(), "START_SERVICE");
		((TaskManagerActivity) mActivity).changeStatus(TaskInfo.STATUS_DOING);
		((TaskManagerActivity) mActivity).getTaskInfo(getActivity(), mTaskInfo.mTaskID + "");

	}

	/**
	 * Shown when the driver seems more than 300 m away; confirming continues with the same type
	 * choice or start as the near case, and cancelling does nothing.
	 */
	private void showDialog() {
		new MyAlertDialog.Builder(mActivity)
				.setTitle("温馨提示")
				.setMessage("您距离报案地点似乎还有一段距离，是否开始拍照？")
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (mTaskInfo.number > 0) {
							popWindow = new SelectTypePopWindow(getActivity(), handler);
							popWindow.showAtLocation(mTitleText, Gravity.BOTTOM, 0, 0);
						} else {
							startActivity();
						}

					}
				}).setNegativeButton("取消", null).create().show();
	}

	/**
	 * Looks for the flow whose mFLowID equals mTaskInfo.mStartFlowID, descending into sub-flows of
	 * flows that have children; returns null when the list is null.
	 */
	private TaskFlow getStartFlow(List<TaskFlow> mTaskFlows) {
		if (mTaskFlows != null) {
			for (TaskFlow mTaskFlow : mTaskFlows) {
				if (mTaskInfo.mStartFlowID == mTaskFlow.mFLowID) {
					return mTaskFlow;
				} else if (mTaskFlow.isHasChlid) {
					TaskFlow mStartFlow = getStartFlow(mTaskFlow.mSubFlows);
					return mStartFlow;
				}
			}
		}
		return null;
	}

	/**
	 * Replaces, in place, the list entry whose id equals mStartFlowID with mStartFlow, recursing
	 * into sub-flows; the return after a replacement ends only the current level of the search.
	 */
	private void setStartFlow(List<TaskFlow> mTaskFlows, TaskFlow mStartFlow) {
		if (mTaskFlows != null) {
			for (int i = 0; i < mTaskFlows.size(); i++) {
				TaskFlow mTaskFlow = mTaskFlows.get(i);
				if (mTaskInfo.mStartFlowID == mTaskFlow.mFLowID) {
					mTaskFlows.set(i, mStartFlow);
					return;
				} else if (mTaskFlow.isHasChlid) {
					setStartFlow(mTaskFlow.mSubFlows, mStartFlow);
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("TaskDoingFragment", "TaskDetailFragment--->onActivityResult1");
		if (resultCode == Activity.RESULT_OK && data != null) {
			Log.i("TaskDoingFragment", "TaskDetailFragment--->onActivityResult2");
			// The result must carry the updated flow under TAG_TASKFLOW; results without it, or
			// not RESULT_OK, are ignored.
			TaskFlow mFlow = (TaskFlow) data.getSerializableExtra("TAG_TASKFLOW");
			if (mFlow != null) {
				Log.i("TaskDoingFragment", "TaskDetailFragment--->onActivityResult3");
				setStartFlow(mTaskInfo.mTaskFlows, mFlow);
				// When the returned flow is complete, Done is clicked programmatically, which
				// repeats the grab or arrival path for the current status.
				if (mFlow.isComplete) {
					Log.i("TaskDoingFragment", "TaskDetailFragment--->onActivityResult4");
					cancelDialog();
					mDoneBtn.performClick();
				}
			}
		}
	}

	/**
	 * 地图移动到所有标记的中心
	 * 
	 * @param geoPoints
	 */
	private void showAllMarker(ArrayList<LatLng> geoPoints) {
		// Each coordinate is turned into an integer of millionths of a degree; for example 39.9
		// becomes 39900000.
		if (geoPoints != null && geoPoints.size() > 0) {

			int max_latitu = (int) (geoPoints.get(0).latitude * 1000000);
			int min_latitu = (int) (geoPoints.get(0).latitude * 1000000);
			int max_long = (int) (geoPoints.get(0).longitude * 1000000);
			int min_long = (int) (geoPoints.get(0).longitude * 1000000);

			for (int i = 0; i < geoPoints.size(); i++) {
				int lat = (int) (geoPoints.get(i).latitude * 1000000);
				int lon = (int) (geoPoints.get(i).longitude * 1000000);
				// A point is counted only if its latitude or longitude is at least 0.1 degree; the
				// first point still seeds the bounds either way.
				if (lat / 100000 > 0 || lon / 100000 > 0) {
					// max_latitu and max_long end up holding the smallest values and the min
					// variables the largest; the midpoint below is the same either way.
					if (max_latitu > lat) {
						max_latitu = lat;
					}
					if (min_latitu < lat) {
						min_latitu = lat;
					}

					if (max_long > lon) {
						max_long = lon;
					}
					if (min_long < lon) {
						min_long = lon;
					}
				}

			}
			// 缩放比例调整
			int center_latitu = ((max_latitu + min_latitu) / 2);
			int center_long = ((max_long + min_long) / 2);
			// The centre is turned back into degrees; only this centre is applied, and the zoom
			// level is left as it is.
			float lat = center_latitu / 1E6F;
			float lng = center_long / 1E6F;

			LatLng latLng = new LatLng(lat, lng);
			MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
			mBaiduMap.animateMapStatus(update);
			int latSpan = (int) (Math.abs(max_latitu - min_latitu) * 1.1);
			int lngSpan = (int) (Math.abs(max_long - min_long) * 1.1);
		}

	}

	/**
	 * Leaves the task screen: a still-pending request is declined with IGNORE_REQUEST,
	 * notifications are cleared, and the application's current task id and type are reset to empty
	 * strings.
	 */
	private void exit() {
		if (mTaskInfo.mTaskStatus == TaskInfo.STATUS_REQUEST) {
			// 忽略抢单
			String event = SocketEvent.getEvent(mActivity, "IGNORE_REQUEST", mTaskInfo.mTaskID,
					false);
			// If the ignore event cannot be sent, any open progress dialog is closed.
			if (!SocketClient.send(mActivity, event)) {
				cancelDialog();
			}
		}

		NotificationManager manager = (NotificationManager) mActivity
				.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancelAll();
		mTaskInfo.mCreateOrderTime = 0;
		mActivity.finish();

		MyMainApplicaton.getInstance().setTaskId("");
		MyMainApplicaton.getInstance().setTaskType("");
	}

	private void showDialog(String text) {
		try {
			// ProgressDialog.show can throw if the activity is no longer valid, so exceptions are
			// only printed.
			mLoadingDialog = ProgressDialog.show(getActivity(), null, text);
			progressDialogs.add(mLoadingDialog);
			mLoadingDialog.setCanceledOnTouchOutside(false);
			// Back can cancel the dialog, but taps outside it cannot.
			mLoadingDialog.setCancelable(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes the current dialog and any others still in progressDialogs, and removes null entries
	 * from the list.
	 */
	private void cancelDialog() {
		if (mLoadingDialog != null) {
			progressDialogs.remove(mLoadingDialog);
			mLoadingDialog.cancel();
			mLoadingDialog = null;
		}
		try {
			if (progressDialogs.size() > 0) {
				for (int i = 0; i < progressDialogs.size(); i++) {
					if (progressDialogs.get(i) != null) {
						progressDialogs.get(i).cancel();
					} else {
						progressDialogs.remove(progressDialogs.get(i));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
