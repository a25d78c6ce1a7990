/*
 * Shows the signed-in user's task list, loaded page by page from the server and filtered by date
 * range, service types and statuses, or by a keyword while the search overlay is open. initViews
 * finds the widgets and builds the three pickers, initListeners wires them, and initData sets the
 * default 30-day range and starts the first load. Every reload goes through refreshTasks and then
 * loadTasks, whose callback passes the rows through groupTasks. groupTasks checks each row against
 * local database records and returns a new list with negative-type header rows. Its result
 * replaces the contents of historyTasks, the list the adapter draws. Upload events arriving on
 * EventBus patch rows of that same list in place.
 */
package com.obdenex.mainframe;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.task.net.AccountApi;

import com.evneto.recyclerviewdecoration.RecyclerViewLinearSpaceItemDecoration;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.KeyboardUtils;
import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.common.widget.PullListView;
import com.obdenex.common.widget.SpanArrowView;
import com.obdenex.mainframe.adapter.MainTaskAdapter;
import com.obdenex.mainframe.ui.RecyclerViewStickyHeadItemDecoration2;
import com.obdenex.mainframe.ui.TaskServiceTypeSelector;
import com.obdenex.mainframe.ui.TaskStatusSelector;
import com.obdenex.mainframe.ui.TimeRangePopup;
import com.obdenex.setting.event.UpLoadPicEvent;
import com.obdenex.setting.ui.activity.TaskInfoDetailActivity;
import com.obdenex.task.dto.HistoryTaskDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.TaskListRequestDTO;
import com.obdenex.task.dto.TaskListResponseDTO;
import com.obdenex.task.dto.TaskListServiceTypeDTO;
import com.obdenex.task.entity.OfflineTaskKeyData;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.user.entity.User;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;

import com.obdenex.user.dao.UserDao;

import app.user.LoginSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

import app.biz.TaskBiz;

import app.db.OfflineTaskKeyDao;
import app.db.TaskAssetsUpLoadDao;
import app.db.TaskInfoDao;

/**
 * 主界面-订单列表
 */
public class MainTaskListFragment extends BaseFragment {

    /**
     * Read only in initViews, so setHeaderVisible must be called before the view is built; later
     * changes do not alter the header.
     */
    private boolean headerVisible = false;
    private RelativeLayout header;// 顶部 header
    private View headDivider;

    private TextView titleView;
    private ImageView leftIcon;
    private ImageView rightIcon;

    private LinearLayout fastSearchLayout; // 快速筛选栏
    private SpanArrowView timeView; // 下拉时间
    private SpanArrowView taskTypeView;// 下拉 任务类型
    private SpanArrowView statusView; // 下拉 状态

    private RelativeLayout searchLayout; // 高级搜索界面
    private FrameLayout maskView; // 遮罩
    private EditText searchEdit; // 搜索框
    private ImageView clearIcon; // 清除按钮
    private TextView cancelView;// 取消按钮
    /**
     * True while the search overlay is shown; loadTasks sends only the keyword in this mode and
     * only the type and status filters otherwise.
     */
    private boolean searchMode;

    private PullListView listView;
    private RecyclerView recyclerView;
    private MainTaskAdapter taskAdapter;
    /**
     * The same list instance is given to the adapter in initData, so it is always changed in place
     * with clear and addAll and never reassigned; it mixes real tasks with negative-type header
     * and footer rows.
     */
    private ArrayList<HistoryTaskDTO> historyTasks;
    /**
     * Stays null until groupTasks finds at least one local task; openTask uses it to map a server
     * row to its local record.
     */
    private ArrayList<TaskInfoDTO> taskInfos;// 本地任务列表
    /**
     * Used by refreshTasks to ignore non-forced refreshes that come within one second of the
     * previous one.
     */
    private long lastRefreshTime;//上次更新时间
    /**
     * Cached row position for upload events so that repeated events for one task skip the linear
     * search; starts at 0.
     */
    private int currentTaskIndex;//当前上传图片的任务 position

    private UserDTO currentUser; // 当前用户

    private TimeRangePopup timePicker; // 时间段选择器
    private TaskServiceTypeSelector taskTypePicker; // 分类选择器
    private TaskStatusSelector statusPicker; // 状态选择器
    /**
     * Set when the type filter is tapped before categories are loaded, so that a successful
     * loadServiceTypes opens the picker.
     */
    private boolean waitingForServiceTypes; // 等待ServiceType加载


    private String startDt; // 开始时间
    private String endDt; // 结束时间
    private String pickedEndDt; // pick得EndDt
    /**
     * A null list means no filter; these two lists are sent only outside search mode.
     */
    private List<Integer> serviceIds; // 任务类型
    private List<String> serviceStatuses; // 订单状态

    /**
     * Paging anchor: null for a fresh load, otherwise the createdDt of the last row shown, set in
     * onPullLoadMore.
     */
    private String baseDt; // 分页基准时间
    private final String logTag = "MainTaskListFragment";

