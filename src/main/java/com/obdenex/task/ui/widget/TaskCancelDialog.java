/*
 * Shows a bottom sheet where the user picks a reason for giving up a task, then sends either a
 * cancel request or a service-failure request over the socket connection and updates local state
 * on success. Reason categories come from preferences, or from a built default, with one tab per
 * category and a single list whose items are swapped when the tab changes. Tapping an item's check
 * icon records the tab index, row index, reason text and category code in fields that the confirm
 * handler and both send methods read. Both send paths end in handleCancelResponse, which hides the
 * loading indicator, marks the task, dismisses the sheet and picks the follow-up screen or
 * broadcast.
 */
package com.obdenex.task.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.common.widget.BaseBottomDialogFragment;
import com.obdenex.databinding.DialogTaskCancelBinding;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.impush.websocket.IMResponseResult;
import com.obdenex.impush.websocket.ImRequestBuilder;
import com.obdenex.impush.websocket.ImResponseParser;
import com.obdenex.impush.websocket.listener.Packetlistener;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.manager.AppPreferences;
import com.obdenex.task.dto.TaskCancelTypeDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.entity.TaskServiceType;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.ToastUtils2;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

import app.db.TaskInfoDao;
import com.obdenex.common.base.TaskRefreshEvent;
import recycler.layout.RecyclerViewLayouts;
import app.session.TaskManager;
import app.user.LoginSession;

import java.util.ArrayList;
import java.util.List;

public class TaskCancelDialog extends BaseBottomDialogFragment {

    private String TAG = "TaskCancelDialog";

    /**
     * Task being cancelled; it stays null when the no-argument constructor is used, and confirm
     * then only dismisses.
     */
    private TaskInfoDTO taskInfo;
    private DialogTaskCancelBinding binding;
    /**
     * Categories shown as tabs, where tab position i maps to element i; both the tab listener and
     * item selection rely on this.
     */
    private List<TaskCancelTypeDTO> reasonTypes;
    /**
     * Text and category code of the last checked item. They survive tab switches, so confirm sends
     * the last checked value even when another tab is showing.
     */
    private String selectedReason;
    private String selectedReasonType;
    private RecyclerViewAdapter<String> reasonAdapter;
    /**
     * Tab and row of the checked item; a row index of -1 means nothing is checked, so no row
     * matches in the bind check until a selection is made.
     */
    private int selectedTabIndex;
    private int selectedValueIndex = -1;

    public TaskCancelDialog() {
        super();
    }

    public TaskCancelDialog(TaskInfoDTO taskInfo) {
        super();
        this.taskInfo = taskInfo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DialogTaskCancelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(binding.getRoot());
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window is restyled each time the dialog starts: transparent background, bottom
        // gravity, full width and two thirds of the screen height. The division runs first, so a
        // 2001-pixel screen gives 2001 / 3 = 667, then 667 * 2 = 1334.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtils.getScreenHeight(getContext()) / 3 * 2;
        window.setAttributes(params);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // The reason list scrolls vertically; its adapter is attached later, in initData.
        RecyclerViewLayouts.setLinearLayout(binding.rvReason, RecyclerView.VERTICAL);
    }

