/*
 * Runs a guided photo-capture screen for one shop order's asset workflow, read from the launching
 * Intent. It keeps a list of workflow commands with an empty placeholder entry at the end for
 * extra photos. A paging preview list and a horizontal command strip share one selectedPosition.
 * Capturing flows from launchCamera through onActivityResult and processPhoto, then through an
 * optional delete and uploadPhoto, to applyUploadResult and refreshAfterChange. Leaving is checked
 * against the preview entries that still lack an asset. The Back key and the left tool open a
 * dialog when any are missing, and the finish button shows only when none are.
 */
package com.obdenex.shop;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import zhy.com.highlight.interfaces.HighLightInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.manager.StoragePaths;
import com.obdenex.manager.PhotoProcessor;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.OptionalDirection;
import com.obdenex.shop.adapter.ShopOrderDetailCommandsAdapter;
import com.obdenex.shop.adapter.ShopOrderDetailPreviewPhotoAdapter;
import com.obdenex.shop.entity.ShopOrderAssetWorkflowBean;
import com.obdenex.shop.entity.ShopOrderAssetWorkflowCommandBean;
import com.obdenex.shop.entity.ShopOrderAssetsBean;
import com.obdenex.shop.manager.ShopOrderAssetManager;
import com.obdenex.task.ui.activity.TaskProcessCaptureGuideDetailWebActivity;
import com.obdenex.task.ui.activity.TaskProcessCapturePreviewActivity;
import com.obdenex.utils.StorageAccessUtils;
import com.obdenex.utils.SignatureFileUtils;
import com.obdenex.utils.SharedPrefHelper;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.utils.FileUriUtils;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.manager.ImageLoader;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import recycler.layout.RecyclerViewLayouts;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.RectLightShape;

/**
 * Handles clicks for the left tool, the capture button and the finish button, which initEvents
 * registers with this activity.
 */
public class ShopOrderPhotoGuideActivity extends BaseCyyActivity implements View.OnClickListener {

    /**
     * Prefixes recognised at the start of a command's big_pic_url by previewBigPic; each is
     * stripped along with one following character before use.
     */
    private final String imagePrefix = "image";
    private final String linkPrefix = "link";

    private LinearLayout toolsLeft;
    private TextView tvLeft, tvRight, tvTitle;
    private View highLightView;

    // 拍摄相关
    private RecyclerView previewPhotoList;
    /**
     * Backs the paging preview list; it holds the same entries as commands minus the trailing
     * placeholder, so indices match for every non-placeholder position.
     */
    private ShopOrderDetailPreviewPhotoAdapter previewAdapter;
    private List<ShopOrderAssetWorkflowCommandBean> previewCommands;

    private RecyclerView commandsList;
    private ShopOrderDetailCommandsAdapter commandsAdapter;
    /**
     * Holds the workflow's commands plus, while initialIndex is -1, one trailing placeholder;
     * appended photos are inserted just before that placeholder.
     */
    private List<ShopOrderAssetWorkflowCommandBean> commands;

    private FrameLayout scrollMoreLayout;
    private TextView captureButton, finishButton;

    // 引导
    private HighLight guideHighlight;

    // 相机
    private File photoFile;
    /**
     * Set by launchCamera and read in onActivityResult to choose between appending a new entry
     * (-1) and filling or replacing the selected one.
     */
    private boolean appendMode;

    // 参数
    private long orderId;
    private ShopOrderAssetWorkflowBean workflow;
    /**
     * requiredCount is the workflow's required total, shown as the denominator in the title and
     * compared with deleted indices in refreshAfterChange.
     */
    private int requiredCount, initialIndex = -1;
    /**
     * selectedPosition indexes commands and drives both lists and the buttons; previousPosition
     * keeps the selection saved before an append capture so a cancel can restore it.
     */
    private int selectedPosition = 0, previousPosition = 0;

    /**
     * Position-keyed flags shared with both adapters; selecting a command removes its entry, and a
     * true value makes a preview tap show the guide image instead of the uploaded photo.
     */
    private ArrayMap<Integer, Boolean> pendingFlags;
    /**
     * Maps each missing preview index to itself for the commands adapter; it is null when nothing
     * is missing.
     */
    private ArrayMap<Integer, Integer> lackPositions;
    /**
     * Set when the user chooses to keep shooting from the lack dialog; while true, every refresh
     * re-syncs the missing markers.
     */
    private boolean allowIncomplete;

