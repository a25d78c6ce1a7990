/*
 * Shows the summary of a finished task and its offline charges. onCreate binds the views and
 * creates the presenter. It then reads the parcelled task from the intent, clears its stored
 * setout entry, fills in the result, number, times and address, and starts a fetch of the offline
 * pay parameters. The offline-charges row is redrawn by refreshOfflineCharges from
 * taskInfo.offlineCharges, which changes along four paths: the fetch result, the
 * OfflinePayActivity result, a full reload from the local database on a "task_refresh" event and a
 * merge on "task_refresh_partly". onResume reloads the presenter's tasks and fetches again. Only
 * one pay-param subscription is kept at a time.
 */
package com.obdenex.task.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.manager.AppPreferences;
import com.obdenex.setting.ui.activity.OfflinePayActivity;
import com.obdenex.task.dto.AgencyDTO;
import com.obdenex.task.dto.LocationDTO;
import com.obdenex.task.dto.OfflinePayParamDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.OfflineCharges;
import com.obdenex.task.entity.OfflinePayParam;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.presenter.TaskCompletePresenter;
import com.obdenex.task.ui.widget.SuggestNoticeView;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ServiceFlowUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.rx.RxUtil;

import app.user.LoginSession;

import app.biz.TaskBiz;

import app.db.TaskInfoDao;

import com.obdenex.common.base.TaskRefreshEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Single;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * @Description: 任务执行完成界面
 */

public class TaskCompleteActivity extends BaseCyyActivity implements View.OnClickListener {
    private final String tag = "TaskCompleteActivity";
    public ArrayList<TaskInfoDTO> taskInfoList;
    public Button exitButton;
    public LinearLayout bottomLayout;
    public TextView bottomText;
    public TextView resultText;
    public TextView taskIdText;
    public TextView startTimeText;
    public TextView useTimeText;
    public TextView phoneText;
    public TextView payModeText;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public TaskInfoDTO taskInfo;
    TaskCompletePresenter taskPresenter;
    private LinearLayout offlineChargesLayout;
    private TextView offlineChargesText;
    private TextView offlineChargesPaidText;
    private TextView offlineChargesOptionText;
    private SuggestNoticeView suggestNoticeView;
    /**
     * Pairs the OfflinePayActivity launch with onActivityResult, where the parameter of the same
     * name forces this.requestCode.
     */
    private final int requestCode = 101;
    private TaskBiz offlinePayRequest;
    private Subscription offlinePayParamSubscription;

    /**
     * 从Intent中加载已完成的任务信息
     */
    private void loadTaskInfo() {
        Intent intent = this.getIntent();
        // Sets the app's class loader so the Parcelable TaskInfoDTO extra can be unmarshalled.
        intent.setExtrasClassLoader(this.getClass().getClassLoader());
        taskInfo = intent.getParcelableExtra("extra_taskInfodto");
        String resultStr = intent.getStringExtra("extra_task_complete_info");
        // Without a task nothing below can run, so the screen closes right away.
        if (taskInfo == null) {
            showShortToast("数据异常");
            finish();
            return;
        }
        // Removes the stored setout record for this request now that the task is complete.
        AppPreferences.getInstance(getContext()).removeTaskSetout(taskInfo.requestId);

        // A result string passed in the intent is shown as is. Without one the default text is
        // used, or the rescue-success text for lite-flow and trailer-flow service types.
        if (StringUtils2.isEmpty(resultStr)) {
            resultStr = "执行完成";
            if (taskInfo.serviceTypeDTO != null &&
                    (ServiceFlowUtils.isLiteFlowType(getContext(), taskInfo.serviceTypeDTO.id) ||
                            ServiceFlowUtils.isTrailerFlowType(getContext(), taskInfo.serviceTypeDTO.id))) {
                resultStr = "救援成功";
            }
        }

        if (taskInfo.isNeedGarage && !TextUtils.isEmpty(taskInfo.garageCompleteTips)) {
            suggestNoticeView.setText(taskInfo.garageCompleteTips);
            suggestNoticeView.setVisibility(View.VISIBLE);
        } else {
            suggestNoticeView.setVisibility(View.GONE);
        }

        refreshOfflineCharges();
        resultText.setText(resultStr);
        taskIdText.setText(taskInfo.reqNo);
        // startTime and endTime are millisecond timestamps. Start is shown as year-month-day
        // hour:minute:second and the duration comes from the presenter.
        String starttime = dateFormat.format(new Date(taskInfo.startTime));
        startTimeText.setText(starttime);
        String useTime = taskPresenter.formatDuration(taskInfo.startTime, taskInfo.endTime);
        useTimeText.setText(useTime);
        AgencyDTO agencyDTO = taskInfo.agencyDTO;
        LocationDTO location;
        // The address shown in phoneText is the agency location's address when both agency and
        // location exist, otherwise the car location's address.
        if (agencyDTO != null && (location = agencyDTO.agencyLocation) != null) {
            phoneText.setText(location.address);
        } else {
            phoneText.setText(taskInfo.carLocationDTO.address);
        }
        payModeText.setText("月度结算");
        LogUtils.d(tag, "taskIsDone task status3：" + taskInfo.taskStatus);
        loadOfflinePayParam();
    }