    @Override
    public void initListener() {
        binding.tlTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Returns early when a tab is selected before initData has built the adapter.
                if (reasonAdapter == null) {
                    return;
                }
                // Replaces the list contents with the chosen category's values. The selection
                // fields are left as they are, so the check mark shows again only on its own tab.
                reasonAdapter.setData(reasonTypes.get(tab.getPosition()).getReasonValue());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.btnCancel.setOnClickListener(v -> onCloseClick(v));
        binding.btnDone.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    public void initData() {
        // 没有查询到缓存时，构造默认数据用于展示
        reasonTypes = AppPreferences.getInstance(getContext()).getTaskCancelTypes();
        // With no cached categories, four are built, each with ten values; for example, category 1
        // holds value1:0 through value1:9.
        if (null == reasonTypes || reasonTypes.isEmpty()) {
            reasonTypes = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                TaskCancelTypeDTO type = new TaskCancelTypeDTO();
                type.setReasonType("type" + i);
                type.setReasonDesc("Type" + i);
                List<String> values = new ArrayList<>();
                for (int j = 0; j < 10; j++) {
                    values.add("value" + i + ":" + j);
                }
                type.setReasonValue(values);
                reasonTypes.add(type);
            }
        }

        // One tab per category, with the description as text and the type code as tag.
        if (null != reasonTypes && !reasonTypes.isEmpty()) {
            for (int i = 0; i < reasonTypes.size(); i++) {
                TabLayout.Tab tab = binding.tlTabs.newTab();
                tab.setText(reasonTypes.get(i).getReasonDesc());
                tab.setTag(reasonTypes.get(i).getReasonType());
                binding.tlTabs.addTab(tab);
            }
        }

        // The list starts with the first category's values, copied into a new list, matching the
        // first tab.
        List<String> values = new ArrayList<>();
        if (null != reasonTypes && !reasonTypes.isEmpty()) {
            values.addAll(reasonTypes.get(0).getReasonValue());
        }

        reasonAdapter = new RecyclerViewAdapter<>(getContext(),
                values, R.layout.item_task_cancel_type, new RecyclerViewSingleTypeProcessor<String>() {
            @Override
            public void onBindViewHolder(RecyclerViewViewHolder holder, int position, String item) {
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
                tvContent.setText(item);
                // A row is checked only when both the tab and the row position match the saved
                // selection, because every tab reuses the same row positions.
                if (selectedTabIndex == binding.tlTabs.getSelectedTabPosition()
                        && selectedValueIndex == position) {
                    ivCheck.setSelected(true);
                } else {
                    ivCheck.setSelected(false);
                }
                // Only the check icon, not the whole row, records a selection.
                ivCheck.setOnClickListener(v -> onItemSelected(position, v));
            }

            private void onItemSelected(int position, View v) {
                selectedTabIndex = binding.tlTabs.getSelectedTabPosition();
                selectedValueIndex = position;
                // Reads from reasonTypes by the current tab position, which depends on tabs and
                // categories sharing indices.
                selectedReason = reasonTypes.get(selectedTabIndex).getReasonValue().get(selectedValueIndex);
                selectedReasonType = reasonTypes.get(selectedTabIndex).getReasonType();
                // A full rebind clears the old check mark and draws the new one.
                reasonAdapter.notifyDataSetChanged();
            }
        });

        binding.rvReason.setAdapter(reasonAdapter);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        if (null == taskInfo) {
            dismiss();
            return;
        }

        // Without a service type, the request is always a plain cancellation.
        if (taskInfo.serviceTypeDTO == null) {
            if (TextUtils.isEmpty(selectedReason)) {
                ToastUtils2.showToast("请选择或填写取消原因", Toast.LENGTH_SHORT);
                return;
            }
            cancelOrder(taskInfo.requestId, selectedReason);
            return;
        }

        int serviceTypeId = taskInfo.serviceTypeDTO.id;

        // 31、32 类型的服务提交办理失败，其余提交取消订单
        if (serviceTypeId == TaskServiceType.TYPE_ONLINE_ANNUAL_INSPECTION || serviceTypeId == TaskServiceType.TYPE_FREE_ONLINE_ANNUAL_INSPECTION) {
            // Each branch refuses to send while no reason is checked: it shows a toast and keeps
            // the dialog open.
            if (TextUtils.isEmpty(selectedReason)) {
                ToastUtils2.showToast("请选择或填写失败原因", Toast.LENGTH_SHORT);
                return;
            }
            submitHandling(taskInfo.requestId, selectedReason);
        } else {
            if (TextUtils.isEmpty(selectedReason)) {
                ToastUtils2.showToast("请选择或填写取消原因", Toast.LENGTH_SHORT);
                return;
            }
            cancelOrder(taskInfo.requestId, selectedReason);
        }
    }

