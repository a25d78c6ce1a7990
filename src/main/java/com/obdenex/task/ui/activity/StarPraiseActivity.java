/*
 * Lets the user take, retake, preview and delete photos for the sub-commands of one photo command
 * of a stored task, located by the request id and command position passed in the launching intent.
 * onCreate binds views and listeners, then initData builds the sub-command list. That list feeds
 * the horizontal commands strip directly and, through the previewCommands copy, the paging preview
 * strip, while currentPosition keeps both strips pointing at the same sub-command. A capture sends
 * the camera to a file; on RESULT_OK a worker thread attaches location, time, path and size to the
 * selected sub-command, writes it into the stored task and refreshes on the UI thread. Deleting
 * queues an asset record for upload and rewrites the stored task, and leaving saves locally taken
 * photos as star command records and starts their upload service.
 */
package com.obdenex.task.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.model.ExifInterface;
import com.obdenex.R;
import com.obdenex.common.base.LocationEvent;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.config.RequestCodeConstant;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.map.MapLocation;
import com.obdenex.common.widget.DialogUtils;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.AssetUploadManager;
import com.obdenex.manager.BitmapManager;
import com.obdenex.manager.StarUploadManager;
import com.obdenex.manager.StoragePaths;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.entity.StarCommandBean;
import com.obdenex.task.entity.TaskAssetsUpLoad;
import com.obdenex.task.presenter.DoneTaskPresenter;
import com.obdenex.task.ui.adapter.CommandsAdapter;
import com.obdenex.task.ui.adapter.PreviewPhotoAdapter;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.FileUriUtils;
import com.obdenex.utils.GpsUtils2;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.SharedPrefHelper;
import com.obdenex.utils.StorageAccessUtils;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import zhy.com.highlight.interfaces.HighLightInterface;

import recycler.layout.RecyclerViewLayouts;

import app.db.StarCommandDao;
import app.db.TaskAssetsUpLoadDao;
import app.db.TaskInfoDao;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.RectLightShape;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Guide capture activity for Star command.
 */
public class StarPraiseActivity extends BaseCyyActivity implements View.OnClickListener {

    /**
     * Created lazily wherever it is first needed (fillCommandPhoto, deletePhoto, saveTaskInfo) and
     * used to read and write the stored task for requestId.
     */
    private TaskInfoDao taskRealmHelper;

    private DoneTaskPresenter presenter;

    // Views
    private LinearLayout toolsLeftView;
    private TextView leftTitleView;
    private TextView rightTitleView;
    private TextView centerTitleView;

    /**
     * Visible only while the first-run guide highlights it; afterwards it is INVISIBLE, so it
     * keeps its layout space.
     */
    private View exampleStarView;

    /**
     * Paging horizontal strip with one preview per sub-command, indexed the same way as commands.
     */
    private RecyclerView previewRecyclerView;
    private PreviewPhotoAdapter previewAdapter;

    /**
     * Kept as its own list instance that refreshPreviewList clears and refills from commands, so
     * the preview adapter holding it sees every change.
     */
    private List<CommandDTO> previewCommands;

    private RecyclerView commandsRecyclerView;
    private CommandsAdapter commandsAdapter;

    /**
     * Sub-commands of commandPhoto. CommandsAdapter holds this same instance, which is why
     * deletePhoto clears and refills it instead of assigning a new list.
     */
    private List<CommandDTO> commands;

    /**
     * Hint shown while the commands strip can still scroll right; hidden for good when the intent
     * lacks a request id or command.
     */
    private FrameLayout scrollMoreLayout;

    private TextView captureButton;
    private TextView finishButton;

    // Data
    private MapLocation bdLocation;
    /**
     * Key used to load and update the stored task, its location records and its upload records.
     */
    private String requestId;
    /**
     * Parent photo command received from the intent; its name and sub-commands drive the title and
     * saveAndFinish.
     */
    private CommandDTO commandPhoto;
    /**
     * Output file of the latest camera launch; the result handler fills it into a command or
     * deletes it on cancel.
     */
    private File photoFile;
    /**
     * Index of commandPhoto inside the stored task's commandDTOList, used to find the matching
     * stored sub-commands.
     */
    private int commandPhotoPosition;

    /**
     * Selected sub-command shared by both strips; a camera result is always filled into the
     * command at this index.
     */
    private int currentPosition = 0;

    /**
     * Count of incomplete sub-commands taken once in initData; it is the denominator of the title
     * and the threshold refreshAfterChange compares a removed index against.
     */
    private int requiredCount;

