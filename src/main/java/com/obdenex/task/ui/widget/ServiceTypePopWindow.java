/*
 * Lets the user pick a new service type for a stored task and applies the change either locally or
 * after asking the server for a workflow. showFor stores the task and request id, builds the
 * allowed options from the session or the stored user, filters them by the accident flag and
 * forbidden ids, and shows the window only if any remain. Pressing done picks a path from the
 * user's changeServiceMode; the local path and a successful request both end in changeServiceType,
 * which reports to the TaskCallback. The context is cast to BaseCyyActivity to show and hide the
 * loading dialog.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.recyclerviewdecoration.RecyclerViewLinearItemDecoration;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.service.UserNameFetchRunnable;
import com.obdenex.task.camera.CameraUtils2;
import com.obdenex.task.dto.ModifyOptionDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.RequestWorkflowBean;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.adapter.ServiceTypesAdapter;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.user.entity.User;
import com.obdenex.utils.ChangeTaskFlowUtils;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.ServiceFlowUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.task.net.AccountApi;
import app.callback.TaskCallback;
import app.db.TaskInfoDao;
import com.obdenex.user.dao.UserDao;
import app.session.TaskManager;
import app.user.LoginSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

public class ServiceTypePopWindow extends PopupWindow {
    private Context context;
    /**
     * Id of the task's present type: it preselects a row, and choosing it again makes done just
     * close.
     */
    private int currentTypeId;
    private String requestId;
    private TaskInfoDTO taskInfo;
    private TaskInfoDao taskInfoDao;
    private ServiceTypesAdapter adapter;
    private TextView serviceTextView;
    private RecyclerView recyclerView;
    private Button doneButton;
    private View cancelButton;
    /**
     * Told the outcome of changeServiceType only, so a failed server request never reaches it.
     */
    private TaskCallback callback;

    public ServiceTypePopWindow(Context context, int currentTypeId) {
        this.context = context;
        this.currentTypeId = currentTypeId;
        taskInfoDao = new TaskInfoDao(context);
        initView();
    }

    /**
     * Applies the selected option through ChangeTaskFlowUtils, with the server workflow or null
     * for the local path, on a task reloaded by requestId that can be null if the record is gone.
     * On success only the callback is told and closing is left to the caller; on failure the
     * callback gets the cause or a generic Throwable, a non-null cause is recorded, an error toast
     * shows and the window closes. The loading dialog is hidden in every case.
     */
    private void changeServiceType(String workflow) {
        BaseCyyActivity activity = (BaseCyyActivity) context;
        TaskInfoDTO taskInfoDTO = loadTaskInfo();
        ModifyOptionDTO option = adapter.getSelectedItem();
        Pair<Boolean, Throwable> result = ChangeTaskFlowUtils.changeTaskFlow(workflow, taskInfoDTO, option.id, option.name);
        if (result.first) {
            if (null != callback) {
                callback.onComplete();
            }
        } else {
            if (null == result.second) {
                if (null != callback) {
                    callback.onError(new Throwable("change task service type fail"));
                }
            } else {
                CommonUtil.recordException(context, result.second, "ModifyServiceTypePopWindow");
                if (null != callback) {
                    callback.onError(result.second);
                }
            }
            ToastUtils2.showWithDuration("修改项目类型异常，请尝试重新操作或联系技术人员", 0);
            dismiss();
        }
        if (null != activity) {
            activity.hideLoading();
        }
    }

    /**
     * Returns the stored task for requestId as a DTO, or null after logging when no record exists,
     * the conversion yields null or an exception is thrown.
     */
    private TaskInfoDTO loadTaskInfo() {
        Context appContext = CyyApplication.getAppContext();
        TaskInfoDTO taskInfoDTO = null;
        try {
            TaskInfo storedTask = taskInfoDao.findByRequestId(requestId);
            if (storedTask == null) {
                CommonUtil.recordLog(appContext, "service type change----taskInfo is null");
                return null;
            }
            TaskInfoDTO tmpDTO = new TaskInfoDTO().copyRealmObjectToDTO(storedTask);
            if (tmpDTO != null) {
                taskInfoDTO = tmpDTO;
            } else {
                CommonUtil.recordLog(appContext, "service type change----taskInfo is null");
            }
            return taskInfoDTO;
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.recordLog(appContext, ExceptionUtils.getStackTraceString(e));
            return taskInfoDTO;
        }
    }

    private void requestServiceChange(String requestId, String modifyOptionId) {
        Context context = this.context;
        BaseCyyActivity activity = (BaseCyyActivity) context;
        HttpManager.request(context, new BaseHttpCallback<BaseResponse2<RequestWorkflowBean>>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).requestWorkflow(requestId, modifyOptionId);
            }

            @Override
            public void onFailure(Exception e) {
                // A failure leaves the type unchanged and skips changeServiceType, so the
                // TaskCallback is not called.
                activity.hideLoading();
                ToastUtils2.show("暂不可切换, 请稍后重试！");
                dismiss();
            }

            @Override
            public void onSuccess(BaseResponse2<RequestWorkflowBean> response) {
                activity.hideLoading();
                // A missing body or data, or a blank workflow, falls back to the local change with
                // a null workflow instead of failing.
                if (null == response || null == response.getData() || TextUtils.isEmpty(response.getData().getWorkflow())) {
                    changeServiceType(null);
                } else {
                    changeServiceType(response.getData().getWorkflow());
                }
                dismiss();
            }
        });
    }

    /**
     * Options for agency-created tasks: the TaskManager session list wins when it has entries,
     * otherwise the list stored on the user found by the login phone is used, and null comes back
     * when neither exists.
     */
    private List<ModifyOptionDTO> loadForMeOptions() throws Exception {

        List<ModifyOptionDTO> modifyOptionDTOList = TaskManager.getInstance().getModifyForMeOptions();
        if(modifyOptionDTOList != null && !modifyOptionDTOList.isEmpty()){
            return modifyOptionDTOList;
        }
            UserDao userDao = new UserDao(context);
            User user = userDao.findUser(LoginSession.getInstance().getPhone());
            if (user != null) {
                return new UserDTO().copyRealmObjectToDTO(user).modifyForMeOptions;
            }


        return null;
    }

    /**
     * Same lookup as loadForMeOptions, for the general modifyOptions list.
     */
    private List<ModifyOptionDTO> loadModifyOptions() throws Exception {

        List<ModifyOptionDTO> modifyOptionDTOList = TaskManager.getInstance().getModifyOptions();
        if(modifyOptionDTOList != null && !modifyOptionDTOList.isEmpty()){
            return modifyOptionDTOList;
        }

            UserDao userDao = new UserDao(context);
            User user = userDao.findUser(LoginSession.getInstance().getPhone());
            if (user != null) {
                return new UserDTO().copyRealmObjectToDTO(user).modifyOptions;
            }


        return null;
    }

    private void initView() {
        View view = View.inflate(context, R.layout.popwindow_modify_service, null);
        serviceTextView = view.findViewById(R.id.tv_cur_service);
        recyclerView = view.findViewById(R.id.rcv_service_types);
        doneButton = view.findViewById(R.id.btn_done);
        cancelButton = view.findViewById(R.id.btn_cancel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // Limit the list height to half of the screen
                hSpec = View.MeasureSpec.makeMeasureSpec(CameraUtils2.getScreenSize(context).y / 2, View.MeasureSpec.AT_MOST);
                // AT_MOST lets a short list keep its own height; only a longer one stops at half
                // the screen height, e.g. 960 px on a 1920 px tall screen.
                super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecyclerViewLinearItemDecoration.Builder(context)
                .thickness(ScreenUtils.dip2px(context, 0.5f))
                .color(ContextCompat.getColor(context, R.color.common_divider))
                .create());
        adapter = new ServiceTypesAdapter(recyclerView);
        // Tapping a row updates the label at once, before done is pressed.
        adapter.setListener(new ServiceTypesAdapter.OnServiceTypeSelectedListener() {
            @Override
            public void onSelected(String option) {
                serviceTextView.setText("当前项目：" + option);
            }
        });
        recyclerView.setAdapter(adapter);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: no selection prompts and keeps the window open, the current
                // type just closes, and an empty requestId logs, shows an error and closes.
                if (adapter.getSelectedItem() == null) {
                    ToastUtils2.showWithDuration("请选择需要修改的项目类型", 0);
                    return;
                }
                if (adapter.getSelectedItem().id == currentTypeId) {
                    dismiss();
                    return;
                }
                if (StringUtils2.isEmpty(requestId)) {
                    ToastUtils2.showWithDuration("修改项目类型异常，请尝试重新操作或联系技术人员", 0);
                    CommonUtil.recordLog(context, "ModifyServiceTypePopWindow-----requestId is empty");
                    dismiss();
                    return;
                }
                BaseCyyActivity activity = (BaseCyyActivity) context;
                if (activity != null) {
                    // From here on, every branch hides the loading dialog, either directly, in
                    // changeServiceType or in a request callback.
                    activity.showLoadingNotCancel("");
                }

                UserDTO currentUser = LoginSession.getInstance().getUser();
                // OLD, unknown values and an empty mode use the local change; ALL_NEW always asks
                // the server; PLATFORM_NEW asks only for tasks not created by an agency and
                // AGENCY_NEW only for agency-created ones. For those last two a missing stored
                // task hides the dialog and shows an error instead.
                if(!TextUtils.isEmpty(currentUser.changeServiceMode)){
                    switch (currentUser.changeServiceMode){
                        case "OLD":
                            changeServiceType(null);
                            break;

                        case "ALL_NEW":
                            requestServiceChange(requestId, "" + adapter.getSelectedItem().id);
                            break;

                        case "PLATFORM_NEW": {
                            TaskInfoDTO storedTask = loadTaskInfo();
                            if (storedTask == null) {
                                if (activity != null) {
                                    activity.hideLoading();
                                }
                                ToastUtils2.showWithDuration("修改项目类型异常，请尝试重新操作或联系技术人员", 0);
                            } else if(!storedTask.isAgencyCreated)
                                requestServiceChange(requestId, "" + adapter.getSelectedItem().id);
                            else
                                changeServiceType(null);
                            break;
                        }

                        case "AGENCY_NEW": {
                            TaskInfoDTO storedTask = loadTaskInfo();
                            if (storedTask == null) {
                                if (activity != null) {
                                    activity.hideLoading();
                                }
                                ToastUtils2.showWithDuration("修改项目类型异常，请尝试重新操作或联系技术人员", 0);
                            } else if(storedTask.isAgencyCreated)
                                requestServiceChange(requestId, "" + adapter.getSelectedItem().id);
                            else
                                changeServiceType(null);
                            break;
                        }

                        default:
                            changeServiceType(null);
                            break;

                    }
                }else{
                    changeServiceType(null);
                }


                // Runs after every branch, including right after a server request is started; the
                // request callbacks call dismiss again later, which has no effect once the window
                // is closed.
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        View cancelView = view.findViewById(R.id.view_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The area around the sheet reuses the cancel button's handler, so both close the
                // window the same way.
                cancelButton.performClick();
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With clipping off, the full-screen window may extend beyond the screen bounds.
        setClippingEnabled(false);
        setOutsideTouchable(true);
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Builds and installs the option list for the task and returns whether the window should be
     * shown. A load failure is recorded, UserNameFetchRunnable runs on the calling thread, and the
     * list stays as it was.
     */
    private boolean populateOptions(TaskInfoDTO taskInfoDTO) {


        List<ModifyOptionDTO> options = null;
        try {
            options = loadModifyOptions();
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.recordException(context, e, "getModifyOptions");
            new UserNameFetchRunnable(context).run();
        }

        // Agency-created tasks always switch to the for-me list; a non-agency task with no general
        // options stays empty and is rejected below.
        if(options == null || options.isEmpty() || taskInfoDTO.isAgencyCreated){

            if(taskInfoDTO.isAgencyCreated){
                try {
                    options = loadForMeOptions();
                } catch (Exception e){
                    e.printStackTrace();
                    CommonUtil.recordException(context, e, "getModifyOptions");
                    new UserNameFetchRunnable(context).run();
                }
            }
        }


        if (null == options || options.isEmpty()) {
            ToastUtils2.show("无权修改项目类型");
            return false;
        }

        // Uses the field taskInfo, which showFor sets to the same object as the parameter before
        // calling here.
        boolean isAccident = ServiceFlowUtils.isAccident(taskInfo.salvationType);
        options = filterAccidentOptions(options, isAccident);
        if(null != options && null != taskInfo.forbiddenSids && taskInfo.forbiddenSids.size() > 0){
            for (Integer forbiddenSid : taskInfo.forbiddenSids) {
                Iterator<ModifyOptionDTO> iterator = options.iterator();
                while (iterator.hasNext()) {
                    ModifyOptionDTO optionDto = iterator.next();
                    // Drops each option whose id is in forbiddenSids; null entries there are
                    // skipped.
                    if (null != forbiddenSid && optionDto.id == forbiddenSid) {
                        iterator.remove();
                    }
                }
            }
        }
        if (null == options || options.isEmpty()) {
            ToastUtils2.show("无权修改项目类型");
            return false;
        } else {
            // The final list goes to the adapter, which returns the name of the row matching
            // currentTypeId; an empty name clears the label.
            String selectedName = adapter.selectItemById(currentTypeId, options);
            if (StringUtils2.isNotEmpty(selectedName)) {
                serviceTextView.setText("当前项目：" + selectedName);
            } else {
                serviceTextView.setText("");
            }
            return true;
        }
    }

    // Returns only the accident group when isAccident is set, otherwise the options without it
    private List<ModifyOptionDTO> filterAccidentOptions(List<ModifyOptionDTO> options, boolean isAccident) {
        // The list is a flat run of groups: an entry with a non-empty localGroupType opens a
        // group, and entries with an empty one belong to it. The accident group runs from the
        // type_accident entry to just before the next header, or to the end. Example: types [t1,
        // '', type_accident, '', '', t2, ''] give start 2 and end 5, so accident tasks get entries
        // 2 to 4 and other tasks keep the other four. Null or empty input returns null.
        if (null == options || options.isEmpty()) {
            return null;
        }
        int accidentStartIndex = -1;
        int accidentEndIndex = -1;
        int index = 0;
        int count = options.size();
        while (index < count) {
            ModifyOptionDTO option = options.get(index);
            if ("type_accident".equals(option.localGroupType)) {
                accidentStartIndex = index;
            } else if (accidentStartIndex != -1) {
                if (!TextUtils.isEmpty(option.localGroupType)) {
                    accidentEndIndex = index;
                    break;
                }
                // Closes the group at the list end when no later header came; if type_accident is
                // itself the last entry this never runs, so end stays -1 and the group counts as
                // absent.
                if (accidentEndIndex == -1 && index == count - 1) {
                    accidentEndIndex = index + 1;
                }
            }
            index++;
        }
        // Without an accident group, accident tasks get null and other tasks the list unchanged.
        if (accidentStartIndex == -1 || accidentEndIndex == -1) {
            if (isAccident) {
                return null;
            }
            return options;
        } else if (isAccident) {
            // A subList view backed by options, not a separate list.
            return options.subList(accidentStartIndex, accidentEndIndex);
        } else {
            try {
                List<ModifyOptionDTO> tmp = new ArrayList<>();
                // The group is copied first because removing from options would invalidate a
                // subList view of it; if removal throws, the unfiltered list is returned.
                tmp.addAll(options.subList(accidentStartIndex, accidentEndIndex));
                options.removeAll(tmp);
                return options;
            } catch (Exception e) {
                return options;
            }
        }
    }

    /**
     * Uses only the general list and the accident filter, ignoring the for-me list and forbidden
     * ids, so its answer can differ from what showFor shows; any exception gives false.
     */
    public boolean hasOptions(boolean isAccident) {
        try {
            List<ModifyOptionDTO> options = loadModifyOptions();
            options = filterAccidentOptions(options, isAccident);
            return null != options && !options.isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    /**
     * A null task is ignored. taskInfo and requestId are stored before populateOptions because it
     * and the done handler read them; when no options remain, populateOptions has already shown a
     * toast and nothing is displayed.
     */
    public void showFor(View anchor, TaskInfoDTO taskInfo) {
        if (null == taskInfo) {
            return;
        }

        this.taskInfo = taskInfo;
        requestId = taskInfo.requestId;
        if (populateOptions(taskInfo)) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }
}
