/*
 * Drives a full-screen camera that captures the photos of one task-flow command group. A snap tap
 * calls takePicture on the camera layout. The picture callback hands the bytes to savePhotoAsync,
 * which on a computation thread stamps location and watermark settings through writePhotoFile, and
 * saveCapturedPhoto then writes pendingCommand into the task reloaded from TaskInfoDao. Back on
 * the main thread, the thumbnail strip advances and the snap button is re-enabled. Gallery clicks
 * set currentCommand and pendingCommand, while the static captureEnabled flag, the snap button
 * state and a three-second reset handler together gate repeated captures.
 */
package com.obdenex.task.ui.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.user.LoginSession;

import com.dradavel.ciara.model.PhotoParam;
import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.ClickUtils;
import com.dradavel.ciara.util.IntentUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.LocationEvent;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.exception.ApiException;
import com.obdenex.common.map.AddressUpdateGate;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.map.MapLocation;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.manager.OptionalDirection;
import com.obdenex.manager.PhotoProcessor;
import com.obdenex.manager.StoragePaths;
import com.obdenex.task.camera.CameraController;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.entity.TaskServiceType;
import com.obdenex.task.presenter.TaskFlowCameraPresenter;
import com.obdenex.task.ui.widget.CameraViewLayout;
import com.obdenex.task.ui.widget.ShowThumbnailLayout;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.FileHelper;
import com.obdenex.utils.GpsUtils2;
import com.obdenex.utils.TaskUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The indexes releasePos, selectedType and selectedTypeItem arrive as intent extras and decide
 * which command list and entry the save, delete and guide code works on, so they have to stay in
 * step with the thumbnail layout.
 */
public class TaskFlowCameraNewActivity extends BaseCyyActivity {
    private static final String TAG = "TaskFlowCameraNewActivity";

    /**
     * Request code handed to the app-settings screen opened from the permission-denied dialog.
     */
    private final int settingsRequestCode = 101;
    /**
     * Tag put on the snap label by refreshCommandView; while present, the next snap tap returns to
     * live preview instead of capturing.
     */
    private final String redoTag = "TAG_REDO_CAPTURE";
    /**
     * Static, so its value is shared by every instance and survives recreate(); it is set false
     * while a capture is in flight and again in onDestroy.
     */
    public static boolean captureEnabled;

    protected ImageView snapButton;

    @Override
    public boolean isShowTips() {
        return false;
    }

