/*
 * Drives the screen where a task is released as "fall empty", which means recording its photos, a
 * signature and a reason, then submitting. On each resume it reloads the task from the local
 * database by the request id in the launching intent. It finds the FALLEMPTY command in the task
 * flow, makes sure that command has a signature sub-command, and asks TaskReleasePresenter to draw
 * the photo and signature items. Deletions go through confirm dialogs. They change the in-memory
 * command tree, write it back with TaskInfoDao, and redraw. Submission is gated by the slide view,
 * and the result arrives later as an EventBus message shown in a dialog.
 */
package com.obdenex.task.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.session.TaskManager;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.dialog.WhiteListDialog;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.common.widget.slideview.SlideView;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.manager.AssetUploadManager;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.ServiceTypeDTO;
import com.obdenex.task.dto.TaskFlowDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskAssetsUpLoad;
import com.obdenex.task.entity.TaskFlowCommandType;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.OfflineTaskReporter;
import com.obdenex.task.presenter.TaskReleasePresenter;
import com.obdenex.task.ui.widget.TakeCameraView;
import com.obdenex.task.ui.widget.TaskReleasePhotoCategoryView;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.db.TaskAssetsUpLoadDao;
import app.db.TaskInfoDao;

public class FallEmptySecondActivity extends BaseCyyActivity implements View.OnClickListener {

    public EditText commentEditText;

    public LinearLayout sceneItemLayout, signatureItemLayout;
    /**
     * Checked by the slide-complete gate before submission; this class only reads it, never
     * assigns it.
     */
    public boolean signatureDone;
    /**
     * Position of the FALLEMPTY command in commandDTOList, set by loadTaskInfo. It starts at 0 and
     * keeps its previous value when a reload finds no FALLEMPTY command.
     */
    private int fallEmptyIndex;
    /**
     * Maximum empty asset count of the "现场拍照" command, minus one, held as text; for example "5"
     * becomes "4". If the text does not parse as an integer, the raw value is kept unchanged.
     */
    private String emptyPhotoLimit;

    /**
     * Second gate of the slide-complete check; this class only reads it.
     */
    public boolean photoDone;
    public boolean ready = true;

    private final String logTag = "TaskReleaseActivity";

    private ScrollView releaseScrollView;

    private final int startIndex = 1;

    /**
     * In-memory DTO copy of the database record, replaced on every loadTaskInfo call. Any change
     * to it is lost on the next resume unless it is written back with TaskInfoDao.updateTaskInfo.
     */
    public TaskInfoDTO taskInfo;
    private MyAlertDialog deletePhotoDialog;
    private TaskReleasePresenter presenter;

    private MyAlertDialog deleteAssetDialog;
    private WhiteListDialog resultDialog;
    private RadioGroup releaseRadioGroup;

