/*
 * Records one video for a task command with CameraView, plays it back in a looping VideoView, and
 * on confirm writes the result into the stored task, queuing the file for watermark processing
 * unless the intent turned that off. An idle → recording → recorded state machine is driven by
 * capture-button clicks, by the CountDownTimer that ends at the recording limit, and by back.
 * CameraListener callbacks start and stop the timer and load the finished file for playback.
 * Coordinates for the watermark and the command come from the latest "self" location event, or
 * else from the location recorded for the request id.
 */
package com.obdenex.task.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.model.PhotoParam;
import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.PermissionUtils;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.base.LocationEvent;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.map.MapLocation;
import com.obdenex.manager.StoragePaths;
import com.obdenex.manager.VideoProcessManager;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.entity.TaskVideoProcess;
import com.obdenex.task.ui.widget.TaskVideoCaptureButton;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.GpsUtils2;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.ToastUtils2;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.db.TaskInfoDao;
import app.user.LoginSession;

import com.obdenex.common.dialog.DialogUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频采集Activity
 */
public class TaskVideoCaptureActivity extends BaseCyyActivity implements View.OnClickListener  {

    private ImageView backButton;
    private LinearLayout controlsLayout;
    private ImageView switchCameraButton;
    private ImageView flashButton;
    private TaskVideoCaptureButton captureButton;
    private TextView statusText;
    private LinearLayout confirmLayout;
    private CameraView cameraView;
    private FrameLayout videoContainer;
    private VideoView videoView;

    private String requestId;

    /**
     * The only values `state` takes; no other value is ever assigned.
     */
    private final int STATE_IDLE = 0;
    private final int STATE_RECORDING = 1;
    private final int STATE_RECORDED = 2;

    /**
     * Moves IDLE→RECORDING on a capture click, RECORDING→RECORDED on a second click or when the
     * timer finishes, RECORDED→IDLE on back, and RECORDING→IDLE in onPause.
     */
    private int state = STATE_IDLE;

    private boolean flashOn = false;
    /**
     * Set only when the user stops recording by hand. onVideoRecordingEnd then cancels the timer
     * and stops the button animation; when the time limit ends the recording, the timer has
     * already run out.
     */
    private boolean stopRequested = false;

    /**
     * Holds the file reported by onVideoTaken, not the one created at start. It is null until that
     * callback arrives and again after a discard, and confirm refuses while it is null.
     */
    private File videoFile;

    /**
     * Replaced on every buildVideoProcess call. saveCommandToTask reads it, so buildVideoProcess
     * must run first.
     */
    private CommandDTO commandDTO;

    /**
     * Read from the intent with -1 as the default. In add mode only parentPosition is used; in
     * replace mode both index into the task's command lists.
     */
    private int parentPosition, commandPosition;
    private boolean isAddMode;

    /**
     * Main-looper handler, so the delayed posts below run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    //是否需要添加水印
    private boolean needWatermark = true;

    /**
     * Last map fix from a location event; stays null until one arrives.
     */
    private MapLocation location;
    /**
     * Set when recording starts, in createVideoFile; reused for the watermark time, the process
     * create time and the command's time fields.
     */
    private long fileTime;

    /**
     * Filled in initEvents; checkCameraReady and onRequestPermissionsResult both test against this
     * list.
     */
    private String[] permissions;

    /**
     * Does nothing when the flash is already off; called when switching to the front camera.
     */
    private void turnOffFlash() {
        if (!flashOn)
            return;
        flashButton.setImageResource(R.drawable.ic_flashlight_off);
        cameraView.setFlash(Flash.OFF);
        flashOn = false;
    }

    /**
     * Builds the processing record, with the watermark stored as PhotoParam JSON (user, formatted
     * fileTime, coordinates), and as a side effect replaces commandDTO with a completed entry for
     * the same file, time and coordinates.
     */
    private TaskVideoProcess buildVideoProcess() {
        TaskVideoProcess videoProcess = new TaskVideoProcess();
        videoProcess.setRequestId(requestId);
        // 构建水印
        PhotoParam photoParam = new PhotoParam();
        photoParam.setUserName(LoginSession.getInstance().getUsername());
        photoParam.setTime(CommonUtil.formatTime(fileTime));
        // 经纬度获取
        // 优先使用地图定位, 其次使用记录的位置
        double latitude = 0, longitude = 0;
        // Prefers the live map fix. If GpsUtils2.isLocationInChina rejects it and LocationManager2
        // has no record for requestId, both values stay 0, so the watermark and command carry 0,0.
        if (GpsUtils2.isLocationInChina(location)) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        } else {
            RecordLocation record = LocationManager2.getInstance()
                    .getLocationRecord(requestId);
            if (record != null) {
                latitude = record.getLatituide();
                longitude = record.getLongituide();
            }
        }
        photoParam.setLatitude(latitude);
        photoParam.setLongitude(longitude);
        videoProcess.setWatermark(JsonManager.toString(photoParam));
        videoProcess.setFilePath(videoFile.getAbsolutePath());
        videoProcess.setCreateTime(fileTime);