    /**
     * Records a finished upload: it counts it, stores the url on the existing entry or inserts a
     * new appended entry, then refreshes the UI on the main thread.
     */
    private void applyUploadResult(int index, boolean isNew, String url) {
        // Evaluated before the url is overwritten, so it is true only when an already uploaded
        // photo was replaced; it then keeps the selection where it is.
        boolean needRefresh = !isNew && commands.get(index).getAsset() != null
                && !TextUtils.isEmpty(commands.get(index).getAsset().getUrl());
        // Each upload adds one; on the replace path deletePhoto has already subtracted one, so the
        // count nets to zero.
        workflow.setCompletedTotalCount(workflow.getCompletedTotalCount() + 1);
        if (!isNew) {
            ShopOrderAssetWorkflowCommandBean existing = commands.get(index);
            if (existing.getAsset() == null) {
                ShopOrderAssetsBean asset = new ShopOrderAssetsBean();
                asset.setUrl(url);
                existing.setAsset(asset);
            } else {
                existing.getAsset().setUrl(url);
            }
        } else {
            ShopOrderAssetWorkflowCommandBean newCmd = new ShopOrderAssetWorkflowCommandBean();
            newCmd.setType(workflow.getType());
            ShopOrderAssetsBean asset = new ShopOrderAssetsBean();
            asset.setUrl(url);
            newCmd.setAsset(asset);
            // Inserts before the trailing placeholder, e.g. size 4 (three commands plus
            // placeholder) puts the new entry at index 3 and moves the placeholder to 4.
            commands.add(commands.size() - 1, newCmd);
        }
        // Passed as refreshAfterChange's second argument, where true skips all selection movement.
        boolean keepSelection = needRefresh;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                refreshAfterChange(null, keepSelection);
            }
        });
    }

    /**
     * Prepares an empty output file and starts the camera with request code 1; nothing happens if
     * the file can't be created.
     */
    private void launchCamera(boolean append) {
        appendMode = append;
        photoFile = createImageFile();
        if (appendMode) {
            // Saved only for appends so a cancelled capture on the placeholder can return to the
            // earlier item.
            previousPosition = selectedPosition;
        }

        if (photoFile != null) {
            // The camera package is cached in AppPreferences; when empty it is looked up once
            // through SignatureFileUtils and stored.
            String pkg = AppPreferences.getInstance(getContext()).getSystemCameraAppPackage();
            if (TextUtils.isEmpty(pkg)) {
                pkg = SignatureFileUtils.findCameraPackage(this);
                AppPreferences.getInstance(getContext()).setSystemCameraAppPackage(pkg);
            }

            // The camera writes the full-size image to this Uri via EXTRA_OUTPUT, which is why
            // read and write Uri grants are added.
            Uri uri = FileUriUtils.getUri(getContext(), photoFile);
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (!TextUtils.isEmpty(pkg)) {
                    intent.setPackage(pkg);
                }
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    intent.putExtra("orientation", 0);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                // If starting the pinned camera package throws, the cached package is cleared and
                // the same capture is retried without setPackage, letting the system pick a
                // camera.
                AppPreferences.getInstance(getContext()).setSystemCameraAppPackage(null);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    intent.putExtra("orientation", 0);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Returns a freshly created empty file in the shop-order images directory, or null on failure;
     * any file with the same generated name is deleted first so createNewFile can succeed.
     */
    public File createImageFile() {
        try {
            String imageFileName = PhotoProcessor.createImageFileName();
            File takePhotoDirectory = new File(StoragePaths.getShopOrderImagesDir(getContext()));
            if (!takePhotoDirectory.exists()) {
                takePhotoDirectory.mkdirs();
            }
            File image = new File(takePhotoDirectory.getAbsolutePath(), imageFileName);
            if (image.exists()) image.delete();
            boolean created = image.createNewFile();
            if (created) {
                return image;
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    // 没有指令也没有照片的项为末尾的追加拍照占位
    private boolean isPlaceholder(ShopOrderAssetWorkflowCommandBean item) {
        // A null entry counts as a placeholder; an entry with a commandId never does, and one
        // without a commandId does only while it has no asset, so an appended photo stops being
        // one.
        if (item == null) return true;
        return !TextUtils.isEmpty(item.getCommandId()) ? false : (item.getAsset() == null);
    }

    /**
     * Refreshes the missing markers; it returns true only when no preview entry lacks an asset,
     * otherwise it shows the lack dialog and returns false.
     */
    private boolean checkCanLeave() {
        syncLackPositions();
        if (lackPositions == null || lackPositions.isEmpty()) {
            // Resets the keep-shooting mode once everything is complete.
            allowIncomplete = false;
            return true;
        } else {
            showLackDialog();
            return false;
        }
    }

    /**
     * True when the last entry of commands is a placeholder; false for a null or empty list.
     */
    private boolean hasTrailingPlaceholder() {
        if (commands == null || commands.isEmpty()) return false;
        return isPlaceholder(commands.get(commands.size() - 1));
    }

    /**
     * Asks for fine, coarse and background location when the screen is created; a grant does
     * nothing here, and a denial only shows a toast.
     */
    private void requestLocationPermission() {
        XXPermissions.with(this)
                .permission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION})
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtils2.show(getString(R.string.location_permission_error));
                    }
                });
    }

    /**
     * Gate before launchCamera; the flag says whether the new photo is appended rather than stored
     * on the selected entry.
     */
    private void requestCameraPermission(final boolean append) {
        if (isFinishing()) {
            return;
        }

        // When StorageAccessUtils.requestAllFilesAccess returns true, this call stops without
        // starting the camera.
        if (StorageAccessUtils.requestAllFilesAccess(this)) {
            return;
        }

        XXPermissions.with(this)
                .permission(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                        , android.Manifest.permission.CAMERA})
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The camera starts only when every requested permission was granted; a
                        // partial grant does nothing.
                        if (all) {
                            launchCamera(append);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtils2.show(getString(R.string.capture_permission_error));
                    }
                });
    }

    /**
     * Sends the entry's current asset url to ShopOrderAssetManager.saveOrderAsset; on success it
     * either re-uploads photoFile into the same slot (reupload) or clears the local entry.
     */
    private void deletePhoto(int position, final boolean reupload) {
        final int pos = position;
        ShopOrderAssetManager.INSTANCE.saveOrderAsset(
                getContext(),
                orderId,
                commands.get(position).getAsset().getUrl(),
                new ShopOrderAssetManager.ResultCallback() {
                    @Override
                    public void onFailure(@Nullable Exception e) {
                        runOnUiThread(() -> {
                            if (reupload) {
                                hideLoading();
                            }
                            ToastUtils2.show("操作失败，请重试");
                        });
                    }

                    @Override
                    public void onSuccess(String url) {
                        // Keeps the title's completed count in step with the removed photo.
                        workflow.setCompletedTotalCount(workflow.getCompletedTotalCount() - 1);
                        if (reupload) {
                            uploadPhoto(photoFile.getAbsolutePath(), false, pos);
                        } else {
                            // Entries with a guide pic_url keep their slot and only lose the
                            // asset; entries without one, such as appended photos, are removed
                            // from commands.
                            if (!TextUtils.isEmpty(commands.get(pos).getPic_url())) {
                                commands.get(pos).setAsset(null);
                            } else {
                                commands.remove(pos);
                            }

                            // Passing the index makes refreshAfterChange treat this as a delete
                            // and possibly move the selection back.
                            refreshAfterChange(pos, false);
                            ToastUtils2.show(getString(R.string.capture_photo_delete_success));
                        }
                    }
                });
    }

    /**
     * Joins the names of the map's commands with "、" in the map's key order, e.g. names Front and
     * Back give "Front、Back"; it returns null for a null or empty map, and a null name is appended
     * as "null".
     */
    public static String joinCommandNames(ArrayMap<Integer, ShopOrderAssetWorkflowCommandBean> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        int size = map.size();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < size; i++) {
            int key = map.keyAt(i);
            ShopOrderAssetWorkflowCommandBean cmd = map.get(key);
            buffer.append("" + cmd.getName());
            if (i != size - 1) {
                buffer.append("、");
            }
        }

        return buffer.toString();
    }

    /**
     * Collects the non-empty asset urls of the preview entries in list order for the photo viewer;
     * it returns null when there are no preview entries.
     */
    private List<String> getUploadedUrls() {
        if (previewCommands == null || previewCommands.isEmpty()) {
            return null;
        }

        List<String> urls = new ArrayList<>();
        for (ShopOrderAssetWorkflowCommandBean item : previewCommands) {
            if (item.getAsset() != null) {
                if (!TextUtils.isEmpty(item.getAsset().getUrl())) {
                    urls.add(item.getAsset().getUrl());
                }
            }
        }

        return urls;
    }

    /**
     * Maps each preview index to its command when the entry has no asset at all; an asset with an
     * empty url is not counted here.
     */
    private ArrayMap<Integer, ShopOrderAssetWorkflowCommandBean> getMissingCommands() {
        ArrayMap<Integer, ShopOrderAssetWorkflowCommandBean> map = new ArrayMap<>();
        for (int i = 0; i < previewCommands.size(); i++) {
            ShopOrderAssetWorkflowCommandBean command = previewCommands.get(i);
            if (command.getAsset() == null) {
                map.put(i, command);
            }
        }

        return map;
    }

    /**
     * Scans commands, placeholder included, for the first entry with no asset or an empty url. For
     * [A done, B empty, C done, P] it returns 1. With every command done it returns 3, the
     * placeholder's index.
     */
    private int findFirstMissingIndex() {
        if (commands == null || commands.isEmpty())
            return -1;

        for (int i = 0; i < commands.size(); i++) {
            if (commands.get(i).getAsset() == null
                    || TextUtils.isEmpty(commands.get(i).getAsset().getUrl())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Wires the command strip: tapping the placeholder starts an append capture, tapping another
     * item moves the shared selection, and delete asks for confirmation first.
     */
    private void initCommandsList() {
        commandsAdapter = new ShopOrderDetailCommandsAdapter(commands, pendingFlags);
        commandsAdapter.setOnCommandListener(new ShopOrderDetailCommandsAdapter.OnCommandListener() {
            @Override
            public void onItemClick(int position, ShopOrderAssetWorkflowCommandBean commandBean) {
                // Re-tapping the current item only matters for the placeholder, where it starts
                // another append capture.
                if (selectedPosition == position) {
                    if (isPlaceholder(commandBean)) {
                        requestCameraPermission(true);
                    }
                    return;
                }

                if (isPlaceholder(commandBean)) {
                    requestCameraPermission(true);
                }

                selectedPosition = position;
                commandsAdapter.setSelectedPosition(selectedPosition);

                // Selecting an item clears its pending flag so the preview item redraws without
                // it.
                if (pendingFlags != null && pendingFlags.containsKey(position)) {
                    pendingFlags.remove(position);
                    previewAdapter.notifyItemChanged(position);
                }

                updateButtons(commandBean);
                commandsAdapter.notifyDataSetChanged();
                // The preview list has no placeholder entry, so it is scrolled only for real
                // commands.
                if (!isPlaceholder(commandBean)) {
                    previewPhotoList.smoothScrollToPosition(position);
                }
                commandsList.scrollToPosition(position);
            }

            @Override
            public void onDeleteClick(int position) {
                confirmDeletePhoto(position);
            }
        });
        commandsList.setAdapter(commandsAdapter);
    }

    /**
     * Reads the order id and the workflow JSON from the Intent; if either is missing, only the
     * scroll hint is hidden and nothing else is set up.
     */
    private void initData() {
        orderId = getIntent().getLongExtra("BUNDLE_ORDER_ID", -1);
        workflow = JsonManager.getObject(
                getIntent().getStringExtra("COMMAND"),
                ShopOrderAssetWorkflowBean.class);
        if (orderId == -1 || workflow == null) {
            scrollMoreLayout.setVisibility(View.GONE);
            return;
        }

        requiredCount = workflow.getRequiredTotalCount();
        commands = workflow.getCommands();
        // Runs before ensurePlaceholder so the preview copy is taken from the list without the
        // added placeholder.
        rebuildPreviewList();
        ensurePlaceholder();

        // The commands size is only the initial capacity; the map starts empty.
        pendingFlags = new ArrayMap<>(commands.size());
        updateTitle();
        initPreviewList();
        initCommandsList();
        selectFirstMissing();
    }

    /**
     * Sets up the preview pager: tapping shows either the command's guide image or the uploaded
     * photos in a viewer opened at this photo.
     */
    private void initPreviewList() {
        previewAdapter = new ShopOrderDetailPreviewPhotoAdapter(previewCommands, pendingFlags);
        previewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ShopOrderAssetWorkflowCommandBean cmd = (ShopOrderAssetWorkflowCommandBean) adapter.getItem(position);
                // The guide image wins when a pic_url exists and the entry has no uploaded url or
                // a true pending flag.
                boolean canPreview = !TextUtils.isEmpty(cmd.getPic_url())
                        && (cmd.getAsset() == null
                        || TextUtils.isEmpty(cmd.getAsset().getUrl())
                        || (pendingFlags.containsKey(position) && pendingFlags.get(position)));
                if (canPreview) {
                    previewBigPic(cmd);
                    return;
                }

                // Without an uploaded url and without a guide to show, the tap does nothing.
                if (previewCommands.get(position).getAsset() == null
                        || TextUtils.isEmpty(previewCommands.get(position).getAsset().getUrl())) {
                    return;
                }

                List<String> urls = getUploadedUrls();
                if (urls != null && !urls.isEmpty()) {
                    int index = 0;
                    String url = previewCommands.get(position).getAsset().getUrl();
                    // Finds this photo's place in the uploaded list by url, e.g. preview [A url1,
                    // B none, C url2] and a tap on C gives urls [url1, url2] and index 1; with no
                    // match it stays 0.
                    for (int i = 0; i < urls.size(); i++) {
                        if (urls.get(i).equals(url)) {
                            index = i;
                            break;
                        }
                    }

                    Intent intent = new Intent(getContext(), TaskProcessCapturePreviewActivity.class);
                    intent.putStringArrayListExtra("images", (ArrayList<String>) urls);
                    intent.putExtra("position", index);
                    startActivity(intent);
                }
            }
        });

        previewAdapter.setOnPreviewClickListener(new ShopOrderDetailPreviewPhotoAdapter.OnPreviewClickListener() {
            @Override
            public void onPreviewClick(ShopOrderAssetWorkflowCommandBean commandBean) {
                previewBigPic(commandBean);
            }
        });
        previewPhotoList.setAdapter(previewAdapter);
    }

    /**
     * Moves the initial selection to the first entry needing a photo and syncs both lists and the
     * buttons; with only the placeholder present it keeps position 0.
     */
    private void selectFirstMissing() {
        if (commands == null || commands.isEmpty() || commands.size() == 1) {
            updateButtons(commands.get(selectedPosition));
            return;
        }

        // Since the placeholder has no asset, a fully shot workflow selects the placeholder.
        int missing = findFirstMissingIndex();
        if (missing != -1) {
            selectedPosition = missing;
            commandsAdapter.setSelectedPosition(selectedPosition);
            commandsList.scrollToPosition(selectedPosition);
            previewPhotoList.scrollToPosition(selectedPosition);
        }

        updateButtons(commands.get(selectedPosition));
    }

    /**
     * Re-derives the placeholder and the preview list after a change, moves the selection, redraws
     * both adapters, the title and the buttons. The second argument set to true skips selection
     * movement, as for a replaced photo.
     */
    private void refreshAfterChange(Integer deletedIndex, boolean isUpload) {
        ensurePlaceholder();
        rebuildPreviewList();
        if (allowIncomplete) {
            syncLackPositions();
        }

        if (!isUpload) {
            // 删除
            if (deletedIndex != null) {
                // Only deletes at or beyond requiredCount step the selection back one, e.g.
                // requiredCount 3 and deleting index 3 from [A, B, C, X, P] leaves [A, B, C, P]
                // with selection 2.
                if (deletedIndex >= requiredCount) {
                    if (selectedPosition <= commands.size() && selectedPosition != 0) {
                        --selectedPosition;
                        commandsAdapter.setSelectedPosition(selectedPosition);
                        previewPhotoList.smoothScrollToPosition(selectedPosition);
                    }
                }
            } else {
                // 上传
                if (selectedPosition < commands.size() - 1) {
                    // After an upload the selection jumps to the first missing entry. Appending to
                    // [A, B, P] gives [A, B, N, P], and with A, B and N uploaded that selects the
                    // placeholder at 3.
                    int missing = findFirstMissingIndex();
                    if (missing != -1) {
                        selectedPosition = missing;
                        commandsAdapter.setSelectedPosition(selectedPosition);
                        commandsList.smoothScrollToPosition(selectedPosition);
                    } else if (!isPlaceholder(commands.get(selectedPosition + 1))) {
                        ++selectedPosition;
                        commandsAdapter.setSelectedPosition(selectedPosition);
                        commandsList.smoothScrollToPosition(selectedPosition);
                    } else {
                        commandsList.smoothScrollToPosition(selectedPosition + 1);
                    }
                    // The preview list has no placeholder page, so it is scrolled only while the
                    // selection is before the trailing placeholder.
                    if (selectedPosition + 1 < commands.size()
                            && hasTrailingPlaceholder()) {
                        previewPhotoList.smoothScrollToPosition(selectedPosition);
                    }
                } else {
                    commandsAdapter.setSelectedPosition(selectedPosition);
                    previewPhotoList.smoothScrollToPosition(selectedPosition);
                }
            }
        }

        // Both adapters are refreshed in full because entries may have been inserted, removed or
        // reordered.
        commandsAdapter.notifyDataSetChanged();
        previewAdapter.notifyDataSetChanged();
        updateTitle();
        LogUtils.e("mSelectedPositionmSelectedPosition", "mSelectedPosition:" + selectedPosition);
        // Clamps to the last entry in case a removal left the selection past the end.
        if (selectedPosition >= commands.size()) {
            updateButtons(commands.get(commands.size() - 1));
        } else {
            updateButtons(commands.get(selectedPosition));
        }
    }

    /**
     * Uploads the file for an existing entry or, when appending, for a new entry typed like the
     * workflow's first command; success and failure are both handled on the main thread.
     */
    private void uploadPhoto(String path, boolean append, final int position) {
        final boolean isNew = append;
        ShopOrderAssetWorkflowCommandBean item;
        if (!isNew) {
            item = commands.get(position);
        } else {
            item = new ShopOrderAssetWorkflowCommandBean();
            item.setType(workflow.getCommands().get(0).getType());
        }
        // "ORDER_TASK" and the workflow's parent id are passed along with the order id for every
        // upload.
        ShopOrderAssetManager.INSTANCE.uploadAsset(
                orderId,
                item,
                workflow.getParentId(),
                new File(path),
                "ORDER_TASK",
                new ShopOrderAssetManager.ResultCallback() {
                    @Override
                    public void onFailure(@Nullable Exception e) {
                        runOnUiThread(() -> onFail());
                    }

                    void onFail() {
                        hideLoading();
                        ToastUtils2.show("上传失败，请稍后再试");
                    }

                    @Override
                    public void onSuccess(String url) {
                        // The success toast and applyUploadResult run on the main thread because
                        // they touch views.
                        runOnUiThread(() -> onUploaded(position, isNew, url));
                    }

                    void onUploaded(int position, boolean isNew, String url) {
                        ToastUtils2.show("上传成功");
                        applyUploadResult(position, isNew, url);
                    }
                });
    }

    /**
     * Shows loading, then on a background thread optionally watermarks photoFile in place and
     * starts the upload; position -1 means append.
     */
    private void processPhoto(int position) {
        showLoading(R.string.loading);
        if (photoFile != null && photoFile.exists()) {
            final boolean isNew = position == -1;
            // An entry that already holds an uploaded url is replaced through deletePhoto first,
            // so the old asset is removed before the new one is sent.
            boolean hasUploaded = !isNew
                    && commands.get(position).getAsset() != null
                    && !TextUtils.isEmpty(commands.get(position).getAsset().getUrl());
            final boolean replaced = hasUploaded;
            // The image processing and the upload start run off the main thread; UI updates come
            // back through runOnUiThread.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    // When a watermark can be added, the same path is both source and destination,
                    // and the upload waits for processImageToDest's completion callback.
                    if (PhotoProcessor.canAddWatermark(getContext(), photoFile.getAbsolutePath())) {
                        try {
                            PhotoProcessor.processImageToDest(null, getContext(), false,
                                    photoFile.getAbsolutePath(), photoFile.getAbsolutePath(), null, OptionalDirection.empty(),
                                    (w, h) -> {
                                        // Runs after processing completes, choosing
                                        // delete-then-upload or a direct upload.
                                        if (replaced) {
                                            deletePhoto(position, true);
                                        } else {
                                            uploadPhoto(photoFile.getAbsolutePath(), isNew, position);
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(() -> {
                                hideLoading();
                                ToastUtils2.show("上传失败，请稍后再试");
                            });
                        }
                    } else {
                        // Without a watermark the original file is sent as captured.
                        if (replaced) {
                            deletePhoto(position, true);
                        } else {
                            uploadPhoto(photoFile.getAbsolutePath(), isNew, position);
                        }
                    }
                }
            };
            thread.start();
        }
    }

    private boolean isCaptureGuideShown() {
        return SharedPrefHelper.getInstance(this).getBoolean("isCaptureGuide", false);
    }

    private boolean isExampleGuideShown() {
        return SharedPrefHelper.getInstance(this).getBoolean("isExampleCaptureGuide", false);
    }

    /**
     * Shows the tip over the left tool the first time only, with the tip placed a third of the way
     * along the tool's rect and below it; the flag is stored after any call.
     */
    private void showCaptureGuide() {
        if (!isCaptureGuideShown()) {
            guideHighlight = new HighLight(this)
                    .maskColor(0x99000000)
                    .addHighLight(toolsLeft, R.layout.info_guide_capture, new zhy.com.highlight.position.OnBaseCallback(0.0F) {
                        @Override
                        public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo posInfo) {
                            posInfo.leftMargin = rectF.right / 3f;
                            posInfo.topMargin = rectF.top + rectF.height() + offset;
                        }
                    }, new RectLightShape(6, 6, 0))
                    .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                        @Override
                        public void onRemove() {
                            guideHighlight.remove();
                        }
                    });
            guideHighlight.show();
        }

        // Stored even when the guide was skipped, so the check only ever passes once.
        SharedPrefHelper.getInstance(this).putBoolean("isCaptureGuide", Boolean.TRUE);
    }

    /**
     * Kept so a second tap while a dialog is showing doesn't stack another one.
     */
    private MyAlertDialog deleteDialog, lackDialog;

    /**
     * Confirming calls deletePhoto without reupload; cancelling only dismisses.
     */
    private void confirmDeletePhoto(int position) {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            return;
        }

        MyAlertDialog.Builder builder = new MyAlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_title_tips);
        builder.setMessage(R.string.dialog_delete_photo);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                deletePhoto(position, false);
                dialog.dismiss();
            }
        });
        deleteDialog = builder.create();
        deleteDialog.show();
    }

    /**
     * Highlights the example view the first time only and, when that highlight is removed, chains
     * to the capture guide; on later visits the view is made invisible.
     */
    private void showExampleGuide() {
        if (!isExampleGuideShown()) {
            // The highlighted view is made visible so HighLight can measure its bounds.
            highLightView.setVisibility(View.VISIBLE);
            guideHighlight = new HighLight(this)
                    .maskColor(0x99000000)
                    .addHighLight(highLightView, R.layout.info_star_guide_capture, new zhy.com.highlight.position.OnBaseCallback(0.0F) {
                        @Override
                        public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo posInfo) {
                            posInfo.leftMargin = rectF.right / 3f;
                            posInfo.topMargin = rectF.top + rectF.height() + 10;
                        }
                    }, new RectLightShape(0, 0, 0))
                    .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                        @Override
                        public void onRemove() {
                            highLightView.setVisibility(View.GONE);
                            guideHighlight.remove();

                            // The capture guide is reached only through this removal callback.
                            showCaptureGuide();
                        }
                    });
            guideHighlight.show();
        } else {
            // INVISIBLE rather than GONE keeps the view's space in the layout.
            highLightView.setVisibility(View.INVISIBLE);
        }

        SharedPrefHelper.getInstance(this).putBoolean("isExampleCaptureGuide", Boolean.TRUE);
    }

    /**
     * Dispatches on big_pic_url: an image prefix or no prefix opens a configured image in the
     * long-image viewer, and a link prefix opens the guide web page.
     */
    private void previewBigPic(ShopOrderAssetWorkflowCommandBean commandBean) {
        if (commandBean.getBig_pic_url().startsWith(imagePrefix)) {
            // 跳过前缀及其后的分隔符
            String url = commandBean.getBig_pic_url().substring(imagePrefix.length() + 1);
            // The stripped value is resolved through ImageLoader.getConfigValue before viewing.
            openLongImage(ImageLoader.getConfigValue(url));
        } else if (commandBean.getBig_pic_url().startsWith(linkPrefix)) {
            // Dropping the four prefix letters plus one separator leaves the path, which
            // UrlUtils.resolveAssetUrl turns into the page url.
            String url = commandBean.getBig_pic_url().substring(linkPrefix.length() + 1);
            url = UrlUtils.resolveAssetUrl(url);
            Intent intent = new Intent(getContext(), TaskProcessCaptureGuideDetailWebActivity.class);
            intent.putExtra("COMMAND_GUIDE_URL", url);
            startActivity(intent);
        } else {
            openLongImage(ImageLoader.getConfigValue(commandBean.getBig_pic_url()));
        }
    }

    /**
     * Opens the preview activity in its LONG_IMAGE mode with a single image at position 0.
     */
    private void openLongImage(String url) {
        List<String> list = new ArrayList<>(1);
        list.add(url);
        Intent intent = new Intent(getContext(), TaskProcessCapturePreviewActivity.class);
        intent.setAction("LONG_IMAGE");
        intent.putStringArrayListExtra("images", (ArrayList<String>) list);
        intent.putExtra("position", 0);
        startActivity(intent);
    }

    /**
     * Lists the missing command names in red inside the lack message. Leave finishes with
     * RESULT_OK, and continue turns on keep-shooting mode.
     */
    private void showLackDialog() {
        if (lackDialog != null && lackDialog.isShowing()) {
            return;
        }

        MyAlertDialog.Builder builder = new MyAlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_title_tips);
        // Called only after syncLackPositions found missing entries, so the name list is non-null
        // here.
        String missingNames = joinCommandNames(getMissingCommands());
        String format = getString(R.string.capture_photo_lack_detail);
        String content = String.format(format, missingNames);
        SpannableString spannable = new SpannableString(content);
        // Locates the inserted names in the formatted text so only that range is coloured.
        int index = content.indexOf(missingNames);
        int color = ContextCompat.getColor(getContext(), R.color.vi_color_red);
        spannable.setSpan(new ForegroundColorSpan(color),
                index, index + missingNames.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpannableMessage(spannable);
        builder.setNegativeButton(R.string.capture_photo_lack_leave, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                // Leaving from here returns RESULT_OK without the BUNDLE_NEXT extra that the
                // finish button adds.
                setResult(RESULT_OK);
                finish();
            }
        });
        builder.setPositiveButton(R.string.capture_photo_lack_continue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                commandsAdapter.notifyDataSetChanged();
                // From now on each refresh re-syncs the missing markers so the strip keeps showing
                // what is left.
                allowIncomplete = true;
            }
        });
        lackDialog = builder.create();
        lackDialog.show();
    }

    /**
     * Appends an empty entry when the list doesn't already end with a placeholder, and only while
     * initialIndex is -1.
     */
    private void ensurePlaceholder() {
        if (initialIndex == -1) {
            if (!hasTrailingPlaceholder()) {
                commands.add(new ShopOrderAssetWorkflowCommandBean());
            }
        }
    }

    /**
     * Switches the capture button to a retake style when the entry has an uploaded url. It shows
     * the finish button only when getMissingCommands is empty.
     */
    private void updateButtons(ShopOrderAssetWorkflowCommandBean commandBean) {
        boolean isLocalFile = commandBean.getAsset() != null
                && !TextUtils.isEmpty(commandBean.getAsset().getUrl());
        if (isLocalFile) {
            captureButton.setText(R.string.task_capture_redo);
            captureButton.setBackgroundResource(R.drawable.btn_task_process_capture_guide_capture_retry);
        } else {
            captureButton.setText(R.string.capture_photo);
            captureButton.setBackgroundResource(R.drawable.btn_task_process_capture_guide_capture);
        }

        SimpleArrayMap map = getMissingCommands();
        if (map != null && !map.isEmpty()) {
            finishButton.setVisibility(View.GONE);
        } else {
            finishButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds lackPositions from getMissingCommands and hands it to the commands adapter, or
     * clears it to null when nothing is missing.
     */
    private void syncLackPositions() {
        SimpleArrayMap map = getMissingCommands();
        if (map == null || map.isEmpty()) {
            lackPositions = null;
            commandsAdapter.setPositionMap(null);
            return;
        }

        int size = map.size();
        if (lackPositions == null) {
            lackPositions = new ArrayMap<>();
        } else {
            lackPositions.clear();
        }

        for (int i = 0; i < size; i++) {
            // Keys are preview indices, which match commands indices because the placeholder is
            // last.
            int index = (int) map.keyAt(i);
            lackPositions.put(index, index);
        }

        commandsAdapter.setPositionMap(lackPositions);
    }

    /**
     * Refills previewCommands from commands without the trailing placeholder. The same list
     * instance is cleared and refilled rather than replaced, so it stays the instance passed to
     * the preview adapter.
     */
    private void rebuildPreviewList() {
        if (commands == null || commands.isEmpty()) {
            previewCommands = null;
        }
        if (previewCommands == null) {
            previewCommands = new ArrayList<>();
        } else {
            previewCommands.clear();
        }

        if (hasTrailingPlaceholder()) {
            previewCommands.addAll(commands.subList(0, commands.size() - 1));
        } else {
            previewCommands.addAll(commands);
        }
    }

    /**
     * Shows the workflow name with completed and required counts, e.g. "Exterior(2/5)".
     */
    private void updateTitle() {
        if (workflow == null) {
            return;
        }
        tvTitle.setText(workflow.getName() + "("
                + workflow.getCompletedTotalCount() + "/"
                + requiredCount + ")");
    }

    /**
     * Registers the click handlers and two scroll listeners that keep the selection and the scroll
     * hint in step with the lists.
     */
    @Override
    protected void initEvents() {
        toolsLeft.setOnClickListener(this);

        captureButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        previewPhotoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when a swipe settles, when the pager has snapped to one page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = ((LinearLayoutManager) previewPhotoList.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    // -1 means no item is fully visible, which is ignored; otherwise the settled
                    // page becomes the selection.
                    if (selectedPosition != position && position != -1) {
                        selectedPosition = position;
                        commandsAdapter.setSelectedPosition(selectedPosition);
                        commandsAdapter.notifyDataSetChanged();
                        commandsList.scrollToPosition(position);
                        updateButtons(commands.get(position));
                    }
                }
            }
        });

        commandsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At the strip's right end the more-to-scroll hint is hidden; anywhere else it is
                // shown again.
                if (!commandsList.canScrollHorizontally(1)) {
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
     * Binds the views, sets both lists to horizontal (the preview one snapping page by page), and
     * waits for the first layout to show the guides.
     */
    @Override
    protected void initViews() {
        toolsLeft = findViewById(R.id.iv_tools_left);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);

        tvLeft.setText("");
        tvRight.setVisibility(View.GONE);

        tvTitle = findViewById(R.id.tv_title_center);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        highLightView = findViewById(R.id.view_high_light);

        previewPhotoList = findViewById(R.id.rv_preview_photo);
        RecyclerViewLayouts.setPagerSnapLayout(previewPhotoList, RecyclerView.HORIZONTAL);

        commandsList = findViewById(R.id.rv_commands);
        RecyclerViewLayouts.setLinearLayout(commandsList, RecyclerView.HORIZONTAL);

        scrollMoreLayout = findViewById(R.id.fl_scroll_for_more);

        captureButton = findViewById(R.id.tv_capture);
        finishButton = findViewById(R.id.tv_finish);

        // The guides need laid-out view bounds, so they are shown on the first global layout and
        // the listener removes itself so it runs once.
        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        getWindow().getDecorView().getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        showExampleGuide();
                    }
                });
    }

    /**
     * Handles the camera result for request code 1; other results only reach super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // 拍照返回

                if (appendMode) {
                    // Appends through processPhoto(-1); otherwise the photo goes to the selected
                    // entry.
                    processPhoto(-1);
                } else {
                    processPhoto(selectedPosition);
                }
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled capture leaves the empty file createImageFile made, so it is
                // deleted.
                if (photoFile != null && photoFile.exists()) {
                    photoFile.delete();
                }

                // If the placeholder was selected for the cancelled capture, the selection returns
                // to previousPosition, saved by launchCamera for appends.
                if (isPlaceholder(commands.get(selectedPosition))) {
                    selectedPosition = previousPosition;
                    commandsAdapter.setSelectedPosition(selectedPosition);
                    commandsAdapter.notifyDataSetChanged();
                    updateButtons(commands.get(selectedPosition));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches the three registered views by id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.iv_tools_left: {
                // Leaving through the left tool goes through the same missing-photo check as the
                // Back key.
                if (checkCanLeave()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
            break;

            case R.id.tv_capture:
                // Capturing while the placeholder is selected appends a new photo; otherwise it
                // fills or replaces the selected one.
                requestCameraPermission(isPlaceholder(commands.get(selectedPosition)));
                break;

            case R.id.tv_finish: {
                // BUNDLE_NEXT tells the caller the workflow was finished through this button.
                Intent result = new Intent();
                result.putExtra("BUNDLE_NEXT", true);
                setResult(RESULT_OK, result);
                finish();
            }
            break;
        }
    }

    /**
     * Views must be bound before initEvents and initData, which use the lists, buttons and scroll
     * hint.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_process_capture_guide);
        initViews();
        requestLocationPermission();
        initEvents();
        initData();
    }

    /**
     * Routes the Back key through checkCanLeave; super, whose back handling can close the
     * activity, is called only when nothing is missing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkCanLeave()) {
                return super.onKeyDown(keyCode, event);
            } else {
                // Returns false without calling super, leaving the lack dialog up instead of
                // leaving.
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
