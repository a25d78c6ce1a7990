/*
 * Runs a photo-capture screen for one photo command of a task, identified by the request id passed
 * in the intent. The command's sub-items become commandList, which drives a horizontal command
 * strip and, minus any trailing empty placeholder, a paged preview list; both adapters share the
 * checkedMap instance and the selection held in currentIndex. Capturing goes through the system
 * camera: the result is processed on a worker thread (location, watermark, image size) and written
 * into the stored task through TaskInfoDao. The list is then rebuilt from the stored task and the
 * UI refreshed on the main thread. Deleting queues an upload record and then removes or clears the
 * item. onCreate must call initViews before initEvents and initData, because both use the views it
 * finds.
 */
package com.obdenex.task.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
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

import app.db.TaskAssetsUpLoadDao;
import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.user.LoginSession;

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
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.common.map.AddressUpdateGate;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.map.MapLocation;
import com.obdenex.common.widget.DialogUtils;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.AssetUploadManager;
import com.obdenex.manager.OptionalDirection;
import com.obdenex.manager.PhotoProcessor;
import com.obdenex.manager.StoragePaths;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.entity.TaskAssetsUpLoad;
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
import recycler.layout.RecyclerViewLayouts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.RectLightShape;

/**
 * Keeps commandList, previewCommands, currentIndex, checkedMap and the missing-photo map in sync
 * across capture, delete, scroll and click paths, and each path ends by notifying both adapters.
 */
public class FallEmptyActivity extends BaseCyyActivity implements View.OnClickListener {
    private HighLight highlightHelper;
    private View highLightView;
    private LinearLayout leftToolsView;
    private TextView leftText;
    private TextView rightText;
    private TextView titleText;
    /**
     * Its layout manager is cast to LinearLayoutManager in the idle-scroll listener, so the
     * RecyclerViewLayouts setup in initViews must keep producing one.
     */
    private RecyclerView previewRecyclerView; // 预览横向滚动recyclerview
    private PreviewPhotoAdapter previewAdapter;
    /**
     * Holds the same CommandDTO objects as commandList, so an index below the placeholder means
     * the same item in both lists; refreshPreviewList refills this instance in place because
     * previewAdapter was built on it.
     */
    private List<CommandDTO> previewCommands; // 横向滚动预览的数据源，在显示非空数据时，最后一个空数据要去掉
    private RecyclerView commandsRecyclerView; // 拍摄点位列表
    private CommandsAdapter commandsAdapter;
    /**
     * Starts as the sub-commands built from photoCommand and is later reloaded from the stored
     * task after each save or delete; the first SIGNATURE entry is always dropped, and an empty
     * placeholder may sit at the end.
     */
    private List<CommandDTO> commandList; // 下方拍摄列表的数据源，是数据库取到的数据源

    private FrameLayout scrollMoreLayout;
    private TextView captureButton;
    private TextView finishButton;

    /**
     * Created lazily by whichever method needs the database first, so every user checks for null
     * before using it.
     */
    private TaskInfoDao dbManager;
    /**
     * Set only by onLocationSuccess, so it stays null until the first "self" location event
     * arrives.
     */
    private MapLocation currentLocation;
    private String requestId;
    private CommandDTO photoCommand; // 拍照父节点
    /**
     * Index of the photo command inside the stored task's commandDTOList; comes from the intent
     * and defaults to 0.
     */
    private int commandPosition; //命令在命令列表中的位置

    /**
     * Number of incomplete sub-commands when the screen opens; used as the title's denominator, as
     * the base for numbering appended photos and as the threshold for moving the selection back
     * after a delete.
     */
    private int totalCount;
    /**
     * Comes from parseMaxAssetCount; the value -1 makes fillPlaceholderCommands always keep
     * exactly one trailing placeholder.
     */
    private int requiredCount; //拍摄总数

    private MyAlertDialog tipsDialog;
    private MyAlertDialog lackPhotoDialog;
    /**
     * Set by startCamera and read in onActivityResult to choose between inserting a new item and
     * replacing the selected one.
     */
    private boolean isAppendingPhoto;
    /**
     * Target file handed to the camera; it must survive the round trip to onActivityResult, which
     * processes it on success and deletes it on cancel.
     */
    private File photoFile;
    private String photoWaterMarkPosition;
    private boolean needWatermark;
    private String titleBarText;

    private String imageCopyRight;

    /**
     * While true, refreshUi recomputes the missing-photo map after every change, so the adapter
     * keeps marking the missing items.
     */
    private boolean notifyLackOfPhoto; // 是否提示缺失照片
    /**
     * Key and value are both the same preview index; the map is handed to commandsAdapter, and
     * null means nothing is missing.
     */
    private ArrayMap<Integer, Integer> lackPhotoIndexMap; //缺失照片点位下标（缺失的点位）
    /**
     * From the intent; when true the lists show only a filtered subset, so list indexes are
     * translated to stored indexes with findMatchingIndex before writing.
     */
    private boolean isRescueFail;
    private ArrayMap<Integer, Boolean> checkedMap; //缩略图列表是否有选中的map，key：position value：t/f
    /**
     * showBigPicture cuts this prefix off with substring(6), one character more than its length,
     * so the character that follows the prefix is dropped as well.
     */
    private final String imagePrefix = "image";
    /**
     * Cut off with substring(5), again one character past the prefix's four letters.
     */
    private final String linkPrefix = "link";
    private int currentIndex = 0; // 不同的缺失情况,指向的位置不同
    /**
     * Remembers currentIndex when an append capture starts, so a cancelled capture can put the
     * selection back.
     */
    private int defaultIndex = 0;

    /**
     * Recognizes the placeholder items: a null command, or one with neither a name nor a picture
     * path, counts as empty.
     */
    private boolean isEmptyCommand(CommandDTO command) {
        if (command == null) {
            return true;
        }
        return TextUtils.isEmpty(command.name) && TextUtils.isEmpty(command.picPath);
    }