    private void loadOfflinePayParam() {
        // No fetch for a free-salvation task or when no task was loaded.
        if (taskInfo == null || TaskUtils.isFreeSalvation(taskInfo)) {
            return;
        }
        if (offlinePayRequest == null) {
            offlinePayRequest = new TaskBiz();
        }
        // This method runs from both loadTaskInfo and onResume on first start, so the earlier
        // request is cancelled and only the latest one updates the screen.
        if (offlinePayParamSubscription != null) {
            offlinePayParamSubscription.unsubscribe();
        }
        showLoading("");
        offlinePayParamSubscription = offlinePayRequest.getOfflinePayParam(taskInfo.requestId, LoginSession.getInstance().getToken())
                .compose(RxUtil.ioToMainTransformer()).subscribe(new Action1<OfflinePayParamDTO>() {
            @Override
            public void call(OfflinePayParamDTO offlinePayParamDTO) {
                if (offlinePayParamDTO != null) {
                    OfflinePayParam param = offlinePayParamDTO.data;
                    if (param != null) {
                        // Only the amount is replaced; the paid flag of the current charges stays
                        // as it was.
                        taskInfo.offlineCharges.totalAmount = param.getOffineFee();
                        refreshOfflineCharges();
                    }
                }
                // Both the success and error callbacks hide the loading indicator.
                hideLoading();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                hideLoading();
            }
        });
    }

