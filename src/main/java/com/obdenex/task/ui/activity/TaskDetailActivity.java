/*
 * Shows one rescue task to a driver: a map with markers for the car, the destination and the
 * driver, a compact info panel, a slide-up detail panel, and buttons that move the task from
 * offered to accepted to set out to arrived. The task arrives as a parcelable TaskInfoDTO, taken
 * from the intent or from saved state. In onCreate, initViews binds the widgets, initEvents
 * creates the TaskDetailPresenter and calls initData, and refreshTaskState and refreshActions then
 * choose the buttons from taskStatus, type, readOnly and the set-out record kept in
 * AppPreferences. Location fixes and TaskRefreshEvent messages reach the main-thread subscriber
 * methods, which move markers, redraw the route or reload the task. Most methods share
 * mTaskInfoDTO and presenter, so the presenter must exist before initData runs and is torn down in
 * onDestroy or when onNewIntent swaps tasks.
 */
package com.obdenex.task.ui.activity;

import com.obdenex.task.net.AccountApi;
import app.db.TaskInfoDao;
import com.obdenex.common.base.TaskRefreshEvent;
import recycler.layout.RecyclerViewLayouts;
import app.session.TaskManager;
import app.task.state.RecentKeyGuard;
import app.task.state.TaskInfoCache;
import app.user.LoginSession;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.ClickUtils;
import com.dradavel.ciara.util.ClipboardUtils;
import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.LocationEvent;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.manager.UrgentCallManager;
import com.obdenex.common.manager.WhiteListManager;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.map.MapLocation;
import com.obdenex.common.map.MapView;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.common.widget.SelectCarDialogUtils;
import com.obdenex.common.widget.slideview.SlideView;
import com.obdenex.mainframe.CarApi;
import com.obdenex.mainframe.TokenHolder;
import com.obdenex.mainframe.entity.CarsBean;
import com.obdenex.mainframe.entity.ConfigBean;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.AssetUploadManager;
import com.obdenex.manager.VoiceManager;
import com.obdenex.message.MessageActions;
import com.obdenex.task.dto.CommentsDTO;
import com.obdenex.task.dto.LocationDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.TaskOptionsDTO;
import com.obdenex.task.dto.TaskPriceSpreadDTO;
import com.obdenex.task.entity.NewRequestTemp;
import com.obdenex.task.entity.OfflineCharges;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.presenter.TaskDetailPresenter;
import com.obdenex.task.ui.adapter.RemarkAdapter;
import com.obdenex.task.ui.widget.StartNavPopWindow;
import com.obdenex.task.ui.widget.SuggestNoticeView;
import com.obdenex.task.ui.widget.SuggestRepairedTextView;
import com.obdenex.task.ui.widget.TaskAggregateImageView;
import com.obdenex.task.ui.widget.TaskCarOwnerPhoneSelectorDialog;
import com.obdenex.task.ui.widget.TaskNoticeDialog;
import com.obdenex.task.ui.widget.TaskNoticeView;
import com.obdenex.task.ui.widget.TaskUrgentView;
import com.obdenex.user.dto.PersonStagnationPointDTO;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.MapUtils;
import com.obdenex.utils.NotificationHelper;
import com.obdenex.utils.ServiceFlowUtils;
import com.obdenex.utils.SharedPrefHelper;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * One onClick switch serves as the click listener for the call, reject, bottom, navigation, back,
 * panel, notice, client, copy and emergency-phone views. The setup button and the arrive slide
 * have their own listeners.
 */
public class TaskDetailActivity extends BaseCyyActivity implements View.OnClickListener {
    private final String TAG = "TaskDetailActivity";
    /**
     * The task on screen. It is replaced in onNewIntent, on state restore and after a task_refresh
     * reload. It is also changed in place for urge counts, offline charges, price spreads and
     * comment read flags, and the last two are written back through TaskInfoDao.
     */
    public TaskInfoDTO mTaskInfoDTO;
    /**
     * Points handed to presenter.updateMapOverlay. A fresh list is created together with each new
     * presenter, so a task swapped in by onNewIntent starts with an empty list.
     */
    public ArrayList<LatLng> latLngs;
    public TaskDetailPresenter presenter;
    public Marker marker;
    public MapView mapView;
    public AMap aMap;

    public int index = 0;
    /**
     * Latest fix, used by the navigation button. lastLocation below is a separate value: the fix
     * at which the route was last drawn, which isMovedOverThreshold compares against.
     */
    public MapLocation currentLocation;
    private MapLocation lastLocation;

    public LinearLayout locationInfoLayout;
    public TextView carLocationView1;
    private TextView garageView;
    public TextView trailerAddressView;
    public TextView carLocationView;
    public TextView carPlateView;
    public TextView typeView;
    public TextView distanceView;
    public TaskUrgentView urgentView;
    public TextView carInfoView;
    public TextView userView;
    public View caseReasonContainer;
    public TextView caseReasonText;
    private LinearLayout carFrameContainer;
    private TextView carFrameText;
    public TextView sourceAgencyView;
    private TextView feeTypeLabel;
    public ImageButton callButton;
    public Button clickButton;
    public Button cancelButton;
    public SlideView doneSlide;
    private Button setupButton;
    private RelativeLayout navLayout;

    private TextView priceSpreadUnpaidView;
    private View infoLayout;
    private FrameLayout moreUpLayout;
    private FrameLayout moreDownLayout;
    private TextView lossAssessmentView;
    private LinearLayout bottomLayout;
    private LinearLayout detailLayout;
    private ViewStub cardInfoStub;
    private TextView emergencyPhoneView;
    private TaskAggregateImageView aggregateImageMore;
    private SuggestNoticeView acceptNoticeView;
    private TextView suggestPaddingView;
    private SuggestRepairedTextView repairedView;
    private SuggestNoticeView garageNoticeView;
    private TaskNoticeView taskNoticeView;
    private TaskNoticeDialog taskNoticeDialog;
    private TaskCarOwnerPhoneSelectorDialog phoneSelectorDialog;
    private TextView stagnationLabel;
    private RecyclerView remarkRecycler;
    private RemarkAdapter remarkAdapter;

    private View moreInfoView;
    private ScrollView moreScrollView;
    private View pushLayout;
    private View carLayout;
    private View carTypeLayout;
    private View pickCarNameLayout;
    private View pickCarCellphoneLayout;
    private TaskAggregateImageView aggregateImageView;
    private TaskUrgentView urgentViewMore;
    private View clientLayout;
    private View rescuerLayout;
    private View rescuerPointLayout;
    private View caseReasonLayout;
    private TextView caseReasonView;
    private RelativeLayout carFrameLayout;
    private TextView carFrameView;
    private TextView pushView;
    private TextView carMoreView;
    private TextView carTypeView;
    private TextView rescuerPointView;
    private TextView clientView;
    private TextView pickCarNameView;
    private TextView pickCarCellphoneView;
    private TextView rescuerView;
    private TextView otherInfoView;
    private TextView feeTypeMoreView;
    private TextView copyView;

    /**
     * Read from the intent. When true, the bottom bar is hidden, the back control just finishes,
     * initData does not write the owner's phone into userView, and a trailer task navigates to its
     * destination.
     */
    private boolean readOnly = false;
    private StartNavPopWindow startNavPopWindow = null;
    /**
     * Guards the help overlay inside the pre-draw listener, which fires on every frame, so the
     * overlay is shown at most once per activity.
     */
    private boolean helpShown = false;
    /**
     * Each flag is true from its animation's start to its end, so a repeated tap or fling during
     * the animation returns early instead of starting another one.
     */
    private boolean showingMoreInfo = false;
    private boolean hidingMoreInfo = false;
    /**
     * Built on first use in showCancelDialog and reused afterwards; onDestroy dismisses it.
     */
    private MyAlertDialog cancelDialog = null;
    /**
     * True when the activity was opened from a new-request push. It keeps WhiteListManager out of
     * onResume and onDestroy.
     */
    private boolean fromNewRequest = false;

    /**
     * Last fix seen by onLocationSuccess. NaN never equals any number, so the duplicate-fix check
     * there cannot match while these are NaN: at start, and after task_refresh resets them so the
     * next fix redraws everything.
     */
    private double lastLat = Double.NaN;
    private double lastLng = Double.NaN;