    /**
     * Asks for fine, coarse and background location. A denial only shows a toast, and a grant
     * triggers nothing further here.
     */
    private void requestLocationPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtils2.show(getString(R.string.location_permission_error));
                    }
                });
    }

    /**
     * Forwards only photoIndex, which showDeletePhotoDialog passes on to deleteCommand as the
     * position inside the FALLEMPTY command's first sub-command list.
     */
    private TakeCameraView.OnDeleteListener takeCameraListener = new TakeCameraView.OnDeleteListener() {
        @Override
        public void onDelete(int commandIndex, int photoIndex) {
            showDeletePhotoDialog(photoIndex);
        }
    };

    /**
     * Handed to the presenter in refreshCommandView. Photo-category deletions go through
     * showDeleteAssetDialog and then deleteAsset with isTextCommand set to true.
     */
    private TaskReleasePhotoCategoryView.PhotoDeleteListener categoryListener =
            (commandIndex, photoIndex) -> onPhotoDeleteRequest(commandIndex, photoIndex);

    /**
     * When every requested storage and camera permission is granted and a presenter exists, the
     * inherited cyyAlertDialog is dismissed; a denial shows a toast.
     */
    private void requestCameraPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (presenter != null)
                                cyyAlertDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtils2.show(getString(R.string.capture_permission_error));
                    }
                });
    }

    /**
     * Works on commandDTOList[fallEmptyIndex].commands[0].commands. Index 0 is never removed: its
     * picture fields are cleared and it is marked incomplete, so its slot stays in place. Any
     * other index instead replaces the FALLEMPTY command's commands with the result of
     * TaskUtils.removeCommandAndRenumber, called with 0 and photoIndex.
     */
    private void deleteCommand(int photoIndex) {
        if (photoIndex == 0) {
            CommandDTO commandDTO = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(fallEmptyIndex).commands.get(0).commands.get(0);
            commandDTO.isComplete = false;
            commandDTO.picPath = null;
            commandDTO.picTime = null;
            commandDTO.picTimeMillis = 0L;
            commandDTO.imgWidth = 0;
            commandDTO.imgHeight = 0;
            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(fallEmptyIndex).commands.get(0).commands.set(0, commandDTO);

        } else {
            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(fallEmptyIndex).commands = TaskUtils.removeCommandAndRenumber(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(fallEmptyIndex).commands, 0, photoIndex);

        }
        // Persists before redrawing so that the reload in the next onResume sees the same state.
        new TaskInfoDao(this).updateTaskInfo(taskInfo.convertToRealmObject());
        // Redraws from the in-memory task without reloading it, unlike deleteAsset.
        refreshCommandView(fallEmptyIndex);
    }

    /**
     * 删除照片，更新数据库
     */
    private void deleteAsset(int commandIndex, int photoIndex,boolean isTextCommand) {
        if(null==taskInfo)
            return;
        List<CommandDTO> commandList=taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
        if(commandList==null||commandList.isEmpty())
            return;
        CommandDTO commandDTO = commandList.get(commandIndex);
        if(commandDTO==null) return;
        List<CommandDTO> dtos=commandDTO.commands;
        if(dtos==null||dtos.size()<=photoIndex)
            return;
        CommandDTO commandSubDTO=commandList.get(commandIndex).commands.get(photoIndex);
        boolean isVideo = TaskFlowCommandType.isVideoType(commandSubDTO);
        // 非视频凭证加入上传队列
        if (!isVideo) {
            TaskAssetsUpLoadDao uploadDao = new TaskAssetsUpLoadDao();
            TaskAssetsUpLoad upload = new TaskAssetsUpLoad();
            upload.setRequestId(taskInfo.requestId);
            upload.setCommandParentId(commandSubDTO.id);
            upload.setCreateTime(CommonUtil.parseTimeMillis(commandSubDTO.picTime));
            upload.setFilePath(commandSubDTO.picPath);
            upload.setCommandStr(JsonManager.toString(commandSubDTO));
            upload.setType(1);
            upload.setActionType(1);
            uploadDao.saveIfAbsent(upload);
            AssetUploadManager.getInstance().uploadNext(getContext());
        }

        // With no picUrl the entry is removed from the tree, using the text or the video removal
        // helper depending on isTextCommand. Otherwise the slot is kept, and only its local
        // picture data and completion flag are cleared.
        if (TextUtils.isEmpty(commandSubDTO.picUrl)) {
            if(isTextCommand) {
                taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList = TaskUtils.removeCommandAndRenumber(commandList, commandIndex, photoIndex);
            }else{
                taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList = TaskUtils.removeVideoCommandAndRenumber(commandList, commandIndex, photoIndex);
            }
        } else {
            commandSubDTO.picPath = null;
            commandSubDTO.picTime = null;
            commandSubDTO.picTimeMillis = 0L;
            commandSubDTO.isComplete = false;
            commandSubDTO.imgHeight = 0;
            commandSubDTO.imgWidth = 0;
            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands.set(photoIndex, commandSubDTO);
        }
        // Writes the changed tree and then reloads it from the database, which rescans for
        // FALLEMPTY and redraws.
        new TaskInfoDao(getContext()).updateTaskInfo(taskInfo.convertToRealmObject());
        loadTaskInfo();
    }

    /**
     * Called from onResume and after each asset deletion. A missing or blank request id, or no
     * matching record, shows a toast and finishes the activity. Any other exception is caught at
     * the end, shown as a toast and logged, and the screen stays open.
     */
    private void loadTaskInfo() {
        try {
            String requestId = getIntent().getStringExtra("extra_taskInfodto_id");
            TaskInfo taskInfoRealmObject = null;
            boolean requestIdNotBlank = StringUtils2.isNotBlank(requestId);
            if (requestIdNotBlank) {
                try {
                    taskInfoRealmObject = new TaskInfoDao(this).findByRequestId(requestId);//从数据获得taskInfo
                } catch (Exception e) {
                    // Rethrown so the outer catch reports it with the toast and log.
                    throw e;
                }
            }

            if (null == taskInfoRealmObject) {
                LogUtils.d(logTag, "数据库没有此任务" + "---" + TaskManager.getInstance().getCurrentServiceId());
                CommonUtil.showToast(getBaseContext(), "找不到需要放空的任务：" + requestId);
                finish();
                return;
            }
            LogUtils.d(logTag, "任务获取成功" + "---" + requestId);
            taskInfo = new TaskInfoDTO().copyRealmObjectToDTO(taskInfoRealmObject);
            LogUtils.d(logTag, "获取的数据" + "---" + taskInfo.toString());
            // Missing levels are filled with empty objects so the later indexing code can walk the
            // tree without null checks.
            if (taskInfo.serviceTypeDTO == null) {
                taskInfo.serviceTypeDTO = new ServiceTypeDTO();
            }
            if (taskInfo.serviceTypeDTO.taskFlowDTO == null) {
                taskInfo.serviceTypeDTO.taskFlowDTO = new TaskFlowDTO();
            }
            if (taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList == null) {
                taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList = new ArrayList<>();
            }
            // 放空照片数量上限
            final int xcpzIndex = TaskFlowCommandType.findCommandByName(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList, "现场拍照");
            if (xcpzIndex != -1) {
                emptyPhotoLimit = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(xcpzIndex).maxEmptyAssetCount;
                if (emptyPhotoLimit != null) {
                    try {
                        emptyPhotoLimit = (Integer.valueOf(emptyPhotoLimit) - 1) + "";
                    } catch (Exception e) {

                    }
                }
            }
            boolean isSign = false;
            // Stops at the first command typed FALLEMPTY and records its index. Inside it, the
            // first sub-command typed SIGNATURE sets isSign; null commands and null types are
            // skipped.
            for (int i = 0; i < taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.size(); i++) {
                CommandDTO commandDTO = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i);
                if (null == commandDTO)
                    continue;
                if (commandDTO.type == null) {
                    continue;
                }
                if (commandDTO.type.equals("FALLEMPTY")) {
                    for (CommandDTO c :
                            commandDTO.commands) {
                        if (c == null || c.type == null) {
                            continue;
                        }
                        if (c.type.equals("SIGNATURE")) {
                            isSign = true;
                            break;
                        }
                    }
                    fallEmptyIndex = i;
                    break;
                }
            }

            // Adds a signature sub-command to the FALLEMPTY command when none exists, before the
            // signature items are drawn.
            if (!isSign)
                presenter.addSignatureCommand(taskInfo, fallEmptyIndex);

            refreshCommandView(fallEmptyIndex);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.showToast(this, "拖车数据异常" + "---" + TaskManager.getInstance().getCurrentServiceId());
            LogUtils.d(logTag, "初始化数据异常" + "---" + TaskManager.getInstance().getCurrentServiceId());
        }
    }

    private void onPhotoDeleteRequest(int commandIndex, int photoIndex) {
        showDeleteAssetDialog(commandIndex, photoIndex);
    }

    /**
     * The field keeps the latest dialog so onDestroy can dismiss it; each call replaces the
     * previous reference.
     */
    private void showDeleteAssetDialog(int commandIndex, int photoIndex) {
        deleteAssetDialog = new MyAlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_title_tips)
                .setMessage(R.string.dialog_delete_photo)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Always passes true, so deleteAsset uses the text-command removal path
                        // here.
                        deleteAsset(commandIndex, photoIndex,true);
                        dialog.dismiss();
                    }
                })
                .create();
        deleteAssetDialog.show();
    }

    public SlideView doneSlideView;

    /**
     * Needs presenter and the views to exist already, which onCreate ensures by creating the
     * presenter and calling initViews first. The cancel receiver registered here is unregistered
     * in onDestroy.
     */
    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this);

        presenter.registerCancelReceiver();

        releaseRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // "Other" shows an empty comment box for free text. The three preset reasons hide
                // the box and copy the chosen button's label into it as the comment.
                switch (checkedId) {
                    case R.id.rbtn_release_other:
                        commentEditText.setVisibility(View.VISIBLE);
                        commentEditText.setText("");
                        break;
                    case R.id.rbtn_release_none:
                    case R.id.rbtn_release_self:
                    case R.id.rbtn_release_change:
                        commentEditText.setVisibility(View.GONE);
                        commentEditText.setText(((RadioButton) findViewById(checkedId)).getText());
                        break;
                }
            }
        });

        doneSlideView.setOnSlideCompleteListener(new SlideView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideView slideView) {
                // Checks run in order and stop at the first failure with a toast: photo, then
                // signature, then a chosen reason. Only when all three pass does it submit the
                // FALLEMPTY command index.
                if (!photoDone) {
                    showErrorMsg("请完成放空照");
                } else if (!signatureDone) {
                    showErrorMsg("请完成电子签名");
                } else if (releaseRadioGroup.getCheckedRadioButtonId() == -1) {
                    showErrorMsg("请选择放空原因");
                } else {
                    presenter.submitFallEmpty(taskInfo,fallEmptyIndex);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        setTitle("放空");
        mLeftLayout = (LinearLayout) findViewById(R.id.iv_tools_left);
        mLeftText = (TextView) findViewById(R.id.tv_left);
        releaseScrollView = (ScrollView) findViewById(R.id.scroll_task_release);
        doneSlideView = findViewById(R.id.btn_done);
        // Starts the slide view with a Boolean.FALSE tag.
        doneSlideView.setTag(Boolean.FALSE);
        commentEditText = findViewById(R.id.comment_content);
        releaseRadioGroup = findViewById(R.id.rg_release);

        sceneItemLayout = (LinearLayout) findViewById(R.id.add_scene_item);// 现场照片
        signatureItemLayout = (LinearLayout) findViewById(R.id.add_signature_item);
    }

    /**
     * The left toolbar button removes the signature command through the presenter before closing,
     * undoing the signature that loadTaskInfo may have added.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tools_left:
                if (presenter != null) {//移除签名点位
                    presenter.removeSignatureCommand();
                }
                finish();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(logTag, "onCreate");
        // The layout must be set before initViews looks up views, and the presenter must exist
        // before initEvents registers the receiver.
        setContentView(R.layout.activity_task_fall_empty_second);
        presenter = new TaskReleasePresenter(this);
        initViews();
        initEvents();
        requestLocationPermission();
    }

    @Override
    public void onDestroy() {
        // Pairs with registerCancelReceiver in initEvents. The dialogs are dismissed so none stays
        // attached to a destroyed window.
        presenter.unregisterCancelReceiver();
        if (deletePhotoDialog != null) {
            deletePhotoDialog.dismiss();
            deletePhotoDialog = null;
        }
        if (deleteAssetDialog != null) {
            deleteAssetDialog.dismiss();
            deleteAssetDialog = null;
        }
        if (null != resultDialog) {
            if (resultDialog.isShowing())
                resultDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Messages are ignored until a task with a non-empty requestId is
     * loaded. A taskId of "KEEPING" is only logged; any other value opens the result dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMsg(OfflineTaskReporter.PendingTask result) {
        if (null == taskInfo)
            return;
        if (TextUtils.isEmpty(taskInfo.requestId))
            return;
        if (!TextUtils.equals(result.taskId, "KEEPING")) {
            showResultDialog(result);
        } else {
            TaskUtils.writeTaskLog("fall empty on get msg = " + result.taskId);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the hardware back key by returning true, so the screen is left only through the
        // left toolbar button and its signature cleanup.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(logTag, "onResume");
        // Reloading on every resume makes the screen reflect changes written to the database while
        // another screen was in front.
        loadTaskInfo();

    }

    @Override
    public void onUrgentlyCall(String urgentlyCallNumber) {
        dealUrgentlyCall(taskInfo.requestId, urgentlyCallNumber);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        showShortToast(errorMsg);
    }

    /**
     * Has the presenter draw the photo category items, wired to categoryListener, and the
     * signature items for the given command index.
     */
    public void refreshCommandView(int commandIndex) {
        int currentIndex = commandIndex;
        presenter.addPhotoCategoryItem( currentIndex,categoryListener);
        presenter.addSignatureItems(currentIndex);
    }

    /**
     * 展示提交结果的弹出框
     */
    public void showResultDialog(OfflineTaskReporter.TaskRecord task) {
        // Skips when the activity is finishing or destroyed, or when a result dialog is already
        // showing, so repeated messages do not stack dialogs.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (null != resultDialog) {
            if (resultDialog.isShowing())
                return;
        }
        resultDialog = new WhiteListDialog(this);
        resultDialog.setTitle("放空结果已确定:");
        StringBuffer stringBuffer = new StringBuffer();
        // Only "AGREE" gives the confirmed text; every other taskId gives the re-dispatch text.
        if (TextUtils.equals("AGREE", task.taskId)) {
            stringBuffer.append("确定放空.");
        } else {
            stringBuffer.append("重新派单.");
        }
        resultDialog.setContent(stringBuffer.toString());
        // Not cancelable, so the user must press the button, which opens MainActivity.
        resultDialog.setCancelable(false);
        resultDialog.setPositiveButton("关闭当前页面", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 回到首页
                dialog.dismiss();
                Intent intent = new Intent(FallEmptySecondActivity.this, MainActivity.class);
                startActivity(intent);
                return;
            }
        });
        resultDialog.show();
    }

    /**
     * 展示删除照片的弹出框
     */
    public void showDeletePhotoDialog(int commandIndex) {
        deletePhotoDialog = new MyAlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_tips)
                .setMessage(R.string.dialog_delete_photo)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteCommand(commandIndex);
                        dialog.dismiss();
                    }
                })
                .create();

        deletePhotoDialog.show();
    }
}
