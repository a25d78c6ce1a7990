/*
 * Shows a task's photos grouped by command category, lets the user add photos from the camera or
 * the gallery, watermarks them, uploads them to Qiniu storage and deletes them on the server.
 * loadPhotos fills the shared categories list, and the two-view-type adapter renders each category
 * as a header row followed by a photo grid row. Tapping add in a grid stores that row's index in
 * selectedIndex and shows the option popup. The public entry points uploadSupplement (camera shot
 * at capturePath) and handleImageResult (gallery pick) both end in uploadPhoto. uploadPhoto builds
 * a CommandDTO, processes the image when needed and parks it in pendingUpload; uploadPending then
 * fetches a token first if none is cached and reloads the list on success. EventBus
 * upload-progress events drive the loading dialog and a five-second reload timer.
 */
package com.obdenex.setting.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewMultipleTypeProcessor;
import com.evneto.photal.Photal;
import com.evneto.photal.model.MediaFileItem;
import com.evneto.recyclerviewdecoration.RecyclerViewGridItemDecoration;
import com.blankj.utilcode.util.NetworkUtils;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.model.PhotoParam;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.FileUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.common.dialog.CyyAlertDialog;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.http.progress.HttpRequestRecord;
import com.obdenex.common.manager.QiniuUploader;
import com.obdenex.common.map.AddressUpdateGate;
import com.obdenex.common.map.DecodeGeoManager;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.map.MapLocation;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.common.widget.PullScrollView;
import com.obdenex.file.model.QiniuBean;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.OptionalDirection;
import com.obdenex.manager.PhotoProcessor;
import com.obdenex.manager.StoragePaths;
import com.obdenex.setting.adapter.TaskPhotoAdapter;
import com.obdenex.setting.dto.TaskPhotoDTO;
import com.obdenex.setting.entity.PhotoCategoryBean;
import com.obdenex.setting.event.UpLoadPicEvent;
import com.obdenex.setting.ui.activity.TaskInfoDetailActivity;
import com.obdenex.setting.ui.widget.PhotoPopupWindow;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.HistoryTaskDTO;
import com.obdenex.task.dto.UpLoadBean;
import com.obdenex.task.entity.TaskFlowCommandType;
import com.obdenex.task.ui.widget.MyGridView;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.DateUtils2;
import com.obdenex.utils.FileUriUtils;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.SharedPrefHelper;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.utils.rx.RxUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import app.biz.TaskBiz;
import app.session.TaskManager;
import app.user.LoginSession;
import recycler.layout.RecyclerViewLayouts;
import com.obdenex.file.QiniuTokenApi;
import com.obdenex.file.UploadRequestFactory;
import com.evneto.photal.TitleBarBuilder;
import com.evneto.pulltorefresh.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import rx.functions.Action1;

/**
 * The task has to arrive through setTaskInfo before initData runs loadPhotos; without it the list
 * shows its error state.
 */
public class TaskInfoDetailPhotoFragment extends BaseFragment {
    private final String TAG = "TaskInfoDetailPhotoFragment";
    private TextView overTimeTipsView;
    private PullScrollView pullScrollView;
    private RecyclerViewAdapter adapter;
    private RecyclerView photoRecyclerView;          //照片列表
    private HistoryTaskDTO taskDTO;
    private TaskBiz photoService;
    private List<PhotoCategoryBean> categories;
    /**
     * Index into categories of the grid row whose add button was tapped last; -1 means none.
     * Upload completion, token failure and a missing file all reset it to -1.
     */
    private int selectedIndex = -1;
    /**
     * Upload token and domain, cached after a successful token request; uploadPending fetches a
     * new pair while either one is empty.
     */
    private String qiniuToken;
    private String qiniuDomain;

    private CyyAlertDialog loadingDialog;
    private MyAlertDialog deleteDialog;
    /**
     * Set by updateOverTimeTips; when false, the adapter hides grid rows that have no assets yet.
     */
    private boolean photoEnabled = true;

    /**
     * Absolute path of the file the camera writes to, set when the camera option is chosen and
     * read by uploadSupplement; empty when no image file could be created.
     */
    private String capturePath;

    /**
     * Upload waiting for a token or being sent; uploadPending does nothing while it is null.
     */
    private UpLoadBean pendingUpload; //待上传图片

    //popup
    private PhotoPopupWindow optionPopup;


