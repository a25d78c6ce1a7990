/*
 * Records the release of a task, marked here as a command of type "RELEASE". On every resume, the
 * task is reloaded from the database by the "extra_taskInfodto_id" extra, and any missing service,
 * flow or command-list levels are filled in. The command index is then found, or built by the
 * presenter, and stored in commandIndex. That index drives the presenter's camera and signature
 * views, and photo deletion writes the changed task back to the database. A radio group picks the
 * reason. Sliding the done control either submits through TaskReleasePresenter2 or, while the
 * slide view's tag is false, shows the presenter's tipMessage, sometimes as a retake dialog that
 * leads to the camera permission request. The hardware back key is swallowed, so the screen closes
 * through the left toolbar button or finish().
 */
package com.obdenex.task.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import app.session.TaskManager;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.dialog.CyyAlertDialog;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.common.widget.slideview.SlideView;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.ServiceTypeDTO;
import com.obdenex.task.dto.TaskFlowDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskFlowCommandType;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.presenter.TaskReleasePresenter2;
import com.obdenex.task.ui.widget.TakeCameraView;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import app.db.TaskInfoDao;

public class TaskReleaseActivity extends BaseCyyActivity implements View.OnClickListener {
    //<editor-fold desc="变量定义">
    private static final String TAG = "TaskReleaseActivity";
    private static final int defaultType = 1;
    public boolean released = false;
    private ScrollView scrollView;
    private RadioGroup mRadioGroup;

    public LinearLayout sceneItemLayout;
    public LinearLayout signatureItemLayout;

    private TaskReleasePresenter2 taskPresenter;
    public TaskInfoDTO taskInfo;

    public EditText commentEdit;
    /**
     * Index into commandDTOList of the release command. It is set by loadTaskData and used by the
     * submit, delete and refresh paths.
     */
    private int commandIndex;
    /**
     * Set when the retake dialog is shown and cleared when addCameraView reports true. While it
     * stays set, each refresh shows the notice item again.
     */
    private boolean pendingCapture;
    public boolean pendingFlag;

    public SlideView doneSlideView;
    /**
     * Holds the "现场拍照" command's maxEmptyAssetCount minus one as a string. It keeps the raw text
     * if that value is not an integer, and stays null if there is no such command or count.
     */
    private String remainingCount;
    /**
     * Holds the latest delete-confirm dialog so onDestroy can dismiss it.
     */
    private MyAlertDialog alertDialog;

    //</editor-fold>

