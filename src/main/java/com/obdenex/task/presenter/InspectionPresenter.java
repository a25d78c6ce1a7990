/*
 * Drives the inspection task screen around the shared activity.taskInfo object. On construction it
 * acknowledges a newly dispatched request. grabTask sends a receive request over the websocket
 * and, on a 200 reply, marks the task accepted and in progress. Later steps change the in-memory
 * task, write it to the local task table, and queue an OfflineAction. After queueing,
 * CommonUtil.sendImAction is broadcast. addStatusCameraViews must run before isPhotoComplete or
 * prepareSubmit, because both read the commandIndex it sets. attach registers a receiver that
 * detach removes.
 */
package com.obdenex.task.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import app.db.OfflineActionDao;
import app.db.OfflineUploadPhoneDao;
import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.task.state.TaskInfoCache;
import app.user.LoginSession;

import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.impush.websocket.IMResponseResult;
import com.obdenex.impush.websocket.ImRequestBuilder;
import com.obdenex.impush.websocket.ImResponseParser;
import com.obdenex.impush.websocket.listener.Packetlistener;
import com.obdenex.manager.PhoneCaller;
import com.obdenex.manager.VoiceManager;
import com.obdenex.service.UploadImagesService;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.ProcessTypeDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.NewRequestTemp;
import com.obdenex.task.entity.OfflineAction;
import com.obdenex.task.entity.OfflineUploadPhone;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.InspectionActivity;
import com.obdenex.task.ui.widget.TakeCameraView;
import com.obdenex.task.ui.widget.TaskCancelPopWindow;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.NotificationHelper;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InspectionPresenter extends BasePresenter {

	private final String tag = "InspectionPresenter";
	private TaskInfoDao repository;
	private InspectionActivity activity;
	private OfflineActionDao actionQueue;
	/**
	 * Countdown shown while an unassigned task waits to be grabbed; clear() cancels it and sets
	 * this back to null.
	 */
	public CountDownTimer countDownTimer = null;
	/**
	 * Set by isPhotoComplete to the prompt naming the first sub-command that has no photo.
	 */
	public String tipMessage = "";
	/**
	 * Once positive it stays positive, so onTaskUnassigned starts the countdown only once per
	 * presenter.
	 */
	private int remainingSeconds = 0;
	/**
	 * Used with hourFormat by buildAppointmentDate to compare a chosen date and hour with the
	 * current ones as zero-padded strings.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
	/*当前执行VI指令对应指令集索引*/
	private int commandIndex = -1;

	/**
	 * The activity's intent is read here, so the activity must already carry it when the presenter
	 * is built.
	 */
	public InspectionPresenter(InspectionActivity context) {
		super();
		this.activity = context;
		repository = new TaskInfoDao(activity);
		actionQueue = new OfflineActionDao();

		Intent intent = activity.getIntent();
		// Gives the extras this class's loader, so parcelled extras of app classes can be
		// unmarshalled.
		intent.setExtrasClassLoader(getClass().getClassLoader());
		//判断是否有新任务
		String newRequestId = intent.getStringExtra("extra_new_request");
		if (StringUtils2.isNotEmpty(newRequestId)) {//有新任务
			NewRequestTemp temp = TaskManager.getInstance().lastReceiveTasks.get(newRequestId);
			if (temp != null) {
				temp.display();
			}
			//发送已收到任务报文
			TaskUtils taskUtil = new TaskUtils();
			taskUtil.sendDispatchAck(context, newRequestId);
		}
	}

	/**
	 * 显示拍照界面
	 * @param attribute
	 * @param onDeleteListener
	 */
	public void addCameraViews(String attribute, TakeCameraView.OnDeleteListener onDeleteListener) {

		// Same as addStatusCameraViews with editing enabled.
		addStatusCameraViews(attribute, true, onDeleteListener);
	}

	/**
	 * 设置是否可以拍照
	 * @param attribute
	 * @param isEdit
	 * @param onDeleteListener
	 */
	public void addStatusCameraViews(String attribute, boolean isEdit, TakeCameraView.OnDeleteListener onDeleteListener) {
		activity.cameraLayout.setVisibility(View.VISIBLE);
		// Only one camera view is kept; any earlier one is dropped before the new one is added.
		activity.cameraLayout.removeAllViews();

		// Kept in a field because isPhotoComplete and prepareSubmit read this index later.
		commandIndex = indexOfCommand(attribute);
		// An unknown attribute leaves the layout visible but empty and commandIndex at -1, so
		// isPhotoComplete then returns false.
		if (commandIndex == -1) {
			ToastUtils2.show("获取拍摄信息异常，请与技术人员联系。", Toast.LENGTH_SHORT);
			return;
		}
		final TakeCameraView takeCameraView = new TakeCameraView(activity.getContext(), activity.cameraLayout);
		//设置拍照数量不受限制
		takeCameraView.setCountLimitDisabled(true);
		//将命令位置设置给拍照View
		takeCameraView.setTag(commandIndex);
		//绑定指令集
		takeCameraView.bindCommandEditable(activity.taskInfo, commandIndex, isEdit);
		takeCameraView.setOnDeleteListener(onDeleteListener);
		activity.cameraLayout.addView(takeCameraView);
	}


	/**
	 * 不接单，更改VI状态为不接单
	 *
	 * @param taskId
	 */
	private void ignoreRequest(String taskId) {
		// The current time in milliseconds serves as the message id, both inside the JSON and on
		// the queued record.
		long msgId = System.currentTimeMillis();
		OfflineAction action = new OfflineAction();
		action.setUserName(LoginSession.getInstance().getPhone()); // 司机手机号
		action.setAction("IGNORE_REQUEST");
		action.setMsgId(msgId);
		action.setRequestId(taskId);
		action.setActionJson(ImRequestBuilder.buildIgnoreRequest(
				LoginSession.getInstance().getToken(), taskId, msgId));
		try {
			actionQueue.insertAction(action);
		} catch (Exception e) {
			// A failed insert is only logged; the broadcast below is still sent.
			e.printStackTrace();
			TaskUtils.writeTaskLog(ExceptionUtils.getErrorInfo(e));
		}

		CommonUtil.sendImAction(activity,
				"VI_COMMAND");
	}


	/**
	 * 检验任务数据是否完整
	 *
	 * @param taskInfo
	 */
	public boolean checkTaskInfo(TaskInfoDTO taskInfo) {

		if (taskInfo == null) {
			return false;
		}

		if (taskInfo.serviceTypeDTO == null) {
			return false;
		}

		ProcessTypeDTO processDTO = taskInfo.processTypeDTO;
		if (processDTO == null) {
			return false;
		}

		// Only the CUSTOM_LOCATION process type may lack an agency. For example, type
		// "CUSTOM_LOCATION" with a null agencyDTO passes, while any other type with a null
		// agencyDTO fails.
		if (!"CUSTOM_LOCATION".equals(processDTO.type)
				&& taskInfo.agencyDTO == null) {
			return false;
		}

		return true;
	}

	/**
	 * 获取指令在指令集中的位置
	 * @param attr
	 * @return
	 */
	private int indexOfCommand(String attr) {
		// Returns the first match, so for attributes [A, B, B] a search for B gives 1. equals is
		// called on each command's attribute, so attributes checked before a match must not be
		// null.
		int result = -1;
		List<CommandDTO> commands = activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
		for (int i = 0; i < commands.size(); i++) {
			if (commands.get(i).attribute.equals(attr)) {
				result = i;
				break;
			}
		}
		return result;
	}


	/**
	 * 服务完成后
	 */
	public void resetTask(int type, String taskId) {
		VoiceManager.getInstance(activity).stop();
		// A type of zero or below also queues an IGNORE_REQUEST for the task before the
		// notification is cleared.
		if (type <= 0) {
			ignoreRequest(taskId);
		}
		// 移除通知
		NotificationHelper.cancelNotificationById(activity, taskId);
		// "-1" is the "no current task" marker that getTaskInfo checks for.
		TaskManager.setTaskContext("-1", -1, "");
	}

	/**
	 * 拨打车主电话
	 *
	 * @param taskInfo
	 */
	public void callOwner(TaskInfoDTO taskInfo) {

		LogUtils.d(tag, "拨打电话");

		// carOwnerDTO must not be null here; the dial happens before anything is recorded.
		String mobile = taskInfo.carOwnerDTO.phoneNo;
		PhoneCaller.callPhoneWithPermission(activity, mobile);

		OfflineUploadPhone recordPhone = new OfflineUploadPhone();
		recordPhone.setUserName(LoginSession.getInstance().getPhone());
		recordPhone.setTaskId(taskInfo.requestId);
		recordPhone.setAction("PHONE"); // 指令
		recordPhone.setActionTime(CommonUtil.getFormattedTime()); // 电话时间当前时间
		recordPhone.setIsComplete(false);
		recordPhone.setRecordLocation(LocationManager2.getInstance().getLocationRecord(taskInfo.requestId));

		// Saving the phone record and updating the task's phone state share one try block, so a
		// failed save skips the state update.
		try {
			OfflineUploadPhoneDao recordPhoneService = new OfflineUploadPhoneDao(activity);
			recordPhoneService.save(recordPhone);
			repository.updatePhoneState(taskInfo.requestId); // 修改数据库中的电话拨打状态
		} catch (Exception e) {
			e.printStackTrace();

			LogUtils.d(tag, "上传电话--->保存数据库异常");
		}

		CommonUtil.sendImAction(activity, "PHONE");

		// The flag is read from the passed task but written on activity.taskInfo.
		if (!taskInfo.callPhoneState) {
			activity.taskInfo.callPhoneState = true;
		}
	}


	/**
	 * 显示任务取消弹窗
	 * @param taskInfo
	 * @param rootView
	 */
	public void showFailReasons(TaskInfoDTO taskInfo, View rootView) {
		// Announcements are stopped even when the task is null and no popup is shown.
		VoiceManager.getInstance(activity).stop();

		if (taskInfo == null) {
			return;
		}
		TaskCancelPopWindow.show(activity, taskInfo).showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	public void clear() {
		// A second call finds the field null and does nothing.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	/**
	 * 控制任务流程
	 */
	public void submitViStatus(String afterService) {
		// The task is first dropped from the in-progress map and the current-task marker, then
		// marked status 5 in the database and in memory. It is then saved with an end time, its VI
		// status is queued, and the completion screen opens. Any exception shows an error and
		// leaves the activity open.
		try {
			TaskManager.getInstance().taskIds.remove(activity.taskInfo.requestId);
			TaskManager.setTaskContext("-1", -1, "");
			repository.updateTaskState(activity.taskInfo.requestId, 5); // 更新数据库表中任务状态
			activity.taskInfo.taskStatus = 5;
			activity.taskInfo.endTime = CommonUtil.getCurrentTime();

			activity.taskInfo.rescueIsSuccess = true;
			repository.updateTaskInfo(activity.taskInfo.convertToRealmObject());
			// An empty afterService only logs inside updateViStatus; the completion still goes
			// ahead.
			updateViStatus(afterService);

			TaskNavigator.TaskNavigation.openTaskComplete(activity, activity.taskInfo);

			activity.finish();
		} catch (Exception e) {
			e.printStackTrace();

			CommonUtil.showError(activity, ExceptionUtils.getErrorInfo(e));
		}
	}

	/**
	 * 获取当前的任务信息
	 *
	 * @return Task
	 */
	public TaskInfoDTO getTaskInfo() {

		try {
			// Any exception, the "-1" marker or a task missing from the database all give null, so
			// callers cannot tell these cases apart.
			if (TaskManager.getInstance().getCurrentServiceId().equals("-1")) {
				return null;
			}
			TaskInfo taskInfo = repository.findByRequestId(TaskManager
					.getInstance().getCurrentServiceId());

			LogUtils.d(tag, "任务获取成功---" + TaskManager.getInstance().getCurrentServiceId());
			if (taskInfo == null) {

				LogUtils.d(tag, "数据库没有此任务---" + TaskManager.getInstance().getCurrentServiceId());
				return null;
			} else {
				return new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
			}

		} catch (Exception e) {

			e.printStackTrace();
			return null;
		}

	}

	/**
	 * 是否所有返回照片类型指令都拍摄完成
	 *
	 * @return
	 */
	public boolean isPhotoComplete() {
		if(commandIndex==-1){
			return false;
		}
		// The sub-command list of the command bound by addStatusCameraViews is checked.
		List<CommandDTO> commandList = activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands;

		// With three sub-commands, entries 0 and 1 need a picPath and entry 2 is skipped. A list
		// of one or none returns true.
		for (int i = 0; i < commandList.size(); i++) {

			CommandDTO command = commandList.get(i);
			// The last sub-command is exempt. prepareSubmit removes that same entry.
			if (i != commandList.size() - 1) { // 最后一项不用拍摄
				if (TextUtils.isEmpty(command.picPath)) {
					// Fills tipMessage with the first missing item's name in quotes.
					tipMessage = String.format(activity.getResString(R.string.tips_not_pic), "'" + command.name + "'");
					return false;
				}
			}
		}

		return true;
	}


	public boolean isDeliveryReturn() {
		ProcessTypeDTO.DataReturn dataReturn = activity.taskInfo.processTypeDTO.dataReturn;
		// When a dataReturn is present, its type must not be null, since equals is called on it.
		if (dataReturn != null && dataReturn.type.equals("DELIVERY")) {
			return true;
		}
		return false;
	}


	//抢接任务
	public void grabTask(String requestId) {
		// Only an unassigned task, which is grabbed, clears its prompt entry and announcement
		// before sending; an assigned task only shows an accepting message.
		if (!activity.taskInfo.assigned) {
			activity.showLoadingNotCancel("正在抢单...");

			// 移除提示队列
			TaskInfoCache.removeTask(activity.taskInfo.requestId);
			// 关闭任务播报
			VoiceManager.getInstance(activity).stop();

		} else {
			activity.showLoadingNotCancel("接取订单中...");
		}

		TaskUtils.writeTaskLog("Inspection:请求接单requesting");
		// The same millisecond value is the message id in the request and the key the listener is
		// matched by.
		final long messageId = System.currentTimeMillis();
		ConnectionManager.getInstance().send(
				ImRequestBuilder.buildReceiveRequest(
						LoginSession.getInstance().getToken(),
						requestId,
						LocationManager2.getInstance().getLocationRecord(
								requestId), messageId),
				messageId,
				new Packetlistener() {

					@Override
					public void onTimeout() {
						// The timeout and failure callbacks match, apart from the message
						// resource: each hides loading, clears the prompt entry and names the
						// action by whether the task was assigned.
						LogUtils.d(tag, "接取订单超时");
						activity.hideLoading();
						String msg;
						if (activity.taskInfo.assigned) {
							msg = "获取订单";
						} else {
							msg = "抢单";
						}
						// 移除提示队列
						TaskInfoCache.removeTask(activity.taskInfo.requestId);
						activity.showLoadError(String.format(activity.getString(R.string.common_load_timeout), msg));
					}

					@Override
					public void onSuccess(Object response) {
						LogUtils.d(tag, "接取订单成功---response:" + response);
						// 关闭任务播报
						VoiceManager.getInstance(activity).stop();
						// The task is put into the in-progress map before the reply code is read.
						// Only the 600 dialog's OK button removes it again.
						TaskManager.getInstance().taskIds.put(requestId, "GO");
						activity.hideLoading();
						String orderRespons = response.toString();

						IMResponseResult result = ImResponseParser
								.parseResponse(orderRespons);

						// 移除提示队列
						TaskInfoCache.removeTask(activity.taskInfo.requestId);

						// 200 means accepted, 600 means another driver took it, and any other code
						// shows the server's info text.
						switch (result.getCode()) {
							case 200:
								// 接单成功

								acceptTask();

								activity.onOrderAccepted();
								break;
							case 600:// 被抢接

								// The dialog only appears for tasks that were being grabbed; for
								// an assigned task a 600 is just logged.
								if (!activity.taskInfo.assigned) {
									new MyAlertDialog.Builder(activity).setTitle(
											"提示").setMessage(result.getInfo())
											.setPositiveButton("确定",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															// 由于被抢，请求抢单失败
															TaskManager
																	.getInstance().taskIds
																	.remove(activity.taskInfo.requestId);
															TaskManager
																	.setTaskContext(
																			"-1",
																			-1,
																			"");
															// Leaving also clears the current-task marker, as
															// resetTask does.
															activity.finish();
														}
													}).create().show();
								}
								LogUtils.d(tag, "订单被抢");
								break;

							default:
								activity.showLoadError(result.getInfo());
								break;
						}

					}

					@Override
					public void onFaild() {
						LogUtils.d(tag, "接取订单失败");

						activity.hideLoading();
						String msg;
						if (activity.taskInfo.assigned) {
							msg = "获取订单";
						} else {
							msg = "抢单";
						}
						// 移除提示队列
						TaskInfoCache.removeTask(activity.taskInfo.requestId);
						activity.showLoadError(String.format(activity.getString(R.string.common_load_fail), msg));
					}
				});

	}

	/**
	 * Sets the accepted state and makes this the current task of type GO. reloadTaskInfo runs last
	 * because it saves the fields set just above.
	 */
	private void acceptTask() {
		activity.taskInfo.viStatus = "ACCEPTED";
		activity.taskInfo.startTime = CommonUtil.getCurrentTime();
		TaskManager.getInstance().setCurrentServiceId(activity.taskInfo.requestId);
		if (activity.taskInfo.serviceTypeDTO != null) {
			TaskManager.getInstance().setServiceId(activity.taskInfo.serviceTypeDTO.id);
		}
		TaskManager.getInstance().setTaskType("GO");
		reloadTaskInfo();
	}

	/**
	 * 启动确认订单倒数
	 */
	public void onTaskUnassigned() {
		LogUtils.d(tag, "订单创建时间：" + activity.taskInfo.dispatchTime);
		// A countdown that is already running is not restarted by repeated calls.
		if (remainingSeconds > 0) {

			return;
		}
		remainingSeconds = TaskUtils.getOrderCountDown(activity.taskInfo);
		// A countdown of zero means the order has expired: it is dropped from prompts, its
		// notification is cancelled and the left button is clicked to leave.
		if (remainingSeconds == 0) {

			TaskInfoCache.removeTask(activity.taskInfo.requestId);
			activity.showLoadError("订单已超时");
			NotificationHelper.cancelNotificationById(activity, activity.taskInfo.requestId);
			activity.mLeftLayout.performClick();
		} else {
			clear();
			// The duration is in milliseconds with one-second ticks; 30 seconds gives a 30000 ms
			// timer.
			countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000) {
				@Override
				public void onTick(long seconds) {
					// seconds holds the milliseconds left, so 29500 shows "29 S". The label only
					// changes while taskStatus is 0; acceptTask moves it to 2 through
					// reloadTaskInfo.
					if (activity.taskInfo.taskStatus == 0) {
						activity.doneButton.setText("我要抢单 " + seconds / 1000 + " S");
					}
				}

				@Override
				public void onFinish() {
					// If the task is still unaccepted at the end, createOrderTime is zeroed and
					// the left button leaves the screen.
					if (activity.taskInfo.taskStatus == 0) {
						NotificationHelper.cancelNotificationById(activity, activity.taskInfo.requestId);
						activity.taskInfo.createOrderTime=0;
						activity.mLeftLayout.performClick();
					}
				}
			};
			countDownTimer.start();
		}

	}

	/**
	 * 注册广播接收器
	 */
	public void attach() {
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction("ACTION_UPDATE_RECEIVED");
			filter.addAction("ACTION_UPDATE_CANCEL");
			BroadcastUtils.register(activity, mReceiver, filter);
		} catch (Exception ex) {
			// Any exception during registration is treated as a receiver that is already
			// registered.
			LogUtils.d(tag, "广播已经注册过了，无需再注册");
		}
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if ("ACTION_UPDATE_RECEIVED".equals(action)) {
				// Each ACTION_UPDATE_RECEIVED bumps the activity's received counter and refreshes
				// its left label.
				activity.receivedTasks++;
				activity.setLeftText();
			} else if ("ACTION_UPDATE_CANCEL".equals(action)) {
				String alterTaskId = intent.getStringExtra("extra_taskInfodto_id");
				// The activity finishes only when the cancelled id matches the current task; a
				// missing extra never matches.
				String currentTaskId = activity.taskInfo.requestId;
        /*收到任务取消报文*/
				if (currentTaskId.equals(alterTaskId)) {
					activity.finish();
				}
			}
		}
	};

	/**
	 * 设置车辆信息采集完毕
	 */
	public void prepareSubmit() {
		//移除指令集中的最后一个指令
		activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands.remove(
				activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands.size() - 1);
		// The line above removes the last sub-command, the one isPhotoComplete exempts.
		// commandIndex must be valid and the list non-empty. The removal changes the stored list,
		// so each further call drops one more entry.
		int picNum = PictureUtils.countCompletePics(
				activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands);
		LogUtils.d(tag, "setAsset picture num:" + picNum);
		// The count adds to earlier totals: with totalImg 4 and three new photos it becomes 7,
		// which is sent below as "7".
		activity.taskInfo.totalImg += picNum;
		// Marks photos as not yet uploaded; the upload service is started at the end.
		activity.taskInfo.imgIsUpload = false;
		// 更新数据库中的图片数量及图片上传状态
		repository.updateTaskInfo(activity.taskInfo.convertToRealmObject());

		long msgId = System.currentTimeMillis();
		OfflineAction action = new OfflineAction();
		action.setUserName(LoginSession.getInstance().getPhone()); // 司机手机号
		action.setAction("SET_ASSETS_COUNT");
		action.setMsgId(msgId);
		action.setRequestId(activity.taskInfo.requestId);
		action.setActionJson(ImRequestBuilder.buildSetAssetsCount(
				LoginSession.getInstance().getToken(),
				activity.taskInfo.requestId, activity.taskInfo.totalImg + "", msgId));
		try {
			actionQueue.insertAction(action);
		} catch (Exception e) {
			e.printStackTrace();
			TaskUtils.writeTaskLog(ExceptionUtils.getErrorInfo(e));
		}

		CommonUtil.sendImAction(activity,
				"VI_COMMAND");

		Intent imgIntent = new Intent(activity,
				UploadImagesService.class);

		activity.startService(imgIntent);

	}

	/**
	 * 设置预约时间
	 *
	 * @param date appointment date
	 * @param dateType appointment type
	 */
	public void setAppointment(final String date,String dateType) {
		// dateType must not be null, since a switch on a null String throws. The matched sub-DTO
		// must exist. An unknown type changes nothing locally but is still saved and queued.
		switch (dateType) {
            case "CAR_TAKEN":/* 运力，取车协助作业时间*/
                activity.taskInfo.processTypeDTO.carTaken.appointmentDate=date;
                break;
            case "CAR_RETURN": /* 运力，还车协助作业时间*/
                activity.taskInfo.processTypeDTO.carReturn.appointmentDate=date;
                break;
            case "CAR_CHECK":/* 运力，车辆检测作业时间*/
                activity.taskInfo.processTypeDTO.carTaken.appointmentDate=date;
                break;
            case "DATA_TAKEN":/* 运力，数据拷贝作业时间*/
                activity.taskInfo.processTypeDTO.dataTaken.appointmentDate=date;
                break;
            case "DATA_RETURN":/* 运力，数据交付作业时间*/
                activity.taskInfo.processTypeDTO.dataReturn.appointmentDate=date;
                break;
			default:
				break;
        }
		repository.updateTaskInfo(activity.taskInfo.convertToRealmObject());

		long msgId = System.currentTimeMillis();
		OfflineAction action = new OfflineAction();
		action.setUserName(LoginSession.getInstance().getPhone()); // 司机手机号
		action.setAction("SET_VI_DATE");
		action.setMsgId(msgId);
		action.setRequestId(activity.taskInfo.requestId);
		action.setActionJson(ImRequestBuilder.buildSetViDate(
				LoginSession.getInstance().getToken(),
				activity.taskInfo.requestId, date, dateType, CommonUtil
						.getFormattedTime(), msgId));
		try {
			actionQueue.insertAction(action);
		} catch (Exception e) {
			e.printStackTrace();
			TaskUtils.writeTaskLog(ExceptionUtils.getErrorInfo(e));
		}

		CommonUtil.sendImAction(activity,
				"VI_COMMAND");

	}

	/**
	 * 设置订单状态
	 *
	 * @param status
	 */
	public void updateViStatus(String status) {
		// Null or empty status queues nothing and leaves the stored status unchanged.
		if (StringUtils2.isEmpty(status)) {

			LogUtils.d(tag, "vi status is null");
			return;
		}

		long msgId = System.currentTimeMillis();
		OfflineAction action = new OfflineAction();
		action.setUserName(LoginSession.getInstance().getPhone()); // 司机手机号
		action.setAction("SET_VI_STATUS");
		action.setMsgId(msgId);
		action.setRequestId(activity.taskInfo.requestId);
		action.setActionJson(ImRequestBuilder.buildSetViStatus(
				LoginSession.getInstance().getToken(),
				activity.taskInfo.requestId, status, CommonUtil
						.getFormattedTime(), msgId));
		// As in the other senders, a failed insert is logged and the local status is still stored
		// and broadcast.
		try {
			actionQueue.insertAction(action);
		} catch (Exception e) {
			e.printStackTrace();
			TaskUtils.writeTaskLog(ExceptionUtils.getErrorInfo(e));
		}

		activity.taskInfo.viStatus = status; // 存储vi status

		// 更新数据库中vi status
		repository.updateTaskInfo(activity.taskInfo
				.convertToRealmObject());

		CommonUtil.sendImAction(activity,
				"VI_COMMAND");

	}

	/**
	 * 解除广播注册
	 */
	public void detach() {
		if (mReceiver != null) {
			try {
				// An error while unregistering, such as a receiver that was never registered, is
				// logged and ignored.
				BroadcastUtils.unregister(activity, mReceiver);

			} catch (Exception e) {
				e.printStackTrace();
				LogUtils.d(tag, "onDismiss....注销广播出异常");
			}

		}
	}

	/**
	 * 更改任务状态为进行中
	 */
	public TaskInfoDTO reloadTaskInfo() {
		// 更改订单状态
		TaskInfoDTO updateModel = activity.taskInfo;
		// Status 2 marks the task as in progress.
		updateModel.taskStatus = 2;
		// removeDisabledAndSort's result is what gets saved and returned; activity.taskInfo is not
		// reassigned here.
		updateModel = repository.removeDisabledAndSort(updateModel);
		repository.updateTaskInfo(updateModel.convertToRealmObject());
		return updateModel;
	}

	/**
	 * 拼接预约时间，选择的时间已过去时返回空字符串
	 */
	public String buildAppointmentDate(String date, String time) {

		Date curDate = new Date(System.currentTimeMillis());
		String currentDate = dateFormat.format(curDate);
		// 选择日期为当前日期
		if (currentDate.equals(date)) {
			String currentHour = hourFormat.format(curDate);
			LogUtils.d(tag, "current hour:" + currentHour + "|select hour:" + time.substring(0, 2));
			// 选择时间小于当前时间
			if (currentHour.compareTo(time.substring(0, 2)) > 0) {
				return "";
			}
		}
		return date + " " + time;
	}
}
