/*
 * Runs the photo-capture screen for one parent command of a task. Its sub-commands show in a
 * horizontal command strip and in a snapping preview pager, and both are kept in step through
 * currentIndex. readIntentData loads the sub-commands and task settings. A capture passes
 * permission checks before the camera starts; onActivityResult and processCapturedPhoto then stamp
 * time, location and watermark on a worker thread, and saveCaptureResult writes the photo into the
 * stored task record and the upload queue before refreshing both lists on the UI thread. Deletion
 * takes a similar path through deletePhoto, and leaving while photos are still missing is stopped
 * by a reminder dialog.
 */
package com.obdenex.task.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.model.ExifInterface;
import com.dradavel.ciara.model.PhotoParam;
import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.LocationEvent;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.config.RequestCodeConstant;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.dialog.CyyAlertDialog;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.common.map.AddressUpdateGate;
import com.obdenex.common.map.DecodeGeoManager;
import com.obdenex.common.map.GeoData;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.map.MapLocation;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.manager.AssetUploadManager;
import com.obdenex.manager.OptionalDirection;
import com.obdenex.manager.PhotoProcessor;
import com.obdenex.manager.StoragePaths;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.entity.TaskAssetsUpLoad;
import com.obdenex.task.ui.activity.camera.CameraActivity;
import com.obdenex.task.ui.adapter.CommandsAdapter;
import com.obdenex.task.ui.adapter.PreviewPhotoAdapter;
import com.obdenex.utils.AdjustMarkArriveTimeManager;
import com.obdenex.utils.CameraLauncher;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.GpsUtils2;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.SharedPrefHelper;
import com.obdenex.utils.StorageAccessUtils;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import app.db.TaskAssetsUpLoadDao;
import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.user.LoginSession;
import zhy.com.highlight.interfaces.HighLightInterface;
import recycler.layout.RecyclerViewLayouts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.RectLightShape;

/**
 * Listens for clicks on the back tool, the capture button and the finish button, which initEvents
 * wires to this activity.
 */
public class TaskProcessPhotoGuideActivity extends BaseCyyActivity implements View.OnClickListener {

    /**
     * Key of the task record read through TaskInfoDao; also compared with the id in cancel
     * broadcasts.
     */
    private String requestId;
    private TextView centerTitle;
    private LinearLayout leftToolsView;
    private TextView leftText;
    private TextView rightText;
    private RecyclerView previewRecycler;
    private RecyclerView commandsRecycler;
    private FrameLayout scrollMoreLayout;
    private TextView captureButton;
    private TextView finishButton;
    private TaskInfoDao taskDatabase;
    /**
     * Selected index into commandList, shared by the command strip, the preview pager and the
     * capture button; it can point at the trailing empty add item.
     */
    private int currentIndex;
    /**
     * Copy of currentIndex taken when an append capture starts, so a cancelled camera can move the
     * selection back.
     */
    private int restoreIndex;
    /**
     * Parent command from the intent; its sub-commands build commandList, and its id and code feed
     * the upload entries and the watermark choice.
     */
    private CommandDTO parentCommand;
    /**
     * Failed-standby mode: lists are filtered by filterCompletedCommands, and positions are
     * remapped through findCommandIndex before the stored record is touched.
     */
    private boolean rescueFailMode;
    /**
     * Cap that padCommandList reads; -1 means the trailing add item is always kept.
     */
    private int requiredCount;
    /**
     * Working list shown by the command strip; it may end with an empty CommandDTO that acts as
     * the add button.
     */
    private List<CommandDTO> commandList;
    /**
     * Denominator of the title counter; appended photos are numbered from commandList.size() minus
     * this value.
     */
    private int totalCount;
    /**
     * Index into the task flow's commandDTOList of the entry whose commands list holds this
     * parent's photos in the database.
     */
    private int commandPosition;
    private CommandsAdapter commandsAdapter;
    private PreviewPhotoAdapter previewAdapter;
    private MyAlertDialog lackPhotoDialog;
    private boolean notifiedLackOfPhoto;
    /**
     * Positions still missing a photo, each mapped to itself, passed to commandsAdapter for
     * marking; null when nothing is missing.
     */
    private ArrayMap<Integer, Integer> lackPhotoPositions;
    private MapLocation currentLocation;
    /**
     * File the camera writes to; kept in a field because the result arrives later in
     * onActivityResult.
     */
    private File captureFile;
    /**
     * Whether the running capture adds a new photo (true) or replaces the selected one (false);
     * read back in onActivityResult.
     */
    private boolean appendMode;
    private View highlightView;
    private HighLight guideHighlight;
    /**
     * commandList without the trailing add item; backs the preview pager and the missing-photo
     * checks.
     */
    private List<CommandDTO> previewList;
    private String imageCopyRight;
    /**
     * Per-position flags shared with both adapters; a click in the command strip removes the entry
     * for that position.
     */
    private ArrayMap<Integer, Boolean> completedStatusMap;
    private MyAlertDialog deletePhotoDialog;
    private int serviceTypeId;
    private boolean needWatermark = true;
    /**
     * True when the stored trailer start and stop times are both positive; the watermark time is
     * then left unadjusted.
     */
    private boolean trailerArrived;
    /**
     * Watermark position setting from the task record, passed to OptionalDirection.create.
     */
    private String photoWaterMarkPosition;
    private CyyAlertDialog errorDialog;
    // 首次拍照的时间点，用于调整水印时间
    private long arriveTime = 0L;

    /**
     * Prefix of bigPicUrl values that open as a long image preview; linkPrefix marks values opened
     * in the guide web page.
     */
    private final String imagePrefix = "image";
    private final String linkPrefix = "link";

    /**
     * 将commandList中的内容同步到previewList,需要处理最后可能存在的一项加号item
     */
    private void syncPreviewList() {
        // A null or empty commandList discards the old preview list, so a new empty one is created
        // below.
        if (commandList == null || commandList.isEmpty()) {
            previewList = null;
        }
        if (previewList == null) {
            previewList = new ArrayList<>();
        } else {
            previewList.clear();
        }
        // Example: commandList [A, B, empty] gives previewList [A, B], so the add item never
        // reaches the preview pager.
        if (lastItemIsEmpty()) {
            previewList.addAll(commandList.subList(0, commandList.size() - 1));
        } else {
            previewList.addAll(commandList);
        }
    }

    /**
     * 更新顶部标题内容
     */
    private void updateTitle() {
        // Nothing is drawn before readIntentData has set parentCommand.
        if (parentCommand == null) return;
        // Example: parent name Tires with 2 completed photos and totalCount 5 shows Tires(2/5).
        centerTitle.setText(parentCommand.name + "(" + PictureUtils.countCompletePics(commandList) + "/" + totalCount + ")");
    }