    // indicate the check lack of photo
    private boolean notifyLackOfPhoto;
    /**
     * Position-to-flag map shared by both adapters. Selecting a command in the commands strip
     * removes its entry, and a true entry makes a preview click show the server picture.
     */
    private ArrayMap<Integer, Boolean> checkedMap;
    /**
     * Positions of incomplete preview items, each mapped to itself and handed to the commands
     * adapter as its index map; null when nothing is incomplete.
     */
    private ArrayMap<Integer, Integer> selectedPositions;

    private MyAlertDialog deleteDialog;

    /**
     * Prefixes recognised at the start of bigPicUrl by openPhotoPreview, which also skips the one
     * character that follows them.
     */
    private final String imagePrefix = "image";
    private final String linkPrefix = "link";

    private HighLight guideHighlighter;

    /**
     * Needs the views from initViews. The order matters: previewCommands and checkedMap must exist
     * before the adapters are built, and scrollToCurrentCommand needs commandsAdapter.
     */
    private void initData() {
        Intent intent = getIntent();
        requestId = intent.getStringExtra("EXTRA_REQUEST_ID");
        commandPhoto = intent.getParcelableExtra("COMMAND_PHOTO");
        commandPhotoPosition = intent.getIntExtra("COMMAND_PHOTO_POSITION", 0);

        // With no request id or command nothing else is set up: commands stays null and no
        // adapters are created.
        if (TextUtils.isEmpty(requestId) || commandPhoto == null) {
            scrollMoreLayout.setVisibility(View.GONE);

            return;
        }
        // Counts incomplete sub-commands on the intent's command before the display list is built
        // from it.
        requiredCount = PictureUtils.countIncompleteSubCommands(commandPhoto, false);
        commands = PictureUtils.buildSubCommands(commandPhoto);

        refreshPreviewList();

        checkedMap = new ArrayMap<>(commands.size());

        updateTitleCount();

        initPreviewList();
        initCommandsList();
        scrollToCurrentCommand();

        // Location updates arrive later through onLocationSuccess and are stored in bdLocation for
        // the next capture.
        LocationManager2.getInstance().startLocation();
    }

