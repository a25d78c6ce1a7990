/*
 * Shows an ongoing tow on a map and keeps the driven track, the current-position marker and the
 * destination in view. onCreate reads the task and flow index from the intent, builds the views,
 * wires the listeners and calls refreshView, which fills the labels and reloads the saved track
 * through the presenter. EventBus location events of type "self" feed updateTrack, which extends
 * the polyline and refits the camera. Task refresh events reload the task on an io thread, then
 * clear the map so the track is drawn again from scratch. A partial wake lock is held from
 * onCreate until onDestroy.
 */
package com.obdenex.task.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.LocationEvent;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.map.MapLocation;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.map.MapView;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.common.widget.slideview.SlideView;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.presenter.TrailerPresenter;
import com.obdenex.task.ui.widget.StartNavPopWindow;
import com.obdenex.task.ui.widget.SuggestNoticeView;
import com.obdenex.task.ui.widget.SuggestRepairedTextView;
import com.obdenex.utils.CommonUtils;
import com.obdenex.utils.DebugLogUtils;
import com.obdenex.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.obdenex.common.base.TaskRefreshEvent;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen for one tow step of a task flow; the presenter receives this activity and calls back into
 * its public fields and methods such as showDestinationChangeDialog.
 */
public class FlowTrailerActivity extends BaseCyyActivity implements View.OnClickListener {

    private final String TAG = "FlowTrailerActivity";

    /**
     * 当前位置标记
     */
    public Marker currentMarker;
    /**
     * 绘制导航轨迹
     */
    public Polyline trackLine;
    public MapView mapView;
    public AMap aMap;
    private ConstraintLayout trailerAddressLayout;
    public TextView trailerAddressText;

    /**
     * 抢修建议内容
     */
    private SuggestNoticeView suggestNoticeView;
    private SuggestRepairedTextView suggestRepairedText;
    public SlideView doneButton;

    public TaskInfoDTO taskInfo;
    /**
     * Index into the flow's command list whose isComplete flag switches the screen to its finished
     * state; it is 0 when the intent carries no index.
     */
    public int flowIndex;

    //自身位置点集合
    public List<LatLng> trackPoints;

    private RelativeLayout navButton;
    private TrailerPresenter presenter;

    /**
     * Request code that onActivityResult matches to treat the result as a finished destination
     * change.
     */
    public final int REQUEST_CHANGE_DESTINATION = 1;

    public final int REQUEST_OTHER = 5;
    /**
     * Latest fix handed to the navigation popup; the popup opens only while this is non-null.
     */
    public MapLocation currentLocation;

    /**
     * Copied from the current command on each refresh; while true, every location event is ignored
     * and the track stops growing.
     */
    public boolean isComplete = false;
    /**
     * Partial CPU wake lock acquired in onCreate and released in onDestroy.
     */
    private PowerManager.WakeLock wakeLock;

    private TextView priceSpreadUnpaidText;

    /**
     * Opens the destination change screen with the request id and the coordinates recorded for
     * this request by LocationManager2; the outcome arrives in onActivityResult under
     * REQUEST_CHANGE_DESTINATION.
     */
    private void onChangeDestination(DialogInterface di, int i) {
        RecordLocation location = (LocationManager2.getInstance().getLocationRecord(taskInfo.requestId));
        Intent intent = new Intent(getContext(), TaskDestinationChangeActivity.class);
        intent.putExtra("EXTRA_REQUEST_ID", taskInfo.requestId);
        intent.putExtra("LATITUDE", location.getLatituide());
        intent.putExtra("LONGITUDE", location.getLongituide());
        startActivityForResult(intent, REQUEST_CHANGE_DESTINATION);
    }

    /**
     * Keeping the destination reports 1 to the presenter, while a completed change reports 0.
     */
    private void onKeepDestination(DialogInterface di, int i) {
        presenter.submitDestinationChange(1);
    }

