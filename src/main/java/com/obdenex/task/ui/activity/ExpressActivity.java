/*
 * Collects a courier company and a package number for a task's data-return step, then finishes the
 * task on the device. Submitting first queues a "SET_DELIVERY_INFO" offline action, then a
 * "SET_VI_STATUS" action with "DATA_RETURN". Next it stores the task with status 5, reads it back
 * to confirm, clears it from TaskManager, broadcasts "VI_COMMAND" and opens the task-complete
 * screen. The shared taskInfo comes from the intent or from saved state, and it is changed in
 * place by each step.
 */
package com.obdenex.task.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.impush.websocket.ImRequestBuilder;
import com.obdenex.task.dto.ExpressDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.OfflineAction;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;

import app.user.LoginSession;

import app.db.OfflineActionDao;
import app.db.TaskInfoDao;
import app.session.TaskManager;

public class ExpressActivity extends BaseCyyActivity implements View.OnClickListener {

	private final String logTag = ExpressActivity.class.getSimpleName();
	/**
	 * Saved under the same key it was read from, so edits made before the activity is recreated
	 * survive.
	 */
	public TaskInfoDTO taskInfo;

	private TextView selectCompanyView, companyText;
	private EditText packageNoEdit;

	private Button doneButton;

	private AlertDialog companyDialog;
	/**
	 * Stays -1 until a dialog item is picked. It indexes companyKeys, which is read in the same
	 * order as the displayed names.
	 */
	private int selectedCompanyIndex = -1;
	private String[] companyKeys;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LogUtils.d(logTag, "onCreate");
		setContentView(R.layout.activity_express);
		Intent intent = getIntent();
		// The TaskInfoDTO parcelable is unmarshalled with the app's own class loader.
		intent.setExtrasClassLoader(getClass().getClassLoader());

		// Saved state wins after recreation, so the copy already changed on this screen is kept.
		if (savedInstanceState == null) {
			taskInfo = intent.getParcelableExtra("extra_taskInfodto");
		} else {
			taskInfo = savedInstanceState.getParcelable("extra_taskInfodto");
		}