    // 搜索关键字
    private String keyword;
    /**
     * A response with fewer rows than this ends paging and adds the end-of-list footer row.
     */
    private int pageSize = 10;
    private TaskBiz dataHelper = new TaskBiz();
    /**
     * Minute-precision format shared by groupTasks; its first seven characters are year and month,
     * which the month grouping compares.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected void initListeners() {
        // 注册事件
        if (!EventBus.getDefault().isRegistered(MainTaskListFragment.this)) {
            EventBus.getDefault().register(MainTaskListFragment.this);
        }
        // 遮罩层
        maskView.setOnTouchListener((view, event) -> onMaskTouch(view, event));

        // 搜索
        rightIcon.setOnClickListener(view -> onRightIconClick(view));
        // 取消搜索
        cancelView.setOnClickListener(view -> onSearchIconClick(view));
        // 关键字搜索
        searchEdit.setOnEditorActionListener((view, actionId, event) -> onSearchEditorAction(view, actionId, event));
        // 时间筛选器
        timeView.setOnClickListener(view -> onTimeFilterClick(view));
        // 状态选择器
        statusView.setOnClickListener(view -> onStatusFilterClick(view));
        // 类型选择器
        taskTypeView.setOnClickListener(view -> onTaskTypeFilterClick(view));
        // 下拉刷新
        listView.setOnRefreshListener(() -> onPullRefresh());
        // 上拉加载
        listView.setOnLoadMoreListener(() -> onPullLoadMore());
        // 监听时间回调
        timePicker.setOnOptionListener(new TimeRangePopup.OnRangeSelectedListener() {
            @Override
            public void onRangeSelected(String startDate, String endDate) {
                // A confirmed range replaces both dates and forces a reload, which bypasses the
                // one-second throttle.
                MainTaskListFragment.this.startDt = startDate;
                MainTaskListFragment.this.endDt = endDate;
                pickedEndDt = endDate;
                refreshTasks(true);
            }
        });
        // 监听时间关闭
        timePicker.setOnDismissListener(() -> onTimePickerDismiss());
        // 监听类型回调
        taskTypePicker.setOnOptionClickListener(list -> onTaskTypeSelected(list));
        // 监听类型关闭
        taskTypePicker.setOnDismissListener(() -> onTaskTypeDismiss());
        // 监听状态回调
        statusPicker.setOnOptionClickListener(list -> onStatusSelected(list));
        // 监听状态选择器关闭
        statusPicker.setOnDismissListener(() -> onStatusDismiss());
        // 监听搜索文字变化
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the box holds text.
                if (s.length() == 0) {
                    clearIcon.setVisibility(View.GONE);
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 清除搜索内容
        clearIcon.setOnClickListener(view -> onClearClick(view));

    }

    @Override
    protected void initViews(View view) {

        titleView = (TextView) view.findViewById(R.id.tv_title_center);
        leftIcon = (ImageView) view.findViewById(R.id.iv_img_left);
        rightIcon = (ImageView) view.findViewById(R.id.iv_tools_right);
        header = (RelativeLayout) view.findViewById(R.id.header);
        headDivider = view.findViewById(R.id.head_diver);
        // The divider is hidden in every case, whatever headerVisible says.
        headDivider.setVisibility(View.GONE);
        if (headerVisible) {
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }
        fastSearchLayout = (LinearLayout) view.findViewById(R.id.ll_fast_search);
        timeView = (SpanArrowView) view.findViewById(R.id.sav_time);
        taskTypeView = (SpanArrowView) view.findViewById(R.id.sav_task_type);
        statusView = (SpanArrowView) view.findViewById(R.id.sav_status);
        searchLayout = (RelativeLayout) view.findViewById(R.id.rl_search);
        maskView = (FrameLayout) view.findViewById(R.id.fl_search_mask);
        searchEdit = (EditText) view.findViewById(R.id.et_search_keyword);
        clearIcon = (ImageView) view.findViewById(R.id.iv_search_clear);
        cancelView = (TextView) view.findViewById(R.id.tv_search_cancel);
        listView = (PullListView) view.findViewById(R.id.rcv);
        listView.setEmptyCanPull(true);

        // The pull-to-refresh widget wraps a RecyclerView; the sticky-header decoration is added
        // before the 8 dp spacing decoration.
        recyclerView = listView.getContentView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.addItemDecoration(new RecyclerViewStickyHeadItemDecoration2.StickyHeadBuilder().build());
        RecyclerViewLinearSpaceItemDecoration itemDecoration = new RecyclerViewLinearSpaceItemDecoration.Builder(getHostActivity())
                .margin(ScreenUtils.dip2px(getHostActivity(), 8.0F)).create();
        recyclerView.addItemDecoration(itemDecoration);

        // The pickers are created here because initListeners attaches callbacks to them; onDestroy
        // sets them back to null.
        timePicker = new TimeRangePopup(getHostActivity());
        taskTypePicker = new TaskServiceTypeSelector(getHostActivity());
        statusPicker = new TaskStatusSelector(getHostActivity());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent. super.onCreateView runs only for its side
        // effects, and its return value is discarded.
        View view = inflater.inflate(R.layout.frag_main_task_list, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    /**
     * historyTasks is created and bound to the adapter before the first refreshTasks, because
     * loadTasks fills that exact list. Service types are fetched last so that the type picker has
     * categories.
     */
    @Override
    protected void initData() {

        titleView.setText(R.string.main_tab_order_list);
        leftIcon.setVisibility(View.GONE);
        rightIcon.setImageResource(R.drawable.ic_main_task_list_search);
        rightIcon.setVisibility(View.VISIBLE);

        timeView.setText(R.string.task_list_time);
        taskTypeView.setText(R.string.task_list_type);
        statusView.setText(R.string.task_list_status);

        currentUser = loadCurrentUser();

        historyTasks = new ArrayList<>();
        taskAdapter = new MainTaskAdapter(getContext(), historyTasks);
        recyclerView.setAdapter(taskAdapter);

        // 列表点击
        taskAdapter.setOnItemClickListener((dto, position) -> onItemClick(dto, position));

        Pair<String, String> dateRange = getDefaultDateRange();
        this.startDt = dateRange.first;
        this.endDt = dateRange.second;

        timePicker.setSelectedDates(startDt, endDt);
        refreshTasks(true);

        // 获取任务类型
        loadServiceTypes();
    }

