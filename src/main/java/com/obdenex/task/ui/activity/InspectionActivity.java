/*
 * Runs the screen where a worker carries out one vehicle inspection task, from the masked preview
 * before the order is taken through handover, handling and return. Lifecycle callbacks load a
 * TaskInfoDTO from the presenter, the launch intent or saved state, and refreshTaskView then picks
 * the masked or the assigned layout from taskStatus. The assigned layout chooses tips, photo
 * slots, the progress strip and the main button's label from the service type, the process type
 * and viStatus. A tap on the main button is routed by that label's text to presenter status calls,
 * the date picker or the courier-entry screen. The presenter answers through onOrderAccepted,
 * showLoadError and String events that reload the task and redraw. Three ViewStubs bind their
 * child views only inside inflate listeners, so initEvents must run before any code makes a stub
 * visible.
 */
package com.obdenex.task.ui.activity;

import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.task.state.TaskInfoCache;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.config.DictionaryConfig;
import com.obdenex.common.dialog.CyyAlertDialog;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.common.widget.ViProgressView;
import com.obdenex.manager.VoiceManager;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.LocationDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.ViProgressItem;
import com.obdenex.task.entity.NewRequestTemp;
import com.obdenex.task.entity.TaskServiceType;
import com.obdenex.task.presenter.InspectionPresenter;
import com.obdenex.task.ui.widget.DatePickerWindow;
import com.obdenex.task.ui.widget.TakeCameraView;
import com.obdenex.utils.MapUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 年检任务执行界面，VI任务的办理流程都在此界面，包括提交任务完成状态
 */
