/*
 * Shows one incoming order as a screen where the order can be grabbed, rejected or confirmed, with
 * masked customer details and a small map. onCreate reads the TaskInfoDTO from saved state or the
 * intent, picks the assist or common layout, then calls initViews and initEvents, which creates
 * the presenter and fills the screen through refreshTaskState. The receive button's label acts as
 * the step marker: onClick reads it to choose the next action and rewrites it. EventBus
 * subscribers feed location fixes into the distance and route, and reload the order on a matching
 * refresh event; refreshDetails then replaces the masked text. onDestroy stops the presenter's
 * timers, clears this order's TaskInfoCache flags and releases the map.
 */
package com.obdenex.task.ui.activity;

import app.task.state.RecentKeyGuard;
import app.task.state.TaskInfoCache;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.session.TaskManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.LocationEvent;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.common.map.MapLocation;
import com.obdenex.common.widget.ClickShowSelectCar;
import com.obdenex.common.widget.DialogUtils;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.mainframe.StatusInfo;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.VoiceManager;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.TaskOptionsDTO;
import com.obdenex.task.entity.NewRequestTemp;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.entity.TaskServiceType;
import com.obdenex.task.presenter.MoreTaskPresenter;
import com.obdenex.task.ui.widget.SuggestNoticeView;
import com.obdenex.task.ui.widget.SuggestRepairedTextView;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.MapUtils;
import com.obdenex.utils.NotificationHelper;
import com.obdenex.utils.ServiceFlowUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Map;