    protected CameraViewLayout cameraLayout;
    public TaskInfoDTO taskInfo;
    /**
     * Command group whose sub-commands are counted for the title and for the upload limit; set by
     * gallery clicks.
     */
    private CommandDTO currentCommand;
    /**
     * The single entry the next photo is written into; refreshCommandView and the save path read
     * it without a null check, so a gallery click has to set it before a photo is taken.
     */
    private CommandDTO pendingCommand;
    private final int snapResetWhat = 1000;
    public int pendingIndex = 0;
    /**
     * -1 means the command list is taskFlowDTO.commandDTOList itself; any other value picks that
     * entry's commands as the list.
     */
    public int releasePos = -1;
    /**
     * selectedType indexes the chosen command list; selectedTypeItem indexes the sub-command
     * within it and is advanced after a save.
     */
    public int selectedType = 0;
    public int selectedTypeItem = 0;
    public int serviceTypeId = 0;
    public int typeItemIndex = 0;
    private MyAlertDialog alertDialog;
    private SnapResetHandler resetHandler;
    private ImageView switchCameraButton;
    private TextView titleView;
    private TextView flashText;
    private TextView backButton;
    private TextView helpButton;
    private TextView snapText;
    private boolean rescue;
    /**
     * Upload limit from the intent; -1 means maxAssetCount from the task data is used instead.
     */
    private int maxPhotoCount;
    /**
     * Weak reference the dialog code checks, requiring a live, non-finishing activity before
     * anything is shown.
     */
    private WeakReference<Context> contextRef;
    /**
     * When true, getRequiredCount reports 1 regardless of the command data.
     */
    private boolean rescueFailed;
    /**
     * Cached result of getRequiredCount; 0 means it has to be computed again.
     */
    private int requiredPhotoCount;
    private TaskFlowCameraPresenter presenter;
    private ShowThumbnailLayout thumbnailLayout;
    /**
     * Most recent own-position fix from the event bus, read when a photo is saved.
     */
    private MapLocation lastLocation;
    private TaskInfoDao realmRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG, "onCreate");

        // 设置全屏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.taskflow_camera_activity_new);

        // initViews must run first, because initEvents reads cameraLayout, flashText and
        // thumbnailLayout, and readIntentExtras hands the extras to thumbnailLayout. updateTitle
        // inside initEvents returns early here because currentCommand is still null.
        initViews();

        initEvents();

        readIntentExtras();

        registerListener();

        // Fine address decoding stays on only while this screen is in the foreground; onPause and
        // onDestroy turn it off and onResume turns it back on.
        AddressUpdateGate.INSTANCE.setFineDecode(true);
    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, "onDestroy");
        // Unregisters the screen receiver registered in onCreate, then releases the camera.
        unregisterListener();

        cameraLayout.destroyCamera();

        // Dropping the pending reset message stops the handler from touching snapButton or the
        // camera after teardown; the handler holds the activity only weakly.
        if (resetHandler != null) {
            resetHandler.removeMessages(snapResetWhat);
            resetHandler = null;
        }
        realmRepository = null;
        // Cleared so the next instance starts with captures off until refreshCommandView, the
        // reset handler or a finished save turns them on.
        captureEnabled = false;
        AddressUpdateGate.INSTANCE.setFineDecode(false);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and reports the key as not consumed, without calling the base
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSuccess(LocationEvent event) {
        // Only events of type "self" with a non-null location replace lastLocation; any other
        // event leaves the last fix in place.
        if ("self".equals(event.getType())) {
            MapLocation mapLocation = event.getBdLocation();
            if (null != mapLocation) {
                lastLocation = mapLocation;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AddressUpdateGate.INSTANCE.setFineDecode(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        AddressUpdateGate.INSTANCE.setFineDecode(true);
    }

    @Override
    public void onUrgentlyCall(String requestId) {
        // Passes this screen's task request id together with the incoming one to the base class
        // handler.
        dealUrgentlyCall(taskInfo.requestId, requestId);
    }

    /**
     * Escalates repeated capture failures using the static TaskManager.pendingTaskCount, which
     * outlives recreate(). On the first failure (count 0), the count becomes 1 and the activity is
     * recreated. Once the count is 1 or more, a dialog offers to restart the whole app, shown only
     * if the activity behind contextRef is still alive and not finishing.
     */
    private void handleCaptureError() {
        LogUtils.d(TAG, "take photo err times:" + TaskManager.pendingTaskCount);
        if (TaskManager.pendingTaskCount >= 1) {
            if (contextRef != null) {
                final Context context = contextRef.get();
                if (context != null && !((Activity) context).isFinishing()) {
                    MyAlertDialog alertDialog = new MyAlertDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("app拍摄存在异常，在点击确认后将重启app")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // 重启整个程序
                                    Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                                    // The restart schedules the launch intent about 50 ms ahead
                                    // through AlarmManager and then kills this process;
                                    // FLAG_ONE_SHOT lets the pending intent fire only once.
                                    PendingIntent restartIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                                    AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 50, restartIntent);
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                }
                            })
                            .create();
                    alertDialog.show();
                }
            }
        } else {
            TaskManager.pendingTaskCount++;
            TaskFlowCameraNewActivity.this.recreate();
        }
    }

    /**
     * Forwards screen on, screen off and unlock broadcasts to screenListener; registered in
     * onCreate and unregistered in onDestroy.
     */
    private ScreenReceiver screenReceiver = new ScreenReceiver();
    /**
     * Closes the camera when the screen goes off and reopens it when the screen comes back on;
     * unlocking does nothing.
     */
    private ScreenStateListener screenListener = new ScreenStateListener() {

        @Override
        public void onScreenOn() {
            if (cameraLayout != null) {
                cameraLayout.openCamera();
            }
        }

        @Override
        public void onUserPresent() {

        }

        @Override
        public void onScreenOff() {
            if (cameraLayout != null) {
                cameraLayout.closeCamera();
            }
        }
    };

    interface ScreenStateListener {
        void onScreenOn();

        void onUserPresent();

        void onScreenOff();
    }

    private class ScreenReceiver extends BroadcastReceiver {

        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {  // 开屏
                screenListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {  // 锁屏
                screenListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
                screenListener.onUserPresent();
            }
        }
    }

    /**
     * Receives the captured bytes. The pending reset message is removed first, so the three-second
     * fallback does not resume preview while the photo is being saved. A non-cancelable loading
     * dialog then covers the asynchronous save.
     */
    CameraController.PictureListener captureCallback = new CameraController.PictureListener() {

        @Override
        public void onPictureTaken(byte[] data, CameraController.PictureSession session) {
            // 完成拍照
            try {
                if (resetHandler != null) {
                    resetHandler.removeMessages(snapResetWhat);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            showLoadingNotCancel("保存照片中...");
            savePhotoAsync(data);
        }
    };

    /**
     * Runs presenter.onFirstPhotoTaken and writePhotoFile on a computation thread and emits true
     * when the finish callback runs, which saveCapturedPhoto calls after persisting the command.
     * Results are handled on the main thread. Missing external storage is reported as
     * ApiException, and any exception thrown by the write goes to onError.
     */
    private void savePhotoAsync(final byte[] data) {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (StoragePaths.isExternalStorageMounted()) {
                    try {
                        presenter.onFirstPhotoTaken(selectedTypeItem);
                        writePhotoFile(data, () -> {
                            subscriber.onNext(true);
                        });
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                } else {
                    //是否有文件读取权限
                    subscriber.onError(new ApiException("系统SD卡找不到，请确认手机赋予了储存权限再进行拍摄"));
                }
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean saveSuccess) {
                hideLoading();
                if (saveSuccess) {
                    // When pendingCommand has no thumbnailUrl, the index is advanced before
                    // saveItem. If saveItem returns false, the increment is undone and moveNext
                    // chooses the next index, which is then refreshed in redo mode. With a
                    // thumbnailUrl, the layout just moves to the next item and the redo label is
                    // not set.
                    if (TextUtils.isEmpty(pendingCommand.thumbnailUrl)) {
                        selectedTypeItem++;
                        if (!thumbnailLayout.saveItem(pendingCommand, selectedTypeItem)) {
                            selectedTypeItem--;
                            selectedTypeItem = thumbnailLayout.moveNext(selectedTypeItem);
                            refreshCommandView(true);
                        }
                    } else {
                        selectedTypeItem = thumbnailLayout.moveNext(selectedTypeItem);
                        refreshCommandView(false);
                    }
                    // Tab text is refreshed and captures are re-enabled here, after a successful
                    // save, because the snap tap disabled them.
                    thumbnailLayout.updateTabText(currentCommand, selectedType);
                    snapButton.setEnabled(true);
                    captureEnabled = true;
                } else {
                    handleCaptureError();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                hideLoading();
                throwable.printStackTrace();
                // Permission failures are recognised only by text: the lowercased message must
                // contain "permission" plus "denied" or "deny". A null message becomes empty and
                // falls through to the later branches.
                String errorMsg = throwable.getMessage() == null ? "" : throwable.getMessage().toLowerCase(Locale.CHINA);
                if (errorMsg.contains("permission") && (errorMsg.contains("denied") || errorMsg.contains("deny"))) {
                    CommonUtil.logError(CyyApplication.getAppContext(), LoginSession.getInstance().getPhone() + "|缺少权限无法进行拍摄");
                    if (contextRef != null) {
                        final Context context = contextRef.get();
                        if (context != null && !((Activity) context).isFinishing()) {
                            MyAlertDialog dialog = new MyAlertDialog.Builder(context)
                                    .setTitle("提示")
                                    .setMessage("无法拍摄照片，请在手机设置中找到“权限”并开启相应权限后再进行拍摄")
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Choosing settings re-enables capture for a retry on
                                            // return; cancelling finishes the screen.
                                            IntentUtils.openAppSetting(TaskFlowCameraNewActivity.this.getContext(), settingsRequestCode);
                                            snapButton.setEnabled(true);
                                            captureEnabled = true;
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 关闭此页面
                                            finish();
                                        }
                                    })
                                    .create();
                            dialog.show();
                        }
                    }
                } else if (throwable instanceof ApiException) {
                    // The storage-missing ApiException raised in savePhotoAsync lands here;
                    // sending the reset message at once re-enables the snap button and resumes
                    // preview without waiting three seconds.
                    CommonUtil.logError(CyyApplication.getAppContext(), "无SD卡");
                    showLongToast("系统SD卡找不到，请确认手机赋予了储存权限再进行拍摄");
                    if (resetHandler != null) {
                        resetHandler.sendEmptyMessage(snapResetWhat);
                    }
                } else {
                    // Any other failure counts towards the recreate-then-restart escalation in
                    // handleCaptureError.
                    LogUtils.d(TAG, "照片拍摄失败\n" + ExceptionUtils.getErrorInfo(throwable));
                    CommonUtil.logError(CyyApplication.getAppContext(), ExceptionUtils.getErrorInfo(throwable));
                    showLongToast("保存图片发生异常,请尝试重新进行拍摄");
                    handleCaptureError();
                }
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = this.getIntent();
        // The Parcelable TaskInfoDTO extra is unmarshalled with this class's class loader.
        intent.setExtrasClassLoader(this.getClass().getClassLoader());
        taskInfo = intent.getParcelableExtra("extra_taskInfodto");
        // Missing extras fall back to -1 for releasePos and maxPhotoCount and to 0 for the
        // indexes.
        releasePos = intent.getIntExtra("extra_release_pos", -1);
        selectedType = intent.getIntExtra("extra_type_id", 0);
        selectedTypeItem = intent.getIntExtra("extra_type_item_id", 0);
        serviceTypeId = intent.getIntExtra("extra_service_type_id", 0);
        rescue = intent.getBooleanExtra("rescue", false);
        maxPhotoCount = intent.getIntExtra("extra_temp_max_photo_count", -1);
        // thumbnailLayout receives the starting indexes here; this activity sets currentCommand
        // and pendingCommand only in the gallery click listener registered in initEvents.
        thumbnailLayout.setData(taskInfo, releasePos, selectedType, selectedTypeItem);

        boolean isShowType = intent.getBooleanExtra("extra_is_show_type", true);
        thumbnailLayout.hideGallery(isShowType);
        rescueFailed = intent.getBooleanExtra("extra_rescue_fail", false);
        LogUtils.d(TAG, "selectedType：" + selectedType + ",selectedTypeItem:" + selectedTypeItem + ",taskselectedType:" + serviceTypeId);
    }

    @Override
    protected void initEvents() {
        // The handler and contextRef are created before any click can reach the snap or dialog
        // code that reads them.
        resetHandler = new SnapResetHandler(this);
        contextRef = new WeakReference<Context>(this.getContext());
        realmRepository = new TaskInfoDao(this);
        presenter = new TaskFlowCameraPresenter();
        // Switching tabs cancels a pending reset, records the tab as selectedType and re-enables
        // the snap button.
        thumbnailLayout.setOnChangeTabListener(new ShowThumbnailLayout.OnChangeTabListener() {
            @Override
            public void onTabSelected(CommandDTO commandDTO, int position, TextView textView) {
                if (resetHandler != null && !isFinishing()) {
                    resetHandler.removeMessages(snapResetWhat);
                }
                selectedType = position;
                snapButton.setEnabled(true);
                LogUtils.d(TAG, "466 snap is enable:" + snapButton.isEnabled());
            }
        });
        thumbnailLayout.setOnGalleryItemClickListener(new ShowThumbnailLayout.OnGalleryItemClickListener() {
            @Override
            public void onGalleryItemClick(CommandDTO currentCommand, CommandDTO pendingCommand, int position, View itemView) {
                if (resetHandler != null) {
                    resetHandler.removeMessages(snapResetWhat);
                }
                // A different command group invalidates the cached required count, so
                // getRequiredCount recomputes it for the new group; tapping another item of the
                // same group keeps the cache.
                if (TaskFlowCameraNewActivity.this.currentCommand != currentCommand) {
                    requiredPhotoCount = 0;
                }
                TaskFlowCameraNewActivity.this.currentCommand = currentCommand;
                TaskFlowCameraNewActivity.this.pendingCommand = pendingCommand;
                selectedTypeItem = position;
                refreshCommandView(true);
            }
        });
        updateTitle();
        // Shows the stored flash mode with the same labels the flash button cycle uses; an
        // unlisted mode leaves the text unchanged.
        String cameraFlashMode = cameraLayout.loadFlashMode();
        switch (cameraFlashMode) {
            case "ON":
                flashText.setText("开");
                break;
            case "OFF":
                flashText.setText("关闭");
                break;
            case "AUTO":
                flashText.setText("自动");
                break;
            case "TORCH":
                flashText.setText("常亮");
                break;
        }
    }

    /**
     * The result is cached in requiredPhotoCount, where 0 means not computed yet. It is
     * recomputed only when a gallery item of another command is tapped, and is always at least 1.
     * For example, three sub-commands with
     * two non-empty picUrl values give 2. An empty or null list gives 1.
     */
    private int getRequiredCount() {
        if (requiredPhotoCount != 0) {
            return requiredPhotoCount;
        }
        // A failed rescue needs just one photo, whatever the sub-commands hold.
        if (rescueFailed) {
            requiredPhotoCount = 1;
            return requiredPhotoCount;
        }
        if (currentCommand == null) {
            requiredPhotoCount = 1;
            return requiredPhotoCount;
        }
        List<CommandDTO> commands = currentCommand.commands;
        if (commands == null || commands.isEmpty()) {
            requiredPhotoCount = 1;
            return requiredPhotoCount;
        }
        requiredPhotoCount = 0;
        List<CommandDTO> commandDTOList = currentCommand.commands;
        if (commandDTOList != null && !commandDTOList.isEmpty()) {
            for (CommandDTO commandDto : commandDTOList) {
                if (!TextUtils.isEmpty(commandDto.picUrl)) {
                    requiredPhotoCount++;
                }
            }
        }
        if (requiredPhotoCount == 0) {
            requiredPhotoCount = 1;
        }
        return requiredPhotoCount;
    }

    /**
     * Returns true and shows the limit dialog when the current group already has more entries than
     * allowed. The limit comes from the first sub-command of the release entry when releasePos is
     * set, otherwise from the selected type; an empty limit means no limit. For example, a limit
     * of "5" with six sub-commands gives 6 > 5, so the dialog shows.
     */
    private boolean exceedsMaxAssets() {
        if (taskInfo == null) {
            return false;
        }
        if (releasePos != -1) {
            if (TextUtils.isEmpty(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(releasePos).commands.get(0).maxAssetCount)) {
                return false; // 没有配置上限数量
            }
        } else {
            if (TextUtils.isEmpty(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(selectedType).maxAssetCount)) {
                return false; // 没有配置上限数量
            }
        }

        // If the limit text does not parse, maxCount stays 0, so any group with at least one entry
        // is over the limit unless maxPhotoCount overrides it.
        Integer maxCount = 0;
        try {
            if (releasePos != -1) {
                maxCount = Integer.valueOf(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(releasePos).commands.get(0).maxAssetCount);
            } else {
                maxCount = Integer.valueOf(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(selectedType).maxAssetCount);
            }
        } catch (Exception ignored) {
        }

        // An intent-supplied maxPhotoCount replaces the configured limit, but only after the
        // empty-limit check above has passed.
        if (maxPhotoCount != -1) {
            maxCount = maxPhotoCount;
        }

        // All sub-commands are counted, including ones without a local photo.
        int count = countPhotos(true);
        if (count > maxCount) {
            showMaxPhotosDialog();
            return true;
        }

        return false;
    }

    /**
     * With includeDefault true, every sub-command counts; with false, only those with a local
     * picPath count. For three entries of which two have a picPath, the results are 3 and 2. A
     * null group or an empty list gives 0.
     */
    private int countPhotos(boolean includeDefault) {
        int count = 0;
        if (currentCommand == null || currentCommand.commands == null || currentCommand.commands.isEmpty()) {
            return count;
        }
        int commandsSize = currentCommand.commands.size();

        for (int i = 0; i < commandsSize; ++i) {
            if (includeDefault || !TextUtils.isEmpty(currentCommand.commands.get(i).picPath)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Shows the group name followed by taken/required, for example "Front 1/2".
     */
    private void updateTitle() {
        if (currentCommand == null) {
            return;
        }
        int requiredCount = getRequiredCount();
        int photoCount = countPhotos(false);
        int prefixLength = TextUtils.isEmpty(currentCommand.name) ? 0 : currentCommand.name.length();
        String suffix = " " + photoCount + "/" + requiredCount;
        String titleText = currentCommand.name + suffix;
        SpannableString span = new SpannableString(titleText);
        // When photos are missing, the suffix is coloured. The span starts one past the name
        // length to skip the space, so for "Front 1/2" it covers indexes 6 to 9, the "1/2".
        if (requiredCount > photoCount) {
            ForegroundColorSpan fSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.task_capture_lack));
            span.setSpan(fSpan, prefixLength + 1, titleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        titleView.setText(span);
    }

    /**
     * The dialog is built once and reused, so its message keeps the name and limit from the first
     * call. Confirming finishes this screen.
     */
    private void showMaxPhotosDialog() {
        if (alertDialog == null) {
            alertDialog = new MyAlertDialog.Builder(getContext())
                    .setTitle(R.string.dialog_title_tips)
                    .setMessage(currentCommand.name + "最多只能上传" + (maxPhotoCount == -1 ? currentCommand.maxAssetCount : maxPhotoCount) + "张")
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 关闭此页面
                            finish();
                            dialog.dismiss();
                        }
                    }).create();
        }
        alertDialog.show();
    }

    /**
     * Syncs the title, preview and buttons with pendingCommand. An existing picPath shows the
     * saved picture, and isRedoCapture also switches the snap label and tag to redo mode. With no
     * picPath, the label and tag are reset and live preview resumes with capture enabled.
     */
    private void refreshCommandView(boolean isRedoCapture) {
        updateTitle();
        if (!TextUtils.isEmpty(pendingCommand.picPath)) {
            LogUtils.d(TAG, "mFlowContent:" + pendingCommand.picPath);
            if (isRedoCapture) {
                snapText.setText(R.string.task_capture_redo);
                snapText.setTag("TAG_REDO_CAPTURE");
            }
            cameraLayout.showPicture(pendingCommand.picPath);
        } else {
            snapText.setText(R.string.task_capture_new_capture);
            snapText.setTag(null);
            captureEnabled = true;
            cameraLayout.resumePreview();
        }
        // The help button doubles as delete. It is hidden when the entry has neither thumbnailUrl
        // nor picPath. It becomes a delete action for a local photo (picPath set, picNewId not -1,
        // no thumbnailUrl), and opens the guide otherwise.
        if (TextUtils.isEmpty(pendingCommand.thumbnailUrl) && TextUtils.isEmpty(pendingCommand.picPath)) {
            helpButton.setVisibility(View.INVISIBLE);
            helpButton.setText("规范");
        } else if (pendingCommand.picNewId != -1 && !TextUtils.isEmpty(pendingCommand.picPath)
                && TextUtils.isEmpty(pendingCommand.thumbnailUrl)) {// 新拍摄的就可以删除
            if (helpButton.getVisibility() == View.INVISIBLE) {
                helpButton.setVisibility(View.VISIBLE);
            }
            helpButton.setText("删除");
        } else {// 补拍就不能删除
            if (helpButton.getVisibility() == View.INVISIBLE) {
                helpButton.setVisibility(View.VISIBLE);
            }
            helpButton.setText("规范");
        }
    }


    /**
     * Static, with a weak reference, so the pending delayed message does not keep the activity
     * alive. Any message, whatever its what value, re-enables the snap button, sets captureEnabled
     * and resumes preview. The snap tap posts it three seconds ahead, so a capture that never
     * reports back still unlocks the button.
     */
    private static class SnapResetHandler extends Handler {
        private WeakReference<TaskFlowCameraNewActivity> activityRef;

        public SnapResetHandler(TaskFlowCameraNewActivity activity) {
            activityRef = new WeakReference<TaskFlowCameraNewActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LogUtils.d(TAG, "恢复snap状态为可点击");
            TaskFlowCameraNewActivity activity = activityRef.get();
            if (activity != null) {
                activity.snapButton.setEnabled(true);
                captureEnabled = true;
                activity.cameraLayout.resumePreview();
            }
        }
    }

    /**
     * Binds the controls. All five clickable views share clickListener, and the camera layout gets
     * this activity as lifecycle owner and captureCallback for finished pictures.
     */
    @Override
    protected void initViews() {
        switchCameraButton = (ImageView) findViewById(R.id.switch_camera);
        switchCameraButton.setOnClickListener(clickListener);
        flashText = (TextView) findViewById(R.id.flash);
        flashText.setOnClickListener(clickListener);
        snapButton = (ImageView) findViewById(R.id.snap);
        snapButton.setOnClickListener(clickListener);
        backButton = (TextView) findViewById(R.id.back);
        backButton.setOnClickListener(clickListener);
        helpButton = (TextView) findViewById(R.id.help);
        helpButton.setOnClickListener(clickListener);

        snapText = (TextView) findViewById(R.id.snap_txt);
        titleView = (TextView) findViewById(R.id.title);

        cameraLayout = (CameraViewLayout) findViewById(R.id.show_surfaceview_layout);
        cameraLayout.setLifecycleOwner(this);
        cameraLayout.setCallback(captureCallback);

        thumbnailLayout = (ShowThumbnailLayout) findViewById(R.id.show_thumbnail_layout);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.switch_camera:
                    if (ClickUtils.isFastDoubleClick()) {
                        break;
                    }
                    cameraLayout.switchCamera();
                    break;

                case R.id.flash:
                    if (ClickUtils.isFastDoubleClick()) {
                        break;
                    }
                    // Each tap moves the flash one step through the cycle OFF, ON, AUTO, TORCH and
                    // back to OFF, updating the label to match.
                    if (cameraLayout.getFlashMode() == com.otaliastudios.cameraview.controls.Flash.OFF) {
                        cameraLayout.setFlashMode(com.otaliastudios.cameraview.controls.Flash.ON);
                        flashText.setText("开");
                    } else if (cameraLayout.getFlashMode() == com.otaliastudios.cameraview.controls.Flash.ON) {
                        cameraLayout.setFlashMode(com.otaliastudios.cameraview.controls.Flash.AUTO);
                        flashText.setText("自动");
                    } else if (cameraLayout.getFlashMode() == com.otaliastudios.cameraview.controls.Flash.AUTO) {
                        cameraLayout.setFlashMode(com.otaliastudios.cameraview.controls.Flash.TORCH);
                        flashText.setText("常亮");
                    } else if (cameraLayout.getFlashMode() == com.otaliastudios.cameraview.controls.Flash.TORCH) {
                        cameraLayout.setFlashMode(com.otaliastudios.cameraview.controls.Flash.OFF);
                        flashText.setText("关闭");
                    }
                    break;
                case R.id.snap:
                    if (ClickUtils.isFastDoubleClick()) {
                        break;
                    }
                    if (!snapButton.isEnabled()) {
                        break;
                    }
                    // The limit check runs only when the label is not the redo text.
                    if (!getString(R.string.task_capture_redo).equals(snapText.getText().toString())) {
                        if (exceedsMaxAssets()) {
                            break;
                        }
                    }
                    LogUtils.d(TAG, "snap...." + snapText.getText());
                    // In redo mode, the first tap only clears the tag and returns to live preview;
                    // the following tap takes the new photo.
                    if (redoTag.equals(snapText.getTag())) {
                        LogUtils.d(TAG, "snap....重拍该照片");
                        snapText.setTag(null);
                        captureEnabled = true;
                        cameraLayout.resumePreview();
                    } else if (captureEnabled) {
                        LogUtils.d(TAG, "拍照中。。。。");
                        // The button stays disabled until the save finishes or the reset message
                        // fires after 3000 ms. If takePicture throws, the button is re-enabled
                        // below, but captureEnabled stays false until the still-pending reset
                        // message restores it.
                        snapButton.setEnabled(false);
                        if (resetHandler != null) {
                            resetHandler.sendEmptyMessageDelayed(snapResetWhat, 3000l);
                        }
                        LogUtils.d(TAG, "286 snap is enable:" + snapButton.isEnabled());
                        captureEnabled = false;
                        try {
                            cameraLayout.takePicture();
                        } catch (Exception e) {
                            e.printStackTrace();
                            snapButton.setEnabled(true);
                            LogUtils.d(TAG, "293 snap is enable:" + snapButton.isEnabled());
                        }
                    }
                    break;
                case R.id.back:
                    finish();
                    break;
                case R.id.help:
                    if (ClickUtils.isFastDoubleClick()) {
                        break;
                    }
                    // The help button text decides between deleting the current photo and opening
                    // the capture guide.
                    if (helpButton.getText().toString().equals("删除")) {
                        deletePhoto();
                        break;
                    }
                    Intent intent = new Intent(TaskFlowCameraNewActivity.this, TaskCaptureGuideActivity.class);
                    intent.putExtra("request_source", taskInfo.requestSource);
                    intent.putExtra("extra_service_type_id", serviceTypeId);
                    intent.putExtra("extra_release_pos", releasePos);
                    // The guide gets an item index: for rescue, the sub-command id minus 1;
                    // otherwise, its sortId. For online annual inspection with a STATION process
                    // type, the self-check flag is added too.
                    List<CommandDTO> commandDTOS = releasePos == -1 ? taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList : taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(releasePos).commands;
                    if (rescue) {
                        typeItemIndex = (int) commandDTOS.get(selectedType).commands.get(selectedTypeItem).id - 1;
                    } else {
                        typeItemIndex = commandDTOS.get(selectedType).commands.get(selectedTypeItem).sortId;
                        if (taskInfo.serviceTypeDTO.id == TaskServiceType.TYPE_ONLINE_ANNUAL_INSPECTION) {
                            if (taskInfo.processTypeDTO != null && taskInfo.processTypeDTO.type.equals("STATION")) {
                                intent.putExtra("extra_is_check_self", true);
                            }
                        }
                    }
                    intent.putExtra("extra_type_item_id", typeItemIndex);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Listens for screen on, screen off and user-present broadcasts; paired with
     * unregisterListener in onDestroy.
     */
    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        BroadcastUtils.register(getContext(), screenReceiver, filter);
    }

    /**
     * Removes pendingCommand from the thumbnail strip, then edits a fresh copy of the task loaded
     * from TaskInfoDao and writes it back. Any exception while loading or saving is logged, and
     * the strip change is kept.
     */
    public void deletePhoto() {
        thumbnailLayout.removeItem(pendingCommand);
        try {
            TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(realmRepository.findByRequestId(taskInfo.requestId));
            List<CommandDTO> commandDTOS = releasePos == -1 ? taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList : taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(releasePos).commands;
            if (rescue) {
                CommandDTO command = thumbnailLayout.getAdapter().getData().get(selectedTypeItem);
                List<CommandDTO> allCommandsEver = commandDTOS.get(selectedType).commands;
                int lastReleaseCommandsSize = allCommandsEver.size();
                for (int i = 0; i < lastReleaseCommandsSize; i++) {
                    // Rescue entries are matched by picNewId. Only a positive id on the selected
                    // adapter item can match, and when nothing matches, nothing is persisted.
                    if (command.picNewId <= 0 || command.picNewId != allCommandsEver.get(i).picNewId) {
                        continue;
                    }
                    commandDTOS.get(selectedType).commands.remove(i);
                    realmRepository.updateTaskInfo(taskInfoDTO.convertToRealmObject());
                    return;
                }
                return;
            } else {
                // Outside rescue, the entry at selectedTypeItem is removed and later local photos
                // are renumbered to close the gap. For picNewId values 1, 2, 3, 4, deleting index
                // 1 (id 2) leaves 1, 3, 4; the loop then gives the 3 id 2 and the 4 id 3, renaming
                // both to match. An index past the end leaves the stored task unchanged.
                int commandsSize = commandDTOS.get(selectedType).commands.size();
                if (selectedTypeItem < commandsSize) {
                    int curId = commandDTOS.get(selectedType).commands.get(selectedTypeItem).picNewId;
                    commandDTOS.get(selectedType).commands.remove(selectedTypeItem);
                    for (int i = selectedTypeItem; i < commandsSize - 1; i++) {
                        CommandDTO next = commandDTOS.get(selectedType).commands.get(i);
                        // Only entries without a thumbnailUrl whose picNewId is above the current
                        // id and above 1 are renumbered. The loop bound uses the old size minus
                        // one, which equals the list's new length.
                        if (TextUtils.isEmpty(next.thumbnailUrl) && next.picNewId > curId && next.picNewId > 1) {
                            next.picNewId = curId;
                            next.name = "照片" + next.picNewId;
                            curId++;
                        }
                    }
                } else {
                    return;
                }
            }
            realmRepository.updateTaskInfo(taskInfoDTO.convertToRealmObject());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "更新任务信息数据异常");
        }
    }

    /**
     * Called when FileHelper finishes writing the file. Fills pendingCommand with the time, path,
     * watermark flag and real image size, and marks it complete and not uploaded. It then stores
     * the command into a freshly loaded copy of the task and calls finishCallback.
     */
    private void saveCapturedPhoto(String timeText, boolean flag, String relativePath, FinishCallback finishCallback, int width, int height) {
        pendingCommand.picTime = timeText;
        // For the SJZPH command, the re-watermark flag is the inverse of withoutWatermark; for
        // other commands it takes flag, which writePhotoFile passes as false for them.
        if ("SJZPH".equals(currentCommand.code)) {
            pendingCommand.needReWaterMark = !currentCommand.withoutWatermark;
        } else {
            pendingCommand.needReWaterMark = flag;
        }
        int[] size = PhotoProcessor.getImageSize(relativePath);
        pendingCommand.picPath = relativePath;
        pendingCommand.isComplete = true;
        pendingCommand.isUpload = false;
        pendingCommand.imgWidth = size[0];
        pendingCommand.imgHeight = size[1];
        TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(realmRepository.findByRequestId(taskInfo.requestId));
        List<CommandDTO> commandDTOS = releasePos == -1 ? taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList : taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(releasePos).commands;
        // Rescue replaces the first stored entry whose id, or positive picNewId, matches the
        // selected adapter item; with no match, the photo is appended.
        if (rescue) {
            CommandDTO command = thumbnailLayout.getAdapter().getData().get(selectedTypeItem);
            List<CommandDTO> allCommandsEver = commandDTOS.get(selectedType).commands;
            int lastReleaseCommandsSize = allCommandsEver.size();
            boolean found = false;
            int i = 0;
            while (true) {
                if (i >= lastReleaseCommandsSize) {
                    break;
                } else if (command.id == allCommandsEver.get(i).id) {
                    commandDTOS.get(selectedType).commands.set(i, pendingCommand);
                    found = true;
                    break;
                } else if (command.picNewId > 0 && command.picNewId == allCommandsEver.get(i).picNewId) {
                    commandDTOS.get(selectedType).commands.set(i, pendingCommand);
                    found = true;
                    break;
                }
                i++;
            }
            if (!found) {
                commandDTOS.get(selectedType).commands.add(pendingCommand);
            }
        } else {
            // An empty or null list gets one blank placeholder so that index 0 can be replaced. A
            // selectedTypeItem at or beyond the size appends instead: with the placeholder list,
            // index 0 overwrites the placeholder while index 1 adds a second entry.
            if (commandDTOS.get(selectedType).commands == null || commandDTOS.get(selectedType).commands.isEmpty()) {
                commandDTOS.get(selectedType).commands = new ArrayList<>();
                commandDTOS.get(selectedType).commands.add(new CommandDTO());
            }
            int commandsSize = commandDTOS.get(selectedType).commands.size();
            if (selectedTypeItem >= commandsSize) {
                commandDTOS.get(selectedType).commands.add(pendingCommand);
            } else {
                commandDTOS.get(selectedType).commands.set(selectedTypeItem, pendingCommand);
            }
        }
        realmRepository.updateTaskInfo(taskInfoDTO.convertToRealmObject());
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
    }

    /**
     * Saves a location record for this task. Accuracy or radius above 80 is replaced by 45 before
     * saving, and with a null recordLocation the lastLocation object itself is modified.
     */
    private void updateLocation(RecordLocation recordLocation, long timestamp) {
        if (recordLocation == null) {
            MapLocation location = lastLocation;
            if (location.getAccuracy() > 80.0f) {
                location.setAccuracy(45.0f);
            }
            LocationManager2.getInstance().saveLocationRecord(location, null, taskInfo.requestId, timestamp);
        } else {
            if (recordLocation.getRadius() > 80.0f) {
                recordLocation.setRadius(45.0f);
            }
            LocationManager2.getInstance().saveLocationRecord(null, recordLocation, taskInfo.requestId, timestamp);
        }
    }

    /**
     * Resolves the photo's coordinates, builds the watermark options and hands the bytes to
     * FileHelper, whose completion callback runs saveCapturedPhoto. Runs on the computation thread
     * of savePhotoAsync, and any exception thrown here becomes that observable's error.
     */
    public void writePhotoFile(byte[] bytes, FinishCallback finishCallback) throws Exception {
        String fileName = PhotoProcessor.createImageFileName();
        String relativePath = StoragePaths.getImagesDir(this) + fileName;
        LogUtils.d(TAG, "temp size:" + bytes.length);
        long time = CommonUtil.getCurrentTime();
        String timeText = CommonUtil.formatTime(time);
        // A fix that GpsUtils2 accepts as inside China is used directly. Otherwise the last
        // recorded location for this request is used, and without one the coordinates are zero and
        // gpsTime is empty.
        if (GpsUtils2.isLocationInChina(lastLocation)) {
            pendingCommand.latituide = lastLocation.getLatitude();
            pendingCommand.longituide = lastLocation.getLongitude();
            pendingCommand.gpsTime = lastLocation.getTime() + "";
            updateLocation(null, time);
        } else {
            RecordLocation recordLocation = LocationManager2.getInstance().getLocationRecord(taskInfo.requestId);
            if (recordLocation == null) {
                pendingCommand.latituide = 0.0d;
                pendingCommand.longituide = 0.0d;
                pendingCommand.gpsTime = "";
                TaskUtils.writeTaskLog("记录拍照经纬度------recordLocation is null");
            } else {
                pendingCommand.latituide = recordLocation.getLatituide();
                pendingCommand.longituide = recordLocation.getLongituide();
                pendingCommand.gpsTime = recordLocation.getGpsTime();
                updateLocation(recordLocation, time);
                TaskUtils.writeTaskLog("记录拍照经纬度------lat:" + recordLocation.getLatituide() + ",log:" + recordLocation.getLongituide());
            }
        }
        // flag is withoutWatermark for SJZPH and false for any other code. The watermark direction
        // is built with !flag only when the task asks for a watermark; otherwise it is empty.
        boolean flag = "SJZPH".equals(currentCommand.code) ? currentCommand.withoutWatermark : false;
        TaskUtils.writeTaskLog("照片保存路径：" + relativePath);
        OptionalDirection taskWatermarkAlign = taskInfo.needWatermark ? OptionalDirection.create(!flag, taskInfo.photoWaterMarkPosition) : OptionalDirection.empty();
        // The watermark parameters carry the user name, the coordinates chosen above, the current
        // location name, the capture time and the GPS time.
        FileHelper.saveBytesAndProcess(taskInfo.imageCopyRight, getContext(), false, bytes, relativePath, new PhotoParam(
                        LoginSession.getInstance().getUsername()
                        , pendingCommand.latituide
                        , pendingCommand.longituide
                        , TaskManager.getInstance().getLocationName()
                        , timeText
                        , pendingCommand.gpsTime
                        , 0),
                taskWatermarkAlign, (width, height) -> this.saveCapturedPhoto(timeText, flag, relativePath, finishCallback, width, height));
    }

    /**
     * Paired with registerListener and called from onDestroy.
     */
    public void unregisterListener() {
        BroadcastUtils.unregister(getContext(), screenReceiver);
    }

    /**
     * Signals that saveCapturedPhoto has persisted the photo; savePhotoAsync uses it to emit its
     * result.
     */
    private interface FinishCallback {
        void onFinish();
    }
}