    /**
     * Called on processCapturedPhoto's worker thread, either directly or from the processImage
     * callback, so all view work is posted with runOnUiThread. It marks the target command
     * complete with the captured file, queues it for upload, writes it into the stored task record
     * at the matching index, then rebuilds commandList from that record.
     */
    private void saveCaptureResult(CommandDTO newCommand, int position, String photoWaterMarkTime, boolean needReWaterMark, boolean isAddTipShow) {

        TaskUtils.writeTaskLog("拍照流程：当前处理中的工作流位置：" + commandPosition + "，当前处理工作流的位置:" + position);

        // The old path is kept so that rescue mode can still find the stored entry by the path it
        // had before this capture.
        String previousPicPath = newCommand.picPath;
        newCommand.picTime = photoWaterMarkTime;
        // A sub-command coded SJZPH takes its re-watermark flag from its own withoutWatermark;
        // every other code takes the flag computed by the caller.
        if ("SJZPH".equals(newCommand.code)) {
            newCommand.needReWaterMark = !newCommand.withoutWatermark;
        } else {
            newCommand.needReWaterMark = needReWaterMark;
        }
        newCommand.picPath = captureFile.getAbsolutePath();
        newCommand.isComplete = true;
        newCommand.isUpload = false;
        // Dimensions come from the EXIF header first; if that throws, PhotoProcessor.getImageSize
        // is tried, and a null result leaves the previous width and height in place.
        try {
            ExifInterface exifInterface = new ExifInterface(captureFile.getAbsolutePath());
            newCommand.imgWidth = exifInterface.getAttributeInt("ImageWidth", 0);
            newCommand.imgHeight = exifInterface.getAttributeInt("ImageLength", 0);
        } catch (Exception exception) {
            int[] sizeInf = PhotoProcessor.getImageSize(captureFile.getAbsolutePath());
            if (sizeInf != null) {
                newCommand.imgWidth = sizeInf[0];
                newCommand.imgHeight = sizeInf[1];
            }
        }

        // 保存数据到本地待上传状态: 当拍照完成时，将拍照的内容保存到本地待上传状态
        TaskAssetsUpLoadDao assetsUpLoadDao = new TaskAssetsUpLoadDao();
        // Capture entries use type 1 and actionType 0, while deletions use actionType 1. The entry
        // is handed to the retry list of AssetUploadManager and also stored through saveIfAbsent.
        TaskAssetsUpLoad assetsUpLoad = new TaskAssetsUpLoad();
        assetsUpLoad.setRequestId(requestId);
        assetsUpLoad.setCommandParentId(parentCommand.id);
        assetsUpLoad.setCreateTime(CommonUtil.parseTime(newCommand.picTime));
        assetsUpLoad.setFilePath(newCommand.picPath);
        assetsUpLoad.setCommandStr(JsonManager.toString(newCommand));
        assetsUpLoad.setType(1);
        assetsUpLoad.setActionType(0);
        AssetUploadManager.getInstance().addRetryUpload(assetsUpLoad);
        assetsUpLoadDao.saveIfAbsent(assetsUpLoad);

        // 启动服务
        AssetUploadManager.getInstance().startUploadService(getContext());

        // The DAO is created lazily because this can run before or without readIntentData having
        // created it.
        if (taskDatabase == null) {
            taskDatabase = new TaskInfoDao(getContext());
        }
        // The task is reloaded from the database rather than rebuilt from in-memory lists, and the
        // stored record is what gets written back below.
        TaskInfoDTO taskInfodto = new TaskInfoDTO().copyRealmObjectToDTO(taskDatabase.findByRequestId(requestId));
        // Without a task record or service type the photo cannot be attached, so the screen closes
        // with a database error toast, posted to the UI thread.
        if (taskInfodto == null || taskInfodto.serviceTypeDTO == null) {
            TaskUtils.writeTaskLog("处理照片水印，数据库出错请重拍");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    ToastUtils2.show(getContext().getString(R.string.database_error_go_try));
                    finish();
                }
            });
            return;
        }
        imageCopyRight = taskInfodto.imageCopyRight;
        // Makes sure the stored commands list exists before add or set is used on it.
        if (taskInfodto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands == null) {
            taskInfodto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands = new ArrayList<>();
        }
        if (rescueFailMode) {
            // 失败待命模式下，变换操作位置
            newCommand.picPath = previousPicPath;
            // findCommandIndex reads commandList.get(position), which is newCommand itself.
            // picPath is therefore set back to the old path for the lookup so the stored entry
            // matches by that path, and the new path is put back straight after.
            position = findCommandIndex(taskInfodto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands, position);
            newCommand.picPath = captureFile.getAbsolutePath();
        }
        // An index of -1 or one past the end means no stored entry matches, so the photo is
        // appended; otherwise it replaces that entry. Example: with 3 stored entries, position 3
        // appends and position 1 replaces.
        if (position == -1 || position > taskInfodto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands.size() - 1) {
            taskInfodto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands.add(newCommand);
        } else {
            taskInfodto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands.set(position, newCommand);
        }
        taskDatabase.updateTaskInfo(taskInfodto.convertToRealmObject());

        // commandList is refilled from the saved record, filtered in rescue mode. isAddTipShow is
        // true for a retake, and refreshAfterChange then leaves the selection where it is.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                commandList.clear();
                if (!rescueFailMode) {
                    commandList.addAll(taskInfodto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands);
                } else {
                    commandList.addAll(filterCompletedCommands(taskInfodto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands));
                }
                hideLoading();
                refreshAfterChange(null, isAddTipShow);
            }
        });
    }

    /**
     * 拍照
     *
     * @param appendMode true：追加照片
     *                   false: 替换照片
     */
    private void startCamera(boolean appendMode) {
        // Stored for onActivityResult, which cannot see this parameter.
        this.appendMode = appendMode;
        // Each capture gets a new file; if creation yields null, the camera is not launched.
        captureFile = StoragePaths.createImageFile(getContext());
        if (this.appendMode) {
            // Only append captures record a position to return to on cancel.
            restoreIndex = currentIndex;
        }
        boolean isPeronCarCapture = false;
        // The person-car check applies only when replacing an existing item; append captures
        // always pass false.
        if (!appendMode && currentIndex < commandList.size()) {
            CommandDTO commandDTO = commandList.get(currentIndex);
            if (CameraLauncher.isPersonCarPhoto(commandDTO)) {
                isPeronCarCapture = true;
                TaskUtils.writeTaskLog(" isPersonCarCapture : " + commandDTO.name);
            }
        }
        if (captureFile != null) {
            CameraLauncher.launchCamera(this, RequestCodeConstant.REQUEST_CODE_TAKE_PHOTO, captureFile, isPeronCarCapture);
        }
    }

    /**
     * 是否为空的CommandDTO
     */
    private boolean isEmptyCommand(CommandDTO command) {
        // The add item is a CommandDTO with neither a name nor a photo path, so null also counts
        // as empty.
        if (command == null) {
            return true;
        }
        return TextUtils.isEmpty(command.name) && TextUtils.isEmpty(command.picPath);
    }

    /**
     * 处理返回键和左上角工具
     *
     * @return true：可以退出；false：显示缺照片提醒并取消本次操作
     */
    private boolean handleBackPressed() {
        // The missing list is recomputed so the decision reflects the current previewList.
        refreshLackPhotoPositions();
        if (lackPhotoPositions == null || lackPhotoPositions.isEmpty()) {
            // With nothing missing, the persisted reminder flag is cleared before leaving is
            // allowed.
            notifiedLackOfPhoto = false;
            saveLackNotifyFlag();
            return true;
        } else {
            showLackPhotoDialog();
            return false;
        }
    }

    /**
     * 最后一项是否为空内容
     *
     * @return true:为空内容，即添加按钮
     */
    private boolean lastItemIsEmpty() {
        // An empty or null list has no add item.
        if (commandList == null || commandList.isEmpty()) {
            return false;
        }
        return isEmptyCommand(commandList.get(commandList.size() - 1));
    }

    private void requestLocationPermission() {
        // Asks for fine, coarse and background location. A grant needs no action here, since
        // location arrives through onLocationSuccess; a denial only shows a toast.
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION")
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

    private void requestCapturePermission(final boolean appendMode) {
        // Skips permission work once the activity is closing.
        if (isFinishing()) {
            return;
        }

        // When StorageAccessUtils.requestAllFilesAccess returns true the capture stops here, and
        // nothing in this method retries it.
        if (StorageAccessUtils.requestAllFilesAccess(this)) {
            return;
        }

        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted, boolean all) {
                        // The camera starts only when every requested permission is granted; a
                        // partial grant does nothing.
                        if (all) {
                            startCamera(appendMode);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDenied, boolean never) {
                        ToastUtils2.show(getString(R.string.capture_permission_error));
                    }
                });
    }

    /**
     * Deletes the photo at a commandList position. It queues a delete entry for the uploader,
     * updates the stored task record, rebuilds commandList from that record and refreshes the
     * selection.
     */
    private void deletePhoto(int position) {
        if (taskDatabase == null) {
            taskDatabase = new TaskInfoDao(this);
        }
        TaskInfoDTO taskInfo = new TaskInfoDTO().copyRealmObjectToDTO(taskDatabase.findByRequestId(requestId));
        // A missing record, an empty flow list or no stored entry at the unmapped position ends
        // the call without a toast.
        if (taskInfo == null) return;
        List<CommandDTO> commandDTOList = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
        if (commandDTOList == null || commandDTOList.isEmpty()) return;
        CommandDTO command = commandDTOList.get(commandPosition);
        if (command == null || command.commands == null || command.commands.size() <= position)
            return;
        // In rescue mode the strip position is translated to the stored index; when no match is
        // found, nothing is deleted.
        if (rescueFailMode) {
            // 失败待命模式下，变换操作位置
            position = findCommandIndex(commandDTOList.get(commandPosition).commands, position);
            if (position == -1) {
                return;
            }
        }
        CommandDTO item = commandDTOList.get(commandPosition).commands.get(position);
        // 保存数据到本地待上传状态
        TaskAssetsUpLoadDao assetsUpLoadDao = new TaskAssetsUpLoadDao();
        // The delete entry is built from the stored item before its fields are cleared below, so
        // it still carries the old path and time.
        TaskAssetsUpLoad assetsUpLoad = new TaskAssetsUpLoad();
        assetsUpLoad.setRequestId(taskInfo.requestId);
        assetsUpLoad.setCommandParentId(parentCommand.id);
        assetsUpLoad.setCreateTime(CommonUtil.parseTime(item.picTime));
        assetsUpLoad.setFilePath(item.picPath);
        assetsUpLoad.setCommandStr(JsonManager.toString(item));
        assetsUpLoad.setType(1);
        assetsUpLoad.setActionType(1);
        assetsUpLoadDao.saveIfAbsent(assetsUpLoad);

        // 启动服务
        AssetUploadManager.getInstance().uploadNext(getContext());

        // 未上传的照片直接移除，已上传的照片只清空本地内容
        if (TextUtils.isEmpty(item.picUrl)) {
            // The renumbered list replaces the whole commandDTOList of the task flow.
            List<CommandDTO> commandDTOS = TaskUtils.removeCommandAndRenumber(commandDTOList, commandPosition, position);
            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList = commandDTOS;
        } else {
            // An uploaded photo keeps its slot, but its local data is reset so the slot shows as
            // not yet taken.
            item.picPath = null;
            item.picTime = null;
            item.picTimeMillis = 0;
            item.isComplete = false;
            item.imgHeight = 0;
            item.imgWidth = 0;

            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands.set(position, item);
        }

        // Persists either branch's change before the in-memory list is rebuilt from taskInfo.
        new TaskInfoDao(getContext()).updateTaskInfo(taskInfo.convertToRealmObject());

        // Rebuilt the same way as in saveCaptureResult, filtered in rescue mode.
        commandList.clear();
        if (!rescueFailMode) {
            commandList.addAll(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands);
        } else {
            commandList.addAll(filterCompletedCommands(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands));
        }
        // The possibly remapped position is passed as deletePos, which selects the delete branch
        // of refreshAfterChange.
        refreshAfterChange(position, false);
        ToastUtils2.show(getString(R.string.capture_photo_delete_success));
    }

    /**
     * Maps an index in commandList to the matching index in commands. The position must be a valid
     * commandList index. Uploaded photos are matched by name, so the first item with the same name
     * wins. Local photos are matched by picPath. A failed-required item with neither url nor path
     * is matched by name. Any other item with neither url nor path yields -1.
     */
    private int findCommandIndex(List<CommandDTO> commands, int position) {
        if (commands == null) return -1;
        CommandDTO commandDTO = commandList.get(position);
        int size = commands.size();
        // A linear scan; the earliest entry with a matching local path also wins when paths
        // repeat.
        for (int i = 0; i < size; i++) {
            CommandDTO commandInfo = commands.get(i);
            // 已上传的照片按名称匹配，本地照片按路径匹配
            if (!TextUtils.isEmpty(commandDTO.picUrl) && !TextUtils.isEmpty(commandDTO.name)) {
                if (commandDTO.name.equals(commandInfo.name)) {
                    return i;
                }
            } else if (TextUtils.isEmpty(commandDTO.picUrl) && !TextUtils.isEmpty(commandDTO.picPath)) {
                if (commandDTO.picPath.equals(commandInfo.picPath)) {
                    return i;
                }
            } else if (commandDTO.failedRequired && !TextUtils.isEmpty(commandDTO.name)) {
                if (commandDTO.name.equals(commandInfo.name)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void initCommandsList() {
        // The adapter gets commandList and completedStatusMap, which later code clears and refills
        // before calling notifyDataSetChanged.
        commandsAdapter = new CommandsAdapter(commandList, completedStatusMap);
        commandsAdapter.setOnCommandActionListener(new CommandsAdapter.OnCommandActionListener() {
            @Override
            public void onDeleteClick(int position) {
                showDeleteDialog(position);
            }

            @Override
            public void onItemClick(int position, CommandDTO commandDTO) {
                // Tapping the item that is already selected matters only for the add item, which
                // starts an append capture.
                if (currentIndex == position) {
                    if (isEmptyCommand(commandDTO)) {
                        requestCapturePermission(true);
                    }
                    return;
                }
                // Tapping an add item at another position also starts an append capture, and the
                // selection moves to it below.
                if (isEmptyCommand(commandDTO)) {
                    requestCapturePermission(true);
                }
                currentIndex = position;
                commandsAdapter.setSelectedPosition(currentIndex);

                // Drops the stored flag for the tapped position and redraws that preview page.
                if (completedStatusMap != null) {
                    if (completedStatusMap.containsKey(position)) {
                        completedStatusMap.remove(position);
                        previewAdapter.notifyItemChanged(position);
                    }
                }
                updateCaptureButtons(commandDTO);
                commandsAdapter.notifyDataSetChanged();
                // The preview pager has no page for the add item, so it only scrolls for real
                // items.
                if (!isEmptyCommand(commandDTO)) {
                    previewRecycler.smoothScrollToPosition(position);
                }
                commandsRecycler.scrollToPosition(position);
            }
        });
        commandsRecycler.setAdapter(commandsAdapter);
    }

    /**
     * Reads the intent, builds commandList and previewList from the parent command, loads task
     * settings from the database, creates both adapters and starts location. initViews must run
     * first, because the views set up there are used here.
     */
    private void readIntentData() {
        requestId = getIntent().getStringExtra("EXTRA_REQUEST_ID");
        parentCommand = getIntent().getParcelableExtra("COMMAND_PHOTO");
        commandPosition = getIntent().getIntExtra("COMMAND_PHOTO_POSITION", 0);
        rescueFailMode = getIntent().getBooleanExtra("COMMAND_PHOTO_RESCUE_FAIL", false);
        // Without a request id or parent command it returns early and leaves commandList null,
        // which onClick checks before capturing.
        if (TextUtils.isEmpty(requestId) || parentCommand == null) {
            scrollMoreLayout.setVisibility(View.GONE);
            return;
        }
        requiredCount = PictureUtils.parseMaxAssetCount(parentCommand);
        totalCount = PictureUtils.countIncompleteSubCommands(parentCommand, rescueFailMode);
        commandList = PictureUtils.buildSubCommands(parentCommand);
        // Rescue mode narrows the list to failed-required items and items with local photos.
        if (rescueFailMode) {
            commandList = filterCompletedCommands(commandList);
        }
        if (taskDatabase == null) {
            taskDatabase = new TaskInfoDao(getContext());
        }
        TaskInfoDTO taskInfodto = new TaskInfoDTO().copyRealmObjectToDTO(taskDatabase.findByRequestId(requestId));
        // A missing task record or service type closes the screen before any adapter is created.
        if (taskInfodto == null || taskInfodto.serviceTypeDTO == null) {
            finish();
            return;
        }
        imageCopyRight = taskInfodto.imageCopyRight;
        serviceTypeId = taskInfodto.serviceTypeDTO.id;
        trailerArrived = taskInfodto.trailerStartTime > 0 && taskInfodto.trailerStopTime > 0;
        photoWaterMarkPosition = taskInfodto.photoWaterMarkPosition;
        needWatermark = taskInfodto.needWatermark;
        // previewList is built before padCommandList adds the add item; syncPreviewList also drops
        // a trailing add item if one exists.
        syncPreviewList();
        padCommandList();
        completedStatusMap = new ArrayMap<>(commandList.size());
        updateTitle();
        initPreviewList();
        // scrollToCurrentPosition uses commandsAdapter, so both adapters must exist first.
        initCommandsList();
        scrollToCurrentPosition();
        LocationManager2.getInstance().startLocation();
    }

    private void initPreviewList() {
        previewAdapter = new PreviewPhotoAdapter(previewList, completedStatusMap);
        previewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CommandDTO previewCommand = (CommandDTO) adapter.getItem(position);
                // An item with a server URL and no local path, or one whose flag in
                // completedStatusMap is true, opens its bigPicUrl through previewCommandPhoto.
                if (!TextUtils.isEmpty(previewCommand.picUrl)
                        && (TextUtils.isEmpty(previewCommand.picPath)
                        || (completedStatusMap.containsKey(position) && completedStatusMap.get(position)))
                ) {
                    previewCommandPhoto(previewCommand);
                } else if (PictureUtils.isCompletedWithPic(previewList.get(position))) {//查看已拍照片
                    List<String> paths = PictureUtils.collectPicPaths(previewList);
                    if (paths == null || paths.isEmpty()) return;
                    String currentPic = previewList.get(position).picPath;
                    int realIndex = 0;
                    // The index is looked up within paths, which can differ from the preview
                    // position; if the path is not found the viewer starts at 0.
                    for (int i = 0; i < paths.size(); i++) {
                        if (paths.get(i).equals(currentPic)) {
                            realIndex = i;
                            break;
                        }
                    }
                    Intent intent = new Intent(getContext(), TaskProcessCapturePreviewActivity.class);
                    intent.putStringArrayListExtra("images", (ArrayList<String>) paths);
                    intent.putExtra("position", realIndex);
                    startActivity(intent);
                }
            }
        });
        // The adapter's own preview button takes the same path as the first branch of the item
        // click.
        previewAdapter.setOnPreviewClickListener(new PreviewPhotoAdapter.OnPreviewClickListener() {
            @Override
            public void onPreview(CommandDTO commandDTO) {
                previewCommandPhoto(commandDTO);
            }
        });
        previewRecycler.setAdapter(previewAdapter);
    }

    /**
     * Keeps failed-required items and items with a local photo path, in their original order.
     * Example: [done with path, failed, empty] gives [done with path, failed]. If nothing
     * qualifies, all sub-commands of parentCommand are rebuilt and shown.
     */
    private List<CommandDTO> filterCompletedCommands(List<CommandDTO> commandList) {
        if (commandList == null) return new ArrayList<>();
        List<CommandDTO> list = new ArrayList<>();
        int size = commandList.size();
        for (int i = 0; i < size; i++) {
            CommandDTO commandDTO = commandList.get(i);
            if (commandDTO.failedRequired) { //失败待命拍照,也要显示
                list.add(commandDTO);
            } else if (!TextUtils.isEmpty(commandDTO.picPath)) {//本地已经拍的照片
                list.add(commandDTO);
            }
        }
        if (list.isEmpty()) {//如果没有数据, 展示所有的子命令
            return PictureUtils.buildSubCommands(parentCommand);
        }
        return list;
    }

    private void scrollToCurrentPosition() {
        // With zero or one item there is nothing to scroll; currentIndex is still 0 here, so the
        // single item drives the buttons.
        if (commandList == null || commandList.isEmpty()
                || commandList.size() == 1) {
            if (commandList != null && !commandList.isEmpty()) {
                updateCaptureButtons(commandList.get(currentIndex));
            }

            return;
        }
        // Jumps the strip and the pager to the first incomplete item; when none is found,
        // currentIndex is left as it was.
        int index = PictureUtils.indexOfIncomplete(commandList, rescueFailMode);
        if (index != -1) {
            currentIndex = index;
            commandsAdapter.setSelectedPosition(currentIndex);
            commandsRecycler.scrollToPosition(currentIndex);
            previewRecycler.scrollToPosition(currentIndex);
        }
        updateCaptureButtons(commandList.get(currentIndex));
    }

    /**
     * Dismisses the shared errorDialog field; the dialog passed in is not used.
     */
    private void onErrorDialogConfirm(CyyAlertDialog sweetAlertDialog) {
        errorDialog.dismiss();
    }

    /**
     * 拍照或删除照片后，刷新列表和选中位置
     *
     * @param deletePos        非空：删除并且需要变更焦点位置到删除前位置
     *                         空：新增照片
     * @param shouldShowSutDir 为true时不调整选中位置
     */
    private void refreshAfterChange(Integer deletePos, boolean shouldShowSutDir) {
        // The add item is padded first, then previewList is synced, so the preview never holds it.
        // The missing-photo markers are refreshed only after the user chose to continue in the
        // reminder dialog.
        padCommandList();
        syncPreviewList();
        if (notifiedLackOfPhoto) {
            refreshLackPhotoPositions();
        }
        if (!shouldShowSutDir) {
            // Example: with totalCount 3, deleting position 4 while currentIndex is 4 moves the
            // selection to 3. Positions below totalCount, or a selection already at 0, are left
            // alone.
            if (deletePos != null) {//删除照片
                if (deletePos >= totalCount
                        && currentIndex <= commandList.size()
                        && currentIndex != 0) {//删除的是可以操作的位置,需要判断位置必须在0之后才移动
                    TaskUtils.writeTaskLog("拍照流程：删除操作位置：" + currentIndex);
                    currentIndex--;
                    TaskUtils.writeTaskLog("拍照流程：删除操作后位置：" + currentIndex);
                    commandsAdapter.setSelectedPosition(currentIndex);
                    previewRecycler.smoothScrollToPosition(currentIndex);
                }
            } else {
                TaskUtils.writeTaskLog("拍照流程：拍照操作位置：" + currentIndex);
                // After a capture that is not at the last index, the first incomplete item is
                // selected. With none incomplete, the selection advances by one, unless the next
                // item is the add item, in which case the strip only scrolls to it.
                if (currentIndex < commandList.size() - 1) {
                    int find = PictureUtils.indexOfIncomplete(commandList, rescueFailMode);
                    if (find != -1) {
                        currentIndex = find;
                        TaskUtils.writeTaskLog("拍照流程：存在必须拍照未完成的位置：" + currentIndex);
                        commandsAdapter.setSelectedPosition(currentIndex);
                        commandsRecycler.smoothScrollToPosition(currentIndex);
                    } else {
                        TaskUtils.writeTaskLog("拍照流程：判断是否未为加号的位置：" + currentIndex);
                        //下一个不是加号就选中下一个，是加号则只滚动过去
                        if (!isEmptyCommand(commandList.get(currentIndex + 1))) //不是加号,
                        {
                            commandsAdapter.setSelectedPosition(++currentIndex);
                            commandsRecycler.smoothScrollToPosition(currentIndex);
                            TaskUtils.writeTaskLog("拍照流程：不是，移动到：" + currentIndex);
                        } else
                        {
                            TaskUtils.writeTaskLog("拍照流程：是，移动到：" + (currentIndex + 1));
                            commandsRecycler.smoothScrollToPosition(currentIndex + 1);
                        }
                    }
                    // The pager follows the selection only when an add item ends the list and the
                    // next index exists.
                    if (currentIndex + 1 < commandList.size() && lastItemIsEmpty()) {//移动预览图到定位点
                        TaskUtils.writeTaskLog("拍照流程：不需要动预览图的位置：" + currentIndex);
                        previewRecycler.smoothScrollToPosition(currentIndex);
                    }
                } else { //拍到最后一张的流程
                    // At the last index the selection stays put and is only scrolled into view.
                    commandsAdapter.setSelectedPosition(currentIndex);
                    previewRecycler.smoothScrollToPosition(currentIndex);
                }
            }
        }
        commandsAdapter.notifyDataSetChanged();
        previewAdapter.notifyDataSetChanged();
        updateTitle();
        // Clamps to the last item when currentIndex ran past the end, for example after a deletion
        // shortened the list.
        if (currentIndex >= commandList.size()) {
            TaskUtils.writeTaskLog("拍照流程：选中位置比总数还大，转移到总数的位置：" + (commandList.size() - 1));
            updateCaptureButtons(commandList.get(commandList.size() - 1));
        } else {//选中位置在小于命令总数的位置
            TaskUtils.writeTaskLog("拍照流程：转移到总数的位置：" + currentIndex);
            updateCaptureButtons(commandList.get(currentIndex));
        }
    }

    private void processCapturedPhoto(int position) {
        showLoading(R.string.loading);

        // A missing or absent file stops processing before any thread starts and shows the retake
        // error dialog.
        if (captureFile == null || !captureFile.exists()) {
            hideLoading();
            showErrorDialog("拍照异常，请再拍一次");
            return;
        }
        // Watermarking and file work run off the main thread; saveCaptureResult posts the
        // resulting UI updates back.
        new Thread() {
            @Override
            public void run() {
                if (captureFile != null) {
                    TaskUtils.writeTaskLog("拍照流程：保存照片的位置是：" + position + "\u0020图片大小" + "\u0020=\u0020" + captureFile.length());
                }

                long currentPhotoTimeLong = CommonUtil.getCurrentTimeMillis();
                if (UrlUtils.isInternalBuild()) {
                    Log.i("AdjustMarkArriveTimeMgr", "  isTrailStopFlag = " + trailerArrived);
                }
                AdjustMarkArriveTimeManager manager = AdjustMarkArriveTimeManager.INSTANCE;
                // Example: if getFirstCaptureTime returns (b, T) with T not -1 and the trailer has
                // not arrived, arriveTime becomes T once and is kept for later photos in this
                // screen. If computeAdjustedTime then returns (true, A), the watermark time is A
                // plus TaskManager's relative time.
                Pair<Boolean, Long> firstCapturePair = manager.getFirstCaptureTime(requestId);
                if (firstCapturePair.getSecond() != -1) {//有已拍的位置照片
                    if (!trailerArrived) {//拖车未结束
                        arriveTime = arriveTime == 0 ? firstCapturePair.getSecond() : arriveTime;//记录拍摄点
                        Pair<Boolean, Long> timePair = manager.computeAdjustedTime(requestId, arriveTime, firstCapturePair.getFirst());
                        if (timePair.getFirst()) {//需要调整水印时间
                            currentPhotoTimeLong = timePair.getSecond() + TaskManager.getInstance().getRelativeTime();
                        }
                    } else {
                        TaskUtils.writeTaskLog("拖车到达目的地,不修改水印");
                    }
                }
                final String photoWaterMarkTime = CommonUtil.formatTime(currentPhotoTimeLong);
                final CommandDTO newCommand = commandList.get(position);
                // True when the target already had a photo, meaning a retake; refreshAfterChange
                // then keeps the selection.
                final boolean isAddTipShow = !TextUtils.isEmpty(newCommand.picPath);
                double latituide;
                double longituide;
                String gpsTime;
                // A location accepted by GpsUtils2.isLocationInChina is used live; otherwise the
                // stored location record for this request is used, and without one the coordinates
                // are 0 and the GPS time is empty.
                if (GpsUtils2.isLocationInChina(currentLocation)) {
                    latituide = currentLocation.getLatitude();
                    longituide = currentLocation.getLongitude();
                    gpsTime = currentLocation.getTime() + "";
                    newCommand.latituide = latituide;
                    newCommand.longituide = longituide;
                    newCommand.gpsTime = gpsTime;
                    recordPhotoLocation(null, currentPhotoTimeLong);
                } else {
                    RecordLocation recordLocation = LocationManager2.getInstance().getLocationRecord(requestId);
                    if (recordLocation == null) {
                        newCommand.latituide = 0;
                        newCommand.longituide = 0;
                        newCommand.gpsTime = "";
                        TaskUtils.writeTaskLog("记录拍照经纬度" + "------" + "recordLocation is null");
                    } else {
                        latituide = recordLocation.getLatituide();
                        longituide = recordLocation.getLongituide();
                        gpsTime = recordLocation.getGpsTime();
                        newCommand.latituide = latituide;
                        newCommand.longituide = longituide;
                        newCommand.gpsTime = gpsTime;
                        recordPhotoLocation(recordLocation, currentPhotoTimeLong);
                        TaskUtils.writeTaskLog("记录拍照经纬度" + "------" + "lat:" + latituide + "," + "log:" + longituide);
                    }
                }

                // SJZPH 命令沿用父命令的无水印设置
                boolean needReWaterMark = false;
                // Only a parent coded SJZPH passes its withoutWatermark setting on; for every
                // other parent the flag stays false.
                if ("SJZPH".equals(parentCommand.code)) {
                    needReWaterMark = parentCommand.withoutWatermark;
                }

                try {//定位地址取不到的解决方案
                    String address = TaskManager.getInstance().getLocationName();
                    // When the current location name equals that fixed text, the address of the
                    // last stored GeoData is used instead, provided it is non-empty.
                    if (TextUtils.equals(address, "暂未获取到位置")) {//暂时未获取到位置，再重新从缓存中获取
                        GeoData gd = TaskManager.getInstance().loadLastGeoData();
                        if (gd != null && !TextUtils.isEmpty(gd.locationAddress)) {
                            address = gd.locationAddress;
                            DecodeGeoManager.INSTANCE.logDebug(" get locationAddress from local sp origin lat " + newCommand.latituide +
                                    " lon = " + newCommand.longituide +
                                    " sp lat = " + gd.latitude + " sp lon = " + gd.longitude + " addr = " + gd.locationAddress);
                        }
                    }

                    OptionalDirection words;
                    boolean finalNeedReWaterMark = needReWaterMark;

                    // With watermarking off an empty direction is passed; otherwise the direction
                    // is built from the inverted re-watermark flag and the task's watermark
                    // position.
                    if (needWatermark) {
                        words = OptionalDirection.create(!finalNeedReWaterMark, photoWaterMarkPosition);
                    } else {
                        words = OptionalDirection.empty();
                    }
                    // The callback saves the result once processing is done; its width and height
                    // are not used, since saveCaptureResult reads the dimensions from the file
                    // itself.
                    PhotoProcessor.processImage(
                            imageCopyRight,
                            getContext(),
                            true,
                            captureFile.getAbsolutePath(),
                            new PhotoParam(LoginSession.getInstance().getUsername(), newCommand.latituide, newCommand.longituide, address, photoWaterMarkTime, newCommand.gpsTime, 0),
                            words,
                            (width, height) -> {
                                saveCaptureResult(newCommand, position, photoWaterMarkTime, finalNeedReWaterMark, isAddTipShow);
                            });
                } catch (Exception exception) {
                    // Even when processing throws, the capture is still recorded through
                    // saveCaptureResult, so the photo is not lost.
                    exception.printStackTrace();
                    TaskUtils.writeTaskLog("处理照片水印出现了异常：" + JsonManager.toString(exception));
                    saveCaptureResult(newCommand, position, photoWaterMarkTime, needReWaterMark, isAddTipShow);
                }
            }
        }.start();
    }

    /**
     * 记录照片拍摄的位置，定位精度大于80米时按45米记录
     *
     * @param recordLocation 为空时使用当前定位
     */
    private void recordPhotoLocation(RecordLocation recordLocation, long photoTimeLong) {
        if (recordLocation == null) {// 使用当前定位
            // Changes the passed objects in place. Example: an accuracy of 120 is stored as 45,
            // while 60 is stored unchanged.
            if (currentLocation.getAccuracy() > 80) {
                currentLocation.setAccuracy(45);
            }
            LocationManager2.getInstance().saveLocationRecord(currentLocation, null, requestId, photoTimeLong);
        } else {// 使用记录的位置
            if (recordLocation.getRadius() > 80) {
                recordLocation.setRadius(45);
            }
            LocationManager2.getInstance().saveLocationRecord(null, recordLocation, requestId, photoTimeLong);
        }
    }

    //==============================================================================================
    //===操作指南                                                                                ===
    //==============================================================================================

    private boolean isCaptureGuideShown() {
        // Persisted flags keep each guide to a single showing per install.
        return SharedPrefHelper.getInstance(this).getBoolean("isCaptureGuide", false);
    }

    private boolean isExampleGuideShown() {
        return SharedPrefHelper.getInstance(this).getBoolean("isExampleCaptureGuide", false);
    }

    private void showCaptureGuide() {
        if (!isCaptureGuideShown()) {
            // Highlights the left tool view with the capture guide layout; the tip sits a third of
            // the way along the highlight's right edge and below the highlight by the callback
            // offset.
            guideHighlight = new HighLight(this)
                    .maskColor(0x99000000)
                    .addHighLight(leftToolsView, R.layout.info_guide_capture, new zhy.com.highlight.position.OnBaseCallback(0) {
                        @Override
                        public void getPosition(float viewWidth, float viewHeight, RectF rectF, HighLight.MarginInfo info) {
                            info.leftMargin = rectF.right / 3;
                            info.topMargin = rectF.top + rectF.height() + offset;
                        }
                    }, new RectLightShape(6, 6, 0));
            guideHighlight.setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                @Override
                public void onRemove() {
                    guideHighlight.remove();
                }
            });
            guideHighlight.show();
        }
        // The flag is set even when the guide was skipped.
        SharedPrefHelper.getInstance(this).put("isCaptureGuide", true);
    }

    //==============================================================================================
    //===用户交互反馈                                                                            ===
    //==============================================================================================

    /**
     * 删除照片的确认提示框
     *
     * @param position 要删除的照片在图片列表中的位置
     */
    private void showDeleteDialog(int position) {
        // A dialog that is already showing blocks a second one, so a double tap cannot queue two
        // deletions.
        if (deletePhotoDialog != null && deletePhotoDialog.isShowing()) {
            return;
        }

        MyAlertDialog.Builder builder = new MyAlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_title_tips);
        builder.setMessage(R.string.dialog_delete_photo);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The position is the one captured when the dialog was opened.
                deletePhoto(position);
                dialog.dismiss();
            }
        });
        deletePhotoDialog = builder.create();
        deletePhotoDialog.show();
    }

    private void showErrorDialog(String msg) {
        // Empty messages are ignored, and a dialog that is already showing is left as it is.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (errorDialog != null && errorDialog.isShowing()) {
            return;
        }
        if (errorDialog == null) {
            // Created once and reused; it cannot be cancelled, so only the confirm button closes
            // it.
            errorDialog = new CyyAlertDialog(this, 0);
            errorDialog.setCancelable(false);
        }
        errorDialog.setConfirmText(getString(R.string.confirm));
        errorDialog.setConfirmClickListener(cyyAlertDialog -> onErrorDialogConfirm(cyyAlertDialog));
        errorDialog.setTitleText(getResString(R.string.dialog_title_tips));
        errorDialog.setContentText(msg);
        errorDialog.show();
    }

    //==============================================================================================
    //===示例操作指南                                                                            ===
    //==============================================================================================

    /**
     * 显示带有星星的拍照指南
     */
    private void showExampleGuide() {
        // Runs after the first layout pass, so the highlighted view has its size. Removing the
        // example guide hides the star view and then chains to showCaptureGuide.
        if (!isExampleGuideShown()) {
            highlightView.setVisibility(View.VISIBLE);
            guideHighlight = new HighLight(this)
                    .maskColor(0x99000000)
                    .addHighLight(highlightView, R.layout.info_star_guide_capture, new zhy.com.highlight.position.OnBaseCallback(0) {
                        @Override
                        public void getPosition(float viewWidth, float viewHeight, RectF rectF, HighLight.MarginInfo info) {
                            info.leftMargin = rectF.right / 3;
                            info.topMargin = rectF.top + rectF.height() + 10;
                        }
                    }, new RectLightShape(0, 0, 0));
            guideHighlight.setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                @Override
                public void onRemove() {
                    highlightView.setVisibility(View.GONE);
                    guideHighlight.remove();
                    showCaptureGuide();
                }
            });
            guideHighlight.show();
        } else {
            // When the guide was already seen, the star view is INVISIBLE, which still takes
            // layout space, unlike GONE used when the guide is removed.
            highlightView.setVisibility(View.INVISIBLE);
        }
        SharedPrefHelper.getInstance(this).put("isExampleCaptureGuide", true);
    }

    //==============================================================================================
    //===示例大图                                                                                ===
    //==============================================================================================

    private void previewCommandPhoto(CommandDTO commandDTO) {
        // bigPicUrl must not be null here, because startsWith is called on it.
        if (commandDTO.bigPicUrl.startsWith(imagePrefix)) {
            // substring(6) drops the five-letter prefix plus one further character before the
            // config lookup.
            openLongImagePreview(ImageLoader.getConfigValue(commandDTO.bigPicUrl.substring(6)));
        } else if (commandDTO.bigPicUrl.startsWith(linkPrefix)) {
            // substring(5) drops the four-letter prefix plus one further character before
            // resolving the asset URL.
            String url = UrlUtils.resolveAssetUrl(commandDTO.bigPicUrl.substring(5));
            Intent detailIntent = new Intent(getContext(), TaskProcessCaptureGuideDetailWebActivity.class);
            detailIntent.putExtra("COMMAND_GUIDE_URL", url);
            startActivity(detailIntent);
        } else {
            openLongImagePreview(ImageLoader.getConfigValue(commandDTO.bigPicUrl));
        }
    }

    private void openLongImagePreview(String url) {
        // Wraps a single URL in a list so the shared viewer opens in LONG_IMAGE mode at position
        // 0.
        List<String> images = new ArrayList<>(1);
        images.add(url);
        Intent intent = new Intent(getContext(), TaskProcessCapturePreviewActivity.class);
        intent.setAction("LONG_IMAGE");
        intent.putStringArrayListExtra("images", (ArrayList<String>) images);
        intent.putExtra("position", 0);
        startActivity(intent);
    }

    //==============================================================================================
    //===缺少照片提醒                                                                            ===
    //==============================================================================================

    /**
     * 撤销本次操作，提示还有未拍摄照片
     */
    private void showLackPhotoDialog() {
        // Lists the names of the missing photos, computed from previewList, with the names
        // coloured red.
        if (lackPhotoDialog != null && lackPhotoDialog.isShowing()) {
            return;
        }
        MyAlertDialog.Builder builder = new MyAlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_title_tips);
        SimpleArrayMap<Integer, CommandDTO> lackPhotos = PictureUtils.mapNonCompleteCommands(previewList);
        String lackPhotoNames = PictureUtils.buildPhotoNamesText(lackPhotos);
        String format = String.format(getString(R.string.capture_photo_lack_detail), lackPhotoNames);
        SpannableString spannableString = new SpannableString(format);
        // The span starts where the names appear within the formatted message, so it covers only
        // the names.
        int index = format.indexOf(lackPhotoNames);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.vi_color_red)), index, index + lackPhotoNames.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpannableMessage(spannableString);
        builder.setNegativeButton(R.string.capture_photo_lack_leave, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Leaving closes the screen even though photos are missing.
                dialog.dismiss();
                finish();
            }
        });
        builder.setPositiveButton(R.string.capture_photo_lack_continue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Continuing sets and persists the reminder flag, which makes refreshAfterChange
                // keep the missing markers up to date.
                dialog.dismiss();
                commandsAdapter.notifyDataSetChanged();
                notifiedLackOfPhoto = true;
                saveLackNotifyFlag();
            }
        });
        lackPhotoDialog = builder.create();
        lackPhotoDialog.show();
    }

    /**
     * 为commandList补充一个为空的项，即添加按钮
     */
    private void padCommandList() {
        // Example: with requiredCount 5, 3 completed photos and 3 items, an add item is appended
        // to give 4 items. Once 5 photos are completed, a trailing add item is removed. With -1,
        // an add item is always kept.
        if (requiredCount == -1) {
            if (lastItemIsEmpty()) return;
            commandList.add(new CommandDTO());
        } else {//计算已有的照片中已完成的照片数量
            if (PictureUtils.countCompletePics(commandList) < requiredCount) {//如果照片数量不足
                if (lastItemIsEmpty()) return;
                if (commandList.size() < requiredCount) {//最多展示需要的数量的item
                    commandList.add(new CommandDTO());
                }
            } else {//照片数量足够,移除加号按钮
                if (lastItemIsEmpty()) {
                    commandList.remove(commandList.size() - 1);
                }
            }
        }
    }

    /**
     * 根据是否需要补充照片，更新拍摄按钮内容和完成按钮显示状态
     *
     * @param currentItem 当前操作项
     */
    private void updateCaptureButtons(CommandDTO currentItem) {
        // The capture button reads retake for an item that already has a photo and capture
        // otherwise.
        if (PictureUtils.isCompletedWithPic(currentItem)) {//当前是拍摄了照片的命令，显示重拍
            captureButton.setText(R.string.task_capture_redo);
            captureButton.setBackgroundResource(R.drawable.btn_task_process_capture_guide_capture_retry);
        } else {//没有拍摄照片的命令
            captureButton.setText(R.string.capture_photo);
            captureButton.setBackgroundResource(R.drawable.btn_task_process_capture_guide_capture);
        }
        // The finish button is hidden while any preview item is still incomplete.
        SimpleArrayMap<Integer, CommandDTO> unCompleteMap = PictureUtils.mapNonCompleteCommands(previewList);
        if (unCompleteMap != null && !unCompleteMap.isEmpty()) {
            finishButton.setVisibility(View.GONE);
        } else {
            finishButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新缺少照片的位置标记
     */
    private void refreshLackPhotoPositions() {
        // Only the positions matter, so each key is stored as both key and value, and the adapter
        // is cleared when nothing is missing.
        SimpleArrayMap<Integer, CommandDTO> map = PictureUtils.mapNonCompleteCommands(previewList);
        if (map == null || map.isEmpty()) {
            lackPhotoPositions = null;
            commandsAdapter.setIndexMap(null);
            return;
        }
        int size = map.size();

        if (lackPhotoPositions == null) {
            lackPhotoPositions = new ArrayMap<>();
        } else {
            lackPhotoPositions.clear();
        }
        int key;
        for (int i = 0; i < size; i++) {
            key = map.keyAt(i);
            lackPhotoPositions.put(key, key);
        }
        commandsAdapter.setIndexMap(lackPhotoPositions);
    }

    /**
     * 保存是否已提醒过缺少照片
     */
    private void saveLackNotifyFlag() {
        // Loads the task, sets localIsNotifyLackOfPhoto to the current flag, and writes the record
        // back.
        if (taskDatabase == null) {
            taskDatabase = new TaskInfoDao(getContext());
        }
        TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskDatabase.findByRequestId(requestId));
        taskInfoDTO.localIsNotifyLackOfPhoto = notifiedLackOfPhoto;
        taskDatabase.updateTaskInfo(taskInfoDTO.convertToRealmObject());
    }

    //==============================================================================================
    //===底层接口实现                                                                            ===
    //==============================================================================================

    @Override
    protected void initEvents() {
        // Attaches click and scroll handling to views that initViews must already have found.
        leftToolsView.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        previewRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the snapping pager settles, the first fully visible page becomes the
                // selection in the strip and drives the capture button; -1 while no page is fully
                // visible is ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滚动的时候
                    LinearLayoutManager layoutManager = (LinearLayoutManager) previewRecycler.getLayoutManager();
                    int centerOnPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (currentIndex != centerOnPosition && centerOnPosition != -1) {
                        currentIndex = centerOnPosition;
                        commandsAdapter.setSelectedPosition(currentIndex);
                        commandsAdapter.notifyDataSetChanged();
                        commandsRecycler.scrollToPosition(currentIndex);
                        updateCaptureButtons(commandList.get(currentIndex));
                    }
                }
            }
        });
        commandsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The scroll-for-more hint shows only while the strip can still scroll right.
                if (!commandsRecycler.canScrollHorizontally(1)) {
                    if (scrollMoreLayout.getVisibility() == View.VISIBLE) {
                        scrollMoreLayout.setVisibility(View.GONE);
                    }
                } else if (scrollMoreLayout.getVisibility() == View.GONE) {
                    scrollMoreLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // Finds the title bar parts, hides the right text and clears the left text.
        leftToolsView = (LinearLayout) findViewById(R.id.iv_tools_left);
        leftText = (TextView) findViewById(R.id.tv_left);
        rightText = (TextView) findViewById(R.id.tv_right);
        leftText.setText("");
        rightText.setVisibility(View.GONE);

        centerTitle = (TextView) findViewById(R.id.tv_title_center);
        centerTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        highlightView = findViewById(R.id.view_high_light);

        previewRecycler = findViewById(R.id.rv_preview_photo);
        // The preview list snaps page by page, which the idle-scroll sync in initEvents relies on.
        RecyclerViewLayouts.setPagerSnapLayout(previewRecycler, 0);

        commandsRecycler = findViewById(R.id.rv_commands);
        RecyclerViewLayouts.setLinearLayout(commandsRecycler, 0);

        scrollMoreLayout = findViewById(R.id.fl_scroll_for_more);

        captureButton = findViewById(R.id.tv_capture);
        finishButton = findViewById(R.id.tv_finish);

        // 等布局完成后再显示示例指南
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showExampleGuide();
            }
        });
    }

    /**
     * Closes this screen when a cancel broadcast names the same request id.
     */
    private BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_UPDATE_CANCEL".equals(intent.getAction())) {
                String reqeuestId = intent.getStringExtra("extra_taskInfodto_id");
                // Broadcasts for other requests are ignored.
                if (requestId.equals(reqeuestId)) {// 只取消相同requestId的
                    finish();
                }
            }
        }
    };

    /**
     * 注册广播
     */
    public void registerCancelReceiver() {
        // A failure while registering is logged as the receiver having been registered already.
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_UPDATE_CANCEL");
            BroadcastUtils.register(this, cancelReceiver, filter);
        } catch (Exception errr) {
            LogUtils.d(TAG, "广播已经注册过了，无需再注册");
        }
    }

    /**
     * 注销广播
     */
    public void unregisterCancelReceiver() {
        // Unregister errors are logged and swallowed, so onDestroy continues.
        if (cancelReceiver != null) {
            try {
                BroadcastUtils.unregister(this, cancelReceiver);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(TAG, "onDismiss....注销广播出异常");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // REQUEST_CODE_TAKE_PHOTO matches the code passed to CameraLauncher.launchCamera in
        // startCamera.
        // appendMode and captureFile are kept in fields because the camera result arrives here,
        // separate from the call that started it.
        if (requestCode == RequestCodeConstant.REQUEST_CODE_TAKE_PHOTO) {
            // Only RESULT_OK produces a photo; cancel cleans up, and the switch-camera result
            // relaunches capture with the same file.
            if (resultCode == RESULT_OK) {
                if (appendMode) {
                    TaskUtils.writeTaskLog("拍照流程：添加照片");
                    CommandDTO newCommand = new CommandDTO();
                    // Example: with totalCount 3 and commandList [A, B, C, add], availableCount is
                    // 1, so the new item is named 照片1 with picNewId 1. After the insert it sits at
                    // index 3, which is size minus 2.
                    int availableCount = commandList.size() - totalCount;
                    newCommand.id = PictureUtils.generateTimestampId();
                    newCommand.picNewId = availableCount;
                    newCommand.name = "照片" + availableCount;
                    newCommand.type = parentCommand.type;
                    newCommand.optional = true;
                    newCommand.withoutWatermark = parentCommand.withoutWatermark;
                    // 插入到末尾加号按钮之前
                    commandList.add(commandList.size() - 1, newCommand);
                    processCapturedPhoto(commandList.size() - 2);
                } else {
                    // 将原先的那个，添加到待上传列表，用这个删除
                    CommandDTO oldCommand = commandList.get(currentIndex);
                    // The old photo is queued for deletion only when it had a local path; an empty
                    // slot has nothing to remove.
                    if (!TextUtils.isEmpty(oldCommand.picPath)) {//之前有拍的，要重拍，删除已拍的
                        TaskAssetsUpLoadDao assetsUpLoadDao = new TaskAssetsUpLoadDao();
                        TaskAssetsUpLoad assetsUpLoad = new TaskAssetsUpLoad();
                        assetsUpLoad.setRequestId(requestId);
                        assetsUpLoad.setCommandParentId(parentCommand.id);
                        assetsUpLoad.setCreateTime(CommonUtil.parseTime(oldCommand.picTime));
                        assetsUpLoad.setFilePath(oldCommand.picPath);
                        assetsUpLoad.setCommandStr(JsonManager.toString(oldCommand));
                        assetsUpLoad.setType(1);
                        assetsUpLoad.setActionType(1);
                        assetsUpLoadDao.saveIfAbsent(assetsUpLoad);
                        // 启动服务
                        AssetUploadManager.getInstance().uploadNext(getContext());
                    }
                    TaskUtils.writeTaskLog("拍照流程：重拍");
                    // A retake overwrites the selected item in place.
                    processCapturedPhoto(currentIndex);
                }
            } else if (resultCode == RESULT_CANCELED) {
                TaskUtils.writeTaskLog("拍照流程 RESULT_CANCELED");
                // A zero-length file left by a cancelled camera is deleted; a file with data is
                // kept.
                if (captureFile != null && captureFile.exists() && captureFile.length() == 0) {
                    TaskUtils.writeTaskLog("拍照流程 delete");
                    captureFile.delete();
                }
                // If the cancelled capture left the add item selected, the selection returns to
                // where it was when the append started.
                if (isEmptyCommand(commandList.get(currentIndex))) {
                    currentIndex = restoreIndex;
                    commandsAdapter.setSelectedPosition(currentIndex);
                    commandsAdapter.notifyDataSetChanged();
                    updateCaptureButtons(commandList.get(currentIndex));
                }
            } else if (resultCode == CameraActivity.RESULT_SWITCH_CAMERA) {
                // Relaunches capture into the same captureFile, so the pending result still
                // targets it.
                CameraLauncher.startImageCapture(this, captureFile);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tools_left:
            {
                // The back tool leaves only when no photos are missing; otherwise the reminder
                // dialog shows.
                if (handleBackPressed()) {
                    finish();
                }
                break;
            }
            case R.id.tv_capture://拍摄照片
            {
                if (commandList == null) {
                    break;
                }
                // On the add item the capture appends a new photo; on any other item it replaces
                // that item's photo.
                requestCapturePermission(isEmptyCommand(commandList.get(currentIndex)));
                break;
            }
            case R.id.tv_finish://拍摄完成
                finish();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // registerCancelReceiver, initViews and initEvents run before readIntentData, which uses
        // the views and adapters' recyclers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_process_capture_guide);
        registerCancelReceiver();
        initViews();
        requestLocationPermission();
        initEvents();
        readIntentData();
        // Fine address decoding is switched on while this screen is active and off again in
        // onPause and onDestroy.
        AddressUpdateGate.INSTANCE.setFineDecode(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterCancelReceiver();
        AddressUpdateGate.INSTANCE.setFineDecode(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the reminder dialog is shown instead, super is skipped and false is returned,
            // so this handler does not pass the back key on.
            if (handleBackPressed()) {
                return super.onKeyDown(keyCode, event);
            } else {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 定位成功接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSuccess(LocationEvent event) {
        // Only location events of type self with a non-null location replace currentLocation; the
        // subscriber runs on the main thread.
        if ("self".equals(event.getType())) {
            MapLocation bdLocation = event.getBdLocation();
            if (bdLocation != null) {
                currentLocation = bdLocation;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Fine decoding is off while paused and turned back on in onResume.
        AddressUpdateGate.INSTANCE.setFineDecode(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The upload service is started again on every resume so queued entries keep moving.
        AssetUploadManager.getInstance().startUploadService(getContext());
        AddressUpdateGate.INSTANCE.setFineDecode(true);
    }

}
