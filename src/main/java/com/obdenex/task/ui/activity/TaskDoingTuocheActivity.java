/*
 * Runs the execution screen of a towing or rescue task. It loads the task record stored locally
 * under the intent's request id, has the presenter build the photo, video, signature and fee
 * blocks, and moves a slide button through not-started, doing, done and rescue-failed states. Each
 * slide runs ordered gates: tonnage, photo completeness, signatures and fees. When the network
 * answers, a server photo check is also requested and polled, and the held-back step then resumes
 * through retryTaskAction. The in-memory taskInfo is the shared state: edits are saved through
 * TaskInfoDao, and loadTaskInfo rebuilds the screen from the database on resume and on a new
 * intent.
 */
package com.obdenex.task.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.ClickUtils;
import com.dradavel.ciara.util.KeyboardUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.config.IntentConstant;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.dialog.CyyAlertDialog;
import com.obdenex.common.dialog.WhiteListDialog;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.manager.WhiteListManager;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.common.widget.SelectCarDialogUtils;
import com.obdenex.common.widget.slideview.SlideView;
import com.obdenex.mainframe.CarApi;
import com.obdenex.mainframe.TokenHolder;
import com.obdenex.mainframe.entity.CarsBean;
import com.obdenex.mainframe.entity.ConfigBean;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.AssetUploadManager;
import com.obdenex.message.MessageActions;
import com.obdenex.task.OfflineTaskReporter;
import com.obdenex.task.dto.AICheckConfig;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.PromptDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.AICheckOrderRequestBean;
import com.obdenex.task.entity.TaskAssetsUpLoad;
import com.obdenex.task.entity.TaskCarTonnage;
import com.obdenex.task.entity.TaskFlowCommandType;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.entity.TaskServiceType;
import com.obdenex.task.entity.VideoProcessEvent;
import com.obdenex.task.presenter.TaskDoingPresenter;
import com.obdenex.task.ui.widget.PromptTipsDialog;
import com.obdenex.task.ui.widget.SuggestNoticeView;
import com.obdenex.task.ui.widget.TaskInfoConfirmDialog;
import com.obdenex.task.ui.widget.TaskNoticeDialog;
import com.obdenex.task.ui.widget.TaskProcessPhotoCategoryView;
import com.obdenex.task.ui.widget.TaskProcessVideoCategoryView;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.NotificationHelper;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.obdenex.task.net.AccountApi;
import app.db.TaskAssetsUpLoadDao;
import app.db.TaskInfoDao;
import com.obdenex.common.base.TaskRefreshEvent;
import app.session.TaskManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Serves as the click listener for the title-bar left button, the in-progress button, the
 * rescue-failed row, the release button and the notice row. Other controls get their own listeners
 * in initEvents.
 */
public class TaskDoingTuocheActivity extends BaseCyyActivity implements View.OnClickListener {

    private static final String TAG = "TaskDoingTuocheActivity";

    /**
     * Working copy of the task, replaced on every loadTaskInfo call by a fresh one built from the
     * database record. It is null until the first load succeeds, which is why several handlers
     * return early when it is null.
     */
    public TaskInfoDTO taskInfo;
    /**
     * 整个流程布局
     */
    private ScrollView scrollView;
    public SlideView slideView;
    /**
     * Plain button shown in place of the slide while a trailer order has a start time but no stop
     * time; tapping it opens the presenter's trailer confirmation.
     */
    public Button clickButton;
    /**
     * Opens the release (放空) photo page, building the FALLEMPTY flow entry first when the task has
     * none.
     */
    private FrameLayout releaseButton;
    private RelativeLayout releaseLayout;
    /**
     * 顶部距离布局
     */
    private RelativeLayout distanceLayout;
    private TextView distanceText;
    /**
     * 蓄电池信息
     */
    private ConstraintLayout storageBatteryLayout;
    private ImageView storageBatteryScanner;
    private TextView storageBatteryResultText;
    /**
     * 系统使用注意事项
     */
    private ConstraintLayout noticeLayout;
    private TextView noticeText;
    private TaskNoticeDialog noticeDialog;

    /**
     * 差价未支付提示
     */
    private TextView priceSpreadUnpaidText;
    /**
     * Holds the most recent delete-confirmation dialog so onDestroy can dismiss it if it is still
     * open.
     */
    private MyAlertDialog alertDialog;
    /**
     * 系统通知
     */
    private SuggestNoticeView suggestNoticeView;
    /**
     * 开始 结束拖车 确认提示
     */
    private TaskInfoConfirmDialog confirmDialog;
    /**
     * 拍摄流程锚点
     */
    public LinearLayout captureBlockLayout;
    /**
     * 修改服务布局
     */
    public LinearLayout modifyServiceLayout;
    /**
     * 录屏流程锚点
     */
    public LinearLayout videoBlockLayout;
    /**
     * 签字流程锚点
     */
    public LinearLayout signatureItemLayout;
    /**
     * 费用流程锚点
     */
    public LinearLayout feeItemLayout;
    public EditText commentEdit;
    /**
     * Set from presenter.canModify on each load. When true, the slide starts in the not-started
     * state and the trailer start and stop times pick the state; when false, the slide goes
     * straight to done.
     */
    public boolean isTrailerOrder;

    /**
     * 前端拖车的几种状态
     */
    public final int STATUS_NOT_STARTED = 0;
    public final int STATUS_DOING = 1;
    public final int STATUS_DONE = 2;
    public final int STATUS_RESCUE_FAILED = 3;

    /**
     * 是否勾选救援失败
     */
    public CheckBox taskFailCheckBox;
    private LinearLayout taskFailLayout;
    private FrameLayout taskFailButton;
    private RadioGroup failReasonGroup;
    private TaskDoingPresenter presenter;

    /**
     * Starts at -1, outside the accepted range, so the first setTrailerStatus call with any valid
     * value passes the same-value guard and sets the slide text.
     */
    private int trailerStatus = -1;
    /**
     * Stops the help overlay from being added to the window manager more than once for this
     * activity instance.
     */
    private boolean helpOverlayShown = false;
    /**
     * Keeps the prompt dialog to one showing per activity instance, since refreshTaskView runs on
     * every resume and on every tick of the failure box.
     */
    private boolean promptShown = false;
    /**
     * True while the trailer has a start time but no stop time; refreshTaskView passes it to
     * presenter.addPhotoBlocks.
     */
    private boolean isTrailing = false;
    /**
     * Set once the server answers a photo-check request. While it is true, isAICheckContinue lets
     * the caller proceed without starting another check.
     */
    private boolean aiCheckRunning = false;
    /**
     * Poll limit taken from the server's answer and compared with pollCount after each
     * still-pending result.
     */
    private int aiCheckRetryTimes;
    /**
     * Single-run countdown whose finish sends one poll. It is started again after each pending
     * answer, so polls are spaced by the server's timeout.
     */
    private CountDownTimer pollTimer;
    private String aiCheckInstId;
    /**
     * Polls counted against aiCheckRetryTimes. It is reset to 0 when a new check is accepted and
     * decremented when a poll request fails, so network errors do not use up attempts.
     */
    private int pollCount = 0;
    /**
     * Result dialog for the photo check, built on first use and reused afterwards.
     */
    private CyyAlertDialog cyyAlertDialog;

    /**
     * Rescue-result dialog; showRescueResultDialog checks it so repeated events do not stack
     * dialogs.
     */
    private WhiteListDialog whiteListDialog;

    /**
     * Method-reference listeners handed to the presenter, so delete taps in the photo and video
     * blocks come back here for confirmation.
     */
    private TaskProcessPhotoCategoryView.OnPhotoDeleteListener photoCategoryListener = this::onDeletePhotoRequest;
    private TaskProcessVideoCategoryView.VideoDeleteListener videoCategoryListener = this::onDeleteVideoRequest;
    /**
     * Passed to presenter.collectPhotos for reporting a missing photo. The message gets a
     * rescue-failure prefix when the box is ticked, the tip's button clears the photo at that
     * index, and the scroll view jumps to the offset supplied with the report.
     */
    private TaskDoingPresenter.LackPhotoListener lackPhotoListener = (index, errorMsg, scrollY) -> {
        if (taskFailCheckBox.isChecked()) {
            errorMsg = "你已选择救援失败，" + errorMsg;
        }
        showCaptureTips(errorMsg, index);
        scrollView.scrollTo(0, scrollY);
    };

    /**
     * Marks the first car whose person id equals the config's person id as selected, records its
     * plate and moves it to the front of the list. Breaking right after the move keeps the
     * for-each from touching the changed list. The selection dialog opens only when nobody is
     * logged in and either no plate is known or the current time is past time; picking a car calls
     * bindCar.
     */
    public void selectCarIfNeeded(List<CarsBean.ItemBean> list, ConfigBean configBean, double time) {
        for (CarsBean.ItemBean itemBean : list) {
            if (!TextUtils.isEmpty(itemBean.getPersonId()) && itemBean.getPersonId().equals(configBean.getPersonId())) {
                itemBean.setSelected(true);
                plateNumber = itemBean.getPlateNumber();
                // 将已选择车辆放在最前面
                list.remove(itemBean);
                list.add(0, itemBean);
                break;
            }
        }

        // time is the next allowed showing that loadCarList computed. Once it has passed, the
        // dialog opens again even when a plate was matched.
        long nowTime = System.currentTimeMillis();
        if ((TextUtils.isEmpty(plateNumber) || nowTime > time) && !CyyApplication.getInstance().isLoggedIn()) {
            SelectCarDialogUtils
                    .getInstances()
                    .showSelectCarDialog(this, list, configBean.getPhone(), new SelectCarDialogUtils.SelectCarCallback() {
                        @Override
                        public void onSelectCar(CarsBean.ItemBean itemBean) {
                            bindCar(itemBean);
                        }
                    });
        }
    }