		LogUtils.d(logTag, "mTaskInfoDTO:" + taskInfo);
		initViews();
		initEvents();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("extra_taskInfodto", taskInfo);
	}

	@Override
	protected void initEvents() {
		mLeftLayout.setOnClickListener(this);
		selectCompanyView.setOnClickListener(this);
		doneButton.setOnClickListener(this);
		packageNoEdit.setOnClickListener(this);

	}

	@Override
	protected void initViews() {
		mLeftLayout = findViewById(R.id.iv_tools_left);
		mLeftText = findViewById(R.id.tv_left);
		setTitle("填写快递信息");
		companyText = findViewById(R.id.express_company);
		selectCompanyView = findViewById(R.id.btn_select_company);
		packageNoEdit = findViewById(R.id.edit_packageno);
		doneButton = findViewById(R.id.btn_done);
		companyKeys = getResources().getStringArray(R.array.express_company_key);
		final String[] companyNamest = getResources().getStringArray(R.array.express_company_name);

		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, companyNamest);
		companyDialog = new AlertDialog.Builder(this).setAdapter(
				adapter, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						selectedCompanyIndex = which;
						// The shown name, not the key, goes into companyText, and the submit check
						// tests that text.
						companyText.setText(adapter.getItem(which).toString());
					}
				}).create();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_tools_left:
				finish();
				break;
			case R.id.btn_select_company:
				companyDialog.show();
				break;
			case R.id.btn_done:
				// The company is checked before the package number, and a blank or whitespace-only
				// number is rejected.
				if (StringUtils2.isEmpty(companyText.getText().toString())) {
					showShortToast("请选择快递公司");
					return;
				}
				if (StringUtils2.isEmpty(packageNoEdit.getText().toString().trim())) {
					showShortToast("快递单号不能为空");
					return;
				}
				
				// The delivery action is queued before completeTask queues the status action, and
				// each takes the current time as its msgId.
				applyExpressInfo();
				completeTask("DATA_RETURN");
				break;
			default:
				break;
		}
	}

	private void applyExpressInfo() {
		ExpressDTO expressDTO = new ExpressDTO();
		// Example: picking the third dialog item gives which=2, so companyKeys[2] is sent while
		// the display name stays only on screen.
		expressDTO.company = companyKeys[selectedCompanyIndex];
		expressDTO.packageNo = packageNoEdit.getText().toString().trim();
		taskInfo.processTypeDTO.dataReturn.expressDTO = expressDTO;

		sendDeliveryInfo();
	}
	
	private void sendDeliveryInfo() {
		// The same msgId goes on the stored record and into the JSON, so the two can be matched.
		long msgId = System.currentTimeMillis();

		OfflineAction offlineAction = new OfflineAction();
		offlineAction.setUserName(LoginSession.getInstance().getPhone());
		offlineAction.setAction("SET_DELIVERY_INFO");
		offlineAction.setMsgId(msgId);
		offlineAction.setRequestId(taskInfo.requestId);

		String json = ImRequestBuilder.buildSetDeliveryInfo(LoginSession
				.getInstance().getToken(), taskInfo.requestId, taskInfo.processTypeDTO.dataReturn.expressDTO.company, taskInfo.processTypeDTO.dataReturn.expressDTO.packageNo,
				CommonUtil.getSendTime(), msgId);
		offlineAction.setActionJson(json);

		// A failed insert is only logged, and completion still proceeds.
		try {
			OfflineActionDao actionDao = new OfflineActionDao();
			actionDao.insertAction(offlineAction);
		} catch (Exception e) {
			e.printStackTrace();
			TaskUtils.writeTaskLog(ExceptionUtils.getStackTraceString(e));
		}
	}

	public void completeTask(String status) {
		try {
			TaskInfoDao taskInfoDao = new TaskInfoDao(this);
			// The VI status is recorded first; if this throws, the catch below shows the error
			// toast and the task is not marked done.
			updateViStatus(status);

			// Status 5 is what findTaskByRequestIdStatus5 looks for in the check below.
			taskInfo.taskStatus = 5;
			taskInfo.endTime = CommonUtil.getCurrentTime();

			taskInfo.rescueIsSuccess = true;

			// A null result from the update counts as failure, and the activity stays open with
			// the task unfinished.
			if (taskInfoDao.updateTaskInfo(taskInfo
					.convertToRealmObject()) == null) {// 更新任务状态为5出错
				showShortToast(R.string.msg_error_done_task);
				CommonUtil.writeLog(this, "doneTask----update task error");
				TaskUtils.writeTaskLog("taskinfo == null,request id maybe :" + taskInfo.requestId);
				return;
			}

			// 再次获取，检查
			TaskInfo task = taskInfoDao
					.findTaskByRequestIdStatus5(taskInfo.requestId);
			// The task is re-read by request id with status 5, and the id is compared again before
			// any in-memory state is cleared.
			if (task == null || !taskInfo.requestId.equals(task.getRequestId())) {
				showShortToast(R.string.msg_error_done_task);
				CommonUtil.writeLog(this, "doneTask----findTaskIsDone error");
				TaskUtils.writeTaskLog("taskinfo:" + task);
				return;
			}

			// Only after the stored status is confirmed is the task dropped from TaskManager's ids
			// and the current task context reset.
			TaskManager.getInstance().taskIds.remove(taskInfo.requestId);

			TaskManager.setTaskContext("-1", -1, "");
			
			CommonUtil.sendLocalBroadcast(this, "VI_COMMAND");
			TaskNavigator.TaskNavigation.openTaskComplete(this, taskInfo);
			finish();
		} catch (Exception e) {
			e.printStackTrace();
			CommonUtil.writeLog(this, ExceptionUtils.getStackTraceString(e));
			showShortToast(R.string.msg_error_done_task);
		}
	}

	/**
	 * Queues the status change as an offline action, then writes viStatus into taskInfo and the
	 * local database straight away.
	 */
	public void updateViStatus(String viStatus) {
		long msgId = System.currentTimeMillis();

		OfflineAction offlineAction = new OfflineAction();
		offlineAction.setUserName(LoginSession.getInstance().getPhone());
		offlineAction.setAction("SET_VI_STATUS");
		offlineAction.setMsgId(msgId);
		offlineAction.setRequestId(taskInfo.requestId);

		String json = ImRequestBuilder.buildSetViStatus(LoginSession
				.getInstance().getToken(), taskInfo.requestId, viStatus, CommonUtil.getSendTime(), msgId);
		offlineAction.setActionJson(json);

		try {
			OfflineActionDao actionDao = new OfflineActionDao();
			actionDao.insertAction(offlineAction);
		} catch (Exception e) {
			e.printStackTrace();
			TaskUtils.writeTaskLog(ExceptionUtils.getStackTraceString(e));
		}

		taskInfo.viStatus = viStatus;
		new TaskInfoDao(this).updateTaskInfo(taskInfo.convertToRealmObject());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only ScannerActivity.SCAN_RESULT_CODE carries a package number, under "package_no". Other
		// codes leave the field as it is.
		if (resultCode == ScannerActivity.SCAN_RESULT_CODE) {
			String packageNumber = data.getStringExtra("package_no");
			LogUtils.d(logTag, "package no :" + packageNumber);
			packageNoEdit.setText(packageNumber);
		}
	}
}
