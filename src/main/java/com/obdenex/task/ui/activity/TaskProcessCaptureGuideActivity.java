/*
 * Runs the photo-capture screen for one photo command of a task. It loads the command's
 * sub-commands from the task stored under the request id and shows them twice: as a preview list
 * and as a horizontal strip of command items. It launches a camera app to add or redo a photo,
 * then watermarks the picture, writes the updated command back into the stored task and rebuilds
 * both lists. commandList is the shared model, previewCommands mirrors it without a trailing empty
 * placeholder, and currentIndex, kept in step by the scroll and click handlers, selects the item
 * the capture button acts on. Missing photos are collected before exit and can hold the user on
 * the screen with a dialog.
 */
package com.obdenex.task.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.c.a.l;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.c_2;
import com.evneto.expandrecyclerview.b.a_2;
import com.baidu.location.BDLocation;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.model.ExifInterface;
import com.dradavel.ciara.model.PhotoParam;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.biz.location.LocationRecordManager;
import com.obdenex.biz.web.GuideUrlHelper;
import com.obdenex.common.base.LocationEvent;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.config.RequestCodeConstant;
import com.obdenex.common.manager.ImageLoadManager;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.data.dao.TaskAssetsUploadDao;
import com.obdenex.data.dao.TaskDataStore;
import com.obdenex.data.state.CaptureState;
import com.obdenex.support.AppConfig;
import com.obdenex.support.ImageFileUtils;
import com.obdenex.support.StorageHelper;
import com.obdenex.support.UploadManager;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.entity.TaskAssetsUpLoad;
import com.obdenex.task.ui.widget.TaskProcessCaptureItemView;
import com.obdenex.user.session.SessionManager;
import com.obdenex.utils.CommandUtils;
import com.obdenex.utils.CommonUtils;
import com.obdenex.utils.DebugLog;
import com.obdenex.utils.FileProviderUtils;
import com.obdenex.utils.LocationUtils;
import com.obdenex.utils.PreferenceHelper;
import com.obdenex.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhy.com.highlight.b_2;
import zhy.com.highlight.e.d_2;

/**
 * 底部为缩略图，每次只能预览单张图片，滑动图片联动底部
 */
public class TaskProcessCaptureGuideActivity extends BaseCyyActivity implements View.OnClickListener {

    /**
     * Title bar views. tvLeft is blanked and tvRight hidden in initViews, and tvTitle shows the
     * parent command name followed by a captured/total count.
     */
    private TextView tvLeft, tvRight, tvTitle;
    /**
     * Title bar back area. A click runs the missing-photo check before finishing, and the
     * first-run guide overlay is anchored to this view's bounds.
     */
    private LinearLayout toolsLeftLayout;
    private RecyclerView rvPreviewPhoto;
    private RecyclerView rvCommands;
    /**
     * Hint shown while rvCommands can still scroll to the right and hidden once it reaches the
     * end; it is also hidden when the intent carries no usable data.
     */
    private FrameLayout scrollMoreLayout;
    private TextView tvCapture; // 拍摄按钮

    // 需要展示的照片列表
    private List<CommandDTO> commandList;
    /**
     * Built over commandList itself, so in-place changes to that list appear after a notify call
     * without creating a new adapter.
     */
    private RecyclerViewAdapter commandAdapter;
    // 包含预览照片样式的列表，最后一个空项排除
    private List<CommandDTO> previewCommands;
    /**
     * Built over previewCommands, the placeholder-free copy of commandList, so a preview position
     * equals the same command position.
     */
    private RecyclerViewAdapter previewAdapter;

    /**
     * Held in a field so the anonymous callback set up in showCaptureGuide can call remove on the
     * same instance.
     */
    private b_2 highlightGuide;
    /**
     * 拍摄指南视图高度
     */
    private int guideImageHeight;

    /**
     * 水印版权信息
     */
    private String copyRight;
    /**
     * Key of the stored task record. Every load and save of the task uses it, and so does every
     * location record written while capturing.
     */
    private String requestId;
    /**
     * Parent photo command from the intent. Its sub-commands become commandList, and its type,
     * optional and withoutWatermark values are copied into each photo the user adds.
     */
    private CommandDTO command;
    // 当前任务项的位置
    private int commandIndex;
    // 总共需要多少张照片
    private int requiredPhotoCount;
    // 总共有多少张照片
    private int totalPhotoCount;
    /**
     * Created lazily by whichever method needs the store first, so each user checks for null
     * before use.
     */
    private TaskDataStore taskDao;
    /**
     * File the camera writes into. launchCamera creates it, a cancelled capture deletes it, and
     * the save path reads it; each new launch replaces it, so only the latest pending capture is
     * tracked.
     */
    private File photoFile;
    /**
     * 是否是新增照片
     */
    private boolean isNewPhoto;

    // 拍摄指南 例如 0 1 2 3 显示设置为开启状态
    private ArrayMap<Integer, Boolean> guideShownMap;

    // 当前滑动的位置
    private int currentIndex = 0;
    // 拍摄完成新增照片，返回时对应的位置
    private int returnIndex = 0;

    /**
     * Latest fix taken from onLocationSuccess. It stays null until the first event of type self
     * arrives, and saveCapturedPhoto checks it with LocationUtils.isValid before using it.
     */
    private BDLocation location;

    /**
     * Kept so a second delete request is ignored while this dialog is still showing.
     */
    private MyAlertDialog deleteDialog;
    // 有缺少照片记录，提前退出
    private MyAlertDialog lackPhotoDialog;
    /**
     * 是否已提示过缺少照片
     */
    private boolean notifiedLackOfPhoto;
    // 是否补录失败照片
    private boolean isRescueFail;

    /**
     * Positions in previewCommands that still lack a photo, each stored as both key and value. It
     * is null when nothing is missing, rebuilt by collectLackPhotos, and read by isLackPhoto while
     * command items are bound.
     */
    private SimpleArrayMap<Integer, Integer> lackPhotoMap;

    /**
     * Prefixes that openGuideDetail looks for at the start of bigPicUrl. The text after the prefix
     * and one following character is used as the image path or the link.
     */
    private final String imageType = "image";
    private final String linkType = "link";