    //<editor-fold desc="系统方法">
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG, "onCreate");
        setContentView(R.layout.activity_task_release);
        taskPresenter = new TaskReleasePresenter2(this);
        initViews();
        initEvents();
        // A denied location permission only shows a toast; the screen keeps working.
        requestLocationPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume");
        // Running this on every resume rebuilds taskInfo and the command views from the database
        // each time the screen returns to the front.
        loadTaskData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns true without reaching super, so the hardware back key never closes this
        // screen; all other keys go to super.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Pairs with registerCancelReceiver in initEvents.
        taskPresenter.unregisterCancelReceiver();
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        super.onDestroy();
    }
    // </editor-fold>

    private void requestLocationPermission() {
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_BACKGROUND_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean just) {
                        ToastUtils2.show(getString(R.string.location_permission_error));
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                    }
                });
    }

    private void requestCameraPermission() {
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean just) {
                        ToastUtils2.show(getString(R.string.capture_permission_error));
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only a full grant acts: it stops the presenter's camera and dismisses
                        // cyyAlertDialog. A partial grant does nothing here.
                        if (all) {
                            if (taskPresenter != null) {
                                taskPresenter.stopCamera();
                                cyyAlertDialog.dismiss();
                            }

                        }
                    }
                });
    }

    // <editor-fold desc="视图初始化">
    @Override
    protected void initViews() {
        // Base-class fields mLeftLayout and mLeftText are looked up here because initEvents
        // attaches the click listener to mLeftLayout.
        setTitle("放空");
        mLeftLayout = findViewById(R.id.iv_tools_left);
        mLeftText = findViewById(R.id.tv_left);
        scrollView = (ScrollView) findViewById(R.id.scroll_task_release);
        doneSlideView = (SlideView) findViewById(R.id.btn_done);
        // The tag starts false, so a slide shows the presenter's tips instead of submitting until
        // the tag becomes true.
        doneSlideView.setTag(false);
        commentEdit = (EditText) findViewById(R.id.comment_content);
        mRadioGroup = (RadioGroup) findViewById(R.id.rg_release);

        sceneItemLayout = findViewById(R.id.add_scene_item);
        signatureItemLayout = findViewById(R.id.add_signature_item);
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this);
        taskPresenter.registerCancelReceiver();
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtn_release_none:
                    case R.id.rbtn_release_self:
                    case R.id.rbtn_release_change:
                        commentEdit.setVisibility(View.GONE);
                        // For the three preset reasons, the hidden comment field holds the chosen
                        // button's label text.
                        commentEdit.setText(((RadioButton) findViewById(checkedId)).getText());

                        break;
                    case R.id.rbtn_release_other:
                        // This option shows an empty, visible field so the reason can be typed
                        // freely.
                        commentEdit.setVisibility(View.VISIBLE);
                        commentEdit.setText("");
                        break;
                    default:
                }

            }
        });
        doneSlideView.setOnSlideCompleteListener(new SlideView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideView slideView) {
                // A true tag means the checks passed. Submission then still needs a checked
                // reason, since -1 means no radio button is checked.
                if ((boolean) doneSlideView.getTag()) {
                    if (mRadioGroup.getCheckedRadioButtonId() == -1) {
                        showErrorMsg("请选择放空原因");
                    } else {
                        taskPresenter.submitRelease(taskInfo, commandIndex);
                    }
                } else {//未通过信息检查，检查放空信息更新情况
                    // 更新项数据与未填写具体项相同，则提示
                    if (getResString(R.string.tips_not_sign).equals(taskPresenter.tipMessage)) {
                        showErrorMsg(taskPresenter.tipMessage);
                    } else if (!TextUtils.isEmpty(taskPresenter.tipMessage)) {
                        showRetakeTips("\"" + taskPresenter.tipMessage + "\"缺失");
                    }
                }
            }
        });
    }