    /**
     * Fees are not required when rescue failure is ticked. Otherwise the presenter checks the fee
     * commands; when any is missing, a tip is shown and the view scrolls toward the bottom.
     */
    private boolean checkFeeConfirmed() {
        if (taskFailCheckBox.isChecked()) {
            return true;
        }

        boolean isNotEmpty = presenter.checkFees(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList);
        if (!isNotEmpty) {
            showTipsDialog(getResString(R.string.tips_not_fee));
            scrollView.scrollTo(0, scrollView.getBottom());
        }
        return isNotEmpty;
    }

    /**
     * Unlike fees, signatures are required in the rescue-failed state as well; a missing one shows
     * a tip and scrolls toward the bottom.
     */
    private boolean checkSignatureConfirmed() {
        boolean isNotEmpty = presenter.checkSignatures(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList);
        if (!isNotEmpty) {
            showTipsDialog(getResString(R.string.tips_not_sign));
            scrollView.scrollTo(0, scrollView.getBottom());
        }
        return isNotEmpty;
    }

    /**
     * Opens the battery scanner for this task's request id. receiveTaskEvent handles battery info
     * that arrives as a refresh event of the battery type.
     */
    private void onStorageBatteryScanClick(View view) {
        if (taskInfo == null) {
            return;
        }
        Intent intent = new Intent(getContext(), TaskStorageBatteryScannerActivity.class);
        intent.putExtra("BUNDLE_ORDER_ID", taskInfo.requestId);
        startActivity(intent);
    }

    /**
     * Delete requests from the photo and video blocks both go through a confirmation dialog before
     * anything is removed.
     */
    private void onDeletePhotoRequest(int parentIndex, int childIndex) {
        showDeletePhotoDialog(parentIndex, childIndex);
    }

    private void onDeleteVideoRequest(int parentIndex, int childIndex) {
        showDeleteVideoDialog(parentIndex, childIndex);
    }