public class InspectionActivity extends BaseCyyActivity implements View.OnClickListener,
        DatePickerWindow.DateSelectListener {

    /**
     * Shared, mutable task record, replaced in onCreate, onRestoreInstanceState, onResume and on
     * presenter events; removeCommandAt edits it in place and writes it back through TaskInfoDao.
     */
    public TaskInfoDTO taskInfo;// 当前订单任务数据
    private final String logTag = "InspectionActivity";

    /**
     * Full-screen container for the map, shown by the location button and hidden by the close
     * button; toggling it does not touch the markers or camera.
     */
    private FrameLayout mapLayout;
    /**
     * Fetched from mapView on each showLocationMap call; stays null when the layout has no map
     * view.
     */
    private AMap aMap;// 导航后的地图
    private ImageView closeMapButton;// 关闭导航按钮

    private ScrollView scrollView;
    private TextView userNameText;
    private TextView phoneText;
    private TextView userTipsText;// 姓名、电话的隐藏信息提示，接单后隐藏
    private TextView carPlateText;// 车牌号
    private TextView regTimeText, carTypeText, lastDayText;
    private ImageView callButton;// 打电话按钮
    private MyAlertDialog alertDialog;
    private TextView processTypeText;// 年检类型
    private TextView takenLabel;// 交接方式标签
    private TextView takenClickText;// 下一步点击说明
    /**
     * returnLabel and returnClickText stay null until this stub inflates; the listener set in
     * initEvents binds them.
     */
    private ViewStub returnStub;// 归还资料stub
    private TextView returnLabel;
    private TextView returnClickText;
    /**
     * Rebuilt by initProgressItems on every assigned refresh; showAssignedInfo then moves it
     * forward with refresh(2) or refresh(3).
     */
    private ViProgressView progressView;
    private LinearLayoutCompat progressLayout;
    private LinearLayout progressContainer;
    /**
     * locationTextLayout and locationButton are bound only when this stub inflates, the first time
     * setLocationVisibility shows it.
     */
    private ViewStub locationStub;// 地址信息stub
    private LinearLayout locationTextLayout;
    private ImageView locationButton;
    private DatePickerWindow datePopup;
    private TextView tipsLabel;// 提示信息标签
    public LinearLayout cameraLayout;
    /**
     * Shown only after a free-online store or station task reaches DATA_RETURN; expressInfoLabel
     * is bound when it inflates.
     */
    private ViewStub dataReturnTipStub; // 资料已归还提示stub
    private TextView expressInfoLabel;// 寄快递信息标签
    private View bottomView;// 按钮父布局

    private TextView waitLabel;// 等待客户操作
    private Button failButton;// 失败按钮
    /**
     * Its tag holds the Boolean photo-complete flag that onClick checks, and its text is what
     * onDoneClicked uses to choose the action.
     */
    public Button doneButton;// 成功按钮
    private MapView mapView;// 导航地图页面

    /**
     * Created in onCreate and set to null at the end of onDestroy; status changes, photo views,
     * appointments and calls all go through it.
     */
    private InspectionPresenter presenter;// 任务执行页面当前P层

    // 删除照片时弹出确认对话框
    private TakeCameraView.OnDeleteListener cameraCallback = new TakeCameraView.OnDeleteListener() {
        @Override
        public void onDelete(int groupIndex, int commandIndex) {
            // groupIndex selects an entry of commandDTOList and commandIndex one of its commands;
            // nothing is removed until the user confirms in the dialog.
            confirmPhotoDelete(groupIndex, commandIndex);
        }
    };

    /**
     * One handler for the header, call, info, map and action buttons; the return-info and map
     * buttons only reach it after their stubs have inflated and their inflate listeners have
     * registered this activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tools_left:// 左上角返回按钮
                // Once a task has been accepted, the page just closes. If none was accepted, the
                // task is reset on the presenter and taken out of TaskInfoCache, and its
                // receivedTime, where lastReceiveTasks holds an entry for it, is zeroed before
                // closing.
                if (receivedTasks > 0) {
                    finish();
                } else {
                    presenter.resetTask(taskInfo.taskStatus, taskInfo.requestId);
                    presenter.clear();
                    TaskInfoCache.removeTask(taskInfo.requestId);
                    NewRequestTemp temp = TaskManager.getInstance().lastReceiveTasks.get(taskInfo.requestId);
                    if (temp != null) {
                        temp.receivedTime = 0;
                    }
                    finish();
                }
                break;
            case R.id.btn_call:// 打电话给联系人
                // The flag is set to false on the shared task each time, before the same object is
                // handed to callOwner.
                taskInfo.setEmergencyPhone(false);
                presenter.callOwner(taskInfo);
                break;
            case R.id.click_vi_taken:// 交接资产点击说明
                Intent taken = new Intent(this, InspectInfoActivity.class);
                // The info page picks its content from an id: STORE sends 1, STATION 2,
                // CUSTOM_LOCATION 3; any other type puts no id extra at all.
                switch (taskInfo.processTypeDTO.type) {
                    case "STORE":
                        taken.putExtra("extra_vi_info_id", 1);
                        break;
                    case "STATION":
                        taken.putExtra("extra_vi_info_id", 2);
                        break;
                    case "CUSTOM_LOCATION":
                        taken.putExtra("extra_vi_info_id", 3);
                        break;
                }
                taken.putExtra("extra_taskInfodto", taskInfo);
                startActivity(taken);
                break;
            case R.id.click_vi_return:// 归还资料点击查看
                Intent intentRe = new Intent(this, InspectInfoActivity.class);
                // A courier return sends id 4; a store pickup return sends id 1, the same value a
                // STORE handover uses.
                if (presenter.isDeliveryReturn()) {
                    intentRe.putExtra("extra_vi_info_id", 4);
                } else {
                    intentRe.putExtra("extra_vi_info_id", 1);
                }
                intentRe.putExtra("extra_taskInfodto", taskInfo);
                startActivity(intentRe);
                break;
            case R.id.btn_location:// 查看导航地图
                // Only changes visibility; the marker and camera were placed earlier by
                // showLocationMap.
                mapLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.closeMap:// 关闭导航地图
                mapLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_vi_fail:// 办理失败，点击上传拒单原因
                presenter.showFailReasons(taskInfo, mTitleText);
                break;
            case R.id.btn_vi_done:// 办理完成、已取到车辆等
                LogUtils.d(logTag, "btnViDone:" + doneButton.getTag());
                // A null tag counts as enabled. False comes from setDoneButtonState when the
                // required photos are incomplete, and then the tip dialog is shown instead of any
                // action.
                if (doneButton.getTag() == null || (boolean) doneButton.getTag()) {
                    onDoneClicked();
                    break;
                }
                // The dialog cannot be cancelled; its confirm button scrolls to the photo area and
                // dismisses only when that area is visible, otherwise the dialog stays open.
                showTipsNotCancel(presenter.tipMessage, new CyyAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(CyyAlertDialog alert) {
                        if (cameraLayout.getVisibility() == View.VISIBLE) {
                            scrollView.scrollTo(0, cameraLayout.getTop());
                            alert.dismiss();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back what onSaveInstanceState stored under the same key as the launch extra;
        // onResume runs afterwards and replaces it with the presenter's copy or the intent extra.
        taskInfo = savedInstanceState.getParcelable("extra_taskInfodto");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(logTag, "onCreate");
        setContentView(R.layout.activity_inspection);
        // Must exist before initViews and initEvents, since initEvents ends with
        // presenter.attach().
        presenter = new InspectionPresenter(this);

        // Read from the intent here, as onResume does, so the request is marked while this page lives.
        taskInfo = getIntent().getParcelableExtra("extra_taskInfodto");
        // Marks the request as completed=true while the page lives; onDestroy sets the same
        // request id back to false.
        if (taskInfo != null) {
            TaskInfoCache.setCompleted(taskInfo.requestId, true);
        }
        LogUtils.d(logTag, "mTaskInfoDTO:" + taskInfo);
        initViews();
        // The map needs onCreate with the saved state before onResume, onPause and onDestroy
        // forward to it.
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
        // Runs after initViews because it registers listeners on views found there, including the
        // stub inflate listeners.
        initEvents();
    }

    /**
     * 进入页面时，显示任务基础详情，电话与姓名做隐藏处理
     */
    private void showMaskedInfo() {
        // For a home-visit task the info link is hidden while the order is untaken;
        // showAssignedInfo makes it visible again.
        if (taskInfo.processTypeDTO.type.equals("CUSTOM_LOCATION")) {
            takenClickText.setVisibility(View.INVISIBLE);
        }
        // Masking keeps a fixed prefix and appends a fixed run of asterisks whatever the length: a
        // three-character name shows its first character plus "**", and a phone 5551234 shows as
        // "555****". Values at or under the length limit are not written, so the layout's text
        // stays.
        String user = taskInfo.carOwnerDTO.name;
        if (!TextUtils.isEmpty(user) && user.length() > 1) {
            userNameText.setText(user.substring(0, 1) + "**");
        }
        String phone = taskInfo.carOwnerDTO.phoneNo;
        if (!TextUtils.isEmpty(phone) && phone.length() > 3) {
            phoneText.setText(phone.substring(0, 3) + "****");
        }
        String plateNumber = taskInfo.carInfoDTO.plateNumber;
        if (!TextUtils.isEmpty(plateNumber) && plateNumber.length() > 3) {
            // Plates follow the same rule as the phone, for example "ABC1234" shows as "ABC****".
            carPlateText.setText(plateNumber.substring(0, 3) + "****");
        }
        // A task that is unassigned goes to the presenter's unassigned handling; an assigned one
        // is grabbed right away for this request id.
        if (StringUtils2.isNull(taskInfo.assigned) || !taskInfo.assigned) {
            presenter.onTaskUnassigned();
        } else {
            presenter.grabTask(taskInfo.requestId);
        }
    }

    /**
     * 设置提交状态按钮
     *
     * @param enable 状态
     */
    private void setDoneButtonState(boolean enable) {
        // Stores the Boolean that onClick reads; the button stays clickable in both states and
        // only its background switches between orange and gray.
        doneButton.setTag(enable);
        if (enable) {
            doneButton.setBackgroundResource(R.drawable.ykfsdk_common_button_orange);
        } else {
            doneButton.setBackgroundResource(R.drawable.gray_button_background);
        }
    }

    /**
     * 弹出确认删除图片对话框
     *
     * @param groupIndex   当前组序号
     * @param commandIndex 指令序号
     */
    private void confirmPhotoDelete(final int groupIndex, final int commandIndex) {
        // The dialog is kept in alertDialog; cancel only dismisses, while confirm deletes through
        // removeCommandAt and then dismisses.
        alertDialog = new MyAlertDialog.Builder(this).setTitle(R.string.dialog_title_tips)
                .setMessage(R.string.dialog_delete_photo)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeCommandAt(groupIndex, commandIndex);
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * Builds one plain label for the address list: text size 15 in scaled pixels and padding of
     * 15, 4, 8 and 4 dp on the left, top, right and bottom, converted to pixels for this screen.
     */
    private View createInfoLabel(String text) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setTextSize(15);
        label.setPadding(ScreenUtils.dip2px(this, 15), ScreenUtils.dip2px(this, 4), ScreenUtils.dip2px(this, 8), ScreenUtils.dip2px(this, 4));
        return label;
    }

    /**
     * 根据图片索引删除对应指令
     *
     * @param groupIndex   指令组索引
     * @param commandIndex 指令索引
     */
    private void removeCommandAt(int groupIndex, int commandIndex) {
        // An index outside commandDTOList throws; a group with a null or empty command list makes
        // the call return without changes.
        CommandDTO group = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(groupIndex);
        if (null == group || null == group.commands || group.commands.isEmpty()) {
            return;
        }

        CommandDTO command = group.commands.get(commandIndex);

        // A photo already uploaded (picUrl set) keeps its slot and URL, and only local capture
        // data is cleared with isComplete reset; a photo never uploaded has its command removed
        // through TaskUtils.removeCommand, which returns the list that replaces the old one.
        if (!TextUtils.isEmpty(command.picUrl)) {// 已上传的指令清除对应数据
            command.isComplete = false;
            command.picPath = null;// 重置本地路径
            command.picTime = null;// 重置拍摄时间
            command.picTimeMillis = 0;// 重置拍摄时间戳
            command.imgWidth = 0;
            command.imgHeight = 0;
            // Puts the same object back at the same index, the one get returned above.
            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(groupIndex).commands.set(commandIndex, command);
        } else {// 没有上传的指令直接移除
            taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList = TaskUtils.removeCommand(taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList, groupIndex, commandIndex);
        }
        // Either way the whole task is converted and saved through TaskInfoDao, so the stored
        // record matches the edited one.
        new TaskInfoDao(this).updateTaskInfo(taskInfo.convertToRealmObject());
    }

    /**
     * 设置地址信息显示视图参数
     *
     * @param type 0表示显示，8表示隐藏
     */
    private void setLocationVisibility(int type) {
        // Callers pass View.VISIBLE (0) or View.GONE (8), and any non-zero value hides. Showing
        // the stub inflates it the first time, and the listener from initEvents then binds
        // locationTextLayout and locationButton before the next line uses them.
        if (type == 0) {
            locationStub.setVisibility(View.VISIBLE);
            // Cleared first because this runs on every refresh; without it the address labels
            // would pile up.
            locationTextLayout.removeAllViews();
            switch (taskInfo.serviceTypeDTO.id) {
                case TaskServiceType.TYPE_ONLINE_ANNUAL_INSPECTION:
                    switch (taskInfo.processTypeDTO.type) {
                        case "STORE":
                        case "STATION":
                            locationButton.setVisibility(View.VISIBLE);
                            locationTextLayout.addView(createInfoLabel(taskInfo.agencyDTO.name));
                            locationTextLayout.addView(createInfoLabel(taskInfo.agencyDTO.agencyLocation.address));
                            // Map failures are only logged, so the labels added above still show
                            // when coordinates or the map are unusable.
                            try {
                                LocationDTO d = taskInfo.agencyDTO.agencyLocation;
                                showLocationMap(d.latituide, d.longituide);
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.d(logTag, "地图显示失败");
                            }
                            break;
                        case "CUSTOM_LOCATION":
                            locationButton.setVisibility(View.VISIBLE);
                            locationTextLayout.addView(createInfoLabel(taskInfo.carLocationDTO.address));
                            try {
                                LocationDTO d = taskInfo.carLocationDTO;
                                showLocationMap(d.latituide, d.longituide);
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.d(logTag, "地图显示失败");
                            }
                            break;
                    }
                    break;
                case TaskServiceType.TYPE_FREE_ONLINE_ANNUAL_INSPECTION:
                    // A free-online store or station task shows a postal address and no map: the
                    // return address for a courier return, otherwise the car location, followed by
                    // the owner's name and phone as the recipient line.
                    switch (taskInfo.processTypeDTO.type) {
                        case "STORE":
                        case "STATION":
                            locationButton.setVisibility(View.GONE);
                            if (presenter.isDeliveryReturn()) {
                                locationTextLayout.addView(createInfoLabel(taskInfo.processTypeDTO.dataReturn.address));
                            } else {
                                locationTextLayout.addView(createInfoLabel(taskInfo.carLocationDTO.address));
                            }
                            locationTextLayout.addView(createInfoLabel(taskInfo.carOwnerDTO.name + " " + taskInfo.carOwnerDTO.phoneNo + " （收）"));
                            break;
                        case "CUSTOM_LOCATION":
                            locationButton.setVisibility(View.VISIBLE);
                            // Here an empty address adds no label, but the map is still tried.
                            if (StringUtils2.isNotEmpty(taskInfo.carLocationDTO.address)) {
                                locationTextLayout.addView(createInfoLabel(taskInfo.carLocationDTO.address));
                            }
                            try {
                                LocationDTO d = taskInfo.carLocationDTO;
                                showLocationMap(d.latituide, d.longituide);
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.d(logTag, "地图显示失败");
                            }
                            break;
                    }
                    break;
            }
        } else {
            // After inflation this hides the inflated layout; before inflation it does not inflate
            // the stub.
            locationStub.setVisibility(View.GONE);
        }
    }

    /**
     * 显示地理位置导航地图，用于地址更新或者点击地址按钮时展示地图导航
     */
    private void showLocationMap(double endLatitude, double endLongitude) throws Exception, Error {
        // Does nothing without mapView or its map. Clears all overlays first so only the marker
        // added here remains, turns off zoom buttons and tilt, and centers the camera on the point
        // at zoom level 15.
        if (mapView != null) {
            aMap = mapView.getMap();
            if (aMap != null) {
                aMap.clear();// 清空原覆盖物
                UiSettings us = aMap.getUiSettings();
                us.setZoomControlsEnabled(false);
                us.setTiltGesturesEnabled(false);// 禁止倾斜
                // 设置终点标记
                BitmapDescriptor endPoint = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marker_end));
                MapUtils.addMarker(aMap, endPoint, endLatitude, endLongitude);
                MapUtils.moveCamera(aMap, endLatitude, endLongitude, 15);
            }
        }
    }

    /**
     * Picks the action from the button's current text, set by showAssignedInfo, so renaming a
     * label changes behavior. The three generic checks come first and win: "办理完成，预约还车" contains
     * "预约" and opens the date picker rather than changing status.
     */
    private void onDoneClicked() {
        String label = doneButton.getText().toString();
        if (label.contains("抢单")) {
            LogUtils.i(logTag, "Inspection:点击抢单");
            // The presenter answers with onOrderAccepted or showLoadError.
            presenter.grabTask(taskInfo.requestId);
            return;
        }
        // A label with "确认" only stops voice playback.
        if (label.contains("确认")) {
            VoiceManager.getInstance(this).stop();
            return;
        } else if (label.contains("预约")) {
            // Any appointment label opens the date picker at the bottom of the window; the choice
            // comes back in onDateSelected.
            datePopup.showAtLocation(mTitleText, Gravity.BOTTOM, 0, 0);
            return;
        }
        switch (taskInfo.serviceTypeDTO.id) {
            case TaskServiceType.TYPE_ONLINE_ANNUAL_INSPECTION:
                switch (taskInfo.processTypeDTO.type) {
                    case "STORE":
                    case "CUSTOM_LOCATION":
                        // Both branches call prepareSubmit first. "取到车辆" updates to CAR_TAKEN and
                        // redraws here; "车辆已归还" submits CAR_RETURN without a redraw in this
                        // method.
                        if (label.contains("取到")) {
                            presenter.prepareSubmit();
                            presenter.updateViStatus("CAR_TAKEN");
                            refreshTaskView();// 刷新页面
                            break;
                        } else if (label.contains("归还")) {
                            presenter.prepareSubmit();
                            presenter.submitViStatus("CAR_RETURN");
                            break;
                        }
                        break;
                    case "STATION":
                        // Station handling has one step, so any other label here submits DONE.
                        presenter.prepareSubmit();
                        presenter.submitViStatus("DONE");
                        break;
                }
                break;
            case TaskServiceType.TYPE_FREE_ONLINE_ANNUAL_INSPECTION:
                switch (taskInfo.processTypeDTO.type) {
                    case "STORE":
                    case "STATION":
                        // Checked in order: "已取到客户资料" updates DATA_TAKEN, "办理完成" updates DONE,
                        // "填写快递信息" matches "快递" and opens the courier screen with the task, and
                        // "资料已归还" submits DATA_RETURN.
                        if (label.contains("已取到")) {
                            presenter.prepareSubmit();
                            presenter.updateViStatus("DATA_TAKEN");
                            refreshTaskView();
                        } else if (label.contains("办理完成")) {
                            presenter.prepareSubmit();
                            presenter.updateViStatus("DONE");
                            refreshTaskView();
                        } else if (label.contains("快递")) {// 跳转至录入快递单号页面
                            Intent intent = new Intent(this, ExpressActivity.class);
                            intent.putExtra("extra_taskInfodto", taskInfo);
                            startActivity(intent);
                        } else if (label.contains("归还")) {
                            presenter.prepareSubmit();
                            presenter.submitViStatus("DATA_RETURN");
                        }
                        break;
                    case "CUSTOM_LOCATION":
                        // "取到资料" updates DATA_TAKEN and "资料已归还" submits DATA_RETURN; "办理完成，预约还资料"
                        // never gets here because "预约" is caught above.
                        if (label.contains("取到")) {
                            presenter.prepareSubmit();
                            presenter.updateViStatus("DATA_TAKEN");
                            refreshTaskView();// 刷新页面
                            break;
                        } else if (label.contains("归还")) {
                            presenter.prepareSubmit();
                            presenter.submitViStatus("DATA_RETURN");
                            break;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 初始化任务进度显示数据
     */
    private void initProgressItems() {
        // Online STORE and CUSTOM_LOCATION get three stages, online STATION one, and every
        // free-online process three; an unknown service id leaves the list empty. A new
        // ViProgressView is built on progressContainer on each call.
        ArrayList<ViProgressItem> items = new ArrayList<>();
        switch (taskInfo.serviceTypeDTO.id) {
            case TaskServiceType.TYPE_ONLINE_ANNUAL_INSPECTION:
                switch (taskInfo.processTypeDTO.type) {
                    case "STORE":
                    case "CUSTOM_LOCATION":
                        items.add(new ViProgressItem("交接车辆", R.drawable.vi_self, R.drawable.vi_self));
                        items.add(new ViProgressItem("办理年检", R.drawable.vi_done_selected, R.drawable.vi_done_normal));
                        items.add(new ViProgressItem("归还车辆", R.drawable.vi_return_selected, R.drawable.vi_return_normal));
                        break;
                    case "STATION":
                        items.add(new ViProgressItem("客户自驾前往检测站", R.drawable.vi_self, R.drawable.vi_self));
                        break;
                }
                break;
            case TaskServiceType.TYPE_FREE_ONLINE_ANNUAL_INSPECTION:
                items.add(new ViProgressItem("交接资料", R.drawable.vi_taken_selected, R.drawable.vi_taken_normal));
                items.add(new ViProgressItem("办理年检", R.drawable.vi_done_selected, R.drawable.vi_done_normal));
                items.add(new ViProgressItem("归还资料", R.drawable.vi_return_selected, R.drawable.vi_return_normal));
                break;
        }
        progressView = new ViProgressView(this, progressContainer, items);
    }

    /**
     * 已接单状态界面，显示用户数据和当前办理流程
     */
    private void showAssignedInfo() {
        // Shows the real name, phone and plate and the controls hidden before acceptance, then
        // selects the stage from the service type, process type and viStatus.
        userNameText.setText(taskInfo.carOwnerDTO.name);
        phoneText.setText(taskInfo.carOwnerDTO.phoneNo);
        carPlateText.setText(taskInfo.carInfoDTO.plateNumber);
        userTipsText.setVisibility(View.GONE);
        phoneText.setVisibility(View.VISIBLE);
        callButton.setVisibility(View.VISIBLE);
        failButton.setVisibility(View.VISIBLE);
        takenClickText.setVisibility(View.VISIBLE);
        // returnClickText exists only once updateHeaderText has made the return stub visible.
        if (returnClickText != null) {
            returnClickText.setVisibility(View.VISIBLE);
        }
        progressLayout.setVisibility(View.VISIBLE);// 显示任务详细流程
        initProgressItems();

        switch (taskInfo.serviceTypeDTO.id) {
            case TaskServiceType.TYPE_ONLINE_ANNUAL_INSPECTION:// 上线年检
                switch (taskInfo.processTypeDTO.type) {
                    case "STORE":// 门店办理
                    case "CUSTOM_LOCATION":// 上门办理
                        takenClickText.setText("查看信息");
                        // Both equals calls run since | does not short-circuit; either status
                        // keeps the page on the car handover stage.
                        if (taskInfo.viStatus.equals("ACCEPTED") | taskInfo.viStatus.equals("CAR_TAKEN")) {
                            // With no agreed handover date the label contains "预约", so a tap opens
                            // the date picker, which books CAR_TAKEN while viStatus is ACCEPTED;
                            // selfAppointmentDate is appended when present.
                            if (StringUtils2.isEmpty(taskInfo.processTypeDTO.carTaken.appointmentDate)) {
                                tipsLabel.setVisibility(View.VISIBLE);
                                StringBuilder text = new StringBuilder();
                                text.append("请联系客户预约交接车辆时间 ");
                                if (StringUtils2.isNotEmpty(taskInfo.processTypeDTO.carTaken.selfAppointmentDate)) {
                                    text.append(taskInfo.processTypeDTO.carTaken.selfAppointmentDate);
                                }
                                tipsLabel.setText(text.toString());
                                doneButton.setText("填写预约交接车辆时间");
                            } else {
                                tipsLabel.setVisibility(View.VISIBLE);
                                tipsLabel.setText("已预约" + taskInfo.processTypeDTO.carTaken.appointmentDate + "交接车辆");
                                // Adds CAR_TAKEN photo slots; the flag is true until viStatus
                                // becomes CAR_TAKEN and false after, and the button state follows
                                // photo completeness.
                                presenter.addStatusCameraViews("CAR_TAKEN", !taskInfo.viStatus.equals("CAR_TAKEN"), cameraCallback);
                                setDoneButtonState(presenter.isPhotoComplete());
                                doneButton.setText("取到车辆");
                            }
                            setLocationVisibility(View.VISIBLE);
                            // Once CAR_TAKEN is set both buttons are hidden and only the wait text
                            // shows.
                            if (taskInfo.viStatus.equals("CAR_TAKEN")) {
                                failButton.setVisibility(View.GONE);
                                doneButton.setVisibility(View.GONE);
                                waitLabel.setVisibility(View.VISIBLE);
                                waitLabel.setText("等待客户确认交接照片...");
                            }
                        } else {
                            // Any status past handover lands here. With no return date it is stage
                            // 2 with DONE photos and a "预约" label; onDateSelected books CAR_RETURN
                            // and updates DONE when viStatus is CT_USER_CONFIRMED.
                            if (StringUtils2.isEmpty(taskInfo.processTypeDTO.carReturn.appointmentDate)) {
                                progressView.refresh(2);
                                tipsLabel.setVisibility(View.VISIBLE);
                                tipsLabel.setText("帮助客户办理年检，请保持本软件为开启状态");
                                setLocationVisibility(View.GONE);
                                presenter.addCameraViews("DONE", cameraCallback);
                                setDoneButtonState(presenter.isPhotoComplete());
                                waitLabel.setVisibility(View.GONE);
                                failButton.setVisibility(View.VISIBLE);
                                doneButton.setVisibility(View.VISIBLE);
                                doneButton.setText("办理完成，预约还车");
                            } else {
                                // With a return date it is stage 3: CAR_RETURN photos and the
                                // location show, and once viStatus is CAR_RETURN only the wait
                                // text remains.
                                progressView.refresh(3);
                                tipsLabel.setVisibility(View.VISIBLE);
                                tipsLabel.setText("已预约" + taskInfo.processTypeDTO.carReturn.appointmentDate + "交接车辆");
                                presenter.addStatusCameraViews("CAR_RETURN", !taskInfo.viStatus.equals("CAR_RETURN"), cameraCallback);
                                setDoneButtonState(presenter.isPhotoComplete());
                                setLocationVisibility(View.VISIBLE);
                                if (taskInfo.viStatus.equals("CAR_RETURN")) {
                                    doneButton.setVisibility(View.GONE);
                                    waitLabel.setVisibility(View.VISIBLE);
                                    waitLabel.setText("车辆已归还，等候客户确认...");
                                } else {
                                    waitLabel.setVisibility(View.GONE);
                                    failButton.setVisibility(View.GONE);
                                    doneButton.setText("车辆已归还");
                                }
                            }
                        }
                        break;
                    case "STATION":
                        takenClickText.setText("查看检测站");
                        // Station handling needs only an inspection date; until one exists the
                        // label opens the date picker, which books CAR_CHECK.
                        if (StringUtils2.isEmpty(taskInfo.processTypeDTO.carTaken.appointmentDate)) {
                            tipsLabel.setVisibility(View.VISIBLE);
                            tipsLabel.setText("请联系客户预约检车时间 " + taskInfo.processTypeDTO.carTaken.selfAppointmentDate);
                            doneButton.setText("填写预约检车时间");
                        } else {
                            tipsLabel.setVisibility(View.VISIBLE);
                            tipsLabel.setText("预约时间：" + taskInfo.processTypeDTO.carTaken.appointmentDate);
                            presenter.addCameraViews("DONE", cameraCallback);
                            setDoneButtonState(presenter.isPhotoComplete());
                            doneButton.setText("办理完成");
                        }
                        setLocationVisibility(View.VISIBLE);
                        break;
                }
                break;
            case TaskServiceType.TYPE_FREE_ONLINE_ANNUAL_INSPECTION:// 免上线年检
                switch (taskInfo.processTypeDTO.type) {
                    case "STORE":// 门店办理
                    case "STATION":
                        takenClickText.setText("查看信息");
                        // ACCEPTED is the document pickup stage; courier details from dataTaken,
                        // when present, are appended on a new line with the company name looked up
                        // in the dictionary.
                        if (taskInfo.viStatus.equals("ACCEPTED")) {// 交接资料
                            tipsLabel.setVisibility(View.VISIBLE);
                            if (taskInfo.processTypeDTO.type.equals("STORE")) {
                                tipsLabel.setText("请前往示例服务门店取客户资料");
                            } else {
                                tipsLabel.setText("请前往检测站取客户资料");
                            }
                            if (taskInfo.processTypeDTO.dataTaken.expressDTO != null) {
                                tipsLabel.setVisibility(View.VISIBLE);
                                tipsLabel.append("\n" + DictionaryConfig.ServiceDictionary.EXPRESS_COMPANY_NAMES.get(taskInfo.processTypeDTO.dataTaken.expressDTO.company) + " " + taskInfo.processTypeDTO.dataTaken.expressDTO.packageNo);
                            }
                            presenter.addCameraViews("DATA_TAKEN", cameraCallback);
                            doneButton.setText("已取到客户资料");
                            setDoneButtonState(presenter.isPhotoComplete());
                        } else if (taskInfo.viStatus.equals("DATA_TAKEN")) {// 办理年检
                            progressView.refresh(2);
                            tipsLabel.setVisibility(View.GONE);
                            presenter.addCameraViews("DONE", cameraCallback);
                            doneButton.setText("办理完成");
                            setDoneButtonState(presenter.isPhotoComplete());
                        } else {// 归还资料
                            // Any later status is the return stage; existing photo views are
                            // removed first so only the slots added below remain.
                            progressView.refresh(3);
                            cameraLayout.removeAllViews();
                            if (taskInfo.viStatus.equals("DONE")) {
                                tipsLabel.setVisibility(View.VISIBLE);
                                if (taskInfo.processTypeDTO.dataReturn != null && "STORE".equals(taskInfo.processTypeDTO.dataReturn.type)) {
                                    tipsLabel.setText("请尽快将客户资料送到示例服务门店");
                                } else {
                                    tipsLabel.setText("请尽快将资料快递给客户");
                                }
                                // The return type decides the button: none set hides the tip and
                                // location and leaves "资料已归还"; DELIVERY shows the address and
                                // leads to the courier screen; any other type asks for DATA_RETURN
                                // photos.
                                if (taskInfo.processTypeDTO.dataReturn == null || !StringUtils2.isNotEmpty(taskInfo.processTypeDTO.dataReturn.type)) {
                                    tipsLabel.setVisibility(View.GONE);
                                    setLocationVisibility(View.GONE);
                                    doneButton.setText("资料已归还");
                                } else if (taskInfo.processTypeDTO.dataReturn.type.equals("DELIVERY")) {
                                    setLocationVisibility(View.VISIBLE);
                                    doneButton.setText("填写快递信息");
                                } else {
                                    setLocationVisibility(View.GONE);
                                    presenter.addStatusCameraViews("DATA_RETURN", !taskInfo.viStatus.equals("DATA_RETURN"), cameraCallback);
                                    setDoneButtonState(presenter.isPhotoComplete());
                                    doneButton.setText("资料已归还");
                                }
                                failButton.setVisibility(View.GONE);
                            } else if (taskInfo.viStatus.equals("DATA_RETURN")) {
                                bottomView.setVisibility(View.GONE);
                                dataReturnTipStub.setVisibility(View.VISIBLE);
                                if (taskInfo.processTypeDTO.dataReturn != null && taskInfo.processTypeDTO.dataReturn.expressDTO != null) {
                                    expressInfoLabel.setText(DictionaryConfig.ServiceDictionary.EXPRESS_COMPANY_NAMES.get(taskInfo.processTypeDTO.dataReturn.expressDTO.company) + "单号：" + taskInfo.processTypeDTO.dataReturn.expressDTO.packageNo);
                                }
                            }
                        }
                        break;
                    case "CUSTOM_LOCATION":
                        takenClickText.setText("查看地址");
                        if (taskInfo.viStatus.equals("ACCEPTED")) {// 交接资料
                            tipsLabel.setVisibility(View.VISIBLE);
                            // Without a pickup date the label opens the date picker, which books
                            // DATA_TAKEN while viStatus is ACCEPTED.
                            if (StringUtils2.isEmpty(taskInfo.processTypeDTO.dataTaken.appointmentDate)) {
                                tipsLabel.setText("请与客户联系预约交接资料时间");
                                doneButton.setText("预约上门取资料时间");
                            } else {
                                tipsLabel.setText("已预约" + taskInfo.processTypeDTO.dataTaken.appointmentDate + "上门交接资料");
                                presenter.addCameraViews("DATA_TAKEN", cameraCallback);
                                setDoneButtonState(presenter.isPhotoComplete());
                                doneButton.setText("取到资料");
                            }
                            setLocationVisibility(View.VISIBLE);
                        } else if (taskInfo.viStatus.equals("DATA_TAKEN")) {// 办理年检
                            // The "办理完成，预约还资料" label opens the date picker; onDateSelected then
                            // books DATA_RETURN and updates DONE.
                            progressView.refresh(2);
                            tipsLabel.setVisibility(View.GONE);
                            setLocationVisibility(View.GONE);
                            presenter.addCameraViews("DONE", cameraCallback);
                            setDoneButtonState(presenter.isPhotoComplete());
                            doneButton.setText("办理完成，预约还资料");
                        } else if (taskInfo.viStatus.equals("DONE") | taskInfo.viStatus.equals("DATA_RETURN")) { //归还资料
                            // DONE and DATA_RETURN both show the return stage; the progress strip
                            // moves to 3 only when a return date is known.
                            if (StringUtils2.isNotEmpty(taskInfo.processTypeDTO.dataReturn.appointmentDate)) {
                                progressView.refresh(3);
                                tipsLabel.setVisibility(View.VISIBLE);
                                tipsLabel.setText("已预约" + taskInfo.processTypeDTO.dataReturn.appointmentDate + "归还资料");
                            }
                            setLocationVisibility(View.VISIBLE);
                            presenter.addStatusCameraViews("DATA_RETURN", !taskInfo.viStatus.equals("DATA_RETURN"), cameraCallback);
                            setDoneButtonState(presenter.isPhotoComplete());
                            if (taskInfo.viStatus.equals("DATA_RETURN")) {
                                doneButton.setVisibility(View.GONE);
                                waitLabel.setVisibility(View.VISIBLE);
                                waitLabel.setText("资料已归还，等候客户确认...");
                            } else {
                                waitLabel.setVisibility(View.GONE);
                                failButton.setVisibility(View.GONE);
                                doneButton.setText("资料已归还");
                            }
                        }
                        break;
                }
        }
    }

    @Override
    public void onDateSelected(String date, String time) {
        // The presenter joins the picked date and time into one appointment string; an empty
        // result shows an error toast and leaves the picker open. Which appointment is booked
        // depends on viStatus, for example an online store task in ACCEPTED books CAR_TAKEN.
        String reg = presenter.buildAppointmentDate(date, time);
        if (StringUtils2.isNotEmpty(reg)) {
            switch (taskInfo.serviceTypeDTO.id) {
                case TaskServiceType.TYPE_ONLINE_ANNUAL_INSPECTION:
                    switch (taskInfo.processTypeDTO.type) {
                        case "STORE":
                        case "CUSTOM_LOCATION":
                            if (taskInfo.viStatus.equals("ACCEPTED")) {
                                presenter.setAppointment(reg, "CAR_TAKEN");
                            } else if (taskInfo.viStatus.equals("CT_USER_CONFIRMED")) {
                                presenter.setAppointment(reg, "CAR_RETURN");
                                presenter.prepareSubmit();
                                presenter.updateViStatus("DONE");
                            }
                            break;
                        case "STATION":
                            presenter.setAppointment(reg, "CAR_CHECK");
                            break;
                    }
                    break;
                case TaskServiceType.TYPE_FREE_ONLINE_ANNUAL_INSPECTION:
                    // For the free type only STORE and CUSTOM_LOCATION book anything; a STATION
                    // task still redraws and closes the picker below.
                    switch (taskInfo.processTypeDTO.type) {
                        case "STORE":
                        case "CUSTOM_LOCATION":
                            if (taskInfo.viStatus.equals("ACCEPTED")) {
                                presenter.setAppointment(reg, "DATA_TAKEN");
                            } else if (taskInfo.viStatus.equals("DATA_TAKEN")) {
                                presenter.setAppointment(reg, "DATA_RETURN");
                                presenter.prepareSubmit();
                                presenter.updateViStatus("DONE");
                            }
                            break;
                    }
                    break;
            }
            // Redraws before closing so the new label and tip are in place when the popup goes.
            refreshTaskView();// 刷新页面
            datePopup.dismiss();
        } else {
            showShortToast(R.string.vi_tip_reg_time_error);
        }
    }

    @Override
    protected void initEvents() {
        // Listeners for views that exist from the start; stub children get theirs in the inflate
        // listeners below.
        mLeftLayout.setOnClickListener(this);
        datePopup.setOnDateSelectListener(this);
        takenClickText.setOnClickListener(this);
        callButton.setOnClickListener(this);
        failButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);

        // 归还stub显示回调
        returnStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub viewStub, View view) {
                // Runs when updateHeaderText first makes the return stub visible, which then uses
                // returnLabel and returnClickText on the following lines, so this listener must
                // already be registered.
                returnLabel = findViewById(R.id.label_vi_return);
                returnClickText = findViewById(R.id.click_vi_return);
                returnClickText.setOnClickListener(InspectionActivity.this);
            }
        });
        // 地址信息stub显示回调
        locationStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub viewStub, View view) {
                // Runs on the first visible call in setLocationVisibility, which fills
                // locationTextLayout right after.
                locationTextLayout = findViewById(R.id.layout_tv_location);
                locationButton = findViewById(R.id.btn_location);
                locationButton.setOnClickListener(InspectionActivity.this);
            }
        });
        // 资料归还快递信息显示回调
        dataReturnTipStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub viewStub, View view) {
                // Bound before showAssignedInfo writes the tracking line into it.
                expressInfoLabel = findViewById(R.id.label_express_info);
            }
        });
        // Attached last, after every listener is in place.
        presenter.attach();
    }

    @Override
    protected void initViews() {
        // Binds views present in activity_inspection; mLeftLayout and mLeftText are declared
        // outside this class, and stub children are bound later.
        mLeftLayout = findViewById(R.id.iv_tools_left);
        mLeftText = findViewById(R.id.tv_left);
        scrollView = findViewById(R.id.scroll_inspect);
        userNameText = findViewById(R.id.tv_user);
        phoneText = findViewById(R.id.tv_phone);
        userTipsText = findViewById(R.id.tv_user_tips);
        carPlateText = findViewById(R.id.tv_car);
        regTimeText = findViewById(R.id.tv_reg_time);
        carTypeText = findViewById(R.id.tv_car_type);
        lastDayText = findViewById(R.id.tv_last_day);
        callButton = findViewById(R.id.btn_call);
        processTypeText = findViewById(R.id.tv_vi_process_type);
        takenLabel = findViewById(R.id.label_vi_taken);
        takenClickText = findViewById(R.id.click_vi_taken);
        returnStub = findViewById(R.id.layout_vi_return);
        progressLayout = findViewById(R.id.layout_progress);
        progressContainer = findViewById(R.id.progress);
        locationStub = findViewById(R.id.layout_location);
        // The date picker is a popup created here, not a view from the layout.
        datePopup = new DatePickerWindow(this);
        tipsLabel = findViewById(R.id.label_vi_tips);
        cameraLayout = findViewById(R.id.layout_camera);
        dataReturnTipStub = findViewById(R.id.layout_data_return_tip);
        bottomView = findViewById(R.id.bottom);
        waitLabel = findViewById(R.id.label_vi_wait);
        failButton = findViewById(R.id.btn_vi_fail);
        doneButton = findViewById(R.id.btn_vi_done);
        doneButton.setTag(true);// 设置初始tag为可以点击状态
        mapLayout = findViewById(R.id.layout_map);// 导航界面
        mapView = findViewById(R.id.bmapView);
        closeMapButton = findViewById(R.id.closeMap);
        closeMapButton.setOnClickListener(this);// 点击关闭导航界面
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.d(logTag, "onNewIntent");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 禁止返回
            // Consuming the back key leaves the top-left button as the only way out, and that
            // button is where an untaken task is reset.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives String events on the main thread; only the two actions below reload taskInfo from
     * the presenter and redraw, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshViewEvent(String action) {
        LogUtils.d(logTag, "vi status action:" + action);
        switch (action) {
            case "SET_VI_STATUS":// 设置vi流程状态
            case "SET_DELIVERY_INFO":
                taskInfo = presenter.getTaskInfo();
                refreshTaskView();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(logTag, "onDestroy");
        // The presenter is cleared and detached before its reference is dropped at the end of this
        // method.
        presenter.clear();
        presenter.detach();
        // Map teardown errors are caught so the voice stop and cache reset below still run.
        try {
            if (mapView != null) {
                mapView.onDestroy();
                mapView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VoiceManager.getInstance(this).stop();
        // Undoes the setCompleted(true) from onCreate for the same request.
        if (taskInfo != null) {
            TaskInfoCache.setCompleted(taskInfo.requestId, false);
        }
        presenter = null;
    }

    /**
     * 显示加载错误信息
     *
     * @param msg 错误信息
     */
    public void showLoadError(String msg) {
        // Ends the loading state before showing the message.
        hideLoading();
        showShortToast(msg);
    }

    /**
     * 接单成功回调
     */
    public void onOrderAccepted() {
        hideLoading();
        showShortToast("接单成功");
        // A positive count changes the top-left button: it then only finishes the page instead of
        // resetting the task.
        receivedTasks += 1;
        setLeftText();

        refreshTaskView();// 开始执行任务
    }

    /**
     * 更新VI进度状态
     */
    public void refreshTaskView() {
        if (this.taskInfo == null) {
            return;
        }

        // A taskStatus of 0 or less shows the masked preview; 1 or more shows the assigned flow.
        if (this.taskInfo.taskStatus >= 1) {
            this.showAssignedInfo();
        } else {
            this.showMaskedInfo();
        }
    }

    private void updateHeaderText() {
        if (this.taskInfo == null) {
            return;
        }

        // Sets the title and process text from the service type; any other id leaves them as they
        // were.
        switch (this.taskInfo.serviceTypeDTO.id) {
            case TaskServiceType.TYPE_ONLINE_ANNUAL_INSPECTION:
                this.setTitle("上线年检");
                this.processTypeText.setText("上线年检（含代领黄绿标）");
                break;
            case TaskServiceType.TYPE_FREE_ONLINE_ANNUAL_INSPECTION:
                this.setTitle("免上线年检");
                this.processTypeText.setText("免上线年检（含代领黄绿标）");
                break;
        }

        // registerDate and viExpiredDate need at least ten characters, and only the first ten
        // show, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd".
        this.carTypeText.setText(DictionaryConfig.ServiceDictionary.CAR_SIZE_NAMES.get(this.taskInfo.carInfoDTO.type));
        this.regTimeText.setText(String.format(getString(R.string.vi_label_reg_time), this.taskInfo.carInfoDTO.registerDate.substring(0, 10)));
        this.lastDayText.setText(this.taskInfo.carInfoDTO.viExpiredDate.substring(0, 10));

        StringBuilder text = new StringBuilder();
        switch (this.taskInfo.serviceTypeDTO.id) {
            case TaskServiceType.TYPE_ONLINE_ANNUAL_INSPECTION:
                text.append("交接车辆：");
                switch (this.taskInfo.processTypeDTO.type) {
                    case "STORE":
                        text.append("示例指定服务点");
                        this.takenClickText.setText("查看信息");
                        break;
                    case "CUSTOM_LOCATION":
                        text.append("上门办理");
                        this.takenClickText.setText("查看地址");
                        break;
                    case "STATION":// 客户自驾前往检测站
                        text.append("客户自驾前往检测站");
                        this.takenClickText.setText("查看检测站");
                        break;
                }
                break;
            case TaskServiceType.TYPE_FREE_ONLINE_ANNUAL_INSPECTION:
                text.append("交接资料：");
                switch (this.taskInfo.processTypeDTO.type) {
                    case "STATION":
                    case "STORE":
                        if (this.taskInfo.processTypeDTO.type.equals("STATION")) {
                            text.append("客户送资料到检测站");
                        } else {
                            text.append("客户送资料到示例服务门店");
                        }
                        this.takenClickText.setText("查看信息");
                        // The first visible call inflates the stub, and its listener binds
                        // returnLabel and returnClickText used on the next lines.
                        this.returnStub.setVisibility(View.VISIBLE);
                        this.returnLabel.setText("归还资料：");
                        if (this.presenter.isDeliveryReturn()) {
                            this.returnLabel.append("快递到付");
                            this.returnClickText.setText("查看地址");
                        } else {
                            this.returnLabel.append("门店自取");
                            this.returnClickText.setText("查看信息");
                        }
                        break;
                    case "CUSTOM_LOCATION":
                        text.append("上门办理");
                        this.takenClickText.setText("查看地址");
                        break;
                }
                break;
        }

        this.takenLabel.setText(text.toString());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map saves its own state first; the task goes under the launch-extra key so
        // onRestoreInstanceState reads it by the same name.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
        if (this.taskInfo != null) {
            outState.putParcelable("extra_taskInfodto", this.taskInfo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(logTag, "onResume");
        // The presenter's copy is used first and the intent extra only when it has none; a task in
        // status 1 is reloaded through the presenter.
        this.taskInfo = this.presenter.getTaskInfo();
        if (this.taskInfo == null) {
            Intent intent = getIntent();
            // Setting the class loader lets the Parcelable extra be rebuilt with this app's
            // classes.
            intent.setExtrasClassLoader(getClass().getClassLoader());
            this.taskInfo = intent.getParcelableExtra("extra_taskInfodto");
        } else if (this.taskInfo.taskStatus == 1) {
            this.taskInfo = this.presenter.reloadTaskInfo();
        }

        // A failed check only shows a toast and drawing goes on; a null task makes both calls
        // below return early.
        if (!this.presenter.checkTaskInfo(this.taskInfo)) {
            showShortToast("获取任务异常，请尝试重启APP");
        }

        updateHeaderText();
        refreshTaskView();

        if (mapView != null) {
            mapView.onResume();
        }

        // The received count is read again on every resume and the left header text set from it.
        receivedTasks = getReceivedTasks();
        setLeftText();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d(logTag, "onPause");
        // Forwarded so the map pauses along with the activity.
        if (mapView != null) {
            mapView.onPause();
        }
    }
}
