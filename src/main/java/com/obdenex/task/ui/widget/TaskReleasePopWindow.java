/*
 * A full-screen popup for "releasing" (放空) a task with a reason, which reports the release to the
 * server and then closes the task locally. showWithReleaseWay stores the requestId, preselects
 * half or full release and enables the full option only when it is allowed. The radio listener
 * maps the checked button to releaseWay. Done requires a reason and a requestId, then
 * submitRelease sends the token, id, way and reason through TaskBiz. On success doneTask marks the
 * local task finished, checks it, clears it from TaskManager, starts the image upload, opens the
 * completion screen and finishes the host activity. Loading and error messages reach the host only
 * when the context is a BaseCyyActivity.
 */
package com.obdenex.task.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.obdenex.R;
import com.obdenex.common.base.BaseResponse;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.exception.ApiException;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.service.UploadImagesService;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.utils.rx.RxUtil;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import app.biz.TaskBiz;
import app.db.TaskInfoDao;
import rx.functions.Action1;
import app.session.TaskManager;
import app.user.LoginSession;

/**
 * 任务放空
 */

public class TaskReleasePopWindow extends PopupWindow {
    private Context context;
    private Button cancelButton;
    private Button doneButton;
    private RadioGroup releaseGroup;
    private RadioButton halfRadio;
    private RadioButton allRadio;
    private EditText reasonEdit;

    /**
     * Set by show; if it is empty, Done logs an error and dismisses instead of submitting.
     */
    private String requestId;
    /**
     * Written only by the radio listener; it stays null until a button has been checked.
     */
    private String releaseWay;

    /**
     * Only builds the views; show must be called to supply the requestId and release way.
     */
    public TaskReleasePopWindow(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.popwindow_task_release, null);

