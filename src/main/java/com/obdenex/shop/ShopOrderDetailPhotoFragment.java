/*
 * Shows an order's photo workflows as a vertical list and lets the user add photos from the camera
 * or the picker, or delete them, with each change sent to ShopOrderAssetManager. bindWorkflows
 * turns each workflow into a header row plus a photo-grid row in workflowItems, the one list the
 * adapter reads. Tapping a grid's add slot records selectedWorkflow and selectedPosition and opens
 * the camera/album popup. Photos then go through takePhoto and then retryUpload or
 * compressAndUpload, or through handleGalleryResult, which may watermark the file in place before
 * uploadPhoto. Success in either upload or delete asks the host ShopOrderDetailActivity to reload;
 * bindWorkflows later hides the loading indicator.
 */
package com.obdenex.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewMultipleTypeProcessor;
import com.evneto.photal.Photal;
import com.evneto.photal.model.MediaFileItem;
import com.evneto.recyclerviewdecoration.RecyclerViewGridItemDecoration;
import com.dradavel.ciara.util.FileUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.common.widget.PullScrollView;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.OptionalDirection;
import com.obdenex.manager.PhotoProcessor;
import com.obdenex.manager.StoragePaths;
import com.obdenex.setting.ui.widget.PhotoPopupWindow;
import com.obdenex.shop.adapter.ShopOrderPhotoAdapter;
import com.obdenex.shop.entity.ShopOrderAssetWorkflowBean;
import com.obdenex.shop.entity.ShopOrderAssetWorkflowCommandBean;
import com.obdenex.shop.manager.ShopOrderAssetManager;
import com.obdenex.task.ui.widget.MyGridView;
import com.obdenex.utils.FileUriUtils;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.evneto.photal.TitleBarBuilder;
import recycler.layout.RecyclerViewLayouts;

public class ShopOrderDetailPhotoFragment extends BaseFragment {

    private final String logTag = "TaskInfoDetailPhotoFragment";
    private TextView addPhotoOverTimeTips;
    private PullScrollView photoScrollView;
    private RecyclerView photoRecyclerView;
    private RecyclerViewAdapter photoAdapter;
    /**
     * Paired rows: even indices are header copies without commands, odd indices are the original
     * workflows; the adapter is built over this same instance, so it is cleared and refilled
     * rather than replaced.
     */
    private List<ShopOrderAssetWorkflowBean> workflowItems = new ArrayList<>();
    private PhotoPopupWindow optionPopup;
    private long orderId;
    /**
     * The workflow whose grid last asked to add a photo; uploadPhoto reads its parent id and first
     * command type, so it must be set before any upload starts.
     */
    private ShopOrderAssetWorkflowBean selectedWorkflow;
    /**
     * Index inside the tapped grid, not inside workflowItems; -1 until a grid reports a tap.
     */
    private int selectedPosition = -1;
    private MyAlertDialog deleteConfirmDialog;
    /**
     * Path returned by takePhoto for the pending camera shot; retryUpload uploads from it, and it
     * is "" when no image file could be created.
     */
    private String capturedPhotoPath;
    private boolean editable = true;