// </editor-fold>

    private void deletePhoto(int position) {
        if (position == 0) {
            CommandDTO temp = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands.get(0).commands.get(0);
            temp.isComplete = false;
            temp.picPath = null;
            temp.picTime = null;
            temp.picTimeMillis = 0;
            temp.imgWidth = 0;
            temp.imgHeight = 0;
            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands.get(0).commands.set(0, temp);
        } else {
            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands = TaskUtils.removeCommandAndRenumber(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands, 0, position);
        }
        // The whole task is written back so that the next loadTaskData, which runs on resume,
        // reads the changed command list.
        TaskInfoDao realmmanager = new TaskInfoDao(this);
        realmmanager.updateTaskInfo(taskInfo.convertToRealmObject());
        refreshCommandState(commandIndex);
    }

    // <editor-fold desc="数据初始化">
    private void loadTaskData() {
        try {
            String serviceId = getIntent().getStringExtra("extra_taskInfodto_id");
            TaskInfo temp = null;
            if (StringUtils2.isNotEmpty(serviceId)) {
                // A failed lookup is treated the same as a missing task, which ends the screen
                // below.
                try {
                    temp = new TaskInfoDao(this).findByRequestId(serviceId);
                } catch (Exception e) {
                }
            }
            if (temp == null) {
                LogUtils.d(TAG, "数据库没有此任务---" + TaskManager.getInstance().getCurrentServiceId());
                CommonUtil.saveLog(getBaseContext(), "找不到需要放空的任务：" + serviceId);
                // Without a stored task there is nothing to release, so the screen closes after
                // logging the id.
                finish();
            } else {
                LogUtils.d(TAG, "任务获取成功---" + serviceId);
                taskInfo = new TaskInfoDTO().copyRealmObjectToDTO(temp);
                LogUtils.d(TAG, "获取的数据---" + taskInfo.toString());
                // Missing levels are filled in first, so the count, the scan below and
                // buildReleaseData always get a list.
                if (taskInfo.serviceTypeDTO == null) {
                    taskInfo.serviceTypeDTO = new ServiceTypeDTO();
                }
                if(taskInfo.serviceTypeDTO.taskFlowDTO==null){
                    taskInfo.serviceTypeDTO.taskFlowDTO = new TaskFlowDTO();
                }
                if (taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList == null) {
                    taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList = new ArrayList<>();
                }
                //重新计算可放空数量
                int index = TaskFlowCommandType.findCommandByName(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList, "现场拍照");
                if (index != -1) {
                    remainingCount = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(index).maxEmptyAssetCount;
                    if (remainingCount != null) {
                        try {
                            // For example, "3" becomes "2". Text that does not parse throws here
                            // and is caught, leaving the original string.
                            int tempCount = Integer.valueOf(remainingCount).intValue();
                            remainingCount = tempCount - 1 + "";
                        } catch (Exception e) {

                        }
                    }
                }

                //查找放空命令项
                boolean flag = false;
                // Takes the first command with type "RELEASE", skipping null entries and entries
                // with a null type.
                for (int i = 0; i < taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.size(); i++) {
                    CommandDTO itemData = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i);
                    if (itemData != null && itemData.type != null && itemData.type.equals("RELEASE")) {
                        flag = true;
                        commandIndex = i;
                        break;
                    }
                }
                if (!flag) {//自动构建放空命令项
                    // buildReleaseData adds the release command, using remainingCount, and returns
                    // its index.
                    commandIndex = taskPresenter.buildReleaseData(taskInfo, remainingCount);
                }
                refreshCommandState(commandIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.saveLog(this, "拖车数据异常---" + TaskManager.getInstance().getCurrentServiceId());
            LogUtils.d(TAG, "初始化数据异常---" + TaskManager.getInstance().getCurrentServiceId());
        }
    }

    /**
     * Adds the camera and signature views for the given command. A true result from addCameraView
     * ends the pending-capture state; otherwise a pending capture brings the notice item back.
     */
    public void refreshCommandState(int commandIndex) {

        //添加资产界面
        boolean flag = taskPresenter.addCameraView(commandIndex, cameraListener);
        //添加签名界面
        taskPresenter.addSignatureViews(commandIndex);
        if (flag) {
            pendingCapture = false;
        }
        if (pendingCapture) {
            taskPresenter.showNoticeItem();
        }
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        showShortToast(errorMsg);
    }

    /**
     * Shows the notice and flags a pending capture. The dialog cannot be dismissed by cancelling;
     * its button starts the camera permission request.
     */
    private void showRetakeTips(String errorMsg) {
        taskPresenter.showNoticeItem();
        pendingCapture = true;

        showTipsNotCancel(errorMsg, getString(R.string.task_capture_to_capture), new CyyAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(CyyAlertDialog sweetAlertDialog) {
                requestCameraPermission();
            }
        });
    }
// </editor-fold>

    private TakeCameraView.OnDeleteListener cameraListener = new TakeCameraView.OnDeleteListener() {
        @Override
        public void onDelete(int commandType, int position) {
            showDeleteConfirm(position);
        }
    };

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_tools_left) {
            finish();
        }

    }

    // <editor-fold desc="资产相关操作">
    public void showDeleteConfirm(final int position) {
        alertDialog = new MyAlertDialog.Builder(this).setTitle(R.string.dialog_title_tips)
                .setMessage(R.string.dialog_delete_photo)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        deletePhoto(position);
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }

    // </editor-fold>

    @Override
    public void onUrgentlyCall(String phone) {
        dealUrgentlyCall(taskInfo.requestId, phone);
    }
}