    /**
     * Rebuilds the whole screen from taskInfo; it runs once from onCreate and again after each
     * task reload, so each step must be safe to repeat.
     */
    private void refreshView() {
        // With no task every later step would dereference null, so the method stops after a toast
        // and an uploaded error log.
        if (taskInfo == null) {
            showShortToast("订单异常，请尝试重启app");
            CommonUtils.uploadErrorLog(this, "FlowTrailer getH5 taskinfo is null");
            return;
        }
        setRightAction(taskInfo);

        if (taskInfo.isPriceSpreadUnPaid) {
            priceSpreadUnpaidText.setVisibility(View.VISIBLE);
        } else {
            priceSpreadUnpaidText.setVisibility(View.GONE);
        }

        // The popup is created only on the first refresh; every refresh updates its destination.
        if (navigationPopup == null) {
            navigationPopup = new StartNavPopWindow(getContext());
        }
        navigationPopup.setDestination(taskInfo.carDestinationDTO.latituide + "", taskInfo.carDestinationDTO.longituide + "", taskInfo.carDestinationDTO.address);

        // Replaces any track in memory with the points the presenter loads for this request since
        // the tow start time, so a reload or restart continues the saved track.
        trackPoints = presenter.loadTrackPoints(this.taskInfo.requestId, this.taskInfo.trailerStartTime);
        String ad = taskInfo.carDestinationDTO.address;
        LogUtils.d(TAG, "拖车地址：" + ad + ",拖车纬度：" + taskInfo.carDestinationDTO.latituide + ",拖车经度：" + taskInfo.carDestinationDTO.longituide);
        // The repair suggestion label is changed only when an address exists; with no address the
        // whole address block is hidden and the label keeps its last visibility.
        if (!TextUtils.isEmpty(ad)) {
            trailerAddressLayout.setVisibility(View.VISIBLE);
            trailerAddressText.setText(ad);
            if (taskInfo.isNeedGarage) {
                suggestRepairedText.setVisibility(View.VISIBLE);
            } else {
                suggestRepairedText.setVisibility(View.GONE);
            }
        } else {
            trailerAddressLayout.setVisibility(View.GONE);
        }
        //抢修建议的展示
        if (taskInfo.isNeedGarage && !TextUtils.isEmpty(taskInfo.garageDestinationTips)) {
            suggestNoticeView.setVisibility(View.VISIBLE);
            suggestNoticeView.setText(taskInfo.garageDestinationTips);
        } else {
            suggestNoticeView.setVisibility(View.GONE);
        }
        // The command at flowIndex decides completion, e.g. flowIndex 2 reads the third command's
        // isComplete.
        isComplete = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(flowIndex).isComplete;
        LogUtils.d(TAG, taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(flowIndex).name + "," + isComplete);
        if (isComplete) {

            navButton.setVisibility(View.GONE);

            doneButton.setText(String.format(getResString(R.string.slide_button_text), "已经完成"));
            doneButton.setEnabled(false);
            setTitle("完成拖车");
            // Each refresh that finds the step complete stamps the stop time again with the
            // current time.
            taskInfo.trailerStopTime = CommonUtils.getCurrentTime();
        }
        // Seeds the track from the last known fix, so the map shows something before the next
        // location event arrives.
        final MapLocation lastLocation = LocationManager2.getInstance().getLastKnownFix();
        if (lastLocation != null) {
            if (UrlUtils.isInternalBuild()) {
                DebugLogUtils.log(" flow trailer last know = " + lastLocation.toString());
            }
            // Coordinates are normalized first, so the positive-value check and filterFix see the
            // same values that updateTrack will draw.
            lastLocation.normalize();
            if (lastLocation.getLatitude() > 0 && lastLocation.getLongitude() > 0 &&
                    LocationManager2.getInstance().filterFix(lastLocation)) {
                // Both exceptions and Errors from map drawing are caught, so a drawing failure
                // cannot stop the refresh.
                try {
                    updateTrack(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), lastLocation);
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            }
        } else {
            // With no known fix, location is started so that later self events can draw the track.
            LocationManager2.getInstance().startLocation();
            this.showShortToast("无法获取定位信息，请检查GPS权限是否开启");
        }
    }

