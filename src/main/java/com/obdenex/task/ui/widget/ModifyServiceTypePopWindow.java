/*
 * A full-screen popup that lets the user move a task to a different service type. show stores the
 * task and its requestId, then loads the allowed options: first from the TaskManager cache,
 * otherwise from the stored user record. It filters them by accident group and forbidden ids and
 * hands them to the adapter. The done button then either asks the server for a workflow or goes
 * straight to changeLocalFlow, depending on the user's changeServiceMode and the task's
 * isAgencyCreated flag. changeLocalFlow applies the change through ChangeTaskFlowUtils and reports
 * the result to the listener, so show must run before done is tapped.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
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
import com.obdenex.common.http.RequestCallback;
import com.obdenex.service.LoginInfoRunnable;
import com.obdenex.task.camera.DisplayUtil;
import com.obdenex.task.dao.TaskInfoDao;
import com.obdenex.task.dto.ModifyOptionDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.RequestWorkflowBean;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.listener.ModifyServiceListener;
import com.obdenex.task.net.TaskService;
import com.obdenex.task.session.TaskManager;
import com.obdenex.task.ui.adapter.ServiceTypesAdapter;
import com.obdenex.user.dao.UserDao;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.user.entity.User;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.ChangeTaskFlowUtils;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.ServiceTypeUtils;
import com.obdenex.utils.StringUtils;
import com.obdenex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

public class ModifyServiceTypePopWindow extends PopupWindow {
    private Context mContext;
    private Button mDoneBtn;
    private ServiceTypesAdapter mAdapter;
    /**
     * The task's current service id. The adapter uses it to mark the current entry, and choosing
     * it again just closes the popup.
     */
    private int oldServiceId;
    private View mCancelBtn;
    private TextView tvCurService;
    private RecyclerView rcvServiceTypes;
    private TaskInfoDTO mTaskInfo;
    private ModifyServiceListener listener;
    private TaskInfoDao taskInfoDao;
    /**
     * Copied from the task in show. It is the key for the local database lookup and for the server
     * workflow request.
     */
    private String requestId;

    public ModifyServiceTypePopWindow(Context ctx, int serviceId) {
        mContext = ctx;
        oldServiceId = serviceId;
        taskInfoDao = new TaskInfoDao(ctx);
        init();
    }

    private void init() {

        View contentView = View.inflate(mContext, R.layout.popwindow_modify_service, null);
        tvCurService = contentView.findViewById(R.id.tv_cur_service);
        rcvServiceTypes = contentView.findViewById(R.id.rcv_service_types);
        mDoneBtn = contentView.findViewById(R.id.btn_done);
        mCancelBtn = contentView.findViewById(R.id.btn_cancel);
        // Caps the list at half the screen height with an AT_MOST spec, so on a 1920 px tall
        // screen it grows to at most 960 px and scrolls past that.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // 列表最高为屏幕高度的一半
                super.setMeasuredDimension(childrenBounds, wSpec,
                        View.MeasureSpec.makeMeasureSpec(DisplayUtil.getScreenMetrics(mContext).y / 2, View.MeasureSpec.AT_MOST));
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvServiceTypes.setLayoutManager(layoutManager);
        rcvServiceTypes.addItemDecoration(new RecyclerViewLinearItemDecoration.Builder(mContext)
                .thickness(ScreenUtils.dip2px(mContext, 0.5f))
                .color(ContextCompat.getColor(mContext, R.color.common_divider))
                .create());
        mAdapter = new ServiceTypesAdapter(rcvServiceTypes);
        mAdapter.setListener(new ServiceTypesAdapter.OnServiceSelectListener() {
            @Override
            public void onSelected(String name) {
                tvCurService.setText("当前项目：" + name);
            }
        });
        rcvServiceTypes.setAdapter(mAdapter);
        mDoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyOptionDTO temp = mAdapter.getSelectedItem();
                if (temp == null) {
                    ToastUtils.showToast("请选择需要修改的项目类型", 0);
                    return;
                }
                // Picking the type the task already has needs no change, so the popup closes
                // without any request.
                if (mAdapter.getSelectedItem().id == oldServiceId) {
                    dismiss();
                    return;
                }
                // requestId is empty if show never ran or the task had none, and there is nothing
                // to change without it.
                if(StringUtils.isEmpty(requestId)){
                    ToastUtils.showToast("修改项目类型异常，请尝试重新操作或联系技术人员", 0);
                    CommonUtil.uploadException(mContext, "ModifyServiceTypePopWindow-----requestId is empty");
                    dismiss();
                    return;
                }
                // The cast requires a BaseCyyActivity context. The non-cancellable loading dialog
                // is hidden later by changeLocalFlow or by the request callbacks.
                BaseCyyActivity activity = (BaseCyyActivity) mContext;
                if (activity != null) {
                    activity.showLoadingNotCancel("");
                }

                // Route by mode: ALL_NEW always asks the server. AGENCY_NEW asks the server only
                // for agency-created tasks. PLATFORM_NEW asks only for tasks that are not
                // agency-created, including when the task record cannot be loaded. OLD, unknown or
                // empty modes change locally.
                UserDTO mUserDTO = LoginSession.getInstance().getUser();
                if(!TextUtils.isEmpty(mUserDTO.changeServiceMode)){
                    switch (mUserDTO.changeServiceMode){
                        case "ALL_NEW"://http请求新流程
                            getCurrentWorkflow(requestId, mAdapter.getSelectedItem().id+"");
                            break;
                        case "AGENCY_NEW"://代车
                            //agencyCreated若是true，则用新流程,若是false用原有流程
                            if(getCurTaskInfo()!= null && getCurTaskInfo().isAgencyCreated){
                                getCurrentWorkflow(requestId, mAdapter.getSelectedItem().id+"");
                            }else{
                                changeLocalFlow(null);
                            }
                            break;
                        case "PLATFORM_NEW"://平台任务
                            //agencyCreated若是false，则用新流程,若是true用原有流程
                            if(getCurTaskInfo()!= null && getCurTaskInfo().isAgencyCreated){
                                changeLocalFlow(null);
                            }else{
                                getCurrentWorkflow(requestId, mAdapter.getSelectedItem().id+"");
                            }
                            break;
                        case "OLD"://本地变换流程
                            changeLocalFlow(null);
                            break;
                        default:
                            changeLocalFlow(null);
                            break;
                    }
                }else{
                    changeLocalFlow(null);
                }
                // Runs right after a server request is started. The callback later still calls
                // changeLocalFlow, which reads the selection from the adapter that outlives the
                // dismissed window.
                dismiss();
            }
        });
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The area outside the panel behaves exactly like the cancel button.
        contentView.findViewById(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCancelBtn.performClick();
            }
        });
        //PopuWindow布局
        this.setContentView(contentView);
        //PopuWindow的宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //PopuWindow的高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //PopuWindow的背景颜色
        this.setBackgroundDrawable(dw);
        //设置点击popuwindow外面时popuwindow消失
        this.setClippingEnabled(false);
        this.setOutsideTouchable(true);
        //获取焦点
        this.setFocusable(true);
        //输入法弹出时调整布局大小
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * 获取转换工作流
     */
    private void getCurrentWorkflow(String id, String changeToServiceId) {
        Context context = mContext;
        BaseCyyActivity activity = (BaseCyyActivity) context;
        HttpManager.request(context, new RequestCallback<BaseResponse2<RequestWorkflowBean>>() {
            @Override
            public Call onRequest() {
                // Asks the server for the flow that fits moving task id to changeToServiceId, both
                // sent as strings.
                return HttpManager.createService(TaskService.class).getCurrentWorkflow(id, changeToServiceId);
            }

            @Override
            public void onSuccess(BaseResponse2<RequestWorkflowBean> response) {
                activity.hideLoading();
                // A missing or empty workflow falls back to changeLocalFlow(null), the same input
                // the purely local path uses.
                if (response == null || response.getData() == null || TextUtils.isEmpty(response.getData().getWorkflow())){
                    changeLocalFlow(null);
                }else {
                    changeLocalFlow(response.getData().getWorkflow());
                }
                dismiss();
            }

            @Override
            public void onFailure(Exception e) {
                // On failure no change is applied and the task keeps its current type.
                activity.hideLoading();
                ToastUtils.showToast("暂不可切换, 请稍后重试！");
                dismiss();
            }
        });
    }

    /**
     * Applies the selected type to the locally stored task. newTaskFlowJson is the server flow or
     * null. The result pair holds success in first and an optional cause in second.
     */
    private void changeLocalFlow(String newTaskFlowJson){
        BaseCyyActivity activity = (BaseCyyActivity) mContext;
        TaskInfoDTO curTaskInfo = getCurTaskInfo();
        ModifyOptionDTO selectItem = mAdapter.getSelectedItem();
        // selectItem is non-null because the done handler returned early when nothing was
        // selected.
        Pair<Boolean,Throwable> result = ChangeTaskFlowUtils.changeTaskFlow(newTaskFlowJson,curTaskInfo, selectItem.id, selectItem.name);
        if(result.first){
            if(listener != null){
                listener.success();
            }
        }else{
            Throwable throwable = result.second;
            // A failure without a cause is reported to the listener as a generic Throwable and is
            // not uploaded.
            if(throwable == null){
                if(listener != null){
                    listener.error(new Throwable("change task service type fail"));
                }
            }else{
                CommonUtil.uploadException(mContext, throwable, "ModifyServiceTypePopWindow");
                if(listener != null){
                    listener.error(throwable);
                }
            }
            ToastUtils.showToast("修改项目类型异常，请尝试重新操作或联系技术人员", 0);
            dismiss();
        }
        // Runs on success and failure alike, so the loading dialog shown by the done handler is
        // always hidden here.
        if (activity != null) {
            activity.hideLoading();
        }
    }

    /**
     * Returns the session's option list when it is non-empty. Otherwise it uses the options saved
     * on the user record found by registered phone, or null when there is no such user.
     */
    private List<ModifyOptionDTO> getModifyOptions() throws Exception {
        List<ModifyOptionDTO> modifyOptionDTOList = TaskManager.getInstance().getModifyOptions();
        if(modifyOptionDTOList != null && !modifyOptionDTOList.isEmpty()){
            return modifyOptionDTOList;
        }

        UserDao userDao = new UserDao(mContext);
        User u = userDao.findByRegPhone(LoginSession.getInstance().getRegPhone());
        if(u != null) {
            UserDTO userDTO = new UserDTO().copyRealmObjectToDTO(u);
            return userDTO.modifyOptions;
        }
        return null;
    }

    /**
     * Same lookup as getModifyOptions, but for the list offered on agency-created tasks.
     */
    private List<ModifyOptionDTO> getModifyForMeOptions() throws Exception {
        List<ModifyOptionDTO> modifyOptionDTOList = TaskManager.getInstance().getModifyForMeOptions();
        if(modifyOptionDTOList != null && !modifyOptionDTOList.isEmpty()){
            return modifyOptionDTOList;
        }

        UserDao userDao = new UserDao(mContext);
        User u = userDao.findByRegPhone(LoginSession.getInstance().getRegPhone());
        if(u != null) {
            UserDTO userDTO = new UserDTO().copyRealmObjectToDTO(u);
            return userDTO.modifyForMeOptions;
        }
        return null;
    }

    /**
     * 获取开放的类型列表
     */
    private boolean refreshOptions(TaskInfoDTO taskInfoDTO) {
        // Starts as null so that a failed load ends in the "no permission" toast below rather than
        // an exception.
        List<ModifyOptionDTO> datas = null;

        try {
            datas = getModifyOptions();
        }catch (Exception e){
            e.printStackTrace();
            CommonUtil.uploadException(mContext, e, "getModifyOptions");
            // run is called directly, so it executes on this thread. The current attempt still
            // continues with whatever datas holds.
            LoginInfoRunnable loginInfoRunnable = new LoginInfoRunnable(mContext);
            loginInfoRunnable.run();
        }

        // For agency-created tasks the general list is discarded and replaced by the modify-for-me
        // list.
        if(taskInfoDTO.isAgencyCreated){
            try {
                datas = getModifyForMeOptions();
            }catch (Exception e){
                e.printStackTrace();
                CommonUtil.uploadException(mContext, e, "getModifyOptions");
                LoginInfoRunnable loginInfoRunnable = new LoginInfoRunnable(mContext);
                loginInfoRunnable.run();
            }
        }

        if (datas == null || datas.isEmpty()){
            ToastUtils.showToast("无权修改项目类型");
            return false;
        }

        // Accident tasks keep only the accident group, and other tasks drop it. See
        // removeUnusefulOpitons.
        datas = removeUnusefulOpitons(datas,ServiceTypeUtils.isAccidentTask(mTaskInfo.salvationType));

        List<Integer> forbiddenSids = mTaskInfo.forbiddenSids;

        if(datas != null && forbiddenSids != null && forbiddenSids.size() > 0){
            for (Integer s: forbiddenSids) {
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // list is being walked.
                Iterator<ModifyOptionDTO> it = datas.iterator();
                while(it.hasNext()){
                    ModifyOptionDTO x = it.next();
                    // Null entries are skipped before the comparison unboxes s.
                    if(s != null && x.id == s){
                        it.remove();
                    }
                }
            }
        }


        // Checked again because accident filtering or forbidden ids may have emptied the list.
        if (datas == null || datas.isEmpty()){
            ToastUtils.showToast("无权修改项目类型");
            return false;
        }

        // setData returns the name of the current service if it appears among the options,
        // otherwise an empty value.
        String curServiceName = mAdapter.setData(oldServiceId, datas);
        if (StringUtils.isNotEmpty(curServiceName)) {
            tvCurService.setText("当前项目：" + curServiceName);
        } else {
            tvCurService.setText("");
        }
        return true;
    }

    /**
     * Uses only the general option list and the accident split. Forbidden ids and the agency list
     * are ignored, and any exception counts as not changeable.
     */
    public boolean isEnableToChange(boolean isAccidentTask){
        try {
            List<ModifyOptionDTO> datas = getModifyOptions();
            datas = removeUnusefulOpitons(datas,isAccidentTask);
            return datas != null && !datas.isEmpty();
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 移除无效数据
     */
    private List<ModifyOptionDTO> removeUnusefulOpitons(List<ModifyOptionDTO> options, boolean toAccidentList){
        // The accident group starts at the item whose localGroupType is "type_accident". It ends
        // before the next item with a non-empty group type, or at the end of the list. For types
        // [A, "", type_accident, "", "", B, ""], start is 2 and end is 5. The accident list is
        // then items 2 to 4, and otherwise those three are removed, leaving A, "", B, "".
        if(options == null || options.isEmpty()){
            return null;
        }
        List<ModifyOptionDTO> tempData = options;
        int size = options.size();
        int accidentsListStart = -1;
        int accidentsListEnd = -1;
        for(int i = 0; i < size; i++){
            ModifyOptionDTO temp = options.get(i);
            if("type_accident".equals(temp.localGroupType)){
                accidentsListStart = i;
            }else if(accidentsListStart != -1 && !TextUtils.isEmpty(temp.localGroupType)){
                accidentsListEnd = i;
                break;
            }else if(accidentsListStart != -1 && accidentsListEnd == -1 && i == size-1){
                accidentsListEnd = i+1;
                break;
            }
        }
        if(accidentsListStart != -1 && accidentsListEnd != -1){
            if(toAccidentList){
                tempData = options.subList(accidentsListStart,accidentsListEnd);
                return tempData;
            }
            try {
                List<ModifyOptionDTO> removeList = new ArrayList<>();
                removeList.addAll(options.subList(accidentsListStart, accidentsListEnd));
                // Removes in place by equals, so it changes the caller's list. Any exception is
                // ignored and the list is returned as it stands.
                options.removeAll(removeList);
            }catch (Exception e){

            }
            tempData = options;
            return tempData;
        }else if(toAccidentList){
            return null;
        }else {
            return tempData;
        }
    }

    /**
     * A null task is ignored. mTaskInfo and requestId are set before refreshOptions because the
     * filtering and later the done button read them. The popup only appears when at least one
     * option remains.
     */
    public void show(View parent, TaskInfoDTO taskInfoDTO) {
        if (taskInfoDTO == null){
            return;
        }
        this.mTaskInfo = taskInfoDTO;
        requestId = taskInfoDTO.requestId;
        if (refreshOptions(taskInfoDTO)) {
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    public void setListener(ModifyServiceListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the task afresh from the database on each call, so the done handler may query it
     * twice. Returns null, after uploading a report, when the record is missing or the read
     * throws.
     */
    private TaskInfoDTO getCurTaskInfo(){
        Context context = CyyApplication.getContext();
        try {
            TaskInfo taskInfo = taskInfoDao.findByTaskId(requestId);
            if(taskInfo == null){
                CommonUtil.uploadException(context, "service type change----taskInfo is null");
                return null;
            }
            TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
            if(taskInfoDTO == null){
                CommonUtil.uploadException(context, "service type change----taskInfo is null");
                return null;
            }
            return taskInfoDTO;
        }catch (Exception e){
            e.printStackTrace();
            CommonUtil.uploadException(context, ExceptionUtils.errToStr(e));
            return null;
        }
    }
}