    /**
     * Needs initViews to have run first, because every listener here is set on a view found there.
     * The presenter receiver registered at the end is unregistered in onDestroy.
     */
    @Override
    protected void initEvents() {
        WhiteListManager.getInstance().showWhiteList(this);
        mLeftLayout.setOnClickListener(this);
        clickButton.setOnClickListener(this);
        taskFailButton.setOnClickListener(this);
        releaseButton.setOnClickListener(this);
        /*注意事项的点击事件*/
        noticeLayout.setOnClickListener(this);
        /*蓄电池扫描 点击事件*/
        storageBatteryScanner.setOnClickListener(this::onStorageBatteryScanClick);
        //救援失败的勾选事件
        taskFailCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The view is rebuilt before the state is set; refreshTaskView itself applies the
                // rescue-failed state when the box is ticked. Unticking returns a trailer order to
                // not-started and any other order to done.
                refreshTaskView();
                commentEdit.setText("");
                KeyboardUtils.hideKeyboard(commentEdit);
                taskFailLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    setTrailerStatus(STATUS_RESCUE_FAILED);
                } else {
                    if (isTrailerOrder) {
                        setTrailerStatus(STATUS_NOT_STARTED);
                    } else {
                        setTrailerStatus(STATUS_DONE);
                    }
                }
            }
        });
        // Stores the visible label of the chosen button as the failure reason. restoreFailReason
        // later finds the button again by comparing against that same text.
        failReasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = findViewById(checkedId);
                String failReason = radioButton.getText().toString();
                presenter.setFailReason(failReason);
            }
        });
        // Each state runs its gates in order and returns at the first failure, so only one tip or
        // dialog is shown per slide.
        slideView.setOnSlideCompleteListener(new SlideView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideView view) {
                switch (trailerStatus) {
                    // 未开始, 点击提示是否开始拖车
                    case STATUS_NOT_STARTED: {
                        // Not started: tonnage, then photo completeness with final true and
                        // lack-before false, then the confirm dialog. Its callback runs the photo
                        // check and, when that lets the flow go on at once, the trailer
                        // confirmation.
                        if (!checkTrailerInfo()) {
                            return;
                        }
                        if (!canSubmitAiCheck(true, false)) {
                            return;
                        }
                        confirmDialog.setTaskInfo(taskInfo);
                        confirmDialog.setOnOptionClickListener(() -> continueWithoutFinalCheck());
                        confirmDialog.show(getSupportFragmentManager());
                        return;
                    }
                    // In progress: goes straight to the trailer confirmation with no gates.
                    case STATUS_DOING:
                        presenter.showTrailerConfirm();
                        return;
                    // Done: photo completeness is checked with lack-before true, then signatures
                    // and fees.
                    case STATUS_DONE:
                        if (!canSubmitAiCheck(true, true)) {
                            return;
                        }
                        if (!checkSignatureConfirmed()) {
                            return;
                        }
                        if (!checkFeeConfirmed()) {
                            return;
                        }
                        // Trailer orders skip the confirm dialog and go straight to the final
                        // photo check and completion; other orders see the dialog first.
                        if (isTrailerOrder) {
                            if (isAICheckContinue(true)) {
                                presenter.completeTask(taskInfo);
                            }
                            break;
                        }
                        confirmDialog.setTaskInfo(taskInfo);
                        confirmDialog.setOnOptionClickListener(() -> continueWithFinalCheck());
                        confirmDialog.show(getSupportFragmentManager());
                        break;
                    case STATUS_RESCUE_FAILED:
                        // 救援失败时, 检查照片完整度
                        if (!canSubmitAiCheck(true, false)) {
                            return;
                        }
                        if (!checkSignatureConfirmed()) {
                            return;
                        }
                        if (!checkFeeConfirmed()) {
                            return;
                        }
                        // No server photo check and no confirm dialog here: completion goes to the
                        // presenter once photos, signatures and fees pass.
                        presenter.completeTask(taskInfo);
                        break;
                    default:
                        break;
                }
            }

            // Passes false as the last-check flag for the server's photo list. When
            // isAICheckContinue returns false, the trailer confirmation is not lost: the check
            // path ends in retryTaskAction, which repeats it for the not-started state.
            private void continueWithoutFinalCheck() {
                if (isAICheckContinue(false)) {
                    presenter.showTrailerConfirm();
                }
            }

            /** 最后确认完成拖车, 需AI检查照片 */
            private void continueWithFinalCheck() {
                // Passes true as the last-check flag. A deferred completion is resumed by
                // retryTaskAction in the done state.
                if (isAICheckContinue(true)) {
                    presenter.completeTask(taskInfo);
                }
            }
        });
        // Registered here and unregistered in onDestroy, so the receiver lives only as long as
        // this screen.
        presenter.registerReceiver();
    }

    /**
     * collectPhotos reports a position, and -1 means nothing is missing. The listener passed in is
     * how a missing photo is shown to the user.
     */
    private boolean canSubmitAiCheck(boolean isFinal, boolean lackBeforeTest) {
        int position = presenter.collectPhotos(taskFailCheckBox.isChecked(), isFinal, lackBeforeTest, lackPhotoListener);
        return position == -1;
    }

    /**
     * Returns true to let the caller go on at once and false when the decision moves to an
     * asynchronous path. With a check already running, or with no connection, the answer is true,
     * so offline work is never held up. When connected, availability is probed on an IO thread and
     * false is returned; the probe then either starts requestAiCheck or logs and calls
     * retryTaskAction to run the step the caller skipped.
     */
    private boolean isAICheckContinue(boolean checkFinal) {
        if (aiCheckRunning) {
            return true;
        }
        // isConnected() and isAvailable() decide between the deferred path and proceeding at once.
        // Only a true result from isAvailable() triggers the server-side photo check.
        if (NetworkUtils.isConnected()) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {

                @Override
                public Boolean doInBackground() throws Throwable {
                    return NetworkUtils.isAvailable();
                }

                @Override
                public void onSuccess(Boolean result) {
                    // onSuccess runs back on the main thread, where requestAiCheck can show its
                    // loading view.
                    if (result) {
                        requestAiCheck(checkFinal); // 执行异步操作
                    } else {
                        TaskUtils.writeTaskLog(" isAICheckContinue ping failure: ");
                        retryTaskAction();
                    }
                }
            });

            // The caller must not continue now; requestAiCheck or retryTaskAction carries the step
            // forward later.
            return false;
        } else {
            TaskUtils.writeTaskLog(" isAICheckContinue : " + NetworkUtils.isConnected());
            return true;
        }
    }

    /**
     * Re-runs the step held back by the photo check, chosen by the current trailerStatus.
     * Not-started opens the trailer confirmation and done completes the task. The in-progress and
     * rescue-failed states do nothing; the rescue-failed slide path never starts a check.
     */
    private void retryTaskAction() {
        switch (trailerStatus) {
            case STATUS_NOT_STARTED:
                presenter.showTrailerConfirm();
                return;
            case STATUS_DOING:
                return;
            case STATUS_DONE:
                presenter.completeTask(taskInfo);
                return;
            default:
                break;
        }

    }

    /**
     * Drops children with an empty thumbnail URL, then renumbers sortId from 1 in list order.
     * Example: children A, B with no thumbnail, and C become A with sortId 1 and C with sortId 2.
     */
    private void removeCommandsWithoutThumbnail(CommandDTO dto) {
        List<CommandDTO> commandDTOList = dto.commands;
        if (commandDTOList == null || commandDTOList.isEmpty()) {
            return; // 如果子List为null或空，直接返回
        }

        // Removal goes through the iterator so the list can shrink while it is being walked.
        Iterator<CommandDTO> iterator = dto.commands.iterator();
        while (iterator.hasNext()) {
            CommandDTO childCommand = iterator.next();
            if (TextUtils.isEmpty(childCommand.thumbnailUrl)) {
                iterator.remove(); // 移除这个子对象
            }
        }

        // 更新sortId
        int size = dto.commands.size();
        for (int i = 0; i < size; i++) {
            CommandDTO childCommand = dto.commands.get(i);
            childCommand.sortId = i + 1; // sortId从1开始
        }
    }

    /**
     * Only two service type ids are checked. For 7, a tonnage value and the trailer tick are both
     * required; for 37, a tonnage is needed only when the trailer is ticked. Any other id passes.
     * Each failure shows a toast and scrolls to the top.
     */
    private boolean checkTrailerInfo() {
        int serverId = TaskManager.getServiceTypeId(taskInfo);
        if (serverId == 7) {
            if (taskInfo.serviceModifyDTO.trailerTonnageValue == null) {
                ToastUtils2.showToast("请选择拖车吨位");
                scrollView.scrollTo(0, scrollView.getTop());
                return false;
            }
            if (!taskInfo.serviceModifyDTO.isNeedTrailer) {
                ToastUtils2.showToast("请勾选拖车");
                scrollView.scrollTo(0, scrollView.getTop());
                return false;
            }
        } else if (serverId == 37) {
            if (taskInfo.serviceModifyDTO.isNeedTrailer) {
                if (taskInfo.serviceModifyDTO.trailerTonnageValue == null) {
                    ToastUtils2.showToast("请选择拖车吨位");
                    scrollView.scrollTo(0, scrollView.getTop());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 新建放空流程并打开放空拍照页面
     */
    private void startFallEmptyFlow() {
        // Builds a FALLEMPTY entry with one SHOOT child, appends it to the flow list and saves the
        // whole task. It then opens the release page on the last enabled FALLEMPTY entry, and the
        // result comes back under REQUEST_CODE_RELEASE.
        List<CommandDTO> dtoList = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
        int photoIndex = TaskFlowCommandType.findCommandByName(dtoList, "现场拍照");
        if (photoIndex != -1) {
            String maxEmptyAssetCount = dtoList.get(photoIndex).maxEmptyAssetCount;
            if (maxEmptyAssetCount != null) {
                try {
                    Integer.valueOf(maxEmptyAssetCount).intValue();
                } catch (Exception e) {
                }
            }
        }
        // The new entry allows up to three assets, and its single child is not required in the
        // failure case.
        CommandDTO fallEmptyCommand = new CommandDTO();
        fallEmptyCommand.type = "FALLEMPTY";
        fallEmptyCommand.name = "放空照";
        fallEmptyCommand.maxAssetCount = "3";
        fallEmptyCommand.id = 666L;
        List<CommandDTO> children = new ArrayList<>();
        CommandDTO shootCommand = new CommandDTO();
        shootCommand.id = System.currentTimeMillis();
        shootCommand.type = "SHOOT";
        shootCommand.name = "放空现场拍照";
        shootCommand.thumbnailUrl = "/files/s/5/1.jpg";
        shootCommand.picUrl = "/files/s/5/1.jpg";
        shootCommand.failedRequired = false;
        shootCommand.sortId = 1;
        children.add(shootCommand);
        fallEmptyCommand.commands = children;
        taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.add(fallEmptyCommand);
        // If saving fails, the page is not opened and the error is shown. The appended entry stays
        // in the in-memory list until the next loadTaskInfo replaces taskInfo.
        try {
            new TaskInfoDao(this).updateTaskInfo(taskInfo.convertToRealmObject());
            TaskUtils.writeTaskLog("构建放空数据成功:" + taskInfo.requestId);
            List<CommandDTO> commandDTOList = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
            CommandDTO commandPhoto = null;
            int fallEmptyPosition = 0;
            // The loop keeps the last match, so when several enabled FALLEMPTY entries exist, the
            // one appended last is opened.
            for (int i = 0; i < commandDTOList.size(); i++) {
                CommandDTO dto = commandDTOList.get(i);
                if ("FALLEMPTY".equals(dto.type) && !dto.disable) {
                    fallEmptyPosition = i;
                    commandPhoto = dto;
                }
            }
            Intent intent = new Intent(this, FallEmptySecondActivity.class);
            intent.putExtra("extra_taskInfodto_id", taskInfo.requestId);
            intent.putExtra("COMMAND_PHOTO", commandPhoto);
            intent.putExtra("COMMAND_PHOTO_POSITION", fallEmptyPosition);
            startActivityForResult(intent, IntentConstant.REQUEST_CODE_RELEASE);
        } catch (Exception e) {
            e.printStackTrace();
            TaskUtils.writeTaskLog("构建放空数据失败：" + taskInfo.requestId + "请稍后重试");
            CommonUtil.showErrorMessage(this, ExceptionUtils.getErrorMessage(e));
        }
    }

    /**
     * 将已有放空流程的子项设为失败时必拍, 没有则新建放空流程
     */
    private void prepareFallEmptyData() {
        List<CommandDTO> commandDTOList = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
        boolean hasFallEmpty = false;
        // Only the first enabled FALLEMPTY entry is changed, and every one of its children is
        // marked required when the rescue fails.
        for (int i = 0; i < commandDTOList.size(); i++) {
            CommandDTO dto = commandDTOList.get(i);
            if ("FALLEMPTY".equals(dto.type) && !dto.disable) {
                List<CommandDTO> commands = dto.commands;
                if (commands != null && commands.size() > 0) {
                    Iterator<CommandDTO> iterator = dto.commands.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().failedRequired = true;
                    }
                }
                hasFallEmpty = true;
                break;
            }
        }
        // The entry built here keeps failedRequired false on its child, unlike the children of an
        // existing entry.
        if (!hasFallEmpty) {
            CommandDTO fallEmptyCommand = new CommandDTO();
            fallEmptyCommand.type = "FALLEMPTY";
            fallEmptyCommand.name = "放空照";
            fallEmptyCommand.maxAssetCount = "3";
            fallEmptyCommand.id = 666L;
            List<CommandDTO> children = new ArrayList<>();
            CommandDTO shootCommand = new CommandDTO();
            shootCommand.id = System.currentTimeMillis();
            shootCommand.type = "SHOOT";
            shootCommand.name = "放空现场拍照";
            shootCommand.thumbnailUrl = "/files/s/5/1.jpg";
            shootCommand.picUrl = "/files/s/5/1.jpg";
            shootCommand.failedRequired = false;
            shootCommand.sortId = 1;
            children.add(shootCommand);
            fallEmptyCommand.commands = children;
            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.add(fallEmptyCommand);
        }
        // If saving fails, the failure tick is cleared, which also runs the checkbox listener and
        // rebuilds the view.
        try {
            new TaskInfoDao(this).updateTaskInfo(taskInfo.convertToRealmObject());
            TaskUtils.writeTaskLog("构建放空数据成功:" + taskInfo.requestId);
        } catch (Exception e) {
            e.printStackTrace();
            taskFailCheckBox.setChecked(false);
            TaskUtils.writeTaskLog("构建放空数据失败：" + taskInfo.requestId + "请稍后重试");
            CommonUtil.showErrorMessage(this, ExceptionUtils.getErrorMessage(e));
        }
    }

    @Override
    protected void initViews() {
        // Must run after setContentView and before initEvents. mLeftLayout and mLeftText are
        // inherited fields assigned here.
        setTitle("任务执行");
        mLeftLayout = findViewById(R.id.iv_tools_left);
        mLeftText = findViewById(R.id.tv_left);
        priceSpreadUnpaidText = findViewById(R.id.tv_price_spread_unpaid);
        scrollView = findViewById(R.id.scroll_task_release);
        releaseLayout = findViewById(R.id.layout_release);
        slideView = findViewById(R.id.btn_done);
        clickButton = findViewById(R.id.btn_click);
        releaseButton = findViewById(R.id.btn_release);
        commentEdit = findViewById(R.id.comment_content);
        modifyServiceLayout = findViewById(R.id.view_modify_service);
        captureBlockLayout = findViewById(R.id.ll_capture_block);
        videoBlockLayout = findViewById(R.id.ll_video_block);
        signatureItemLayout = findViewById(R.id.add_signature_item);
        feeItemLayout = findViewById(R.id.add_fee_item);
        //---------------------救援失败------------------
        taskFailLayout = findViewById(R.id.layout_task_fail);
        taskFailButton = findViewById(R.id.btn_task_fail);
        taskFailCheckBox = findViewById(R.id.cb_task_fail);
        failReasonGroup = findViewById(R.id.rg_fail);
        /* 上部分布局*/
        distanceLayout = findViewById(R.id.layout_distance);
        distanceText = findViewById(R.id.tuoche_distance);
        /*蓄电池信息*/
        storageBatteryLayout = findViewById(R.id.layout_storage_battery_result);
        storageBatteryScanner = findViewById(R.id.iv_storage_battery_scanner);
        storageBatteryResultText = findViewById(R.id.tv_storage_battery_result);
        /* 系统注意事项*/
        noticeLayout = findViewById(R.id.cl_task_notice);
        noticeText = findViewById(R.id.tv_task_notice);

        // The notice dialog starts empty; loadTaskInfo fills it with the task's notices.
        noticeDialog = new TaskNoticeDialog();
        confirmDialog = new TaskInfoConfirmDialog(getContext());
        suggestNoticeView = findViewById(R.id.suggest_notice);
    }

    @Override
    public void onClick(View v) {
        // Taps for which ClickUtils.isFastDoubleClick is true are dropped before any case runs.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_tools_left:
                finish();
                break;
            case R.id.btn_click:
                presenter.showTrailerConfirm();
                break;
            // Toggling the box here runs the same listener as tapping the box itself.
            case R.id.btn_task_fail:
                taskFailCheckBox.setChecked(!taskFailCheckBox.isChecked());
                break;

            // Reuses the last enabled FALLEMPTY entry already in the flow when there is one;
            // otherwise startFallEmptyFlow builds one, saves it and opens the page.
            case R.id.btn_release:
                boolean showFalllEmptyPage = false;
                int falllPosition = 0;
                CommandDTO commandPhoto = null;

                List<CommandDTO> dtoList1 = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
                for (int i = 0; i < (dtoList1.size() > 0 ? dtoList1.size() : 0); i++) {
                    CommandDTO dto = dtoList1.get(i);
                    if ("FALLEMPTY".equals(dto.type) && !dto.disable) {
                        falllPosition = i;
                        commandPhoto = dto;
                        showFalllEmptyPage = true;
                    }
                }
                if (showFalllEmptyPage) {
                    Intent intent1 = new Intent(this, FallEmptySecondActivity.class);
                    intent1.putExtra("extra_taskInfodto_id", taskInfo.requestId);
                    intent1.putExtra("COMMAND_PHOTO", commandPhoto);
                    intent1.putExtra("COMMAND_PHOTO_POSITION", falllPosition);
                    startActivityForResult(intent1, IntentConstant.REQUEST_CODE_RELEASE);
                } else {
                    startFallEmptyFlow();
                }
                break;
            case R.id.cl_task_notice:
                noticeDialog.show(getSupportFragmentManager());
                break;
        }
    }

    /**
     * The presenter must exist before initEvents, which registers its receiver and wires listeners
     * that call it. The task itself is loaded in onResume, not here; the car list request uses the
     * last time the selection dialog was shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG, "onCreate");
        setContentView(R.layout.task_doing_tuoche_activity);
        presenter = new TaskDoingPresenter(this);

        initViews();
        initEvents();
        loadCarList(AppPreferences.getInstance(this).getLastShowSelectCarTime());
    }

    /**
     * Undoes initEvents by unregistering the presenter's receiver, and cancels the poll timer so a
     * pending countdown cannot send a poll after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        WhiteListManager.getInstance().dismissDialog();
        presenter.unregisterReceiver();
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (confirmDialog != null) {
            confirmDialog = null;
        }
        if (whiteListDialog != null && whiteListDialog.isShowing()) {
            whiteListDialog.dismiss();
            whiteListDialog = null;
        }
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    /**
     * Ignored until a task with a request id has loaded. A KEEPING id is only logged; any other id
     * opens the result dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMsg(final OfflineTaskReporter.FinishedTask result) {
        if (taskInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(taskInfo.requestId)) {
            return;
        }
        if (!TextUtils.equals(result.taskId, "KEEPING")) {
            showRescueResultDialog(result);
        } else {
            TaskUtils.writeTaskLog("failure on get msg = " + "KEEPING");
        }
    }

    /**
     * Skipped while the activity is finishing or destroyed, or while a result dialog is already
     * showing. AGREE gives the failure-confirmed text and any other value the redispatch text. The
     * dialog cannot be cancelled, and its only button closes this screen.
     */
    public void showRescueResultDialog(OfflineTaskReporter.TaskRecord result) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (whiteListDialog != null && whiteListDialog.isShowing()) {
            return;
        }
        whiteListDialog = new WhiteListDialog(this);
        whiteListDialog.setTitle("救援结果已确定:");
        StringBuffer buffer = new StringBuffer();
        if (TextUtils.equals("AGREE", result.taskId)) {
            buffer.append("确定救援失败.");
        } else {
            buffer.append("重新派单.");
        }
        whiteListDialog.setContent(buffer.toString());
        whiteListDialog.setCancelable(false);
        whiteListDialog.setPositiveButton("关闭当前页面", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                TaskDoingTuocheActivity.this.finish();
            }
        });
        whiteListDialog.show();
    }

    /**
     * Consuming KeyEvent.KEYCODE_BACK disables the back key, so the screen is left
     * through the title bar's left button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * setIntent must come before loadTaskInfo, which reads the request id and message id through
     * getIntent().
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.d(TAG, "onNewIntent");
        setIntent(intent);
        loadTaskInfo();
    }

    /**
     * Reloads the task from the database each time the screen comes back, so changes saved
     * elsewhere are picked up, and restarts the asset upload service.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume");
        loadTaskInfo();
        receivedTasks = getReceivedTasks();
        WhiteListManager.getInstance().onActivityResumed(TaskDoingTuocheActivity.this);
        setLeftText();
        AssetUploadManager.getInstance().startUploadService(getContext());
    }

    /**
     * Raises the local urge count and refreshes the right-hand action only when the request id
     * matches this task; dealUrgentlyCall runs in either case.
     */
    @Override
    public void onUrgentlyCall(final String requestId) {
        if (isCurrentTask(taskInfo.requestId, requestId)) {
            taskInfo.urgeCount++;
            setRightAction(taskInfo);
        }
        dealUrgentlyCall(taskInfo.requestId, requestId);
    }

    /**
     * Same count update as onUrgentlyCall, but without calling dealUrgentlyCall.
     */
    @Override
    public void onUrgentlyCallWait(String requestId) {
        if (isCurrentTask(taskInfo.requestId, requestId)) {
            ///催单成功之后，催单的次数增加
            taskInfo.urgeCount++;
            setRightAction(taskInfo);
        }
    }

    /**
     * Rebuilds only the video block, and only for an event whose request id matches the loaded
     * task.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoProcess(final VideoProcessEvent event) {
        if (taskInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(taskInfo.requestId) && taskInfo.requestId.equals(event.getRequestId())) {
            if (presenter != null) {
                presenter.addVideoBlock(videoCategoryListener);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTaskEvent(final TaskRefreshEvent event) {
        switch (event.type) {
            /*蓄电池扫描结果回填*/
            case "type_storage_battery_info":
                // Stores the scanned battery info, updates the label and saves the task right
                // away.
                taskInfo.storageBatteryInfo = event.storageBatteryInfo;
                LogUtils.e("TYPE_STORAGE_BATTERY_INFO", "TYPE_STORAGE_BATTERY_INFO:" + event.storageBatteryInfo);
                refreshStorageBatteryInfo();
                new TaskInfoDao(getContext()).updateTaskInfo(taskInfo.convertToRealmObject());
                break;
            case "task_refresh_partly":
                // Only offline charges are merged. When the incoming charges are paid and local
                // charges exist, only the paid flag is copied and the other local fields stay as
                // they are; otherwise the incoming object replaces the local one. This case does
                // not save, so a later loadTaskInfo reads whatever the database holds.
                if (event.requestId.equals(taskInfo.requestId)) {
                    if (event.taskInfo != null && event.taskInfo.offlineCharges != null) {
                        // 一旦离线费用被支付,不再进行离线费用回写操作
                        if (event.taskInfo.offlineCharges.isPaid && taskInfo.offlineCharges != null) {
                            taskInfo.offlineCharges.isPaid = true;
                        } else {
                            taskInfo.offlineCharges = event.taskInfo.offlineCharges;
                        }
                    }
                }
        }
    }

    /**
     * An empty value shows the tips text in the secondary colour; any value shows the result text
     * in the theme colour.
     */
    private void refreshStorageBatteryInfo() {
        if (TextUtils.isEmpty(taskInfo.storageBatteryInfo)) {
            storageBatteryResultText.setText(R.string.task_doing_tuoche_storage_battery_tips);
            storageBatteryResultText.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text2));
        } else {
            storageBatteryResultText.setText(R.string.task_doing_tuoche_storage_battery_result);
            storageBatteryResultText.setTextColor(ContextCompat.getColor(getContext(), R.color.ciara_theme));
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showShortToast(msg);
    }

    /**
     * 重新加载下页面的数据
     */
    public void loadTaskInfo() {
        // Clears the notification and marks the message read for this request id before loading.
        // An invalid id, a database error or a missing record each leave taskInfo1 null, which
        // closes the screen.
        try {
            String requestId = getIntent().getStringExtra("extra_taskInfodto_id");
            String messageId = getIntent().getStringExtra("MESSAGE_ID");

            NotificationHelper.cancelNotificationById(getContext(), requestId);
            MessageActions.markMessageRead(getContext(), messageId, requestId);
            LogUtils.d(TAG, "传递过来的id---" + requestId);
            LogUtils.d(TAG, "任务获取成功---" + TaskManager.getInstance().getCurrentServiceId());
            TaskInfo taskInfo1 = null;
            if (StringUtils2.isValidRequestId(requestId)) {
                try {
                    TaskInfoDao taskInfoDao = new TaskInfoDao(this);
                    taskInfo1 = taskInfoDao.findByRequestId(requestId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (taskInfo1 == null) {
                LogUtils.d(TAG, "数据库没有此任务---" + TaskManager.getInstance().getCurrentServiceId());
                finish();
                return;
            }
            // taskInfo is replaced as a whole, so in-memory edits that were never saved, such as
            // merged offline charges, are dropped here.
            taskInfo = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo1);
            // isTrailerOrder has to be set before refreshTaskView branches on it, and the tonnage
            // migration runs before anything reads the tonnage values.
            isTrailerOrder = presenter.canModify(taskInfo);
            migrateOldTonnage();
            setRightAction(taskInfo);
            LogUtils.d(TAG, "订单号---" + taskInfo.reqNo);
            LogUtils.d(TAG, "获取的数据---" + taskInfo.serviceTypeDTO.toString());
            LogUtils.d(TAG, "父流程---" + taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.size());
            LogUtils.d(TAG, "子流程---" + taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(0).commands.size());

            // Disabled children are removed only from the first flow entry, and only in this
            // working copy; other entries keep theirs.
            Iterator<CommandDTO> iterator = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(0).commands.iterator();
            while (iterator.hasNext()) {
                CommandDTO dto = iterator.next();
                if (dto.disable) {
                    LogUtils.d(TAG, "隐藏的流程---" + dto.toString());
                    iterator.remove();//安全地删除元素
                }
            }
            ////把最新的提示列表添加进去
            if (TextUtils.isEmpty(taskInfo.notices)) {
                noticeLayout.setVisibility(View.GONE);
            } else {
                noticeLayout.setVisibility(View.VISIBLE);
                // The one-line summary strips newlines, carriage returns and tabs, while the
                // dialog keeps the full text.
                noticeText.setText(taskInfo.notices.replaceAll("\n", "").replaceAll("\r", "").replaceAll("\t", ""));
                noticeDialog.setNotice(taskInfo.notices);
            }
            refreshTaskView();
        } catch (Exception e) {
            // A failure while building the view shows an error with the current service id and
            // logs the task. The method then carries on to the price-spread and fail-reason steps.
            e.printStackTrace();
            CommonUtil.showErrorMessage(this, "拖车数据异常---" + TaskManager.getInstance().getCurrentServiceId());
            TaskUtils.writeTaskLog(taskInfo.toString());
            LogUtils.d(TAG, "初始化数据异常---" + TaskManager.getInstance().getCurrentServiceId());
        }
        /*价格利差推送显示弹窗*/
        if (!TextUtils.isEmpty(AppPreferences.getInstance(this).getLocalShowOrderSpreadUnpaidNow())) {
            showTaskPriceSpreadPayDialog(taskInfo);
            AppPreferences.getInstance(this).setLocalShowOrderSpreadUnpaidNow(null);
        }
        if (taskInfo.isPriceSpreadUnPaid) {
            priceSpreadUnpaidText.setVisibility(View.VISIBLE);
        } else {
            priceSpreadUnpaidText.setVisibility(View.GONE);
        }

        // Restoring the fail reason is posted to the view's queue and runs after this rebuild
        // finishes; restoreFailReason checks again that the activity is still alive.
        findViewById(R.id.scroll_task_release).post(new Runnable() {
            @Override
            public void run() {
                restoreFailReason();
            }
        });
    }

    /**
     * Restores a saved rescue failure only when the reporter's data belongs to this task, records
     * a failure and has a non-empty reason. Ticking the box runs its listener, which rebuilds the
     * view and clears the comment. A reason matching no label leaves every radio button unchecked.
     */
    private void restoreFailReason() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        OfflineTaskReporter.RescueData data = OfflineTaskReporter.getRescueData();
        if (data == null) {
            return;
        }
        if (!TextUtils.equals(data.taskId, taskInfo.requestId)) {
            return;
        }
        if (!data.hasRescueFailure) {
            return;
        }
        if (TextUtils.isEmpty(data.taskFailReason)) {
            return;
        }
        taskFailCheckBox.setChecked(true);
        RadioButton radioButton = findFailReasonButton(data.taskFailReason);
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }

    /**
     * Compares the reason with the trimmed label of each of the seven buttons in order and returns
     * the first equal one, or null when none matches.
     */
    private RadioButton findFailReasonButton(String reason) {
        RadioButton r1 = findViewById(R.id.rbtn_fail_tool);
        RadioButton r2 = findViewById(R.id.rbtn_fail_service);
        RadioButton r3 = findViewById(R.id.rbtn_fail_done);
        RadioButton r4 = findViewById(R.id.rbtn_fail_around);
        RadioButton r5 = findViewById(R.id.rbtn_fail_risk);
        RadioButton r6 = findViewById(R.id.rbtn_fail_car);
        RadioButton r7 = findViewById(R.id.rbtn_fail_other);

        if (TextUtils.equals(reason, r1.getText().toString().trim())) {
            return r1;
        }
        if (TextUtils.equals(reason, r2.getText().toString().trim())) {
            return r2;
        }
        if (TextUtils.equals(reason, r3.getText().toString().trim())) {
            return r3;
        }
        if (TextUtils.equals(reason, r4.getText().toString().trim())) {
            return r4;
        }
        if (TextUtils.equals(reason, r5.getText().toString().trim())) {
            return r5;
        }
        if (TextUtils.equals(reason, r6.getText().toString().trim())) {
            return r6;
        }
        if (TextUtils.equals(reason, r7.getText().toString().trim())) {
            return r7;
        }

        return null;
    }

    /**
     * 没有新吨位时, 把旧吨位转换为新吨位并保存
     */
    private void migrateOldTonnage() {
        // No task or no service-modify data means nothing to migrate.
        if (taskInfo == null || taskInfo.serviceModifyDTO == null) {
            return;
        }
        // If any of the three new-format values is already present, nothing is migrated, not even
        // the other two fields.
        if (TaskCarTonnage.hasNewTonnage(taskInfo.serviceModifyDTO.trailerTonnageValue) //
            || TaskCarTonnage.hasNewTonnage(taskInfo.serviceModifyDTO.craneTonnageValue) //
            || TaskCarTonnage.hasNewTonnage(taskInfo.serviceModifyDTO.forkliftTonnageValue)) {
            return;
        }
        // Each old field found is converted into its new field and then cleared. The task is saved
        // only when at least one field moved.
        boolean migrate = false;
        if (TaskCarTonnage.hasOldTonnage(taskInfo.serviceModifyDTO.trailerTonnage)) {
            migrate = true;
            taskInfo.serviceModifyDTO.trailerTonnageValue = TaskCarTonnage.transferFromOldTonnage(taskInfo.serviceModifyDTO.trailerTonnage);
            taskInfo.serviceModifyDTO.trailerTonnage = null;
        }
        if (TaskCarTonnage.hasOldTonnage(taskInfo.serviceModifyDTO.craneTonnage)) {
            migrate = true;
            taskInfo.serviceModifyDTO.craneTonnageValue = TaskCarTonnage.transferFromOldTonnage(taskInfo.serviceModifyDTO.craneTonnage);
            taskInfo.serviceModifyDTO.craneTonnage = null;
        }
        if (TaskCarTonnage.hasOldTonnage(taskInfo.serviceModifyDTO.forkliftTonnage)) {
            migrate = true;
            taskInfo.serviceModifyDTO.forkliftTonnageValue = TaskCarTonnage.transferFromOldTonnage(taskInfo.serviceModifyDTO.forkliftTonnage);
            taskInfo.serviceModifyDTO.forkliftTonnage = null;
        }
        if (migrate) {
            TaskInfoDao taskInfoDao = new TaskInfoDao(getContext());
            taskInfoDao.updateTaskInfo(taskInfo.convertToRealmObject());
        }
    }

    /**
     * 刷新（初始化）界面
     */
    public void refreshTaskView() {
        // Rebuilds every block from taskInfo; it is called on each load and on each change of the
        // failure box.
        if (taskInfo == null) {
            return;
        }

        PromptDTO dto = taskInfo.promptDTO;
        if (dto != null && taskInfo.taskStatus < 3) {
            // The prompt is shown only while the task status is below 3, and at most once per
            // screen instance.
            if (!promptShown) {
                PromptTipsDialog dialog = new PromptTipsDialog(this, dto);
                dialog.show();
                promptShown = true;
            }
        }

        // The release area and the battery label appear only while the task status is below 3.
        if (taskInfo.taskStatus < 3) {
            releaseLayout.setVisibility(View.VISIBLE);
            refreshStorageBatteryInfo();
        } else {
            releaseLayout.setVisibility(View.GONE);
        }

        showReleaseHelpOverlay();

        // Modify, photo, video, signature and fee views are all rebuilt through the presenter, in
        // that order.
        presenter.addModifyView();
        if (taskInfo.serviceTypeDTO.id == TaskServiceType.TYPE_CHARGE_BATTERY) {
            storageBatteryLayout.setVisibility(View.VISIBLE);
        } else {
            storageBatteryLayout.setVisibility(View.GONE);
        }
        //处理拖车complete action
        if (isTrailerOrder) {
            // For trailer orders the recorded times pick the state: no start time means not
            // started. A start time without a stop time means in progress. Both times mean done.
            if (taskInfo.trailerStartTime == 0) {
                setTrailerStatus(STATUS_NOT_STARTED);
            } else if (taskInfo.trailerStopTime == 0) {
                // In progress: the plain button replaces the slide and the failure box is hidden.
                // trailerStatus is not changed here, because taps go through clickButton rather
                // than the slide.
                clickButton.setVisibility(View.VISIBLE);
                clickButton.setText(getResString(R.string.tuoche_doing));
                slideView.setVisibility(View.GONE);
                taskFailCheckBox.setVisibility(View.GONE);
                isTrailing = true;
            } else {
                // Done: the distance shown is the manually entered value, or when that is empty,
                // one computed by CommonUtil for this request.
                clickButton.setVisibility(View.GONE);
                slideView.setVisibility(View.VISIBLE);
                taskFailCheckBox.setVisibility(View.GONE);
                distanceLayout.setVisibility(View.VISIBLE);
                String distance = taskInfo.manualTrailerKm;
                if (StringUtils2.isNullOrEmpty(distance)) {
                    distance = CommonUtil.getTrailerDistance(this, taskInfo.requestId, false);
                }
                distanceText.setText(distance);
                setTrailerStatus(STATUS_DONE);
                isTrailing = false;
            }
        } else {
            setTrailerStatus(STATUS_DONE);
        }

        // Photo blocks are built after the state is known, because isTrailing is passed in.
        presenter.addPhotoBlocks(isTrailing, photoCategoryListener);
        presenter.addVideoBlock(videoCategoryListener);
        //是不是已经在主动提醒了
        if (taskInfo.localIsNotifyLackOfPhoto) {
            // When the task is already flagged for missing photos, the completeness check runs
            // again so the tip comes back. lack-before is true only in the done state.
            canSubmitAiCheck(false, trailerStatus == STATUS_DONE);
        }
        presenter.addSignatureViews();
        presenter.addFeeView();
        // Applied last so that, while the box is ticked, the rescue-failed state overrides
        // whatever the trailer times chose.
        if (taskFailCheckBox.isChecked()) {
            setTrailerStatus(STATUS_RESCUE_FAILED);
        }
    }

    /**
     * Opens capture on the first child of the photo block, and only if that child is a photo
     * category view.
     */
    private void refreshPhotoCategory() {
        View photoCategoryView = captureBlockLayout.getChildAt(0);
        if (photoCategoryView instanceof TaskProcessPhotoCategoryView) {
            ((TaskProcessPhotoCategoryView) photoCategoryView).openCapture();
        }
    }

    /**
     * Ignores calls before a task has loaded, values outside 0 to 3 and repeats of the current
     * state, so the notice and slide text change only on a real change. The garage tip shows in
     * every state except rescue failure, and only when the task needs a garage and has tip text.
     */
    public void setTrailerStatus(int status) {
        if (taskInfo == null) {
            return;
        }
        if (status < 0 || status > 3) {
            return;
        }
        if (trailerStatus == status) {
            return;
        }
        trailerStatus = status;
        if (taskInfo.isNeedGarage && !TextUtils.isEmpty(taskInfo.garageDestinationTips)) {
            if (status == STATUS_DONE || status == STATUS_NOT_STARTED || status == STATUS_DOING) {
                suggestNoticeView.setText(taskInfo.garageDestinationTips);
                suggestNoticeView.setVisibility(View.VISIBLE);
            } else {
                suggestNoticeView.setVisibility(View.GONE);
            }
        } else {
            suggestNoticeView.setVisibility(View.GONE);
        }
        updateSlideButtonText(status);
    }

    /**
     * Three states fill the slide_button_text format with an action label; the in-progress state
     * uses the tuoche_doing string unchanged.
     */
    public void updateSlideButtonText(int status) {
        switch (status) {
            case STATUS_NOT_STARTED:
                slideView.setText(String.format(getResString(R.string.slide_button_text), "开始拖车"));
                return;
            case STATUS_DOING:
                slideView.setText(getString(R.string.tuoche_doing));
                return;
            case STATUS_DONE:
                slideView.setText(String.format(getResString(R.string.slide_button_text), "执行完成"));
                return;
            case STATUS_RESCUE_FAILED:
                slideView.setText(String.format(getResString(R.string.slide_button_text), "救援失败"));
                return;
            default:
                break;
        }
    }

    /**
     * Reloads the task from the database instead of using taskInfo, so the photo list sent is what
     * has been saved. URLs are built with the last-check flag and the order type and sent with the
     * service type id.
     */
    private void requestAiCheck(boolean lastCheck) {
        try {
            TaskInfoDao taskInfoDao = new TaskInfoDao(this);
            TaskInfo taskInfo1 = taskInfoDao.findByRequestId(taskInfo.requestId);
            // With no stored record, nothing is sent and nothing is retried, so the held-back step
            // waits for the next slide.
            if (taskInfo1 == null) {
                return;
            }
            List<CommandDTO> allPhotos = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo1).serviceTypeDTO.taskFlowDTO.commandDTOList;
            List picUrlList = PictureUtils.buildPicUrls(getContext(), allPhotos, taskInfo1.getRequestId(), lastCheck, isTrailerOrder);
            // The photo list is logged only on internal builds.
            if (UrlUtils.isInternalBuild()) {
                LogUtils.e("ai", "ai check photos:" + JsonManager.toString(picUrlList));
                TaskUtils.writeTaskLog("ai check photos:" + JsonManager.toString(picUrlList));
            }
            showLoading(getString(R.string.task_ai_check_photo_loading));
            HttpManager.request(this, new BaseHttpCallback<BaseResponse2<AICheckConfig>>() {

                @Override
                public Call onRequest() {
                    AccountApi api = HttpManager.createService(AccountApi.class);
                    int serviceTypeId = TaskManager.getServiceTypeId(taskInfo);
                    AICheckOrderRequestBean requestBean = new AICheckOrderRequestBean(taskInfo1.getRequestId(), picUrlList, serviceTypeId);
                    return api.aiCheckOrder(requestBean);
                }

                @Override
                public void onFailure(Exception e) {
                    hideLoading();
                    ToastUtils2.showToast(e.getMessage());
                    retryTaskAction();
                    TaskUtils.writeTaskLog("requestAICheckPhoto failure " + e.getMessage());
                }

                @Override
                public void onSuccess(BaseResponse2<AICheckConfig> response) {
                    // aiCheckRunning is set before the capability flag is read, so on the declined
                    // path it stays set and later isAICheckContinue calls pass straight through.
                    aiCheckRunning = true;
                    if (!response.getData().isCanAiCheckOrder()) {
                        hideLoading();
                        retryTaskAction();
                        return;
                    }
                    // The timeout is in seconds, since startCountdown multiplies it by 1000, and
                    // it is kept in preferences. A negative value polls once at once with no
                    // timer. Otherwise the first poll waits for the countdown. Example: timeout 5
                    // and retry limit 3 give polls about 5, 10 and 15 seconds apart while each
                    // answer stays pending.
                    int aiCheckTimeoutDuration = response.getData().getTimeout();
                    AppPreferences.getInstance(getContext()).setAiCheckPhotoTimeoutDuration(aiCheckTimeoutDuration);
                    aiCheckRetryTimes = response.getData().getRetryTimes();
                    aiCheckInstId = response.getData().getInstId();
                    pollCount = 0;
                    if (aiCheckTimeoutDuration < 0) {
                        pollAiCheckResult();
                        // Cleared right after the single poll is sent, before its answer arrives.
                        aiCheckRunning = false;
                    } else {
                        startCountdown(aiCheckTimeoutDuration);
                        pollTimer.start();
                    }
                }
            });
        } catch (Exception e) {
            // A failure while preparing the request only shows a toast and does not call
            // retryTaskAction.
            e.printStackTrace();
            ToastUtils2.showToast(e.getMessage());
        }

    }

    /**
     * Counts one attempt before each request. A 443 answer ends the check and shows the server's
     * message. A 445 answer below the limit waits for another countdown; a 445 at the limit, or
     * any other code, ends the check and resumes the held-back step.
     */
    private void pollAiCheckResult() {
        pollCount++;
        HttpManager.request(getContext(), new BaseHttpCallback<BaseResponse2>() {
            @Override
            public Call onRequest() {
                AccountApi api = HttpManager.createService(AccountApi.class);
                return api.getAiCheckResult(taskInfo.requestId, aiCheckInstId);
            }

            @Override
            public void onFailure(Exception e) {
                pollCount--;
                // When the timeout was negative, no timer exists. In that case a failed request or
                // a 445 ends polling, hides the loading view and resumes the pending action.
                if (pollTimer != null) {
                    pollTimer.start();
                } else {
                    hideLoading();
                    retryTaskAction();
                }
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                // Dropping the timer reference means the next accepted check builds a new timer
                // with its own timeout in startCountdown.
                if (response.getCode() == 443) {
                    aiCheckRunning = false;
                    if (pollTimer != null) {
                        pollTimer = null;
                    }
                    hideLoading();
                    showAiCheckDialog(response.getInfo());
                } else if (response.getCode() == 445 && pollCount >= aiCheckRetryTimes) {
                    // Example: with a limit of 3, the third pending answer lands here, since
                    // pollCount is then 3.
                    aiCheckRunning = false;
                    if (pollTimer != null) {
                        pollTimer = null;
                    }
                    hideLoading();
                    retryTaskAction();
                } else if (response.getCode() == 445 && pollCount < aiCheckRetryTimes) {
                    // Below the limit, the same timer is started again for another full timeout
                    // before the next poll.
                    if (pollTimer != null) {
                        pollTimer.start();
                    } else {
                        hideLoading();
                        retryTaskAction();
                    }
                } else {
                    // Any code other than 443 or 445 lets the held-back step go ahead.
                    aiCheckRunning = false;
                    hideLoading();
                    retryTaskAction();
                }
            }
        });
    }

    /**
     * A negative timeout cancels and drops any existing timer. Otherwise a timer is created only
     * when none exists, so an existing one keeps the duration it was built with. It ticks every
     * second, but only its finish acts, by sending a poll.
     */
    private void startCountdown(int aiCheckTimeoutDuration) {
        if (aiCheckTimeoutDuration < 0) {
            if (pollTimer != null) {
                pollTimer.cancel();
                pollTimer = null;
            }
            return;
        }

        if (pollTimer == null) {
            pollTimer = new CountDownTimer(1000L * aiCheckTimeoutDuration, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    pollAiCheckResult();
                }
            };
        }
    }

    /**
     * ai check dialog
     *
     * @param message
     */
    private void showAiCheckDialog(String message) {

        // The dialog is built once and cannot be cancelled. Its buttons, title and text are set
        // again on every showing, and an empty server message falls back to the default content
        // string.
        if (cyyAlertDialog == null) {
            cyyAlertDialog = new CyyAlertDialog(this, 0);
            cyyAlertDialog.setCancelable(false);
        }

        cyyAlertDialog.setConfirmText(getString(R.string.task_ai_check_photo_dialog_confirm));
        cyyAlertDialog.setConfirmClickListener(this::onAiCheckConfirm);
        cyyAlertDialog.setCancelText(getString(R.string.task_ai_check_photo_dialog_ignore));
        cyyAlertDialog.setCancelClickListener(this::onAiCheckIgnore);
        cyyAlertDialog.setTitle(R.string.dialog_title_tips);
        if (TextUtils.isEmpty(message)) {
            cyyAlertDialog.setContentText(getString(R.string.task_ai_check_photo_dialog_content));
        } else {
            cyyAlertDialog.setContentText(message);
        }
        cyyAlertDialog.show();
    }

    /**
     * Confirm takes the user back to capture in the first photo block; the held-back step is not
     * resumed.
     */
    private void onAiCheckConfirm(CyyAlertDialog dialog) {
        cyyAlertDialog.dismiss();
        refreshPhotoCategory();
    }

    /**
     * Ignore resumes the held-back step as if the check had passed.
     */
    private void onAiCheckIgnore(CyyAlertDialog dialog) {
        cyyAlertDialog.dismiss();
        retryTaskAction();
    }

    /**
     * Tip dialog that cannot be cancelled; its button only dismisses it.
     */
    private void showTipsDialog(String message) {
        showTipsNotCancel(message, new CyyAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(CyyAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
    }

    /**
     * The button clears the photo at the reported index through the presenter and then dismisses
     * the tip, sending the user back to capture it.
     */
    private void showCaptureTips(String message, final int index) {
        showTipsNotCancel(message, getString(R.string.task_capture_to_capture), new CyyAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(CyyAlertDialog sweetAlertDialog) {
                if (presenter != null) {
                    presenter.clearPhotoAt(index);
                    sweetAlertDialog.dismiss();
                }
            }
        });
    }

    /**
     * Kept in alertDialog so onDestroy can dismiss it; confirming removes a photo asset.
     */
    private void showDeletePhotoDialog(int flowPosition, int commandPosition) {
        alertDialog = new MyAlertDialog.Builder(getContext()).setTitle(R.string.dialog_title_tips).setMessage(R.string.dialog_delete_photo).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                removeCommandAsset(flowPosition, commandPosition, true);
                dialog.dismiss();
            }
        }).create();
        alertDialog.show();
    }

    /**
     * flowPosition indexes the flow list and commandPosition that entry's children. A child
     * position past the end is ignored. After the change, the task is saved and loadTaskInfo
     * rebuilds every view from the saved record.
     */
    private void removeCommandAsset(int flowPosition, int commandPosition, boolean isPhotoType) {
        if (taskInfo == null) {
            return;
        }
        List<CommandDTO> dtoList = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
        if (dtoList == null || dtoList.isEmpty()) {
            return;
        }

        CommandDTO parentCommand = dtoList.get(flowPosition);
        if (parentCommand == null) {
            return;
        }

        List<CommandDTO> commands = parentCommand.commands;
        if (commands == null || commands.size() <= commandPosition) {
            return;
        }

        CommandDTO childCommand = dtoList.get(flowPosition).commands.get(commandPosition);
        // For anything but a video, a record describing the photo is saved if absent and the
        // upload manager is asked to process its next item.
        if (!TaskFlowCommandType.isVideoType(childCommand)) {
            TaskAssetsUpLoadDao dao = new TaskAssetsUpLoadDao();
            TaskAssetsUpLoad info = new TaskAssetsUpLoad();
            info.setRequestId(taskInfo.requestId);
            info.setCommandParentId(childCommand.id);
            info.setCreateTime(CommonUtil.parseTimeMillis(childCommand.picTime));
            info.setFilePath(childCommand.picPath);
            info.setCommandStr(JsonManager.toString(childCommand));
            info.setType(1);
            info.setActionType(1);
            dao.saveIfAbsent(info);

            AssetUploadManager.getInstance().uploadNext(getContext());
        }


        // A child with picUrl set keeps its slot but loses its local path, time, size and
        // completion, so it shows as not taken. A child without picUrl is removed through
        // TaskUtils, with separate helpers for photos and videos.
        boolean hasAsset = !TextUtils.isEmpty(childCommand.picUrl);
        if (hasAsset) {
            childCommand.picPath = null;
            childCommand.picTime = null;
            childCommand.picTimeMillis = 0;
            childCommand.isComplete = false;
            childCommand.imgHeight = 0;
            childCommand.imgWidth = 0;
            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(flowPosition).commands.set(commandPosition, childCommand);
        } else {
            if (isPhotoType) {
                taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList = TaskUtils.removeCommandAndRenumber(
                    dtoList,
                    flowPosition,
                    commandPosition
                );
            } else {
                taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList = TaskUtils.removeVideoCommandAndRenumber(
                    dtoList,
                    flowPosition,
                    commandPosition
                );
            }
        }
        TaskInfoDao taskInfoDao1 = new TaskInfoDao(getContext());
        taskInfoDao1.updateTaskInfo(taskInfo.convertToRealmObject());
        loadTaskInfo();
    }

    /**
     * Same flow as the photo dialog, but confirming removes a video asset.
     */
    private void showDeleteVideoDialog(int flowPosition, int commandPosition) {
        alertDialog = new MyAlertDialog.Builder(getContext()).setTitle(R.string.dialog_title_tips).setMessage(R.string.dialog_delete_video).setNegativeButton(R.string.cancel, TaskDoingTuocheActivity::onDeleteCancel).setPositiveButton(R.string.confirm, (dialog, which) -> onDeleteVideoConfirm(flowPosition, commandPosition, dialog, which)).create();
        alertDialog.show();
    }

    private static void onDeleteCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Passes false for the photo flag, so the video helper in TaskUtils handles the removal.
     */
    private void onDeleteVideoConfirm(int flowPosition, int commandPosition, DialogInterface dialog, int which) {
        removeCommandAsset(flowPosition, commandPosition, false);
        dialog.dismiss();
    }

    /**
     * Shown at most once per screen instance, only while the task status is below 3 and only until
     * the preference records that the help was seen. Tapping the overlay sets that preference and
     * removes the view, so it does not return on later tasks.
     */
    private void showReleaseHelpOverlay() {
        if (helpOverlayShown) {
            return;
        }
        if (taskInfo.taskStatus >= 3) {
            return;
        }
        if (AppPreferences.getInstance(this).isFirstTaskReleaseHelp()) {
            return;
        }
        // The view goes straight into the window manager with default layout params and RGBA_8888
        // format, above the activity's own content.
        WindowManager manager = getWindowManager();
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.view_task_relase_help, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreferences.getInstance(TaskDoingTuocheActivity.this).setFirstTaskReleaseHelp(true);
                manager.removeView(view);
            }
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.RGBA_8888;
        manager.addView(view, layoutParams);
        helpOverlayShown = true;
    }

    /**
     * 修正拖车目的地流程的位置并保存
     */
    @Deprecated
    private void fixDestinationFlow(boolean migration) {
        // Without migration, a DESTINATION entry at position 0 is only moved to position 2 and the
        // task saved. With migration, names are normalised first. Then either DESTINATION is
        // pulled out of the trailer entry's children, or the signature children of an existing
        // DESTINATION entry are moved to the top level. The task is saved at the end.
        if (!migration) {
            CommandDTO command = TaskFlowCommandType.findCommand(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList, "DESTINATION");
            if (command != null && command.position == 0) {
                int position = TaskFlowCommandType.findCommandPosition(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList, "DESTINATION");
                taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(position).position = 2;
                TaskInfoDao taskInfoDao = new TaskInfoDao(this);
                taskInfoDao.updateTaskInfo(taskInfo.convertToRealmObject());
            }
            return;
        }

        normalizeDestinationNames();

        CommandDTO command = TaskFlowCommandType.findCommand(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList, "DESTINATION");
        if (command == null) {
            // 目的地流程在拖车流程的子流程中, 移到外层
            int trailerFlowPos = TaskFlowCommandType.findCommandPosition(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList, "TRAILER");
            // trailerFlowPos becomes list index 2 when a TRAILER entry exists and 1 otherwise, not
            // the index that was found.
            trailerFlowPos = trailerFlowPos != -1 ? 2 : 1;
            CommandDTO trailerPhotoFlow = TaskFlowCommandType.findCommand(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(trailerFlowPos).commands, "DESTINATION");
            // Data with both positions already non-zero returns here without saving.
            if (trailerPhotoFlow.position != 0 && taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(0) != null
                    && taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(0).position != 0) {
                return;
            }
            LogUtils.d(TAG, "需要转换错误工作流方案1，订单id:" + taskInfo.serviceTypeDTO.id);
            // The first entry is set to position 1, then the DESTINATION child is moved out and
            // inserted right after the trailer entry with position 2 and its children without
            // thumbnails removed.
            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(0).position = 1;
            int trailerIndex = TaskFlowCommandType.findCommandPosition(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(trailerFlowPos).commands, "DESTINATION");
            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(trailerFlowPos).commands.remove(trailerIndex);
            trailerPhotoFlow.position = 2;
            removeCommandsWithoutThumbnail(trailerPhotoFlow);
            int insertPos = trailerFlowPos + 1;
            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.add(insertPos, trailerPhotoFlow);

            if (taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(trailerFlowPos).commands != null && taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(trailerFlowPos).commands.isEmpty()) {
                int size = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(trailerFlowPos).commands.size();

                for (int i = 0; i < size; i++) {
                    if (TaskFlowCommandType.isShootType(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(trailerFlowPos).commands.get(i))) {
                        if (!TextUtils.isEmpty(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(trailerFlowPos).commands.get(i).code) && taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(trailerFlowPos).commands.get(i).code.contains("SIGNATURE")) {
                            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(trailerFlowPos).commands.get(i).position = 2;
                        }
                    }
                }
                for (CommandDTO signature : taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(trailerFlowPos).commands) {
                    insertPos++;
                    taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.add(insertPos, signature);
                }
                taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.remove(trailerFlowPos);
            }
        } else {
            // Same already-done test as the other branch, but here the task is saved before
            // returning.
            if (command.position != 0 && taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(0) != null
                    && taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(0).position != 0) {
                TaskInfoDao taskInfoDao = new TaskInfoDao(this);
                taskInfoDao.updateTaskInfo(taskInfo.convertToRealmObject());
                return;
            }
            LogUtils.d(TAG, "需要转换错误工作流方案2，订单id:" + taskInfo.serviceTypeDTO.id);
            // The first entry gets position 1 and DESTINATION gets position 2 before signature
            // children are moved up.
            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(0).position = 1;
            int flowPos = TaskFlowCommandType.findCommandPosition(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList, "DESTINATION");
            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(flowPos).position = 2;
            if (command.commands != null && !command.commands.isEmpty()) {
                Iterator<CommandDTO> iterator = command.commands.iterator();
                CommandDTO signature;
                while (iterator.hasNext()) {
                    signature = iterator.next();
                    if (!TextUtils.isEmpty(signature.code) && signature.code.contains("SIGNATURE")) {
                        // Each signature child is inserted directly after DESTINATION, so several
                        // come out in reverse order. Example: children S1 and S2 end up as
                        // DESTINATION, S2, S1.
                        taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.add(flowPos + 1, signature);
                        iterator.remove();
                    }
                }
            }

            removeCommandsWithoutThumbnail(command);
            int size = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.size();
            // The size is read after the insertions, so every shoot entry after DESTINATION whose
            // code contains SIGNATURE, moved ones included, gets position 2.
            for (int i = flowPos + 1; i < size; i++) {
                if (TaskFlowCommandType.isShootType(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i))) {
                    if (!TextUtils.isEmpty(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).code) && taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).code.contains("SIGNATURE")) {
                        taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).position = 2;
                    }
                }
            }

        }
        TaskInfoDao taskInfoDao = new TaskInfoDao(this);
        taskInfoDao.updateTaskInfo(taskInfo.convertToRealmObject());
    }

    private void normalizeDestinationNames() {
        // The first entry is skipped. A later shoot entry with no code and a name containing 拖车目的地
        // takes the name and code of its first child and loses its children without thumbnails.
        // With no children, its type is set to null instead.
        int size = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.size();
        // 第一个流程不做处理
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                continue;
            }
            if (TaskFlowCommandType.isShootType(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i))) {
                // 没有code且名字包含"拖车目的地"的拍摄流程, 用第一个子流程的名字和code
                if (TextUtils.isEmpty(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).code) && !TextUtils.isEmpty(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).name) && taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).name.contains("拖车目的地")) {
                    if (taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).commands != null && !taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).commands.isEmpty()) {
                        taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).name = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).commands.get(0).name;
                        if (TextUtils.isEmpty(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).code)) {
                            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).code = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).commands.get(0).code;
                        }
                        removeCommandsWithoutThumbnail(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i));
                    } else {
                        taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).type = null;
                    }
                }
            }
        }
    }

    /**
     * True only for trailer orders in the done state; non-trailer orders and rescue failure give
     * false.
     */
    public boolean isTrailerDone() {
        if (!isTrailerOrder) {
            return false;
        }
        return trailerStatus == STATUS_DONE;
    }

    /**
     * Fetches the user's cars and converts the response config to ConfigBean by a Gson round trip.
     * An empty car list skips selection; a failure only shows a toast.
     */
    public void loadCarList(long time) {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<CarsBean>>() {

            @Override
            public Call onRequest() {
                CarApi api = HttpManager.createService(CarApi.class);
                return api.getCars();
            }

            @Override
            public void onFailure(Exception e) {
                showShortToast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse2<CarsBean> response) {
                Gson gson = new Gson();
                ConfigBean configBean = gson.fromJson(gson.toJson(response.getConf()), ConfigBean.class);
                // The interval is in days, turned into milliseconds. Example: last shown at 0 with
                // an interval of 2 gives 2 × 86,400,000 = 172,800,000.
                double nextTime = time + configBean.getInterval() * 24.0 * 60.0 * 60.0 * 1000.0;
                if (response.getData().getItems().size() > 0) {
                    selectCarIfNeeded(response.getData().getItems(), configBean, nextTime);
                }
            }
        });
    }

    /**
     * Binds the chosen car on the server.
     */
    private void bindCar(CarsBean.ItemBean item) {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {

            @Override
            public Call onRequest() {
                CarApi api = HttpManager.createService(CarApi.class);
                return api.bindCar(item.getId());
            }

            @Override
            public void onFailure(Exception e) {
                showShortToast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                // On success, now becomes the last showing time, which delays the next dialog by
                // the config interval. The plate is kept and posted on the event bus wrapped in
                // TokenHolder.
                AppPreferences.getInstance(TaskDoingTuocheActivity.this).setLastShowSelectCarTime(System.currentTimeMillis());
                plateNumber = item.getPlateNumber();
                EventBus.getDefault().post(new TokenHolder(plateNumber));
                showShortToast("绑定成功");
            }
        });
    }

    /**
     * Plate of the matched or bound car. It starts empty, and selectCarIfNeeded treats empty as no
     * car chosen.
     */
    private String plateNumber = "";


}