    @Override
    protected void initEvents() {
        // The presenter is created here and not in initViews; refreshView and the slide listener
        // both use it, so initEvents must run before refreshView.
        presenter = new TrailerPresenter(this);

        mLeftLayout.setOnClickListener(this);
        navButton.setOnClickListener(this);
        // Finishing the slide hands completion of the tow to the presenter.
        doneButton.setOnSlideCompleteListener(new SlideView.OnSlideCompleteListener() {

            @Override
            public void onSlideComplete(SlideView view) {
                presenter.completeTrailer();
            }
        });
    }

    @Override
    protected void initViews() {
        setTitle("正在拖车");
        mLeftLayout = findViewById(R.id.iv_tools_left);
        priceSpreadUnpaidText = findViewById(R.id.tv_price_spread_unpaid);

        mapView = findViewById(R.id.bmapView);
        aMap = mapView.getMap();
        // Zoom buttons and tilt gestures are turned off on the map.
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);//倾斜手势
        // A negative bottom margin pushes the map logo down, past the bottom edge.
        uiSettings.setLogoBottomMargin(-100);
        trailerAddressLayout = findViewById(R.id.layout_trailer_address);
        trailerAddressText = findViewById(R.id.tv_trailer_address);
        suggestRepairedText = findViewById(R.id.tv_suggest_repaired);
        suggestNoticeView = findViewById(R.id.suggest_notice);

        doneButton = findViewById(R.id.btn_done);