    /**
     * Returns a start date that is today minus 30 days and an end date of today, both as
     * yyyy-MM-dd; Calendar.add moves the month and year back when needed.
     */
    private Pair<String, String> getDefaultDateRange() {
        // 默认近30天的任务数据
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dateNow = new Date(System.currentTimeMillis());
        String endDate = dateFormat.format(dateNow);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateNow);
        calendar.add(Calendar.DATE, -30);
        String startDate = dateFormat.format(calendar.getTime());
        return new Pair<>(startDate, endDate);
    }

    // 点击列表item
    private void onItemClick(HistoryTaskDTO result, int poi) {
        openTask(poi);
    }

    /**
     * Positions outside the adapter range and header or footer rows (negative type) are ignored.
     */
    private void openTask(int poi) {
        if (poi >= taskAdapter.getItemCount() || poi < 0) {
            return;
        }
        HistoryTaskDTO historyTaskDTO = historyTasks.get(poi);
        if (historyTaskDTO.type < 0) {
            return;
        }
        TaskUtils.writeTaskLog("clickTaskItem = " + historyTaskDTO.status);
        // For in-progress statuses of online tasks, the local task whose requestId equals the row
        // id is opened: type 1 opens the task flow, type 0 opens its detail. Once taskInfos exists
        // the method returns after the scan even when no record matches; when taskInfos is null it
        // falls through to the server detail screen.
        switch (historyTaskDTO.status) {
            case "ACCEPTED":
            case "TELEPHONE":
            case "START_TRAILER":
            case "PEND_PROCESSING":
            case "PROCESSING":
            case "END_TRAILER":
                if (!historyTaskDTO.isOfflineTask) {
                    // 本地任务中查找对应任务并打开
                    if (taskInfos != null) {
                        for (TaskInfoDTO taskInfoDTO : taskInfos) {
                            if (taskInfoDTO == null) {
                                continue;
                            }
                            if (("" + historyTaskDTO.id).equals(taskInfoDTO.requestId)) {
                                if (taskInfoDTO.type == 1) {
                                    TaskNavigator.TaskNavigation.openTask(getHostActivity(), taskInfoDTO);
                                } else if (taskInfoDTO.type == 0) {
                                    TaskNavigator.TaskNavigation.openTaskDetail(getHostActivity(), taskInfoDTO);
                                }
                            }
                        }
                        return;
                    }
                }
                break;
            default:
                break;
        }

        // 关键节点数据上传中，提示等待
        if ("KEY_POINT".equals(historyTaskDTO.status)) {
            ToastUtils2.showShort("请等待数据上传完成");
            return;
        }

        Intent intent = new Intent(getHostActivity(), TaskInfoDetailActivity.class);
        Bundle bundle = new Bundle();
        // Every other status opens the detail activity with the whole row passed as a parcelable.
        bundle.putParcelable("extra_taskdetail_info", historyTasks.get(poi));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // 点击Mask触发
    private boolean onMaskTouch(View v, MotionEvent event) {
        hideSearch();
        return true;
    }

    // 点击搜索按钮
    private void onRightIconClick(View v) {
        closeSearch();
    }

    // 类型选择器选中Item
    private void onTaskTypeSelected(List data) {
        // When every category is picked, the label is cleared, but serviceIds still receives the
        // full picked list and is sent with the request.
        if (taskTypePicker.isAllSelected()) {
            taskTypeView.setValue(null);
        } else {
            taskTypeView.setValue(JsonManager.toString(data));
        }
        this.serviceIds = data;
        refreshTasks(true);
    }

    // 类型选择器隐藏
    private void onTaskTypeDismiss() {
        taskTypeView.setStatus(false);
    }

    // 状态选择器选中Item
    private void onStatusSelected(List tags) {
        // A null or empty selection clears the label, and serviceStatuses becomes that null or
        // empty list.
        if (tags != null && !tags.isEmpty()) {
            String value = JsonManager.toString(tags);
            statusView.setValue(value);
        } else {
            statusView.setValue(null);
        }
        this.serviceStatuses = tags;
        refreshTasks(true);
    }

    // 状态选择器隐藏
    private void onStatusDismiss() {
        statusView.setStatus(false);
    }

    private void onClearClick(View view) {
        // Clears the text and keyword without reloading; the next search action or refresh uses
        // the empty keyword.
        searchEdit.setText("");
        keyword = null;
    }

    private void onSearchIconClick(View view) {
        // Passing null toggles search mode rather than setting it.
        setSearchMode(null);
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key of the keyboard runs a search; it hides the bottom navigation and
        // reloads from the first page.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = searchEdit.getText().toString();
            ((MainActivity) getHostActivity()).setNavVisible(false);
            refreshTasks(true);
            return true;
        }
        return false;
    }

    private void onTimeFilterClick(View view) {
        // Stops any running pull-refresh indicator, then shows the picker with the currently
        // applied dates preselected.
        listView.onRefreshComplete();
        timeView.setStatus(true);
        timePicker.setSelectedDates(startDt, endDt);
        timePicker.showAnchored(timeView);
    }

    private void onStatusFilterClick(View view) {
        listView.onRefreshComplete();
        statusView.setStatus(true);
        statusPicker.showFullHeight(statusView);
    }

    private void onTaskTypeFilterClick(View view) {
        listView.onRefreshComplete();
        // When categories are not loaded yet, the picker is opened later from the loadServiceTypes
        // success callback, and a loading indicator covers the wait.
        if (taskTypePicker.hasCategories()) {
            taskTypeView.setStatus(true);
            taskTypePicker.showFullHeight(taskTypeView);
        } else {
            waitingForServiceTypes = true;
            ((MainActivity) getHostActivity()).showLoading("");
            loadServiceTypes();
        }
    }

    private void onPullRefresh() {
        refreshTasks(false);
    }

    private void onPullLoadMore() {
        // The current rows are passed as the cached list, so the next page is appended to them and
        // the whole set is regrouped.
        if (historyTasks != null && !historyTasks.isEmpty()) {
            baseDt = historyTasks.get(historyTasks.size() - 1).createdDt;
        }
        loadTasks(this.historyTasks, true);
    }

    // 日期选择器隐藏
    private void onTimePickerDismiss() {
        timeView.setStatus(false);
    }

    /**
     * The cached rows come first in the merged list, and the merged list is regrouped in full. The
     * flag only controls the loading indicators; refreshTasks passes its isScrollToTop value here.
     */
    private void loadTasks(ArrayList<HistoryTaskDTO> cached, boolean isloadLoadMore) {
        if (getHostActivity() == null) {
            return;
        }
        if (isloadLoadMore) {
            listView.toLoading();
            ((BaseCyyActivity) getHostActivity()).showLoading("");
        }
        HttpManager.request(this, new BaseHttpCallback<TaskListResponseDTO>() {

            @Override
            public Call onRequest() {

                TaskListRequestDTO request = new TaskListRequestDTO();
                // Each request carries the session token, page size, paging anchor and the applied
                // date range.
                request.setToken(LoginSession.getInstance().getToken());
                request.setAppKey("YOUR_APP_KEY");
                request.setSecretKey("YOUR_SECRET_KEY");
                request.setPageSize(pageSize);
                request.setBaseDt(baseDt);
                request.setStartDt(startDt);
                request.setEndDt(endDt);
                if (searchMode) {
                    request.setKeyword(keyword);
                } else {
                    request.setServiceIds(serviceIds);
                    request.setStatuses(serviceStatuses);
                }
                // The serialized request is logged only in internal builds.
                if (UrlUtils.isInternalBuild()) {
                    Log.e("Test", " getMyTasks 2 = " + JsonManager.toString(request));
                }
                // The request object is sent as a single JSON string argument.
                return HttpManager.createService(AccountApi.class).getMyTasks(JsonManager.toString(request));

            }

            @Override
            public void onSuccess(TaskListResponseDTO taskListResponseDTO) {
                // A null response leaves the current rows untouched.
                if (taskListResponseDTO != null) {
                    ArrayList<HistoryTaskDTO> result = new ArrayList<HistoryTaskDTO>();
                    if (cached != null) {
                        result.addAll(cached);
                    }
                    result.addAll(taskListResponseDTO.getRequests());
                    // groupTasks receives the merged list, not historyTasks, so clearing
                    // historyTasks first loses nothing.
                    historyTasks.clear();
                    ArrayList<HistoryTaskDTO> arrayList = groupTasks(result);
                    historyTasks.addAll(arrayList);
                }
                if (historyTasks == null || historyTasks.isEmpty()) {
                    listView.toEmpty();
                } else {
                    // 选择添加 没有更多数据
                    if (taskListResponseDTO != null && taskListResponseDTO.getRequests() != null && taskListResponseDTO.getRequests().size() >= pageSize) {
                        // 设置分页的状态
                        listView.setLoadMoreEnable(true);
                    } else {
                        // 没有更多数据
                        HistoryTaskDTO historyTaskDTO = new HistoryTaskDTO();
                        // A type -999 row is the "no more data" footer. Its negative type makes
                        // openTask ignore it and makes filterVisibleTasks drop it on the next
                        // regroup. Load-more stays on only when the response holds at least
                        // pageSize rows, so a shorter page ends paging.
                        historyTaskDTO.type = -999;
                        historyTasks.add(historyTaskDTO);
                        listView.setLoadMoreEnable(false);
                    }

                    taskAdapter.notifyDataSetChanged();
                    listView.toContent();
                }
                // Runs on every outcome so that the pull indicator never stays spinning.
                listView.onRefreshComplete();

                if (getHostActivity() != null) {
                    ((BaseCyyActivity) getHostActivity()).hideLoading();
                }
                // In search mode the mask is hidden once results arrive, so the user can use the
                // list.
                if (searchMode) {
                    maskView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On failure, rows that are already shown stay visible; the error state appears
                // only when nothing is loaded.
                if (historyTasks == null || historyTasks.isEmpty()) {
                    listView.toError();
                } else {
                    listView.toContent();
                }
                listView.onRefreshComplete();
                if (getHostActivity() != null) {
                    ((BaseCyyActivity) getHostActivity()).hideLoading();
                }
                ToastUtils2.show(e.getMessage(), Toast.LENGTH_SHORT);
                if (searchMode) {
                    maskView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(UpLoadPicEvent event) {
        // 搜索模式下 不更新
        if (isSearchMode()) {
            return;
        }
        if (event.getState() == 1) { // 显示上传图片
            // The cached index is tried first; a linear search by id runs only when the index is
            // out of range or points to another task.
            if (currentTaskIndex >= taskAdapter.getItemCount() || historyTasks.get(currentTaskIndex).id != Long.parseLong(event.getTaskId())) {
                for (int i = 0, len = taskAdapter.getItemCount() - 1; i < len; i++) {
                    if (historyTasks.get(i).id == Long.parseLong(event.getTaskId())) {
                        currentTaskIndex = i;//记录当前任务
                        historyTasks.get(i).mProgress = event.getProgress();
                        // The remaining key-point photo count is read again from the local table
                        // on each progress event.
                        historyTasks.get(currentTaskIndex).restKeyPointCount = getKeyPointCount("" + historyTasks.get(currentTaskIndex).id);
                        break;
                    }
                }
            } else {
                historyTasks.get(currentTaskIndex).mProgress = event.getProgress();
                historyTasks.get(currentTaskIndex).restKeyPointCount = getKeyPointCount("" + historyTasks.get(currentTaskIndex).id);
            }
            taskAdapter.notifyDataSetChanged();
        } else if (event.getState() == 0) {// 当前任务位置，更新照片及任务状态

            if (currentTaskIndex >= taskAdapter.getItemCount() || historyTasks.get(currentTaskIndex).id != Long.parseLong(event.getTaskId())) {
                for (int i = 0, len = taskAdapter.getItemCount() - 1; i < len; i++) {
                    if (historyTasks.get(i).id == Long.parseLong(event.getTaskId())) {
                        currentTaskIndex = i;//记录当前任务
                        // The row is found, so the method returns after updating it and skips the
                        // rest of the loop.
                        updateProgress(currentTaskIndex, event.getProgress());
                        return;
                    }
                }
            } else {
                updateProgress(currentTaskIndex, event.getProgress());
            }
        } else if (event.getState() == 3) {
            // 更新列表界面
            OfflineTaskKeyDao offlineTaskKeyDao = new OfflineTaskKeyDao();
            // The list is reloaded only after every offline key-point record is gone, so that rows
            // do not leave the KEY_POINT state early.
            List<OfflineTaskKeyData> offlineTaskKeyDataList = offlineTaskKeyDao.getAll();
            if (offlineTaskKeyDataList == null || offlineTaskKeyDataList.isEmpty()) {
                refreshTasks(false);
            }

        } else if (event.getState() == 4) {
            // 更新列表界面
            LogUtils.e("视频", "视频");
            // A non-forced refresh, so it is dropped if another refresh ran less than a second
            // earlier.
            refreshTasks(false);

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again it forces a reload that bypasses the
        // throttle.
        if (!hidden) {
            refreshTasks(true);
        }
    }

    public void hideSearch() {
        setSearchMode(false);
    }

    // 刷新任务列表
    public void refreshTasks(boolean isScrollToTop) {
        long now = System.currentTimeMillis();
        if (!isScrollToTop && (now - lastRefreshTime < 1000)) {
            listView.onRefreshComplete();
            return;
        }
        this.baseDt = null;
        loadTasks(null, isScrollToTop);

        // The timestamp is taken once the request has started, not when its result arrives.
        lastRefreshTime = System.currentTimeMillis();
    }

    public boolean isSearchMode() {
        return searchMode;
    }

    // 更新列表的进度
    private void updateProgress(int poi, float mProgress) {
        // The row is marked finished (this month's group, COMPLETED) before any regroup, so a
        // regroup moves it out of the key-task group.
        HistoryTaskDTO historyTaskDTO = historyTasks.get(poi);
        historyTaskDTO.type = 2;
        historyTaskDTO.mProgress = mProgress;
        historyTaskDTO.status = "COMPLETED";
        try {
            // A regroup happens only when row 0 has one of the five statuses below; an empty list
            // or a null status at row 0 throws here, and the catch falls back to a non-forced
            // refresh.
            String firstSatusString = historyTasks.get(0).status;
            int firstStatuIndex = -1;
            switch (firstSatusString) {
                case "ENABLED":
                    firstStatuIndex = 0;
                    break;
                case "KEY_POINT":
                    firstStatuIndex = 1;
                    break;
                case "ACCEPTED":
                    firstStatuIndex = 2;
                    break;
                case "PEND_PROCESSING":
                    firstStatuIndex = 3;
                    break;
                case "PROCESSING":
                    firstStatuIndex = 4;
                    break;
                default:
                    break;
            }

            if (firstStatuIndex == 0 || firstStatuIndex == 1 || firstStatuIndex == 2 || firstStatuIndex == 3 || firstStatuIndex == 4) {
                // 先按现有数据重新分组，再替换列表内容
                ArrayList<HistoryTaskDTO> arrayList = groupTasks(historyTasks);
                historyTasks.clear();
                historyTasks.addAll(arrayList);
            }
            taskAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            refreshTasks(false);
        }
    }

    // 获取类型
    private void loadServiceTypes() {

        // When no one is logged in, it only hides the loading indicator that onTaskTypeFilterClick
        // may have shown.
        if (!LoginSession.getInstance().isLoggedIn()) {
            ((MainActivity) getHostActivity()).hideLoading();
            return;
        }

        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<List<TaskListServiceTypeDTO>>>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).getServiceTypes();
            }

            @Override
            public void onSuccess(BaseResponse2<List<TaskListServiceTypeDTO>> response) {
                // The null check covers a response that arrives after onDestroy has set the picker
                // to null.
                if (taskTypePicker != null) {
                    taskTypePicker.setData(response.getData());
                }
                if (waitingForServiceTypes) {
                    showTaskTypePicker();
                    waitingForServiceTypes = false;
                }
                ((MainActivity) getHostActivity()).hideLoading();

            }

            @Override
            public void onFailure(Exception e) {
                // The flag is cleared so that the next tap on the type filter tries the fetch
                // again instead of opening an empty picker.
                waitingForServiceTypes = false;
                ((MainActivity) getHostActivity()).hideLoading();
            }

        });
    }

    // 按状态和时间对任务分组
    public ArrayList<HistoryTaskDTO> groupTasks(List<HistoryTaskDTO> historyTasks) {
        // 分类数据
        List<HistoryTaskDTO> keyTasks = new ArrayList<HistoryTaskDTO>();
        List<HistoryTaskDTO> thisMonthTasks = new ArrayList<HistoryTaskDTO>();
        List<HistoryTaskDTO> theOtherTasks = new ArrayList<HistoryTaskDTO>();

        OfflineTaskKeyDao offlineTaskKeyDao = new OfflineTaskKeyDao();
        // Both maps count pending local uploads per request id and are read once for the whole
        // list.
        Map<String, Integer> offlineTaskKeyMap = offlineTaskKeyDao.countByTaskId();

        TaskAssetsUpLoadDao taskAssetsUpLoadDao = new TaskAssetsUpLoadDao();
        Map<String, Integer> taskAssetsUpLoadMap = taskAssetsUpLoadDao.countByRequestId();
        if (historyTasks != null && historyTasks.size() > 0) {
            List<HistoryTaskDTO> arrayList = filterVisibleTasks(historyTasks);
            // 获取本地所有任务
            ArrayList<TaskInfo> taskInfoArrayList = CommonUtil.getLocalTaskInfos();
            if (taskInfoArrayList.size() > 0) {
                // taskInfos keeps its previous value when no local tasks exist.
                taskInfos = CommonUtil.toTaskInfoDTOs(taskInfoArrayList);
            }
            for (int i = 0, len = arrayList.size(); i < len; i++) {
                HistoryTaskDTO historyTaskDTO = arrayList.get(i);
                // Defensive skip; filterVisibleTasks has already removed the rows with negative
                // type.
                if (historyTaskDTO.type < 0) {
                    continue;
                }
                historyTaskDTO.status = resolveTaskStatus(historyTaskDTO);
                try {
                    TaskInfoDao taskInfoDao = new TaskInfoDao(getHostActivity());
                    TaskInfo taskInfo = taskInfoDao.findByRequestId("" + historyTaskDTO.id);
                    if (taskInfo != null) {
                        if (taskInfo.getTotalImg() > taskInfo.getCountImg() && !taskInfo.isImgIsUpload()) {
                            historyTaskDTO.status = "ENABLED";
                            if (offlineTaskKeyMap != null && offlineTaskKeyMap.containsKey(taskInfo.getRequestId())) {
                                historyTaskDTO.restKeyPointCount = offlineTaskKeyMap.get(taskInfo.getRequestId());
                            }
                            if (taskAssetsUpLoadMap != null && taskAssetsUpLoadMap.containsKey(taskInfo.getRequestId())) {
                                historyTaskDTO.restVideoCount = taskAssetsUpLoadMap.get(taskInfo.getRequestId());
                            }
                            historyTaskDTO.totalVideo = taskInfo.getTotalVideo();
                        } else if (taskInfo.getTaskStatus() == 5 && ("PEND_PROCESSING".equals(historyTaskDTO.status) || "PROCESSING".equals(historyTaskDTO.status) || "ACCEPTED".equals(historyTaskDTO.status))) {
                            historyTaskDTO.status = "KEY_POINT";
                            if (offlineTaskKeyMap != null && offlineTaskKeyMap.containsKey(taskInfo.getRequestId())) {
                                historyTaskDTO.restKeyPointCount = offlineTaskKeyMap.get(taskInfo.getRequestId());
                            }
                            if (taskAssetsUpLoadMap != null && taskAssetsUpLoadMap.containsKey(taskInfo.getRequestId())) {
                                historyTaskDTO.restVideoCount = taskAssetsUpLoadMap.get(taskInfo.getRequestId());
                            }
                            historyTaskDTO.totalVideo = taskInfo.getTotalVideo();
                        }
                    } else if ("PEND_PROCESSING".equals(historyTaskDTO.status) || "PROCESSING".equals(historyTaskDTO.status)
                            || "ACCEPTED".equals(historyTaskDTO.status)) {
                        // 本地没有记录的进行中任务不显示
                        continue;
                    }
                    String statusString = historyTaskDTO.status;
                    // HANDLED, DISPATCHED and TRANSFERRED tasks are left out of the list
                    // altogether.
                    if ("HANDLED".equals(statusString) || "DISPATCHED".equals(statusString) || "TRANSFERRED".equals(statusString)) {
                        continue;
                    }
                    String acceptTime = historyTaskDTO.acceptTime;
                    if (!CommonUtil.isEmpty(acceptTime)) {
                        // A missing or unparsable accept time makes parse throw, so that row is
                        // skipped by the catch below and not shown.
                        acceptTime = timeFormat.format(timeFormat.parse(acceptTime.toString()).getTime());
                    }
                    Date acceptTimeDate = timeFormat.parse(acceptTime);
                    Date nowDate = new Date();
                    String acceptTimeString = timeFormat.format(acceptTimeDate);
                    String nowDateString = timeFormat.format(nowDate);
                    switch (statusString) {
                        case "ENABLED":
                            if (taskInfo != null) {
                                // Progress is the uploaded share of images; for example, 3 of 12
                                // images gives 0.25.
                                historyTaskDTO.mProgress = (float) taskInfo.getCountImg() / taskInfo.getTotalImg();
                            }
                            historyTaskDTO.type = 1;
                            keyTasks.add(historyTaskDTO);
                            break;
                        case "ACCEPTED":
                        case "PEND_PROCESSING":
                        case "PROCESSING":
                        case "TELEPHONE":
                        case "START_TRAILER":
                        case "END_TRAILER":
                            historyTaskDTO.type = 1; // 进行中任务
                            keyTasks.add(historyTaskDTO);
                            break;
                        case "KEY_POINT":
                            historyTaskDTO.mProgress = (float) taskInfo.getCountImg() / taskInfo.getTotalImg();
                            historyTaskDTO.type = 1;
                            keyTasks.add(historyTaskDTO);
                            break;
                        default:
                            // Compares the year and month prefix of the formatted times, so any
                            // day of the current calendar month counts as this month.
                            if (acceptTimeString.substring(0, 7).equals(nowDateString.substring(0, 7))) {
                                historyTaskDTO.type = 2; // 本月任务
                                thisMonthTasks.add(historyTaskDTO);

                            } else {
                                historyTaskDTO.type = 3; // 以往任务
                                theOtherTasks.add(historyTaskDTO);
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();


                }
            }
        }


        // 分类重组数据
        ArrayList<HistoryTaskDTO> result = new ArrayList<HistoryTaskDTO>();
        if (keyTasks.size() > 0) {
            // Key tasks are shown in the reverse of the server order.
            Collections.reverse(keyTasks);
            HistoryTaskDTO title1 = new HistoryTaskDTO();
            title1.type = -1;
            result.add(0, title1);
            result.addAll(keyTasks);
        }
        if (thisMonthTasks.size() > 0) {
            HistoryTaskDTO title2 = new HistoryTaskDTO();
            title2.type = -2;
            result.add(title2);
            result.addAll(thisMonthTasks);
        }
        if (theOtherTasks.size() > 0) {
            HistoryTaskDTO title2 = new HistoryTaskDTO();
            title2.type = -3;
            result.add(title2);
            result.addAll(theOtherTasks);
        }
        return result;

    }

    /**
     * 过滤掉标题等占位项（type < 0）
     */
    private List<HistoryTaskDTO> filterVisibleTasks(List<HistoryTaskDTO> taskList) {

        // Null or empty input is returned as it is rather than as a new list.
        if (taskList == null || taskList.isEmpty()) {
            return taskList;
        }

        int len = taskList.size();
        List<HistoryTaskDTO> filteredTaskList = new ArrayList<HistoryTaskDTO>();
        HistoryTaskDTO task = null;
        for (int i = 0; i < len; ++i) {
            task = taskList.get(i);
            if (task.type >= 0) {
                filteredTaskList.add(task);
            }
        }
        return filteredTaskList;
    }

    /**
     * Returns COMPLETED whenever viStatus is CAR_RETURN or DATA_RETURN; otherwise, or when
     * viStatus is empty, returns the server status unchanged.
     */
    private String resolveTaskStatus(HistoryTaskDTO taskInfo) {
        if (StringUtils2.isEmpty(taskInfo.viStatus)) {
            return taskInfo.status;
        }
        if (!"COMPLETED".equals(taskInfo.status) && taskInfo.viStatus.equals("CAR_RETURN")
                | taskInfo.viStatus.equals("DATA_RETURN")) {
            return "COMPLETED";
        }
        return taskInfo.status;
    }

    private void showTaskTypePicker() {
        taskTypeView.setStatus(true);
        taskTypePicker.showFullHeight(taskTypeView);
    }

    // 设置搜索模式
    private void setSearchMode(Boolean searchMode) {

        if (searchMode == null) {
            searchMode = !this.searchMode;
        } else if (this.searchMode == searchMode) {
            return;
        }

        this.searchMode = searchMode;
        if (this.searchMode) {
            searchLayout.setVisibility(View.VISIBLE);
            maskView.setVisibility(View.VISIBLE);
            fastSearchLayout.setVisibility(View.GONE);
            searchEdit.requestFocus();
            KeyboardUtils.showKeyboard(searchEdit);
        } else {
            searchLayout.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
            fastSearchLayout.setVisibility(View.VISIBLE);
            KeyboardUtils.hideKeyboard(getHostActivity()); // 隐藏键盘
            searchEdit.setText("");
            this.keyword = null;
            refreshTasks(false);
            ((MainActivity) getHostActivity()).setNavVisible(true);
            ((MainFullTaskListFragment) this.getParentFragment()).enableTabs();
        }
        ((MainActivity) getHostActivity()).setNavMaskVisible(this.searchMode);
    }

    // 切换搜索
    public void closeSearch() {
        // The method toggles rather than only closing; when it is about to open search, any
        // running pull indicator is stopped first.
        if (!searchMode) {
            listView.onRefreshComplete();
        }
        setSearchMode(null);
    }

    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
    }

    /**
     * Restores the default 30-day range and clears the type, status and keyword filters without
     * reloading. Each picker block is guarded because onDestroy sets the pickers to null.
     */
    public void resetFilters() {
        if (timePicker != null) {
            Pair<String, String> dateRange = getDefaultDateRange();
            this.startDt = dateRange.first;
            this.endDt = dateRange.second;
            timePicker.setSelectedDates(startDt, endDt);
            timeView.setStatus(false);
        }
        if (taskTypePicker != null) {
            taskTypePicker.clearSelection();
            taskTypeView.setValue(null);
            taskTypeView.setStatus(false);
        }
        if (statusPicker != null) {
            statusPicker.reset();
            statusView.setValue(null);
            statusView.setStatus(false);
        }
        this.keyword = null;
        pickedEndDt = null;
        serviceIds = null;
        serviceStatuses = null;
        if (UrlUtils.isInternalBuild()) {
            Log.e("Test", "start date = " + startDt + " end date = " + endDt);
        }
    }

    //获取当前用户
    public UserDTO loadCurrentUser() {
        UserDTO usrDTO = null;
        try {
            UserDao userDao = new UserDao(null);
            User user = userDao.findUser(LoginSession.getInstance().getPhone());
            if (user != null) {
                usrDTO = new UserDTO();
                usrDTO.copyRealmObjectToDTO(user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return usrDTO;
    }


    // 清理资源
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering here matches the registration in initListeners, so no events reach a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(MainTaskListFragment.this)) {
            EventBus.getDefault().unregister(MainTaskListFragment.this);
        }

        if (timePicker != null) {
            timePicker = null;
        }
        if (taskTypePicker != null) {
            taskTypePicker = null;
        }
        if (statusPicker != null) {
            statusPicker = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    // 返回重要节点照数量
    private int getKeyPointCount(String requestId) {
        if (TextUtils.isEmpty(requestId)) { // 默认是0
            return 0;
        }
        OfflineTaskKeyDao offlineTaskKeyDao = new OfflineTaskKeyDao();
        Map<String, Integer> offlineTaskKeyMap = offlineTaskKeyDao.countByTaskId();
        if (offlineTaskKeyMap != null && !offlineTaskKeyMap.isEmpty()) {
            if (offlineTaskKeyMap.containsKey(requestId)) {
                return offlineTaskKeyMap.get(requestId);
            }
        }
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-forced refresh, skipped while hidden or in search mode and subject to the
        // one-second throttle.
        if (!this.isHidden()) {
            if (!isSearchMode()) {
                refreshTasks(false);
            }
        }
    }
}
