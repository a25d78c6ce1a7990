/*
 * Shows the list of in-progress tasks. Completed tasks from the local database that still have
 * images, key-point material or videos to upload go ahead of the list from CommonUtil.getTaskList,
 * and header rows are inserted by task type. loadTasks runs fetchTasks on an IO thread, then on
 * the UI thread refills the shared tasks list, inserts headers, refreshes the adapter, can
 * recompute route distances, and reports to the TaskListener. Location events feed
 * updateDistances, which is throttled by a one-second Timer tick counter and a 100-unit movement
 * check. A 20-second CountDownTimer, started when pending completed tasks first appear, reloads
 * the list when it finishes.
 */
package com.obdenex.mainframe;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.recyclerviewdecoration.RecyclerViewLinearSpaceItemDecoration;
import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.activities.SysActivityEvent;
import com.obdenex.activities.SysActivityManager;
import com.obdenex.activities.entity.SysActivityBean;
import com.obdenex.common.base.LocationEvent;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.common.map.MapLocation;
import com.obdenex.common.map.RouteDistanceFetcher;
import com.obdenex.mainframe.adapter.ProcessingTaskAdapter;
import com.obdenex.mainframe.ui.RecyclerViewStickyHeadItemDecoration2;
import com.obdenex.manager.AssetUploadManager;
import com.obdenex.setting.event.UpLoadPicEvent;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.MapUtils;

import app.db.OfflineTaskKeyDao;
import app.db.TaskAssetsUpLoadDao;
import app.db.TaskInfoDao;
import com.obdenex.common.base.TaskRefreshEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Fields are shared by the UI thread, the RxJava worker threads, the Timer thread and the EventBus
 * posting threads.
 */
public class MainProcessingTaskFragment extends BaseFragment implements View.OnClickListener {
    private TextView titleView;
    private RecyclerView recyclerView;
    private ProcessingTaskAdapter adapter;
    private ImageView activityIcon;
    /**
     * The adapter holds this same list instance, so loads clear and refill it instead of replacing
     * it. Header rows with negative types live in it too, so its size counts headers.
     */
    private ArrayList<TaskInfoDTO> tasks;
    private RelativeLayout headerView;
    private ImageView downIcon;


    private TextView rightText;

    /**
     * Time of the last accepted loadTasks call. Calls within 1000 ms of it are dropped, and
     * receiveTaskEvent sets it to 0 to force a load.
     */
    private long lastLoadTime;

    /**
     * Location used for the last distance pass and the baseline for isLocationChanged.
     */
    private MapLocation currentLocation;

    /**
     * True while the filtered completed-task list is non-empty. The countdown is started only on a
     * false-to-true change, and hiding the page clears this flag so the next load can restart it.
     */
    private boolean hasTasks = false;
    /**
     * Holds a visibility request made before headerView is bound. initViews replays it.
     */
    private boolean pendingHeaderVisible = true; // 初始状态为显示

    private TaskListener taskListener;

    /**
     * The 5-second ticks do nothing. Only the finish at 20 s matters, and it reloads the list once
     * if the page still qualifies.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(20 * 1000L, 5 * 1000L) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // Skips the reload if the page was hidden, pending tasks disappeared, or the host
            // activity is closing.
            if (!isHidden() && hasTasks && !getHostActivity().isFinishing()) {
                loadTasks(true);
            }
        }
    };
    // 如果一直没有位置更新，如果页面显示的时候超过maxTickCount时间没有更新位置，则直接开始计算距离
    private int maxTickCount = 120; // seconds
    int tickCount = 0;
    /**
     * Set by the Timer thread once tickCount passes maxTickCount. With 120, it turns true on the
     * 121st tick, about 121 s after scheduling or after the last reset in updateDistances.
     */
    boolean timedOut = false;
    Timer timer = new Timer();
    /**
     * Scheduled in initViews with no delay and a 1000 ms period. It runs on the Timer's own
     * thread.
     */
    TimerTask task = new TimerTask() {

        @Override
        public void run() {
            tickCount++;            //每 1 秒自动 +1
            if (tickCount > maxTickCount) {
                timedOut = true;
            }
        }

    };