import com.obdenex.common.base.TaskRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MoreTaskActivity extends BaseCyyActivity implements View.OnClickListener {

    /**
     * Log tag used by the lifecycle and key logs below.
     */
    private String tag = MoreTaskActivity.class.getSimpleName();
    private RelativeLayout infoLayout;
    private LinearLayout mapLayout;
    private TextView slideUpView;
    private TextView slideDownView;

    private TextView stateView;
    private TextView distanceView;
    private TextView accidentView;

    private ScrollView assistScrollView;
    private TextView assistPersonView;
    private TextView assistAddressView;
    private TextView assistContentView;
    private TextView assistContactView;
    private TextView assistRemarkView;

    private LinearLayout commonInfoLayout;
    private TextView addressView;
    private TextView carInfoView;
    private TextView carOwnerView;
    private SuggestRepairedTextView repairedView;
    private SuggestNoticeView noticeView;
    private LinearLayout reasonLayout;
    private TextView reasonView;


    private Marker startMarker;
    /**
     * Set by setDetailsText and appended by setDistanceText, so setDetailsText must run before the
     * first setDistanceText call.
     */
    private String serviceName;
    /**
     * Must be decided before initViews, because it picks which of the two view groups is bound;
     * the views of the other group stay null.
     */
    private boolean isAssistTask = false;
    private MapView mapView;

    public Button receiveButton, cancelButton, executeButton;
    /**
     * The order on screen; replaced wholesale when a task_refresh event reloads it.
     */
    public TaskInfoDTO taskInfo;
    /**
     * Created empty in initEvents and handed to the presenter's drawRoute calls.
     */
    public ArrayList<LatLng> latLngs;

    private MoreTaskPresenter taskPresenter;
    /**
     * Built lazily on the first reject click and reused afterwards; dismissed in onDestroy.
     */
    private MyAlertDialog rejectDialog = null;
    /**
     * Read by the confirm branch of onClick and by refreshDetails to decide between finishing and
     * asking again.
     */
    public boolean isConfirmed = false;

    /**
     * Position at which the distance was last recalculated; null until the first qualifying fix.
     */
    private MapLocation lastLocation;
    private AMap aMap;

    /**
     * True as soon as any local task has status 2 or higher; an empty local list gives false.
     */
    private boolean hasOngoingTask(){
        for(TaskInfo localTask:CommonUtil.getLocalTasks())
            if(localTask.getTaskStatus() >= 2) return true;
        return false;
    }

    /**
     * The order is accepted from the dialog's cancel callback; that callback is the only outcome
     * handled here.
     */
    private void showUnbindDialog() {
        ClickShowSelectCar.showUnbindCarDialog(getContext(), new ClickShowSelectCar.ActionDialogCallback() {
            @Override
            public void onCancelClick() {
                taskPresenter.acceptOrder(taskInfo.requestId);
            }
        });
    }

    /**
     * On confirm, this order becomes the current one in AppPreferences. If another order was
     * already stored, a toast reports the switch first. Then StatusInfo(0) is posted, the detail
     * screen opens and this screen finishes. Cancel does nothing.
     */
    private void showExecuteDialog() {
        DialogUtils.confirmExecuteTaskDialog(this, new DialogUtils.ActionDialogCallback() {
            @Override
            public void onCancelClick() {
            }
            @Override
            public void onConfirmClick() {
                if (!TextUtils.isEmpty(AppPreferences.getInstance(CyyApplication.getAppContext()).getTaskCurrentDoing()))
                    ToastUtils2.showToast("执行中订单切换成功");
                AppPreferences.getInstance(CyyApplication.getAppContext()).setTaskCurrentDoing(taskInfo.requestId);
                EventBus.getDefault().post(new StatusInfo(0));
                TaskNavigator.TaskNavigation.openTaskDetail(getContext(), taskInfo);
                finish();
            }
        });
    }

    /**
     * Refills the detail text, then branches on whether the order was assigned. Assigned orders
     * relabel the button to "确认" and show the assigned-unbind dialog, whose cancel callback
     * accepts the order. Other orders start the presenter's grab countdown. Map markers are drawn
     * last in both cases. Runs from initEvents and again after each refresh.
     */
    private void refreshTaskState() {
        if (null == taskInfo) {
            ToastUtils2.showToast("订单出现异常");
            finish();
        }

        setDetailsText();

        // Only an assigned flag that is present and true takes this branch; everything else falls
        // to the countdown.
        if (!StringUtils2.isNull(taskInfo.assigned) && taskInfo.assigned) {
            receiveButton.setText("确认");
            ClickShowSelectCar.showAssignedUnbindCarDialog(this, new ClickShowSelectCar.ActionDialogCallback() {
                @Override
                public void onCancelClick() {
                    if (null == taskInfo) {
                        ToastUtils2.showToast("订单出现异常");
                        finish();
                    }
                    stateView.setText("接到新订单");
                    taskPresenter.acceptOrder(taskInfo.requestId);
                }
            });
        } else {
            // The presenter is nulled in onDestroy, so it is checked before use.
            if (null != taskPresenter) {
                taskPresenter.startCountDown();
            }

        }

        // 车辆位置及目的地
        drawMarkers();
    }

    /**
     * The first fix (no previous location) counts as moved. After that, a fix counts only when
     * MapUtils.calculateDistance from the last saved point exceeds 100. Any exception while
     * measuring gives false.
     */
    private boolean isLocationMoved(MapLocation location){
        try {
            boolean isMoved = false;
            if(lastLocation ==null && location!=null) return true;
            if(MapUtils.calculateDistance(lastLocation.getLatitude(), lastLocation.getLongitude()
                    , location.getLatitude(),  location.getLongitude()) > 100){
                isMoved = true;
            }
            return isMoved;
        }catch (Exception e){
        }
        return false;
    }

    /**
     * Confirming stops the voice prompt and cancels the countdown before rejecting through the
     * presenter. It then clears this request id's notification, drops it from TaskInfoCache,
     * records it in RecentKeyGuard and closes the screen.
     */
    private void showRejectDialog() {
        if (rejectDialog == null) {
            rejectDialog = new MyAlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("确认要拒绝此单吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            VoiceManager.getInstance(MoreTaskActivity.this).stop();
                            taskPresenter.cancelCountDown();
                            taskPresenter.rejectOrder(taskInfo.requestId);
                            NotificationHelper.cancelNotificationById(getContext(), taskInfo.requestId);
                            TaskInfoCache.removeTask(taskInfo.requestId);
                            RecentKeyGuard.setRecent(taskInfo.requestId);
                            finish();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create();
        }
        rejectDialog.show();
    }


    private void setDetailsText() {

        // Keeps only the text between the brackets: a name "X(Y)" gives serviceName "Y". A name
        // without "(" is used whole.
        if (taskInfo.serviceTypeDTO.name.contains("(")) {
            serviceName = taskInfo.serviceTypeDTO.name.substring(taskInfo.serviceTypeDTO.name.indexOf("(") + 1, taskInfo.serviceTypeDTO.name.indexOf(")"));
        } else {
            serviceName = taskInfo.serviceTypeDTO.name;
        }

        // The two online annual inspection types get an empty prefix, so the distance view shows
        // only the service name. Other types show "距离计算中..." before the name until setDistanceText
        // is called again.
        if (taskInfo.serviceTypeDTO.id == TaskServiceType.TYPE_ONLINE_ANNUAL_INSPECTION || taskInfo.serviceTypeDTO.id == TaskServiceType.TYPE_FREE_ONLINE_ANNUAL_INSPECTION) {
            setDistanceText("");
        } else {
            setDistanceText("距离计算中...");
        }


        // 是否事故单
        if (ServiceFlowUtils.isAccident(taskInfo.salvationType)) {
            accidentView.setVisibility(View.VISIBLE);
        } else {
            accidentView.setVisibility(View.GONE);
        }
        stateView.setText("抢单中");


        // 隐号逻辑
        if (isAssistTask) {
            assistPersonView.setText(taskInfo.cardDTO.regName);
            assistAddressView.setText(taskInfo.carLocationDTO.address + taskInfo.carLocationDTO.address2);

            String content = "";
            // Joins option names with "、" after each one.
            for (TaskOptionsDTO taskOptionsDTO : taskInfo.serviceTypeDTO.taskFlowDTO.optionsDTOList) {
                content += taskOptionsDTO.name + "、";
            }
            // Drops the trailing "、", so options A and B show as "A、B". No option shows nothing.
            assistContentView.setText(content.isEmpty() ? content : content.substring(0, content.length() - 1));

            // Shows the emergency contact's name and only the first three digits of the phone;
            // refreshDetails later writes the full number.
            assistContactView.setText(taskInfo.cardDTO.emergencyName + "-" + taskInfo.cardDTO.emergencyCellphone.substring(0, 3) + "****");
            assistRemarkView.setText(taskInfo.comment);

        } else {

            // 隐号逻辑
            if (null != taskInfo.agencyDTO && null != taskInfo.agencyDTO.agencyLocation) {
                addressView.setText(taskInfo.agencyDTO.agencyLocation.address);
            } else {
                if (StringUtils2.isNotEmpty(taskInfo.carLocationDTO.address)) {
                    if (taskInfo.carLocationDTO.address != null && taskInfo.carLocationDTO.address.length() > 3) {
                        addressView.setText(taskInfo.carLocationDTO.address.substring(0, 3));
                    }

                }
                addressView.append("****");
            }

            String carBrand = taskInfo.carInfoDTO.carBrand;
            String carName = "";
            if (!TextUtils.isEmpty(carBrand)) {
                // A brand stored as "X--Y" keeps only "Y"; a brand without "--" is kept whole, and
                // an empty or null brand becomes "".
                String[] split = carBrand.split("--");
                if (split.length > 1) {
                    carBrand = split[1];
                }
            } else {
                carBrand = "";
            }
            // 隐号逻辑
            if (31 == taskInfo.serviceTypeDTO.id || 32 == taskInfo.serviceTypeDTO.id) {
                if (!TextUtils.isEmpty(taskInfo.carOwnerDTO.name)) {
                    String name = taskInfo.carOwnerDTO.name;
                    if (name != null && name.length() > 1) {
                        carOwnerView.setText(name.substring(0, 1) + "**");
                    }
                }
                if (!TextUtils.isEmpty(taskInfo.carOwnerDTO.phoneNo)) {
                    carOwnerView.append("-" + CommonUtil.maskPhone(taskInfo.carOwnerDTO.phoneNo));
                }
                if (!TextUtils.isEmpty(taskInfo.carInfoDTO.plateNumber)) {
                    String plateNumber = taskInfo.carInfoDTO.plateNumber;
                    if (plateNumber != null && plateNumber.length() > 3) {
                        carInfoView.setText(plateNumber.substring(0, 3) + "****");
                    }
                }

            } else {
                if (!TextUtils.isEmpty(taskInfo.carInfoDTO.carName)) {
                    carName = taskInfo.carInfoDTO.carName;
                }
                // The "-" separator is added only when there is a brand or car name, so plate "P"
                // with brand "B" and name "N" shows "P-BN", and a plate alone shows "P".
                if (!TextUtils.isEmpty(carBrand) || !TextUtils.isEmpty(carName)) {
                    carName = "-" + carBrand + carName;
                }
                carInfoView.setText(taskInfo.carInfoDTO.plateNumber + carName);
                carOwnerView.setText(taskInfo.carOwnerDTO.name + "-" + CommonUtil.maskPhone(taskInfo.carOwnerDTO.phoneNo));
            }


            // The garage notice shows only when a garage is needed and garageTips is non-empty.
            if (taskInfo.isNeedGarage) {
                repairedView.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(taskInfo.garageTips)) {
                    noticeView.setVisibility(View.GONE);
                } else {
                    noticeView.setText(taskInfo.garageTips);
                    noticeView.setVisibility(View.VISIBLE);
                }
            } else {
                repairedView.setVisibility(View.GONE);
                noticeView.setVisibility(View.GONE);
            }

        }

        // The reason row is hidden when the reason is empty, for assist and common orders alike.
        if (TextUtils.isEmpty(taskInfo.reason)) {
            reasonLayout.setVisibility(View.GONE);
        } else {
            reasonView.setText(taskInfo.reason);
            reasonLayout.setVisibility(View.VISIBLE);
        }
    }

    private void drawMarkers() {
        // The start marker is placed at the car location. The end marker is added only when the
        // destination exists and has an address. The route is drawn with 0, 0 as the own position
        // until a location event supplies a real one.
        taskPresenter.addMarker(aMap, taskInfo.carLocationDTO.latituide, taskInfo.carLocationDTO.longituide, R.drawable.marker_start);
        if (!TextUtils.isEmpty(null == taskInfo.carDestinationDTO ? "" : taskInfo.carDestinationDTO.address)) {
            taskPresenter.addMarker(aMap, taskInfo.carDestinationDTO.latituide, taskInfo.carDestinationDTO.longituide, R.drawable.marker_end);
        }
        taskPresenter.drawRoute(aMap, latLngs, 0, 0);
    }

    /**
     * The presenter and latLngs must exist before refreshTaskState, which uses both through
     * drawMarkers and the countdown.
     */
    @Override
    protected void initEvents() {
        slideUpView.setOnClickListener(this);
        slideDownView.setOnClickListener(this);
        receiveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        executeButton.setOnClickListener(this);

        taskPresenter = new MoreTaskPresenter(this);
        latLngs = new ArrayList<>();

        refreshTaskState();
    }

    /**
     * Binds the shared views plus either the assist or the common group, and makes that group
     * visible.
     */
    @Override
    protected void initViews() {
        infoLayout = findViewById(R.id.info_rl);
        slideUpView = findViewById(R.id.slide_up);
        stateView = findViewById(R.id.state);
        distanceView = findViewById(R.id.distance);
        accidentView = findViewById(R.id.tv_is_accident_task);

        if (isAssistTask) {
            assistScrollView = findViewById(R.id.assit_info);
            assistScrollView.setVisibility(View.VISIBLE);
            assistPersonView = findViewById(R.id.assit_person);
            assistAddressView = findViewById(R.id.assit_address);
            assistContentView = findViewById(R.id.assit_content);
            assistContactView = findViewById(R.id.assit_contact);
            assistRemarkView = findViewById(R.id.assit_remark);

        } else {
            commonInfoLayout = findViewById(R.id.common_info);
            commonInfoLayout.setVisibility(View.VISIBLE);
            addressView = findViewById(R.id.address);
            carInfoView = findViewById(R.id.car_info);
            carOwnerView = findViewById(R.id.car_owner_info);
            repairedView = findViewById(R.id.tv_suggest_repaired);
            noticeView = findViewById(R.id.suggest_notice);
        }

        reasonLayout = findViewById(R.id.ll_task_case_reason);
        reasonView = findViewById(R.id.tv_task_case_reason);
        slideDownView = findViewById(R.id.slide_down);
        receiveButton = findViewById(R.id.receiving);
        cancelButton = findViewById(R.id.cancel);
        executeButton = findViewById(R.id.execute);
        // Runs last so mapView and aMap exist before onCreate forwards the saved state to the map.
        initMap();
    }

    @Override
    public boolean isShowTips() {
        return false;
    }

    /**
     * The slide views swap between the map and the info panel, so one of the two is visible at a
     * time.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.slide_up:
                mapLayout.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.GONE);
                break;

            case R.id.slide_down:
                mapLayout.setVisibility(View.GONE);
                infoLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.cancel:
                // Status 0 goes through the reject confirmation. Any other status releases the
                // task through the presenter.
                if (taskInfo.taskStatus == 0) {
                    showRejectDialog();
                } else {
                    taskPresenter.releaseTask(taskInfo, infoLayout);
                }

                break;

            case R.id.execute:
                showExecuteDialog();
                break;

            // The button label encodes the step. A label containing "抢单" or "再次" asks before
            // accepting. "确认" moves to the contact step, or finishes or asks again for assigned
            // orders. A label containing "联系" calls the customer. Any other label, such as
            // "稍后\n执行" or "执行\n原单", posts StatusInfo(0) and closes.
            case R.id.receiving:
                String text = receiveButton.getText().toString();
                // Service types 31 and 32 skip the contact step: their confirm label goes straight
                // to "执行\n原单".
                boolean isNormalService = (31 != taskInfo.serviceTypeDTO.id && 32 != taskInfo.serviceTypeDTO.id);
                if (text.contains("抢单") || text.contains("再次")) {
                    TaskUtils.writeTaskLog("Moretask:点击了抢单");
                    showUnbindDialog();
                } else if (text.equals("确认")) {
                    if (StringUtils2.isNull(taskInfo.assigned) || !taskInfo.assigned) {
                        VoiceManager.getInstance(this).stop();
                        if(isNormalService)
                            receiveButton.setText("联系\n客户");
                        else receiveButton.setText("执行\n原单");
                    } else {
                        if (isConfirmed) {
                            // 立即处理
                            VoiceManager.getInstance(this).stop();
                            EventBus.getDefault().post(new StatusInfo(0));
                            finish();
                        } else {
                            ClickShowSelectCar.showUnbindCarDialog(this, new ClickShowSelectCar.ActionDialogCallback() {
                                @Override
                                public void onCancelClick() {
                                    stateView.setText("接到新订单");
                                    taskPresenter.acceptOrder(taskInfo.requestId);
                                }
                            });
                        }
                    }
                } else if (text.contains("联系")) {
                    // 联系客户
                    taskPresenter.callPhone(taskInfo);
                    stateView.setText("已联系客户");
                    // With another task already at status 2 or above, this order can only defer to
                    // it. Otherwise the execute button appears and the receive button becomes
                    // "稍后\n执行".
                    if(hasOngoingTask()){
                        receiveButton.setText("执行\n原单");
                        executeButton.setVisibility(View.GONE);
                    }else{
                        executeButton.setVisibility(View.VISIBLE);
                        receiveButton.setText("稍后\n执行");
                    }
                    // Assist orders never get the cancel button here.
                    if (!isAssistTask) {
                        cancelButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    EventBus.getDefault().post(new StatusInfo(0));
                    finish();
                }
                break;
        }

    }


    /**
     * Order matters: the task DTO must be loaded and isAssistTask set before initViews, and
     * initViews must run before initEvents and the map's onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_task);

        TaskUtils.writeTaskLog("有压单弹出接单页面");
        Intent intent = getIntent();
        // Sets the class loader for the intent's extras before the parcelable extra is read.
        intent.setExtrasClassLoader(getClass().getClassLoader());
        String nrId = intent.getStringExtra("extra_new_request");
        // For a new-request id, the matching pending entry in TaskManager.lastReceiveTasks is
        // displayed if one exists. The id is marked completed in TaskInfoCache either way.
        if (StringUtils2.isNotEmpty(nrId)) {
            NewRequestTemp theTemp = null;
            Map<String,NewRequestTemp> tempCache = TaskManager.getInstance().lastReceiveTasks;
            if ((theTemp = tempCache.get(nrId)) != null)
                theTemp.display();
            TaskInfoCache.setCompleted(nrId,true);
        }


        // A recreated activity takes the order from its saved bundle instead of the original
        // intent.
        if (savedInstanceState == null) {
            taskInfo = intent.getParcelableExtra("extra_taskInfodto");
        } else {
            taskInfo = savedInstanceState.getParcelable("extra_taskInfodto");
        }

        if (taskInfo != null) {
            if (ServiceFlowUtils.isAssistFlowService(getContext(), taskInfo.serviceTypeDTO.id)) {
                isAssistTask = true;
            }
            initViews();
            initEvents();

            // The map view needs the activity's saved state forwarded to it; onPause, onResume and
            // onDestroy forward the rest of its lifecycle.
            mapView.onCreate(savedInstanceState);
        } else {
            // Without an order, the screen shows a toast and closes without binding any views.
            showShortToast("任务信息获取异常");
            finish();
        }


    }


    @Override
    public void onDestroy() {
        LogUtils.d(tag, "MoreTaskActivity-----------------onDestroy");
        // Asks the push connection to sync orders whenever this screen closes, whichever way it
        // closes.
        ConnectionManager.getInstance().syncOrders();
        if (taskPresenter != null) {
            taskPresenter.cancelCountDown();
            taskPresenter.stopDistanceCalculator();
        }
        // Nulling the presenter makes onLocationSuccess return early for any late location event.
        taskPresenter = null;
        if (taskInfo != null) {
            // Clears both cache flags for this request id, so the same id is no longer marked
            // pending or completed.
            TaskInfoCache.setPending(taskInfo.requestId,false);
            TaskInfoCache.setCompleted(taskInfo.requestId,false);
        }
        // Teardown errors are only printed, so super.onDestroy still runs.
        try {
            if (rejectDialog != null) {
                rejectDialog.dismiss();
            }
            if (mapView != null) {
                mapView.onDestroy();
                mapView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(tag, "onKeyDown");
        // The back key is not passed to the superclass, so the default back handling that
        // super.onKeyDown would start is skipped. The screen is left through its buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSuccess(LocationEvent event) {
        // Only fixes of type "self" are used. A null location or a destroyed presenter ends the
        // handler.
        if(event.getType().equals("self")) {
            MapLocation bdLocation = event.getBdLocation();
            if (bdLocation == null || taskPresenter == null) return;
            // The distance is recalculated only while the screen is visible and the fix has moved.
            // lastLocation advances only then, so the threshold is measured from the last
            // recalculation point. The own marker and the route are updated on every fix.
            if (mIsVisible && isLocationMoved(bdLocation)) {
                taskPresenter.updateDistance(bdLocation.getLatitude(), bdLocation.getLongitude());
                lastLocation = bdLocation;
            }
            taskPresenter.updateMeMarker(aMap, bdLocation.getLatitude(), bdLocation.getLongitude());
            taskPresenter.drawRoute(aMap, latLngs, bdLocation.getLatitude(), bdLocation.getLongitude());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d(tag, "MoreTaskActivity-----------------onPause");
        mapView.onPause();
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Overwrites the order read in onCreate with the saved copy.
        taskInfo = savedInstanceState.getParcelable("extra_taskInfodto");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(tag, "MoreTaskActivity-----------------onResume");
        if (taskInfo != null) {
            // Each resume asks the presenter whether the order already exists as a task and sends
            // a dispatch acknowledgement for it.
            taskPresenter.finishIfTaskExists(taskInfo.requestId);
            new TaskUtils().sendDispatchAck(getContext(), taskInfo.requestId);
        }
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate and onRestoreInstanceState read.
        if (taskInfo != null) {
            outState.putParcelable("extra_taskInfodto", taskInfo);
        }
    }
    public void initMap() {
        mapLayout = findViewById(R.id.map_ll);
        //获取地图控件引用
        mapView = findViewById(R.id.bmapView);
        aMap = mapView.getMap();
        // Hides the map's zoom buttons.
        aMap.getUiSettings().setZoomControlsEnabled(false);

    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTaskEvent(TaskRefreshEvent taskRefreshEvent) {
        switch (taskRefreshEvent.type) {
            case "task_refresh":
                // Only a refresh for this screen's request id reloads the order. Loading runs on
                // the io scheduler and the result is applied on the main thread. The subscription
                // is registered through addSubscribe.
                if (taskInfo.requestId.equals(taskRefreshEvent.requestId)) {
                    addSubscribe(taskPresenter.loadTaskInfo(taskInfo.requestId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TaskInfoDTO>() {
                        @Override
                        public void call(TaskInfoDTO taskInfoDTO) {
                            // A null reload is ignored and the current order stays.
                            if (taskInfoDTO != null) {
                                taskInfo = taskInfoDTO;
                                if (aMap != null) {
                                    // Clears old markers and the route before refreshTaskState
                                    // draws them again from the new data.
                                    aMap.clear();
                                }
                                refreshTaskState();
                                refreshDetails();
                            }
                        }
                    }));
                }
                break;

            default:
                break;

        }
    }

    /**
     * Passes 0 as the second argument to ToastUtils2.showToast.
     */
    public void showToast(String msg) {
        ToastUtils2.showToast(msg, 0);
    }

    /**
     * Runs after a refresh and replaces the masked details with fuller ones. Unassigned orders
     * move the button to the contact step, or to "执行\n原单" for types 31 and 32, which also show the
     * full plate. Assigned orders show "确认" only when isConfirmed is set. The cancel button is
     * hidden in every case.
     */
    public void refreshDetails() {
        LogUtils.e("newOrder", "mTaskInfoDTO.offlineAppHasAccepted:" + taskInfo.offlineAppHasAccepted);
        if (!taskInfo.assigned) {
            boolean isNormalService = (31 != taskInfo.serviceTypeDTO.id && 32 != taskInfo.serviceTypeDTO.id);
            if(isNormalService)
                receiveButton.setText("联系\n客户");
            else {
                receiveButton.setText("执行\n原单");
                carInfoView.setText(taskInfo.carInfoDTO.plateNumber);
            }
            stateView.setText("抢单成功");
        } else if (taskInfo.assigned) {
            if (isConfirmed) {
                receiveButton.setText("确认");
            }
        }
        cancelButton.setVisibility(View.GONE);
        if (isAssistTask) {
            // Shows the full emergency phone, replacing the three-digit prefix written by
            // setDetailsText.
            assistContactView.setText(taskInfo.cardDTO.emergencyName + "-" + taskInfo.cardDTO.emergencyCellphone);
        } else {
            if (null != taskInfo.agencyDTO && null != taskInfo.agencyDTO.agencyLocation) {
                addressView.setText(taskInfo.agencyDTO.agencyLocation.address);
            } else {
                // Shows the full car address in place of the three-character masked one.
                addressView.setText(taskInfo.carLocationDTO.address);
            }
                carOwnerView.setText(taskInfo.carOwnerDTO.name + "-" + CommonUtil.maskPhone(taskInfo.carOwnerDTO.phoneNo));

            // Relabels the cancel button even though it was hidden above.
            cancelButton.setText("取消\n订单");

        }


    }

    /**
     * Joins a distance text with the service name, so "距离计算中..." and serviceName "Y" show as
     * "距离计算中...Y".
     */
    public void setDistanceText(String distance) {
        distanceView.setText(distance + serviceName);
    }

}