    /**
     * Plate of the car matched to this person in selectDefaultCar or bound by bindCar. An empty
     * value means no car yet, which is one of the two conditions that open the car picker.
     */
    private String lastPlateNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_task_detail);
        TaskUtils.writeTaskLog("弹出接单页面");
        Intent intent = getIntent();
        // The parcelable extra is an app class, so the extras are unparcelled with this class's
        // loader.
        intent.setExtrasClassLoader(getClass().getClassLoader());
        readOnly = intent.getBooleanExtra("extra_taskInfodto_read_only", false);
        String newRequestId = intent.getStringExtra("extra_new_request");
        // Push-opened path: marks the request in TaskInfoCache (onDestroy sets the flag back to
        // false), marks the message read, calls display on the cached new-request entry if there
        // is one, and passes the request to TaskUtils.handleNewRequest.
        if (StringUtils2.isNotEmpty(newRequestId)) {
            TaskInfoCache.setCompleted(newRequestId, true);
            String messageId = getIntent().getStringExtra("MESSAGE_ID");
            MessageActions.markMessageRead(getContext(), messageId, newRequestId);
            fromNewRequest = true;
            NewRequestTemp temp = TaskManager.getInstance().lastReceiveTasks.get(newRequestId);
            if (temp != null) {
                temp.display();
            }
            new TaskUtils().handleNewRequest(this, newRequestId);
        } else {
            WhiteListManager.getInstance().onActivityCreated(this);
        }
        // After recreation the saved task takes priority over the intent extra, so a task reloaded
        // by task_refresh is kept rather than replaced by the original extra.
        if (savedInstanceState == null) {
            mTaskInfoDTO = intent.getParcelableExtra("extra_taskInfodto");
        } else {
            mTaskInfoDTO = savedInstanceState.getParcelable("extra_taskInfodto");
        }
        // Order matters. initViews needs mTaskInfoDTO for the remark adapter, initEvents creates
        // the presenter that initData and the location block below use, and mapView.onCreate runs
        // after initMap has bound the view.
        initViews();
        initEvents();
        // Passes the time the car picker was last shown; loadCars adds the server interval to it
        // to decide whether the picker should appear again.
        loadCars(AppPreferences.getInstance(this).getLastShowSelectCarTime());
        mapView.onCreate(savedInstanceState);
        // Seeds the map from the location manager's last fix, so the driver marker and route can
        // appear before the first LocationEvent. With no fix, both wait for onLocationSuccess.
        MapLocation location = LocationManager2.getInstance().lastFix;
        currentLocation = location;
        if (location != null) {
            presenter.updateMeMarker(aMap, location.getLatitude(), currentLocation.getLongitude());
            presenter.drawRouteToCar(currentLocation.getLatitude(), currentLocation.getLongitude());
        }
    }

    @Override
    protected void initViews() {
        setTitle("任务详情");
        // mLeftLayout and mLeftText belong to the base class. They are bound here because
        // refreshTaskState, refreshActions and the click handler change their visibility and text.
        mLeftLayout = (LinearLayout) findViewById(R.id.iv_tools_left);
        mLeftText = (TextView) findViewById(R.id.tv_left);
        priceSpreadUnpaidView = findViewById(R.id.tv_price_spread_unpaid);
        infoLayout = findViewById(R.id.info_rl);
        locationInfoLayout = (LinearLayout) findViewById(R.id.location_info_ll);
        garageView = (TextView) findViewById(R.id.tv_task_garage);
        carLocationView1 = (TextView) findViewById(R.id.tv_car_location1);
        typeView = (TextView) findViewById(R.id.tv_type);
        distanceView = (TextView) findViewById(R.id.tv_distance);
        trailerAddressView = (TextView) findViewById(R.id.tv_trailer_address);
        carLocationView = (TextView) findViewById(R.id.tv_car_location);
        carPlateView = (TextView) findViewById(R.id.tv_car);
        urgentView = (TaskUrgentView) findViewById(R.id.tv_task_urgent);
        carInfoView = (TextView) findViewById(R.id.tv_car_info);
        userView = (TextView) findViewById(R.id.tv_user);
        caseReasonContainer = findViewById(R.id.ll_case_reason);
        caseReasonText = (TextView) findViewById(R.id.tv_case_reason);
        carFrameContainer = (LinearLayout) findViewById(R.id.ll_car_frame_number);
        carFrameText = (TextView) findViewById(R.id.tv_car_frame_number);
        sourceAgencyView = (TextView) findViewById(R.id.tv_source_agency);
        feeTypeLabel = (TextView) findViewById(R.id.label_fee_type);
        moreUpLayout = (FrameLayout) findViewById(R.id.layout_show_more_info_up);
        moreDownLayout = (FrameLayout) findViewById(R.id.layout_show_more_info_down);
        lossAssessmentView = (TextView) findViewById(R.id.tv_loss_assessment);
        findMoreInfoViews();

        remarkRecycler = findViewById(R.id.rl_remark);
        RecyclerViewLayouts.setLinearLayout(remarkRecycler, LinearLayout.VERTICAL);
        // Built from the task's comments, or from null when there is no task. initData later
        // replaces the list through setList, including after a task reload.
        RemarkAdapter adapter = new RemarkAdapter(mTaskInfoDTO == null ? null : mTaskInfoDTO.comments);
        remarkAdapter = adapter;
        remarkRecycler.setAdapter(adapter);


        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        callButton = (ImageButton) findViewById(R.id.btn_call);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        clickButton = (Button) findViewById(R.id.btn_click);
        setupButton = (Button) findViewById(R.id.btn_setup);
        doneSlide = (SlideView)findViewById(R.id.btn_done);
        // The slide's tag holds a Boolean meaning the owner has been phoned. It starts true, and
        // updateCallPhoneTag overwrites it with callPhoneState for tasks whose type is not 0.
        // onSetupClicked reads it before allowing departure.
        doneSlide.setTag(true);
        navLayout = (RelativeLayout) findViewById(R.id.btn_nav);
        detailLayout  = (LinearLayout) findViewById(R.id.taskdetalil) ;
        cardInfoStub = findViewById(R.id.view_card_info);


        aggregateImageMore = (TaskAggregateImageView) findViewById(R.id.iv_aggregate);
        acceptNoticeView = (SuggestNoticeView) findViewById(R.id.suggest_notice_accept);

        suggestPaddingView = (TextView) findViewById(R.id.tv_suggest_notice_padding);
        garageNoticeView = (SuggestNoticeView) findViewById(R.id.suggest_notice);

        repairedView = (SuggestRepairedTextView) findViewById(R.id.tv_suggest_repaired);

        taskNoticeView = (TaskNoticeView) findViewById(R.id.task_notice_view);
        taskNoticeDialog = new TaskNoticeDialog();
        phoneSelectorDialog = new TaskCarOwnerPhoneSelectorDialog();
        // Both the virtual-number choice and the real-number choice lead to the same permission
        // request; only the number passed differs.
        phoneSelectorDialog.setCallListener(new TaskCarOwnerPhoneSelectorDialog.PhoneSelectListener() {
            @Override
            public void onVirtualPhoneSelected(@NonNull String phoneNo) {
                presenter.requestCallPermission(mTaskInfoDTO, phoneNo, false);
            }

            @Override
            public void onCallPhoneSelected(@NonNull String phoneNo) {
                presenter.requestCallPermission(mTaskInfoDTO, phoneNo, false);
            }
        });

        stagnationLabel = findViewById(R.id.label_stagnation_point);


        initMap();
        // The isOpen extra opens the detail panel straight away. showMoreInfo still refuses when
        // there is no task or taskStatus is 0 or less.
        if (getIntent().getBooleanExtra("isOpen", false)) {
            showMoreInfo();
        }
    }

    /**
     * Binds the map view and turns off the on-map zoom buttons and tilt gestures. The lifecycle
     * call mapView.onCreate comes later, in onCreate.
     */
    public void initMap() {
        mapView = (MapView) findViewById(R.id.bmapView);
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG,"onResume");
        if (mapView != null) {
            mapView.onResume();
        }
        // receivedTasks comes from the base class. Reloading it on each resume keeps the back
        // control's choice, finish or reject dialog, current after returning from another screen.
        receivedTasks = getReceivedTasks();

        if (!fromNewRequest) {
            WhiteListManager.getInstance().onActivityResumed(this);
        }
        // Re-evaluates the buttons on every resume, so a set-out record written to AppPreferences
        // while the activity was away is reflected.
        refreshTaskState();

        //上报文件
        AssetUploadManager.getInstance().startUploadService(getContext());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.d(TAG,"onNewIntent");
        if (intent != null) {
            this.readOnly = intent.getBooleanExtra("extra_taskInfodto_read_only", false);
            this.mTaskInfoDTO = intent.getParcelableExtra("extra_taskInfodto");
            // The old presenter's distance helper, receiver and countdown are stopped before it is
            // replaced, so they do not keep running for the previous task.
            if (presenter != null) {
                presenter.destroyDistanceHelper();
                presenter.unregisterReceiver();
                presenter.cancelCountdown();
            }
            // Repeats the tail of initEvents for the new task: a new presenter and point list, the
            // receiver registered, then initData and refreshTaskState.
            presenter = new TaskDetailPresenter(this);
            latLngs = new ArrayList<>();
            presenter.registerReceiver();
            initData();
            refreshTaskState();
        }
    }

    public void updateCallPhoneTag() {
        // Type 0 tasks keep their current tag. refreshActions gives them a disabled button and
        // hides the slide.
        if (mTaskInfoDTO.type != 0) {
            doneSlide.setTag(mTaskInfoDTO.callPhoneState);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d(TAG,"onPause");
        if (mapView != null) {
            mapView.onPause();
        }
        if (startNavPopWindow != null) {
            // Cancels the navigation pop-up's delayed open while the activity is paused.
            startNavPopWindow.cancelDelayedOpen();
        }

    }


    public void refreshTaskState() {

        // With no task nothing is shown, and the notice view keeps its previous visibility.
        if (mTaskInfoDTO == null) {
            return;
        }
        taskNoticeView.setVisibility(View.GONE);
        // Status 1 or higher counts as accepted: buttons come from refreshActions, and the unpaid
        // price-spread banner follows isPriceSpreadUnPaid. Below 1 the task is still on offer.
        if (mTaskInfoDTO.taskStatus >= 1) {
            refreshActions();
            acceptNoticeView.setVisibility(View.GONE);
            if (mTaskInfoDTO.isPriceSpreadUnPaid) {
                priceSpreadUnpaidView.setVisibility(View.VISIBLE);
            } else {
                priceSpreadUnpaidView.setVisibility(View.GONE);
            }
        } else {
            // isNull treats a missing assigned value as not assigned. An assigned task hides the
            // back control; btn_click shows it again when pressed.
            if (!StringUtils2.isNull(mTaskInfoDTO.assigned) && mTaskInfoDTO.assigned) {
                mLeftLayout.setVisibility(View.GONE);
            } else {
                // Unassigned offers show the reject button and start the presenter's countdown.
                // The garage hint appears only when the task needs a garage and has tips text.
                cancelButton.setVisibility(View.VISIBLE);
                presenter.startCountdown();
                if (mTaskInfoDTO.isNeedGarage && !TextUtils.isEmpty(mTaskInfoDTO.garageTips)) {
                    acceptNoticeView.setText(mTaskInfoDTO.garageTips);
                    acceptNoticeView.setVisibility(View.VISIBLE);
                } else {
                    acceptNoticeView.setVisibility(View.GONE);
                }
                garageNoticeView.setVisibility(View.GONE);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSuccess(LocationEvent event) {
        // Only events of type "self" are handled. A fix identical to the previous one returns at
        // once, without moving the marker.
        if (event.getType().equals("self")) {
            MapLocation location = event.getBdLocation();
            if (location != null && lastLat == location.getLatitude() && lastLng == location.getLongitude()) {
                return;
            }
            if (location != null && presenter != null) {
                currentLocation = location;
                // The route is redrawn only while the activity is visible and the driver has moved
                // past the threshold since the last drawn route. With a threshold of 100, fixes 40
                // and 80 away redraw nothing, and one 120 away redraws and becomes lastLocation.
                // The marker and overlay still update on every accepted fix.
                if (mIsVisible && isMovedOverThreshold(location)) {
                    presenter.drawRouteToCar(location.getLatitude(), location.getLongitude());
                    lastLocation = location;
                }
                presenter.updateMeMarker(aMap, location.getLatitude(), location.getLongitude());
                View layoutBottom = findViewById(R.id.tasklayout);
                View layoutTop = findViewById(R.id.layout_task);
                // Paddings are computed from the map view and the top and bottom task layouts,
                // replacing the fixed 300 and 300 that initData uses.
                int[] padding = MapUtils.INSTANCE.calculatePaddings(mapView, layoutTop, layoutBottom);
                presenter.updateMapOverlay(aMap, latLngs, location.getLatitude(), location.getLongitude(), padding[0], padding[1]);

                String needAutoCheckTask = AppPreferences.getInstance(getContext()).getNeedAutoCheckStagnationTask();
                // 驻点校验未通过的任务，位置满足后自动出发
                if (setupButton.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(needAutoCheckTask) && needAutoCheckTask.equals(mTaskInfoDTO.requestId) && LoginSession.getInstance().getUser().useStagnationPoint) {
                    // The silent check runs on every fix while a departure is pending. On a pass
                    // the pending id is cleared first and the setup button is then clicked, which
                    // runs onSetupClicked and its own checks. Clearing first stops later fixes
                    // from clicking again.
                    if (checkStagnationPoint(false)) {
                        AppPreferences.getInstance(getContext()).setNeedAutoCheckStagnationTask("");
                        setupButton.performClick();
                    }
                }
            }
            // Stored even when the presenter is null, so the duplicate check applies from the next
            // fix.
            if (location != null) {
                lastLat = location.getLatitude();
                lastLng = location.getLongitude();
            }
        }
    }


    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this);
        callButton.setOnClickListener(this);
        clickButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        navLayout.setOnClickListener(this);
        // The setup button uses a method reference rather than the shared switch, and the slide
        // reports completion through its own listener.
        setupButton.setOnClickListener(this::onSetupClicked);
        doneSlide.setOnSlideCompleteListener(new SlideView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideView slideView) {
                // The slide is ignored with no task. Otherwise the presenter receives the current
                // status and request id and takes the next step from there.
                if (mTaskInfoDTO == null) {
                    return;
                }
                presenter.onOrderButtonClick(mTaskInfoDTO.taskStatus, mTaskInfoDTO.requestId, mTitleText);
            }
        });
        taskNoticeView.setOnClickListener(this);
        initGestures();

        // The presenter is created only after every listener is set. initData needs it, and
        // returns early with a toast when either it or the task is missing.
        presenter = new TaskDetailPresenter(this);
        latLngs = new ArrayList<>();
        presenter.registerReceiver();
        initData();
    }

    /**
     * Fills the views from mTaskInfoDTO and places the map markers. It runs from initEvents, from
     * onNewIntent and after a task_refresh reload, so most fields set their visibility in both
     * directions.
     */
    public void initData() {
        if (mTaskInfoDTO == null || presenter == null) {
            showShortToast("任务信息为空");
            CommonUtil.logTaskEvent(CyyApplication.getAppContext(), "任务id：" + TaskManager.getInstance().getCurrentServiceId() + "任务信息为空");
            return;
        }
        LogUtils.d(TAG,"mTaskInfoDTO:" + mTaskInfoDTO);

        // 兼容空指针的处理，如果carLocation为空，后面的都会空指针crash，设置默认值
        if (mTaskInfoDTO.carLocationDTO == null) {
            CommonUtil.logTaskEvent(this, "taskDetail--->initData:mTaskInfoDTO carLocation == null");
            mTaskInfoDTO.carLocationDTO = new LocationDTO();
            mTaskInfoDTO.carLocationDTO.address = "未知";
            mTaskInfoDTO.carLocationDTO.address2 = "";
        }
        // The nav window is created only once per activity; every initData call updates its
        // destination. A read-only trailer task navigates to the destination; every other task
        // navigates to the car.
        if (startNavPopWindow == null) {
            startNavPopWindow = new StartNavPopWindow(getContext());
        }

            // 只读的拖车任务导航到目的地
            if (readOnly && ServiceFlowUtils.isTrailerFlowType(getContext(), mTaskInfoDTO.serviceTypeDTO.id)) {
                startNavPopWindow.setDestination(mTaskInfoDTO.carDestinationDTO.latituide + "", mTaskInfoDTO.carDestinationDTO.longituide + "", mTaskInfoDTO.carDestinationDTO.address);
            } else {
                startNavPopWindow.setDestination(mTaskInfoDTO.carLocationDTO.latituide + "", mTaskInfoDTO.carLocationDTO.longituide + "", mTaskInfoDTO.carLocationDTO.address);

            }
        if (remarkAdapter != null) {
            remarkAdapter.setList(mTaskInfoDTO.comments);
        }
        // The car location gets the start marker. An end marker is added further down only for
        // non-assist tasks whose destination has an address.
        presenter.addMarkerWithIcon(aMap, mTaskInfoDTO.carLocationDTO.latituide, mTaskInfoDTO.carLocationDTO.longituide, R.drawable.marker_start);
        StringBuilder typeBuilder = new StringBuilder();
        // Builds the type label. The name "Tow(Flatbed)" becomes "Flatbed" because only the text
        // between the parentheses is kept. A space and an accident or non-accident tag follow, and
        // accidents also get a contract or self-pay part from isFreeSalvation. Without a name,
        // typeView keeps its earlier text.
        if (mTaskInfoDTO.serviceTypeDTO != null && StringUtils2.isNotEmpty(mTaskInfoDTO.serviceTypeDTO.name)) {
            if (mTaskInfoDTO.serviceTypeDTO.name.contains("(") & mTaskInfoDTO.serviceTypeDTO.name.contains(")")) {
                typeBuilder.append(mTaskInfoDTO.serviceTypeDTO.name.substring(mTaskInfoDTO.serviceTypeDTO.name.indexOf("(") + 1, mTaskInfoDTO.serviceTypeDTO.name.indexOf(")")));
            } else {
                typeBuilder.append(mTaskInfoDTO.serviceTypeDTO.name);
            }

            typeBuilder.append(" ");
            if (!TextUtils.isEmpty(mTaskInfoDTO.salvationType) && ServiceFlowUtils.isAccident(mTaskInfoDTO.salvationType)) {
                typeBuilder.append("事故");
                typeBuilder.append("/");
                if (TaskUtils.isFreeSalvation(mTaskInfoDTO)) {
                    typeBuilder.append("合约");
                } else {
                    typeBuilder.append("自费");
                }
            } else {
                typeBuilder.append("非事故");
            }
            typeView.setText(typeBuilder.toString());
        }

        MapLocation bdLocation = LocationManager2.getInstance().getLastKnownFix();
        // With no known fix, 0,0 is passed together with fixed paddings of 300; the next
        // LocationEvent replaces both with real values.
        double latitude = bdLocation == null ? 0 : bdLocation.getLatitude();
        double longitude = bdLocation != null ? bdLocation.getLongitude() : 0;
        presenter.updateMapOverlay(aMap, latLngs, latitude, longitude, 300, 300);


        // Assist-flow services use the card layout from the ViewStub. The detail area and the
        // more-info entry are hidden, and the car location moves to the single-line view.
        // emergencyPhoneView is bound only on this branch, and refreshActions uses it only on the
        // same branch.
        if (mTaskInfoDTO.serviceTypeDTO != null && ServiceFlowUtils.isAssistFlowService(getContext(), mTaskInfoDTO.serviceTypeDTO.id)) {
            moreUpLayout.setVisibility(View.GONE);
            detailLayout.setVisibility(View.GONE);
            cardInfoStub.setVisibility(View.VISIBLE);
            locationInfoLayout.setVisibility(View.GONE);
            carLocationView1.setVisibility(View.VISIBLE);
            if (mTaskInfoDTO.carLocationDTO != null) {
                carLocationView1.setText(mTaskInfoDTO.carLocationDTO.address + mTaskInfoDTO.carLocationDTO.address2);
            }
            TextView cardName = findViewById(R.id.tv_name);
            TextView cardLocation = findViewById(R.id.tv_location);
            TextView cardContent = findViewById(R.id.tv_content);
            emergencyPhoneView = findViewById(R.id.tv_phone);
            TextView remark = findViewById(R.id.tv_note);

            if (mTaskInfoDTO.cardDTO != null) {
                cardName.setText(mTaskInfoDTO.cardDTO.regName);
                String cellPhone = mTaskInfoDTO.cardDTO.emergencyCellphone;
                // The name is followed by "-" and the masked number, or stands alone when there is
                // no number.
                emergencyPhoneView.setText(mTaskInfoDTO.cardDTO.emergencyName + formatMaskedPhone(cellPhone));
            }

            if (mTaskInfoDTO.serviceTypeDTO != null) {
                if (mTaskInfoDTO.serviceTypeDTO.taskFlowDTO != null) {
                    if (mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.optionsDTOList != null) {
                        String tips = "";
                        // Joins option names with "、" and trims the trailing one: options A and B
                        // give "A、B、" and then "A、B". No options leave an empty string.
                        for (TaskOptionsDTO taskOptionsDTO : mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.optionsDTOList) {
                            tips += taskOptionsDTO.name + "、";
                        }
                        cardContent.setText(tips.isEmpty() ? tips : tips.substring(0, tips.length() - 1));
                    }
                }
            }

            if (mTaskInfoDTO.carLocationDTO != null) {
                cardLocation.setText(mTaskInfoDTO.carLocationDTO.address + mTaskInfoDTO.carLocationDTO.address2);
            }

            remark.setText(mTaskInfoDTO.comment);

        } else {

            // Non-assist tasks: a destination with an address shows the two-line layout with the
            // car location and the garage. When a repair shop name exists it takes the garage line
            // and the address moves to trailerAddressView. An empty address falls back to the
            // single car-location line.
            if (mTaskInfoDTO.carDestinationDTO != null) {
                String address = mTaskInfoDTO.carDestinationDTO.address;
                LogUtils.d(TAG, ">拖车地址：" + address + ",mTaskName:" + mTaskInfoDTO.serviceTypeDTO.name);
                if (TextUtils.isEmpty(address)) {
                    locationInfoLayout.setVisibility(View.GONE);
                    carLocationView1.setVisibility(View.VISIBLE);
                    if (mTaskInfoDTO.carLocationDTO != null) {
                        carLocationView1.setText(mTaskInfoDTO.carLocationDTO.address);
                    }
                } else {
                    locationInfoLayout.setVisibility(View.VISIBLE);
                    carLocationView1.setVisibility(View.GONE);
                    if (mTaskInfoDTO.carLocationDTO != null) {
                        carLocationView.setText(mTaskInfoDTO.carLocationDTO.address);
                    }
                    if (TextUtils.isEmpty(mTaskInfoDTO.repairName)) {
                        garageView.setText(address);
                        trailerAddressView.setVisibility(View.GONE);
                    } else {
                        trailerAddressView.setText(address);

                        garageView.setText(mTaskInfoDTO.repairName);
                    }
                    presenter.addMarkerWithIcon(aMap, mTaskInfoDTO.carDestinationDTO.latituide, mTaskInfoDTO.carDestinationDTO.longituide, R.drawable.marker_end);
                }
            }
            sourceAgencyView.setText(mTaskInfoDTO.sourceAgency);
            // Payment way maps to a cash or sign-bill label. An empty or unknown value hides the
            // label.
            if (StringUtils2.isEmpty(mTaskInfoDTO.paymentWay)) {
                feeTypeLabel.setVisibility(View.GONE);
            } else {
                switch (mTaskInfoDTO.paymentWay) {
                    case "CASH":
                        feeTypeLabel.setText("收现");
                        break;
                    case "SIGNBILL":
                        feeTypeLabel.setText("签单");
                        break;
                    default:
                        feeTypeLabel.setVisibility(View.GONE);
                }
            }

            if (mTaskInfoDTO.carInfoDTO != null) {
                String carBrand = mTaskInfoDTO.carInfoDTO.carBrand;
                if (!TextUtils.isEmpty(carBrand)) {
                    // A brand stored as "Brand--X5" keeps only the part after "--". A value
                    // without "--" is kept whole.
                    String[] arr = carBrand.split("--");
                    if (arr.length > 1) {
                        carBrand = arr[1];
                    }
                }

                // Example: plate "A1234", brand "X5" and car name "Sport" give "A1234-X5Sport";
                // the car name is appended without a separator.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(mTaskInfoDTO.carInfoDTO.plateNumber);
                if (StringUtils2.isNotEmpty(carBrand)) {
                    stringBuilder.append("-");
                    stringBuilder.append(carBrand);
                }
                if (StringUtils2.isNotEmpty(mTaskInfoDTO.carInfoDTO.carName)) {
                    stringBuilder.append(mTaskInfoDTO.carInfoDTO.carName);
                }
                carPlateView.setText(stringBuilder.toString());
            }

            if (TextUtils.isEmpty(mTaskInfoDTO.aggregateType)) {
                aggregateImageMore.setVisibility(View.GONE);
            } else {
                aggregateImageMore.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(mTaskInfoDTO.carframeNumber)) {
                carFrameContainer.setVisibility(View.GONE);
            } else {
                carFrameText.setText(mTaskInfoDTO.carframeNumber);
                carFrameContainer.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(mTaskInfoDTO.reason)) {
                caseReasonContainer.setVisibility(View.GONE);
            } else {
                caseReasonText.setText(mTaskInfoDTO.reason);
                caseReasonContainer.setVisibility(View.VISIBLE);
            }
            // A count of 0 hides the urge badge; any other count is shown on it.
            if (mTaskInfoDTO.urgeCount == 0) {
                urgentView.setVisibility(View.GONE);
            } else {
                urgentView.setTimes(mTaskInfoDTO.urgeCount);
                urgentView.setVisibility(View.VISIBLE);
            }

            if (mTaskInfoDTO.carOwnerDTO != null && !readOnly) {
                userView.setText(mTaskInfoDTO.carOwnerDTO.name + formatMaskedPhone(mTaskInfoDTO.carOwnerDTO.phoneNo));
            }
            if (mTaskInfoDTO.carInfoDTO != null) {
                // Builds a parenthesised spec line. Weight "2" and seats "5" give "(2吨 5座)". The
                // builder starts with "(", so length greater than 1 means something has already
                // been added and needs a space first. A result of just "()", length 2, hides the
                // view.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("(");
                if (!TextUtils.isEmpty(mTaskInfoDTO.carInfoDTO.curbQuality)) {
                    stringBuilder.append(mTaskInfoDTO.carInfoDTO.curbQuality + "吨");
                }
                if (!TextUtils.isEmpty(mTaskInfoDTO.carInfoDTO.ratedPassenger)) {
                    if (stringBuilder.toString().length() > 1) {
                        stringBuilder.append(" ");
                    }
                    stringBuilder.append(mTaskInfoDTO.carInfoDTO.ratedPassenger + "座");
                }
                if (!TextUtils.isEmpty(mTaskInfoDTO.carInfoDTO.carType)) {
                    if (stringBuilder.toString().length() > 1) {
                        stringBuilder.append(" ");
                    }
                    stringBuilder.append(mTaskInfoDTO.carInfoDTO.carType);
                }

                stringBuilder.append(")");
                String result = stringBuilder.toString();
                if (result.length() > 2) {
                    carInfoView.setText(result);
                    carInfoView.setVisibility(View.VISIBLE);
                } else {
                    carInfoView.setVisibility(View.GONE);
                }
            } else {
                carInfoView.setVisibility(View.GONE);
            }

            // The loss assessor row shows when either the name or the phone is present, and is
            // hidden when both are empty.
            if (mTaskInfoDTO.lossAssessmentDTO != null) {
                if (TextUtils.isEmpty(mTaskInfoDTO.lossAssessmentDTO.lossAssessmentName) && TextUtils.isEmpty(mTaskInfoDTO.lossAssessmentDTO.lossAssessmentPhone)) {
                    lossAssessmentView.setVisibility(View.GONE);
                } else {
                    lossAssessmentView.setVisibility(View.VISIBLE);
                    lossAssessmentView.setText("定损员：" + mTaskInfoDTO.lossAssessmentDTO.lossAssessmentName + " " + mTaskInfoDTO.lossAssessmentDTO.lossAssessmentPhone);
                }
            } else {
                lossAssessmentView.setVisibility(View.GONE);
            }
            // The slide-up panel is filled only for non-assist tasks; assist tasks never reach it
            // because the entry to it is hidden.
            bindMoreInfo();
        }

        // A non-empty preference asks for the price-spread pay dialog once. It is cleared right
        // after, so later initData runs do not show the dialog again.
        if (!TextUtils.isEmpty(AppPreferences.getInstance(this).getLocalShowOrderSpreadUnpaidNow())) {
            showTaskPriceSpreadPayDialog(mTaskInfoDTO);
            AppPreferences.getInstance(this).setLocalShowOrderSpreadUnpaidNow(null);
        }
    }

    /**
     * Logs the failed request, removes the loading indicator and shows the server message. The
     * buttons are not changed, so the offer layout stays in place.
     */
    public void onAcceptTaskFailed(String message) {
        if (mTaskInfoDTO != null) {
            TaskUtils.writeTaskLog("接单失败:" + mTaskInfoDTO.requestId);
        }
        hideLoading();
        showShortToast(message);
    }

    public void onAcceptTaskSuccess() {
        // Counting the accepted task makes the back control finish instead of opening the reject
        // dialog. The voice prompt is stopped, and the buttons switch to the accepted layout.
        receivedTasks++;
        if (mTaskInfoDTO != null) {
            TaskUtils.writeTaskLog("接单成功:" + mTaskInfoDTO.requestId);
        }
        VoiceManager.getInstance(this).stop();
        showShortToast("接单成功");
        refreshActions();
    }


    /**
     * Lays out the controls for an accepted task. Read-only hides the bottom bar. Otherwise type 0
     * shows a disabled "follow acceptance order" button in place of the actions, and any other
     * type shows the setup button until the request is recorded as set out, then the arrive slide.
     */
    public void refreshActions() {

        if (mTaskInfoDTO == null) {
            return;
        }
        setRightAction(mTaskInfoDTO, true);

        if (TextUtils.isEmpty(mTaskInfoDTO.notices)) {
            taskNoticeView.setVisibility(View.GONE);
        } else {
            taskNoticeView.setVisibility(View.VISIBLE);
            taskNoticeDialog.setNotices(mTaskInfoDTO.notices);
        }
        if (readOnly) {
            setTitle("案件信息");
            bottomLayout.setVisibility(View.GONE);
            mLeftText.setText("");
        } else {
            setTitle("请赶往现场");
            setLeftText();
            cancelButton.setVisibility(View.GONE);
            if (mTaskInfoDTO.type == 0) {
                clickButton.setText("请按接单顺序执行");
                clickButton.setEnabled(false);
                clickButton.setVisibility(View.VISIBLE);
                doneSlide.setVisibility(View.GONE);
            } else {
                clickButton.setVisibility(View.GONE);
                if (!AppPreferences.getInstance(getContext()).isInTaskSetout(mTaskInfoDTO.requestId)) {
                    setupButton.setVisibility(View.VISIBLE);
                } else {
                    setupButton.setVisibility(View.GONE);
                    doneSlide.setVisibility(View.VISIBLE);
                    // The slide text is the slide_button_text format string filled with the
                    // arrive-on-site label.
                    doneSlide.setText(String.format(getResString(R.string.slide_button_text), "到达现场"));
                }
            }
            updateCallPhoneTag();
        }
        callButton.setVisibility(View.VISIBLE);
        // Called on each refresh; the shared-preference flag inside showHelpOnce stops the overlay
        // after its first appearance.
        showHelpOnce();

        navLayout.setVisibility(View.VISIBLE);
        // Assist tasks get the call icon and, when both name and number exist, the emergency
        // contact with the full number as a click target. Other tasks re-show the more-info entry
        // and refresh the owner line in both panels with a masked number.
        if (mTaskInfoDTO.serviceTypeDTO != null && ServiceFlowUtils.isAssistFlowService(getContext(), mTaskInfoDTO.serviceTypeDTO.id)) {
            ImageView iv_call_phone = findViewById(R.id.iv_call_phone);
            iv_call_phone.setVisibility(View.VISIBLE);
            iv_call_phone.setOnClickListener(this);
            if (mTaskInfoDTO.cardDTO != null && StringUtils2.hasText(mTaskInfoDTO.cardDTO.emergencyName) && StringUtils2.hasText(mTaskInfoDTO.cardDTO.emergencyCellphone)) {
                emergencyPhoneView.setText(mTaskInfoDTO.cardDTO.emergencyName + "-" + mTaskInfoDTO.cardDTO.emergencyCellphone);
                emergencyPhoneView.setOnClickListener(this);
            }
        } else {
            moreUpLayout.setVisibility(View.VISIBLE);
            if (mTaskInfoDTO.carOwnerDTO != null) {
                userView.setText(mTaskInfoDTO.carOwnerDTO.name + formatMaskedPhone(mTaskInfoDTO.carOwnerDTO.phoneNo));
                clientView.setText(mTaskInfoDTO.carOwnerDTO.name + formatMaskedPhone(mTaskInfoDTO.carOwnerDTO.phoneNo));
            }
        }
        // Refreshes the stagnation label whenever the setup button is visible, without a dialog
        // and without recording a pending departure.
        if (setupButton.getVisibility() == View.VISIBLE) {
            checkStagnationPoint(false);
        }
        LogUtils.d(TAG, "isCallPhoneState:" + mTaskInfoDTO.callPhoneState);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 拨打车主电话
            case R.id.btn_call:
            case R.id.iv_call_phone:
            case R.id.more_info_client: {
                if (mTaskInfoDTO == null) {
                    return;
                }
                // A click that arrives while the activity is finishing or destroyed does nothing,
                // so no dialog is shown on a dead window.
                if (isFinishing() || isDestroyed()) return;

                // Marks this as an owner call; tv_phone sets the same flag to true for the
                // emergency contact.
                mTaskInfoDTO.setEmergencyPhone(false);
                // Without owner data the presenter is asked to call with a null number.
                if (mTaskInfoDTO.carOwnerDTO == null) {
                    presenter.requestCallPermission(mTaskInfoDTO, null, false);
                    return;
                }
                // When isPhoneVisible is true the driver chooses between the owner's real number
                // and the driver-side virtual number; otherwise the owner number is requested
                // directly.
                if (TaskUtils.isPhoneVisible(mTaskInfoDTO)) {
                    phoneSelectorDialog.setCallPhone(mTaskInfoDTO.carOwnerDTO.phoneNo);
                    phoneSelectorDialog.setVirtualPhone(mTaskInfoDTO.driverPhone);
                    phoneSelectorDialog.show(getSupportFragmentManager());
                } else {
                    presenter.requestCallPermission(mTaskInfoDTO, mTaskInfoDTO.carOwnerDTO.phoneNo, false);
                }
                break;
            }
            // 取消
            case R.id.btn_cancel:
                showCancelDialog();
                break;

            // 底部按钮(不同的状态，代表的功能不一致)
            case R.id.btn_click: {
                // Three cases. An assigned task shows the back control again and runs the
                // presenter's step. Button text containing "确认" only re-lays out the accepted
                // controls. Anything else runs the presenter's step for the current status.
                if (mTaskInfoDTO != null && !StringUtils2.isNull(mTaskInfoDTO.assigned) && mTaskInfoDTO.assigned) {
                    VoiceManager.getInstance(this).stop();
                    mLeftLayout.setVisibility(View.VISIBLE);
                    presenter.onOrderButtonClick(mTaskInfoDTO.taskStatus, mTaskInfoDTO.requestId, mTitleText);
                } else if (clickButton.getText().toString().contains("确认")) {
                    VoiceManager.getInstance(this).stop();
                    mLeftLayout.setVisibility(View.VISIBLE);
                    refreshActions();
                    showHelpOnce();
                } else {
                    if (mTaskInfoDTO != null) {
                        presenter.onOrderButtonClick(mTaskInfoDTO.taskStatus, mTaskInfoDTO.requestId, mTitleText);
                    }
                }
                break;
            }
            // 出发导航
            case R.id.btn_nav:
                // Navigation needs both the pop-up and a known fix; without a fix the tap does
                // nothing.
                if (startNavPopWindow != null && currentLocation != null) {
                    startNavPopWindow.setLocation(currentLocation);
                    startNavPopWindow.showAtLocation(mTitleText, Gravity.BOTTOM, 0, 0);
                }
                break;
            // 左上角返回
            case R.id.iv_tools_left: {
                // Read-only views just close. Otherwise closing is allowed once a task has been
                // accepted in this activity or recorded by the base class; before that, back means
                // reject and opens the confirmation.
                if (readOnly) {
                    finish();
                    return;
                }
                if (receivedTasks > 0) {
                    if (mTaskInfoDTO == null) {
                        return;
                    }
                    finish();
                } else {
                    showCancelDialog();
                }
                break;
            }
            case R.id.layout_show_more_info_up:
                showMoreInfo();
                break;
            case R.id.layout_show_more_info_down:
                hideMoreInfo();
                break;
            case R.id.task_notice_view:
                taskNoticeDialog.show(getSupportFragmentManager());
                break;

            case R.id.tv_more_copy:
                if (mTaskInfoDTO == null) {
                    return;
                }

                // Copies the plate number; the success toast appears only when copyText reports
                // success.
                if (ClipboardUtils.copyText(getContext(), mTaskInfoDTO.carInfoDTO.plateNumber)) {
                    ToastUtils2.showToast(getString(R.string.copy_car_number_suc));
                }
                break;

            case R.id.tv_phone:
                // Flags an emergency-contact call before requesting it, then enables the slide for
                // tasks whose type is not 0.
                mTaskInfoDTO.setEmergencyPhone(true);
                presenter.requestCallPermission(mTaskInfoDTO, mTaskInfoDTO.cardDTO.emergencyCellphone, false);
                if (mTaskInfoDTO.type != 0) {
                    doneSlide.setEnabled(true);
                }
                break;


        }
    }

    private String formatMaskedPhone(String phone) {
        // Empty or null returns "", so callers show the name alone; otherwise "-" and the masked
        // number are appended to the name.
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        return "-" + CommonUtil.maskPhone(phone);
    }

    private void showCancelDialog() {
        if (cancelDialog == null) {

            cancelDialog = new MyAlertDialog.Builder(this)
                    .setTitle("提示").setMessage("确认要拒绝此单吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming rejects the task: the presenter cancels the order and its
                            // countdown, the task's notification and cache entry are removed, and
                            // the id is marked recent in RecentKeyGuard. The activity then closes,
                            // even with no task.
                            if (mTaskInfoDTO != null) {
                                presenter.cancelOrder(mTaskInfoDTO.taskStatus, mTaskInfoDTO.requestId);
                                presenter.cancelCountdown();
                                NotificationHelper.cancelNotificationById(getContext(), mTaskInfoDTO.requestId);
                                TaskInfoCache.removeTask(mTaskInfoDTO.requestId);
                                RecentKeyGuard.setRecent(mTaskInfoDTO.requestId);
                            }
                            finish();
                        }
                    })
                    .setNegativeButton("取消", null).create();
        }
        cancelDialog.show();
    }

    // 屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so leaving goes through the top-left control and its
        // reject dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        TaskUtils.writeTaskLog("接单页面关闭");
        if(mTaskInfoDTO != null) {
            // Clears the flag for the task on screen; onCreate set it for the pushed request id.
            TaskInfoCache.setCompleted(mTaskInfoDTO.requestId , false);
        }
        // The map and the dialog are released inside a try, so an exception there does not stop
        // the presenter teardown below.
        try {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
            }
            if (mapView != null) {
                mapView.onDestroy();
                mapView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!fromNewRequest) {
            WhiteListManager.getInstance().dismissDialog();
        }

        // The receiver, distance helper and countdown are stopped before the presenter reference
        // is dropped.
        presenter.destroyDistanceHelper();
        presenter.unregisterReceiver();
        presenter.cancelCountdown();
        VoiceManager.getInstance(this).stop();
        presenter = null;
        super.onDestroy();
    }

    @Override
    protected void onPriceSpreadPaid(String requestId) {
        super.onPriceSpreadPaid(requestId);
        // Only the task on screen is affected. The unpaid banner is hidden and the right-hand
        // action is rebuilt from the updated flags.
        if (requestId.equals(mTaskInfoDTO.requestId)) {
            markPriceSpreadPaid();
            setRightAction(mTaskInfoDTO, true);
            priceSpreadUnpaidView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the unpaid flag and marks the first price spread paid, then writes the task to the
     * local store. A write failure is only printed, and the in-memory flags stay updated.
     */
    private void markPriceSpreadPaid() {
        priceSpreadUnpaidView.setVisibility(View.GONE);
        mTaskInfoDTO.isPriceSpreadUnPaid = false;
        List<TaskPriceSpreadDTO> priceSpreads = mTaskInfoDTO.priceSpreads;
        if (priceSpreads != null && !priceSpreads.isEmpty()) {
            mTaskInfoDTO.priceSpreads.get(0).setPaid(true);
        }
        try {
            new TaskInfoDao(getContext()).updateTaskInfo(mTaskInfoDTO.convertToRealmObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the same key that onSaveInstanceState writes and that the intent uses for the
        // original extra.
        this.mTaskInfoDTO = savedInstanceState.getParcelable("extra_taskInfodto");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.mTaskInfoDTO != null) {
            outState.putParcelable("extra_taskInfodto", this.mTaskInfoDTO);
        }
    }

    @Override
    public void onUrgentlyCall(String requestId) {
        // Empty ids and a missing task are ignored. An urge for the task on screen is not
        // forwarded here; receiveTaskEvent updates its counter.
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        if (mTaskInfoDTO == null) {
            return;
        }
        // 非当前任务的催单交给催单管理处理
        if (!requestId.equals(mTaskInfoDTO.requestId)) {
            UrgentCallManager.INSTANCE.handleUrgentCall(getContext(), requestId);
        }
    }

    @Override
    public void onUrgentlyCallWait(String requestId) {
    }

    // 返回 false 表示驻点校验未通过
    private boolean checkStagnationPoint(boolean showTips) {
        // The check passes when TaskManager has no fix. For a user with a stagnation point it
        // fails only when the distance is above the minimum and at or below the maximum. Example
        // with min 500 and max 3000: 200 or 4000 pass, 1200 fails. Without the setting or point it
        // passes.
        MapLocation location = TaskManager.getInstance().getLocationCallback();
        if (location == null) {
            return true;
        }
        boolean needStagnationPoint = LoginSession.getInstance().getUser().useStagnationPoint;
        PersonStagnationPointDTO stagnationPointDTO = LoginSession.getInstance().getUser().stagnationPointDto;
        if (needStagnationPoint && stagnationPointDTO != null) {
            double distance = MapUtils.calculateDistance(location.getLatitude(), location.getLongitude(), stagnationPointDTO.latitude, stagnationPointDTO.longitude);
            boolean result = distance <= LoginSession.getInstance().getUser().minStagnationDistance || distance > LoginSession.getInstance().getUser().maxStagnationDistance;
            if (result) {
                stagnationLabel.setVisibility(View.GONE);
                return true;
            }
            if (showTips) {
                // Recording the request id lets onLocationSuccess repeat the check on later fixes
                // and click setup by itself once the position fits.
                AppPreferences.getInstance(getContext()).setNeedAutoCheckStagnationTask(mTaskInfoDTO.requestId);
                showTipsNotCancel(getResources().getString(R.string.setting_stagnation_point_not_match) + "\n驻点地址:" + stagnationPointDTO.address, null);
            }
            stagnationLabel.setVisibility(View.VISIBLE);
            return false;
        } else {
            stagnationLabel.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Sets up two gesture detectors. Taps or upward flings on the compact detail layout open the
     * more-info panel, and taps or downward flings on the panel's header close it.
     */
    private void initGestures() {
        final GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            // velocityX、velocityY：水平、竖直方向的滑动速度（像素/秒）
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float xdistance = e2.getX() - e1.getX();
                float xdistance2 = e1.getX() - e2.getX();
                float ydistance = e2.getY() - e1.getY();
                float ydistance2 = e1.getY() - e2.getY();
                float FLING_MIN_DISTANCE = 120;
                // Branches are tried in order, horizontal first, so a diagonal fling with more
                // than 120 pixels of sideways travel is logged as horizontal and does not open the
                // panel. Each branch also needs a nonzero horizontal velocity.
                if (xdistance > FLING_MIN_DISTANCE && Math.abs(velocityX) > 0) {
                    LogUtils.d(TAG, "onFling-向右滑动");
                } else if (xdistance2 > FLING_MIN_DISTANCE && Math.abs(velocityX) > 0) {
                    LogUtils.d(TAG, "onFling-向左滑动");
                } else if (ydistance > FLING_MIN_DISTANCE && Math.abs(velocityX) > 0) {
                    LogUtils.d(TAG, "onFling-向下滑动");
                } else if (ydistance2 > FLING_MIN_DISTANCE && Math.abs(velocityX) > 0) {
                    LogUtils.d(TAG, "onFling-向上滑动");
                    showMoreInfo();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                showMoreInfo();
                return super.onSingleTapConfirmed(e);
            }
        });

        moreUpLayout.setOnClickListener(this);
        detailLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the down event, so the detector receives the whole
                // gesture it needs to recognise a fling or a confirmed tap.
                mGestureDetector.onTouchEvent(event);
                return true;
            }
        });

        final GestureDetector mGestureDetector1 = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float xdistance = e2.getX() - e1.getX();
                float xdistance2 = e1.getX() - e2.getX();
                float ydistance = e2.getY() - e1.getY();
                float ydistance2 = e1.getY() - e2.getY();
                // A much smaller threshold than the opening detector: any downward fling of more
                // than 20 pixels, not mostly sideways, closes the panel.
                float FLING_MIN_DISTANCE = 20;
                if (xdistance > FLING_MIN_DISTANCE && Math.abs(velocityX) > 0) {
                    LogUtils.d(TAG, "onFling-向右滑动");
                } else if (xdistance2 > FLING_MIN_DISTANCE && Math.abs(velocityX) > 0) {
                    LogUtils.d(TAG, "onFling-向左滑动");
                } else if (ydistance > FLING_MIN_DISTANCE && Math.abs(velocityX) > 0) {
                    LogUtils.d(TAG, "onFling-向下滑动");
                    hideMoreInfo();
                } else if (ydistance2 > FLING_MIN_DISTANCE && Math.abs(velocityX) > 0) {
                    LogUtils.d(TAG, "onFling-向上滑动");
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                hideMoreInfo();
                return super.onSingleTapConfirmed(e);
            }
        });
        moreDownLayout.setOnClickListener(this);
        pushLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector1.onTouchEvent(event);
                return true;
            }
        });

    }

    /**
     * Fills the slide-up panel from the same task fields as the compact panel, with fuller text.
     * It is called from the non-assist branch of initData.
     */
    private void bindMoreInfo() {
        pushView.setText(mTaskInfoDTO.sourceAgency);
        if (StringUtils2.isEmpty(mTaskInfoDTO.paymentWay)) {
            feeTypeMoreView.setVisibility(View.GONE);
        } else {
            switch (mTaskInfoDTO.paymentWay) {
                case "CASH":
                    feeTypeMoreView.setText("收现");
                    break;
                case "SIGNBILL":
                    feeTypeMoreView.setText("签单");
                    break;
                default:
                    feeTypeMoreView.setVisibility(View.GONE);
            }
        }


        // With no car info the car rows keep their layout state and earlier text.
        if (mTaskInfoDTO.carInfoDTO != null) {
            carLayout.setVisibility(View.VISIBLE);
            carTypeLayout.setVisibility(View.VISIBLE);
            String carBrand = mTaskInfoDTO.carInfoDTO.carBrand;
            if (!TextUtils.isEmpty(carBrand)) {
                String[] arr = carBrand.split("--");
                if (arr.length > 1) {
                    carBrand = arr[1];
                }
            }

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(mTaskInfoDTO.carInfoDTO.plateNumber);
            if (StringUtils2.isNotEmpty(carBrand)) {
                stringBuilder.append("-");
                stringBuilder.append(carBrand);
            }
            if (StringUtils2.isNotEmpty(mTaskInfoDTO.carInfoDTO.carName)) {
                stringBuilder.append(mTaskInfoDTO.carInfoDTO.carName);
            }
            carMoreView.setText(stringBuilder.toString());

            // The spec line has no parentheses here. Weight "2", seats "5" and type "SUV" give "2吨
            // 5座 SUV", and nothing at all gives "无". The builder starts empty, and each piece is
            // at least two characters, so length greater than 1 marks an earlier piece.
            stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(mTaskInfoDTO.carInfoDTO.curbQuality)) {
                stringBuilder.append(mTaskInfoDTO.carInfoDTO.curbQuality + "吨");
            }
            if (!TextUtils.isEmpty(mTaskInfoDTO.carInfoDTO.ratedPassenger)) {
                if (stringBuilder.toString().length() > 1) {
                    stringBuilder.append(" ");
                }
                stringBuilder.append(mTaskInfoDTO.carInfoDTO.ratedPassenger + "座");
            }
            if (!TextUtils.isEmpty(mTaskInfoDTO.carInfoDTO.carType)) {
                if (stringBuilder.toString().length() > 1) {
                    stringBuilder.append(" ");
                }
                stringBuilder.append(mTaskInfoDTO.carInfoDTO.carType);
            }
            String result = stringBuilder.toString();
            if (result.length() > 0) {
                carTypeView.setText(result);
            } else {
                carTypeView.setText("无");
            }
        }

        if (TextUtils.isEmpty(mTaskInfoDTO.aggregateType)) {
            aggregateImageView.setVisibility(View.GONE);
        } else {
            aggregateImageView.setVisibility(View.VISIBLE);
        }

        if (mTaskInfoDTO.urgeCount == 0) {
            urgentViewMore.setVisibility(View.GONE);
        } else {
            urgentViewMore.setTimes(mTaskInfoDTO.urgeCount);
            urgentViewMore.setVisibility(View.VISIBLE);
        }

        // The garage hints need both isNeedGarage and an accepted status; the padding view follows
        // the notice view's visibility.
        if (mTaskInfoDTO.isNeedGarage && mTaskInfoDTO.taskStatus >= 1) {
            repairedView.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(mTaskInfoDTO.garageDestinationTips)) {
                garageNoticeView.setVisibility(View.GONE);
                suggestPaddingView.setVisibility(View.GONE);
            } else {
                garageNoticeView.setText(mTaskInfoDTO.garageDestinationTips);
                garageNoticeView.setVisibility(View.VISIBLE);
                suggestPaddingView.setVisibility(View.VISIBLE);

            }
        } else {
            garageNoticeView.setVisibility(View.GONE);
            suggestPaddingView.setVisibility(View.GONE);
            repairedView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mTaskInfoDTO.carframeNumber)) {
            carFrameLayout.setVisibility(View.GONE);
        } else {
            carFrameView.setText(mTaskInfoDTO.carframeNumber);
            carFrameLayout.setVisibility(View.VISIBLE);
        }

        if (mTaskInfoDTO.carOwnerDTO != null) {
            clientView.setText(mTaskInfoDTO.carOwnerDTO.name + formatMaskedPhone(mTaskInfoDTO.carOwnerDTO.phoneNo));
        }

        if (!TextUtils.isEmpty(mTaskInfoDTO.pickCarName)) {
            pickCarNameLayout.setVisibility(View.VISIBLE);
            pickCarNameView.setText(mTaskInfoDTO.pickCarName);
        } else {
            pickCarNameLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mTaskInfoDTO.pickCarCellphone)) {
            pickCarCellphoneLayout.setVisibility(View.VISIBLE);
            pickCarCellphoneView.setText(mTaskInfoDTO.pickCarCellphone);
        } else {
            pickCarCellphoneLayout.setVisibility(View.GONE);
        }

        // The loss assessor row needs a phone number. The name, when present, is prefixed with
        // "-", and tapping the row calls that number with the presenter's third argument true,
        // unlike the owner calls.
        if (mTaskInfoDTO.lossAssessmentDTO != null && StringUtils2.isNotEmpty(mTaskInfoDTO.lossAssessmentDTO.lossAssessmentPhone)) {
            rescuerLayout.setVisibility(View.VISIBLE);
            StringBuilder lossBuilder = new StringBuilder();
            if (StringUtils2.isNotEmpty(mTaskInfoDTO.lossAssessmentDTO.lossAssessmentName)) {
                lossBuilder.append(mTaskInfoDTO.lossAssessmentDTO.lossAssessmentName);
                lossBuilder.append("-");
            }
            lossBuilder.append(mTaskInfoDTO.lossAssessmentDTO.lossAssessmentPhone);
            rescuerView.setText(lossBuilder.toString());
            rescuerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.requestCallPermission(mTaskInfoDTO, mTaskInfoDTO.lossAssessmentDTO.lossAssessmentPhone, true);
                }
            });
        }


        if (!TextUtils.isEmpty(mTaskInfoDTO.reason)) {
            caseReasonLayout.setVisibility(View.VISIBLE);
            caseReasonView.setText(mTaskInfoDTO.reason);
        } else {
            caseReasonLayout.setVisibility(View.GONE);
        }

        if (mTaskInfoDTO.lossAssessmentDTO != null && StringUtils2.isNotEmpty(mTaskInfoDTO.lossAssessmentDTO.damageCompany)) {
            rescuerPointLayout.setVisibility(View.VISIBLE);
            rescuerPointView.setText(mTaskInfoDTO.lossAssessmentDTO.damageCompany);
        }

        if (StringUtils2.isNotEmpty(mTaskInfoDTO.remark)) {
            otherInfoView.setText(mTaskInfoDTO.remark);
        }
    }


    /**
     * Binds the slide-up panel's views. It must run before initGestures and bindMoreInfo, which
     * use these fields. The client row and the copy link join the shared onClick switch.
     */
    private void findMoreInfoViews() {
        moreInfoView = findViewById(R.id.view_task_more_info);
        moreScrollView = (ScrollView) findViewById(R.id.layout_task_more);
        pushLayout = findViewById(R.id.layout_push);
        carLayout = findViewById(R.id.layout_car);
        carTypeLayout = findViewById(R.id.rl_car_type);
        pickCarNameLayout = findViewById(R.id.rl_pick_car_name);
        pickCarCellphoneLayout = findViewById(R.id.rl_pick_car_cellphone);
        aggregateImageView = (TaskAggregateImageView) findViewById(R.id.iv_layout_aggregate);
        urgentViewMore = (TaskUrgentView) findViewById(R.id.tv_layout_task_urgent);
        clientLayout = findViewById(R.id.layout_client);
        rescuerLayout = findViewById(R.id.layout_rescuer);
        rescuerPointLayout = findViewById(R.id.layout_rescuer_point);
        caseReasonLayout = findViewById(R.id.layout_case_reason);

        caseReasonView = (TextView) findViewById(R.id.tv_more_case_reason);
        carFrameLayout = (RelativeLayout) findViewById(R.id.layout_car_frame_number);
        carFrameView = (TextView) findViewById(R.id.tv_more_car_frame_number);

        pushView = (TextView) findViewById(R.id.more_info_push);
        carMoreView = (TextView) findViewById(R.id.more_info_car);
        carTypeView = (TextView) findViewById(R.id.tv_car_type_tx);
        rescuerPointView = (TextView) findViewById(R.id.more_info_rescuer_point);
        clientView = (TextView) findViewById(R.id.more_info_client);
        pickCarNameView = (TextView) findViewById(R.id.more_info_pick_car_name);
        pickCarCellphoneView = (TextView) findViewById(R.id.more_info_pick_car_cellphone);
        rescuerView = (TextView) findViewById(R.id.more_info_rescuer);
        otherInfoView = (TextView) findViewById(R.id.more_info_other);

        feeTypeMoreView = (TextView) findViewById(R.id.label_more_fee_type);
        copyView = (TextView) findViewById(R.id.tv_more_copy);
        clientView.setOnClickListener(this);
        copyView.setOnClickListener(this);
    }

    /**
     * Registers a pre-draw listener only while the shared preference is unset. On the first frame
     * the presenter shows the overlay on the call button and the preference is saved. Returning
     * true lets each frame draw.
     */
    public void showHelpOnce() {
        boolean isShowHelp = SharedPrefHelper.getInstance(this).getBoolean("isShowHelp", false);
        if (!isShowHelp) {
            doneSlide.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (!helpShown) {
                        presenter.showClickOverlay(callButton);
                        SharedPrefHelper.getInstance(getBaseContext()).put("isShowHelp", true);
                        helpShown = true;
                    }
                    return true;
                }
            });
        }
    }

    private void onSetupClicked(View view) {
        // Departure needs the owner-called tag; without it a toast appears and the presenter plays
        // the call animation.
        if (!(boolean) doneSlide.getTag()) {
            ToastUtils2.show("电话联系车主后才能立即出发！", Toast.LENGTH_SHORT);
            presenter.playCallAnimation();
            return;
        }
        // A failed stagnation check shows its dialog and records a pending auto-departure.
        if (!checkStagnationPoint(true)) {
            return;
        }
        // After sending set-out the request is recorded in AppPreferences, so refreshActions swaps
        // the setup button for the arrive slide.
        presenter.sendSetout();
        AppPreferences.getInstance(getContext()).addTaskSetout(mTaskInfoDTO.requestId);
        refreshActions();
    }

    private void showMoreInfo() {
        // Ignored on fast double taps, with no task, before acceptance (status 0 or less), or
        // while an open animation is running.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (mTaskInfoDTO == null) {
            return;
        }
        if (mTaskInfoDTO.taskStatus <= 0) {
            return;
        }
        if (showingMoreInfo) {
            return;
        }

        moreInfoView.setVisibility(View.VISIBLE);
        moreInfoView.setAlpha(0f);

        // The panel slides up from 72dp below its place while fading in. The info layout and the
        // more-info entry fade out and are hidden at the end.
        float offset = ScreenUtils.dip2px(this, 72);

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator showUpEnimator = ObjectAnimator.ofFloat(moreInfoView, "translationY", offset, 0f);
        showUpEnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Log.d("animate", "showUp:" + animation.getAnimatedValue());
                // At animated value v, the panel's alpha is (offset − v) / offset and the info
                // layout's alpha is v / offset. If 72dp were 216 pixels, v = 54 gives 0.75 for the
                // panel and 0.25 for the info.
                float partent = (offset - (float) animation.getAnimatedValue()) / offset;
                float backPartent = (float) animation.getAnimatedValue() / offset;
                moreInfoView.setAlpha(partent);
                infoLayout.setAlpha(backPartent);
                moreUpLayout.setAlpha(backPartent);
            }
        });
        showUpEnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                showingMoreInfo = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                moreUpLayout.setVisibility(View.GONE);
                infoLayout.setVisibility(View.GONE);
                showingMoreInfo = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        set.playTogether(showUpEnimator);
        set.setDuration(200);
        set.start();

        // 有未读备注时标记为已读
        if (mTaskInfoDTO != null && !TextUtils.isEmpty(mTaskInfoDTO.requestId) && mTaskInfoDTO.comments != null) {
            // Stops at the first unread comment, so opening the panel sends at most one read
            // request.
            for (CommentsDTO commentsDTO : mTaskInfoDTO.comments) {
                if ("false".equals(commentsDTO.getAppRead())) {
                    markCommentsAsRead();
                    return;
                }
            }
        }
    }

    /**
     * Asks the server to mark this task's comments read. On success, each local comment with a
     * non-empty read flag is set to "true" and the task is written to the local store. A failure
     * shows the error message.
     */
    private void markCommentsAsRead() {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {

            @Override
            public void onFailure(Exception e) {
                ToastUtils2.showToast(e.getMessage());
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).markCommentsRead(mTaskInfoDTO.requestId);
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                for (CommentsDTO commentsDTO : mTaskInfoDTO.comments) {
                    if (!TextUtils.isEmpty(commentsDTO.getAppRead())) {
                        commentsDTO.setAppRead("true");
                    }
                }
                TaskInfoDao taskInfoDao = new TaskInfoDao(getContext());
                taskInfoDao.updateTaskInfo(mTaskInfoDTO.convertToRealmObject());
            }
        });
    }

    private void hideMoreInfo() {
        // Reverses showMoreInfo under the same guards, with the hiding flag and a 250 ms duration
        // instead of 200 ms.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (mTaskInfoDTO == null) {
            return;
        }
        if (mTaskInfoDTO.taskStatus <= 0) {
            return;
        }
        if (hidingMoreInfo) {
            return;
        }

        // The info layout is made visible at zero alpha before the animation, so it can fade in
        // while the panel slides down and out.
        moreUpLayout.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.VISIBLE);
        infoLayout.setAlpha(0f);

        float offset = ScreenUtils.dip2px(this, 72);


        AnimatorSet set = new AnimatorSet();
        ObjectAnimator showUpEnimator = ObjectAnimator.ofFloat(moreInfoView, "translationY", 0f, offset);
        showUpEnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Log.d("animate", "showUp:" + animation.getAnimatedValue());
                float partent = (offset - (float) animation.getAnimatedValue()) / offset;
                float backPartent = (float) animation.getAnimatedValue() / offset;
                moreInfoView.setAlpha(partent);
                infoLayout.setAlpha(backPartent);
                moreUpLayout.setAlpha(backPartent);
            }
        });

        showUpEnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                hidingMoreInfo = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                moreInfoView.setVisibility(View.GONE);
                hidingMoreInfo = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });


        set.playTogether(showUpEnimator);
        set.setDuration(250);
        set.start();
    }


    private void onUrgeReceived(String requestId) {
        // Increments the task's urge count, shows the badge, rebuilds the right-hand action, and
        // updates both the compact and the panel badges.
        if (!isCurrentTask(mTaskInfoDTO.requestId, requestId)) {
            return;
        }
        ++mTaskInfoDTO.urgeCount;
        urgentView.setVisibility(View.VISIBLE);
        setRightAction(mTaskInfoDTO, true);

        urgentView.setTimes(mTaskInfoDTO.urgeCount);
        urgentViewMore.setTimes(mTaskInfoDTO.urgeCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTaskEvent(TaskRefreshEvent event) {
        String eventType = event.type;
        switch (eventType) {
            // An urge for the task on screen raises its counter; urges for other tasks are ignored
            // here.
            case "type_request_urgently":
                if (mTaskInfoDTO.requestId.equals(event.requestId)) {
                    onUrgeReceived(event.requestId);
                }
                break;

            case "type_transfer_success":
                finish();
                break;
            // Partial refresh of offline charges. A paid update for a task that already has
            // charges sets the paid flag and total only; any other update replaces the whole
            // charges object.
            case "task_refresh_partly":
                // 修改线下缴费状态
                if (event.requestId.equals(mTaskInfoDTO.requestId) && event.taskInfo != null && event.taskInfo.offlineCharges != null) {
                    OfflineCharges offlineCharges = event.taskInfo.offlineCharges;
                    if (offlineCharges.isPaid && mTaskInfoDTO.offlineCharges != null) {
                        mTaskInfoDTO.offlineCharges.isPaid = true;
                        mTaskInfoDTO.offlineCharges.totalAmount = offlineCharges.totalAmount;
                    } else {
                        mTaskInfoDTO.offlineCharges = offlineCharges;
                    }
                }
                break;
            case "task_refresh":
                if (mTaskInfoDTO.requestId.equals(event.requestId)) {
                    // The local type is captured before the reload and put back on the new DTO, so
                    // the reload does not change which action layout applies.
                    final int type = mTaskInfoDTO.type;
                    addSubscribe(presenter.loadTaskInfoDTO(mTaskInfoDTO.requestId)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<TaskInfoDTO>() {
                                @Override
                                public void call(TaskInfoDTO infoDTO) {
                                    if (infoDTO != null) {
                                        mTaskInfoDTO = infoDTO;
                                        initTipsView(infoDTO);
                                        mTaskInfoDTO.type = type;
                                        if (aMap != null) {
                                            // Resetting to NaN makes the next fix bypass the
                                            // duplicate check, and clearing the map removes the
                                            // old markers before initData draws new ones.
                                            lastLat = lastLng = Double.NaN;
                                            aMap.clear();
                                        }
                                        initData();
                                        refreshTaskState();
                                    }
                                }
                            }));
                }
                break;

        }
    }

    /**
     * Binds the chosen car on the server. On success the pick time is saved, so the interval in
     * loadCars restarts, and the new plate is posted as a TokenHolder event.
     */
    private void bindCar(final CarsBean.ItemBean item) {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {

            @Override
            public void onFailure(Exception e) {
                showShortToast(e.getMessage());
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(CarApi.class).bindCar(item.getId());
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                AppPreferences.getInstance(TaskDetailActivity.this).setLastShowSelectCarTime(System.currentTimeMillis());
                lastPlateNumber = item.getPlateNumber();
                EventBus.getDefault().post(new TokenHolder(lastPlateNumber));
                showShortToast("绑定成功");
            }
        });
    }

    /**
     * Fetches the driver's cars and the config. When the list is non-empty, selectDefaultCar
     * decides whether to show the picker.
     */
    public void loadCars(long lastShowTime) {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<CarsBean>>() {

            @Override
            public void onFailure(Exception e) {
                showShortToast(e.getMessage());
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(CarApi.class).getCars();
            }

            @Override
            public void onSuccess(BaseResponse2<CarsBean> response) {
                Gson gson = new Gson();
                ConfigBean configBean = gson.fromJson(gson.toJson(response.getConf()), ConfigBean.class);
                // The deadline is the last show time plus interval days in milliseconds; an
                // interval of 7 adds 7 × 86,400,000 = 604,800,000.
                double end = lastShowTime + configBean.getInterval() * 24.0 * 60 * 60 * 1000;
                if (response.getData() != null && response.getData().getItems() != null && response.getData().getItems().size() > 0) {
                    List<CarsBean.ItemBean> beanList = response.getData().getItems();
                    selectDefaultCar(beanList, configBean, end);
                }
            }
        });
    }

    /**
     * Moves the car whose personId matches the config to the front of the list, marks it selected
     * and remembers its plate.
     */
    public void selectDefaultCar(List<CarsBean.ItemBean> beanList, ConfigBean configBean, double end) {
        for (CarsBean.ItemBean bean : beanList) {
            if (TextUtils.isEmpty(bean.getPersonId())) {
                continue;
            }
            if (bean.getPersonId().equals(configBean.getPersonId())) {
                bean.setSelected(true);
                lastPlateNumber = bean.getPlateNumber();
                // The break right after removing and re-inserting ends the enhanced for loop
                // before it advances over the changed list.
                beanList.remove(bean);
                beanList.add(0, bean);
                break;
            }
        }
        long current = System.currentTimeMillis();
        // The picker is considered when no car matched or the deadline has passed, and opens only
        // when isLoggedIn reports false. Picking a car binds it through bindCar.
        if (TextUtils.isEmpty(lastPlateNumber) || current > end) {
            if (!CyyApplication.getInstance().isLoggedIn()) {

                SelectCarDialogUtils.getInstances().showSelectCarDialog(this, beanList, configBean.getPhone(), new SelectCarDialogUtils.SelectCarCallback() {
                    @Override
                    public void onSelectCar(CarsBean.ItemBean car) {
                        bindCar(car);
                    }
                });
            }
        }
    }

    // 与上次规划路线的位置相距超过100米时返回 true
    private boolean isMovedOverThreshold(MapLocation newLocation) {
        try {
            // The first fix with no earlier route point counts as moved. Any exception, for
            // instance from a null new fix, counts as not moved.
            if (lastLocation == null && newLocation != null) {
                return true;
            }
            double distance = MapUtils.calculateDistance(lastLocation.getLatitude(), lastLocation.getLongitude(), newLocation.getLatitude(), newLocation.getLongitude());
            return distance > 100;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Reports whether any stored task other than requestId has a status of 2 or higher.
     */
    private boolean hasOtherActiveTask(String requestId) {
        for (TaskInfo item : CommonUtil.getTaskInfoList()) {
            if (item.getTaskStatus() >= 2 && !item.getRequestId().equals(requestId)) {
                return true;
            }
        }
        return false;
    }
}