    // 手动处理返回键点击事件
    private boolean handleBackPress() {
        // Recomputes the missing set from the current preview list, so the decision below reflects
        // photos taken or deleted since the last check.
        updateLackPhotoMap();
        if (lackPhotoIndexMap != null && !lackPhotoIndexMap.isEmpty()) {
            showLackPhotoDialog();
            // Returning false makes onKeyDown consume the back key, so the screen stays open
            // behind the dialog.
            return false;
        }

        // Leaving with nothing missing clears the stored missing-photo flag, so later screens that
        // read localIsNotifyLackOfPhoto see it as off.
        notifyLackOfPhoto = false;
        saveNotifyLackFlag();
        return true;
    }

    /**
     * Checks only the last element, because placeholders are only ever appended at the end.
     */
    private boolean hasPlaceholderAtEnd() {
        if (commandList == null || commandList.isEmpty()) {
            return false;
        }
        return isEmptyCommand(commandList.get(commandList.size() - 1));
    }

    /**
     * A grant needs no action here, because location updates come from LocationManager2, started
     * in initData, and reach onLocationSuccess; a denial only shows a toast.
     */
    private void requestLocationPermission() {
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_BACKGROUND_LOCATION")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        ToastUtils2.showToast(getString(R.string.location_permission_error));
                    }
                });
    }

    /**
     * When requestAllFilesAccess returns true, this call ends without opening the camera; the
     * camera opens only when all three requested permissions are granted together.
     */
    private void requestCapturePermission(boolean appendPhoto) {
        if (StorageAccessUtils.requestAllFilesAccess(this)) {
            return;
        }

        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.CAMERA")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        if (all) {
                            startCamera(appendPhoto);
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        ToastUtils2.showToast(getString(R.string.capture_permission_error));
                    }
                });
    }

    /**
     * If createImageFile returns null, nothing further happens and no loading indicator has been
     * shown yet. Otherwise the camera is launched with the file's URI as EXTRA_OUTPUT, so the
     * picture lands in photoFile rather than in the result intent.
     */
    private void startCamera(boolean append) {
        isAppendingPhoto = append;
        photoFile = StoragePaths.createImageFile(getContext());
        if (isAppendingPhoto) {
            // In replace mode defaultIndex keeps whatever value it had before; only append mode
            // refreshes it.
            defaultIndex = currentIndex;
        }
        if (photoFile != null) {
            // The camera app package is resolved once and cached in AppPreferences; an empty
            // result leaves the intent without a package, so the system chooses the handler.
            String cameraPackageName = AppPreferences.getInstance(getContext()).getSystemCameraAppPackage();
            if (TextUtils.isEmpty(cameraPackageName)) {
                cameraPackageName = PictureUtils.findCameraPackage(this);
                AppPreferences.getInstance(getContext()).setSystemCameraAppPackage(cameraPackageName);
            }
            Uri imageUri = FileUriUtils.getFileUri(getContext(), photoFile);
            try {
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (!TextUtils.isEmpty(cameraPackageName)) {
                    captureIntent.setPackage(cameraPackageName);
                }
                captureIntent.addCategory(Intent.CATEGORY_DEFAULT);
                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The same "orientation" extra is added on Android 10 and newer in both launch
                // attempts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    captureIntent.putExtra("orientation", 0);
                }
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // REQUEST_CODE_TAKE_PHOTO is matched in onActivityResult.
                startActivityForResult(captureIntent, RequestCodeConstant.REQUEST_CODE_TAKE_PHOTO);
            } catch (Exception e) {
                // Launching the cached package failed, so the cache is cleared (the next capture
                // resolves it again) and a generic intent without a package is tried at once.
                AppPreferences.getInstance(getContext()).setSystemCameraAppPackage(null);

                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                captureIntent.addCategory(Intent.CATEGORY_DEFAULT);
                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    captureIntent.putExtra("orientation", 0);
                }
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(captureIntent, RequestCodeConstant.REQUEST_CODE_TAKE_PHOTO);
            }
        }
    }

    /**
     * Runs on the worker thread started in processCapturedPhoto. It fills in the time, watermark
     * flag, path, completion and size of the command, writes the command into the stored parent's
     * commands and persists the task. Then it rebuilds commandList from the stored data on the
     * main thread. For the SJZPH command code the re-watermark flag is derived from the command's
     * own withoutWatermark instead of from the argument.
     */
    private void savePhotoToCommand(CommandDTO command, int positionOfPic, String picTime, boolean needReWaterMark, boolean isPicPathNotEmpty) {
        command.picTime = picTime;

        if ("SJZPH".equals(command.code)) {
            command.needReWaterMark = !command.withoutWatermark;
        } else {
            command.needReWaterMark = needReWaterMark;
        }

        // command is the same object as commandList.get(positionOfPic), so its old path is kept
        // here; in rescue mode findMatchingIndex must match on the old path before the new one
        // replaces it.
        String previousPicPath = command.picPath;
        command.picPath = photoFile.getAbsolutePath();
        command.isComplete = true;
        command.isUpload = false;

        try {
            // Width and height come from the EXIF ImageWidth and ImageLength tags, defaulting to
            // 0; PhotoProcessor.getImageSize is tried only when reading EXIF throws, not when the
            // tags return 0.
            ExifInterface ef = new ExifInterface(photoFile.getAbsolutePath());
            command.imgWidth = ef.getAttributeInt("ImageWidth", 0);
            command.imgHeight = ef.getAttributeInt("ImageLength", 0);
        } catch (Exception e) {
            int[] imageSize = PhotoProcessor.getImageSize(photoFile.getAbsolutePath());
            if (imageSize != null) {
                command.imgWidth = imageSize[0];
                command.imgHeight = imageSize[1];
            }
        }

        if (dbManager == null) {
            dbManager = new TaskInfoDao(getContext());
        }
        // Reads the task anew from the database, so the write below starts from the stored state
        // rather than from what this screen last loaded.
        TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(dbManager.findByRequestId(requestId));

        if (taskInfoDTO == null || taskInfoDTO.serviceTypeDTO == null) {
            ToastUtils2.showToast(getContext().getString(R.string.database_error_go_try));
            finish();
            return;
        }

        imageCopyRight = taskInfoDTO.imageCopyRight;
        // Makes sure the parent's commands list exists before it is searched or appended to.
        if (taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands == null) {
            taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands = new ArrayList<>();
        }

        // Temporarily puts the old path back so the lookup by path finds the stored entry, then
        // restores the new path; for example, a retaken photo is matched by its previous file and
        // its slot is replaced.
        if (isRescueFail) {
            String newPicPath = command.picPath;
            command.picPath = previousPicPath;
            positionOfPic = findMatchingIndex(taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands, positionOfPic);
            command.picPath = newPicPath;
        }

        // A position of -1 or one past the end appends; for example, with 3 stored items, position
        // 3 adds a fourth, while position 1 replaces the second.
        if (positionOfPic == -1 || positionOfPic > taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands.size() - 1) {
            taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands.add(command);
        } else {
            taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands.set(positionOfPic, command);
        }
        dbManager.updateTaskInfo(taskInfoDTO.convertToRealmObject());

        // This method runs off the main thread, so the list rebuild, the UI refresh and
        // hideLoading, which pairs with showLoading in processCapturedPhoto, are posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                commandList.clear();

                // In rescue mode the rebuilt list is filtered the same way as in initData, so its
                // indexes keep meaning the same items.
                if (!isRescueFail) {
                    commandList.addAll(taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands);
                } else {
                    commandList.addAll(filterRescuedCommands(taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands));
                }
                // Removes only the first SIGNATURE entry; the break stops iterating right after
                // the removal, which avoids a ConcurrentModificationException from the for-each
                // loop.
                for (CommandDTO command1 :
                        commandList) {
                    if (command1.type.equals("SIGNATURE")) {
                        commandList.remove(command1);
                        break;
                    }
                }
                hideLoading();
                // isPicPathNotEmpty is true for a retake, which tells refreshUi to keep the
                // current selection instead of advancing.
                refreshUi(null, isPicPathNotEmpty);
            }
        });
    }

    /**
     * position is a commandList index; it is checked against the stored list's size before any
     * rescue-mode translation to a stored index. A deletion record is saved once through
     * saveIfAbsent and the upload manager is prompted to process its queue; after that the item is
     * removed or reset and the task is persisted.
     */
    private void deletePhoto(int position) {
        // 从数据库实时获取
        if (dbManager == null) {
            dbManager = new TaskInfoDao(this);
        }
        TaskInfoDTO taskInfo = new TaskInfoDTO().copyRealmObjectToDTO(dbManager.findByRequestId(requestId));
        if (taskInfo == null) {
            return;
        }

        List<CommandDTO> cmdList = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
        if (cmdList == null || cmdList.isEmpty()) {
            return;
        }
        CommandDTO parentCmd = cmdList.get(commandPosition);
        // Any missing level of the stored structure, or a position past the stored list, makes the
        // delete a silent no-op.
        if (parentCmd == null || parentCmd.commands == null || parentCmd.commands.size() <= position) {
            return;
        }

        if (isRescueFail) {
            position = findMatchingIndex(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands, position);
        }
        CommandDTO command = cmdList.get(commandPosition).commands.get(position);

        // The record carries the command's id, parsed time, local path and the whole command
        // serialized as JSON, so the upload queue can act on it later.
        TaskAssetsUpLoadDao upLoadDao = new TaskAssetsUpLoadDao();
        TaskAssetsUpLoad upLoad = new TaskAssetsUpLoad();
        upLoad.setRequestId(taskInfo.requestId);
        upLoad.setCommandParentId(command.id);
        upLoad.setCreateTime(CommonUtil.parseTime(command.picTime));
        upLoad.setFilePath(command.picPath);
        upLoad.setCommandStr(JsonManager.toString(command));

        upLoad.setType(1);
        upLoad.setActionType(1);
        upLoadDao.saveIfAbsent(upLoad);

        AssetUploadManager.getInstance().uploadNext(getContext());
        // A photo that exists only locally (no picUrl) is removed and the remaining items
        // renumbered by TaskUtils; a photo that was already uploaded keeps its slot with its local
        // fields reset, so it shows as incomplete again.
        if (TextUtils.isEmpty(command.picUrl)) {
            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList = TaskUtils.removeCommandAndRenumber(cmdList, commandPosition, position);
        } else {
            command.picPath = null;
            command.picTime = null;
            command.picTimeMillis = 0L;
            command.isComplete = false;
            command.imgHeight = 0;
            command.imgWidth = 0;
            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands.set(position, command);
        }
        new TaskInfoDao(getContext()).updateTaskInfo(taskInfo.convertToRealmObject());

        // The lists are rebuilt from the just-saved task, exactly as after a capture, so both code
        // paths leave commandList in the same shape.
        commandList.clear();
        if (!isRescueFail) {
            commandList.addAll(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands);
        } else {
            commandList.addAll(filterRescuedCommands(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandPosition).commands));
        }

        for (CommandDTO command1 :
                commandList) {
            if (command1.type.equals("SIGNATURE")) {
                commandList.remove(command1);
                break;
            }
        }
        // Passing the deleted position selects the delete branch of refreshUi.
        refreshUi(position, false);
        ToastUtils2.showToast(getString(R.string.capture_photo_delete_success));
    }

    /**
     * Maps a commandList index to an index in the stored list. A commandList item with a server
     * picUrl, or a flagged one without a local picPath, is matched by name, otherwise by its
     * local picPath. The first match wins, and -1
     * means no match or a null list.
     */
    private int findMatchingIndex(List<CommandDTO> commands, int index) {
        if (commands == null) return -1;
        // Reads the item from commandList at the same index, so index must be valid for
        // commandList, not for the stored list. For example, an item with a picUrl and the name
        // "A" maps to the first stored entry named "A"; a local-only item maps to the entry with
        // an equal picPath.
        CommandDTO dto = commandList.get(index);
        int n = commands.size();
        for (int i = 0; i < n; i++) {
            CommandDTO c = commands.get(i);
            if ((!TextUtils.isEmpty(dto.picUrl) || (dto.failedRequired && TextUtils.isEmpty(dto.picPath))) && !TextUtils.isEmpty(dto.name) && dto.name.equals(c.name)) {
                return i;
            } else if (TextUtils.isEmpty(dto.picUrl) && !TextUtils.isEmpty(dto.picPath) && dto.picPath.equals(c.picPath)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The adapter receives the commandList and checkedMap instances themselves, so later in-place
     * changes show after a notify without creating a new adapter.
     */
    private void initCommandsAdapter() {
        commandsAdapter = new CommandsAdapter(commandList, checkedMap);
        commandsAdapter.setOnCommandActionListener(new CommandsAdapter.OnCommandActionListener() {
            @Override
            public void onDeleteClick(int position) {
                showDeleteDialog(position);
            }

            @Override
            public void onItemClick(int position, CommandDTO item) {

                // Tapping the item that is already selected only matters for a placeholder, where
                // it starts an append capture; otherwise it does nothing.
                if (currentIndex == position) {
                    if (isEmptyCommand(item)) {
                        requestCapturePermission(true);
                    }
                    return;
                }

                // Tapping a placeholder elsewhere both starts the camera and moves the selection
                // to it, so a cancel later restores defaultIndex.
                if (isEmptyCommand(item)) {
                    requestCapturePermission(true);
                }

                currentIndex = position;
                commandsAdapter.setSelectedPosition(currentIndex);

                // 上次选中，这次未选中
                if (checkedMap != null && checkedMap.containsKey(position)) {
                    checkedMap.remove(position);
                    previewAdapter.notifyItemChanged(position);
                }

                updateCaptureButton(item);
                commandsAdapter.notifyDataSetChanged();

                // placeholder 位置不需要滚动
                if (!isEmptyCommand(item)) {
                    previewRecyclerView.smoothScrollToPosition(position);
                }

                // The strip always jumps to the tapped item, while the preview list only scrolls
                // for real items.
                commandsRecyclerView.scrollToPosition(position);
            }
        });

        commandsRecyclerView.setAdapter(commandsAdapter);

    }

    @Override
    protected void initViews() {
        leftToolsView = findViewById(R.id.iv_tools_left);
        leftText = findViewById(R.id.tv_left);
        rightText = findViewById(R.id.tv_right);
        leftText.setText("");
        rightText.setVisibility(View.GONE);
        titleText = findViewById(R.id.tv_title_center);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        highLightView = findViewById(R.id.view_high_light);
        previewRecyclerView = findViewById(R.id.rv_preview_photo);
        RecyclerViewLayouts.setPagerSnapLayout(previewRecyclerView, RecyclerView.HORIZONTAL);
        commandsRecyclerView = findViewById(R.id.rv_commands);
        RecyclerViewLayouts.setLinearLayout(commandsRecyclerView,RecyclerView.HORIZONTAL);
        scrollMoreLayout = findViewById(R.id.fl_scroll_for_more);
        captureButton = findViewById(R.id.tv_capture);
        finishButton = findViewById(R.id.tv_finish);
    }

    @Override
    protected void initEvents() {
        leftToolsView.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        // Selection follows the preview pager only once scrolling stops: the first fully visible
        // item becomes currentIndex, and -1, when no item is fully visible, is ignored.
        previewRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager lm = (LinearLayoutManager) previewRecyclerView.getLayoutManager();
                    int position = lm.findFirstCompletelyVisibleItemPosition();
                    if (currentIndex != position && position != -1) {
                        currentIndex = position;
                        commandsAdapter.setSelectedPosition(currentIndex);
                        commandsAdapter.notifyDataSetChanged();
                        commandsRecyclerView.scrollToPosition(position);
                        // commandList.get(position) is used directly, since the preview list has
                        // the same indexes as commandList below the placeholder.
                        updateCaptureButton(commandList.get(position));
                    }
                }
            }
        });

        // Shows the "scroll for more" hint while the strip can still move right and hides it at
        // the end; the visibility checks avoid setting the same value again.
        commandsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!commandsRecyclerView.canScrollHorizontally(1)) { // 不能往右滑动了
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

    /**
     * Reads the request id, title, photo command, its position and the rescue flag from the
     * intent; without a request id or a command it only hides the hint and returns, leaving the
     * lists and adapters unset. The order below matters: the list is built and filtered before the
     * stored task is read for watermark settings, the preview is built before the placeholder is
     * added, and both adapters need checkedMap.
     */
    private void initData() {
        requestId = getIntent().getStringExtra("EXTRA_REQUEST_ID");
        titleBarText = getIntent().getStringExtra("title_bar");
        photoCommand = getIntent().getParcelableExtra("COMMAND_PHOTO");
        commandPosition = getIntent().getIntExtra("COMMAND_PHOTO_POSITION", 0);
        isRescueFail = getIntent().getBooleanExtra("COMMAND_PHOTO_RESCUE_FAIL", false);
        if (TextUtils.isEmpty(requestId) || photoCommand == null) {
            scrollMoreLayout.setVisibility(View.GONE);
            return;
        }

        // requiredCount controls placeholders, while totalCount is the number of incomplete
        // sub-commands shown in the title.
        requiredCount = PictureUtils.parseMaxAssetCount(photoCommand);
        totalCount = PictureUtils.countIncompleteSubCommands(photoCommand, isRescueFail);

        commandList = PictureUtils.buildSubCommands(photoCommand);
        if (isRescueFail) {
            commandList = filterRescuedCommands(commandList);
        }
        for (CommandDTO command1 :
                commandList) {
            if ("SIGNATURE".equals(command1.type)) {
                commandList.remove(command1);
                break;
            }
        }

        if (dbManager == null) {
            dbManager = new TaskInfoDao(getContext());
        }
        TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(dbManager.findByRequestId(requestId));

        // Without a stored task or service type the screen closes right away, before any adapter
        // exists.
        if (taskInfoDTO == null || taskInfoDTO.serviceTypeDTO == null) {
            finish();
            return;
        }

        imageCopyRight = taskInfoDTO.imageCopyRight;
        photoWaterMarkPosition = taskInfoDTO.photoWaterMarkPosition;
        needWatermark = taskInfoDTO.needWatermark;

        refreshPreviewList();
        fillPlaceholderCommands();

        // Sized to the list; both adapters are built on this one instance.
        checkedMap = new ArrayMap<>(commandList.size());
        updateTitle();
        initPreviewAdapter();
        initCommandsAdapter();
        scrollToCurrentCommand();

        // Starts location updates, which come back as LocationEvent to onLocationSuccess and feed
        // currentLocation for the next capture.
        LocationManager2.getInstance().startLocation();
    }

    /**
     * A tap shows the guide picture when the item has a server picUrl and either no local path or
     * a checked mark; otherwise, for a completed item, it opens a gallery of every local path
     * starting at the tapped one. For example, paths [a, b, c] with b tapped open at position 1,
     * and a path that is not found opens at 0.
     */
    private void initPreviewAdapter() {
        previewAdapter = new PreviewPhotoAdapter(previewCommands, checkedMap);
        previewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CommandDTO item = (CommandDTO) adapter.getItem(position);
                boolean shouldPreviewFullImage =
                        !TextUtils.isEmpty(item.picUrl) && (TextUtils.isEmpty(item.picPath) || (checkedMap.containsKey(position) && checkedMap.get(position)));
                if (shouldPreviewFullImage) {
                    showBigPicture(item);
                    return;
                }

                // 照片未完成，不显示一排的预览
                if (!PictureUtils.isCompletedWithPic(previewCommands.get(position))) {
                    return;
                }
                List<String> picPaths = PictureUtils.collectPicPaths(previewCommands);
                if (picPaths == null || picPaths.isEmpty()) {
                    return;
                }

                String clickedPath = previewCommands.get(position).picPath;
                int clickPosition = 0;
                for (int i = 0; i < picPaths.size(); i++) {
                    if (picPaths.get(i).equals(clickedPath)) {
                        clickPosition = i;
                        break;
                    }
                }
                Intent intent = new Intent(getContext(), TaskProcessCapturePreviewActivity.class);
                intent.putStringArrayListExtra("images", (ArrayList<String>) picPaths);
                intent.putExtra("position", clickPosition);
                startActivity(intent);
            }
        });

        // A separate preview callback from the adapter always opens the guide picture, whatever
        // the item's local state.
        previewAdapter.setOnPreviewClickListener(new PreviewPhotoAdapter.OnPreviewClickListener() {
            @Override
            public void onPreview(CommandDTO command) {
                showBigPicture(command);
            }
        });

        previewRecyclerView.setAdapter(previewAdapter);
    }

    /**
     * 如果是重新救援
     * 是否有选中项
     * 有：选中项全部显示
     * 无：保留已完成点位
     *
     * @return 展示点位列表
     */
    private List<CommandDTO> filterRescuedCommands(List<CommandDTO> originalList) {
        if (originalList == null) {
            return new ArrayList<>();
        }
        List<CommandDTO> result = new ArrayList<>();
        int size = originalList.size();
        for (int i = 0; i < size; i++) {
            CommandDTO command = originalList.get(i);
            // Example: [X flagged as failed, Y not flagged with a local path, Z not flagged
            // without a path] gives [X, Y].
            if (command.failedRequired) {
                // 选中的 直接显示
                result.add(command);
            } else {
                // 未选中，判断是否已完成
                if (!TextUtils.isEmpty(command.picPath)) {
                    result.add(command);
                }
            }
        }

        // 如果 result 列表为空，说明没有任何选中项，也没有任何已完成项，显示所有原始项
        if (result.isEmpty()) {
            // With nothing to show, a fresh full list is built from photoCommand instead of
            // returning the list that was passed in.
            return PictureUtils.buildSubCommands(photoCommand);
        }
        return result;
    }

    /**
     * Selects the first incomplete item found by indexOfIncomplete and scrolls both lists to it;
     * when none is incomplete, currentIndex keeps its value, which is 0 on first load.
     */
    private void scrollToCurrentCommand() {
        if (commandList == null || commandList.isEmpty() || commandList.size() == 1) {
            updateCaptureButton(commandList.get(currentIndex));
            return;
        }

        int position = PictureUtils.indexOfIncomplete(commandList, isRescueFail);
        if (position != -1) {
            currentIndex = position;
            commandsAdapter.setSelectedPosition(currentIndex);
            commandsRecyclerView.scrollToPosition(currentIndex);
            previewRecyclerView.scrollToPosition(currentIndex);
        }

        updateCaptureButton(commandList.get(currentIndex));
    }

    /**
     * @param deletePosition   删除时deletePosition！=null，其他情况deletePosition=null
     * @param isPicPathNotEmpty 是否图片路径不为空
     */
    private void refreshUi(Integer deletePosition, boolean isPicPathNotEmpty) {
        // The placeholder is settled first, so the preview rebuild that follows can drop it.
        fillPlaceholderCommands();
        refreshPreviewList();
        if (notifyLackOfPhoto) {
            updateLackPhotoMap();
        }

        if (!isPicPathNotEmpty) {
            if (deletePosition != null) {
                // After a delete, the selection moves back one only when the deleted index was at
                // or past totalCount (an appended photo) and the selection is not at 0; for
                // example, totalCount 3, deleting index 4 with currentIndex 4 selects 3.
                boolean needMoveNext = deletePosition >= totalCount && currentIndex <= commandList.size() && currentIndex != 0;
                if (needMoveNext) {
                    currentIndex--;
                    commandsAdapter.setSelectedPosition(currentIndex);
                    previewRecyclerView.smoothScrollToPosition(currentIndex);
                }
            } else {
                // After a capture that is not on the last item: jump to the first incomplete item
                // if there is one, otherwise advance one step, unless the next item is the
                // placeholder, in which case only the strip scrolls to show it.
                if (currentIndex < commandList.size() - 1) {
                    int position = PictureUtils.indexOfIncomplete(commandList, isRescueFail);
                    if (position != -1) {
                        // 未完成的 必须拍摄
                        currentIndex = position;
                        commandsAdapter.setSelectedPosition(currentIndex);
                        commandsRecyclerView.smoothScrollToPosition(currentIndex);
                    } else {
                        if (!isEmptyCommand(commandList.get(currentIndex + 1))) {
                            currentIndex++;
                            commandsAdapter.setSelectedPosition(currentIndex);
                            commandsRecyclerView.smoothScrollToPosition(currentIndex);
                        } else {
                            commandsRecyclerView.smoothScrollToPosition(currentIndex + 1);
                        }
                    }
                    if (currentIndex + 1 < commandList.size() && hasPlaceholderAtEnd()) {
                        previewRecyclerView.smoothScrollToPosition(currentIndex);
                    }
                } else {
                    commandsAdapter.setSelectedPosition(currentIndex);
                    previewRecyclerView.smoothScrollToPosition(currentIndex);
                }
            }
        }

        commandsAdapter.notifyDataSetChanged();
        previewAdapter.notifyDataSetChanged();

        updateTitle();

        // Removals can leave currentIndex past the end, so the button then reflects the last item
        // instead of indexing out of range.
        if (currentIndex >= commandList.size()) {
            updateCaptureButton(commandList.get(commandList.size() - 1));
        } else {
            updateCaptureButton(commandList.get(currentIndex));
        }
    }

    /**
     * @param photoIndex commandList 下标
     */
    private void processCapturedPhoto(int photoIndex) {
        // Loading stays visible until savePhotoToCommand hides it on the main thread, or until the
        // missing-file branch below hides it.
        showLoading(R.string.loading);
        if (photoFile != null && photoFile.exists()) {
            new Thread() {
                @Override
                public void run() {
                    final int positionOfPic = photoIndex;
                    final long photoTime = CommonUtil.currentTimeMillis();
                    final String formattedTime = CommonUtil.formatTimestamp(photoTime);

                    // Reads the item on the worker thread; its picPath is checked before
                    // savePhotoToCommand replaces it, which tells a retake apart from a first
                    // capture.
                    CommandDTO command = commandList.get(positionOfPic);
                    boolean isPicPathNotEmpty = !TextUtils.isEmpty(command.picPath);
                    // Inside China the live location is used; otherwise the location recorded for
                    // this request is used, or zeros and an empty GPS time when there is none.
                    boolean isInChina = GpsUtils2.isLocationInChina(currentLocation);
                    if (isInChina) { // 在中国地图内
                        command.latituide = currentLocation.getLatitude();
                        command.longituide = currentLocation.getLongitude();
                        command.gpsTime = currentLocation.getTime() + "";
                        saveLocationForPhoto(null, photoTime);
                    } else {
                        RecordLocation recordLocation = LocationManager2.getInstance().getLocationRecord(requestId);
                        if (recordLocation == null) {
                            command.latituide = 0d;
                            command.longituide = 0d;
                            command.gpsTime = "";
                            TaskUtils.writeTaskLog("记录拍照经纬度------recordLocation is null");
                        } else {
                            command.latituide = recordLocation.getLatituide();
                            command.longituide = recordLocation.getLongituide();
                            command.gpsTime = recordLocation.getGpsTime();
                            saveLocationForPhoto(recordLocation, photoTime);
                            TaskUtils.writeTaskLog("记录拍照经纬度------lat:" + recordLocation.getLatituide() + ",log:" + recordLocation.getLongituide());
                        }

                    }
                    final boolean thumbnail;
                    // Only the SJZPH command code can skip the watermark, by taking photoCommand's
                    // withoutWatermark; every other code always gets it.
                    if ("SJZPH".equals(photoCommand.code)) {
                        thumbnail = photoCommand.withoutWatermark;
                    } else {
                        thumbnail = false;
                    }
                    try {
                        // The watermark direction is passed only when the task asks for a
                        // watermark; the callback ignores the reported size because
                        // savePhotoToCommand reads it from the file itself.
                        PhotoProcessor.processImage(imageCopyRight, getContext(), true, photoFile.getAbsolutePath(), new PhotoParam(LoginSession.getInstance().getUsername(), command.latituide, command.longituide, TaskManager.getInstance().getLocationName(), formattedTime, command.gpsTime, 0),
                                needWatermark ? OptionalDirection.create(!thumbnail, photoWaterMarkPosition) : OptionalDirection.empty(), (width, height) -> {
                                    savePhotoToCommand(command, positionOfPic, formattedTime, thumbnail, isPicPathNotEmpty);
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                        savePhotoToCommand(command, positionOfPic, formattedTime, thumbnail, isPicPathNotEmpty);
                    }
                }
            }.start();
        } else {
            ToastUtils2.showToast(getContext().getString(R.string.capture_permission_error));
            hideLoading();
        }
    }

    /**
     * Rebuilds previewCommands as commandList without a trailing placeholder; for example, [A, B,
     * placeholder] becomes [A, B]. The list object is kept when possible, and only an empty
     * commandList replaces it with a new one.
     */
    private void refreshPreviewList() {
        if (commandList == null || commandList.isEmpty()) {
            previewCommands = null;
        }
        if (previewCommands == null) {
            previewCommands = new ArrayList<>();
        } else {
            previewCommands.clear();
        }

        if (hasPlaceholderAtEnd()) {
            previewCommands.addAll(commandList.subList(0, commandList.size() - 1));
        } else {
            previewCommands.addAll(commandList);
        }
    }

    /**
     * Set to true by showCaptureGuide after its first call, so the guide is offered only once per
     * install.
     */
    private boolean isCaptureGuideShown() {
        return SharedPrefHelper.getInstance(this).getBoolean("isCaptureGuide", false);
    }

    private boolean isStarGuideShown() {
        return SharedPrefHelper.getInstance(this).getBoolean("isExampleCaptureGuide", false);
    }

    /**
     * The button label and background switch to "retake" for a completed item; the finish button
     * is shown only when mapNonCompleteCommands finds nothing missing in the preview list.
     */
    private void updateCaptureButton(CommandDTO item) {
        if (PictureUtils.isCompletedWithPic(item)) {
            captureButton.setText(R.string.task_capture_redo);
            captureButton.setBackgroundResource(R.drawable.btn_task_process_capture_guide_capture_retry);
        } else {
            captureButton.setText(R.string.capture_photo);
            captureButton.setBackgroundResource(R.drawable.btn_task_process_capture_guide_capture);
        }

        SimpleArrayMap lackPhotoIndexArr = PictureUtils.mapNonCompleteCommands(previewCommands);
        if (lackPhotoIndexArr != null && !lackPhotoIndexArr.isEmpty()) {
            finishButton.setVisibility(View.GONE);
        } else {
            finishButton.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Accuracy or radius above 80 is lowered to 45 before the record is saved, changing the passed
     * object itself; for example, 120 becomes 45, while 60 is kept as it is.
     */
    private void saveLocationForPhoto(RecordLocation recordLocation, long photoTime) {
        if (recordLocation == null) {
            if (currentLocation.getAccuracy() > 80) {
                currentLocation.setAccuracy(45);
            }
            LocationManager2.getInstance().saveLocationRecord(currentLocation, null, requestId, photoTime);
        } else {
            if (recordLocation.getRadius() > 80) {
                recordLocation.setRadius(45);
            }
            LocationManager2.getInstance().saveLocationRecord(null, recordLocation, requestId, photoTime);
        }
    }

    /**
     * 显示拍摄引导
     */
    private void showCaptureGuide() {
        // The guide is drawn only if it has not been shown before, but the flag is written on
        // every call.
        if (!isCaptureGuideShown()) {
            highlightHelper = new HighLight(this)
                    .maskColor(0x99000000)
                    .addHighLight(leftToolsView, R.layout.info_guide_capture, new zhy.com.highlight.position.OnBaseCallback(0) {
                                @Override
                                public void getPosition(float leftBottomX, float leftBottomY, RectF rect, HighLight.MarginInfo margin) {
                                    // Places the guide layout a third of the way across the
                                    // highlighted view and just below it, plus the callback's
                                    // offset, which is constructed as 0.
                                    margin.leftMargin = rect.right / 3;
                                    margin.topMargin = rect.top + rect.height() + offset;
                                }
                            }
                            , new RectLightShape(6, 6, 0))
                    .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                        @Override
                        public void onRemove() {
                            highlightHelper.remove();
                        }
                    });
            highlightHelper.show();
        }
        SharedPrefHelper.getInstance(this).putValue("isCaptureGuide", true);
    }

    /**
     * The guard keeps a second dialog from stacking on one that is showing; confirming deletes
     * first, then dismisses.
     */
    private void showDeleteDialog(final int position) {
        if (tipsDialog != null && tipsDialog.isShowing()) {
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
                deletePhoto(position);
                dialog.dismiss();
            }
        });

        tipsDialog = builder.create();
        tipsDialog.show();
    }

    /**
     * 显示示例拍摄引导
     */
    private void showStarGuide() {
        // When this guide is removed it hides its anchor view and chains straight into the capture
        // guide; if it has been shown before, the anchor is made INVISIBLE, which keeps its layout
        // space.
        if (!isStarGuideShown()) {
            highLightView.setVisibility(View.VISIBLE);
            highlightHelper = new HighLight(this)
                    .maskColor(0x99000000)
                    .addHighLight(highLightView, R.layout.info_star_guide_capture, new zhy.com.highlight.position.OnBaseCallback(0) {
                                @Override
                                public void getPosition(float leftBottomX, float leftBottomY, RectF rect, HighLight.MarginInfo margin) {
                                    margin.leftMargin = rect.right / 3;
                                    margin.topMargin = rect.top + rect.height() + 10;
                                }
                            }
                            , new RectLightShape(0, 0, 0))
                    .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                        @Override
                        public void onRemove() {
                            highLightView.setVisibility(View.GONE);
                            highlightHelper.remove();
                            showCaptureGuide();
                        }
                    });
            highlightHelper.show();
        } else {
            highLightView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * bigPicUrl has three forms: the "image" prefix and the plain form both resolve a local image
     * through ImageLoader.getConfigValue, while the "link" prefix opens the resolved asset URL in
     * a web page.
     */
    private void showBigPicture(CommandDTO command) {
        if (TextUtils.isEmpty(command.bigPicUrl)) {
            return;
        }
        if (command.bigPicUrl.startsWith(imagePrefix)) {
            String imagePath = ImageLoader.getConfigValue(command.bigPicUrl.substring(6));
            openLongImagePreview(imagePath);
        } else if (command.bigPicUrl.startsWith(linkPrefix)) {
            String assetBigUrl = UrlUtils.resolveAssetUrl(command.bigPicUrl.substring(5));
            Intent intent = new Intent(getContext(), TaskProcessCaptureGuideDetailWebActivity.class);
            intent.putExtra("COMMAND_GUIDE_URL", assetBigUrl);
            startActivity(intent);
        } else {
            String imagePath = ImageLoader.getConfigValue(command.bigPicUrl);
            openLongImagePreview(imagePath);
        }
    }

    /**
     * Opens the preview screen with the LONG_IMAGE action and a one-element list, starting at
     * position 0.
     */
    private void openLongImagePreview(String imagePath) {
        List<String> images = new ArrayList<>(1);
        images.add(imagePath);
        Intent intent = new Intent(getContext(), TaskProcessCapturePreviewActivity.class);
        intent.setAction("LONG_IMAGE");
        intent.putStringArrayListExtra("images", (ArrayList<String>) images);
        intent.putExtra("position", 0);
        startActivity(intent);
    }

    /**
     * The message lists the missing photo names in red, spanning from their first occurrence in
     * the formatted text. "Leave" closes the screen without changing the stored flag; "continue"
     * turns on missing-photo marking and persists it.
     */
    private void showLackPhotoDialog() {
        if (lackPhotoDialog != null && lackPhotoDialog.isShowing()) {
            return;
        }
        MyAlertDialog.Builder builder = new MyAlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_title_tips);

        SimpleArrayMap lackIndexMap = PictureUtils.mapNonCompleteCommands(previewCommands);
        String lackNames = PictureUtils.buildPhotoNamesText(lackIndexMap);
        String warning = String.format(getString(R.string.capture_photo_lack_detail), lackNames);
        SpannableString spannableString = new SpannableString(warning);
        int start = warning.indexOf(lackNames);
        int foregroundSpanEnd = start + lackNames.length();
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.vi_color_red));
        spannableString.setSpan(foregroundSpan, start, foregroundSpanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        builder.setSpannableMessage(spannableString);
        builder.setNegativeButton(R.string.capture_photo_lack_leave, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        builder.setPositiveButton(R.string.capture_photo_lack_continue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                commandsAdapter.notifyDataSetChanged();
                notifyLackOfPhoto = true;
                saveNotifyLackFlag();
            }
        });

        lackPhotoDialog = builder.create();
        lackPhotoDialog.show();
    }

    /**
     * 填充上传占位数据
     * 照片数量为-1时，只需要有一条占位数据：requiredCount == -1
     * 照片数量未满时，需要有占位数据：已拍照片数量 < requiredCount
     * 照片数量已满时，不需要有占位数据：已拍照片数量 >= requiredCount
     */
    private void fillPlaceholderCommands() {
        // Example: requiredCount 5, 3 complete photos and list size 3 adds one placeholder; at
        // size 5 with no placeholder nothing is added; once 5 are complete, a trailing placeholder
        // is removed.
        if (requiredCount == -1) {
            if (hasPlaceholderAtEnd()) {
                return;
            }
            commandList.add(new CommandDTO());
        } else {
            int currentPhotoCount = PictureUtils.countCompletePics(commandList);
            if (currentPhotoCount < requiredCount) {  // 照片未拍摄完
                if (hasPlaceholderAtEnd()) {
                    return;
                }
                // Adds a placeholder only while the list is shorter than requiredCount, so the
                // list never grows past the maximum number of photos.
                if (commandList.size() < requiredCount) {
                    commandList.add(new CommandDTO());
                }
            } else { // 照片拍摄完成
                if (hasPlaceholderAtEnd()) {
                    commandList.remove(commandList.size() - 1);
                }
            }
        }
    }

    /**
     * Copies the incomplete preview indexes into lackPhotoIndexMap, reusing the instance, and
     * passes it to the adapter; with none missing, both the field and the adapter's map become
     * null.
     */
    private void updateLackPhotoMap() {
        SimpleArrayMap indexMap = PictureUtils.mapNonCompleteCommands(previewCommands);
        if (indexMap == null || indexMap.isEmpty()) {
            lackPhotoIndexMap = null;
            commandsAdapter.setIndexMap(null);
            return;
        }

        int size = indexMap.size();
        if (lackPhotoIndexMap == null) {
            lackPhotoIndexMap = new ArrayMap<>();
        } else {
            lackPhotoIndexMap.clear();
        }

        for (int i = 0; i < size; i++) {
            int index = (Integer) indexMap.keyAt(i);
            lackPhotoIndexMap.put(index, index);
        }
        commandsAdapter.setIndexMap(lackPhotoIndexMap);
    }

    /**
     * A read-modify-write of the stored task, so only localIsNotifyLackOfPhoto changes in the
     * saved record.
     */
    private void saveNotifyLackFlag() {
        if (dbManager == null) {
            dbManager = new TaskInfoDao(getContext());
        }
        TaskInfoDTO infoDTO = new TaskInfoDTO().copyRealmObjectToDTO(dbManager.findByRequestId(requestId));
        infoDTO.localIsNotifyLackOfPhoto = notifyLackOfPhoto;
        dbManager.updateTaskInfo(infoDTO.convertToRealmObject());
    }

    /**
     * Shows "name(complete/totalCount)", for example "X(2/5)", preferring the intent's title over
     * the command name.
     */
    private void updateTitle() {
        if (photoCommand == null) {
            return;
        }
        if (TextUtils.isEmpty(titleBarText)) {
            titleText.setText(photoCommand.name + "(" + PictureUtils.countCompletePics(commandList) + "/" + totalCount + ")");
        } else {
            titleText.setText(titleBarText + "(" + PictureUtils.countCompletePics(commandList) + "/" + totalCount + ")");
        }

    }

    /**
     * A failure while registering is only logged, and the log text treats it as an earlier
     * registration.
     */
    public void registerCancelReceiver() {
        try {
            IntentFilter intentNetFilter = new IntentFilter();
            intentNetFilter.addAction("ACTION_UPDATE_CANCEL");
            BroadcastUtils.register(this, cancelReceiver, intentNetFilter);
        } catch (Exception e) {
            LogUtils.d(TAG, "广播已经注册过了，无需再注册");
        }
    }

    /**
     * Closes this screen only when the cancel broadcast names the same request id.
     */
    private BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_UPDATE_CANCEL".equals(intent.getAction())) {
                if (requestId.equals(intent.getStringExtra("extra_taskInfodto_id"))) {
                    finish();
                }
            }
        }
    };


    public void unregisterCancelReceiver() {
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
        if (requestCode == RequestCodeConstant.REQUEST_CODE_TAKE_PHOTO) {
            if (resultCode == RESULT_OK) {

                if (isAppendingPhoto) {
                    CommandDTO newNone = new CommandDTO();
                    int count = commandList.size() - totalCount;
                    newNone.id = PictureUtils.generateTimestampId();
                    newNone.picNewId = count;
                    newNone.name = "照片" + count;
                    newNone.type = "SHOOT";
                    newNone.optional = true;
                    newNone.withoutWatermark = photoCommand.withoutWatermark;

                    commandList.add(commandList.size() - 1, newNone);
                    processCapturedPhoto(commandList.size() - 2);
                } else {
                    processCapturedPhoto(currentIndex);
                }
            } else if (resultCode == RESULT_CANCELED) {  //拍照取消
                if (photoFile != null && photoFile.exists()) {
                    photoFile.delete();
                }

                // 刚才点击的是 placeholder
                if (isEmptyCommand(commandList.get(currentIndex))) {
                    currentIndex = defaultIndex;
                    commandsAdapter.setSelectedPosition(currentIndex);
                    commandsAdapter.notifyDataSetChanged();
                    updateCaptureButton(commandList.get(currentIndex));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_tools_left) {
            DialogUtils.backFallEmptyDialog(this, new DialogUtils.ActionDialogCallback() {
                @Override
                public void onConfirmClick() {

                }
                @Override
                public void onCancelClick() {
                    finish();
                }
            });
        } else if (id == R.id.tv_capture) {
            // Tapping capture while the placeholder is selected appends a photo; otherwise it
            // retakes the selected item.
            boolean appendPhoto = isEmptyCommand(commandList.get(currentIndex));
            requestCapturePermission(appendPhoto);
        } else if (id == R.id.tv_finish) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_process_capture_guide);

        registerCancelReceiver();
        initViews();
        requestLocationPermission();
        initEvents();
        initData();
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
        // The back key is consumed when photos are missing, so showLackPhotoDialog decides whether
        // the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleBackPress()) {
                return super.onKeyDown(keyCode, event);
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSuccess(LocationEvent event) {
        // Only "self" events update the location, and a null location never overwrites the last
        // known one.
        if ("self".equals(event.getType())) {
            MapLocation location = event.getBdLocation();
            if (location != null) {
                currentLocation = location;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Fine address decoding is on only while this screen is in the foreground, matching
        // onResume and onDestroy.
        AddressUpdateGate.INSTANCE.setFineDecode(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        AddressUpdateGate.INSTANCE.setFineDecode(true);
    }

}