    private void refreshOfflineCharges() {
        // The row is hidden unless TaskUtils reports charges; when shown, the paid label and the
        // pay option are mutually exclusive, chosen by isPaid.
        if (TaskUtils.hasOfflineCharges(taskInfo.offlineCharges)) {
            offlineChargesLayout.setVisibility(View.VISIBLE);
            offlineChargesText.setText(CommonUtil.formatAmount(getContext(), Double.valueOf(taskInfo.offlineCharges.totalAmount)));
            if (taskInfo.offlineCharges.isPaid) {
                offlineChargesPaidText.setVisibility(View.VISIBLE);
                offlineChargesOptionText.setVisibility(View.GONE);
            } else {
                offlineChargesPaidText.setVisibility(View.GONE);
                offlineChargesOptionText.setVisibility(View.VISIBLE);
            }
        } else {
            offlineChargesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        // The presenter is created here because onResume calls it right after onCreate and
        // onDestroy clears it.
        this.taskPresenter = new TaskCompletePresenter(this);
        mLeftLayout.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        offlineChargesOptionText.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        bottomLayout = (LinearLayout) this.findViewById(R.id.bottom);
        bottomText = (TextView) this.findViewById(R.id.bottom_txt);
        setTitle("执行完成");
        mLeftLayout = (LinearLayout) this.findViewById(R.id.iv_tools_left);
        resultText = (TextView) this.findViewById(R.id.tv_task_result);
        taskIdText = (TextView) this.findViewById(R.id.tv_taskid);
        startTimeText = (TextView) this.findViewById(R.id.tv_starttime);
        useTimeText = (TextView) this.findViewById(R.id.tv_usetime);
        phoneText = (TextView) this.findViewById(R.id.tv_phone);
        payModeText = (TextView) this.findViewById(R.id.tv_paymode);
        exitButton = (Button) this.findViewById(R.id.btn_exit);
        offlineChargesLayout = (LinearLayout) this.findViewById(R.id.ll_offline_charges);
        offlineChargesText = (TextView) this.findViewById(R.id.tv_offline_charges);
        offlineChargesPaidText = (TextView) this.findViewById(R.id.tv_offline_charges_paid);
        offlineChargesOptionText = (TextView) this.findViewById(R.id.tv_offline_charges_option);
        suggestNoticeView = (SuggestNoticeView) findViewById(R.id.suggest_notice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result from the pay screen counts; the returned fee replaces the
        // amount and the paid flag is left unchanged.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            OfflinePayParam offlinePayParam = (OfflinePayParam) data.getSerializableExtra
                    ("EXTRA_OFFLINE_PAY_PARAM");
            if (offlinePayParam != null) {
                taskInfo.offlineCharges.totalAmount = offlinePayParam.getOffineFee();
                refreshOfflineCharges();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_tools_left || vId == R.id.btn_exit) {
            finish();
        } else if (vId == R.id.tv_offline_charges_option) {
            if (taskInfo == null) {
                return;
            }
            Intent intent = new Intent(getContext(), OfflinePayActivity.class);
            // The service type id is passed only when the task has a service type.
            intent.putExtra("EXTRA_REQUEST_ID", taskInfo.requestId);
            if (taskInfo.serviceTypeDTO != null) {
                intent.putExtra("extra_service_type_id", taskInfo.serviceTypeDTO.id);
            }
            startActivityForResult(intent, this.requestCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_task_complete);
        initViews();
        initEvents();
        loadTaskInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (offlinePayParamSubscription != null) {
            offlinePayParamSubscription.unsubscribe();
        }
        taskPresenter = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on first start, so the pay parameters are fetched again after loadTaskInfo's
        // request.
        taskPresenter.loadTasks();
        loadOfflinePayParam();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTaskEvent(TaskRefreshEvent event) {
        switch (event.type) {
            case "task_refresh":
                if (taskInfo.requestId.equals(event.requestId)) {
                    // The lookup runs on the io thread when subscribed. The mapped
                    // DTO replaces the whole task, not just its charges, and a null result leaves
                    // the current task in place.
                    final String eventRequestId = event.requestId;
                    Single.fromCallable(new Callable<TaskInfo>() {
                                @Override
                                public TaskInfo call() {
                                    // The row is read from the local database and mapped to a DTO
                                    // on the io thread, before the result is delivered to the main
                                    // thread.
                                    return new TaskInfoDao(getContext()).findByRequestId(eventRequestId);
                                }
                            })
                            .map(new Func1<TaskInfo, TaskInfoDTO>() {
                                @Override
                                public TaskInfoDTO call(TaskInfo taskInfo) {
                                    return taskInfo == null ? null : new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                                }
                            }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<TaskInfoDTO>() {
                                @Override
                                public void call(TaskInfoDTO taskInfoDTO) {
                                    if (taskInfoDTO != null) {
                                        taskInfo = taskInfoDTO;
                                        refreshOfflineCharges();
                                    }
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // A failed lookup is only logged; the current task and charges
                                    // stay as they were.
                                    LogUtils.d(tag, "task refresh failed：" + throwable);
                                }
                            });
                }
                break;
            case "task_refresh_partly":
                if (taskInfo.requestId.equals(event.requestId)) {
                    TaskInfoDTO taskInfoDTO = event.taskInfo;
                    // A paid update merges only the flag and the amount into the current charges.
                    // An unpaid one, or any when there are none yet, replaces the charges object outright.
                    if (taskInfoDTO != null && taskInfoDTO.offlineCharges != null) {
                        OfflineCharges offlineCharges = taskInfoDTO.offlineCharges;
                        if (offlineCharges.isPaid && taskInfo.offlineCharges != null) {
                            taskInfo.offlineCharges.isPaid = true;
                            taskInfo.offlineCharges.totalAmount = offlineCharges.totalAmount;
                            // The merge keeps the current charges object and its other fields and
                            // takes the paid flag and the amount from the event.
                            refreshOfflineCharges();
                        } else {
                            taskInfo.offlineCharges = offlineCharges;
                            refreshOfflineCharges();
                        }
                    }
                }
                break;
        }
    }
}