        releaseGroup = (RadioGroup) contentView.findViewById(R.id.rg_release);
        allRadio = (RadioButton) contentView.findViewById(R.id.rbtn_release_all);
        halfRadio = (RadioButton) contentView.findViewById(R.id.rbtn_release_half);
        reasonEdit = (EditText) contentView.findViewById(R.id.edit_release_reason);
        doneButton = (Button) contentView.findViewById(R.id.btn_done);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);

        releaseGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Full release is sent as "SCENE" and half release as "MIDDLE".
                if (allRadio.getId() == checkedId) {
                    releaseWay = "SCENE";
                } else if (halfRadio.getId() == checkedId) {
                    releaseWay = "MIDDLE";
                }
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason keeps the popup open with a toast.
                if (StringUtils2.isEmpty(reasonEdit.getText().toString())) {
                    ToastUtils2.showToast("请输入放空原因", Toast.LENGTH_SHORT);
                    return;
                }
                if (StringUtils2.isEmpty(requestId)) {
                    ToastUtils2.showToast("放空操作出现异常，请尝试重新进行放空操作", Toast.LENGTH_SHORT);
                    CommonUtil.logError(context, "TaskReleasePopWindow-----requestId is empty");
                    dismiss();
                    return;
                }
                submitRelease();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentView.findViewById(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping outside the panel behaves exactly like Cancel.
                cancelButton.performClick();
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

    }

    /**
     * 提交放空任务
     */
    private void submitRelease() {
        // Reached only if no radio button was ever checked; the popup closes rather than sending
        // an empty way.
        if (StringUtils2.isEmpty(releaseWay)) {
            ToastUtils2.showToast("放空操作出现异常，请尝试重新进行放空操作", Toast.LENGTH_SHORT);
            CommonUtil.logError(context, "TaskReleasePopWindow-----releaseWay is empty");
            dismiss();
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("token", LoginSession.getInstance().getToken());
        param.put("id", requestId);
        param.put("fallEmpty", releaseWay);
        param.put("fallEmptyReason", reasonEdit.getText().toString());
        // A host that is not a BaseCyyActivity gets no loading indicator and no error dialogs,
        // only toasts.
        final BaseCyyActivity captured = (context instanceof BaseCyyActivity) ? (BaseCyyActivity) context : null;
        if (captured != null) {
            captured.showLoading("");
        }
        // The success handler does not inspect the response: any emitted response is treated as a
        // completed release.
        new TaskBiz().submitTaskFeedback(param).compose(RxUtil.ioToMainTransformer()).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse response) {
                if (captured != null) {
                    captured.hideLoading();
                }
                // 将任务标记为完成
                doneTask(requestId);
                // Runs after doneTask, which may already have finished the host activity.
                dismiss();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Every error shows the raw message as a toast. The host then shows a timeout
                // message, the API's own message, or a generic failure, with "放空" inserted into
                // the resource strings.
                ToastUtils2.showToast(throwable.getMessage(), Toast.LENGTH_SHORT);
                if (captured != null) {
                    if (throwable instanceof SocketTimeoutException) {
                        captured.showErrorMsg(String.format(captured.getString(R.string.common_load_timeout), "放空"));
                    } else if (throwable instanceof ApiException) {
                        captured.showErrorMsg(throwable.getMessage());
                    } else {
                        captured.showErrorMsg(String.format(captured.getString(R.string.common_load_fail), "放空"));
                    }
                    captured.hideLoading();
                }
            }
        });

    }

    /**
     * 完成任务
     */
    public void doneTask(String requestId) {
        final BaseCyyActivity captured = (context instanceof BaseCyyActivity) ? (BaseCyyActivity) context : null;
        try {
            TaskInfoDao taskInfoDao = new TaskInfoDao(context);
            TaskInfo taskInfo = taskInfoDao.findByRequestId(requestId);
            if (taskInfo == null) {
                if (captured != null) {
                    captured.showErrorMsg(captured.getResString(R.string.msg_error_done_task));
                }
                CommonUtil.logError(context, "task release doneTask----taskInfo is null");
                return;
            }
            TaskInfoDTO mTaskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
            if (mTaskInfoDTO == null) {
                if (captured != null) {
                    captured.showErrorMsg(captured.getResString(R.string.msg_error_done_task));
                }
                CommonUtil.logError(context, "task release doneTask----mTaskInfoDTO is null");
                return;
            }
            // totalImg is set to the number of pictures taken across all commands, and countImg
            // restarts from 0.
            int imageCount = PictureUtils.countAllTakenPics(mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList);
            mTaskInfoDTO.countImg = 0;
            mTaskInfoDTO.totalImg = imageCount;
            // Status 5 is the state that the read-back below looks up by requestId.
            mTaskInfoDTO.taskStatus = 5;
            // 设置结束时间
            mTaskInfoDTO.endTime = CommonUtil.getNowTime();
            mTaskInfoDTO.rescueIsSuccess = false;
            TaskInfo finishTaskInfo = taskInfoDao.updateTaskInfo(mTaskInfoDTO.convertToRealmObject());
            if (finishTaskInfo == null) {
                if (captured != null) {
                    captured.showErrorMsg(captured.getResString(R.string.msg_error_done_task));
                }
                CommonUtil.logError(context, "doneTask----update task error");
                return;
            }
            // 确认任务已完成
            TaskInfo taskFinishBySignal = taskInfoDao.findTaskByRequestIdStatus5(requestId);
            if (taskFinishBySignal == null || !requestId.equals(taskFinishBySignal.getRequestId())) {
                if (captured != null) {
                    captured.showErrorMsg(captured.getResString(R.string.msg_error_done_task));
                }
                CommonUtil.logError(context, "doneTask----findTaskIsDone error");
                TaskUtils.writeTaskLog("taskinfo:" + taskFinishBySignal);
                return;
            }
            // The finished task is removed from TaskManager's id list, and the task context is
            // reset with "-1", -1 and an empty string.
            TaskManager.getInstance().taskIds.remove(mTaskInfoDTO.requestId);
            TaskManager.setTaskContext("-1", -1, "");
            // 启动图片上传service
            context.startService(new Intent(context, UploadImagesService.class));
            // 结束任务
            TaskNavigator.TaskNavigation.openTaskComplete(context, mTaskInfoDTO);
            // Only an Activity host is finished; for any other context the current screen stays.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logError(context, ExceptionUtils.getStackTrace(e));
            if (captured != null) {
                captured.showErrorMsg(captured.getResString(R.string.msg_error_done_task));
            }
        }
    }

    /**
     * Offers half release only: it is preselected and the full option is disabled.
     */
    public void show(View anchorView, String requestId) {
        showWithReleaseWay(anchorView, requestId, false);
    }

    /**
     * fullRelease true checks and enables the full option; false checks half and disables full.
     * The half option is never disabled.
     */
    public void showWithReleaseWay(View anchorView, String requestId, boolean fullRelease) {
        this.requestId = requestId;
        if (!fullRelease) {
            releaseGroup.check(R.id.rbtn_release_half);
        } else {
            releaseGroup.check(R.id.rbtn_release_all);
        }
        allRadio.setEnabled(fullRelease);
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }
}