    /**
     * Set by a transfer event so that the next finished load does not call taskListener. Any load
     * result or error clears it, but a load dropped by the 1000 ms guard leaves it set.
     */
    private boolean skipNextLoad = false;  // 标志位
    /**
     * True between onResume or showing and onPause or hiding, and also set in initViews.
     * Non-forced distance updates require it.
     */
    private boolean resumed = false;

    public void refresh() {
        loadTasks(true);
    }

    /**
     * The flag controls only whether distances are recomputed after a non-empty load, using the
     * location the adapter holds. Example: a call 400 ms after the previous accepted call returns
     * at once.
     */
    private void loadTasks(boolean notifyTransferCallback) {
        if (System.currentTimeMillis() - lastLoadTime < 1000) {
            return;
        }
        lastLoadTime = System.currentTimeMillis();

        // The result arrives on a fresh thread, so the callback posts to the UI thread before it
        // touches the list, the adapter or the listener.
        Observable

                .<ArrayList<TaskInfoDTO>>create(subscriber -> fetchTasks(subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Action1<ArrayList<TaskInfoDTO>>() {
                    @Override
                    public void call(ArrayList<TaskInfoDTO> tasks) {
                        getHostActivity().runOnUiThread(() -> {
                        // On an empty result, the rows already shown are left as they are and only
                        // the listener is told false.
                        if (tasks.size() > 0) {
                            MainProcessingTaskFragment.this.tasks.clear();
                            MainProcessingTaskFragment.this.tasks.addAll(tasks);

                            // 插入分组 header
                            insertHeaders();
                            if (null != adapter) {
                                getHostActivity().runOnUiThread(() -> notifyAdapter());
                            }
                            // Forcing skips the timer, resumed, expanded and movement checks in
                            // updateDistances.
                            if (null != adapter.getMapHelper() && notifyTransferCallback) {
                                MainProcessingTaskFragment.this.updateDistances(adapter.getMapHelper(), true);
                            }

                            // 转单刷新时不回调
                            if (taskListener != null && !skipNextLoad) {
                                taskListener.onTasksLoaded(true);
                            }

                        } else {
                            // 加载后没有数据
                            if (taskListener != null && !skipNextLoad) {
                                taskListener.onTasksLoaded(false);
                            }
                        }
                        //转单后，更新一次即可
                        skipNextLoad = false;
                        });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.e("MainProcessingTask", "load tasks failed: " + throwable);
                        // Clearing the flag here keeps a failed transfer refresh from suppressing
                        // the next listener callback.
                        skipNextLoad = false;
                    }
                });
    }

    private void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 任务是否列表状态
     */
    private boolean isListExpanded() {
        // Returns the parent's isVisibleToUser only when the parent is
        // MainFullProcessingTaskListFragment. Under any other parent, non-forced distance updates
        // never run.
        if (getParentFragment() != null && getParentFragment() instanceof MainFullProcessingTaskListFragment) {
            MainFullProcessingTaskListFragment parentFragment = (MainFullProcessingTaskListFragment) getParentFragment();
            if (parentFragment != null) {
                return parentFragment.isVisibleToUser;
            }
        }
        return false;
    }

    /**
     * Runs on the IO thread and emits exactly one converted list. A completed task is kept if its
     * images are not uploaded, or if it has a key-point count, or if it has a video count.
     * Otherwise it is dropped. Example: images uploaded, no key-point entry and a video count of 2
     * gives a kept task with restVideoCount 2.
     */
    private void fetchTasks(Subscriber subscriber) {
        // 查询本地数据库中已完成的任务
        TaskInfoDao taskInfoDao = new TaskInfoDao(getHostActivity());

        List<TaskInfo> completeTasks = taskInfoDao.getCompletedTasks();
        // 离线重点资料剩余数量
        OfflineTaskKeyDao offlineTaskKeyDao = new OfflineTaskKeyDao();
        // Both count maps are keyed by the task's requestId.
        Map<String, Integer> keyCountMap = offlineTaskKeyDao.countByTaskId();
        // 离线视频剩余数量
        TaskAssetsUpLoadDao assetsUpLoadDao = new TaskAssetsUpLoadDao();
        Map<String, Integer> videoCountMap = assetsUpLoadDao.countByRequestId();
        if (completeTasks != null && !completeTasks.isEmpty()) {
            // 只保留还有资料未上传的已完成任务
            int size = completeTasks.size();
            List<TaskInfo> tempList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                final TaskInfo info = completeTasks.get(i);
                // 图片未上传
                if (!info.isImgIsUpload()) {
                    if (keyCountMap != null && keyCountMap.containsKey(info.getRequestId())) {
                        info.setRestKeyPointCount(keyCountMap.get(info.getRequestId()));
                    }
                    tempList.add(info);
                    continue;
                }
                if (keyCountMap != null && keyCountMap.containsKey(info.getRequestId())) {
                    // 还有重点资料未上传
                    info.setRestKeyPointCount(keyCountMap.get(info.getRequestId()));
                    tempList.add(info);
                } else {
                    // 图片都已经上传了，检测是否有视频未上传
                    if(videoCountMap != null && !videoCountMap.isEmpty() && videoCountMap.containsKey(info.getRequestId())){
                        info.setRestVideoCount(videoCountMap.get(info.getRequestId()));

                        LogUtils.e("rest video count","rest video count:" + info.getRestVideoCount());

                        tempList.add(info);
                    }

                }
            }
            completeTasks = tempList;
        }

        final List<TaskInfo> filterCompleteTasks = completeTasks;

        // Completed tasks are prepended at index 0, so pending uploads come before this list in
        // the converted result.
        ArrayList taskInfoDTOs = CommonUtil.getTaskList();
        // The countdown and hasTasks are changed here on the IO thread, before the UI callback
        // runs.
        if (filterCompleteTasks == null || filterCompleteTasks.isEmpty()) {
            hasTasks = false;
            countDownTimer.cancel();
        } else {
            // Starting only on the transition keeps repeated loads from restarting the 20 s
            // countdown.
            if (!hasTasks) countDownTimer.start();
            hasTasks = true;

            taskInfoDTOs.addAll(0, completeTasks);
        }
        subscriber.onNext(CommonUtil.toTaskInfoDTOs(taskInfoDTOs));
        subscriber.onCompleted();
    }