    /**
     * Runs on the main thread per ThreadMode.MAIN. It keeps only events of type self that carry a
     * non-null location, so a later empty event never wipes an earlier fix.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSuccess(LocationEvent event) {
        String type = event.getType();
        if ("self".equals(type)) {
            BDLocation bdLocation = event.getBdLocation();
            if (bdLocation != null) {
                location = bdLocation;
            }
        }
    }

    /**
     * initViews must come first, because initEvents and loadIntentData both use the views it
     * finds. The location request is only started here and does not hold up the data load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_process_capture_guide);
        initViews();
        requestLocationPermission();
        initEvents();
        loadIntentData();
    }

    /**
     * Handles only the camera request code. On success a new photo is inserted before the trailing
     * placeholder, or the selected item is overwritten. On cancel the unused file is removed and,
     * if the selection was on the placeholder, it moves back to where it was before the launch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == RequestCodeConstant.REQUEST_CODE_TAKE_PHOTO) {
            if (resultCode == RESULT_OK) {
                if (isNewPhoto) {
                    // 插到最后一个空项之前
                    CommandDTO commandDTO = new CommandDTO();
                    // Numbers the new photo by how far the list exceeds totalPhotoCount. For
                    // example, with totalPhotoCount 3 and a list of four (three items plus the
                    // placeholder), picNewId is 1 and the item is named with suffix 1.
                    int picNewId = commandList.size() - totalPhotoCount;
                    // The new item gets a fresh id and a non-empty name, so isEmptyCommand never
                    // treats it as a placeholder even before its photo is saved.
                    commandDTO.id = CommandUtils.generateCommandId();
                    commandDTO.picNewId = picNewId;
                    commandDTO.name = "照片" + picNewId;
                    commandDTO.type = command.type;
                    commandDTO.optional = command.optional;
                    commandDTO.withoutWatermark = command.withoutWatermark;
                    // Inserts in front of the last element, the placeholder. After the insert the
                    // new item sits at size - 2, which is the index handed to saveCapturedPhoto.
                    commandList.add(commandList.size() - 1, commandDTO);
                    saveCapturedPhoto(commandList.size() - 2);
                } else {
                    // A recapture writes over the item selected when the camera was opened;
                    // currentIndex is not changed while the camera runs.
                    saveCapturedPhoto(currentIndex);
                }
            } else if (resultCode == RESULT_CANCELED) {
                // 取消拍照时删除照片文件
                if (photoFile != null && photoFile.exists()) {
                    // The file was created empty before launch, so a cancelled capture would
                    // otherwise leave an empty file in the image directory.
                    photoFile.delete();
                }
                // 当前是空项时恢复到拍摄前的位置
                if (isEmptyCommand(commandList.get(currentIndex))) {
                    // The strip had moved to the placeholder before launch. returnIndex, saved in
                    // launchCamera, puts the selection back, and the strip is redrawn so the
                    // highlight follows it.
                    currentIndex = returnIndex;
                    commandAdapter.notifyDataSetChanged();
                    updateCaptureButton(commandList.get(currentIndex));
                }
            }
        }
        // The superclass is called for every request code, after the camera result has been
        // handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only looks up and configures views. No data exists yet, so the adapters are attached later
     * by loadIntentData.
     */
    @Override
    protected void initViews() {
        toolsLeftLayout = findViewById(R.id.iv_tools_left);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);

        tvLeft.setText("");
        tvRight.setVisibility(View.GONE);

        tvTitle = findViewById(R.id.tv_title_center);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        rvPreviewPhoto = findViewById(R.id.rv_preview_photo);
        a_2.e(rvPreviewPhoto, 0);
        rvCommands = findViewById(R.id.rv_commands);
        a_2.b(rvCommands, 0);