    // Fills the captured photo's data into the command, then refreshes on the UI thread.
    private void fillCommandPhoto(CommandDTO childCommand, int position, long photoTimeMillis, boolean needReWaterMark, boolean isDelete) {
        childCommand.picTime = CommonUtil.formatDateTime(photoTimeMillis);
        childCommand.needReWaterMark = needReWaterMark;
        childCommand.picPath = photoFile.getAbsolutePath();
        childCommand.picTimeMillis = photoTimeMillis;
        childCommand.isComplete = true;
        childCommand.isUpload = false;
        try {
            // Reads the size from EXIF first; if that throws, the size is decoded from the file,
            // and if that also yields null the previous size is kept.
            ExifInterface exifInterface = new ExifInterface(photoFile.getAbsolutePath());
            childCommand.imgWidth = exifInterface.getAttributeInt("ImageWidth", 0);
            childCommand.imgHeight = exifInterface.getAttributeInt("ImageLength", 0);
        } catch (Exception exp) {
            int[] imageSize = BitmapManager.getImageSize(photoFile.getAbsolutePath());
            if (imageSize != null) {
                childCommand.imgWidth = imageSize[0];
                childCommand.imgHeight = imageSize[1];
            }
        }
        if (taskRealmHelper == null) {
            taskRealmHelper = new TaskInfoDao(getContext());
        }
        // Reloads the stored task instead of editing commandPhoto, so the write goes into the
        // latest stored copy.
        TaskInfoDTO taskInfo = new TaskInfoDTO().copyRealmObjectToDTO(taskRealmHelper.findByRequestId(requestId));
        // A command stored without sub-commands is shown as one built here, which has no stored slot.
        List<CommandDTO> storedCommands = taskInfo == null ? null : taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPhotoPosition).commands;
        // The size check keeps a position beyond the stored list from throwing; such a capture
        // updates only the in-memory command.
        if (storedCommands != null && position < storedCommands.size()) {
            storedCommands.set(position, childCommand);
            taskRealmHelper.updateTaskInfo(taskInfo.convertToRealmObject());
        }
        // Adapter and view updates must run on the main thread, while this method runs on the
        // worker thread.
        runOnUiThread(() -> onCaptureFinished(isDelete));
    }

    // Launch camera for capturing a single command.
    private void launchCamera() {
        // When no file can be created, no camera is launched and no result arrives.
        photoFile = StoragePaths.createImageFile(getContext());
        if (photoFile == null) return;

        // The camera package is looked up once and cached in preferences; later launches reuse it.
        String cameraPackage = AppPreferences.getInstance(getContext()).getSystemCameraAppPackage();
        if (TextUtils.isEmpty(cameraPackage)) {
            cameraPackage = PictureUtils.findCameraPackage(StarPraiseActivity.this);
            AppPreferences.getInstance(getContext()).setSystemCameraAppPackage(cameraPackage);
        }
        // The content URI is passed as EXTRA_OUTPUT with read and write grants, so the camera app
        // can write straight into photoFile.
        Uri uri = FileUriUtils.getUriForFile(getContext(), photoFile);
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (!TextUtils.isEmpty(cameraPackage)) {
                intent.setPackage(cameraPackage);
            }
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                intent.putExtra("orientation", 0);
            }

            // 将拍取的照片保存到指定URI
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // REQUEST_CODE_TAKE_PHOTO is matched in onActivityResult.
            startActivityForResult(intent, RequestCodeConstant.REQUEST_CODE_TAKE_PHOTO);
        } catch (Exception exp) {
            // Launching with the cached package failed, so the cache is cleared for a fresh lookup
            // next time and the intent is sent again without a package, letting the system choose
            // a camera.
            AppPreferences.getInstance(getContext()).setSystemCameraAppPackage(null);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                intent.putExtra("orientation", 0);
            }

            // 将拍取的照片保存到指定URI
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, RequestCodeConstant.REQUEST_CODE_TAKE_PHOTO);
        }
    }

    // Check the photo lack of notice.
    private boolean checkLackOfPhotoNotice() {
        // Returns false while any preview item is still incomplete. Otherwise it clears
        // notifyLackOfPhoto, persists the flag and returns true.
        updateSelectedPositions();
        if (selectedPositions != null && !selectedPositions.isEmpty()) {
            return false;
        }
        notifyLackOfPhoto = false;
        saveTaskInfo();

        return true;
    }

    /**
     * Also true for an empty list, because the loop never finds an incomplete command.
     */
    private boolean isAllCommandsComplete() {
        for (CommandDTO cmd : commands) {
            if (!PictureUtils.isCompletedWithPic(cmd)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when PictureUtils.mapNonCompleteCommands returns null or an empty map for
     * previewCommands; back and finish then leave without the confirm dialog.
     */
    private boolean hasNoPhotos() {
        ArrayMap<Integer, CommandDTO> map = PictureUtils.mapNonCompleteCommands(previewCommands);

        return map == null || map.isEmpty();
    }

    private void requestCapturePermission() {
        if (isFinishing()) return;

        // A true return from requestAllFilesAccess ends this attempt without asking for
        // permissions or opening the camera.
        if (StorageAccessUtils.requestAllFilesAccess(this)) {
            return;
        }

        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean isAll) {
                        ToastUtils2.show(getString(R.string.capture_permission_error));
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        // The camera opens only when all three permissions were granted together;
                        // a partial grant does nothing.
                        if (isAll) {
                            launchCamera();
                        }
                    }
                });
    }

    /**
     * Works on a fresh copy of the stored task, not on commands, then copies the stored result
     * back into commands.
     */
    private void deletePhoto(int childIndex) {
        if (taskRealmHelper == null) {
            taskRealmHelper = new TaskInfoDao(this);
        }
        TaskInfoDTO selfOrderBean = new TaskInfoDTO().copyRealmObjectToDTO(taskRealmHelper.findByRequestId(requestId));
        if (selfOrderBean == null) return;

        List<CommandDTO> commandDTOList = selfOrderBean.serviceTypeDTO.taskFlowDTO.commandDTOList;
        if (commandDTOList == null || commandDTOList.isEmpty()) return;

        CommandDTO photoNode = commandDTOList.get(commandPhotoPosition);
        // An index past the stored sub-command list returns before anything is queued or changed.
        if (photoNode == null || photoNode.commands == null || photoNode.commands.size() <= childIndex) {
            return;
        }
        CommandDTO childCommand = commandDTOList.get(commandPhotoPosition).commands.get(childIndex);

        TaskAssetsUpLoadDao dao = new TaskAssetsUpLoadDao();

        TaskAssetsUpLoad taskAssetsUpLoad = new TaskAssetsUpLoad();
        taskAssetsUpLoad.setRequestId(selfOrderBean.requestId);
        taskAssetsUpLoad.setCommandParentId(childCommand.id);
        // The create time is set only when a photo time exists; otherwise the missing time is
        // written to the task log.
        if (!TextUtils.isEmpty(childCommand.picTime)) {
            taskAssetsUpLoad.setCreateTime(CommonUtil.parseDateTime(childCommand.picTime));
        } else {
            TaskUtils.writeTaskLog(" pic time = null  requestId = " + selfOrderBean.requestId);
        }
        taskAssetsUpLoad.setFilePath(childCommand.picPath);
        taskAssetsUpLoad.setCommandStr(JsonManager.toString(childCommand));
        // Type 1 with action type 1 queues a delete record for this photo; uploadNext then lets
        // the asset upload manager process its queue.
        taskAssetsUpLoad.setType(1);
        taskAssetsUpLoad.setActionType(1); // 删除的图片
        dao.saveIfAbsent(taskAssetsUpLoad);
        AssetUploadManager.getInstance().uploadNext(getContext());

        // With no server URL the sub-command is removed and the rest renumbered. With a server URL
        // the slot stays but its local photo data is cleared, so it becomes incomplete again.
        if (TextUtils.isEmpty(childCommand.picUrl)) {
            selfOrderBean.serviceTypeDTO.taskFlowDTO.commandDTOList = TaskUtils.removeCommandAndRenumber(
                    commandDTOList,
                    commandPhotoPosition,
                    childIndex
            );
        } else {
            childCommand.picPath = null;
            childCommand.picTime = null;
            childCommand.picTimeMillis = 0L;
            childCommand.isComplete = false;
            childCommand.imgHeight = 0;
            childCommand.imgWidth = 0;

            selfOrderBean.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPhotoPosition).commands.set(childIndex, childCommand);
        }

        TaskInfoDao taskInfoDao = new TaskInfoDao(getContext());
        taskInfoDao.updateTaskInfo(selfOrderBean.convertToRealmObject());

        // Refilled in place because CommandsAdapter holds this same list.
        commands.clear();
        commands.addAll(selfOrderBean.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPhotoPosition).commands);
        // Passes the removed index with isDelete false, so refreshAfterChange can pull the
        // selection back when a trailing command disappears.
        refreshAfterChange(childIndex, false);
        ToastUtils2.show(getString(R.string.capture_photo_delete_success));
    }

    /**
     * Saves one StarCommandBean (type 1, parent id of commandPhoto) for each sub-command of
     * commandPhoto that has a local path. The upload service starts only if at least one was
     * saved.
     */
    private void saveAndFinish() {
        boolean isUploaded = false;
        for (CommandDTO childCommand : commandPhoto.commands) {
            if (!TextUtils.isEmpty(childCommand.picPath)) {
                StarCommandDao starCommandDao = new StarCommandDao();
                StarCommandBean commandBean = new StarCommandBean();
                commandBean.setCommandParentId(commandPhoto.id);
                commandBean.setCommandStr(JsonManager.toString(childCommand));
                commandBean.setCreateTime(childCommand.picTimeMillis);
                commandBean.setFilePath(childCommand.picPath);
                commandBean.setRequestId(requestId);
                commandBean.setType(1);
                starCommandDao.saveIfAbsent(commandBean);
                isUploaded = true;
            }
        }
        if (isUploaded) {
            StarUploadManager.getInstance().startStarUploadService(StarPraiseActivity.this);
        }

        finish();
    }

    /**
     * Cancel saves the local photos and closes the screen; confirm starts another capture through
     * the permission flow.
     */
    private void showBackConfirmDialog() {
        DialogUtils.backStarPraiseDialog(
                this,
                new DialogUtils.ActionDialogCallback() {
                    @Override
                    public void onCancelClick() {
                        saveAndFinish();
                    }

                    @Override
                    public void onConfirmClick() {
                        requestCapturePermission();
                    }
                }
        );
    }

    /**
     * A click on the selected item does nothing. Otherwise the click selects it, clears its
     * checked flag, refreshes that preview item and updates the capture button. Delete clicks go
     * through a confirm dialog.
     */
    private void initCommandsList() {
        commandsAdapter = new CommandsAdapter(commands, checkedMap);
        commandsAdapter.setOnCommandActionListener(new CommandsAdapter.OnCommandActionListener() {
            @Override
            public void onItemClick(int position, CommandDTO dto) {
                if (currentPosition == position) {
                    return;
                }

                currentPosition = position;

                commandsAdapter.setSelectedPosition(currentPosition);

                if (checkedMap != null && checkedMap.containsKey(position)) {
                    checkedMap.remove(position);
                    previewAdapter.notifyItemChanged(position);
                }

                updateCaptureButton(dto);

                commandsAdapter.notifyDataSetChanged();
                commandsRecyclerView.scrollToPosition(position);
            }

            @Override
            public void onDeleteClick(int position) {
                showDeleteDialog(position);
            }
        });

        commandsRecyclerView.setAdapter(commandsAdapter);
    }

    /**
     * Preview clicks either show the server picture or open a gallery of local photos starting at
     * the clicked one. The separate preview listener always shows the server picture.
     */
    private void initPreviewList() {
        previewAdapter = new PreviewPhotoAdapter(previewCommands, checkedMap);
        previewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                CommandDTO commandDTO = (CommandDTO) baseQuickAdapter.getItem(position);

                // Example: picUrl set and picPath empty shows the big server picture; picUrl set,
                // picPath set and checkedMap true also does.
                boolean mustForcePreviewBigPic =
                        // Server has a pic
                        (!TextUtils.isEmpty(commandDTO.picUrl))
                                // and there is no local photo, or the item is marked
                                && (TextUtils.isEmpty(commandDTO.picPath) || (checkedMap.containsKey(position) && checkedMap.get(position)));

                // Display big photo if no photo.
                if (mustForcePreviewBigPic) {
                    openPhotoPreview(commandDTO);
                    return;
                }

                // Only a command completed with a photo can be previewed
                if (!PictureUtils.isCompletedWithPic(previewCommands.get(position))) {
                    return;
                }

                // The collected list may skip items, so the start index is found by path. Example:
                // items [A done, empty, C done] give paths [A, C], and clicking item 2 starts at
                // 1; an unmatched path starts at 0.
                List<String> picPaths = PictureUtils.collectPicPaths(previewCommands);
                if (picPaths == null || picPaths.isEmpty()) {
                    return;
                }
                int startPosition = 0;
                String picPath = previewCommands.get(position).picPath;
                for (int i = 0; i < picPaths.size(); i++) {
                    if (picPaths.get(i).equals(picPath)) {
                        startPosition = i;
                        break;
                    }
                }

                Intent intent = new Intent(StarPraiseActivity.this.getContext(), TaskProcessCapturePreviewActivity.class);
                intent.putStringArrayListExtra("images", (ArrayList<String>) picPaths);
                intent.putExtra("position", startPosition);
                startActivity(intent);
            }
        });

        previewAdapter.setOnPreviewClickListener(new PreviewPhotoAdapter.OnPreviewClickListener() {
            @Override
            public void onPreview(CommandDTO commandDTO) {
                openPhotoPreview(commandDTO);
            }
        });

        previewRecyclerView.setAdapter(previewAdapter);
    }

    /**
     * A single command gets no scrolling, only its button state. With more than one, the first
     * incomplete command is selected and shown in both strips; if none is incomplete the selection
     * stays.
     */
    private void scrollToCurrentCommand() {
        if (commands == null || commands.isEmpty()) {
            return;
        }
        if (commands.size() == 1) {
            updateCaptureButton(commands.get(currentPosition));
            return;
        }

        int firstUnfinishedIndex = PictureUtils.indexOfIncomplete(commands, false);
        if (firstUnfinishedIndex != -1) {
            currentPosition = firstUnfinishedIndex;
            commandsAdapter.setSelectedPosition(currentPosition);
            commandsRecyclerView.scrollToPosition(currentPosition);
            previewRecyclerView.scrollToPosition(currentPosition);
        }

        updateCaptureButton(commands.get(currentPosition));
    }

    /**
     * Runs on the main thread after a capture; a null index tells refreshAfterChange that nothing
     * was removed.
     */
    private void onCaptureFinished(boolean isDelete) {
        hideLoading();
        refreshAfterChange(null, isDelete);
    }

    /**
     * Called after deleting or taking a photo, to refresh commands.
     */
    private void refreshAfterChange(Integer removedIndex, boolean isDelete) {
        // 刷新适配器
        refreshPreviewList();

        // 看下还有没有未拍摄的点位
        if (notifyLackOfPhoto) {
            updateSelectedPositions();
        }

        if (!isDelete) {
            if (removedIndex != null) {
                // Example: requiredCount 3, index 3 removed from five commands, currentPosition 4:
                // four remain, 4 <= 4, so the selection moves to 3. Position 0 is never
                // decremented.
                if (removedIndex >= requiredCount && currentPosition <= commands.size()) {
                    if (currentPosition != 0) {
                        currentPosition -= 1;
                        commandsAdapter.setSelectedPosition(currentPosition);
                    }
                }
            } else if (currentPosition < commands.size() - 1) {
                // 看自动跳转到未完成的点位
                int tmpIndex = PictureUtils.indexOfIncomplete(commands, false);
                if (tmpIndex != -1) {
                    currentPosition = tmpIndex;
                    commandsAdapter.setSelectedPosition(tmpIndex);
                    commandsRecyclerView.smoothScrollToPosition(currentPosition);
                } else {
                    commandsAdapter.setSelectedPosition(++currentPosition);
                    commandsRecyclerView.smoothScrollToPosition(currentPosition);
                }
            }
        }

        commandsAdapter.notifyDataSetChanged();
        previewAdapter.notifyDataSetChanged();

        updateTitleCount();
        if (commands.isEmpty()) {
            return;
        } else if (currentPosition >= commands.size()) {
            updateCaptureButton(commands.get(commands.size() - 1));
        } else {
            updateCaptureButton(commands.get(currentPosition));
        }
    }

    /**
     * Gets current GPS location and fills data for the chosen command.
     */
    private void fetchLocationAndFill(int position) {
        showLoading(R.string.loading);

        if (photoFile == null || !photoFile.exists()) {
            hideLoading();
            return;
        }

        new Thread() {
            @Override
            public void run() {
                long photoTimeMillis = CommonUtil.currentTimeMillis();
                CommandDTO childCommand = commands.get(position);
                // An existing local path means this capture is a retake. It is passed on as
                // isDelete so the selection does not move.
                boolean isDelete = !TextUtils.isEmpty(childCommand.picPath);

                // When GpsUtils2.isLocationInChina accepts bdLocation, the live fix is used.
                // Otherwise the stored location record for the task is used, and without one
                // latitude and longitude become 0 with an empty GPS time.
                if (GpsUtils2.isLocationInChina(bdLocation)) {
                    childCommand.latituide = bdLocation.getLatitude();
                    childCommand.longituide = bdLocation.getLongitude();
                    childCommand.gpsTime = "" + bdLocation.getTime();

                    // 保存当前的经纬度
                    recordPhotoLocation(null, photoTimeMillis);
                } else {
                    RecordLocation recordLocation = LocationManager2.getInstance().getLocationRecord(requestId);
                    if (recordLocation == null) {
                        childCommand.latituide = 0.0d;
                        childCommand.longituide = 0.0d;
                        childCommand.gpsTime = "";

                        TaskUtils.writeTaskLog("记录拍照经纬度------recordLocation is null");
                    } else {
                        childCommand.latituide = recordLocation.getLatituide();
                        childCommand.longituide = recordLocation.getLongituide();
                        childCommand.gpsTime = recordLocation.getGpsTime();
                        // 保存当前的经纬度
                        recordPhotoLocation(recordLocation, photoTimeMillis);
                        TaskUtils.writeTaskLog("记录拍照经纬度------lat:" + recordLocation.getLatituide() + ",log:" + recordLocation.getLongituide());
                    }
                }

                fillCommandPhoto(childCommand, position,photoTimeMillis, false, isDelete);
            }
        }.start();
    }

    /**
     * Before saving, an accuracy or radius above 80 is replaced by 45. Example: 120 is saved as
     * 45, 60 stays 60. Exactly one of the two location arguments passed to saveLocationRecord is
     * non-null.
     */
    private void recordPhotoLocation(RecordLocation recordLocation, long photoTimeMillis) {
        if (recordLocation == null) {
            if (bdLocation.getAccuracy() > 80) {
                bdLocation.setAccuracy(45);
            }

            LocationManager2.getInstance().saveLocationRecord(bdLocation, null, requestId, photoTimeMillis);
        } else {
            if (recordLocation.getRadius() > 80) {
                recordLocation.setRadius(45);
            }

            LocationManager2.getInstance().saveLocationRecord(null, recordLocation, requestId, photoTimeMillis);
        }
    }

    private boolean isGuideShown() {
        return SharedPrefHelper.getInstance(this)
                .getBoolean("isStarExampleHelpGuide", false);
    }

    /**
     * While the previous delete dialog is still showing, a new request is ignored, so one delete
     * prompt is open at a time.
     */
    private void showDeleteDialog(final int position) {
        if (deleteDialog != null && deleteDialog.isShowing()) {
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
                StarPraiseActivity.this.deletePhoto(position);
                dialog.dismiss();
            }
        });

        deleteDialog = builder.create();
        deleteDialog.show();
    }

    /**
     * Called once after the first layout, so exampleStarView has bounds to highlight. The flag is
     * set after either branch, which means the guide appears on the first visit only.
     */
    private void showCaptureGuide() {
        if (!isGuideShown()) {
            exampleStarView.setVisibility(View.VISIBLE);

            guideHighlighter = new HighLight(this)
                    .maskColor(0x99000000)
                    .addHighLight(
                            exampleStarView,
                            R.layout.info_star_guide_help,
                            new zhy.com.highlight.position.OnBaseCallback(0) {
                                @Override
                                public void getPosition(float left, float top, RectF rectF, HighLight.MarginInfo positionInfo) {
                                    // Places the tip layout below the highlight. Example: rect
                                    // right 500, top 100, height 200 gives left margin 100 and top
                                    // margin 310.
                                    positionInfo.leftMargin = (rectF.right) / 5F;
                                    positionInfo.topMargin = rectF.top + rectF.height() + 10;
                                }
                            },
                            new RectLightShape(-10, -10, 0)
                    )
                    .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                        @Override
                        public void onRemove() {
                            // Removing the highlight also hides the example view.
                            exampleStarView.setVisibility(View.GONE);
                            guideHighlighter.remove();
                        }
                    });

            guideHighlighter.show();
        } else {
            exampleStarView.setVisibility(View.INVISIBLE);
        }

        SharedPrefHelper.getInstance(this).put("isStarExampleHelpGuide", Boolean.TRUE);
    }

    /**
     * Takes the text after the prefix and one more character: for "image" reading starts at index
     * 6, for "link" at index 5. Image keys go through ImageLoader.getConfigValue, link keys open a
     * web page, and any other value is treated as an image key.
     */
    private void openPhotoPreview(CommandDTO commandDTO) {
        if (commandDTO.bigPicUrl.startsWith(imagePrefix)) {
            openImagePreview(ImageLoader.getConfigValue(commandDTO.bigPicUrl.substring(imagePrefix.length() + 1)));
        } else if (commandDTO.bigPicUrl.startsWith(linkPrefix)) {
            String url = UrlUtils.resolveAssetUrl(commandDTO.bigPicUrl.substring(linkPrefix.length() + 1));
            Intent intent = new Intent(StarPraiseActivity.this.getContext(), TaskProcessCaptureGuideDetailWebActivity.class);
            intent.putExtra("COMMAND_GUIDE_URL", url);

            StarPraiseActivity.this.startActivity(intent);
        } else {
            openImagePreview(ImageLoader.getConfigValue(commandDTO.bigPicUrl));
        }
    }

    /**
     * Opens the preview screen with a one-image list, action LONG_IMAGE and start index 0.
     */
    private void openImagePreview(String imagePath) {
        ArrayList<String> imageList = new ArrayList<>(1);
        imageList.add(imagePath);

        Intent intent = new Intent(StarPraiseActivity.this.getContext(), TaskProcessCapturePreviewActivity.class);
        intent.setAction("LONG_IMAGE");
        intent.putStringArrayListExtra("images", imageList);
        intent.putExtra("position", 0);
        StarPraiseActivity.this.startActivity(intent);
    }

    /**
     * The finish button is only ever made visible here, once the selected command and all commands
     * are complete; it is never hidden here.
     */
    private void updateCaptureButton(CommandDTO commandDTO) {
        if (PictureUtils.isCompletedWithPic(commandDTO)) {
            captureButton.setText(R.string.task_capture_redo);
            captureButton.setBackgroundResource(R.drawable.btn_task_process_capture_guide_capture_retry);
            if (isAllCommandsComplete()) {
                finishButton.setVisibility(View.VISIBLE);
            }
        } else {
            captureButton.setText(R.string.capture_photo);
            captureButton.setBackgroundResource(R.drawable.btn_task_process_capture_guide_capture);
        }
    }

    // Update selected positions for uncaptured commands.
    private void updateSelectedPositions() {
        // Rebuilds the map from the keys of the incomplete-command map, e.g. incomplete positions
        // 1 and 4 give {1→1, 4→4}; the existing map instance is reused when present.
        ArrayMap<Integer, CommandDTO> map = PictureUtils.mapNonCompleteCommands(previewCommands);
        if (map == null || map.isEmpty()) {
            selectedPositions = null;
            return;
        }

        int size = map.size();
        if (this.selectedPositions == null) {
            this.selectedPositions = new ArrayMap<>();
        } else {
            this.selectedPositions.clear();
        }

        for (int i = 0; i < size; i++) {
            int position = map.keyAt(i);
            selectedPositions.put(position, position);
        }

        commandsAdapter.setIndexMap(selectedPositions);
    }

    /**
     * Reloads the stored task and changes only its localIsNotifyLackOfPhoto flag before writing it
     * back.
     */
    private void saveTaskInfo() {
        if (taskRealmHelper == null) {
            taskRealmHelper = new TaskInfoDao(getContext());
        }

        TaskInfoDTO taskInfo = new TaskInfoDTO();
        taskInfo = taskInfo.copyRealmObjectToDTO(taskRealmHelper.findByRequestId(requestId));
        taskInfo.localIsNotifyLackOfPhoto = notifyLackOfPhoto;
        taskRealmHelper.updateTaskInfo(taskInfo.convertToRealmObject());
    }

    private void refreshPreviewList() {
        if (commands == null || commands.isEmpty()) {
            previewCommands = null;
        }

        // Reuses the same list so the preview adapter keeps its reference; the contents always
        // mirror commands in the same order.
        if (previewCommands == null) {
            previewCommands = new ArrayList<>();
        } else {
            previewCommands.clear();
        }

        previewCommands.addAll(commands);
    }

    private void updateTitleCount() {
        if (commandPhoto == null) {
            return;
        }
        // Shows name(completed/required), e.g. two completed photos with requiredCount 5 give
        // "Name(2/5)".
        centerTitleView.setText(
                commandPhoto.name + "(" +
                        PictureUtils.countCompletePics(commands) + "/" +
                        requiredCount + ")"
        );
    }

    @Override
    protected void initEvents() {
        toolsLeftView.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        // When the paging preview settles, its first fully visible item becomes the current
        // command in the commands strip. NO_POSITION, seen mid-snap, is ignored.
        previewRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) previewRecyclerView.getLayoutManager();
                    int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (currentPosition != firstPosition) {
                        if (firstPosition == RecyclerView.NO_POSITION) {
                            return;
                        }

                        currentPosition = firstPosition;
                        commandsAdapter.setSelectedPosition(currentPosition);
                        commandsAdapter.notifyDataSetChanged();
                        commandsRecyclerView.scrollToPosition(currentPosition);
                        updateCaptureButton(commands.get(currentPosition));
                    }
                }

                // do not update the capture button while the preview is scrolling
            }
        });

        commandsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollHorizontally(1) is false at the right end, so the hint is hidden there
                // and shown again when scrolling back.
                if (!commandsRecyclerView.canScrollHorizontally(1)) {
                    if (scrollMoreLayout.getVisibility() == View.VISIBLE) {
                        scrollMoreLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (scrollMoreLayout.getVisibility() == View.GONE) {
                        scrollMoreLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        toolsLeftView = findViewById(R.id.iv_tools_left);
        leftTitleView = findViewById(R.id.tv_left);
        rightTitleView = findViewById(R.id.tv_right);
        leftTitleView.setText("");
        rightTitleView.setVisibility(View.GONE);
        centerTitleView = findViewById(R.id.tv_title_center);
        centerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        exampleStarView = findViewById(R.id.view_example_star);

        previewRecyclerView = findViewById(R.id.rv_preview_photo);
        RecyclerViewLayouts.setPagerSnapLayout(previewRecyclerView, LinearLayoutManager.HORIZONTAL);

        commandsRecyclerView = findViewById(R.id.rv_commands);
        RecyclerViewLayouts.setLinearLayout(commandsRecyclerView, LinearLayoutManager.HORIZONTAL);

        scrollMoreLayout = findViewById(R.id.fl_scroll_for_more);

        captureButton = findViewById(R.id.tv_capture);
        finishButton = findViewById(R.id.tv_finish);

        // The listener removes itself first, so the guide is shown once after the first complete
        // layout.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                showCaptureGuide();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == RequestCodeConstant.REQUEST_CODE_TAKE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                // The result is always filled into currentPosition, the command selected when the
                // camera returned.
                fetchLocationAndFill(currentPosition);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled capture deletes the empty or partial output file; other result codes
                // leave it in place.
                if (photoFile != null && photoFile.exists()) {
                    photoFile.delete();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back icon and the finish button share one path: leave directly when hasNoPhotos is
        // true, otherwise confirm first.
        if (id == R.id.iv_tools_left || id == R.id.tv_finish) {
            if (hasNoPhotos()) {
                saveAndFinish();
            } else {
                showBackConfirmDialog();
            }
        } else if (id == R.id.tv_capture) {
            requestCapturePermission();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views and listeners must be set up before initData, which fills adapters into the strips
        // and writes the title.
        setContentView(R.layout.act_task_process_capture_guide);

        presenter = new DoneTaskPresenter(this);

        initViews();
        initEvents();

        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When photos remain, back opens the confirm dialog and is consumed by returning false
        // instead of calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasNoPhotos()) {
                return super.onKeyDown(keyCode, event);
            }

            showBackConfirmDialog();

            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSuccess(LocationEvent event) {
        // Only events of type "self" with a non-null location replace bdLocation; other events
        // keep the last known fix.
        if ("self".equals(event.getType())) {
            MapLocation location = event.getBdLocation();
            if (location != null) {
                bdLocation = location;
            }
        }
    }

}