    /**
     * Builds a header title from the format string using the name, the uploaded count and the
     * required count; returns null, leaving the TextView empty, when the category or its name is
     * missing. For OTHER categories with no defined count, the maximum count is shown as the total
     * instead. The red span is decided from the raw defined count, so defined 3 with local 1 turns
     * the tail red, while an OTHER category with defined 0 never turns red.
     */
    private SpannableString buildTitle(PhotoCategoryBean categoryBean) {
        if (categoryBean == null || TextUtils.isEmpty(categoryBean.getCommandName())) {
            return null;
        }
        int definedCount = categoryBean.getDefinedAssetCount() == null ? 0 : categoryBean.getDefinedAssetCount();
        if (definedCount == 0 && "OTHER".equals(categoryBean.getCommandType())) {
            definedCount = categoryBean.getMaxAssetCount() == null ? 0 : categoryBean.getMaxAssetCount();
        }
        String title = String.format(getString(R.string.task_info_detail_photo_title), categoryBean.getCommandName(), categoryBean.getLocalCount(), definedCount);
        SpannableString spannableString = new SpannableString(title);
        if ((categoryBean.getDefinedAssetCount() != null && categoryBean.getLocalCount() < categoryBean.getDefinedAssetCount())) {
            // The coloured part runs from the last pair of no-break spaces in the formatted string
            // to its end.
            int start = title.lastIndexOf("\u00A0\u00A0");
            int end = title.length();
            if (start != end) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getFragmentActivity(), R.color.red)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Sets the picker's title bar colours, text sizes, back icon, grid spacing and file provider.
     * Because these go on the picker singleton, they apply to every picker opened afterwards,
     * including the one that onAlbumClick starts.
     */
    private void configurePhotoPicker() {
        TitleBarBuilder titleBuilder = new TitleBarBuilder(getFragmentActivity());

        titleBuilder.setTitleBarColor(ContextCompat.getColor(getFragmentActivity(), R.color.common_bg));

        titleBuilder.setStatusBarColor(ContextCompat.getColor(getFragmentActivity(), R.color.common_bg));

        titleBuilder.setBackgroundColor(ContextCompat.getColor(getFragmentActivity(), R.color.ciara_white));

        titleBuilder.setTitleTextSize(R.dimen.text_bar_title);

        titleBuilder.setTitleTextColor(ContextCompat.getColor(getFragmentActivity(), R.color.common_text1));

        titleBuilder.setBackIcon(R.drawable.ykfsdk_icon_title_back);

        int padding = getResources().getDimensionPixelSize(R.dimen.gallery_btn_back_icon_padding);
        titleBuilder.setBackIconPadding(padding, padding, padding, padding);

        titleBuilder.setMenuTextColor(ContextCompat.getColor(getFragmentActivity(), R.color.common_text1));


        titleBuilder.setHintTextColor(ContextCompat.getColor(getFragmentActivity(), R.color.common_text1));

        titleBuilder.setItemDecoration(new RecyclerViewGridItemDecoration.Builder(getFragmentActivity())
                .color(ContextCompat.getColor(getFragmentActivity(), R.color.common_divider))
                .horizontalSpacing(4)
                .verticalSpacing(4)
                .create()
        );
        // The picker builds content URIs with this authority, so it has to match a FileProvider
        // declared for this package.
        titleBuilder.setFileProviderAuthority(getFragmentActivity().getPackageName() + ".fileprovider");
        titleBuilder.setFileProviderEnabled(true);
        Photal.getInstance().setTitleBarBuilder(titleBuilder);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Fine address decoding is on from creation; onPause, onHiddenChanged and onDestroy switch
        // it off, and onResume switches it back on.
        AddressUpdateGate.INSTANCE.setFineDecode(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    /**
     * Divider rows appear only for tasks whose status is CANCELED, and never on the last item. For
     * example, with 4 items, positions 0 to 2 get a divider and position 3 does not.
     */
    private boolean shouldShowDivider(int position) {
        return taskDTO != null && photoRecyclerView != null && categories != null && "CANCELED".equals(taskDTO.status) && position < categories.size() - 1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied; the base
        // class result is ignored and this view is returned.
        View view = inflater.inflate(R.layout.frag_task_info_detail_photo, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    /**
     * Must run on the main thread because it closes a dialog and shows a toast; background callers
     * go through postProcessError.
     */
    private void showProcessError() {
        dismissLoading();
        ToastUtils2.show("处理图片发生了异常,请重试");
    }

    /**
     * 准备上传
     */
    private void prepareUpload(PhotoCategoryBean info, String requestId, CommandDTO dto, int width, int height) {
        // Wraps the processed capture into pendingUpload and starts it. parentId is parsed from
        // the command id, so a non-numeric id throws NumberFormatException before anything is
        // queued.
        pendingUpload = new UpLoadBean();
        pendingUpload.parentId = Long.parseLong(info.getCommandId());
        pendingUpload.requestId = requestId;
        pendingUpload.commandDTO = dto;
        LogUtils.d("上传照片参数", JsonManager.toString(pendingUpload));
        uploadPending();
    }

    /**
     * Pull-to-refresh reloads the list without the loading dialog; loadPhotos ends the refresh
     * state whether the request succeeds or fails.
     */
    @Override
    protected void initListeners() {
        //刷新监听
        pullScrollView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPhotos();
            }
        });

    }

    /**
     * Deletes one asset of the current task on the server. Success does not close the loading
     * dialog itself; the loadPhotos that follows does. Failure closes the dialog and shows a
     * toast. With no task set, nothing is sent.
     */
    private void deletePhoto(String assetsId) {
        if (taskDTO == null) {
            return;
        }
        showLoading();
        photoService.deleteTaskPhoto(taskDTO.id, assetsId, LoginSession.getInstance().getToken())
                .compose(RxUtil.ioToMainTransformer())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResp) {
                        loadPhotos();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissLoading();
                        LogUtils.d(TAG, throwable.getMessage());
                        ToastUtils2.show("删除失败");
                    }
                });
    }


    /**
     * Fetches the task's photo categories and rebuilds categories in place. Each category becomes
     * a header copy (isLocalGroup true) followed by the original bean, and localGroupPosition
     * numbers them in list order, so it always equals the row index. With two categories A and B,
     * the list is header A at 0, A at 1, header B at 2 and B at 3.
     */
    private void loadPhotos() {
        if (taskDTO == null) {
            // With no task set there is nothing to load, so the error state is shown.
            pullScrollView.toError();
            return;
        }

        // Created on the first load and reused afterwards, including by deletePhoto.
        if (photoService == null) {
            photoService = new TaskBiz();
        }

        photoService.getTaskPhotoList(taskDTO.id, LoginSession.getInstance().getToken())
                .compose(RxUtil.ioToMainTransformer())
                .subscribe(new Action1<TaskPhotoDTO>() {
                    @Override
                    public void call(TaskPhotoDTO respDTO) {

                        // Clearing the same list instance the adapter was built with keeps the
                        // adapter's list and categories identical until setData runs.
                        categories.clear();
                        List<PhotoCategoryBean> items = respDTO.getData();


                        if (items != null && !items.isEmpty()) {
                            int n = items.size(), index = 0;
                            for (int i = 0; i < n; i += 1) {
                                PhotoCategoryBean info = items.get(i);
                                // Categories whose name contains this literal are skipped
                                // entirely: they get neither a header nor a grid row, and they
                                // take no index.
                                if(!TextUtils.isEmpty(info.getCommandName()) && info.getCommandName().contains("订单费用")){
                                    continue;
                                }
                                // The header is a separate bean that carries the fields the header
                                // view reads, plus a count taken from the original's asset list (0
                                // when that list is null).
                                PhotoCategoryBean categoryGroupInfo = new PhotoCategoryBean();
                                categoryGroupInfo.setCommandId(info.getCommandId());
                                categoryGroupInfo.setCommandName(info.getCommandName());
                                categoryGroupInfo.setCommandType(info.getCommandType());
                                categoryGroupInfo.setDefinedAssetCount(info.getDefinedAssetCount());
                                categoryGroupInfo.setLocalGroup(true);
                                categoryGroupInfo.setMaxAssetCount(info.getMaxAssetCount());
                                categoryGroupInfo.setLocalGroupPosition(index++);
                                if (info.getAssets() != null) {
                                    categoryGroupInfo.setLocalCount(info.getAssets().size());
                                } else {
                                    categoryGroupInfo.setLocalCount(0);
                                }

                                categories.add(categoryGroupInfo);
                                info.setLocalGroupPosition(index++);
                                info.setMaxAssetCount(info.getMaxAssetCount());
                                categories.add(info);
                            }
                        }

                        if (adapter != null) {
                            adapter.setData(categories);
                        }
                        if (pullScrollView != null) {
                            pullScrollView.onRefreshComplete();
                            // If filtering leaves nothing, the empty view is shown, even when the
                            // server did send categories.
                            if (!categories.isEmpty()) {
                                pullScrollView.toContent();
                            } else {
                                pullScrollView.toEmpty();
                            }
                        }
                        // Refreshed after each load so that photoEnabled follows the task's end
                        // period.
                        updateOverTimeTips();
                        dismissLoading();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed refresh keeps any rows loaded earlier on screen, and switches
                        // to the error view only when nothing has been loaded.
                        if (pullScrollView != null) {
                            pullScrollView.onRefreshComplete();
                            if (categories.isEmpty()) {
                                pullScrollView.toError();
                            }
                            ToastUtils2.show(throwable.getMessage());
                        }
                        dismissLoading();
                    }
                });
    }

    /**
     * Requests an upload token and domain. On success it caches them in the fields, the task
     * manager and shared preferences, then calls uploadPending again so the parked upload
     * continues. Failure and an empty response both drop the pending upload and clear the
     * selection, so the user has to pick the photo again.
     */
    private void fetchQiniuToken() {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<QiniuBean>>() {

            @Override
            public void onFailure(Exception e) {
                LogUtils.d(TAG, "获取上传token失败：error:" + e.getMessage());
                TaskUtils.writeTaskLog("get qiniu token error:");
                pendingUpload = null;
                selectedIndex = -1;
                dismissLoading();
                ToastUtils2.show("上传失败，请稍后再试");
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(QiniuTokenApi.class).getQiniuToken();
            }

            @Override
            public void onSuccess(BaseResponse2<QiniuBean> response) {
                if (response != null && response.getData() != null) {
                    qiniuDomain = response.getData().getDomain();
                    qiniuToken = response.getData().getToken();
                    // uploadPending reads the token for the upload from the task manager, not from
                    // this field, so storing it here is what the upload actually uses.
                    TaskManager.getInstance().setQiniuToken(qiniuToken);
                    SharedPrefHelper.getInstance(getFragmentActivity()).putString("qiniuDomain", qiniuDomain);
                    uploadPending();
                } else {
                    pendingUpload = null;
                    selectedIndex = -1;
                    dismissLoading();
                    ToastUtils2.show("上传失败，请稍后再试");
                }
            }
        });
    }

    /**
     * Sends the parked image. With no cached token it hands off to fetchQiniuToken and returns;
     * that method calls back here on success. Otherwise it builds the request record, takes the
     * local file path out of its params and sends the remaining params as fields alongside the
     * file.
     */
    private void uploadPending() {
        if (pendingUpload == null) {
            return;
        }
        showLoading();

        if (TextUtils.isEmpty(qiniuDomain) || TextUtils.isEmpty(qiniuToken)) {
            //获取token
            fetchQiniuToken();
            return;
        }

        HttpRequestRecord requestRecord = UploadRequestFactory.createRequest(pendingUpload.commandDTO,
                pendingUpload.requestId, pendingUpload.parentId, true);

        final Map<String, String> params = requestRecord.getParams();
        // With no file path in the record there is nothing to send, so the upload is abandoned
        // without a toast.
        if (TextUtils.isEmpty(params.get("file"))) {
            pendingUpload = null;
            selectedIndex = -1;
            dismissLoading();
            return;
        }
        final Pair<String, File> filePair = new Pair<>("file", new File(params.get("file")));
        // Removed so the path is not also sent as a plain parameter; the file goes as the separate
        // File argument.
        params.remove("file");


        // An empty request URL stops the upload here, with the dialog closed.
        if (DateUtils2.isEmpty(requestRecord.getUrl())) {
            dismissLoading();
            return;
        }

        QiniuUploader.uploadImage(params, filePair.second, TaskManager.getInstance().getQiniuToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {

                // These values are read only for the task log lines below.
                String requestId = params.get("requestId");
                String commonId = params.get("commonId");
                String commonName = params.get("name");

                // On success the state is reset before the reload; loadPhotos closes the loading
                // dialog when the list comes back.
                if (info.isOK()) {
                    LogUtils.d(TAG, "图片上传七牛成功:" + qiniuDomain + "/" + key);
                    TaskUtils.writeTaskLog("上传成功：" + requestId + "|commonId:" + commonId + "|commonName:" + commonName);
                    pendingUpload = null;
                    selectedIndex = -1;

                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }

                    loadPhotos();

                } else {
                    TaskUtils.writeTaskLog("上传失败：" + requestId + "|commonId:" + commonId + "|commonName:" + commonName + "|key:" + key + "|upload fail: " + info.toString());
                    LogUtils.d(TAG, info.statusCode + "|error:" + info.error + "|response:" + res);
                    pendingUpload = null;
                    selectedIndex = -1;
                    // The failure path posts to the UI thread, and skips the toast if the activity
                    // is gone or finishing.
                    if (getFragmentActivity() != null && !getFragmentActivity().isFinishing()) { // Ensure activity is valid
                        getFragmentActivity().runOnUiThread(new Runnable() { // Run on UI thread
                            @Override
                            public void run() {
                                dismissLoading();
                                ToastUtils2.show("上传失败，请稍后再试");
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Discarding any earlier dialog means a new one is built on every call, so the confirm button
     * deletes the assetsId passed this time rather than one captured earlier.
     */
    private void confirmDelete(String assetsId) {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        if (null == deleteDialog) {
            deleteDialog = new MyAlertDialog.Builder(getFragmentActivity())
                    .setTitle(R.string.dialog_title_tips)
                    .setMessage(R.string.task_info_detail_photo_delete_photo_confirm)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deletePhoto(assetsId);
                        }
                    })
                    .create();
        }
        deleteDialog.show();
    }

    /**
     * Used from the worker thread in handleImageResult. It does nothing once the activity is gone
     * or finishing, because the dialog and the toast need a live activity.
     */
    private void postProcessError() {
        if (getFragmentActivity() == null || getFragmentActivity().isFinishing()) {
            return;
        }
        getFragmentActivity().runOnUiThread(() -> showProcessError()); // Ensure running on UI thread
    }

    /**
     * 更新任务加时提示
     */
    private void updateOverTimeTips() {
        // Sets the tip and photoEnabled from the task's end period. When TaskUtils.isExpired
        // returns true, the tip is hidden and photos stay enabled; when it returns false, the tip
        // shows endPeriodDt and photoEnabled becomes false. Without a task, photos are enabled.
        if (taskDTO == null) {
            overTimeTipsView.setVisibility(View.GONE);
            photoEnabled = true;
            return;
        }

        if (TaskUtils.isExpired(taskDTO.endPeriodDt)) {
            overTimeTipsView.setVisibility(View.GONE);
            photoEnabled = true;
        } else {
            overTimeTipsView.setText(String.format(getString(R.string.task_add_photo_over_time), taskDTO.endPeriodDt));
            overTimeTipsView.setVisibility(View.VISIBLE);
            photoEnabled = false;
        }
    }

    @Override
    protected void initViews(View view) {
        // Load-more is off because loadPhotos gets the whole list in one request; the vertical
        // linear layout stacks header and grid rows in the order of categories.
        overTimeTipsView = (TextView) view.findViewById(R.id.tv_add_photo_over_time_tips);
        pullScrollView = (PullScrollView) view.findViewById(R.id.plv_photo);
        pullScrollView.setLoadMoreEnable(false);
        pullScrollView.setEmptyText(R.string.task_info_detail_photo_empty);

        //照片列表
        photoRecyclerView = (RecyclerView) view.findViewById(R.id.rv_photo);
        RecyclerViewLayouts.setLinearLayout(photoRecyclerView, RecyclerView.VERTICAL);
    }


    /**
     * Checked so that a late network callback arriving after the activity finishes does not touch
     * the dialog; a dialog that was never created is skipped.
     */
    private void dismissLoading() {
        if (getFragmentActivity() != null && !getFragmentActivity().isFinishing() && loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * One dialog is reused for every operation. The user cannot cancel it, so only dismissLoading
     * closes it, and calling this while it is showing has no effect.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new CyyAlertDialog(getFragmentActivity(), 5);
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    protected void initData() {
        // categories must exist before the adapter, which is built around this same list; every
        // later reload changes it in place.
        categories = new ArrayList<>();
        adapter = new RecyclerViewAdapter<>(getFragmentActivity(),
                categories,
                new int[]{R.layout.item_task_info_detail_photo_category_group, R.layout.item_task_info_detail_photo_category},
                new RecyclerViewMultipleTypeProcessor<PhotoCategoryBean>() {
                    @Override
                    public int getItemViewType(int i) {
                        // View type 0 is the header layout and 1 the grid layout, matching the
                        // order of the layout array above.
                        if (categories == null || categories.isEmpty()) {
                            return 0;
                        }
                        PhotoCategoryBean categoryBean = categories.get(i);
                        return categoryBean.isLocalGroup() ? 0 : 1;
                    }

                    @Override
                    public void onBindViewHolder(RecyclerViewViewHolder recyclerViewViewHolder, int i, PhotoCategoryBean categoryBean) {
                        int type = getItemViewType(i);
                        if (type == 0) {
                            TextView titleTextView = (TextView) recyclerViewViewHolder.getView(R.id.tv_group_name);
                            TextView limitTextView = (TextView) recyclerViewViewHolder.getView(R.id.tv_photo_limited);
                            titleTextView.setText(buildTitle(categoryBean));

                            // The limit line shows the maximum count, worded for video or photo by
                            // command type, and is hidden when no maximum is set.
                            if (categoryBean.getMaxAssetCount() != null) {
                                limitTextView.setText(String.format(
                                        TaskFlowCommandType.isVideoType(categoryBean.getCommandType())
                                                ? getString(R.string.task_info_detail_video_limited_title)
                                                : getString(R.string.task_info_detail_photo_limited_title),
                                        categoryBean.getMaxAssetCount()));
                                limitTextView.setVisibility(View.VISIBLE);
                            } else {
                                limitTextView.setVisibility(View.GONE);
                            }
                            // OTHER categories always show this fixed text, which overrides the
                            // limit text set just above.
                            if ("OTHER".equals(categoryBean.getCommandType())) {
                                limitTextView.setText("五星好评照");
                                limitTextView.setVisibility(View.VISIBLE);
                            }
                        } else if (type == 1) {
                            MyGridView photoGridView = (MyGridView) recyclerViewViewHolder.getView(R.id.gv_photo);
                            TextView dividerView = (TextView) recyclerViewViewHolder.getView(R.id.tv_photo_diver);

                            if (shouldShowDivider(i)) {
                                dividerView.setVisibility(View.VISIBLE);
                            } else {
                                dividerView.setVisibility(View.GONE);
                            }

                            // localGroupPosition, which equals this row's index in categories, is
                            // passed to the grid adapter; onAddPhoto indexes categories with the
                            // position it receives. A null taskDTO here would throw.
                            photoGridView.setAdapter(new TaskPhotoAdapter(getFragmentActivity(), taskDTO.reqNo, categoryBean.getCommandType(),
                                    taskDTO.endPeriodDt, categoryBean.getAssets(),
                                    categoryBean.getLocalGroupPosition(),
                                    TaskUtils.isOverdue(taskDTO, categoryBean),
                                    TaskUtils.keepFlagUnlessSettlement(taskDTO.assetsDeletable, categoryBean), categoryBean.getMaxAssetCount(), new TaskPhotoAdapter.OnPhotoActionListener() {
                                @Override
                                public void onAddPhoto(int position) {
                                    // uploadPhoto and handleImageResult later read selectedIndex
                                    // to find the category.
                                    selectedIndex = position;
                                    PhotoCategoryBean categoryBeanByPosition = categories.get(position);
                                    String commandType = categoryBeanByPosition.getCommandType();
                                    // Sign categories allow only the album, video categories offer
                                    // video and album, and all others offer camera and album.
                                    if (TaskFlowCommandType.isSignType(commandType)) {
                                        optionPopup.showAlbumOnly();
                                    } else if (TaskFlowCommandType.isVideoType(commandType)) {
                                        optionPopup.showVideoAndAlbum();
                                    } else {
                                        optionPopup.showCameraAndAlbum();
                                    }
                                    ((TaskInfoDetailActivity) getFragmentActivity()).checkPermissions();
                                }

                                @Override
                                public void onAddVideo() {
                                    // Adding a video only re-evaluates the over-time tip here.
                                    updateOverTimeTips();
                                }

                                @Override
                                public void onDeletePhoto(int position, int localPosition, String assetsId) {
                                    confirmDelete(assetsId);
                                }
                            }
                            ));
                            // While photos are disabled, categories with no assets yet hide their
                            // grid; categories that already have assets stay visible.
                            if (!photoEnabled && (categoryBean.getAssets() == null || categoryBean.getAssets().isEmpty())) {
                                photoGridView.setVisibility(View.GONE);
                            } else {
                                photoGridView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        photoRecyclerView.setAdapter(adapter);

        optionPopup = new PhotoPopupWindow(getFragmentActivity());
        optionPopup.setOnOptionClickListener(new PhotoPopupWindow.OnOptionClickListener() {
            @Override
            public void onCameraClick() {
                // The path is kept so that uploadSupplement can upload the picture once the camera
                // returns.
                capturePath = takePhoto();
            }

            @Override
            public void onAlbumClick() {
                // The IMAGES key here matches the extra from which handleImageResult reads the
                // picked items.
                Photal.getInstance().startPicker(getFragmentActivity(), 2, "IMAGES");
            }
        });
        // Picker settings are applied here, before any album launch, which can only happen later
        // from the popup.
        configurePhotoPicker();
        //请求服务器,获取任务照片列表
        showLoading();
        // The loading dialog and the loading view stay up until loadPhotos succeeds or fails.
        pullScrollView.toLoading();
        loadPhotos();
    }

    /**
     * Anchored to the fragment's root view at the bottom edge.
     */
    public void showPopup() {
        optionPopup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Starts the camera so it writes into a new image file, and returns that file's absolute path.
     * When no file can be created it returns an empty string and launches no camera. The camera
     * package is looked up once, cached in preferences and targeted directly.
     */
    public String takePhoto() {
        File file = StoragePaths.createImageFile(getFragmentActivity());
        String capturePath = "";
        if (file != null) {

            String cameraPackage = AppPreferences.getInstance(getFragmentActivity()).getSystemCameraAppPackage();
            if (TextUtils.isEmpty(cameraPackage)) {
                cameraPackage = PictureUtils.findCameraPackage(getFragmentActivity());
                AppPreferences.getInstance(getFragmentActivity()).setSystemCameraAppPackage(cameraPackage);
            }
            // EXTRA_OUTPUT carries a content URI, and the read and write grant flags let the
            // camera app write the full-size image into it.
            Uri imageUri = FileUriUtils.getUriForFile(getFragmentActivity(), file);
            LogUtils.d(TAG, "file uri:" + imageUri.toString());
            capturePath = file.getAbsolutePath();
            try {
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (!TextUtils.isEmpty(cameraPackage)) {
                    openCameraIntent.setPackage(cameraPackage);
                }
                openCameraIntent.addCategory(Intent.CATEGORY_DEFAULT);
                openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    openCameraIntent.putExtra("orientation", 0);
                }
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Started from the activity with request code 1, so the result arrives in the
                // activity's onActivityResult, not the fragment's.
                getFragmentActivity().startActivityForResult(openCameraIntent, 1);
            } catch (Exception e) {
                // If launching the targeted package fails, the cached package is cleared and the
                // same intent is sent without a package, so any camera app can handle it.
                AppPreferences.getInstance(getFragmentActivity()).setSystemCameraAppPackage(null);
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                openCameraIntent.addCategory(Intent.CATEGORY_DEFAULT);
                openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    openCameraIntent.putExtra("orientation", 0);
                }
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                getFragmentActivity().startActivityForResult(openCameraIntent, 1);
            }
        }
        return capturePath;
    }

    /**
     * Uploads the last camera shot from capturePath, using the timestamp as the request id;
     * hasWaterMark false makes uploadPhoto process the capture first.
     */
    public void uploadSupplement(long currentTimeMillis) {
        showLoading();
        try {
            // reWaterMark is the negation of NetworkUtils.isConnected(). The current time becomes the
            // watermark time, and the timestamp string becomes the request id.
            boolean reWaterMark = !NetworkUtils.isConnected();

            // The picture time is the server time string, not the timestamp argument.
            String dateTime = CommonUtil.getServerTimeString();
            uploadPhoto(false, currentTimeMillis + "", capturePath, dateTime, reWaterMark);
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoading();
            LogUtils.d(TAG, "补录照片上传异常");
        }
        return;
    }

    /**
     * Builds a CommandDTO for the selected category. It either processes the image before queueing
     * it (hasWaterMark false) or queues it as it is (hasWaterMark true). The location comes from
     * the last known fix, or falls back to the location manager's last coordinates and GPS time
     * text.
     */
    public void uploadPhoto(boolean hasWaterMark, final String requestId, String capturePath, String dateTime, boolean reWaterMark) {
        // A selectedIndex past the end of the list stops here with the dialog closed. A value of
        // -1 passes this check but makes categories.get throw, and the catch below turns that into
        // closing the dialog.
        if (categories == null || categories.isEmpty() || categories.size() <= selectedIndex) {
            dismissLoading();
            return;
        }

        try {
            MapLocation location = LocationManager2.getInstance().getLastKnownFix();
            final PhotoCategoryBean info = categories.get(selectedIndex);
            // OTHER categories are always re-watermarked, whatever the caller passed.
            if (info.getCommandType().equals("OTHER")) {
                reWaterMark = true;
            }
            final CommandDTO dto = new CommandDTO();
            dto.id = 100L;
            dto.type = info.getCommandType();
            dto.name = info.getCommandName();
            dto.isUpload = false;
            dto.isComplete = true;
            dto.disable = false;
            dto.picPath = capturePath;
            dto.picTime = dateTime;
            dto.needReWaterMark = reWaterMark;
            if (location == null) {
                dto.latituide = LocationManager2.getInstance().lastLatLng.latitude;
                dto.longituide = LocationManager2.getInstance().lastLatLng.longitude;
                dto.gpsTime = LocationManager2.getInstance().gpsTimeText;
            } else {
                dto.latituide = (location.getLatitude());
                dto.longituide = (location.getLongitude());
                dto.gpsTime = location.getTime() + "";
            }

            // When the task requires watermarks, the direction is created from the negation of
            // reWaterMark and the task's position. For example, an offline shot (reWaterMark true)
            // gets create(false, position). Otherwise an empty direction is passed.
            OptionalDirection optionalDirection = taskDTO.needWatermark ? OptionalDirection.create(!reWaterMark, taskDTO.photoWaterMarkPosition) : OptionalDirection.empty();

            if (!hasWaterMark) {
                // The upload continues only from the processing callback, through prepareUpload.
                PhotoProcessor.processCapture(taskDTO.imageCopyRight, getFragmentActivity(), true, capturePath, new PhotoParam(LoginSession.getInstance().getUsername(), dto.latituide, dto.longituide, TaskManager.getInstance().getLocationName(), dateTime, dto.gpsTime, 0), optionalDirection, (width, height) -> prepareUpload(info, requestId, dto, width, height));
            } else {
                // Images that are already processed skip PhotoProcessor and are queued exactly as
                // prepareUpload would queue them.
                pendingUpload = new UpLoadBean();
                pendingUpload.parentId = Long.parseLong(info.getCommandId());
                pendingUpload.requestId = requestId;
                pendingUpload.commandDTO = dto;
                LogUtils.d("上传照片参数", JsonManager.toString(pendingUpload));
                uploadPending();
            }
        } catch (Exception e) {
            // Any exception, including a missing task or a bad selection, closes the dialog
            // without a toast.
            TaskUtils.writeTaskLog(" uploadImage exception : " + e.getMessage());
            e.printStackTrace();
            dismissLoading();
        }
    }

    /**
     * Handles a gallery pick on a worker thread. It copies the first picked item into a new app
     * image file, watermarks the copy where allowed, and uploads it with the timestamp as the
     * request id. Sign categories skip reading location; other categories reverse-geocode the
     * photo's own location when it has one.
     */
    public void handleImageResult(final long currentTimeMillis, Intent data) {
        showLoading();
        new Thread() {
            private void uploadSignCopy(long currentTimeMillis, File file, int width, int height) {
                // Both helpers pass hasWaterMark true because the copy has already been processed,
                // so uploadPhoto queues it without processing it again.
                uploadPhoto(true, currentTimeMillis + "", file.getAbsolutePath(), "", false);
            }

            private void uploadCopy(long currentTimeMillis, File file, int width, int height) {
                uploadPhoto(true, currentTimeMillis + "", file.getAbsolutePath(), "", false);
            }

            @Override
            public void run() {
                try {

                    // The IMAGES extra must hold at least one item; an empty or missing list
                    // throws and ends in the error toast.
                    ArrayList<MediaFileItem> outputList = data.getParcelableArrayListExtra("IMAGES");
                    MediaFileItem item = outputList.get(0);
                    String path = null;
                    File outputFile = StoragePaths.createImageFile(getFragmentActivity());
                    // From Android N on, the item is read through its content URI; earlier
                    // versions copy straight from the file path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        path = item.getUri();
                        FileUtils.copyFromProviderUri(getFragmentActivity(), path, outputFile);
                    } else {
                        path = item.getPath();
                        FileUtils.copyFile(path, outputFile.getAbsolutePath());
                    }

                    // The watermark check and the metadata read use the original picked path,
                    // while all processing and uploading work on the copy.
                    boolean isCanAddWatermark = PhotoProcessor.canAddWatermark(getFragmentActivity(), path);
                    // selectedIndex must still point at the row whose add button opened the
                    // picker.
                    boolean isSignType = TaskFlowCommandType.isSignType(categories.get(selectedIndex).getCommandType());
                    if (isSignType) {
                        //签收类型，不读取exif
                        if (isCanAddWatermark) {
                            PhotoProcessor.processImage(taskDTO.imageCopyRight, getFragmentActivity(), false, outputFile.getAbsolutePath(),
                                    outputFile.getAbsolutePath(), null, OptionalDirection.empty(),
                                    (width, height) -> uploadSignCopy(currentTimeMillis,
                                            outputFile, width, height));
                        } else {
                            uploadPhoto(true, currentTimeMillis + "", outputFile.getAbsolutePath(), "", false);
                        }
                        return;
                    }

                    String copyPath = outputFile.getAbsolutePath();
                    // A null result means the photo has no readable location, which sends it down
                    // the plain watermark branch or the direct upload branch.
                    final PhotoParam photoParam = PhotoProcessor.readPhotoParam(getFragmentActivity(), path);
                    TaskUtils.writeTaskLog("params:" + JsonManager.toString(photoParam));
                    if (photoParam != null) {
                        //具备定位读取条件
                        DecodeGeoManager.INSTANCE.decodeGeoCodeFromGallery(photoParam.getLatitude(),
                                photoParam.getLongitude(), new DecodeGeoManager.GeoCallback() {
                                    private void handleProcessError() {
                                        dismissLoading();
                                        ToastUtils2.show("处理图片发生了异常,请重试");
                                    }

                                    @Override
                                    public void onResult(String result, String city) {
                                        try {

                                            String address = LocationManager2.getInstance().getAddressOrDefault(result);
                                            // The direction's first argument is true only when a
                                            // real address was resolved, rather than the
                                            // unknown-address literal.
                                            OptionalDirection optionalDirection = taskDTO.needWatermark ? OptionalDirection.create(!"未知地址".equals(address), taskDTO.photoWaterMarkPosition) : OptionalDirection.empty();
                                            // Source and target are the same copy file, so the
                                            // processed image replaces the copy in place.
                                            PhotoProcessor.processImageWithGeo(taskDTO.imageCopyRight, getFragmentActivity(), false, copyPath, outputFile.getAbsolutePath(), new PhotoParam(LoginSession.getInstance().getUsername(),
                                                            photoParam.getLatitude(),
                                                            photoParam.getLongitude(),
                                                            address,
                                                            photoParam.getTime(),
                                                            photoParam.getGpsTime(), 1), optionalDirection, (width, height) -> uploadCopy(currentTimeMillis, outputFile, width, height),
                                                    true);
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                            // Posted to the UI thread because it closes the dialog
                                            // and shows a toast.
                                            getFragmentActivity().runOnUiThread(() -> handleProcessError());
                                        }
                                    }
                                });
                    } else if (isCanAddWatermark) {
                        //处理照片后上传
                        PhotoProcessor.processImage(taskDTO.imageCopyRight, getFragmentActivity(), false, outputFile.getAbsolutePath(),
                                outputFile.getAbsolutePath(), null, OptionalDirection.empty(),
                                (width, height) -> uploadCopy(currentTimeMillis,
                                        outputFile, width, height));
                    } else {
                        // Without metadata or watermark support, the copy is uploaded unchanged.
                        uploadPhoto(true, currentTimeMillis + "", outputFile.getAbsolutePath(), "", false);
                    }
                } catch (Exception e) {
                    TaskUtils.writeTaskLog(" upload photo exception : " + e.getMessage());
                    e.printStackTrace();
                    // This runs on the worker thread, so the UI work is posted through
                    // postProcessError.
                    postProcessError();
                    LogUtils.d(TAG, "系统相册选择照片异常");
                }
            }

        }.start();
        return;
    }

    public void setTaskInfo(HistoryTaskDTO task) {
        // Should be set before loadPhotos first runs; without it the list shows its error state
        // and photos stay enabled.
        taskDTO = task;
    }

    @Override
    public void onDestroy() {
        if (optionPopup != null) {
            optionPopup.dismiss();
            optionPopup = null;
        }

        // 停止倒计时
        if (countDownTimer != null) {
            // Cancelling keeps a pending reload from firing after the fragment is gone.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AddressUpdateGate.INSTANCE.setFineDecode(false);
        super.onDestroy();
    }

    /**
     * Five-second one-shot timer whose ticks do nothing; onFinish reloads the list. Each progress
     * event restarts it, so the reload fires five seconds after the last progress event unless a
     * finished event cancels it first. For example, progress events at 0 s and 3 s lead to a
     * reload at 8 s.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5 * 1000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            LogUtils.e("onFinish", "onFinish");
            loadPhotos();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpLoadPicEvent event) {
        // Events for other tasks are ignored; the event's task id is a string and has to parse as
        // a long.
        if (event.getTaskId() == null) {
            return;
        }
        if (taskDTO.id == Long.parseLong(event.getTaskId())) {
            // State 1 is progress. The logged percentage is the progress times 100, truncated, so
            // 0.426 logs 42.
            if (event.getState() == 1) {
                LogUtils.i("tag", "processing " + (int) (event.getProgress() * 100) + "%");
                // 显示加载中
                showLoading();
                countDownTimer.cancel();
                countDownTimer.start();
            } else if (event.getState() == 0) {
                countDownTimer.cancel();
                loadPhotos(); //任务加载
            }
        }

    }
    // 隐藏状态改变时（fragment可见或不可见）
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fine decoding follows visibility: on while the fragment is shown, off while it is
        // hidden.
        AddressUpdateGate.INSTANCE.setFineDecode(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Switched off while paused, so decoding is only fine while the fragment is in the
        // foreground.
        AddressUpdateGate.INSTANCE.setFineDecode(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        AddressUpdateGate.INSTANCE.setFineDecode(true);
    }
}