    /**
     * Called on the UI thread after each load unless skipNextLoad is set. It receives true when
     * the converted list is non-empty.
     */
    public interface TaskListener {
        void onTasksLoaded(boolean hasTask);      //onTasksLoaded -- 根据是否有任务回调
    }

    private void showHeader(boolean visible) {
        if (visible) {
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }
    }

    /**
     * Lasts only until the next onResume, which overwrites the value.
     */
    public void setMaxTickCount(int tickCount) {
        this.maxTickCount = tickCount;
    }

    /**
     * Before the view is bound, only the flag is stored. After that, the change is posted to the
     * UI thread when the host activity is alive and not finishing.
     */
    public void setHeaderVisible(boolean visible) {
        if(headerView == null){
            pendingHeaderVisible = visible;  // 更新标志位
            return;
        }
        if(getHostActivity() != null && !getHostActivity().isFinishing()) {
            getHostActivity().runOnUiThread(() -> {
                showHeader(visible);
            });
        }
    }

    public void setTaskListener(TaskListener taskListener) {
        this.taskListener = taskListener;
    }

    /**
     * 更新任务的图片上传进度，进度为 1 时重新加载列表
     *
     * @param taskRequestId 任务 requestId
     * @param progress      进度 0~1
     */
    public void updateTaskProgress(String taskRequestId, float progress) {
        // Any exception is caught and printed, so a failed update does not reach the caller.
        try {
            if (tasks == null || tasks.isEmpty() || TextUtils.isEmpty(taskRequestId)) {
                return;
            }
            // For progress below 1, only the first row with a matching requestId changes. countImg
            // is totalImg times progress, truncated: 7 × 0.5 gives 3. Exactly 1 reloads the whole
            // list instead.
            if (progress != 1) {
                int size = tasks.size();
                for (int i = 0; i < size; i++) {
                    final TaskInfoDTO taskInfoDTO = tasks.get(i);
                    if (TextUtils.equals(taskInfoDTO.requestId, taskRequestId)) {
                        taskInfoDTO.countImg = (int) (taskInfoDTO.totalImg * progress);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else {
                loadTasks(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds group headers in place: type -3 before type 2 tasks, -2 before type 1 tasks, and -1
     * before type 0 tasks. Each header inserted earlier shifts later items by one, which is why
     * the later insert indexes add 1 per earlier header. Example: [2, 1] becomes [-3, 2, 1] and then [-3, 2, -2, 1].
     */
    private void insertHeaders() {
        if (tasks == null || tasks.isEmpty()) return;

        int n = tasks.size();
        // Indexes are taken from the list before any header is inserted. Only the first row of
        // each of types 2, 1 and 0 is used, and other types get no header.
        int firstStart = -1, firstReceive = -1, firstDispatch = -1;
        for (int i = 0; i < n; i++) {
            if (tasks.get(i).type == 2) {
                if (firstStart == -1) firstStart = i;
            } else if (tasks.get(i).type == 1) {
                if (firstReceive == -1) firstReceive = i;
            } else if (tasks.get(i).type == 0) {
                if (firstDispatch == -1) firstDispatch = i;
            }
        }

        // 1. 类型 2 的 header 插入到索引0
        if (firstStart != -1) {
            TaskInfoDTO header = new TaskInfoDTO();
            header.type = -3;
            tasks.add(0, header);
        }

        // 2. 类型 1 的 header：如果已插入类型 2 的 header，插入到第一个类型 1 任务之前；否则插入到索引0
        if (firstStart == -1 && firstReceive != -1) {
            TaskInfoDTO header = new TaskInfoDTO();
            header.type = -2;
            tasks.add(0, header);
        } else if (firstReceive != -1) {
            TaskInfoDTO header = new TaskInfoDTO();
            header.type = -2;
            // The +1 covers the type -3 header already at index 0.
            tasks.add(firstReceive + 1, header);
        }

        // 3. 类型 0 的 header
        if (firstDispatch != -1) {
            TaskInfoDTO header = new TaskInfoDTO();
            header.type = -1;
            // Example: [2, 1, 0] gives firstDispatch 2. After two headers the list is [-3, 2, -2,
            // 1, 0], so -1 goes in at 2 + 2 = 4, giving [-3, 2, -2, 1, -1, 0].
            if (firstReceive == -1 && firstStart == -1) {
                // 前面都没有插入，直接插在 firstDispatch 位置
                tasks.add(firstDispatch, header);
            } else {
                // 前面有 HEADER，每个 HEADER 使 firstDispatch 后移一位
                tasks.add(firstDispatch + (firstStart != -1 && firstReceive != -1 ? 2 : 1), header);
            }
        }
    }

    /**
     * 我的位置改变距离是否超过100。
     *
     * @return true ：改变超过100，false：改变没有超过100
     */
    private boolean isLocationChanged(MapLocation location) {
        // A null location never counts as a change, and the first location always does. A distance
        // of exactly 100 counts as unchanged.
        if (location != null) {
            if (currentLocation == null) {
                return true;
            } else {
                // 计算新旧两个位置的距离，如果大于100，则返回true
                double distance = MapUtils.calculateDistance(location.getLatitude(), location.getLongitude(), currentLocation.getLatitude(), currentLocation.getLongitude());
                if (distance > 100) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * On the non-forced path, the tick counter is reset before the movement check, so a small move
     * still restarts the wait.
     */
    private void updateDistances(final MapLocation location, boolean force) {
        if (force == false) {
            if (timedOut == false || resumed == false || isListExpanded() == false) {
                return;
            }
            tickCount = 0;
            timedOut = false;

            if (force == false) {
                // 移动超过100米才重新计算距离
                if (isLocationChanged(location) == false) {
                    return;
                }
            }
        }

        timedOut = false;

        currentLocation = location;

        // A one-element array lets the anonymous callbacks share and increment the counter.
        final int count[] = new int[1];
        count[0] = 0;

        // Rows without a car location count as done at once. The adapter refreshes only when the
        // count reaches tasks.size(), that is, after every remaining request has answered. If no
        // row has a car location, no refresh happens here.
        for (final TaskInfoDTO task : tasks) {
            if (task.carLocationDTO == null) {
                count[0]++;
                continue;
            }
            RouteDistanceFetcher routeDistanceFetcher = new RouteDistanceFetcher(new RouteDistanceFetcher.RouteCallback() {
                @Override
                public void onResult(@Nullable String formattedDistanceKm) {
                    if (isPageDestroyed()) {
                        return;
                    }
                    count[0]++;
                    // An empty result keeps the row's previous distance.
                    if (!TextUtils.isEmpty(formattedDistanceKm)) {
                        task.calculateDistance = formattedDistanceKm;
                    }
                    if (count[0] == tasks.size()) {
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(@NonNull Exception e) {
                    if (isPageDestroyed()) {
                        return;
                    }
                    count[0]++;
                    if (count[0] == tasks.size()) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });

            routeDistanceFetcher.requestDistance(
                    task.requestId,
                    location.getLatitude(),
                    location.getLongitude(),
                    task.carLocationDTO.latituide,
                    task.carLocationDTO.longituide,
                    "MainProcessing"
            );
        }

    }


    /**
     * 运行中的更新位置，实时更新我的位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSuccess(LocationEvent event) {
        // Only events of type "self" are handled. markInitDone runs even when the event carries no
        // location.
        if (event.getType().equals("self")) {
            ((MainActivity) getHostActivity()).markInitDone();

            MapLocation bd = event.getBdLocation();
            if (null == bd) return;

            if (adapter != null) {
                // The adapter keeps this location, and later forced recomputations in loadTasks
                // reuse it.
                adapter.setMapHelper(bd);
                updateDistances(bd, false);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_main_processing_task, null);
        super.onCreateView(inflater, parent, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    /**
     * headerView must be bound before the pending visibility is replayed at the end. The tick
     * Timer is also started here.
     */
    @Override
    protected void initViews(View view) {
        titleView = view.findViewById(R.id.tv_title_center);
        rightText = view.findViewById(R.id.tv_right);
        downIcon = view.findViewById(R.id.im_down);
        rightText.setOnClickListener(this);
        headerView = view.findViewById(R.id.header);
        recyclerView = view.findViewById(R.id.rv_tasks);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // 设置吸顶
        recyclerView.addItemDecoration(new RecyclerViewStickyHeadItemDecoration2.StickyHeadBuilder().build());
        // 设置间距
        recyclerView.addItemDecoration(new RecyclerViewLinearSpaceItemDecoration.Builder(getHostActivity())
                .margin(ScreenUtils.dip2px(getHostActivity(), 10))
                .ignoreTypes(new int[]{0})
                .create());
        activityIcon = view.findViewById(R.id.iv_activity);

        ((MainActivity) getHostActivity()).refreshFragments();
        timer.schedule(task, 0, 1000);
        resumed = true;
        // 重放 headerView 初始化之前设置的可见性
        setHeaderVisible(pendingHeaderVisible);
    }

    @Override
    protected void initData() {
        titleView.setText(R.string.app_name);
        // The list is created only once and then shared with the adapter built next.
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        adapter = new ProcessingTaskAdapter(getContext(), tasks);

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // The check keeps repeated initialization from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        activityIcon.setOnClickListener(this::onActivityIconClick);
    }

    private void onActivityIconClick(View view) {
        SysActivityManager.getInstance().openDetail(getHostActivity());
    }


    /**
     * 图片上传状态更新
     */
    @Subscribe
    public void onEventMainThread(UpLoadPicEvent event) {
        // Runs on the posting thread because @Subscribe defaults to POSTING. States 0 and 1 update
        // progress, 3 and 4 reload without recomputing distances, and other states are ignored.
        if (event.getState() == 1 || event.getState() == 0) {
            updateTaskProgress(event.getTaskId(), event.getProgress());
        } else if (event.getState() == 3) {
            loadTasks(false);
        } else if (event.getState() == 4) {
            loadTasks(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Showing the page reloads it and reports the page view. Hiding it stops the countdown and
        // clears hasTasks, so the next non-empty load starts it again.
        if (hidden == false) {
            refresh();
            CommonUtil.onPageShown(getContext(), "action");
            SysActivityManager.getInstance().fetchActivity(getHostActivity());
            resumed = true;
        } else {
            countDownTimer.cancel();
            hasTasks = false;
            resumed = false;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        refresh();
        AssetUploadManager.getInstance().startUploadService(getContext());
        SysActivityManager.getInstance().fetchActivity(getHostActivity());
        // Assumes the host is MainActivity. The cast fails otherwise.
        maxTickCount = ((MainActivity) getHostActivity()).roadApiInterval;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }


        // 清理Timer和CountDownTimer
        if (timer != null) {
            // Both timers are cancelled and set to null, so nothing ticks or reloads after
            // destruction.
            timer.cancel();
            timer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_right) {
            ((MainActivity) getHostActivity()).fetchCarsAndConfig(0L, true);
        }
    }

    /**
     * 活动图标更新
     */
    @Subscribe
    public void onSysActivityEvent(SysActivityEvent event) {
        // Runs on the posting thread, so the icon update is posted to the UI thread. The detail
        // opens automatically only when the manager reports it is neither visible nor read.
        if (event.getType() == SysActivityEvent.TYPE_UPDATED) {
            refreshActivityIcon();
            if (!SysActivityManager.getInstance().isVisible() && !SysActivityManager.getInstance().isRead()) {
                SysActivityManager.getInstance().openDetail(getHostActivity());
            }
        }
    }


    private void loadActivityIcon() {
        SysActivityBean activity = SysActivityManager.getInstance().getSysActivity();
        // With no activity the icon is hidden. Otherwise it loads with a default placeholder.
        if (activity == null) {
            activityIcon.setVisibility(View.GONE);
        } else {
            ImageLoader.loadGifOrImage(getContext(), activityIcon, activity.getActivityIconUrl(), R.drawable.avator_defaultloading);
            activityIcon.setVisibility(View.VISIBLE);
        }
    }

    private void refreshActivityIcon() {
        getHostActivity().runOnUiThread(() -> loadActivityIcon());
    }

    /**
     * 接收转单消息，刷新进线任务列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTaskEvent(TaskRefreshEvent event) {
        String type = event.type;
        // Event types other than these two are ignored.
        switch (type) {
            // When forceRefresh is set, the 1000 ms guard in loadTasks is bypassed for this
            // refresh.
            case "task_refresh":
                if (event.forceRefresh) {
                    lastLoadTime = 0;
                }
                loadTasks(true);
                break;
            case "type_transfer_success":
                // Set before the load, so this transfer refresh does not call taskListener.
                skipNextLoad = true;  // 标记下一次要跳过通知
                loadTasks(true);
                break;
        }
    }

}
