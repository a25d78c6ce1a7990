/*
 * Collects a reason for cancelling a task, or for a failed online annual inspection, and sends it
 * through TaskCancelPresenter. The inflated content lives in an inner dialogWindow, and the show
 * overrides display that window instead of this one. Three check boxes act as a single choice that
 * can be combined with free text. Done picks processOrder or cancelOrder from the task's service
 * type. The static instance holds the most recent window, and show() dismisses the previous one
 * before building a new one.
 */
package com.obdenex.task.ui.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.task.dto.ServiceTypeDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskServiceType;
import com.obdenex.task.presenter.TaskCancelPresenter;
import com.obdenex.utils.ToastUtils2;

public class TaskCancelPopWindow extends PopupWindow implements
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private final String                        tag     = "TaskCancelPopWindow";
    private       CheckBox                      checkBox1;
    private       CheckBox                      checkBox2;
    private       CheckBox                      checkBox3;
    private       EditText                      otherReasonInput;
    private       Button                        doneButton;
    private       Button                        cancelButton;
    public        TaskCancelPresenter           presenter;
    private       Context                       context;
    private       ProgressDialog                progressDialog;
    private       String                        option1Text = "无法到达现场";
    private       String                        option2Text = "客户需要紧急处理";
    private       String                        option3Text = "客户自行处理";
    /**
     * Text of the checked option, or null once no box is checked; it is combined with the free
     * text only when done is pressed.
     */
    private       String                        selectedReason;
    private       TaskInfoDTO                   taskInfo;
    private       PopupWindow                   dialogWindow = null;
    public static TaskCancelPopWindow           instance;

    /**
     * Dismisses the previous instance's dialogWindow and replaces it, but does not display the new
     * window; the caller still calls one of the show methods on it.
     */
    public static synchronized TaskCancelPopWindow show(Context context, TaskInfoDTO taskInfo) {
        if (instance != null) {
            instance.dialogWindow.dismiss();
            instance = null;
        }
        instance = new TaskCancelPopWindow(context, taskInfo);
        return instance;
    }

    public TaskCancelPopWindow(Context context, TaskInfoDTO taskInfo) {
        this.context = context;
        this.taskInfo = taskInfo;
        presenter = new TaskCancelPresenter(context, this);
        initViews();
    }

    private void initPopWindow(View view) {
        // The actual full-screen window; the ColorDrawable background makes outside touches
        // dismiss it, focusable lets the EditText take input, and ADJUST_RESIZE resizes the layout
        // when the soft keyboard opens.
        dialogWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
        dialogWindow.setOutsideTouchable(true);
        dialogWindow.setFocusable(true);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.d(tag, "TaskCancelPopWindow--->onDismiss....");
            }
        });
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_task_cancel, null);
        TextView title = (TextView) view.findViewById(R.id.tv_title1);
        otherReasonInput = (EditText) view.findViewById(R.id.et_other);
        checkBox1 = (CheckBox) view.findViewById(R.id.cb_check1);
        checkBox1.setOnCheckedChangeListener(this);
        checkBox2 = (CheckBox) view.findViewById(R.id.cb_check2);
        checkBox2.setOnCheckedChangeListener(this);
        checkBox3 = (CheckBox) view.findViewById(R.id.cb_check3);
        checkBox3.setOnCheckedChangeListener(this);
        doneButton = (Button) view.findViewById(R.id.btn_done);
        doneButton.setOnClickListener(this);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        // && binds tighter than ||, so the cancel wording is used when taskInfo or its service
        // type is null or the id is neither inspection type; only the two inspection types get the
        // failure wording.
        if (taskInfo == null || taskInfo.serviceTypeDTO == null || taskInfo.serviceTypeDTO.id != TaskServiceType.TYPE_ONLINE_ANNUAL_INSPECTION
                && taskInfo.serviceTypeDTO.id != TaskServiceType.TYPE_FREE_ONLINE_ANNUAL_INSPECTION) {
            title.setText("填写取消原因");
            option1Text = "无法到达现场";
            option2Text = "客户需要紧急处理";
            option3Text = "客户自行处理";
            checkBox1.setText(option1Text);
            checkBox2.setText(option2Text);
            checkBox3.setText(option3Text);
        } else {
            title.setText("请选择办理失败原因");
            option1Text = "有违章未处理完成";
            checkBox1.setText(option1Text);
            option2Text = "客户资料不全";
            checkBox2.setText(option2Text);
            option3Text = "客户不需要办理了";
            checkBox3.setText(option3Text);
        }

        // Tapping this area behaves exactly like the cancel button and dismisses dialogWindow.
        view.findViewById(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelButton.performClick();
            }
        });
        initPopWindow(view);
    }

    public void onCancelSuccess() {
        dialogWindow.dismiss();
        ToastUtils2.show("任务取消成功", Toast.LENGTH_SHORT);
    }


    /**
     * When the free text is empty, unchecking the only checked box checks it again, so one option
     * stays selected. Checking a box stores its text and unchecks the other two. Those unchecks
     * call this method again with isChecked false, and with one box still checked they change
     * nothing. For example, checking box 2 while box 1 is checked sets selectedReason to
     * option2Text and clears box 1.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            String inputStr = otherReasonInput.getText().toString().trim();
            if (TextUtils.isEmpty(inputStr) && !checkBox1.isChecked() && !checkBox2.isChecked()
                    && !checkBox3.isChecked()) {
                buttonView.setChecked(true);
            }
            // setChecked above does not re-enter this listener, so a re-checked box keeps its
            // reason; only a box left unchecked clears it.
            if (!checkBox1.isChecked() && !checkBox2.isChecked() && !checkBox3.isChecked()) {
                selectedReason = null;
            }
            return;
        }
        // 判断那个选择了
        switch (buttonView.getId()) {
            // Each case stores the option text before clearing the other boxes; the nested
            // callbacks from those clears only reset selectedReason when no box at all is checked.
            case R.id.cb_check1:
                selectedReason = option1Text;
                checkBox2.setChecked(false);
                checkBox3.setChecked(false);
                break;
            case R.id.cb_check2:
                selectedReason = option2Text;
                checkBox1.setChecked(false);
                checkBox3.setChecked(false);
                break;
            case R.id.cb_check3:
                selectedReason = option3Text;
                checkBox1.setChecked(false);
                checkBox2.setChecked(false);
                break;
            default:
                buttonView.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_done:
                // The merged result is kept apart from selectedReason, so a second press of done
                // does not append the text again.
                String reason = presenter.appendReason(
                        otherReasonInput.getText().toString().trim(),
                        selectedReason);
                if (taskInfo == null) {
                    dialogWindow.dismiss();
                } else {
                    // The same two inspection ids as in initViews send processOrder; every other
                    // service type, including a null one, sends cancelOrder.
                    if (taskInfo.serviceTypeDTO != null && (taskInfo.serviceTypeDTO.id == TaskServiceType.TYPE_ONLINE_ANNUAL_INSPECTION
                            || taskInfo.serviceTypeDTO.id == TaskServiceType.TYPE_FREE_ONLINE_ANNUAL_INSPECTION)) {// 办理失败必须选理由
                        if (TextUtils.isEmpty(reason)) {
                            ToastUtils2.show("请选择或填写失败原因", Toast.LENGTH_SHORT);
                            return;
                        }
                        presenter.processOrder(taskInfo.requestId, reason);// 发送处理
                    } else {
                        if (TextUtils.isEmpty(reason)) {// 取消要求必须选理由
                            ToastUtils2.show("请选择或填写取消原因", Toast.LENGTH_SHORT);
                            return;
                        }
                        presenter.cancelOrder(taskInfo.requestId, reason);
                    }
                }

                break;
            case R.id.btn_cancel:
                dialogWindow.dismiss();
                break;
        }
    }

    /**
     * The show overrides delegate to dialogWindow, so this PopupWindow itself is never displayed;
     * dismissals go through dialogWindow as well.
     */
    @Override
    public void showAsDropDown(View anchor) {
        dialogWindow.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        dialogWindow.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        dialogWindow.showAsDropDown(anchor, xoff, yoff);
    }
}