    public void cancelOrder(String requestId, String reason) {
        // The loading indicator is shown only when the host is a BaseCyyActivity; the same check
        // guards every hide below.
        if (getContext() instanceof BaseCyyActivity) {
            ((BaseCyyActivity) getContext()).showLoadingNotCancel("正在取消...");
        }
        // Paths of the task's full image and its thumbnail are sent along with the cancellation.
        String picPath = CommonUtil.getTaskImagePath(CyyApplication.getAppContext(), requestId, false);
        String thumbPicPath = CommonUtil.getTaskImagePath(CyyApplication.getAppContext(), requestId, true);
        // The current time in milliseconds is passed both into the request and to send.
        long timeout = System.currentTimeMillis();
        ConnectionManager.getInstance().send(
                ImRequestBuilder.buildCancelService(LoginSession.getInstance().getToken(), requestId,
                        reason, selectedReasonType, picPath, thumbPicPath, timeout), timeout,
                new Packetlistener() {
                    @Override
                    public void onSuccess(Object response) {
                        LogUtils.d(TAG, "取消订单成功---response:" + response);
                        ImResponseParser.parseResponse(response.toString());
                        // The shared handler decides from the result code whether the cancellation
                        // took effect.
                        handleCancelResponse(requestId, response);
                    }

                    @Override
                    public void onTimeout() {
                        LogUtils.d(TAG, "取消订单超时");
                        // On timeout or failure the dialog stays open, so confirm can be pressed
                        // again.
                        if (getContext() instanceof BaseCyyActivity) {
                            ((BaseCyyActivity) getContext()).hideLoading();
                        }
                        ToastUtils2.showToast(String.format(getContext().getString(R.string.common_load_timeout),
                                "取消订单"), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onFaild() {
                        LogUtils.d(TAG, "取消订单失败");
                        if (getContext() instanceof BaseCyyActivity) {
                            ((BaseCyyActivity) getContext()).hideLoading();
                        }
                        ToastUtils2.showToast(String.format(getContext().getString(R.string.common_load_fail),
                                "取消订单"), Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Joins an extra free-text reason after the chosen one with a comma; for example ("late",
     * "busy") gives "busy,late", and an empty first argument returns the chosen reason alone.
     */
    public String appendCancelReason(String otherCancelReason, String cancelReason) {
        String reason;
        if (TextUtils.isEmpty(otherCancelReason)) {
            reason = cancelReason;
        } else {
            reason = cancelReason + "," + otherCancelReason;
        }
        LogUtils.d(TAG, "取消原因---->" + reason);
        return reason;
    }

    /**
     * Follows the same flow as cancelOrder but builds a service-failure request without image
     * paths, and shares the same response handler.
     */
    public void submitHandling(String requestId, String value) {
        if (getContext() instanceof BaseCyyActivity) {
            ((BaseCyyActivity) getContext()).showLoadingNotCancel("正在取消...");
        }

        long timeout = System.currentTimeMillis();
        ConnectionManager.getInstance().send(
                ImRequestBuilder.buildServiceFailure(LoginSession.getInstance().getToken(),
                        requestId, value, selectedReasonType, timeout), timeout,
                new Packetlistener() {
                    @Override
                    public void onSuccess(Object response) {
                        LogUtils.d(TAG, "办理失败成功---response:" + response);
                        handleCancelResponse(requestId, response);
                    }

                    @Override
                    public void onTimeout() {
                        LogUtils.d(TAG, "办理失败超时");
                        if (getContext() instanceof BaseCyyActivity) {
                            ((BaseCyyActivity) getContext()).hideLoading();
                        }
                        ToastUtils2.showToast(String.format(getContext().getString(R.string.common_load_timeout),
                                "办理失败"), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onFaild() {
                        LogUtils.d(TAG, "办理失败失败");
                        if (getContext() instanceof BaseCyyActivity) {
                            ((BaseCyyActivity) getContext()).hideLoading();
                        }
                        ToastUtils2.showToast(String.format(getContext().getString(R.string.common_load_fail),
                                "办理失败"), Toast.LENGTH_SHORT);
                    }
                });
    }

    private void handleCancelResponse(String requestId, Object response) {
        if (getContext() instanceof BaseCyyActivity) {
            ((BaseCyyActivity) getContext()).hideLoading();
        }

        IMResponseResult result = ImResponseParser.parseResponse(response.toString());
        // Only result code 200 counts as success; any other code shows the server's info text and
        // keeps the dialog open.
        if (result.getCode() == 200) {
            // The id is dropped from the task manager's set before the local record is updated.
            TaskManager.getInstance().taskIds.remove(requestId);

            // 保存取消状态 6
            try {
                // A failed local write only shows an error toast; dismissal and the rest of the
                // success path still run.
                new TaskInfoDao(getContext()).updateTaskState(requestId, 6);//已经取消
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.showErrorToast(getContext(), ExceptionUtils.getErrorMessage(e));
            }

            dismiss();
            ToastUtils2.showToast("任务取消成功", Toast.LENGTH_SHORT);

            // If the cancelled task is the current service, the next unfinished task is opened, or
            // the service context is reset when none remain. Otherwise only the task lists are
            // notified.
            if (StringUtils2.isNotEmpty(requestId)
                    && TaskManager.getInstance().getCurrentServiceId().equals(requestId)) {
                ArrayList<TaskInfo> taskInfos = CommonUtil.getUnfinishedTasks(getContext());
                LogUtils.d(TAG, "是否还有未完成任务：" + (taskInfos.size() > 0));
                if (taskInfos.size() > 0) {
                    // The first unfinished task is converted to a DTO and opened.
                    TaskInfoDTO task = new TaskInfoDTO().copyRealmObjectToDTO(taskInfos.get(0));
                    TaskNavigator.TaskNavigation.openTask(getContext(), task);
                } else {
                    // The current task context is cleared with -1 and empty values, and the
                    // cancelled id goes out in a broadcast.
                    TaskManager.setTaskContext("-1", -1, "");
                    Intent cancelIntent = new Intent("ACTION_UPDATE_CANCEL");
                    cancelIntent.putExtra("extra_taskInfodto_id", requestId);
                    BroadcastUtils.send(getContext(), cancelIntent);

                    if (getContext() instanceof MainActivity) {
                        // The refresh event is posted only when the dialog sits on MainActivity.
                        EventBus.getDefault().post(new TaskRefreshEvent("task_refresh"));
                    }
                }
            } else {
                // When the more-tasks screen is open, the host activity is finished before the
                // broadcast goes out.
                if (CommonUtil.isActivityOpen(getContext(), "com.obdenex.task.ui.activity.MoreTaskActivity")) {
                    ((Activity) getContext()).finish();
                }
                Intent cancelIntent = new Intent("ACTION_UPDATE_CANCEL");
                cancelIntent.putExtra("extra_taskInfodto_id", requestId);
                BroadcastUtils.send(getContext(), cancelIntent);
            }
        } else {
            ToastUtils2.showToast(result.getInfo(), Toast.LENGTH_SHORT);
        }
    }
}