        navButton = findViewById(R.id.btn_nav);
    }

    //拖车地址变更发送结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the change screen closes the dialog and reports the change
        // with code 0; a cancel leaves the dialog open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CHANGE_DESTINATION) {

            destinationChangeDialog.dismiss();
            presenter.submitDestinationChange(0);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tools_left:
                finish();
                break;
            case R.id.btn_nav:

                // The popup is shown only when refreshView has created it and a fix exists,
                // because it needs both a destination and a start point.
                if (navigationPopup != null && currentLocation != null) {

                    navigationPopup.setLocation(currentLocation);

                    // The popup is anchored to the title view and placed at the bottom of the
                    // window.
                    navigationPopup.showAtLocation(mTitleText, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_taskflow_trailer);

        // The wake lock is taken before anything else, so the CPU keeps running while the screen
        // is off.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "CPUKeepRunning");
        wakeLock.acquire();
        Intent intent = getIntent();
        // The extras class loader is set to the app's loader so the parcelable TaskInfoDTO can be
        // read back.
        intent.setExtrasClassLoader(getClass().getClassLoader());
        taskInfo = intent.getParcelableExtra("extra_taskInfodto");
        flowIndex = intent.getIntExtra("extra_flow_index", 0);

        // Views first, then listeners and the presenter, then refreshView, because each step uses
        // what the previous one set up.
        initViews();
        initEvents();
        refreshView();

        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }

        // Set only after refreshView, so the navigation button works before the first location
        // event.
        currentLocation = LocationManager2.getInstance().lastFix;
    }

    @Override
    public void onDestroy() {
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        try {
            // The map is destroyed and the field set to null, so the null checks in onPause and
            // onResume skip it afterwards.
            if (mapView != null) {
                mapView.onDestroy();
                mapView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Releases the lock acquired in onCreate.
        if (wakeLock != null) {
            wakeLock.release();
        }
        super.onDestroy();
    }

    private MyAlertDialog destinationChangeDialog;

    /**
     * Runs on the main thread because it draws on the map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSuccess(LocationEvent locationEvent) {

        if (!isComplete) {

            if (locationEvent.getType().equals("self")) {//保留自身位置点

                MapLocation location = locationEvent.getBdLocation();
                if (location == null) {
                    return;
                }
                // The popup's location is updated before the coordinate check, so a fix with
                // non-positive values still reaches navigation even though it is not drawn.
                currentLocation = location;

                double lat = location.getLatitude();
                double lng = location.getLongitude();
                // Only fixes with positive latitude and longitude enter the track; the same test
                // guards the seed fix in refreshView.
                if (lat <= 0 || lng <= 0) {
                    return;
                }
                LatLng point = new LatLng(lat, lng);
                try {
                    updateTrack(point, location);
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，暂停地图的绘制

        if (mapView != null) {
            mapView.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，重新绘制加载地图
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onUrgentlyCall(String tid) {
        // The urge count rises only when the event's id is this task's, but dealUrgentlyCall runs
        // for every id.
        if (isCurrentTask(taskInfo.requestId, tid)) {
            taskInfo.urgeCount++;
            setRightAction(taskInfo);
        }
        dealUrgentlyCall(taskInfo.requestId, tid);
    }

    @Override
    public void onUrgentlyCallWait(String tid) {
        // Same counting as onUrgentlyCall, without calling dealUrgentlyCall.
        if (isCurrentTask(taskInfo.requestId, tid)) {
            taskInfo.urgeCount++;
            setRightAction(taskInfo);
        }
    }

    /**
     * The message shows the current destination address; the negative button opens the change
     * screen and the positive button keeps the address. The dialog is kept in a field so
     * onActivityResult can dismiss it.
     */
    public void showDestinationChangeDialog() {

        String message = String.format(getString(R.string.trailer_destination_change_dialog_content),
                taskInfo.carDestinationDTO.address);
        destinationChangeDialog = new MyAlertDialog.Builder(getContext())
                .setTitle(R.string.tips)
                .setMessage(message)
                .setMsgGravity(Gravity.LEFT)
                .setNegativeButton(R.string.trailer_destination_change_dialog_change, this::onChangeDestination)
                .setPositiveButton(R.string.trailer_destination_change_dialog_not_change,
                        this::onKeepDestination)
                .negativeUseBorder(true)
                .create();
        destinationChangeDialog.show();
    }

    //刷新地图上显示的路线
    public void updateTrack(LatLng point, MapLocation location) throws Exception, Error {
        // A missing list, a null entry in it or a null point would break the polyline, so the
        // update is skipped with only a log.
        if (trackPoints == null || trackPoints.contains(null) || point == null) {
            LogUtils.d(TAG, "无法更新轨迹");

            return;
        }

        if (aMap == null) return;

        // Incremental mode: the presenter compares the new point with the last point in the track,
        // and a rejected point changes nothing on the map.
        if (this.currentMarker != null && this.trackLine != null) {//直接添加新点
            int size = trackPoints.size();
            LatLng last = trackPoints.get(size - 1);
            if (presenter.isValidNextPoint(point, last)) {
                //添加点
                trackPoints.add(point);
                //刷新地图上显示的路线
                if (trackPoints != null) {
                    // The old line is removed and the whole point list drawn again as one new
                    // polyline.
                    if (this.trackLine != null) {//移除原轨迹
                        this.trackLine.remove();
                    }
                    PolylineOptions options = new PolylineOptions();
                    options.color(getResColor(R.color.orange));
                    options.color(Color.parseColor("#ec8a4c"));

                    this.trackLine = MapUtils.addPolyline(aMap, trackPoints, options);
                }
                //更新当前位置点
                this.currentMarker.remove();
                final BitmapDescriptor mDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(this.getResources(), R.drawable.icon_map_mylocation));
                //刷新当前位置
                this.currentMarker = MapUtils.addMarker(aMap, mDescriptor, point.latitude, point.longitude);
                //将地图中心定在起终点中
                ArrayList<LatLng> locations = new ArrayList<>();
                locations.add(new LatLng(taskInfo.carDestinationDTO.latituide, taskInfo.carDestinationDTO.longituide));
                locations.add(new LatLng(point.latitude, point.longitude));
                View bottomLayout = this.findViewById(R.id.layout_trailer_address);
                View topLayout = this.findViewById(R.id.tasklayout);
                // The padding comes from the map and the top and bottom overlay views; each value
                // is raised to at least 200, e.g. [150, 320] becomes [200, 320].
                int[] area = MapUtils.Padding.calculate(mapView, bottomLayout, topLayout);
                if (area[0] < 200) {
                    area[0] = 200;
                }
                if (area[1] < 200) {
                    area[1] = 200;
                }
                MapUtils.zoomToSpan(aMap, locations, point.latitude, point.longitude, area[0], area[1]);
            }
        } else {
            // Full redraw: runs on the first fix and after a task reload, where currentMarker was
            // set to null.
            LogUtils.i(TAG, "更新地图轨迹---添加点");
            // Clearing removes every overlay, including the destination marker, which is added
            // again below.
            aMap.clear();
            // With fewer than two points the list starts over as two copies of the fix, so the
            // polyline always has two vertices, e.g. an empty loaded track and fix P give [P, P];
            // a single stored point is dropped.
            if (trackPoints == null || trackPoints.size() < 2) {//初始化集合
                trackPoints = new ArrayList<>();
                trackPoints.add(point);
                trackPoints.add(point);
            } else {
                trackPoints.add(point);
            }

            //刷新地图上显示的路线
            PolylineOptions options = new PolylineOptions();
            options.color(Color.parseColor("#ec8a4c"));
            this.trackLine = MapUtils.addPolyline(aMap, trackPoints, options);
            //更新当前位置点
            //获取Marker定位图标
            final BitmapDescriptor currDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                    .decodeResource(this.getResources(), R.drawable.icon_map_mylocation));

            LatLng start = trackPoints.get(0);
            currentMarker = MapUtils.addMarker(aMap, currDescriptor, point.latitude, point.longitude);

            // The destination marker is drawn only for positive coordinates.
            if (taskInfo.carDestinationDTO.latituide > 0 && taskInfo.carDestinationDTO.longituide > 0) {
                BitmapDescriptor bd = BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.marker_end));
                MapUtils.addMarker(aMap, bd,
                        taskInfo.carDestinationDTO.latituide, taskInfo.carDestinationDTO.longituide);
            }
            //将地图中心定在起终点中

            ArrayList<LatLng> locations = new ArrayList<>();
            // The fit here spans the track's first point and the destination and is centred on the
            // destination, and the padding is not raised to a minimum.
            locations.add(trackPoints.get(0));
            locations.add(new LatLng(taskInfo.carDestinationDTO.latituide, taskInfo.carDestinationDTO.longituide));

            View bottomLayout = this.findViewById(R.id.layout_trailer_address);
            View topLayout = this.findViewById(R.id.tasklayout);
            int[] area = MapUtils.Padding.calculate(mapView, bottomLayout, topLayout);
            MapUtils.zoomToSpan(aMap, locations, taskInfo.carDestinationDTO.latituide,
                    taskInfo.carDestinationDTO.longituide, area[0], area[1]);
        }
    }

    /**
     * Created on the first refreshView and reused afterwards; refreshView updates its destination
     * each time.
     */
    private StartNavPopWindow navigationPopup = null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTaskEvent(TaskRefreshEvent event) {

        // Only "task_refresh" events are handled, and only for this task's request id.
        switch (event.type) {
            case "task_refresh":

                LogUtils.e("tag", "TYPE_REFRESH");

                if (taskInfo.requestId.equals(event.requestId)) {

                    // The task is loaded on an io thread and applied on the main thread;
                    // addSubscribe registers the subscription.
                    addSubscribe(presenter.loadTaskInfo(taskInfo.requestId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new rx.functions.Action1<TaskInfoDTO>() {
                                @Override
                                public void call(TaskInfoDTO task) {

                                    // The new task replaces the old one, the map is cleared and
                                    // currentMarker set to null, so the next updateTrack does a
                                    // full redraw, and refreshView reloads the track.
                                    if (taskInfo != null) {
                                        taskInfo = task;
                                        if (aMap != null) {
                                            aMap.clear();
                                        }
                                        currentMarker = null;
                                        refreshView();
                                    }
                                }
                            }, new rx.functions.Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // A failed reload is only logged, and the screen keeps the old
                                    // task.
                                    throwable.printStackTrace();
                                }
                            }));
                }

                break;
        }
    }
}