        scrollMoreLayout = findViewById(R.id.fl_scroll_for_more);
        tvCapture = findViewById(R.id.tv_capture);
        // 拍摄指南引导会在视图绘制完成后再显示
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the guide is attempted once,
                // after the first layout pass has given toolsLeftLayout real bounds to anchor to.
                getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showCaptureGuide();
            }
        });
    }

    /**
     * 拍摄指南是否提示过，true 提示过 false 没提示过
     */
    private boolean isCaptureGuideShown() {
        // Reads the stored flag; it defaults to false, so a first run shows the guide.
        return PreferenceHelper.getInstance(this).getBoolean("isCaptureGuide", false);
    }

    /**
     * 显示拍摄指南
     */
    private void showCaptureGuide() {
        // Shows the overlay only when the flag is still false. The flag is then set to true either
        // way, so later visits skip the guide.
        if (!isCaptureGuideShown()) {
            highlightGuide = new b_2(this).m(0x99000000).f(toolsLeftLayout,
                    R.layout.info_guide_capture,
                    new zhy.com.highlight.d.a_2(0) {
                        @Override
                        public void b(float rectLeft, float rectTop, RectF rectF, b_2.d_2 marginInfo) {
                            // Derives the guide position from the anchor rectangle: one third of
                            // its right edge, and its bottom edge (top plus height) plus an extra
                            // offset. For example, an anchor whose right is 120 and whose top and
                            // height are 40 and 60 gives 40 and 100 plus that offset.
                            marginInfo.b = rectF.right / 3f;
                            marginInfo.a = rectF.top + rectF.height() + a;
                        }
                    },
                    new d_2(6, 6, 0)
            ).t(new zhy.com.highlight.c.a_2.a_3() {
                @Override
                public void a() {
                    // Removes the overlay through the instance held in highlightGuide.
                    highlightGuide.remove();
                }
            });
            highlightGuide.show();
        }
        // 标记拍摄指南已提示
        PreferenceHelper.getInstance(this).putBoolean("isCaptureGuide", true);
    }

    @Override
    protected void initEvents() {
        toolsLeftLayout.setOnClickListener(this);
        tvCapture.setOnClickListener(this);
        // Keeps the command strip and the capture button in step with the preview list, so that
        // swiping a photo selects the matching command.
        rvPreviewPhoto.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 改变图片，刷新下面列表，列表也要联动改变
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Acts only once scrolling settles. The first fully visible preview item
                    // becomes the selection. -1 (no item fully visible) and an unchanged index are
                    // ignored to avoid needless redraws.
                    int position = ((LinearLayoutManager) rvPreviewPhoto.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (currentIndex == position || position == -1) {
                        return;
                    }
                    currentIndex = position;
                    commandAdapter.notifyDataSetChanged();
                    // The same index is valid in both lists because previewCommands is commandList
                    // without its trailing placeholder.
                    rvCommands.scrollToPosition(position);
                    updateCaptureButton(commandList.get(currentIndex));
                }
            }
        });
        rvCommands.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 判断是否可以右移，没有表示到边界了
                if (!rvCommands.canScrollHorizontally(1)) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tools_left:
                // Leaves only if no photos are missing; otherwise checkLackPhotosBeforeExit shows
                // the dialog and the screen stays open.
                if (checkLackPhotosBeforeExit()) {
                    finish();
                }
                break;
            case R.id.tv_capture:
                // commandList stays null when loadIntentData returned early on missing intent
                // data, so the capture button then does nothing.
                if (commandList == null) {
                    break;
                }
                // The button adds a new photo when the selection is the empty placeholder, and
                // redoes the selected item otherwise.
                requestCameraPermission(isEmptyCommand(commandList.get(currentIndex)));
                break;
            default:
                break;
        }
    }

    /**
     * Reads the intent, loads the stored task, builds both lists and adapters, then picks the
     * starting selection. Each step depends on the one before it, so the order of the calls below
     * matters.
     */
    private void loadIntentData() {
        requestId = getIntent().getStringExtra("EXTRA_REQUEST_ID");
        command = getIntent().getParcelableExtra("COMMAND_PHOTO");
        commandIndex = getIntent().getIntExtra("COMMAND_PHOTO_POSITION", 0);
        isRescueFail = getIntent().getBooleanExtra("COMMAND_PHOTO_RESCUE_FAIL", false);
        // Without a request id or a parent command nothing is built. The hint is hidden and
        // commandList stays null, which later guards check.
        if (TextUtils.isEmpty(requestId) || command == null) {
            scrollMoreLayout.setVisibility(View.GONE);
            return;
        }
        requiredPhotoCount = CommandUtils.getRequiredPhotoCount(command);
        // In rescue mode the total comes from CommandUtils with isRescueFail passed in, so the
        // title count can differ from normal mode.
        totalPhotoCount = CommandUtils.getTotalPhotoCount(command, isRescueFail);
        commandList = CommandUtils.getSubCommands(command);
        // 过滤补拍相关的列表
        if(isRescueFail) {
            // Rescue mode narrows the list to failed or already-photographed items; see
            // filterFailedCommands.
            commandList = filterFailedCommands(commandList);
        }
        if (taskDao == null) {
            taskDao = new TaskDataStore(getContext());
        }
        // The task must exist in the store and carry a service type. Otherwise the screen closes
        // before any adapter is created.
        TaskInfoDTO dto = new TaskInfoDTO().copyRealmObjectToDTO(taskDao.findByRequestId(requestId));
        if (dto == null || dto.serviceTypeDTO == null) {
            finish();
            return;
        }
        copyRight = dto.imageCopyRight;

        // refreshPreviewList leaves out a trailing empty item whether or not
        // ensurePlaceholderCommand adds one afterwards, so the preview never shows the
        // placeholder.
        refreshPreviewList();
        ensurePlaceholderCommand();

        // Starts empty, with capacity for one entry per item. The guide toggle in the preview adds
        // entries keyed by position.
        guideShownMap = new ArrayMap(commandList.size());
        updateTitle();
        setupPreviewAdapter();
        setupCommandAdapter();
        // Runs after both adapters are attached, because it scrolls both lists to the chosen
        // index.
        initCurrentCommand();

        // LocationRecordManager starts recording here; saveCapturedPhoto falls back on its stored
        // location when there is no valid live fix.
        LocationRecordManager.getInstance().startRecord();
    }

    /**
     * Keeps items flagged failedRequired and items that already have a local photo path, in their
     * original order. A null input gives an empty list. If nothing qualifies, the full sub-command
     * list of the parent command is used instead.
     */
    private List<CommandDTO> filterFailedCommands(List<CommandDTO> commandDTOList) {
        if(commandDTOList == null) {
            return new ArrayList<>();
        }
        List<CommandDTO> lFailCommandList = new ArrayList<>();
        int lCommandSize = commandDTOList.size();
        for(int i = 0; i < lCommandSize; i++) {
            CommandDTO lFailCommand = commandDTOList.get(i);
            if(lFailCommand.failedRequired) {
                lFailCommandList.add(lFailCommand);
            } else if(!TextUtils.isEmpty(lFailCommand.picPath)) {
                lFailCommandList.add(lFailCommand);
            }
        }
        if(lFailCommandList.isEmpty()) {
            lFailCommandList = CommandUtils.getSubCommands(command);
        }
        return lFailCommandList;
    }

    /**
     * 初始化当前操作命令，使用第一个为标识位，如果存在未完成的则选择第一个未完成的命令，否则选择第一个命令
     */
    private void initCurrentCommand() {
        // With zero or one item there is nothing to search. A single item only updates the capture
        // button, with currentIndex still at its default of 0.
        if (commandList == null || commandList.isEmpty() || commandList.size() == 1) {
            if (commandList != null && !commandList.isEmpty()) {
                updateCaptureButton(commandList.get(currentIndex));
            }
            return;
        }
        // -1 means every item is complete, in which case currentIndex keeps its default of 0 and
        // neither list is scrolled.
        int index = CommandUtils.findFirstIncompleteIndex(commandList, isRescueFail);
        if (index != -1) {
            // 默认的位置为 0
            currentIndex = index;
            rvCommands.scrollToPosition(currentIndex);
            rvPreviewPhoto.scrollToPosition(currentIndex);
        }
        updateCaptureButton(commandList.get(currentIndex));
    }

    /**
     * 寻找需匹配的命令下标
     */
    private int findMatchingCommandIndex(List<CommandDTO> realCommands, int position) {
        // Maps a position in the filtered commandList back to an index in the full stored list.
        // Items with a guide URL match by name, and items without one match by local photo path.
        // The result is -1 when the list is null or nothing matches.
        if(realCommands == null) {
            return -1;
        }
        CommandDTO needFindCommand = commandList.get(position);
        int size = realCommands.size();
        for(int i = 0; i < size; i++) {
            CommandDTO commandDTO = realCommands.get(i);
            // An item with a guide URL but an empty name fails both branches and so returns -1.
            if(!TextUtils.isEmpty(needFindCommand.picUrl) && !TextUtils.isEmpty(needFindCommand.name) && needFindCommand.name.equals(commandDTO.name)) {
                return i;
            } else if(TextUtils.isEmpty(needFindCommand.picUrl) && !TextUtils.isEmpty(needFindCommand.picPath) && needFindCommand.picPath.equals(commandDTO.picPath)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据已拍摄数量和需要的照片数，在列表末尾添加或删除空命令
     */
    private void ensurePlaceholderCommand() {
        // When requiredPhotoCount is -1 a placeholder is always kept at the end. Otherwise one is
        // added only while captures fall short and the list is shorter than the count, and it is
        // removed once captures reach the count. For example, with a count of 4 and three items of
        // which two are captured, a placeholder is added, giving four.
        if (requiredPhotoCount == -1) {
            // 最后不是空项才需要添加
            if (!isLastCommandEmpty()) {
                commandList.add(new CommandDTO());
            }
        } else {
            int capturedCount = CommandUtils.countCapturedPhotos(commandList);
            if (capturedCount < requiredPhotoCount) {
                // 拍摄数量不足，且命令数小于需要的照片数，在最后添加一项空项
                if (!isLastCommandEmpty()) {
                    if (commandList.size() < requiredPhotoCount) {
                        commandList.add(new CommandDTO());
                    }
                }
            } else {
                // 如果已经拍摄达到规定数量，不添加空照片，将最后一项空照片删除
                if (isLastCommandEmpty()) {
                    // Only a trailing empty item is removed; empty items elsewhere in the list are
                    // left as they are.
                    commandList.remove(commandList.size() - 1);
                }
            }
        }
    }

    /**
     * 刷新预览列表项，如果命令列表最后一项是空项，则预览不展示该项
     */
    private void refreshPreviewList() {
        // A fresh list is made on first use. Later calls clear and refill the same instance, which
        // is the one later passed to previewAdapter.
        if(commandList == null || commandList.isEmpty()) {
            previewCommands = null;
        }
        if(previewCommands == null) {
            previewCommands = new ArrayList<>();
        } else {
            previewCommands.clear();
        }
        if(isLastCommandEmpty()) {
           // addAll copies the elements out of the subList view, so previewCommands does not
           // depend on that view afterwards.
           previewCommands.addAll(commandList.subList(0, commandList.size() - 1));
        } else {
            previewCommands.addAll(commandList);
        }
    }

    /**
     * 初始化拍摄照片预览列表
     */
    private void setupPreviewAdapter() {
        // Each preview item is in one of three states: photo only (no guide URL, or captured with
        // the guide off), guide panel without a toggle (guide URL, not captured), or guide panel
        // with the toggle on (captured, and toggled on for this position).
        previewAdapter = new RecyclerViewAdapter<>(getContext(), previewCommands, R.layout.item_task_process_capture_guide_preview, new c_2<CommandDTO>() {
            @Override
            public void a(RecyclerViewViewHolder holder, final int position, CommandDTO commandDTO) {
                ImageView ivPhoto = holder.getView(R.id.iv_photo);
                ConstraintLayout llPhotoDesc = holder.getView(R.id.ll_photo_desc);
                TextView tvCommandType = holder.getView(R.id.tv_command_type);
                TextView tvCommandDesc = holder.getView(R.id.tv_command_desc);
                ImageView ivGuideImage = holder.getView(R.id.iv_guide_image);
                TextView tvSwitchGuide = holder.getView(R.id.tv_guide);
                TextView tvGuideDetail = holder.getView(R.id.tv_guide_detail);
                CommandDTO lCommand = commandDTO;
                // 没有指南图片的命令，只显示照片
                if (TextUtils.isEmpty(commandDTO.picUrl)) {
                    ivPhoto.setVisibility(View.VISIBLE);
                    tvCommandType.setText(commandDTO.name);
                    llPhotoDesc.setVisibility(View.GONE);
                    tvGuideDetail.setVisibility(View.GONE);
                    updateGuideSwitch(tvSwitchGuide, null);
                } else {
                    // 有指南图片的命令
                    if (TextUtils.isEmpty(commandDTO.picPath)) {
                        // Nothing has been taken yet, so the guide panel replaces the photo and
                        // the toggle stays hidden until there is a photo to switch back to.
                        ivPhoto.setVisibility(View.GONE);
                        tvCommandType.setText(commandDTO.name);
                        setDescText(tvCommandDesc, commandDTO.desc);
                        llPhotoDesc.setVisibility(View.VISIBLE);
                        tvGuideDetail.setVisibility(View.VISIBLE);
                        updateGuideDetailVisibility(tvGuideDetail, commandDTO);
                        // 未拍摄时不显示拍摄指南开关
                        updateGuideSwitch(tvSwitchGuide, null);
                    } else {
                        // The map is keyed by adapter position, so the toggle state belongs to the
                        // position rather than to the item. The command strip clears the entry
                        // when that position is selected.
                        if (guideShownMap.containsKey(position) && guideShownMap.get(position)) {
                            // 已开启拍摄指南，显示图片指示
                            ivPhoto.setVisibility(View.GONE);
                            tvCommandType.setText(commandDTO.name);
                            setDescText(tvCommandDesc, commandDTO.desc);
                            llPhotoDesc.setVisibility(View.VISIBLE);
                            tvGuideDetail.setVisibility(View.VISIBLE);
                            updateGuideDetailVisibility(tvGuideDetail, commandDTO);
                            updateGuideSwitch(tvSwitchGuide, false);
                        } else {
                            // 照片显示
                            ivPhoto.setVisibility(View.VISIBLE);
                            tvCommandType.setText(commandDTO.name);
                            llPhotoDesc.setVisibility(View.GONE);
                            tvGuideDetail.setVisibility(View.GONE);
                            updateGuideSwitch(tvSwitchGuide, true);
                        }
                    }
                }

                if (llPhotoDesc.getVisibility() == View.VISIBLE) {
                    // 设置图片的高度
                    if (guideImageHeight == 0) {
                        llPhotoDesc.measure(0, 0);
                        guideImageHeight = (int) (llPhotoDesc.getMeasuredHeight() * 0.9);
                    }
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivGuideImage.getLayoutParams();
                    params.height = guideImageHeight;
                    ivGuideImage.setLayoutParams(params);
                    // The guide image comes from the full remote URL, while the photo branch below
                    // loads the local picPath.
                    ImageLoadManager.loadImage(getContext(), ivGuideImage, ImageLoadManager.getFullUrl(commandDTO.picUrl), R.drawable.ic_capture_default);
                } else {
                    ImageLoadManager.loadImage(getContext(), ivPhoto, commandDTO.picPath, R.drawable.ic_capture_default);
                }

                // 切换显示拍摄指南
                tvSwitchGuide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean showOpen;
                        // A position with no entry turns the guide on at the first tap; after that
                        // each tap flips the stored value.
                        if (!guideShownMap.containsKey(position)) {
                            showOpen = true;
                        } else {
                            showOpen = !guideShownMap.get(position);
                        }
                        guideShownMap.put(position, showOpen);
                        updateGuideSwitch(tvSwitchGuide, showOpen);
                        // Rebinding the item lets the three-state logic above redraw the panel
                        // from the updated map.
                        previewAdapter.notifyItemChanged(position);
                    }
                });
                // 点击后打开指南详情或预览已拍摄的照片
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 如果是显示状态说明是系统说明，否则是查勘图片
                        if (tvGuideDetail.getVisibility() == View.VISIBLE) {
                            openGuideDetail(lCommand);
                        } else {
                            if (ivPhoto.getVisibility() == View.VISIBLE) {
                                // 可预览图片
                                if(!CommandUtils.isCaptured(previewCommands.get(position))) {
                                    return;
                                }
                                // Opens the viewer over every captured path in the preview list,
                                // starting at the path that matches the tapped item. For example,
                                // if items 0 and 2 have photos and item 2 is tapped, the viewer
                                // starts at index 1. If no path matches, it starts at 0.
                                List<String> images = CommandUtils.getImagePaths(previewCommands);
                                if (images == null || images.isEmpty()) {
                                    return;
                                }
                                String lPicPath = previewCommands.get(position).picPath;
                                int targetPosition = 0;
                                for (int i = 0; i < images.size(); i++) {
                                    if (images.get(i).equals(lPicPath)) {
                                        targetPosition = i;
                                        break;
                                    }
                                }
                                Intent previewIntent = new Intent(getContext(), TaskProcessCapturePreviewActivity.class);
                                previewIntent.putStringArrayListExtra("images", (ArrayList<String>) images);
                                previewIntent.putExtra("position", targetPosition);
                                startActivity(previewIntent);
                            }
                        }
                    }
                });
            }
        });
        rvPreviewPhoto.setAdapter(this.previewAdapter);
    }

    /**
     * 初始化拍摄命令列表
     */
    private void setupCommandAdapter() {
        // Each item view gets its command, a selection state, a lack marker and click and delete
        // handlers; the handlers read currentIndex to decide between selecting and capturing.
        commandAdapter = new RecyclerViewAdapter<CommandDTO>(getContext(), commandList, R.layout.item_task_process_capture_guide_command, new c_2<CommandDTO>() {

            @Override
            public void a(RecyclerViewViewHolder holder, final int position, CommandDTO commandDTO) {
                CommandDTO lCommandDTO = commandDTO;
                TaskProcessCaptureItemView taskProcessCaptureItemView = (TaskProcessCaptureItemView) holder.itemView;
                taskProcessCaptureItemView.setData(commandDTO);
                // The placeholder is never highlighted, even when selected, so only real items
                // show the selected style.
                if (currentIndex == position && !isEmptyCommand(commandDTO)) {
                    // 拍摄完成不显示缺少红色文案
                    taskProcessCaptureItemView.setSelected(true);
                } else {
                    // 未选中的时候根据拍照数量判断，需要显示红色
                    taskProcessCaptureItemView.setSelected(false);
                    // Marked only when collectLackPhotos has filled lackPhotoMap, which happens on
                    // exit checks and, once the user has chosen to continue, after each save.
                    if(isLackPhoto(position)) {
                        taskProcessCaptureItemView.showLackState();
                    }
                }
                taskProcessCaptureItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (currentIndex == position) {
                            // Tapping the already selected placeholder opens the camera for a new
                            // photo; tapping a selected real item does nothing.
                            if (isEmptyCommand(lCommandDTO)) {
                                // 如果未拍摄，拍摄完成返回列表
                                requestCameraPermission(true);
                            }
                        } else {
                            if (isEmptyCommand(lCommandDTO)) {
                                // 如果未拍摄，打开相机拍摄
                                requestCameraPermission(true);
                            }
                            // The index is set even when the camera is about to open, so that
                            // returnIndex, stored in launchCamera, still holds the previous
                            // selection.
                            currentIndex = position;
                            // 如果存在引导，去掉引导
                            if (guideShownMap != null && guideShownMap.containsKey(position)) {
                                // Selecting a position turns off its guide toggle, so the preview
                                // shows the photo again.
                                guideShownMap.remove(position);
                                previewAdapter.notifyItemChanged(position);
                            }
                            updateCaptureButton(lCommandDTO);
                            // 如果含有选中的，上一项会状态不对，刷新所有
                            commandAdapter.notifyDataSetChanged();
                            // 非空项时预览列表滑动到对应位置
                            if (!isEmptyCommand(lCommandDTO)) {
                                // The preview has no slot for the placeholder, so it only scrolls
                                // for real items.
                                rvPreviewPhoto.smoothScrollToPosition(position);
                            }
                            // 当前操作也要滑动到对应位置
                            rvCommands.scrollToPosition(position);
                        }
                    }
                });
                taskProcessCaptureItemView.setOnDeleteListener(new TaskProcessCaptureItemView.OnDeleteListener() {
                    @Override
                    public void onDelete() {
                        // The adapter position is passed to confirmDeletePhoto, which in rescue
                        // mode maps it back to the full stored list.
                        confirmDeletePhoto(position);
                    }
                });
            }
        });
        rvCommands.setAdapter(this.commandAdapter);
    }

    private void updateTitle() {
        if (command == null) return;
        // For example, a parent named Doors with 2 captured photos out of a total of 5 shows
        // Doors(2/5).
        tvTitle.setText(command.name + "(" + CommandUtils.countCapturedPhotos(commandList) + "/" + totalPhotoCount + ")");
    }

    /**
     * The button switches between capture and redo text and background depending on whether the
     * given item counts as captured.
     */
    private void updateCaptureButton(CommandDTO commandDTO) {
        boolean isCaptured = CommandUtils.isCaptured(commandDTO);
        if (isCaptured) {
            tvCapture.setText(R.string.task_capture_redo);
            tvCapture.setBackgroundResource(R.drawable.btn_task_process_capture_guide_capture_retry);
        } else {
            tvCapture.setText(R.string.capture_photo);
            tvCapture.setBackgroundResource(R.drawable.btn_task_process_capture_guide_capture);
        }
    }

    /**
     * The detail link is shown only when the item has a bigPicUrl, which openGuideDetail needs.
     */
    private void updateGuideDetailVisibility(TextView textView, CommandDTO commandDTO) {
        if (commandDTO != null && !TextUtils.isEmpty(commandDTO.bigPicUrl)) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * A null value hides the toggle; true and false show it with the open or close style and text.
     */
    private void updateGuideSwitch(TextView textView, Boolean showOpen) {
        if (showOpen == null) {
            textView.setVisibility(View.GONE);
        } else {
            if (showOpen) {
                textView.setBackgroundResource(R.drawable.btn_task_process_capture_guide_open);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.ciara_white));
                textView.setText(R.string.capture_guide_open);
            } else {
                textView.setBackgroundResource(R.drawable.btn_task_process_capture_guide_close);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.capture_guide_close));
                textView.setText(R.string.capture_guide_close);
            }
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 如果高度太小，强制设置最多显示三行，避免只显示一行字
     */
    private void setDescText(TextView textview, String desc) {
        // Screens shorter than 2000 px are capped at three lines with an ellipsis, so the
        // description does not squeeze the guide image.
        if (ScreenUtils.getScreenHeight(getContext()) < 2000) {
            // 最多三行
            textview.setMaxLines(3);
            textview.setEllipsize(TextUtils.TruncateAt.END);
        }
        // The text goes through DebugLog.toSpannedText with the view's line height rather than
        // being set as plain text.
        textview.setText(DebugLog.toSpannedText(getContext(), desc, textview.getLineHeight()));
    }

    /**
     * 对应的最后一项是否是空项，空项是没有相关参数的一项空命令
     */
    private boolean isLastCommandEmpty() {
        // An empty or null list has no placeholder, so this returns false.
        if (commandList == null || commandList.isEmpty()) return false;
        CommandDTO commandDTO = commandList.get(commandList.size() - 1);
        return isEmptyCommand(commandDTO);
    }

    /**
     * null counts as empty. An item is empty only when both its name and picPath are empty, so any
     * named or photographed item is a real item.
     */
    private boolean isEmptyCommand(CommandDTO commandDTO) {
        if (commandDTO == null) return true;
        return TextUtils.isEmpty(commandDTO.name)
                && TextUtils.isEmpty(commandDTO.picPath);
    }

    private void requestLocationPermission() {
        // The callback with the result list ignores it, and the one with the never flag only shows
        // a toast. Capturing still works without location, and saveCapturedPhoto then falls back
        // to the recorded location.
        l.N(this)
                .o("android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_BACKGROUND_LOCATION")
                .q(new b.c.a.e() {
                    @Override
                    public void b(List<String> permissions, boolean all) {
                    }

                    @Override
                    public void a(List<String> permissions, boolean never) {
                        ToastUtils.show(getString(R.string.location_permission_error));
                    }
                });
    }

    /**
     * 请求拍照权限
     *
     * @param isNew true 拍摄后新增照片 false 重拍当前项照片
     */
    private void requestCameraPermission(boolean isNew) {
        // launchCamera runs only when b is called with all set to true; a partial grant does
        // nothing.
        l.N(this).o("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA").q(new b.c.a.e() {
            @Override
            public void b(List<String> permissions, boolean all) {
                if (all) {
                    launchCamera(isNew);
                }
            }

            @Override
            public void a(List<String> permissions, boolean never) {
                ToastUtils.show(getString(R.string.capture_permission_error));
            }
        });
    }

    /**
     * @param isNew true 拍摄后新增照片 false 重拍当前项照片
     */
    private void launchCamera(boolean isNew) {
        // isNewPhoto must be set before the launch because onActivityResult reads it to choose
        // between adding and overwriting.
        isNewPhoto = isNew;
        photoFile = createImageFile();
        // 记录当前位置，恢复时使用
        if (isNewPhoto) {
            // Saved only for new photos, because only then can a cancel leave the selection on the
            // placeholder.
            returnIndex = currentIndex;
        }

        if (photoFile != null) {
            // A stored camera package is reused. Otherwise one is looked up once and stored for
            // later launches.
            String defaultCameraPackage = AppConfig.getInstance(getContext()).getDefaultCameraPackage();
            if (TextUtils.isEmpty(defaultCameraPackage)) {
                // 获取系统默认相机的包名
                defaultCameraPackage = CommandUtils.getDefaultCameraPackage(this);
                AppConfig.getInstance(getContext()).setDefaultCameraPackage(defaultCameraPackage);
            }
            // The camera app gets a content URI rather than a file path; the two grant flags below
            // allow it to read and write that URI.
            Uri imgUri = FileProviderUtils.getUriForFile(getContext(), photoFile);
            try {
                Intent intent;
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (!TextUtils.isEmpty(defaultCameraPackage)) {
                    // An empty package leaves the intent open to any app that can handle image
                    // capture.
                    intent.setPackage(defaultCameraPackage);
                }
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    intent.putExtra("orientation", 0);
                }
                // EXTRA_OUTPUT makes the camera app write the full image into photoFile, which is
                // what saveCapturedPhoto reads.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                startActivityForResult(intent, RequestCodeConstant.REQUEST_CODE_TAKE_PHOTO);
            } catch (Exception e) {
                // 如果默认打开相机失败，置空默认相机重新打开
                AppConfig.getInstance(getContext()).setDefaultCameraPackage(null);
                // If starting the targeted camera throws, the stored package is cleared so the
                // next launch looks it up again, and the same capture is retried without a target
                // package.
                Intent intent;
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    intent.putExtra("orientation", 0);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                startActivityForResult(intent, RequestCodeConstant.REQUEST_CODE_TAKE_PHOTO);
            }
        }
    }

    /**
     * Returns a new, empty file in the image directory, deleting any file of the same name first.
     * It returns null on IOException or when creation fails, and launchCamera then does nothing.
     */
    public File createImageFile() {
        try {
            String picPath = ImageFileUtils.createImageFileName();
            File storageDir = new File(StorageHelper.getImageDir(getContext()));

            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }

            File image = new File(storageDir.getAbsolutePath(), picPath);
            if (image.exists()) {
                image.delete();
            }
            if (image.createNewFile()) {
                return image;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 使用子线程，避免阻塞主线程
     *
     * @param savePosition 保存时的位置
     */
    private void saveCapturedPhoto(final int savePosition) {
        // Does the slow work (location lookup, watermark, EXIF read, database write) on a new
        // thread behind a loading indicator. The UI is only updated later, inside
        // saveCommandPhoto.
        if (photoFile != null && photoFile.exists()) {
            showLoading(R.string.loading);
            new Thread() {
                @Override
                public void run() {
                    int position = savePosition;
                    long nowTime = CommonUtils.currentTimeMillis();
                    String currentTime = CommonUtils.formatDateTime(nowTime);
                    CommandDTO commandDTO = commandList.get(position);
                    // Decided before the item is overwritten: an item that already had a path is a
                    // recapture, so refreshAfterCapture will keep the selection where it is.
                    boolean isRecapture = !TextUtils.isEmpty(commandDTO.picPath);

                    // A valid live fix is preferred. Without one, the location recorded for this
                    // request is used, and without that the coordinates are 0.0 with an empty GPS
                    // time.
                    if (LocationUtils.isValid(location)) {
                        commandDTO.latituide = location.getLatitude();
                        commandDTO.longituide = location.getLongitude();
                        commandDTO.gpsTime = location.getTime();
                        // 记录当前定位
                        updateLocationRecord(null, nowTime);
                    } else {
                        RecordLocation recordLocation = LocationRecordManager.getInstance().getRecordLocation(requestId);
                        if (recordLocation == null) {
                            commandDTO.latituide = 0.0;
                            commandDTO.longituide = 0.0;
                            commandDTO.gpsTime = "";
                            DebugLog.d("记录拍照经纬度------recordLocation is null");
                        } else {
                            commandDTO.latituide = recordLocation.getLatituide();
                            commandDTO.longituide = recordLocation.getLongituide();
                            commandDTO.gpsTime = recordLocation.getGpsTime();
                            updateLocationRecord(recordLocation, nowTime);
                            DebugLog.d("记录拍照经纬度------lat:" + recordLocation.getLatituide() + ",log:" + recordLocation.getLongituide());
                        }
                    }
                    boolean withoutWatermark = false;
                    // The parent's withoutWatermark setting is used only when the parent's code
                    // equals that constant; for any other code the flag stays false.
                    if ("SJZPH".equals(command.code)) {
                        // 查看是否有配置，如果有配置不显示，否则显示
                        withoutWatermark = command.withoutWatermark;
                    }
                    boolean lWithoutWatermark = withoutWatermark;
                    try {
                        // The last boolean asks for the watermark unless withoutWatermark is set.
                        // The callback continues to saveCommandPhoto. If the call throws, the
                        // photo is saved as it is, with the same flags.
                        ImageFileUtils.addWatermark(copyRight, getContext(), true, photoFile.getAbsolutePath(),
                                new PhotoParam(SessionManager.getInstance().getUserName(), commandDTO.latituide, commandDTO.longituide, CaptureState.getInstance().getAddress(), currentTime, commandDTO.gpsTime, 0), !withoutWatermark,
                                (imageWidth, imageHeight) -> {
                                    onWatermarkFinished(commandDTO, position, currentTime, lWithoutWatermark, isRecapture, imageWidth, imageHeight);
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                        saveCommandPhoto(commandDTO, position, currentTime, withoutWatermark, isRecapture);
                    }
                }

                // The width and height from the callback are not used; saveCommandPhoto reads the
                // dimensions from the file itself.
                private void onWatermarkFinished(CommandDTO commandDTO, int position, String currentTime, boolean withoutWatermark, boolean isRecapture, int imageWidth, int imageHeight) {
                    saveCommandPhoto(commandDTO, position, currentTime, withoutWatermark, isRecapture);
                }
            }.start();
        }
    }

    /**
     * 拍摄后保存照片标记
     *
     * @param commandDTO    命令对象
     * @param position      保存时的位置
     * @param currentTime   拍摄时间
     * @param withoutWatermark 是否不加水印
     * @param isRecapture   是否是重拍项目
     */
    private void saveCommandPhoto(CommandDTO commandDTO, int position, String currentTime, boolean withoutWatermark, boolean isRecapture) {
        // Marks the item as complete and not yet uploaded, pointing at the new file. isUpload is
        // reset even on a recapture so the new image is sent again.
        commandDTO.picTime = currentTime;
        // An item whose own code equals that constant takes the inverse of its own
        // withoutWatermark. Any other item takes the flag passed in, which is false unless the
        // parent's code matched.
        if ("SJZPH".equals(commandDTO.code)) {
            // 查看是否有配置，如果有配置不显示，否则显示
            commandDTO.needReWaterMark = !commandDTO.withoutWatermark;
        } else {
            commandDTO.needReWaterMark = withoutWatermark;
        }
        commandDTO.picPath = photoFile.getAbsolutePath();
        commandDTO.isComplete = true;
        commandDTO.isUpload = false;
        try {
            // Reads ImageWidth and ImageLength from the EXIF data, defaulting to 0. Only an
            // exception switches to ImageFileUtils.getImageSize; a result of 0 from EXIF is kept.
            ExifInterface exifInterface = new ExifInterface(photoFile.getAbsolutePath());
            commandDTO.imgWidth = exifInterface.getAttributeInt("ImageWidth", 0);
            commandDTO.imgHeight = exifInterface.getAttributeInt("ImageLength", 0);
        } catch (Exception e) {
            int[] result = ImageFileUtils.getImageSize(photoFile.getAbsolutePath());
            if(result != null) {
                commandDTO.imgWidth = result[0];
                commandDTO.imgHeight = result[1];
            }
        }

        if (taskDao == null) {
            taskDao = new TaskDataStore(getContext());
        }
        // The task is reloaded from the store rather than patched in memory, so the save starts
        // from the latest stored state.
        TaskInfoDTO dto = new TaskInfoDTO().copyRealmObjectToDTO(taskDao.findByRequestId(requestId));
        if (dto == null || dto.serviceTypeDTO == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    ToastUtils.show(getContext().getString(R.string.database_error_go_try));
                    finish();
                }
            });
            return;
        }
        copyRight = dto.imageCopyRight;

        // Guarantees a list to set or add into. commandIndex selects the parent command within the
        // task flow.
        if (dto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands == null) {
            dto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands = new ArrayList<>();
        }
        if(isRescueFail) {
            // In rescue mode commandList is a filtered view, so the position must be mapped back
            // to the full stored list before writing.
            position = findMatchingCommandIndex(dto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands, position);
        }
        // 说明这是重拍的项目
        if (position != -1) {
            // A position inside the stored list replaces that entry. A position past its end, as
            // for a newly added photo, is appended, and so is -1 from an unmatched rescue lookup.
            if (position <= dto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands.size() - 1) {
                dto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands.set(position, commandDTO);
            } else {
                dto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands.add(commandDTO);
            }
        } else {
            // 不是重拍项目
            dto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands.add(commandDTO);
        }

        // Converts the DTO back into the store's object form and saves it before any UI change, so
        // the lists below are rebuilt from what was saved.
        taskDao.save(dto.convertToRealmObject());

        // 重新关联commandList  没有使用重新赋值，引用对象已发生改变
        // This method runs on the worker thread from saveCapturedPhoto, so the list and view
        // updates are posted to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared and refilled in place, because commandAdapter was built over this same
                // list instance.
                commandList.clear();
                if(!isRescueFail) {
                    commandList.addAll(dto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands);
                } else {
                    commandList.addAll(filterFailedCommands(dto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands));
                }
                hideLoading();
                // Called with no delete position, so refreshAfterCapture takes its after-capture
                // branch.
                refreshAfterCapture(null, isRecapture);
            }
        });
    }

    /**
     * 拍摄完成之后刷新
     *
     * @param deletePosition 删除照片的位置
     * @param isRecapture    是否是重拍照片
     */
    private void refreshAfterCapture(Integer deletePosition, boolean isRecapture) {
        // The placeholder rule runs first so that previewCommands and the lack map are built from
        // the final list.
        ensurePlaceholderCommand();
        refreshPreviewList();
        // 如果是缺照片通知过，录入照片后重新刷新缺照片列表
        if (notifiedLackOfPhoto) {
            collectLackPhotos();
        }

        if (!isRecapture) {
            if (deletePosition != null) {
                // After removing an added photo (at or past totalPhotoCount) the selection steps
                // back one. For example, with a total of 3, deleting position 4 while index 4 is
                // selected leaves index 3. Index 0 is never decremented.
                if (deletePosition >= totalPhotoCount && currentIndex <= commandList.size()) {
                    // 删除后有选中项，则需要减一
                    if (currentIndex != 0) {
                        currentIndex = currentIndex - 1;
                    }
                }
            } else {
                // 拍摄新照片后选中下一项
                if (currentIndex < commandList.size() - 1) {
                    int notCompleteIndex = CommandUtils.findFirstIncompleteIndex(commandList, isRescueFail);
                    if (notCompleteIndex != -1) {
                        currentIndex = notCompleteIndex;
                        rvCommands.smoothScrollToPosition(currentIndex);
                    } else {
                        // 下一项是空项时只滚动，不改变选中
                        if (isEmptyCommand(commandList.get(currentIndex + 1))) {
                            // 保持在最后一项
                            rvCommands.smoothScrollToPosition(currentIndex + 1);
                        } else {
                            currentIndex++;
                            rvCommands.smoothScrollToPosition(currentIndex);
                        }
                    }
                    // The preview is scrolled only while a placeholder closes the list and the
                    // selection is not the last element.
                    if (currentIndex + 1 < commandList.size() && isLastCommandEmpty()) {
                        rvPreviewPhoto.smoothScrollToPosition(currentIndex);
                    }
                }
            }
        }
        commandAdapter.g(commandList);
        previewAdapter.g(previewCommands);
        updateTitle();
        // After removals currentIndex can equal the list size; the last item then drives the
        // capture button instead.
        if (currentIndex >= commandList.size()) {
            updateCaptureButton(commandList.get(commandList.size() - 1));
        } else {
            updateCaptureButton(commandList.get(currentIndex));
        }
    }

    /**
     * 更新位置定时器
     */
    private void updateLocationRecord(RecordLocation recordLocation, long nowTime) {
        // Radii above 80 are stored as 45 before saving. For example, 120 becomes 45 while 60 is
        // kept. The live fix object itself is changed, not a copy of it.
        if (recordLocation == null) {
            BDLocation lBdLocation = location;
            if (lBdLocation.getRadius() > 80) {
                lBdLocation.setRadius(45f);
            }
            LocationRecordManager.getInstance().saveLocationRecord(lBdLocation, null, requestId, nowTime);
        } else {
            if (recordLocation.getRadius() > 80) {
                recordLocation.setRadius(45f);
            }
            LocationRecordManager.getInstance().saveLocationRecord(null, recordLocation, requestId, nowTime);
        }
    }

    /**
     * 确认删除拍摄照片
     */
    private void confirmDeletePhoto(final int position) {
        // Only one confirmation dialog is shown at a time; a second request while it is open is
        // ignored.
        if (deleteDialog != null && deleteDialog.isShowing()) return;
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
                // The delete runs on the main thread from the dialog's click handler, so
                // deleteCommandPhoto updates the lists directly.
                deleteCommandPhoto(position);
                dialog.dismiss();
            }
        });
        deleteDialog = builder.create();
        deleteDialog.show();
    }

    /**
     * 删除拍摄的命令照片，剩余没有拍摄的不变，并记录删除操作以便上传
     */
    private void deleteCommandPhoto(int position) {
        // Deletes from the stored task, records the deletion for upload, then rebuilds commandList
        // from what was saved.
        if (taskDao == null) {
            taskDao = new TaskDataStore(this);
        }
        TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskDao.findByRequestId(requestId));
        if (taskInfoDTO == null) {
            return;
        }
        List<CommandDTO> lCommandDTOList = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
        if (lCommandDTOList == null || lCommandDTOList.isEmpty()) {
            return;
        }
        CommandDTO lCommandDTO = lCommandDTOList.get(commandIndex);
        if (lCommandDTO == null) {
            return;
        }
        List<CommandDTO> commands = lCommandDTO.commands;
        // The position is checked against the full stored list before any rescue mapping. An
        // out-of-range position returns without deleting.
        if (commands == null || commands.size() <= position) {
            return;
        }
        if(isRescueFail) {
            position = findMatchingCommandIndex(lCommandDTOList.get(commandIndex).commands, position);
            if (position == -1) {
                return;
            }
        }
        CommandDTO lItemCommandDTO = lCommandDTOList.get(commandIndex).commands.get(position);

        // 添加进数据表
        TaskAssetsUploadDao taskAssetsUploadDao = new TaskAssetsUploadDao();
        TaskAssetsUpLoad taskAssetsUpLoad = new TaskAssetsUpLoad();
        taskAssetsUpLoad.setRequestId(taskInfoDTO.requestId);
        taskAssetsUpLoad.setCommandParentId(lItemCommandDTO.id);
        taskAssetsUpLoad.setCreateTime(CommonUtils.parseDateTime(lItemCommandDTO.picTime));
        taskAssetsUpLoad.setFilePath(lItemCommandDTO.picPath);
        taskAssetsUpLoad.setCommandStr(JsonManager.toString(lItemCommandDTO));
        taskAssetsUpLoad.setType(1);
        taskAssetsUpLoad.setActionType(1);
        taskAssetsUploadDao.insert(taskAssetsUpLoad);
        UploadManager.getInstance().startUpload(getContext());

        // 如果图片链接为空，认为是拍摄后用户添加的照片，可删除
        if (TextUtils.isEmpty(lItemCommandDTO.picUrl)) {
            List<CommandDTO> newCommandDTOList = DebugLog.removeCommand(lCommandDTOList, commandIndex, position);
            taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList = newCommandDTOList;
        } else {
            // 预设的命令只清空拍摄状态，保留命令本身
            lItemCommandDTO.picPath = null;
            lItemCommandDTO.picTime = null;
            lItemCommandDTO.picTimeMillis = 0;
            lItemCommandDTO.isComplete = false;
            lItemCommandDTO.imgHeight = 0;
            lItemCommandDTO.imgWidth = 0;

            taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands.set(position, lItemCommandDTO);
        }
        // A new local store is used here, shadowing the taskDao field for this save.
        TaskDataStore taskDao = new TaskDataStore(getContext());
        taskDao.save(taskInfoDTO.convertToRealmObject());

        // 重新关联commandList  没有使用重新赋值，引用对象已发生改变
        commandList.clear();
        if(!isRescueFail) {
            commandList.addAll(taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands);
        } else {
            commandList.addAll(filterFailedCommands(taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex).commands));
        }

        // The deleted position is passed on, so refreshAfterCapture may step the selection back.
        refreshAfterCapture(position, false);
        ToastUtils.show(getString(R.string.capture_photo_delete_success));
    }

    /**
     * 收集缺少照片的位置
     */
    private void collectLackPhotos() {
        // Based on previewCommands, so the placeholder is never counted as missing. Only the keys
        // (positions) returned by CommandUtils.getLackPhotos are kept.
        ArrayMap<Integer, CommandDTO> lackPhotos = CommandUtils.getLackPhotos(previewCommands);
        if(lackPhotos == null || lackPhotos.isEmpty()) {
            lackPhotoMap = null;
        } else {
            int size = lackPhotos.size();
            if(lackPhotoMap == null) {
                lackPhotoMap = new ArrayMap<>();
            } else {
                lackPhotoMap.clear();
            }
            for(int i = 0; i < size; i++) {
                int position = lackPhotos.keyAt(i);
                lackPhotoMap.put(position, position);
            }
        }

    }

    /**
     * 退出前检查是否缺少照片，缺少时弹窗提示
     */
    private boolean checkLackPhotosBeforeExit() {
        // With nothing missing, the notified flag is reset and saved, and the caller may leave.
        // Otherwise the dialog is shown and false is returned, which blocks the exit.
        collectLackPhotos();
        if(lackPhotoMap == null || lackPhotoMap.isEmpty()) {
            notifiedLackOfPhoto = false;
            saveLackNotifyFlag();
            return true;
        }
        showLackPhotoDialog();
        return false;
    }

    /**
     * 指定位置是否是缺少照片位置
     */
    private boolean isLackPhoto(int position) {
        // Returns false whenever lackPhotoMap is null, which is the case before any check has run
        // or when nothing is missing.
        return lackPhotoMap != null && lackPhotoMap.containsKey(position);
    }

    /**
     * 显示缺少照片弹窗
     */
    private void showLackPhotoDialog() {
        // A dialog that is already showing is not stacked again.
        if (lackPhotoDialog != null && lackPhotoDialog.isShowing()) {
            return;
        }
        MyAlertDialog.Builder builder = new MyAlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_title_tips);
        // The missing names are joined into the message and the first occurrence of that text is
        // coloured red; EXCLUSIVE_INCLUSIVE makes text inserted at the span's end take the colour
        // too.
        String lackPhotoStr = CommandUtils.joinLackPhotoNames(CommandUtils.getLackPhotos(previewCommands));
        String message = String.format(getString(R.string.capture_photo_lack_detail), lackPhotoStr);

        SpannableString spannableString = new SpannableString(message);
        int redIndex = message.indexOf(lackPhotoStr);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.vi_color_red)), redIndex, redIndex + lackPhotoStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpannableMessage(spannableString);

        // Leaving closes the screen even though photos are missing.
        builder.setNegativeButton(R.string.capture_photo_lack_leave, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        // Staying redraws the strip so that missing items show their lack state, and saves the
        // notified flag so that later saves rebuild the lack map.
        builder.setPositiveButton(R.string.capture_photo_lack_continue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                commandAdapter.notifyDataSetChanged();
                notifiedLackOfPhoto = true;
                saveLackNotifyFlag();
            }
        });
        lackPhotoDialog = builder.create();
        lackPhotoDialog.show();
    }

    /**
     * 保存一次是否通知缺少照片的信息
     */
    private void saveLackNotifyFlag() {
        // Reloads the stored task and saves it with the flag set from notifiedLackOfPhoto.
        if (taskDao == null) {
            taskDao = new TaskDataStore(getContext());
        }
        TaskInfoDTO dto = new TaskInfoDTO().copyRealmObjectToDTO(taskDao.findByRequestId(requestId));
        dto.localIsNotifyLackOfPhoto = notifiedLackOfPhoto;
        taskDao.save(dto.convertToRealmObject());
    }

    /**
     * 打开拍摄帮助说明
     */
    private void openGuideDetail(CommandDTO commandDTO) {
        String url;
        // imageType.length() + 1 skips the prefix and one following character. For a five-letter
        // prefix the path starts at index 6, which is then made a full URL and opened as an image.
        if (commandDTO.bigPicUrl.startsWith(imageType)) {
            url = ImageLoadManager.getFullUrl(commandDTO.bigPicUrl.substring(imageType.length() + 1));
            openImagePreview(url);
        } else if (commandDTO.bigPicUrl.startsWith(linkType)) {
            // A link value is stripped the same way, passed through GuideUrlHelper.buildUrl and
            // opened in the web activity.
            String link = commandDTO.bigPicUrl.substring(linkType.length() + 1);
            link = GuideUrlHelper.buildUrl(link);
            Intent guideDetail = new Intent(getContext(), TaskProcessCaptureGuideDetailWebActivity.class);
            guideDetail.putExtra("COMMAND_GUIDE_URL", link);
            startActivity(guideDetail);
        } else {
            // Any other value is taken as an image path with no prefix.
            url = ImageLoadManager.getFullUrl(commandDTO.bigPicUrl);
            openImagePreview(url);
        }
    }

    /**
     * Opens the viewer on a single image with the LONG_IMAGE action, starting at position 0.
     */
    private void openImagePreview(String imageUrl) {
        ArrayList<String> images = new ArrayList<String>(1);
        images.add(imageUrl);
        Intent previewIntent = new Intent(getContext(), TaskProcessCapturePreviewActivity.class);
        previewIntent.setAction("LONG_IMAGE");
        previewIntent.putStringArrayListExtra("images", images);
        previewIntent.putExtra("position", 0);
        startActivity(previewIntent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the same missing-photo check as the title bar button. Returning false
        // without calling super keeps the screen open while the dialog is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkLackPhotosBeforeExit()) {
                return super.onKeyDown(keyCode, event);
            } else {
                // 拦截事件
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