    /**
     * Builds the header text from the format resource, filled with name, count of valid assets and
     * required total; returns null for a null bean or an empty name, leaving the header blank.
     */
    private SpannableString buildGroupTitle(ShopOrderAssetWorkflowBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getName())) {
            return null;
        }
        int maxCount = bean.getRequiredTotalCount();
        String title = String.format(getString(R.string.task_info_detail_photo_title), bean.getName(),
                ShopOrderWorkflowHelper.countValidAssets(bean), maxCount);
        SpannableString spannableString = new SpannableString(title);
        // Highlighting depends on completed versus required, not on the valid-asset count shown in
        // the text.
        if (bean.getCompletedTotalCount() < maxCount) {
            // the count part follows the last pair of non-breaking spaces
            int spacePos = title.lastIndexOf("\u00a0\u00a0");
            int textLength = title.length();
            // Example: in a 12-char title whose last double non-breaking space starts at 8,
            // characters 8 to 11 turn red.
            if (spacePos != textLength) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getHostActivity(), R.color.red)), spacePos, textLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Configures the shared Photal picker (colors, back icon, grid spacing of 4) so the album
     * started from the popup matches this screen; it runs at the end of initData, before any pick
     * can begin.
     */
    private void setupTitleBar() {
        TitleBarBuilder titleBuilder = new TitleBarBuilder(getHostActivity());
        titleBuilder.setTitleBarColor(ContextCompat.getColor(getHostActivity(), R.color.common_bg));
        titleBuilder.setStatusBarColor(ContextCompat.getColor(getHostActivity(), R.color.common_bg));
        titleBuilder.setBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.ciara_white));
        titleBuilder.setTitleTextSize(R.dimen.text_bar_title);
        titleBuilder.setTitleTextColor(ContextCompat.getColor(getHostActivity(), R.color.common_text1));
        titleBuilder.setBackIcon(R.drawable.ykfsdk_icon_title_back);
        int paddingSize = getResources().getDimensionPixelSize(R.dimen.gallery_btn_back_icon_padding);
        titleBuilder.setBackIconPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        titleBuilder.setMenuTextColor(ContextCompat.getColor(getHostActivity(), R.color.common_text1));
        titleBuilder.setHintTextColor(ContextCompat.getColor(getHostActivity(), R.color.common_text1));
        RecyclerViewGridItemDecoration decoration = new RecyclerViewGridItemDecoration.Builder(getHostActivity())
                .color(ContextCompat.getColor(getHostActivity(), R.color.common_divider)).horizontalSpacing(4).verticalSpacing(4).create();
        titleBuilder.setItemDecoration(decoration);
        // Gives the picker a FileProvider authority built from the package name plus
        // ".fileprovider", so it can share content URIs.
        titleBuilder.setFileProviderAuthority(getHostActivity().getPackageName() + ".fileprovider");
        titleBuilder.setFileProviderEnabled(true);
        Photal.getInstance().setTitleBarBuilder(titleBuilder);
    }

    private void onPullRefresh() {
        reloadOrder();
    }

    private void showUploadLoading() {
        showLoading();
    }

    private void onProcessError() {
        dismissLoading();
        ToastUtils2.show("处理图片发生了异常,请重试");
    }

    /**
     * The width and height from the processor are not used; only the processed file at path is
     * uploaded.
     */
    private void uploadCompressed(String path, int width, int height) {
        uploadPhoto(path);
    }

    /**
     * Shows loading, then deletes the asset on the server; the callback may run off the UI thread,
     * so failure posts the dismiss back to it.
     */
    private void deletePhoto(long photoId) {
        showLoading();
        ShopOrderAssetManager.INSTANCE.deleteOrderAsset(requireActivity(), orderId, photoId, new ShopOrderAssetManager.ResultCallback() {
            @Override
            public void onFailure(@Nullable Exception e) {
                getHostActivity().runOnUiThread(() -> dismissLoadingOnUi());
                LogUtils.d(logTag, e != null ? e.getMessage() : null);
                ToastUtils2.show("删除失败");
            }

            @Override
            public void onSuccess(String result) {
                // Loading is not hidden here; bindWorkflows hides it when the reloaded data is
                // bound.
                reloadOrder();
            }

            private void dismissLoadingOnUi() {
                dismissLoading();
            }
        });
    }

    /**
     * The host must be a ShopOrderDetailActivity; any other host makes this cast throw.
     */
    private void reloadOrder() {
        ((ShopOrderDetailActivity) getHostActivity()).reloadWorkflows();
    }

    /**
     * May be called from a worker thread, so the loading call is posted to the UI thread before
     * the request starts.
     */
    private void uploadPhoto(String localPath) {
        getHostActivity().runOnUiThread(() -> showUploadLoading());
        ShopOrderAssetWorkflowCommandBean command = new ShopOrderAssetWorkflowCommandBean();
        // Throws if the selected workflow has no commands; only the first command's type is sent.
        command.setType(selectedWorkflow.getCommands().get(0).getType());
        // Uploads the file under the order id and the workflow's parent id, tagged "ORDER_TASK".
        ShopOrderAssetManager.INSTANCE.uploadAsset(orderId, command, selectedWorkflow.getParentId(), new File(localPath), "ORDER_TASK", new ShopOrderAssetManager.ResultCallback() {
            @Override
            public void onFailure(@Nullable Exception e) {
                getHostActivity().runOnUiThread(() -> onUploadFailed());
            }

            @Override
            public void onSuccess(String result) {
                getHostActivity().runOnUiThread(() -> onUploadSuccess());
                // Runs on the callback's thread after posting the toast; the reload then rebinds
                // the list.
                reloadOrder();
            }

            private void onUploadFailed() {
                dismissLoading();
                ToastUtils2.show("上传失败，请稍后再试");
            }

            private static void onUploadSuccess() {
                ToastUtils2.show("上传成功");
            }
        });
    }

    /**
     * Any dialog still open is dismissed and dropped, so each call builds a fresh dialog bound to
     * the new photoId.
     */
    private void confirmDelete(long photoId) {
        if (deleteConfirmDialog != null) {
            deleteConfirmDialog.dismiss();
            deleteConfirmDialog = null;
        }
        if (deleteConfirmDialog == null) {
            deleteConfirmDialog = new MyAlertDialog.Builder(getHostActivity()).setTitle(R.string.dialog_title_tips).setMessage(R.string.task_info_detail_photo_delete_photo_confirm)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deletePhoto(photoId);
                        }
                    }).create();
        }
        deleteConfirmDialog.show();
    }

    /**
     * Skips the error toast when the host is gone or finishing, since the UI update would target a
     * dead activity.
     */
    private void onImagePickFailed() {
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        getHostActivity().runOnUiThread(() -> onProcessError());
    }

    /**
     * Null-guarded because async callbacks can arrive after the fragment is detached.
     */
    private void dismissLoading() {
        if (getHostActivity() == null) {
            return;
        }
        ((ShopOrderDetailActivity) getHostActivity()).hideLoading();
    }

    private void showLoading() {
        if (getHostActivity() == null) {
            return;
        }
        ((ShopOrderDetailActivity) getHostActivity()).showLoading("");
    }

    /**
     * Needs initData to have created optionPopup and the fragment's view to exist.
     */
    public void showOptionPopup() {
        optionPopup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Copies the first picked image into a new app image file on a worker thread, then watermarks
     * and uploads it; any failure, including an empty pick list, ends in onImagePickFailed.
     */
    public void handleGalleryResult(Intent data) {
        showLoading();
        new Thread() {
            @Override
            public void run() {
                try {
                    MediaFileItem mediaFileItem = (MediaFileItem) data.getParcelableArrayListExtra("IMAGES").get(0);
                    File outputFile = StoragePaths.createImageFile(getHostActivity());
                    String originalPath;
                    // From API 24 the item is read through its content URI; older versions copy
                    // straight from the file path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        originalPath = mediaFileItem.getUri();
                        FileUtils.copyFromProviderUri(getHostActivity(), originalPath, outputFile);
                    } else {
                        originalPath = mediaFileItem.getPath();
                        FileUtils.copyFile(originalPath, outputFile.getAbsolutePath());
                    }
                    // Whether to watermark is judged from the source image, not from the copy.
                    boolean processed = PhotoProcessor.canAddWatermark(getHostActivity(), originalPath);
                    outputFile.getAbsolutePath();
                    if (processed) {
                        // Processes the copy in place (source and destination are the same path),
                        // and the callback uploads it.
                        PhotoProcessor.processImageToDest(null, getHostActivity(), false, outputFile.getAbsolutePath(), outputFile.getAbsolutePath(), null, OptionalDirection.empty(), (w, h) -> onImageProcessed(outputFile, w, h));
                    } else {
                        uploadPhoto(outputFile.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onImagePickFailed();
                    LogUtils.d(logTag, "系统相册选择照片异常");
                }
            }

            private void onImageProcessed(File imageFile, int w, int h) {
                uploadPhoto(imageFile.getAbsolutePath());
            }
        }.start();
    }

    /**
     * Rebuilds workflowItems from workflows: two workflows A and B give [header A, A, header B,
     * B], so the header at index 2 reads B at index 3. A null or empty list shows the empty state.
     */
    public void bindWorkflows(long orderId, List<ShopOrderAssetWorkflowBean> workflows) {
        this.orderId = orderId;
        workflowItems.clear();
        if (workflows != null && !workflows.isEmpty()) {
            // each workflow gets a header row (without commands) followed by its photo row
            for (int i = 0, size = workflows.size(); i < size; i++) {
                ShopOrderAssetWorkflowBean origin = workflows.get(i);
                // The copy gets no commands, which is what makes getItemViewType treat it as a
                // header row.
                ShopOrderAssetWorkflowBean spaceItem = new ShopOrderAssetWorkflowBean();
                spaceItem.setName(origin.getName());
                spaceItem.setParentId(origin.getParentId());
                spaceItem.setType(origin.getType());
                spaceItem.setRequiredTotalCount(origin.getRequiredTotalCount());
                spaceItem.setCompletedTotalCount(origin.getCompletedTotalCount());
                workflowItems.add(spaceItem);
                workflowItems.add(origin);
            }
        }
        // Null checks allow binding before the views and adapter exist; workflowItems is still
        // filled and initData's adapter picks it up.
        if (photoAdapter != null) {
            photoAdapter.setData(workflowItems);
        }
        if (photoScrollView != null) {
            photoScrollView.onRefreshComplete();
            if (!workflowItems.isEmpty()) {
                photoScrollView.toContent();
            } else {
                photoScrollView.toEmpty();
            }
        }
        // Also ends the loading left on by deletePhoto and uploadPhoto after their reloads.
        dismissLoading();
    }

    /**
     * Starts the camera, writing into a new app image file, and returns that file's path; returns
     * "" when no file could be created.
     */
    public String takePhoto() {
        File photoFile = StoragePaths.createImageFile(getHostActivity());
        if (photoFile != null) {
            // The camera package is looked up once and cached in preferences; later calls reuse
            // it.
            String cameraPackage = AppPreferences.getInstance(getHostActivity()).getSystemCameraAppPackage();
            if (TextUtils.isEmpty(cameraPackage)) {
                cameraPackage = PictureUtils.findCameraPackage(getHostActivity());
                AppPreferences.getInstance(getHostActivity()).setSystemCameraAppPackage(cameraPackage);
            }
            // The file is handed to the camera as a URI, with read and write grants added below,
            // rather than as a raw path.
            Uri photoUri = FileUriUtils.getUriForFile(getHostActivity(), photoFile);
            LogUtils.d(logTag, "file uri:" + photoUri.toString());
            try {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (!TextUtils.isEmpty(cameraPackage)) {
                    cameraIntent.setPackage(cameraPackage);
                }
                cameraIntent.addCategory(Intent.CATEGORY_DEFAULT);
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    cameraIntent.putExtra("orientation", 0);
                }
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Request code 1 goes through the host activity, so the result is delivered to the
                // activity and not to this fragment.
                getHostActivity().startActivityForResult(cameraIntent, 1);
            } catch (Exception e) {
                // If the targeted camera launch throws, the cached package is cleared so the next
                // call looks it up again, and the intent is resent with no package set.
                AppPreferences.getInstance(getHostActivity()).setSystemCameraAppPackage(null);
                Intent fallback = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                fallback.addCategory(Intent.CATEGORY_DEFAULT);
                fallback.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fallback.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    fallback.putExtra("orientation", 0);
                }
                fallback.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                getHostActivity().startActivityForResult(fallback, 1);
            }
            return photoFile.getAbsolutePath();
        }
        return "";
    }

    /**
     * Uploads the last camera shot; an exception from compressAndUpload only hides the loading.
     */
    public void retryUpload() {
        showLoading();
        try {
            compressAndUpload(false, capturedPhotoPath);
        } catch (Exception ex) {
            ex.printStackTrace();
            dismissLoading();
        }
    }

    /**
     * deleteOriginal is not read. Returns early, hiding loading, when there are no rows or
     * selectedPosition is not below the row count.
     */
    public void compressAndUpload(boolean deleteOriginal, String sourcePath) {
        if (workflowItems == null || workflowItems.isEmpty() || workflowItems.size() <= selectedPosition) {
            dismissLoading();
            return;
        }
        // As in the gallery path, the photo is watermarked in place when allowed, and the upload
        // happens in the processor's callback.
        if (PhotoProcessor.canAddWatermark(getHostActivity(), sourcePath)) {
            try {
                final String afterPath = sourcePath;
                PhotoProcessor.processImageToDest(null, getHostActivity(), false, sourcePath, afterPath, null, OptionalDirection.empty(), (w, h) -> uploadCompressed(afterPath, w, h));
            } catch (Exception ex) {
                // Wrapped as unchecked so retryUpload's catch can hide the loading.
                throw new RuntimeException(ex);
            }
        } else {
            uploadPhoto(sourcePath);
        }
    }

    @Override
    protected void initListeners() {
        // Uses photoScrollView, so initViews must already have run.
        photoScrollView.setOnRefreshListener(() -> onPullRefresh());
    }

    @Override
    protected void initViews(View view) {
        this.addPhotoOverTimeTips = view.findViewById(R.id.tv_add_photo_over_time_tips);
        this.photoScrollView = view.findViewById(R.id.plv_photo);
        // The list shows every workflow at once, so load-more is off and only pull-to-refresh is
        // used.
        this.photoScrollView.setLoadMoreEnable(false);
        this.photoScrollView.setEmptyText(R.string.task_info_detail_photo_empty);
        this.photoRecyclerView = view.findViewById(R.id.rv_photo);
        RecyclerViewLayouts.setLinearLayout(photoRecyclerView, LinearLayoutManager.VERTICAL);
    }

    @Override
    protected void initData() {
        // Two layouts: type 0 is a group header and type 1 is a photo grid, indexed in the order
        // of this array.
        photoAdapter = new RecyclerViewAdapter<>(getHostActivity(), workflowItems, new int[]{R.layout.item_task_info_detail_photo_category_group, R.layout.item_task_info_detail_photo_category}, new RecyclerViewMultipleTypeProcessor<ShopOrderAssetWorkflowBean>() {
            @Override
            public int getItemViewType(int position) {
                // A row with null commands is a header; an empty command list still counts as a
                // grid row.
                if (workflowItems != null && !workflowItems.isEmpty()) {
                    if (workflowItems.get(position).getCommands() == null) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
                return 0;
            }

            @Override
            public void onBindViewHolder(RecyclerViewViewHolder holder, int position, ShopOrderAssetWorkflowBean item) {
                if (getItemViewType(position) == 0) {
                    TextView groupNameText = (TextView) holder.getView(R.id.tv_group_name);
                    TextView photoLimitedText = (TextView) holder.getView(R.id.tv_photo_limited);
                    // Reads the next row, which bindWorkflows always places after each header.
                    SpannableString groupTitle = buildGroupTitle(workflowItems.get(position + 1));
                    groupNameText.setText(groupTitle);
                    photoLimitedText.setVisibility(View.GONE);
                } else if (getItemViewType(position) == 1) {
                    MyGridView photoGridView = (MyGridView) holder.getView(R.id.gv_photo);
                    // A new grid adapter is set on every bind, holding this row's position and
                    // bean.
                    photoGridView.setAdapter(new ShopOrderPhotoAdapter(getHostActivity(), position, item, new ShopOrderPhotoAdapter.OnPhotoActionListener() {
                        @Override
                        public void onPhotoClick(long photoId) {
                            // A tap on an existing photo asks to confirm, then deletes it by id.
                            confirmDelete(photoId);
                        }

                        @Override
                        public void onDelete(int index) {
                            // A tap on the add slot stores the target workflow for uploadPhoto,
                            // shows the camera and album options, and asks the host for camera
                            // permission.
                            selectedPosition = index;
                            selectedWorkflow = workflowItems.get(position);
                            optionPopup.showCameraAndAlbum();
                            ((ShopOrderDetailActivity) getHostActivity()).capturePhotoWithPermission();
                        }
                    }));
                    // The grid is hidden only when editing is off and the workflow has no
                    // commands.
                    if (!editable && (item.getCommands() == null || item.getCommands().isEmpty())) {
                        photoGridView.setVisibility(View.GONE);
                    } else {
                        photoGridView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        photoRecyclerView.setAdapter(photoAdapter);
        optionPopup = new PhotoPopupWindow(getHostActivity());
        optionPopup.setOnOptionClickListener(new PhotoPopupWindow.OnOptionClickListener() {
            @Override
            public void onAlbumClick() {
                // Photos picked here come back to the host with the "IMAGES" extra, which
                // handleGalleryResult reads.
                Photal.getInstance().startPicker(getHostActivity(), 2, "IMAGES");
            }

            @Override
            public void onCameraClick() {
                // Stored so retryUpload can upload the shot once the camera returns.
                capturedPhotoPath = takePhoto();
            }
        });
        setupTitleBar();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; init runs later in onViewCreated, once the view exists.
        View view = inflater.inflate(R.layout.frag_task_info_detail_photo, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        // Dismisses the popup so its window is not left attached to the destroyed host.
        if (optionPopup != null) {
            optionPopup.dismiss();
            optionPopup = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }
}