        // A new object on every call, so a later call, such as the one in saveVideoAsync, discards
        // any fields set on the previous one.
        commandDTO = new CommandDTO();
        commandDTO.picPath = videoFile.getAbsolutePath();
        commandDTO.latituide = latitude;
        commandDTO.longituide = longitude;
        commandDTO.picTime = CommonUtil.formatTime(fileTime);
        commandDTO.picTimeMillis = fileTime;
        // Marked complete here; replace mode copies this flag onto the existing entry.
        commandDTO.isComplete = true;
        return videoProcess;
    }

    /**
     * Sets fileTime and returns a file named from that timestamp in the videos directory. The file
     * is created empty if missing; an IOException is only printed and the file is still returned.
     */
    private File createVideoFile() {
        // 创建用于保存录制视频的文件
        fileTime = CommonUtil.getCurrentTime();
        // Plain string concatenation, so the directory string must already end with a separator.
        File videoFile = new File(StoragePaths.getVideosDir(getContext()) + VideoProcessManager.formatTimestampFileName(fileTime));
        if (!videoFile.exists()) {
            try {
                videoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return videoFile;
    }

    /**
     * Returns true only in IDLE, after finish(), so onKeyDown passes the key on. In RECORDED it
     * deletes the recording and returns to capture mode. In RECORDING nothing changes and false is
     * returned, so the back key is swallowed.
     */
    private boolean handleBack() {
        // 如果视频录制完毕, 点击事件取消录制
        switch (state) {
            case STATE_IDLE:
                finish();
                return true;
            case STATE_RECORDED:
                // Discarding a recording removes its file, so an unconfirmed video leaves nothing
                // in the videos directory.
                if (videoFile != null && videoFile.exists()) {
                    videoFile.delete();
                }
                videoFile = null;
                state = STATE_IDLE;
                captureButton.reset();
                statusText.setText(R.string.video_capture_button);
                setCaptureMode(true);
                break;
        }
        return false;

    }

    /**
     * Rewinds and shows the clip's length, as formatted by VideoProcessManager.formatDuration, in
     * the status text once the player is ready.
     */
    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        videoView.seekTo(0);
        // 播放时保持屏幕唤醒
        videoView.setKeepScreenOn(true);
        // 显示视频播放的时长
        statusText.setText(VideoProcessManager.formatDuration(videoView.getDuration()));
    }

    /**
     * Returning true tells the MediaPlayer the error is handled, so VideoView shows no error
     * dialog and the completion listener is not called.
     */
    private static boolean onVideoError(MediaPlayer mediaPlayer, int what, int extra) {
        return true;
    }

    /**
     * Rewinds and restarts at the end, so the preview loops until the layout leaves preview mode.
     */
    private void onVideoCompletion(MediaPlayer mediaPlayer) {
        videoView.setKeepScreenOn(true);
        videoView.seekTo(0);
        videoView.start();
    }

    @Override
    protected void initEvents() {
        backButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        confirmLayout.setOnClickListener(this);

        // Bind the camera view to the lifecycle of an activity.
        // This way, you won't run into issues like opening the camera while in background.
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraError(@NonNull CameraException e) {
                super.onCameraError(e);
            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                super.onCameraOpened(options);
            }

            @Override
            public void onOrientationChanged(int orientation) {
                super.onOrientationChanged(orientation);
            }

            @Override
            public void onVideoRecordingEnd() {
                super.onVideoRecordingEnd();

                // Any exception here is swallowed, so a failure to cancel the timer or stop the
                // animation does not crash the callback.
                try {
                    if (stopRequested) {
                        stopRequested = false;
                        countDownTimer.cancel();
                        captureButton.stopAnimation();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onVideoRecordingStart() {
                super.onVideoRecordingStart();
                // Starting the timer here, not at the click, makes the shown elapsed time follow
                // the actual recording.
                countDownTimer.start();
                captureButton.startAnimation();
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                super.onVideoTaken(result);
                LogUtils.i(TAG, "video path:" + result.getFile().getAbsolutePath());
                // The recorded path comes from the result; the file made by createVideoFile is
                // used only as the target passed to takeVideoSnapshot.
                videoFile = result.getFile();
                videoView.setVideoPath(videoFile.getAbsolutePath());
                // Playback is started after one second unless the prepared player is already
                // running.
                handler.postDelayed(this::resumePlayback, 1000);
            }

            private void resumePlayback() {
                // videoView is nulled in onDestroy, so a delayed post that runs after destruction
                // does nothing.
                if (videoView != null && !videoView.isPlaying())
                    videoView.start();
            }

        });

        videoView.setOnPreparedListener(mp -> onVideoPrepared(mp));
        videoView.setOnErrorListener((mp, what, extra) -> onVideoError(mp, what, extra));
        videoView.setOnCompletionListener(mp -> onVideoCompletion(mp));

        cameraView.setUseDeviceOrientation(true);

        // Location permissions feed the watermark coordinates; RECORD_AUDIO and CAMERA are needed
        // to record.
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);    // 定位信息
        permissionList.add(Manifest.permission.RECORD_AUDIO);           // 录音
        permissionList.add(Manifest.permission.CAMERA);
        // ACCESS_MEDIA_LOCATION exists only from API 29, so it is added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionList.add(Manifest.permission.ACCESS_MEDIA_LOCATION);
        }
        permissions = new String[permissionList.size()];
        permissionList.toArray(permissions);
        // Requests only if something is missing; the answer arrives in onRequestPermissionsResult,
        // which opens the camera.
        if (!PermissionUtils.isGrantedAllPermissions(getContext(), permissions))
            PermissionUtils.requestPermissions(getContext(), permissions, false);
    }

    @Override
    protected void initViews() {
        backButton = findViewById(R.id.iv_back);
        controlsLayout = findViewById(R.id.ll_capture_controllers);
        switchCameraButton = findViewById(R.id.iv_switch_camera);
        flashButton = findViewById(R.id.iv_flash_light);
        captureButton = findViewById(R.id.btn_capture);
        statusText = findViewById(R.id.tv_capture_status);
        confirmLayout = findViewById(R.id.ll_capture_confirm);
        cameraView = findViewById(R.id.sv_camera_view);
        // Bit rate is half the screen's pixel count, for example 1080×2400 gives 1,296,000 bits
        // per second.
        cameraView.setVideoBitRate(ScreenUtils.getScreenWidth(getContext())
                * ScreenUtils.getScreenHeight(getContext()) / 2);
        // Caps snapshot size at two thirds of each screen side, for example 1080×2400 gives
        // 720×1600 after integer division.
        cameraView.setSnapshotMaxWidth(ScreenUtils.getScreenWidth(getContext()) * 2 / 3);
        cameraView.setSnapshotMaxHeight(ScreenUtils.getScreenHeight(getContext()) * 2 / 3);

        videoContainer = findViewById(R.id.ll_video);
        videoView = findViewById(R.id.vv_video);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_capture:
                // Every capture click needs the permissions granted and an open camera; otherwise
                // a toast explains why.
                if (!checkCameraReady()) return;
                if (state == STATE_IDLE) {
                    // 开始录制
                    cameraView.takeVideoSnapshot(createVideoFile(), (int) UrlUtils.timeoutMillis);
                    captureButton.setProgress(0);   // 重置进度条
                    statusText.setText("00:00");    // 重置计时

                    // Back is hidden while recording and shown again by setCaptureMode.
                    backButton.setVisibility(View.GONE);

                    state = STATE_RECORDING;
                } else if (state == STATE_RECORDING) {
                    // Must be set before stopVideo so that onVideoRecordingEnd sees a manual stop.
                    stopRequested = true;
                    cameraView.stopVideo();

                    captureButton.reset();  // 重置进度条
                    // The preview layout is shown at once, but videoFile is set only later in
                    // onVideoTaken, so a quick confirm can still find it null.
                    state = STATE_RECORDED;
                    setCaptureMode(false);
                }
                break;
            case R.id.iv_back:
                // The return value is only needed by onKeyDown; in IDLE the screen finishes, and
                // in RECORDED the recording is discarded.
                handleBack();
                break;
            case R.id.iv_flash_light:
                if (!checkCameraReady()) return;
                // The flash button is ignored on the front camera.
                if (cameraView.getFacing() == Facing.FRONT)
                    return;
                toggleFlash();
                break;
            case R.id.iv_switch_camera:
                // Switching cameras is blocked while recording.
                if (!checkCameraReady() || state == STATE_RECORDING) {
                    return;
                }
                if (cameraView != null && cameraView.isOpened()) {
                    cameraView.toggleFacing();
                    // The torch is turned off after switching to the front camera, where the flash
                    // button no longer works.
                    if (cameraView.getFacing() == Facing.FRONT) {
                        turnOffFlash();
                    }
                }
                break;
            case R.id.ll_capture_confirm:
                // 点击视频结果确认
                if (videoFile == null) {
                    DialogUtils2.showMessage(getContext(), getString(R.string.video_capture_duration_error));
                    return;
                }
                // 生成视频对应的命令数据
                buildVideoProcess();
                saveCommandToTask();
                // 加水印后上传
                if (needWatermark)
                    saveVideoAsync();
                // Finishes right after saving, without waiting for the background thread.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the permissions first, then whether the camera is open, and shows a different toast
     * for each failure.
     */
    private boolean checkCameraReady() {
        if (!PermissionUtils.isGrantedAllPermissions(getContext(), permissions)) {
            ToastUtils2.show(getString(R.string.video_capture_permission_error));
            return false;
        }
        if (cameraView == null || !cameraView.isOpened()) {
            ToastUtils2.show(getString(R.string.video_capture_open_error));
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_video_capture);
        initViews();
        initEvents();
        // The extras are read after initEvents, which does not use them. Both booleans default to
        // true, so with no extras the screen adds a new entry and watermarks it.
        requestId = getIntent().getStringExtra("EXTRA_REQUEST_ID");
        parentPosition = getIntent().getIntExtra("command_parent_pos", -1);
        commandPosition = getIntent().getIntExtra("command_pos", -1);
        needWatermark = getIntent().getBooleanExtra("VIDEO_NEED_WATER_MARK", true);
        isAddMode = getIntent().getBooleanExtra("VIDEO_IS_ADD", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraView != null) {
            // videoView is nulled after the camera is destroyed, which is why resumePlayback
            // checks for null.
            cameraView.destroy();
        }
        videoView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only handleBack's IDLE case, true, reaches super; otherwise the key is consumed.
            if (handleBack())
                return super.onKeyDown(keyCode, event);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 定位事件
     *
     * @param event 定位事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSuccess(LocationEvent event) {
        // Only "self" events are used, and a null fix leaves the last known location in place.
        if ("self".equals(event.getType())) {
            MapLocation bdLocation = event.getBdLocation();
            if (bdLocation != null) {
                location = bdLocation;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving mid-recording drops back to IDLE and stops the timer; the camera itself follows
        // the lifecycle.
        if (state == STATE_RECORDING) {
            captureButton.reset();
            statusText.setText(R.string.video_capture_button);
            state = STATE_IDLE;
            setCaptureMode(true);
            if (countDownTimer != null)
                countDownTimer.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera is opened only when every requested permission is granted.
        if (grantResults.length > 0 && PermissionUtils.isGrantedAllPermissions(getContext(), this.permissions)) {
            if (!cameraView.isOpened()) {
                cameraView.open();
            }
        } else {
            ToastUtils2.show(getString(R.string.video_capture_permission_error));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback is restarted on return only while the preview is showing.
        if (videoView.getVisibility() == View.VISIBLE) {
            videoView.start();
        }
    }

    /**
     * true shows the camera, controls and capture button, hides confirm and the preview, and stops
     * playback; false shows the preview and confirm with a cancel icon on the back button.
     */
    private void setCaptureMode(boolean isCapture) {
        if (isCapture) {
            // 拍摄模式, 切换布局
            backButton.setImageResource(R.drawable.ic_task_process_video_back);
            backButton.setVisibility(View.VISIBLE);
            controlsLayout.setVisibility(View.VISIBLE);
            captureButton.setVisibility(View.VISIBLE);
            statusText.setText(R.string.video_capture_button);

            confirmLayout.setVisibility(View.GONE);
            cameraView.setVisibility(View.VISIBLE);

            videoContainer.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            if (videoView.isPlaying())
                videoView.stopPlayback();
        } else {
            // 预览模式, 切换布局
            backButton.setImageResource(R.drawable.ic_task_process_video_cancel);
            backButton.setVisibility(View.VISIBLE);
            controlsLayout.setVisibility(View.GONE);
            captureButton.setVisibility(View.GONE);

            confirmLayout.setVisibility(View.VISIBLE);
            cameraView.setVisibility(View.GONE);

            videoContainer.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * TORCH keeps the light on continuously, which suits recording video.
     */
    private void toggleFlash() {
        flashOn = !flashOn;
        if (flashOn) {
            flashButton.setImageResource(R.drawable.ic_flashlight_on);
            cameraView.setFlash(Flash.TORCH);
        } else {
            flashButton.setImageResource(R.drawable.ic_flashlight_off);
            cameraView.setFlash(Flash.OFF);
        }
    }

    /**
     * Adds the process and starts the processing service off the main thread. Because
     * buildVideoProcess runs again here, commandDTO is rebuilt with the same values.
     */
    private void saveVideoAsync() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                VideoProcessManager.getInstance().addVideoProcess(buildVideoProcess());
                VideoProcessManager.getInstance().startVideoProcessService(getContext());
            }
        };
        thread.start();
    }

    /**
     * 保存命令至对应task
     */
    private void saveCommandToTask() {
        // Loads the task by requestId into a DTO, edits its command tree, then converts it back
        // and writes the whole task.
        TaskInfoDao taskInfoDao = new TaskInfoDao(getContext());
        TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfoDao.findByRequestId(requestId));

        // Add mode appends a new child under the parent command; replace mode overwrites capture
        // fields on an existing child.
        if (isAddMode) {
            CommandDTO parentCommandDTO = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(parentPosition);
            if (taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(parentPosition).commands == null) {
                taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(parentPosition).commands = new ArrayList<>();
            }
            // Numbers the new child after the existing ones: a parent with 2 children gives 3 and
            // the name "3.<parent name>新增视频".
            int picNewId = parentCommandDTO.commands.size() + 1;
            commandDTO.id = PictureUtils.generateTimestampId();
            commandDTO.code = parentCommandDTO.code;
            commandDTO.name = picNewId + "." + parentCommandDTO.name + "新增视频";
            commandDTO.picNewId = picNewId;
            commandDTO.type = parentCommandDTO.type;
            commandDTO.optional = parentCommandDTO.optional;
            commandDTO.withoutWatermark = parentCommandDTO.withoutWatermark;
            taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(parentPosition).commands.add(commandDTO);
            taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
        } else {
            // Keeps the existing entry's id, code and name, and copies only time, path,
            // coordinates and completion from the new capture.
            CommandDTO commandDTOToBeReplaced = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(parentPosition).commands.get(commandPosition);
            commandDTOToBeReplaced.picTimeMillis = commandDTO.picTimeMillis;
            commandDTOToBeReplaced.picTime = commandDTO.picTime;
            commandDTOToBeReplaced.picPath = commandDTO.picPath;
            commandDTOToBeReplaced.latituide = commandDTO.latituide;
            commandDTOToBeReplaced.longituide = commandDTO.longituide;
            commandDTOToBeReplaced.isComplete = commandDTO.isComplete;
            // Stores back the same object just edited, so the list holds the updated entry.
            taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(parentPosition).commands.set(commandPosition, commandDTOToBeReplaced);
            taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
        }
    }

    /**
     * Runs for the recording limit and ticks each second with the elapsed time: with 4000 ms
     * remaining it shows timeoutMillis − 4000.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(UrlUtils.timeoutMillis, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            statusText.setText(VideoProcessManager.formatDuration(UrlUtils.timeoutMillis - millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // At the limit, the recording itself is ended by the duration passed to
            // takeVideoSnapshot; here the UI fills the progress bar, shows the full length and
            // switches to preview after 500 ms.
            captureButton.setProgress(100);
            statusText.setText(VideoProcessManager.formatDuration(UrlUtils.timeoutMillis));
            handler.postDelayed(() -> {
                finishRecording();
            }, 500);
        }

        // Same transition as a manual stop, but without setting stopRequested or calling
        // stopVideo.
        private void finishRecording() {
            captureButton.reset();
            state = STATE_RECORDED;
            setCaptureMode(false);
        }
    };
}
